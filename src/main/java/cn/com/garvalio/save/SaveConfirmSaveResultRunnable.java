/*
 * Passes a save-result string to SaveConfirmActivity_ later, when the Runnable is run. It can be
 * queued once the result is known, and the string is neither checked nor copied.
 */
package cn.com.garvalio.save;

class SaveConfirmSaveResultRunnable
  implements Runnable
{
  final SaveConfirmActivity_ activity;
  private final String message;
  
  SaveConfirmSaveResultRunnable(SaveConfirmActivity_ paramSaveConfirmActivity_, String paramString)
  {
    this.activity = paramSaveConfirmActivity_;
    this.message = paramString;
  }
  
  /**
   * Runs the inherited handleSaveResult with the captured message through the static accessor.
   */
  public void run()
  {
    SaveConfirmActivity_.callSuperHandleSaveResult(this.activity, this.message);
  }
}
