/*
 * Defers the handling of one response string by QueryIncomeActivity2_ so the call can be queued as
 * a Runnable. The string passes through unchecked.
 */
package cn.com.garvalio.query;

/**
 * Keeps the activity and message until run, then passes both to callSuperHandleResponse.
 */
class BonusListResponseRunnable implements Runnable {
  final QueryIncomeActivity2_ activity;
  private final String      message;

  BonusListResponseRunnable(QueryIncomeActivity2_ activity, String message) {
    this.activity = activity;
    this.message = message;
  }

  public void run() {
    QueryIncomeActivity2_.callSuperHandleResponse(activity, message);
  }
}
