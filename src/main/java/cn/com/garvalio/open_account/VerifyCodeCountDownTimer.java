/*
 * Counts down for the verification code button: each tick makes sendCodeButton unclickable and
 * shows whole seconds left, and finishing restores its label and clickability.
 */
package cn.com.garvalio.open_account;

import android.os.CountDownTimer;

class VerifyCodeCountDownTimer extends CountDownTimer {

	final OpenAccountBankActivity activity;

	public VerifyCodeCountDownTimer(OpenAccountBankActivity openaccountbankactivity, long l, long l1) {
		super(l, l1);
		activity = openaccountbankactivity;
	}

	@Override
	public void onFinish() {
		activity.sendCodeButton.setText("获取验证码");
		activity.sendCodeButton.setClickable(true);
	}

	@Override
	public void onTick(long l) {
		activity.sendCodeButton.setClickable(false);
		// Integer division drops the fraction, so 59,500 ms left shows 59秒.
		activity.sendCodeButton.setText((new StringBuilder()).append(l / 1000L).append("秒").toString());
	}
}
