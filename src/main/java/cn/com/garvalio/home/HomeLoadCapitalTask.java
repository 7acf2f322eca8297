/*
 * Lets the capital load of one HomeActivity_ be queued on BackgroundExecutor and then run through
 * the static callSuperLoadCapital bridge.
 */
package cn.com.garvalio.home;

import org.androidannotations.api.BackgroundExecutor;

/**
 * The activity is held for the task's whole life; the other three constructor arguments go
 * unchanged to the superclass.
 */
class HomeLoadCapitalTask
  extends BackgroundExecutor.Task
{
  final HomeActivity_ activity;
  
  HomeLoadCapitalTask(HomeActivity_ paramHomeActivity_, String id, int delay, String serial)
  {
    // BackgroundExecutor.Task uses id to find the task for cancelling, delay to wait before
    // running, and serial to run it after earlier tasks with the same serial.
    super(id, delay, serial);
    this.activity = paramHomeActivity_;
  }
  
  @Override
  public void execute()
  {
    try
    {
      HomeActivity_.callSuperLoadCapital(this.activity);
      return;
    }
    catch (Throwable localThrowable)
    {
      // Failures go to the default uncaught-exception handler instead of being swallowed here.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
