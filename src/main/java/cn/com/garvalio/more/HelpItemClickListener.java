/*
 * Opens a help detail screen for a tapped row in HelpListActivity's list. Position 14 opens
 * MoreLambDetailSpecialActivity_ with no extras. Any other position opens MoreLambDetailActivity_
 * with the row index, a flag and a title.
 */
package cn.com.garvalio.more;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HelpItemClickListener
  implements AdapterView.OnItemClickListener
{
  final HelpListActivity helpActivity;

  HelpItemClickListener(HelpListActivity paramHelpListActivity)
  {
    this.helpActivity = paramHelpListActivity;
  }

  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Intent localIntent = new Intent();
    // Item 14 has its own detail screen
    if (paramInt != 14)
    {
      localIntent.setClass(this.helpActivity.activity, MoreLambDetailActivity_.class);
      // The raw row position is sent as helpsNum. For example, tapping the third row sends 2.
      localIntent.putExtra("helpsNum", paramInt);
      localIntent.putExtra("isFromLamb", true);
      localIntent.putExtra("title", "使用帮助");
    }
    else
    {
      localIntent.setClass(this.helpActivity.activity, MoreLambDetailSpecialActivity_.class);
    }
    this.helpActivity.startActivity(localIntent);
  }
}
