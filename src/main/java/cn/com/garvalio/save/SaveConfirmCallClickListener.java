/*
 * Forwards clicks, with the clicked view, to the held SaveConfirmActivity_'s onButtonClick, which
 * decides what happens for each view.
 */
package cn.com.garvalio.save;

import android.view.View;

class SaveConfirmCallClickListener
  implements View.OnClickListener
{
  final SaveConfirmActivity_ activity;
  
  SaveConfirmCallClickListener(SaveConfirmActivity_ paramSaveConfirmActivity_)
  {
    this.activity = paramSaveConfirmActivity_;
  }
  
  public void onClick(View paramView)
  {
    this.activity.onButtonClick(paramView);
  }
}
