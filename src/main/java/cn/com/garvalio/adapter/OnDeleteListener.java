/*
 * Receives the position of the row whose delete view was clicked in TradeAccountAdapter.
 */
package cn.com.garvalio.adapter;

public interface OnDeleteListener {
	public void onDelete(int position);
}
