/*
 * Background task that runs account cancellation for a list position through
 * callSuperCancelAccount on the activity class. Any Throwable is handed to the current thread's
 * default uncaught-exception handler.
 */
package cn.com.garvalio.more;

import org.androidannotations.api.BackgroundExecutor;

class CloseAccountTask extends BackgroundExecutor.Task {

	final PersonalCenterMyBankCardActivity_ activity;

	private final int position;

	CloseAccountTask(PersonalCenterMyBankCardActivity_ activity, String id, int delay, String serial, int position) {
		super(id, delay, serial);
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void execute() {
		try {
			PersonalCenterMyBankCardActivity_.callSuperCancelAccount(activity, position);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
					Thread.currentThread(), e);
		}
	}
}
