/*
 * Subclass of BitmapDownloadTask whose onBitmapLoaded puts the downloaded bitmap into the login
 * screen's captcha image, makes the image clickable and hides the progress bar.
 */
package cn.com.garvalio.login;

import android.graphics.Bitmap;
import android.view.View;

import cn.com.garvalio.util.BitmapDownloadTask;

/**
 * Shows the downloaded captcha and makes the image tappable again for a new one.
 */
class CaptchaDownloadTask
  extends BitmapDownloadTask
{
  final LoginBaseActivity activity;
  
  CaptchaDownloadTask(LoginBaseActivity paramLoginBaseActivity)
  {
    this.activity = paramLoginBaseActivity;
  }
  
  @Override
  protected void onBitmapLoaded(Bitmap paramBitmap)
  {
    this.activity.codeImage.setImageBitmap(paramBitmap);
    this.activity.codeImage.setClickable(true);
    this.activity.progressBar.setVisibility(View.GONE);
  }
}
