/*
 * Opens the bank-card screen: the constructor builds the intent for
 * PersonalCenterMyBankCardActivity_ once, and start launches it with the stored context.
 */
package cn.com.garvalio.more;

import android.content.Context;
import android.content.Intent;

public class MyBankCardLauncher {
	private Context context;
	private final Intent intent;

	public MyBankCardLauncher(Context context) {
		this.context = context;
		intent = new Intent(context, PersonalCenterMyBankCardActivity_.class);
	}

	public void start() {
		context.startActivity(intent);
	}
}
