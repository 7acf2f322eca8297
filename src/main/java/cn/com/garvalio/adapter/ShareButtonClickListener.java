/*
 * Forwards a redeem button click to the FundShareAdapter's current listener, passing the share and
 * row position captured at bind time. Both callbacks run, share first, and the click is ignored
 * while no listener is set.
 */
package cn.com.garvalio.adapter;

import android.view.View;

import cn.com.garvalio.bean.ToCashBean;

class ShareButtonClickListener implements View.OnClickListener {
	private final ToCashBean.FundShare share;

	private final int position;

	final FundShareAdapter adapter;

	ShareButtonClickListener(FundShareAdapter adapter, ToCashBean.FundShare share, int position) {
		this.adapter = adapter;
		this.share = share;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onShareClicked(share);
			adapter.listener.onPositionClicked(position);
		}
	}

}
