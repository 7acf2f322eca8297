/*
 * Background task that calls the owner's initInfo when BackgroundExecutor runs it; id, delay and
 * serial go to the base Task unchanged.
 */
package cn.com.garvalio.more;

import org.androidannotations.api.BackgroundExecutor;

class ModifyBankCardInitWorker extends BackgroundExecutor.Task {
	final PersonalCenterModifyBankCardActivity_ owner;

	ModifyBankCardInitWorker(PersonalCenterModifyBankCardActivity_ owner,
			String id, int delay, String serial) {
		super(id, delay, serial);
		this.owner = owner;
	}

	@Override
	public void execute() {
		try {
   			owner.initInfo();
   		} catch (Throwable e) {
   			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
   		}
	}
}
