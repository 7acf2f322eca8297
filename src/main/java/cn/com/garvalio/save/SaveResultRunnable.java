package cn.com.garvalio.save;

/**
 * Carries one string, fixed at construction, to the inherited handleTradeDateResponse when run.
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
		SaveResultSuccessManualMoreInfoActivity_.accessSuperHandleTradeDateResponse(activity, url) ;
	}
}
