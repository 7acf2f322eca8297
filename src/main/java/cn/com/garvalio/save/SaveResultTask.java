package cn.com.garvalio.save;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Any Throwable from the inherited requestTradeDate, Errors included, is handed to the default uncaught
 * exception handler.
 */
class SaveResultTask extends BackgroundExecutor.Task {
	final SaveResultSuccessManualMoreInfoActivity_ activity;
	SaveResultTask(SaveResultSuccessManualMoreInfoActivity_ activity, String id, int delay, String serial) {
		super(id, delay, serial);
		this.activity = activity;
	}
	@Override
	public void execute() {
		try {
			SaveResultSuccessManualMoreInfoActivity_.accessSuperRequestTradeDate(activity);
		} catch (Throwable throwable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
