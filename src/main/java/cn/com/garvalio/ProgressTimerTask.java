/*
 * Timer-thread step of the progress tick: each run posts a PostProgressRunnable to the activity's
 * handler.
 */
package cn.com.garvalio;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {

	final BaseActivity activity;

	ProgressTimerTask(BaseActivity activity) {
		this.activity = activity;
	}



	public void run() {
		activity.handler.post(new PostProgressRunnable(this));
	}
}
