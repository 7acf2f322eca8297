/*
 * Click handler bound to one download target string. Each click logs the target under the
 * MoreActivity tag, then passes the same string to the activity's startDownload.
 */
package cn.com.garvalio.more;

import android.view.View;

import cn.com.garvalio.util.Logger;

class DownloadInstallClickListener
  implements View.OnClickListener
{
  final MoreBaseActivity activity;
  private final String downloadTarget;

  DownloadInstallClickListener(MoreBaseActivity paramMoreBaseActivity, String paramString)
  {
    this.activity = paramMoreBaseActivity;
    this.downloadTarget = paramString;
  }

  @Override
  public void onClick(View paramView)
  {
    Logger.logDebug("MoreActivity", "下载" + this.downloadTarget + "的文件并安装");
    this.activity.startDownload(this.downloadTarget);
  }
}
