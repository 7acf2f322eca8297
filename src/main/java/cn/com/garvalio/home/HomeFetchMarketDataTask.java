/*
 * Wraps one HomeActivity_ and one int index as a BackgroundExecutor.Task; execute hands both to
 * the static callSuperFetchMarketData bridge.
 */
package cn.com.garvalio.home;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Carries the index chosen when the task was built, so the switch uses that value even if run
 * later.
 */
class HomeFetchMarketDataTask
  extends BackgroundExecutor.Task
{
  final HomeActivity_ activity;
  private final int index;
  
  HomeFetchMarketDataTask(HomeActivity_ paramHomeActivity_, String id, int delay, String serial, int index)
  {
    // id, delay and serial go unchanged to BackgroundExecutor.Task, which uses them to name,
    // postpone and order the task.
    super(id, delay, serial);
    this.activity = paramHomeActivity_;
    // The index is copied in once at construction and never changes afterwards.
    this.index = index;
  }
  
  @Override
  public void execute()
  {
    try
    {
      HomeActivity_.callSuperFetchMarketData(this.activity, this.index);
      return;
    }
    catch (Throwable localThrowable)
    {
      // Errors are passed to the default uncaught-exception handler, not dropped.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
