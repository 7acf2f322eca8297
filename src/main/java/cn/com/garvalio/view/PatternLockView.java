/*
 * Custom view that draws a 3x3 grid of PatternNode circles, which the user strokes to enter an
 * unlock pattern. onMeasure reads the size from MoreLockPwdActivityStep2_'s static screen fields
 * and lays out the nine nodes. On ACTION_MOVE, each node the finger enters is selected, its index
 * digit is appended to pwdBuffer, and the previous node is linked to it. On ACTION_UP the pattern
 * is compared with one stored in SharedPreferences, then everything resets. Drawing walks the link
 * chain from firstNode to join node centers, then paints each circle.
 */
package cn.com.garvalio.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import cn.com.garvalio.R;
import cn.com.garvalio.more.MoreLockActivity_;
import cn.com.garvalio.more.MoreLockPwdActivityStep2_;
import cn.com.garvalio.util.UserSession;

public class PatternLockView extends View {
	Paint linePaint = new Paint();
	Paint lineShadowPaint = new Paint();
	Paint textPaint = new Paint();
	Bitmap normalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_circle);
	int normalHalfSize = normalBitmap.getWidth() / 2;
	Bitmap selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_circle2);
	Bitmap highlightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_circle);
	int bitmapSize = selectedBitmap.getWidth();
	int bitmapHalfSize = bitmapSize / 2;
	/**
	 * layoutNodes fills this array in row order, so an array slot always equals its node's index 0
	 * to 8.
	 */
	PatternNode[] nodes = new PatternNode[9];
	PatternNode firstNode = null; // 起始点

	int viewWidth; // 宽
	int viewHeight; // 高

	boolean finished = false; // 是否结束

	int selectedCount = 0;
	/**
	 * Holds one decimal digit per selected node, in selection order; for example "048" is
	 * top-left, center, bottom-right. The last digit also locates the previous node.
	 */
	StringBuffer pwdBuffer = new StringBuffer();

	private int lastX = 0;
	private int lastY = 0;
	int touchX;
	int touchY;
	Context context;

	public PatternLockView(Context context) {
		super(context);
		this.context = context;
		initPaints();
	}

	/**
	 * draw all nodes
	 * 
	 * @param canvas
	 */
	private void drawNodes(Canvas canvas) {

		// draw all connections
		if (firstNode != null) {
			// Lines are drawn before the circles, so the bitmaps cover the line ends.
			drawConnection(canvas, firstNode);
		}

		// draw all nodes
		for (PatternNode node : nodes) {

			if (node != null) {

				// draw unselected item

				if (!node.isSelected()) {
					canvas.drawBitmap(normalBitmap, node.getNormalX(), node.getNormalY(), null);
				} else {// draw selected item
					canvas.drawBitmap(highlightBitmap, node.getX(), node.getY(), null);
					canvas.drawBitmap(selectedBitmap, node.getX(), node.getY(), null);
				}
			}
		}
	}

	/**
	 * draw line
	 * 
	 * @param canvas
	 * @param startX
	 * @param startY
	 * @param stopX
	 * @param stopY
	 */
	private void drawLine(Canvas canvas, float startX, float startY, float stopX, float stopY) {
		canvas.drawLine(startX, startY, stopX, stopY, linePaint);
		canvas.drawLine(startX, startY, stopX, stopY, lineShadowPaint);
	}

	/**
	 * draw connections for a node
	 * 
	 * @param canvas
	 * @param node
	 */
	private void drawConnection(Canvas canvas, PatternNode node) {
		// Walks the chain recursively through currentIndex; a node still linked to itself stops
		// the walk, which is always the last selected node.
		if (node.isMoved()) {

			int currentIndex = node.getCurrentIndex();
			drawLine(canvas, node.getCenterX(), node.getCenterY(), nodes[currentIndex].getCenterX(), nodes[currentIndex].getCenterY());
			drawConnection(canvas, nodes[currentIndex]);
		}
	}

	/**
	 * init text paint
	 * 
	 * @param paint
	 */
	private void initTextPaint(Paint paint) {
		textPaint.setTextSize(30.0F);
		textPaint.setAntiAlias(true);
		textPaint.setTypeface(Typeface.MONOSPACE);
	}

	/**
	 * layout all of nodes
	 * 
	 * @param nodes
	 */
	private void layoutNodes(PatternNode[] nodes) {

		// initialise left, top
		int length = nodes.length;
		int left;
		int normalLeft;

		int top;// 起始Y
		int normalTop;
		int margin;

		// init margin
		if (viewHeight < viewWidth) {

			// In landscape the grid fills a square of side viewHeight, centered horizontally, and
			// margin splits the leftover height into four gaps. Example: height 600, width 1000,
			// bitmapSize 150 gives margin (600-450)/4 = 37, top 37, left 200 + 37 = 237.
			margin = (viewHeight - 3 * bitmapSize) / 4;
			top = margin;
			left = (viewWidth - viewHeight) / 2 + margin;

			// The normal bitmap is offset by bitmapHalfSize - normalHalfSize, so its center
			// matches the selected bitmap's; for example 75 - 50 = 25 pixels.
			normalTop = bitmapHalfSize + top - normalHalfSize;
			normalLeft = bitmapHalfSize + left - normalHalfSize;
		} else {

			// In portrait the square's side is viewWidth, pushed down by two thirds of the extra
			// height. Example: width 600, height 1000, bitmapSize 150 gives margin 37, top 400*2/3
			// + 37 = 303, left 37.
			margin = (viewWidth - 3 * bitmapSize) / 4;
			top = (viewHeight - viewWidth) * 2 / 3 + margin;
			left = margin;

			normalTop = bitmapHalfSize + top - normalHalfSize;
			normalLeft = bitmapHalfSize + left - normalHalfSize;
		}

		// layout nodes
		int i = 0;
		while (i < length) {

			// wrap
			if (i == 3 || i == 6) {

				if (viewHeight < viewWidth) {
					left = (viewWidth - viewHeight) / 2 + margin;
					normalLeft = bitmapHalfSize + left - normalHalfSize;
				} else {
					left = margin;
					normalLeft = bitmapHalfSize + left - normalHalfSize;
				}

				top += bitmapSize + margin;
				normalTop += bitmapSize + margin;
			}

			// 添加新的node
			nodes[i] = new PatternNode(this, i, normalLeft, normalTop, left, top);

			// 改变left
			left += bitmapSize + margin;
			normalLeft += bitmapSize + margin;
			i++;
		}
	}

	/**
	 * reset pattern view
	 */
	private void reset() {
		// Pointing each currentIndex back at its own index removes every link, so drawConnection
		// draws nothing from firstNode even though firstNode is not cleared.
		for (PatternNode node : nodes) {
			node.setSelected(false);
			node.setCurrentIndex(node.getIndex());
		}
		pwdBuffer.delete(0, pwdBuffer.length());
		finished = false;
		invalidate();
	}

	/**
	 * init line paint
	 * 
	 * @param paint
	 */
	private void initLinePaint(Paint paint) {
		paint.setColor(getResources().getColor(R.color.blue_line));
		paint.setStrokeWidth(5.0F);
		paint.setAntiAlias(true);
		paint.setStrokeCap(Paint.Cap.ROUND);
	}

	/**
	 * init line and text paint
	 */
	private void initPaints() {
		initTextPaint(textPaint);
		initLinePaint(lineShadowPaint);
	}

	/**
	 * if confirm , end this Activity
	 */
	public void confirmPassword() {

		Intent intent = new Intent();

		// The first entry is read from FIRST_PWD in a per-user preferences file named from
		// UserSession's id card number. When that entry is missing, the fallback text can never
		// equal a digit pattern, so the toast is shown.
		SharedPreferences firstPwd = context.getSharedPreferences(UserSession.getIdCardNumber() + "GUE_PWD", Context.MODE_PRIVATE);

		String firstPassword = getPwd();
		String secondPassword = firstPwd.getString("FIRST_PWD", "NO HAVE PWD");

		if (firstPassword.equals(secondPassword)) {

			// On a match the pattern is stored and three flags are set, each with its own commit,
			// before this activity finishes and MoreLockActivity_ starts.
			firstPwd.edit().putString(UserSession.getIdCardNumber() + "GUE_PWD", firstPassword).commit();
			firstPwd.edit().putBoolean("IS_SET_GUE_PWD", true).commit();
			firstPwd.edit().putBoolean("IS_BACK", true).commit();
			firstPwd.edit().putBoolean("IS_OPEN_GUE_PWD", true).commit();
			((Activity) context).finish();
			intent.setClass(context, MoreLockActivity_.class);
			context.startActivity(intent);
		} else {

			Toast.makeText(context, "两次输入密码不一致，请重新设置", Toast.LENGTH_LONG).show();

		}
	}

	public String getPwd() {
		return pwdBuffer.toString();
	}

	/**
	 * onDraw
	 * 
	 * @see android.view.View#onDraw(android.graphics.Canvas)
	 */
	@Override
	protected void onDraw(Canvas canvas) {

		if (touchX != 0 && touchY != 0 && lastX != 0) {
		}

		// draw nodes
		drawNodes(canvas);

		// invoke super.onDraw()
		super.onDraw(canvas);
	}

	/**
	 * onLayout
	 * 
	 * @see android.view.View#onLayout(boolean, int, int, int, int)
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	/**
	 * 
	 * @see View#onMeasure
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// The size comes from static fields, not from the measure specs, so those fields must be
		// set before the first measure; while either is 0, no nodes are created.
		viewWidth = MoreLockPwdActivityStep2_.screenWidth;
		viewHeight = MoreLockPwdActivityStep2_.screenHeight;

		if (viewWidth != 0 && viewHeight != 0) {
			layoutNodes(nodes);
		}

		// invoke super.onMeasure()
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * onTouch
	 * 
	 * @see android.view.View#onTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

			break;
		case MotionEvent.ACTION_MOVE:

			touchX = (int) event.getX();
			touchY = (int) event.getY();

			for (PatternNode node : nodes) {

				// A node can be taken only once per stroke, and the break limits each move event
				// to one newly hit node.
				if (((node.hitTest(touchX, touchY)) && !(node.isSelected()))) {

					selectedCount++;
					node.setSelected(true);
					if (selectedCount == 1) {
						firstNode = node;
					}

					lastX = node.getCenterX();
					lastY = node.getCenterY();

					int nodeCount = pwdBuffer.length();

					if (nodeCount != 0) {
						// The last digit names the previously selected node, which gets linked to
						// this one. For example, buffer "04" and a hit on node 8 set nodes[4]'s
						// currentIndex to 8 before "8" is appended.
						int lastNodeIndex = pwdBuffer.charAt(nodeCount - 1) - '0';
						nodes[lastNodeIndex].setCurrentIndex(node.getIndex());
					}

					pwdBuffer.append(node.getIndex());
					break;
				}
			}

			// Redraws the full-width band that runs from y = viewHeight - viewWidth to the bottom.
			invalidate(0, viewHeight - viewWidth, viewWidth, viewHeight);

			break;
		case MotionEvent.ACTION_UP:
			touchX = 0;
			touchY = 0;
			lastX = 0;
			lastY = 0;
			invalidate();

			// A stroke that touched no node skips the comparison; even a single-node stroke is
			// checked.
			if (!TextUtils.isEmpty(getPwd())) {// 至少选择一个点
				confirmPassword();
			}

			// Zeroing the count lets the next stroke's first hit become firstNode again.
			selectedCount = 0;
			reset();

			break;
		}

		return true;
	}
}
