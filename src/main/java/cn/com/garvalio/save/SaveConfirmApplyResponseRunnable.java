/*
 * Holds an apply-response string for SaveConfirmActivity_ until run, so the response can be
 * handled later on whichever thread runs the Runnable. The string is passed on unchanged.
 */
package cn.com.garvalio.save;

class SaveConfirmApplyResponseRunnable
  implements Runnable
{
  final SaveConfirmActivity_ activity;
  private final String message;
  
  SaveConfirmApplyResponseRunnable(SaveConfirmActivity_ paramSaveConfirmActivity_, String paramString)
  {
    this.activity = paramSaveConfirmActivity_;
    this.message = paramString;
  }
  
  /**
   * Runs the inherited handleApplyResponse with the captured message through the accessor.
   */
  public void run()
  {
    SaveConfirmActivity_.callSuperHandleApplyResponse(this.activity, this.message);
  }
}
