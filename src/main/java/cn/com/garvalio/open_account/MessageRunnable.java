/*
 * Runnable that holds one message string and, when run, passes it with the stored activity to
 * OpenAccountActivity1_.callMessageHandler.
 */
package cn.com.garvalio.open_account;

class MessageRunnable
  implements Runnable
{
  final OpenAccountActivity1_ activity;
  private final String msg;
  
  MessageRunnable(OpenAccountActivity1_ paramOpenAccountActivity1_, String paramString)
  {
    this.activity = paramOpenAccountActivity1_;
    this.msg = paramString;
  }
  
  @Override
  public void run()
  {
    OpenAccountActivity1_.callMessageHandler(this.activity, this.msg);
  }
}
