/*
 * Hosts MarketActivity_ pages as embedded tabs inside an ActivityGroup. switchTab clears
 * contentLayout, starts MarketActivity_ through the LocalActivityManager under tag View1 or View2
 * with extral 0 or 1, and adds that activity's decor view. initTabs picks the starting tab from
 * the intent extra and the first valid cached net value; onTabClick switches tabs or finishes. The
 * view fields must be bound before initTabs.
 */
package cn.com.garvalio.home;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garvalio.R;
import cn.com.garvalio.bean.QueryNetvalue;
import cn.com.garvalio.util.UserSession;

import java.util.ArrayList;

/**
 *净值查询，安盈宝和增值宝
 */
public class TotalMarketTabActivity extends ActivityGroup {

	protected RelativeLayout tabBar;

	protected RadioButton fundTab1;

	protected RadioButton fundTab2;

	protected LinearLayout contentLayout;

	protected TextView titleText;

	protected TextView subtitleText;
	
	protected ImageButton backButton;

	protected ImageView headerImage;

	protected void initTabs() {
		Log.i("TotalMarketActivity", "onCreate");
		tabBar.setVisibility(View.GONE); 
		titleText.setText("净值查询");
		fundTab1.setText("安盈宝");
		fundTab2.setText("增值宝");
		int currentFund = getIntent().getIntExtra("extral", 0); 

		ArrayList<QueryNetvalue.Netvalue> tempNetValues = UserSession.getValidNetvalues();
		if(tempNetValues!=null&&tempNetValues.isEmpty()==false){			
		// If the first valid net value is fund 000905, extral maps directly to the tab. Otherwise
		// the mapping is swapped; for example, extral 0 opens View2.
		if (tempNetValues.get(0).fundcode.equals("000905")) {
			if(currentFund==0){
				switchTab("View1", 0, MarketActivity_.class);
				fundTab1.performClick();
			}else{
				switchTab("View2", 1, MarketActivity_.class);
				fundTab2.performClick();
			}
		} else {
			if(currentFund==0){			
				switchTab("View2", 1, MarketActivity_.class);
				fundTab2.performClick();
			}else{
				switchTab("View1", 0, MarketActivity_.class);
				fundTab1.performClick();
			}
		}
		}else{
			// With no cached net values, extral maps directly: 0 opens View1 and anything else
			// opens View2.
			if(currentFund==0){			
				switchTab("View1", 0, MarketActivity_.class);
				fundTab1.performClick();
			}else{
				switchTab("View2", 1, MarketActivity_.class);
				fundTab2.performClick();
			}
		}
	}

	protected void onTabClick(View view) {
		switch (view.getId()) {
		case R.id.btn_title_left: {
			finish();
			break;
		}
		
		case R.id.rb_left: {
			switchTab("View1", 0, MarketActivity_.class);
			break;
		}

		case R.id.rb_right: {
			switchTab("View2", 1, MarketActivity_.class);
			break;
		}
		}
	}

	private void switchTab(String tag, int extral, Class<?> cls) {
		// The previous tab's view is removed first, so only one embedded page is ever shown.
		contentLayout.removeAllViews();
		Intent intent = new Intent(TotalMarketTabActivity.this, cls);
		intent.putExtra("extral", extral);
		// Together with the same tag, FLAG_ACTIVITY_SINGLE_TOP lets LocalActivityManager reuse the
		// embedded activity already running for that tag instead of creating a new one.
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		Window window = getLocalActivityManager().startActivity(tag, intent);
		View pager = window.getDecorView();
		contentLayout.addView(pager);
	}

	/**
	 * The plain signature of AndroidAnnotations' HasViews, which the generic one of Activity does
	 * not implement.
	 */
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature must be requested before any content is set, so it comes ahead of
		// super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
	}
}
