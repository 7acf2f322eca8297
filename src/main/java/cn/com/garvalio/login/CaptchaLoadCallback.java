/*
 * Implements LoadCallback for ImageView with no methods of its own and keeps only a reference to
 * the login activity it was built for.
 */
package cn.com.garvalio.login;

import android.widget.ImageView;

import com.lib.common.LoadCallback;

/**
 * The image loader's callback for the captcha image. The captcha comes through CaptchaDownloadTask,
 * so nothing is loaded through this one.
 */
class CaptchaLoadCallback
  implements LoadCallback<ImageView>
{
  final LoginBaseActivity activity;
  
  CaptchaLoadCallback(LoginBaseActivity paramLoginBaseActivity)
  {
    this.activity = paramLoginBaseActivity;
  }
}
