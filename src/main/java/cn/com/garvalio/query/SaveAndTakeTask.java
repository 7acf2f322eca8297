/*
 * Background task that runs QuerySaveAndTakeActivity_'s superclass requestHistory through
 * callSuperRequestHistory. Any Throwable goes to the default uncaught exception handler instead of
 * propagating from execute.
 */
package cn.com.garvalio.query;

import org.androidannotations.api.BackgroundExecutor;

class SaveAndTakeTask extends BackgroundExecutor.Task {
	final QuerySaveAndTakeActivity_ activity;
	SaveAndTakeTask(QuerySaveAndTakeActivity_ activity, String id, int delay, String serial) {
		super(id, delay, serial);
		this.activity = activity;
	}

	@Override
	public void execute() {
		try {
			QuerySaveAndTakeActivity_.callSuperRequestHistory(activity);
		} catch (Throwable throwable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
					Thread.currentThread(), throwable);
		}
	}

}
