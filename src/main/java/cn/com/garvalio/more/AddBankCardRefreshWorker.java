/*
 * Background task that calls the owner's refreshBankCard when BackgroundExecutor runs it; id,
 * delay and serial go to the base Task unchanged.
 */
package cn.com.garvalio.more;

import org.androidannotations.api.BackgroundExecutor;

class AddBankCardRefreshWorker extends BackgroundExecutor.Task {
	final PersonalCenterAddBankCardActivity_ owner;

	AddBankCardRefreshWorker(PersonalCenterAddBankCardActivity_ owner,
			String id, int delay, String serial) {
		super(id, delay, serial);
		this.owner = owner;
	}

	@Override
	public void execute() {
		try {
   			owner.refreshBankCard();
   		} catch (Throwable e) {
   			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
   		}
	}
}
