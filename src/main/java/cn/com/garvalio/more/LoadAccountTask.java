/*
 * Background task that reloads the trade-account list through callSuperLoadAccounts on the
 * activity class. Any Throwable it raises goes to the current thread's default uncaught-exception
 * handler.
 */
package cn.com.garvalio.more;

import org.androidannotations.api.BackgroundExecutor;

class LoadAccountTask extends BackgroundExecutor.Task {

	final PersonalCenterMyBankCardActivity_ activity;

	LoadAccountTask(PersonalCenterMyBankCardActivity_ activity, String id, int delay, String serial) {
		super(id, delay, serial);
		this.activity = activity;
	}

	@Override
	public void execute() {
		try {
			PersonalCenterMyBankCardActivity_.callSuperLoadAccounts(activity);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
					Thread.currentThread(), e);
		}
	}
}
