/*
 * Runs the manual save of SaveConfirmActivity_ through the BackgroundExecutor, with id, delay and
 * serial handed to the superclass for scheduling. The task keeps no data of its own, so the submit
 * takes nothing from it but the activity.
 */
package cn.com.garvalio.save;

import org.androidannotations.api.BackgroundExecutor;

class SaveConfirmManualSaveTask
  extends BackgroundExecutor.Task
{
  final SaveConfirmActivity_ activity;
  
  SaveConfirmManualSaveTask(SaveConfirmActivity_ paramSaveConfirmActivity_, String id, int delay, String serial)
  {
    super(id, delay, serial);
    this.activity = paramSaveConfirmActivity_;
  }
  
  @Override
  public void execute()
  {
    try
    {
      SaveConfirmActivity_.callSuperSubmitManualSave(this.activity);
      return;
    }
    catch (Throwable localThrowable)
    {
      // Failures on the background thread go to the default uncaught handler, so they are not lost
      // inside the executor.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
