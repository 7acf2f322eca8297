/*
 * Click listener that hands the clicked view straight to the held SaveResultFailActivity_'s
 * onButtonClick, which branches on the view.
 */
package cn.com.garvalio.save;

import android.view.View;

class SaveResultFailCloseListener
  implements View.OnClickListener
{
  final SaveResultFailActivity_ activity;
  
  SaveResultFailCloseListener(SaveResultFailActivity_ paramSaveResultFailActivity_)
  {
    this.activity = paramSaveResultFailActivity_;
  }
  
  public void onClick(View paramView)
  {
    this.activity.onButtonClick(paramView);
  }
}
