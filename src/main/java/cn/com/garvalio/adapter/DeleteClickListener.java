/*
 * Forwards a click on a row's delete view to the adapter's current OnDeleteListener, passing the
 * position captured at bind time; clicks are ignored while no listener is set.
 */
package cn.com.garvalio.adapter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
	private final int position;

	final TradeAccountAdapter adapter;

	DeleteClickListener(TradeAccountAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.deleteListener != null) {
			adapter.deleteListener.onDelete(position);
		}
	}

}
