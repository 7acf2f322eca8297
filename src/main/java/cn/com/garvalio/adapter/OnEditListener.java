/*
 * Receives the position of the row whose edit view was clicked in TradeAccountAdapter.
 */
package cn.com.garvalio.adapter;

public interface OnEditListener {
	public void onEdit(int position);
}
