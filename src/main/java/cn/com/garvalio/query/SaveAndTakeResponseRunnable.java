/*
 * The activity and message are fixed at construction, and each run hands the same pair over, with
 * no check for null or for the activity's state.
 */
package cn.com.garvalio.query;

/**
 * Carries a message to QuerySaveAndTakeActivity_.callSuperHandleResponse so the call can be posted as a
 * Runnable.
 */
class SaveAndTakeResponseRunnable implements Runnable {
	final QuerySaveAndTakeActivity_ activity;
	private final String message;
	SaveAndTakeResponseRunnable(QuerySaveAndTakeActivity_ activity, String message) {
		this.activity = activity;
		this.message = message;
	}
	
	@Override
	public void run() {
		QuerySaveAndTakeActivity_.callSuperHandleResponse(activity, message);
	}

}
