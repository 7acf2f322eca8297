package cn.com.garvalio.more;

import a.a.a.b;

/**
 * Subclass of b whose a() calls access$300 with a fixed download target.
 */
class DownloadThread extends b
{
  final MoreActivity_ activity;
  private final String downloadTarget;

  DownloadThread(MoreActivity_ paramMoreActivity_, String paramString1, int paramInt, String paramString2, String paramString3)
  {
    // The first three arguments go to b unchanged. Only the last string is kept here.
    super(paramString1, paramInt, paramString2);
    this.activity = paramMoreActivity_;
    this.downloadTarget = paramString3;
  }

  @Override
  public void a()
  {
    try
    {
      MoreActivity_.access$300(this.activity, this.downloadTarget);
      return;
    }
    catch (Throwable localThrowable)
    {
      // Any Throwable, including an Error, goes to the default handler instead of leaving a().
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
