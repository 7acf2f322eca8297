/*
 * Click listener that forwards the clicked view to SaveResultSuccessActivity_.onButtonClick; it
 * keeps only the activity reference passed at construction.
 */
package cn.com.garvalio.save;

import android.view.View;

class SaveResultSuccessCloseListener
  implements View.OnClickListener
{
  final SaveResultSuccessActivity_ activity;
  
  SaveResultSuccessCloseListener(SaveResultSuccessActivity_ paramSaveResultSuccessActivity_)
  {
    this.activity = paramSaveResultSuccessActivity_;
  }
  
  public void onClick(View paramView)
  {
    this.activity.onButtonClick(paramView);
  }
}
