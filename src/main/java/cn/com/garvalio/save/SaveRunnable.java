package cn.com.garvalio.save;

/**
 * Carries one string, fixed at construction, to activity.doPrepareOrder when run.
 */
class SaveRunnable implements Runnable {
	final SaveActivity_ activity;
	private final String url;
	SaveRunnable(SaveActivity_ activity, String url) {
		this.activity = activity;
		this.url = url;
	}
	@Override
	public void run() {
		activity.doPrepareOrder(url) ;
	}
}
