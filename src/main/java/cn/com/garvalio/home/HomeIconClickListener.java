/*
 * Relays clicks from whatever view holds it to the stored HomeActivity_, whose handleClick
 * receives the clicked view.
 */
package cn.com.garvalio.home;

import android.view.View;

class HomeIconClickListener
  implements View.OnClickListener
{
  final HomeActivity_ activity;
  
  HomeIconClickListener(HomeActivity_ paramHomeActivity_)
  {
    this.activity = paramHomeActivity_;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.handleClick(paramView);
  }
}
