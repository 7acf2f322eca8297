/*
 * Custom ViewGroup that shows fund figures on two pages of a ViewFlipper, with a row of indicator
 * dots and two arrow images laid over the pages. setLoginMode builds the two pages, the dots and
 * the arrow images for the logged-in or logged-out layout, and it must run before setNetvalues.
 * setNetvalues then fills the pages from the first two Netvalue entries and gives them ids 0 and
 * 1. When logged in, it also reads holdings from UserSession. The page id of the current view
 * drives arrow visibility, dot highlighting and getPagerId. Touch events feed a gesture detector
 * built from BannerGestureListener, and each flip attaches a BannerAnimationListener to the
 * outgoing animation.
 */
package cn.com.garvalio.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.com.garvalio.R;
import cn.com.garvalio.bean.LoginBean.Funds;
import cn.com.garvalio.bean.QueryNetvalue.Netvalue;
import cn.com.garvalio.util.CommonUtils;
import cn.com.garvalio.util.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner beside the main frame.
 * It is a ui component that pages through fund information.
 */
public class BannerPager extends ViewGroup{
	
	/**
	 * Horizontal inset, in layout pixels, of each arrow from this view's left and right edges;
	 * used only by onLayout.
	 */
	private static int margin=15;
	private LayoutInflater inflater;
	private LinearLayout buttonLayout;
	Context context;
	ViewFlipper flipper;
	/**
	 * setLoginMode refills this with exactly two buttons, and setNetvalues copies its size into
	 * listCount.
	 */
	private List<Button> listButtons=new ArrayList<Button>();//page indicator buttons
	ImageView leftArrow;
	ImageView rightArrow;
	/**
	 * Holds the deal_query button of the first page that bindPage fills; setLoginMode resets it to
	 * null so the next bind picks it up from the new pages.
	 */
	View firstButton=null;
	private View firstPage=null;
	private View secondPage=null;
	private View contentView=null;
	/**
	 * A view inside firstPage whose top edge onLayout uses to place both arrows vertically;
	 * setLoginMode chooses a different anchor for each mode.
	 */
	private View anchorView=null;
	/**
	 * Set only by setLoginMode and read by onLayout to choose the arrow placement; the parameter
	 * of setNetvalues with the same name does not change it.
	 */
	boolean loggedIn;
	/**
	 * Number of indicator dots; while it is 1 or less, neither dot-update method changes anything.
	 */
	int listCount;
	GestureDetector gestureDetector;
	
	public BannerPager(Context context) {
		super(context);
		this.context=context;
		initViews();
	}
	
	public BannerPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		initViews();
	}
	
	/**
	 * Fills one logged-in page from data[index], which is cast to Netvalue. It finds the first
	 * fund in UserSession.getFunds() whose fundCode equals the entry's fundcode. If none matches,
	 * the page is left unchanged, including its id.
	 */
	private <T> void bindPage(View page,ArrayList<T> data,int index){
		
		Netvalue net=(Netvalue)data.get(index);
		String p=context.getString(R.string.yuan);
		List<Funds> funds=UserSession.getFunds();
		int pos=-1;
		for(int j=0;j<funds.size();j++){
			if(funds.get(j).fundCode.equals(net.fundcode)){
				pos=j;
				break;
			}
		}
		
		Funds fund=null;
		if(pos!=-1){
			fund=funds.get(pos);
		}
		
		if(fund!=null){
			// Code "000905" gets one title and every other code gets the other; the code is
			// appended in parentheses.
			if(net.fundcode.equals("000905")){
				((TextView)page.findViewById(R.id.login_fund_title)).setText("安盈宝货币("+net.fundcode+")");
			}else{
				((TextView)page.findViewById(R.id.login_fund_title)).setText("增值宝货币("+net.fundcode+")");
			}
			
			if(firstButton==null){
				firstButton=(Button)page.findViewById(R.id.deal_query);
			}
			// The page's id becomes its position, so hasNext, hasPrevious and the dots can read
			// the position from flipper.getCurrentView().getId().
			page.setId(index);
			((TextView)page.findViewById(R.id.fund_hold_value)).setText(CommonUtils.formatAmount(fund.totalCapital));
			((TextView)page.findViewById(R.id.yesterday_fund_income_value)).setText(CommonUtils.formatMoney(fund.yestIncome));
			((TextView)page.findViewById(R.id.fund_seven_date_income_value)).setText(net.incomeratio);
			((TextView)page.findViewById(R.id.wanfen_fund_income_value)).setText(net.hf_incomeratio+p);
		}

	}
	
	 /**
	  * Converts (x, y), which are relative to this view, to screen coordinates by adding this
	  * view's screen origin, then tests them against the target's screen rectangle, with offset
	  * loosening the comparisons. Example: this view at (0,100), target at (20,150) sized 40x30,
	  * offset 10, touch (15,45) becomes (15,145). Then 25>=20, 15<70, 155>=150 and 145<190 all
	  * hold, so the result is true. A null view gives false.
	  */
	 final boolean isTouchInView(int x,int y,View view,int offset){
		  if(view==null){
			  return false;
		  }
		  int[] location=new int[2];
		  view.getLocationOnScreen(location);
		  int[] location1=new int[2];
		  this.getLocationOnScreen(location1);
		  return x+location1[0]+offset >= location[0] && x+location1[0] < location[0] + view.getWidth()+offset &&
				   y+location1[1]+offset >= location[1] && y+location1[1] < location[1] + view.getHeight()+offset;
	 }
	
	 /**
	  * With two pages, only id 0 has a next page.
	  */
	 private boolean hasNext(int id){
		 return id<flipper.getChildCount()-1;
	 }
	
	 /**
	  * True for id 1 or above, so id 0 has no previous page.
	  */
	 private boolean hasPrevious(int id){
		 return id>=1;
	 }
	
	/**
	 * The context must be an Activity because of the cast. Each arrow is inflated from its own
	 * copy of the layout, which makes them two distinct views. Adding contentView first draws the
	 * arrows on top of it.
	 */
	private void initViews(){
		
		inflater=((Activity)context).getLayoutInflater();
		contentView=inflater.inflate(R.layout.banner_pager, null);
		
		flipper=(ViewFlipper)contentView.findViewById(R.id.pbv_pager);
		buttonLayout=(LinearLayout)contentView.findViewById(R.id.ll_banner);
		
		leftArrow= (ImageView)inflater.inflate(R.layout.my_imageview, null).findViewById(R.id.my_imageview);
		rightArrow=(ImageView)inflater.inflate(R.layout.my_imageview, null).findViewById(R.id.my_imageview);
		
		addView(contentView);
		addView(leftArrow);
		addView(rightArrow);
		
		// One detector serves both dispatchTouchEvent and the flipper's touch listener.
		gestureDetector=new GestureDetector(new BannerGestureListener(this));
		flipper.setOnTouchListener(new BannerPagerTouchListener(this));
	}
	
	 /**
	  * GONE also removes the arrow from layout. With two pages, id 0 shows only the right arrow
	  * and id 1 shows only the left.
	  */
	 final void setArrowVisible(int id){
		if(hasNext(id))
			rightArrow.setVisibility(View.VISIBLE);
		else
			rightArrow.setVisibility(View.GONE);
		
		if(hasPrevious(id))
			leftArrow.setVisibility(View.VISIBLE);
		else
			leftArrow.setVisibility(View.GONE);
	}
	
	//change button background
	final void setListButtonBackground(int index){
		// index % listCount picks the highlighted dot. For example, index 1 with 2 dots gives dot
		// 1 icon_point_w and dot 0 icon_point_g.
		if(listCount>1){
			for(int i=0;i<listCount;i++){
				if(i==index%listCount)
					listButtons.get(i).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_point_w));
				else
					listButtons.get(i).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_point_g));
			}
		}
	}

	//change button background when not logged in
	final void setUnloginListButtonBackground(int index){
		// Same selection as setListButtonBackground, but the current dot gets icon_point_h and the
		// others icon_point_w.
		if(listCount>1){
			for(int i=0;i<listCount;i++){
				if(i==index%listCount)
					listButtons.get(i).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_point_h));
				else
					listButtons.get(i).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_point_w));
			}
		}
	}
	
	/**
	 * Does nothing on the last page. Needs a current view, so setLoginMode must have run. The
	 * animations are set before showNext so they apply to this transition.
	 */
	public void flipToNext(){
		if(hasNext(flipper.getCurrentView().getId())){
			flipper.stopFlipping();
			flipper.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_left_in));
			flipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_left_out));
			flipper.showNext();
			flipper.getOutAnimation().setAnimationListener(new BannerAnimationListener(this));
		}
	}
	
	/**
	 * setLoginMode must run first so both pages exist and the flipper has a current view. Only the
	 * first two entries are shown. Null data, or fewer than two entries, hides the flipper and
	 * indicators until data comes again.
	 */
	public <T> void setNetvalues(ArrayList<T> data,boolean loggedIn){
		
		if(data!=null&&data.size()>1){
			flipper.setVisibility(View.VISIBLE);
			buttonLayout.setVisibility(View.VISIBLE);
			// Dot count comes from the buttons setLoginMode created, which is always 2.
			listCount=listButtons.size();
			Log.d("mingyu","mLeangth = "+listCount);
			if(loggedIn){
				List<Funds> funds=UserSession.getFunds();
				// If the entry count differs from the session's fund count, the method returns
				// after making the flipper visible, without binding pages or updating dots and
				// arrows.
				if(data.size()!=funds.size())
					return;
				bindPage(firstPage, data, 0);
				bindPage(secondPage, data, 1);	
				setListButtonBackground(flipper.getCurrentView().getId());
			}else{//not logged in: show the net values only
				// Logged-out pages show the name, date, seven-day rate and per-10,000 return
				// straight from the Netvalue entries, with no session lookup.
				Netvalue firstNet=(Netvalue)data.get(0);
				if(firstNet.fundcode.equals("000905"))
					((TextView)firstPage.findViewById(R.id.fund_name)).setText("安盈宝货币");
				else
					((TextView)firstPage.findViewById(R.id.fund_name)).setText("增值宝货币");
				firstPage.setId(0);
				((TextView)firstPage.findViewById(R.id.tv_date)).setText(firstNet.navdate);
				((TextView)firstPage.findViewById(R.id.seven_income)).setText(firstNet.incomeratio);
				((TextView)firstPage.findViewById(R.id.fund_wanfen)).setText(firstNet.hf_incomeratio);
				
				Netvalue secondNet=(Netvalue)data.get(1);
				secondPage.setId(1);
				if(secondNet.fundcode.equals("000905")){
					((TextView)secondPage.findViewById(R.id.fund_name)).setText("安盈宝货币");
				}else{
					((TextView)secondPage.findViewById(R.id.fund_name)).setText("增值宝货币");
				}
				
				((TextView)secondPage.findViewById(R.id.tv_date)).setText(secondNet.navdate);
				((TextView)secondPage.findViewById(R.id.seven_income)).setText(secondNet.incomeratio);
				((TextView)secondPage.findViewById(R.id.fund_wanfen)).setText(secondNet.hf_incomeratio);

				setUnloginListButtonBackground(flipper.getCurrentView().getId());
			}	
			// Arrow visibility is refreshed in both modes from the current page's id.
			setArrowVisible(flipper.getCurrentView().getId());
		}else{
			flipper.setVisibility(View.GONE);
			buttonLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Discards the old pages and dots, then inflates two pages of the mode's layout. It also picks
	 * the anchor for arrow placement and the arrow images for that mode. The new pages have no ids
	 * set here; setNetvalues assigns them.
	 */
	public <T> void setLoginMode(boolean loggedIn){
		this.loggedIn=loggedIn;
		
		flipper.removeAllViews();
		buttonLayout.removeAllViews();
		firstButton=null;
		// Removing the list from itself empties it.
		listButtons.removeAll(listButtons);
		
		if(loggedIn){
			firstPage=View.inflate(context, R.layout.login_fund, null);
			secondPage=View.inflate(context, R.layout.login_fund, null);
			anchorView=firstPage.findViewById(R.id.login_fund1);
			
			leftArrow.setBackgroundResource(R.drawable.left_white_arrow);
			rightArrow.setBackgroundResource(R.drawable.right_white_arrow);
		}else{
			firstPage=View.inflate(context, R.layout.unlogin_fund, null);
			secondPage=View.inflate(context, R.layout.unlogin_fund, null);
			anchorView=firstPage.findViewById(R.id.iv);
			
			leftArrow.setBackgroundResource(R.drawable.left_gray_arrow);
			rightArrow.setBackgroundResource(R.drawable.right_gray_arrow);
		}
		flipper.addView(firstPage);
		flipper.addView(secondPage);
		

		// Builds one indicator per page. Each inflated wrapper goes into buttonLayout, and its
		// inner button is kept in listButtons for later background changes.
		for(int i=0;i<2;i++){
			View layout=( (LayoutInflater)
					context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) )
				.inflate(R.layout.fling_pager_button, null, false);
			Button tempButton=(Button) layout.findViewById(R.id.bnbtn_btn_num);
			buttonLayout.addView(layout);
			listButtons.add(tempButton);
		}
	}
	
	/**
	 * Mirror of flipToNext with the right-push animations; does nothing on the first page.
	 */
	public void flipToPrevious(){
		if(hasPrevious(flipper.getCurrentView().getId())){
			flipper.stopFlipping();
			flipper.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_right_in));
			flipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_right_out));
			flipper.showPrevious();
			flipper.getOutAnimation().setAnimationListener(new BannerAnimationListener(this));
		}
	}

	/**
	 * Stops the parent from intercepting this gesture, feeds every event to the detector and
	 * always reports the event consumed, without calling super.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		this.getParent().requestDisallowInterceptTouchEvent(true);
		gestureDetector.onTouchEvent(ev);
		return true;
	}

	/**
	 * Returns the current page's id, 0 or 1 after binding; requires setLoginMode to have added
	 * pages.
	 */
	public int getPagerId() {
		return flipper.getCurrentView().getId();
	}

	@Override
	protected void onLayout(boolean arg0, int arg1, int arg2, int arg3, int arg4) {
		
		// contentView fills the area inside the padding. Arrows are positioned only once pages
		// exist.
		int height = getMeasuredHeight();
		int width = getMeasuredWidth();
		int paddingLeft = getPaddingLeft();
		int paddingTop = getPaddingTop();
		int paddingRight = getPaddingRight();
		int paddingBottom = getPaddingBottom();
		contentView.layout(paddingLeft,paddingTop,width-paddingRight, height-paddingBottom);
		
		if(flipper.getChildCount()!=0){
			int top=0;
			// getTop is relative to the anchor's own parent. Logged in, the arrow is centred on
			// the anchor's top edge: anchor top 60 and arrow height 40 give top 40. Logged out,
			// the arrow starts a third of the way down the anchor: top 60 and height 90 give 90.
			if(loggedIn)/* 登录状态*/{
				top=anchorView.getTop()-leftArrow.getMeasuredHeight()/2;
			}else{/*未登录状态 */
				top=anchorView.getTop()+anchorView.getMeasuredHeight()/3;
			}
			
			int left=BannerPager.margin;
			leftArrow.layout(left,top , leftArrow.getMeasuredWidth()+left, top+leftArrow.getMeasuredHeight());
			// The right arrow's right edge sits margin pixels in from this view's width. For
			// example, width 480 and an arrow 30 wide span 435 to 465.
			int right=width-BannerPager.margin;
			rightArrow.layout(right-rightArrow.getMeasuredWidth(), top, right,rightArrow.getMeasuredHeight()+top);
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// super fixes this view's own size first. contentView is then measured to exactly the
		// inner size, for example 480 wide with padding 10 on each side gives 460 EXACTLY. The
		// arrows get AT_MOST the same size so they keep their natural size.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width   = MeasureSpec.makeMeasureSpec(
				getMeasuredWidth()-getPaddingRight()-getPaddingLeft(), 
				MeasureSpec.EXACTLY);
		int height =MeasureSpec.makeMeasureSpec(
				getMeasuredHeight()-getPaddingTop()-getPaddingBottom(), 
				MeasureSpec.EXACTLY);
		contentView.measure(width,height);
		
		/* measure right arrow and left arrow*/
		width   = MeasureSpec.makeMeasureSpec(
				getMeasuredWidth()-getPaddingRight()-getPaddingLeft(), 
				MeasureSpec.AT_MOST);
		height =MeasureSpec.makeMeasureSpec(
				getMeasuredHeight()-getPaddingTop()-getPaddingBottom(), 
				MeasureSpec.AT_MOST);
		leftArrow.measure(width,height);
		rightArrow.measure(width,height);
	}
	
}
