/*
 * Forwards clicks, with the clicked view, to SaveResultFailActivity_.onButtonClick; it adds no
 * logic and keeps only the activity reference.
 */
package cn.com.garvalio.save;

import android.view.View;

class SaveResultFailNextListener
  implements View.OnClickListener
{
  final SaveResultFailActivity_ activity;
  
  SaveResultFailNextListener(SaveResultFailActivity_ paramSaveResultFailActivity_)
  {
    this.activity = paramSaveResultFailActivity_;
  }
  
  public void onClick(View paramView)
  {
    this.activity.onButtonClick(paramView);
  }
}
