/*
 * Passes each click, with its view, straight to SaveConfirmActivity_.onButtonClick; it holds no
 * logic or state of its own.
 */
package cn.com.garvalio.save;

import android.view.View;

class SaveConfirmButtonClickListener
  implements View.OnClickListener
{
  final SaveConfirmActivity_ activity;
  
  SaveConfirmButtonClickListener(SaveConfirmActivity_ paramSaveConfirmActivity_)
  {
    this.activity = paramSaveConfirmActivity_;
  }
  
  public void onClick(View paramView)
  {
    this.activity.onButtonClick(paramView);
  }
}
