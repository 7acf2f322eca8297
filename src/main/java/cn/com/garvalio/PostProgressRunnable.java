/*
 * Main-thread step of the progress tick: it sends message 666 to the activity's messageHandler.
 */
package cn.com.garvalio;

class PostProgressRunnable implements Runnable {

	final ProgressTimerTask task;

	PostProgressRunnable(ProgressTimerTask task) {
		this.task = task;
	}



	@Override
	public void run() {
		task.activity.messageHandler
				.sendEmptyMessage(666);
	}
}
