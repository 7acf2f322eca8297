/*
 * Forwards a click on a row's edit view to the adapter's current OnEditListener, passing the
 * position captured at bind time; clicks are ignored while no listener is set.
 */
package cn.com.garvalio.adapter;

import android.view.View;

class EditClickListener implements View.OnClickListener {
	private final int position;

	final TradeAccountAdapter adapter;

	EditClickListener(TradeAccountAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.editListener != null) {
			adapter.editListener.onEdit(position);
		}
	}

}
