package cn.com.garvalio.save;

import android.view.View;

class SaveResultSuccessNextListener
  implements View.OnClickListener
{
  final SaveResultSuccessActivity_ activity;
  
  SaveResultSuccessNextListener(SaveResultSuccessActivity_ paramSaveResultSuccessActivity_)
  {
    this.activity = paramSaveResultSuccessActivity_;
  }
  
  /**
   * Forwards the click to onButtonClick, which dispatches on view id.
   */
  public void onClick(View paramView)
  {
    this.activity.onButtonClick(paramView);
  }
}
