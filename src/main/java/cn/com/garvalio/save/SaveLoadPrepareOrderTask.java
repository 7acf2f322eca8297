/*
 * Loads the prepared order of SaveActivity_ as a BackgroundExecutor task, scheduled by the id,
 * delay and serial given to the superclass. Only the activity is carried, so the load takes no
 * inputs from the task.
 */
package cn.com.garvalio.save;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Any Throwable from loadPrepareOrder, Errors included, goes to the default uncaught
 * exception handler.
 */
class SaveLoadPrepareOrderTask extends BackgroundExecutor.Task {
	final SaveActivity_ activity;
	SaveLoadPrepareOrderTask(SaveActivity_ activity, String id, int delay, String serial) {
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
