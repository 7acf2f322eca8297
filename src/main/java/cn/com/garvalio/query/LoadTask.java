package cn.com.garvalio.query;

class LoadTask extends a.a.a.b {
  final QueryIncomeActivity2_ activity;

  LoadTask(QueryIncomeActivity2_ activity, String id, int delay, String serial) {
    super(id, delay, serial);
    this.activity = activity;
  }

  /**
   * Any Throwable is handed to the default uncaught exception handler instead of leaving a().
   */
  public void a() {
    try {
      QueryIncomeActivity2_.access$000(activity);
      return;
    } catch (Throwable e) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
