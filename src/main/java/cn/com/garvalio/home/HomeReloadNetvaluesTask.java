/*
 * Lets the netvalue reload of one HomeActivity_ be queued on BackgroundExecutor and run through
 * the static callSuperReloadNetvalues bridge.
 */
package cn.com.garvalio.home;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Same shape as the other Home tasks; only the activity call differs.
 */
class HomeReloadNetvaluesTask
  extends BackgroundExecutor.Task
{
  final HomeActivity_ activity;
  
  HomeReloadNetvaluesTask(HomeActivity_ paramHomeActivity_, String id, int delay, String serial)
  {
    // id, delay and serial pass unchanged to BackgroundExecutor.Task, which uses them to name,
    // postpone and serialize the task.
    super(id, delay, serial);
    this.activity = paramHomeActivity_;
  }
  
  @Override
  public void execute()
  {
    try
    {
      HomeActivity_.callSuperReloadNetvalues(this.activity);
      return;
    }
    catch (Throwable localThrowable)
    {
      // Errors are passed to the default uncaught-exception handler, not dropped.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
