package cn.com.garvalio.more;

import a.a.a.b;

/**
 * Subclass of b whose a() calls access$000 on the activity.
 */
class BackgroundTask extends b
{
  final MoreActivity_ activity;

  BackgroundTask(MoreActivity_ paramMoreActivity_, String paramString1, int paramInt, String paramString2)
  {
    super(paramString1, paramInt, paramString2);
    this.activity = paramMoreActivity_;
  }

  @Override
  public void a()
  {
    try
    {
      // No arguments are captured. The activity supplies all the state.
      MoreActivity_.access$000(this.activity);
      return;
    }
    catch (Throwable localThrowable)
    {
      // Any Throwable, including an Error, goes to the default handler instead of leaving a().
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
