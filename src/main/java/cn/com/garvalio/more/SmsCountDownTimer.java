/*
 * Counts down on the owner's get-code button: on each tick it keeps the button unclickable and
 * shows the whole seconds left, and at the end it restores the label and makes the button
 * clickable again.
 */
package cn.com.garvalio.more;

import android.os.CountDownTimer;

class SmsCountDownTimer extends CountDownTimer {

	final AddBankCardActivity owner;

	public SmsCountDownTimer(AddBankCardActivity owner, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}

	@Override
	public void onFinish() {
		owner.getCodeButton.setText("获取验证码");
		owner.getCodeButton.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		owner.getCodeButton.setClickable(false);
		// Integer division truncates, e.g. 59500 ms shows 59.
		owner.getCodeButton.setText(millisUntilFinished / 1000 + "秒");
	}
}
