/*
 * Built by MoreActivity_.installApk and posted to a main-looper Handler, so the base installApk
 * runs on the UI thread even when installApk is called from another thread.
 */
package cn.com.garvalio.more;

import java.io.File;

/**
 * Runnable that calls runSuperInstallApk later with a file captured now.
 */
class MoreInstallApkRunnable
  implements Runnable
{
  final MoreActivity_ activity;
  private final File file;

  MoreInstallApkRunnable(MoreActivity_ paramMoreActivity_, File paramFile)
  {
    this.activity = paramMoreActivity_;
    this.file = paramFile;
  }

  @Override
  public void run()
  {
    // Every run passes the same File given to the constructor.
    MoreActivity_.runSuperInstallApk(this.activity, this.file);
  }
}
