/*
 * EditText for money amounts. Only the two-argument constructor, the one used when inflating from
 * XML, attaches SumInputTextWatcher. The static helpers count decimals, truncate to two decimals
 * and convert to cents; trimToTwoDecimals("12.345") gives "12.34".
 */
package cn.com.garvalio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class SumInputEditText extends EditText {

	public SumInputEditText(Context context) {
		super(context);
	}

	public SumInputEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		addFormatWatcher();
	}

	public SumInputEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	private void addFormatWatcher(){
		this.addTextChangedListener(new SumInputTextWatcher(this));
	}

	public static String trimToTwoDecimals(String money) {
		int decimalPlaces = decimalPlaces(money);
		if (decimalPlaces > 2)
			money = money.substring(0, money.length() - (decimalPlaces - 2));
		return money;
	}

	public static int decimalPlaces(String money) {
		if (money.contains("."))
			return money.length() - money.indexOf(".") - 1;
		else
			return 0;
	}

	/**
	 * Removes the point, then scales by the number of decimals. "1.5" becomes 15×10=150, "3."
	 * becomes 3×100=300 and "2.75" becomes 275; text that does not parse as a number throws
	 * NumberFormatException.
	 */
	public static long toCents(String amount) {
		if (amount.contains(".")) {
			int dp = decimalPlaces(amount);
			long multiplier = 1;
			if (dp == 1)
				multiplier = 10;
			else if (dp == 0)
				multiplier = 100;
			return Long.parseLong(amount.replace(".", "")) * multiplier;
		} else
			return Long.parseLong(amount) * 100;
	}

}
