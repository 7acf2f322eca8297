package cn.com.garvalio.save;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Any Throwable from loadPrepareOrder, Errors included, goes to the default uncaught
 * exception handler.
 */
class SaveTask3 extends BackgroundExecutor.Task {
	final SaveActivity_ activity;
	SaveTask3(SaveActivity_ activity, String id, int delay, String serial) {
		super(id, delay, serial);
		this.activity = activity;
	}
	@Override
	public void execute() {
		try {
			SaveActivity_.callSuperLoadPrepareOrder(activity);
		} catch (Throwable throwable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
