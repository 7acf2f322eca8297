package cn.com.garvalio.save;

class SaveConfirmRetryRunnable
  implements Runnable
{
  final SaveConfirmActivity_ activity;
  private final String message;
  
  SaveConfirmRetryRunnable(SaveConfirmActivity_ paramSaveConfirmActivity_, String paramString)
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
