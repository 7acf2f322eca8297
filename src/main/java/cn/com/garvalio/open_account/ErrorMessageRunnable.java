/*
 * Runnable that holds one message string and, when run, passes it together with the stored
 * activity to OpenAccountActivity1_.callErrorMessageHandler.
 */
package cn.com.garvalio.open_account;

class ErrorMessageRunnable
  implements Runnable
{
  final OpenAccountActivity1_ activity;
  private final String msg;
  
  ErrorMessageRunnable(OpenAccountActivity1_ paramOpenAccountActivity1_, String paramString)
  {
    this.activity = paramOpenAccountActivity1_;
    this.msg = paramString;
  }
  
  @Override
  public void run()
  {
    OpenAccountActivity1_.callErrorMessageHandler(this.activity, this.msg);
  }
}
