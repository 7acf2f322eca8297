/*
 * Callback for a redeem button in FundShareAdapter; the share arrives first, then its row
 * position.
 */
package cn.com.garvalio.adapter;

import cn.com.garvalio.bean.ToCashBean;

public interface ShareActionListener {
	public void onShareClicked(ToCashBean.FundShare share);

	public void onPositionClicked(int position);
}
