/*
 * TextView that draws its text underlined by changing its own paint immediately before each draw.
 */
package cn.com.garvalio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A subclass of TextView, which adds underline to the text in TextView.
 */
public class UnderlineTextView extends TextView{

	public UnderlineTextView(Context context) {
		super(context);
	}

	public UnderlineTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UnderlineTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
			TextPaint paint=this.getPaint();
			// setFlags replaces every paint flag with the underline flag, so antialiasing must be
			// switched back on on the next line.
			paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
			paint.setAntiAlias(true);
			super.onDraw(canvas);
	}
	
	
}
