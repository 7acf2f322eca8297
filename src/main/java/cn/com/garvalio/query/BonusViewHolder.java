/*
 * Caches a row's three TextViews so reused rows skip findViewById.
 */
package cn.com.garvalio.query;

import android.widget.TextView;

/**
 * listView的适配器的getView优化
 */
class BonusViewHolder {
  TextView dateView, amountView, bankView;
}
