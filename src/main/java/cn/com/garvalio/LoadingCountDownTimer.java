/*
 * Countdown that marks the shared session as checked. Creating it clears
 * BaseActivity.sessionCheckedFlag. When it runs out, it cancels BaseActivity.sharedSession and
 * sets the flag again. Ticks do nothing.
 */
package cn.com.garvalio;

import android.os.CountDownTimer;

public class LoadingCountDownTimer extends CountDownTimer {

	final BaseActivity activity;

	public LoadingCountDownTimer(BaseActivity activity, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;

		BaseActivity.sessionCheckedFlag = false;
	}

	// 计时结束
	@Override
	public void onFinish() {
		BaseActivity.sharedSession.cancel();
		BaseActivity.sessionCheckedFlag = true;
	}

	public void onTick(long millisUntilFinished) {

	}
}
