/*
 * Click listener that hands the clicked view to SaveConfirmActivity_.onButtonClick; it keeps only
 * the activity reference passed at construction.
 */
package cn.com.garvalio.save;

import android.view.View;

class SaveConfirmShareClickListener
  implements View.OnClickListener
{
  final SaveConfirmActivity_ activity;
  
  SaveConfirmShareClickListener(SaveConfirmActivity_ paramSaveConfirmActivity_)
  {
    this.activity = paramSaveConfirmActivity_;
  }
  
  public void onClick(View paramView)
  {
    this.activity.onButtonClick(paramView);
  }
}
