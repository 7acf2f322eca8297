package cn.com.garvalio.more;

import org.androidannotations.api.BackgroundExecutor;

/**
 * BackgroundExecutor task whose execute() calls runSuperDownloadApkFile with a fixed download target.
 */
class DownloadThread extends BackgroundExecutor.Task
{
  final MoreActivity_ activity;
  private final String downloadTarget;

  DownloadThread(MoreActivity_ paramMoreActivity_, String id, int delay, String serial, String paramString3)
  {
    // The first three arguments go to the task unchanged. Only the last string is kept here.
    super(id, delay, serial);
    this.activity = paramMoreActivity_;
    this.downloadTarget = paramString3;
  }

  @Override
  public void execute()
  {
    try
    {
      MoreActivity_.runSuperDownloadApkFile(this.activity, this.downloadTarget);
      return;
    }
    catch (Throwable localThrowable)
    {
      // Any Throwable, including an Error, goes to the default handler instead of leaving execute().
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
