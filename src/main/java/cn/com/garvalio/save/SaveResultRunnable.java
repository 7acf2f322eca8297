package cn.com.garvalio.save;

/**
 * Carries one string, fixed at construction, to activity.handleTradeDateResponse when run.
 */
class SaveResultRunnable implements Runnable {
	final SaveResultSuccessManualMoreInfoActivity_ activity;
	private final String url;
	SaveResultRunnable(SaveResultSuccessManualMoreInfoActivity_ activity, String url) {
		this.activity = activity;
		this.url = url;
	}
	@Override
	public void run() {
		activity.handleTradeDateResponse(url) ;
	}
}
