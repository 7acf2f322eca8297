/*
 * Background task that calls the owner's uploadSigned when BackgroundExecutor runs it; id, delay
 * and serial go to the base Task unchanged.
 */
package cn.com.garvalio.more;

import org.androidannotations.api.BackgroundExecutor;

class AddBankCardUploadWorker extends BackgroundExecutor.Task {

	final PersonalCenterAddBankCardActivity_ owner;

	AddBankCardUploadWorker(PersonalCenterAddBankCardActivity_ owner,
			String id, int delay, String serial) {
		super(id, delay, serial);
		this.owner = owner;
	}

	@Override
	public void execute() {
		try {
   			owner.uploadSigned();
   		} catch (Throwable e) {
   			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
   		}
	}
}
