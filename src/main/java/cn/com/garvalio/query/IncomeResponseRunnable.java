/*
 * Carries one response string to the response handler of QueryIncomeActivity_ when run, so the
 * handling can be queued and made later.
 */
package cn.com.garvalio.query;

/**
 * Keeps the activity and message until run, then passes both to callSuperHandleResponse.
 */
class IncomeResponseRunnable implements Runnable {
  final QueryIncomeActivity_ activity;
  private final String       message;

  IncomeResponseRunnable(QueryIncomeActivity_ activity, String message) {
    this.activity = activity;
    this.message = message;
  }

  public void run() {
    QueryIncomeActivity_.callSuperHandleResponse(activity, message);
  }
}
