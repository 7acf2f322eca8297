/*
 * ViewGroup that shows two fund net-value pages in a ViewFlipper, with indicator dots and two
 * arrow images laid over the pages. resetPages must run first: it builds two save_fund pages and
 * two dots. setNetvalues then writes the name, seven-day rate and per-10,000 return of the first
 * two entries and gives the pages ids 0 and 1. Touches feed a gesture detector built from
 * SaveBannerGestureListener. The flip methods animate and attach a SaveBannerAnimationListener to
 * the outgoing animation.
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
import cn.com.garvalio.bean.QueryNetvalue.Netvalue;

import java.util.ArrayList;
import java.util.List;

public class SaveBannerPager extends ViewGroup{
	
	/**
	 * Horizontal inset, in layout pixels, of each arrow from this view's edges; used only by
	 * onLayout.
	 */
	private static int margin=15;
	private LayoutInflater inflater;
	private LinearLayout buttonLayout;
	private Context context;
	ViewFlipper flipper;
	/**
	 * Set to 2 by resetPages and to the dot count by setNetvalues; the dots are not updated while
	 * it is 1 or less.
	 */
	int listCount;
	GestureDetector gestureDetector;
	private List<Button> listButtons=new ArrayList<Button>();//page indicator buttons
	ImageView leftArrow;
	ImageView rightArrow;

	private View firstPage=null;
	private View secondPage=null;
	private View rootView=null;
	/**
	 * Divider inside firstPage; onLayout puts the bottom of both arrows on its top edge.
	 */
	private View anchorView=null;
	/**
	 * Stored by setListener and visible to the package.
	 */
	OnPageSwitchListener listener;
	
	public SaveBannerPager(Context context) {
		super(context);
		this.context=context;
		initViews();
	}
	
	public SaveBannerPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		initViews();
	}

	 /**
	  * Same test as BannerPager.isTouchInView: (x, y) relative to this view are shifted by its
	  * screen origin and compared with the target's screen rectangle, widened by offset. A null
	  * view gives false.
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
	
	 private boolean hasPrevious(int id){
		 return id>=1;
	 }
	
	/**
	 * The context must be an Activity because of the cast. Each arrow comes from its own
	 * inflation, so the two are distinct views, drawn over rootView because they are added after
	 * it.
	 */
	private void initViews(){
		
		inflater=((Activity) context).getLayoutInflater();
		rootView=inflater.inflate(R.layout.banner_pager, null);
		
		flipper=(ViewFlipper)rootView.findViewById(R.id.pbv_pager);
		buttonLayout=(LinearLayout)rootView.findViewById(R.id.ll_banner);
		
		leftArrow= (ImageView)inflater.inflate(R.layout.my_imageview, null).findViewById(R.id.my_imageview);
		rightArrow=(ImageView)inflater.inflate(R.layout.my_imageview, null).findViewById(R.id.my_imageview);
		
		addView(rootView);
		addView(leftArrow);
		addView(rightArrow);
		
		gestureDetector=new GestureDetector(new SaveBannerGestureListener(this));
		flipper.setOnTouchListener(new SaveBannerTouchListener(this));
	}
	
	 /**
	  * With two pages, id 0 shows only the right arrow and id 1 only the left.
	  */
	 final void setArrowVisible(int id){
			if(hasNext(id)){
				rightArrow.setVisibility(View.VISIBLE);
			}else{
				rightArrow.setVisibility(View.GONE);
			}
			if(hasPrevious(id)){
				leftArrow.setVisibility(View.VISIBLE);
			}else{
				leftArrow.setVisibility(View.GONE);
			}
	}
	
	/**
	 * The dot at index % listCount gets icon_point_w and the rest icon_point_g; for example, index
	 * 0 with 2 dots highlights dot 0.
	 */
	final void setListButtonBackground(int index){
		if(listCount>1){
			for(int i=0;i<listCount;i++){
				if(i==index%listCount){
					listButtons.get(i).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_point_w));
				}else{
					listButtons.get(i).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_point_g));
				}
			}
		}
	}

	/**
	 * Replaces both pages and all dots, and sets the arrows to the white images; the new pages get
	 * their ids from setNetvalues.
	 */
	public <T> void resetPages(){

		flipper.removeAllViews();
		buttonLayout.removeAllViews();
		listButtons.removeAll(listButtons);
		
		firstPage=View.inflate(context, R.layout.save_fund, null);
		secondPage=View.inflate(context, R.layout.save_fund, null);		
		anchorView=firstPage.findViewById(R.id.save_pager_divider);
		leftArrow.setBackgroundResource(R.drawable.left_white_arrow);
		rightArrow.setBackgroundResource(R.drawable.right_white_arrow);
		
		flipper.addView(firstPage);
		flipper.addView(secondPage);
		listCount=2;
		// One dot per page. Each wrapper goes into buttonLayout and its button into listButtons.
		for(int i=0;i<listCount;i++){
			View layout=( (LayoutInflater)
					context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) )
				.inflate(R.layout.fling_pager_button, null, false);
			Button tempButton=(Button) layout.findViewById(R.id.bnbtn_btn_num);
			buttonLayout.addView(layout);
			listButtons.add(tempButton);
		}
		
	}
	
	/**
	 * resetPages must run first. Only the first two Netvalue entries are shown, and listCount is
	 * the number of indicators. Null data, or fewer than two entries, hides the flipper and
	 * indicators until data comes again.
	 */
	public <T> void setNetvalues(ArrayList<T> data){
		
		if(data!=null&&data.size()>1){
			flipper.setVisibility(View.VISIBLE);
			buttonLayout.setVisibility(View.VISIBLE);
			// Unit string appended to the per-10,000 return on both pages.
			String per=context.getString(R.string.yuan);
			listCount=listButtons.size();
			
			Netvalue netvalue=(Netvalue)data.get(0);
			// Ids 0 and 1 let hasNext, hasPrevious and the dots read the page position from the
			// current view.
			firstPage.setId(0);
			
			((TextView)firstPage.findViewById(R.id.fund_name)).setText(netvalue.fundname);
			((TextView)firstPage.findViewById(R.id.seven_income)).setText("七日年化收益率 ："+netvalue.incomeratio);
			((TextView)firstPage.findViewById(R.id.fund_wanfen)).setText("万份收益:"+netvalue.hf_incomeratio+per);
			
			secondPage.setId(1);
			netvalue=(Netvalue)data.get(1);
			((TextView)secondPage.findViewById(R.id.fund_name)).setText(netvalue.fundname);
			((TextView)secondPage.findViewById(R.id.seven_income)).setText("七日年化收益率 ："+netvalue.incomeratio);
			((TextView)secondPage.findViewById(R.id.fund_wanfen)).setText("万份收益:"+netvalue.hf_incomeratio+per);
			
			// Both updates read the current page's id.
			setListButtonBackground(flipper.getCurrentView().getId());
			setArrowVisible(flipper.getCurrentView().getId());
		}else{
			Log.d("mingyu", "return");
			flipper.setVisibility(View.GONE);
			buttonLayout.setVisibility(View.GONE);
		}

	}
	
	/**
	 * Flips without a boundary check. ViewFlipper wraps from the last page to the first, and the
	 * animations are set before showNext so this transition uses them.
	 */
	public void flipToNext(){
			flipper.stopFlipping();
			flipper.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_left_in));
			flipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_left_out));
			flipper.showNext();
			flipper.getOutAnimation().setAnimationListener(new SaveBannerAnimationListener(this));
	}

	
	/**
	 * Flips without a boundary check; ViewFlipper wraps from the first page to the last.
	 */
	public void flipToPrevious(){
			flipper.stopFlipping();
			flipper.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_right_in));
			flipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_right_out));
			flipper.showPrevious();
			flipper.getOutAnimation().setAnimationListener(new SaveBannerAnimationListener(this));
	}

	/**
	 * Keeps the parent from intercepting, feeds every event to the detector and always reports the
	 * event consumed, without calling super.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		this.getParent().requestDisallowInterceptTouchEvent(true);
		gestureDetector.onTouchEvent(ev);
		return true;
	}

	/**
	 * Returns 1 while the flipper has no current view; otherwise returns the current page's id.
	 */
	public int getPagerId() {
		if(flipper.getCurrentView()==null){
			return 1;
		}
		return flipper.getCurrentView().getId();
	}

	@Override
	protected void onLayout(boolean arg0, int arg1, int arg2, int arg3, int arg4) {
		
		int height = getMeasuredHeight();
		int width = getMeasuredWidth();
		int paddingLeft = getPaddingLeft();
		int paddingTop = getPaddingTop();
		int paddingRight = getPaddingRight();
		int paddingBottom = getPaddingBottom();
		// With width 480 and padding 10 on every side, rootView spans left 10, top 10, right 480
		// and bottom equal to the full height.
		rootView.layout(paddingLeft,paddingTop,paddingLeft+width-paddingRight, height+paddingTop-paddingBottom);
		

		if(flipper.getChildCount()!=0){
			// The arrow bottoms sit on the divider's top, which is relative to the divider's
			// parent. For example, divider top 120 and arrow height 40 place the arrows from 80 to
			// 120.
			int top=anchorView.getTop()-leftArrow.getMeasuredHeight();
			
			int left=SaveBannerPager.margin;
			Log.d("mingyu", "left top ="+top+"left = "+left+"right ="+(leftArrow.getMeasuredWidth()+left)+"bottom= "+(top+leftArrow.getMeasuredHeight()));
			
			leftArrow.layout(left,top , leftArrow.getMeasuredWidth()+left, top+leftArrow.getMeasuredHeight());
			
			// Right edge margin pixels in from the width; for example, width 480 and arrow width
			// 30 give 435 to 465.
			int right=width-SaveBannerPager.margin;
			Log.d("mingyu", "right top ="+top+"left = "+(right-rightArrow.getMeasuredWidth())+"right ="+right+"bottom= "+(top+rightArrow.getMeasuredHeight()));
			
			rightArrow.layout(right-rightArrow.getMeasuredWidth(), top, right,rightArrow.getMeasuredHeight()+top);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// super fixes this view's size, then rootView is measured to exactly the inner size and
		// the arrows to at most that size.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width   = MeasureSpec.makeMeasureSpec(
				getMeasuredWidth()-getPaddingRight()-getPaddingLeft(), 
				MeasureSpec.EXACTLY);
		int height =MeasureSpec.makeMeasureSpec(
				getMeasuredHeight()-getPaddingTop()-getPaddingBottom(), 
				MeasureSpec.EXACTLY);
		rootView.measure(width,height);
		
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

	public void setListener(OnPageSwitchListener listener) {
		this.listener=listener;
	}
	
}
