/*
 * Background task, queued under the given id, delay and serial, that runs noticesJSON on the
 * notice activity; any Throwable goes to the thread's default uncaught-exception handler.
 */
package cn.com.garvalio.more;

import org.androidannotations.api.BackgroundExecutor;

class MoreNoticeTask extends BackgroundExecutor.Task {

	final MoreNoticeActivity_ activity;

	MoreNoticeTask(final MoreNoticeActivity_ activity, final String id, final int delay, final String serial) {
		super(id, delay, serial);
		this.activity = activity;
	}

	@Override
	public void execute() {
		try {
			activity.noticesJSON();
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
