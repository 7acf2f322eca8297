/*
 * Holds a row's label view and the ParentListAdapter that created the holder.
 */
package cn.com.garvalio.adapter;

import android.widget.TextView;

public class ListHolder {
    TextView label;
    final ParentListAdapter owner;

    public ListHolder(ParentListAdapter adapter) {
        owner = adapter;
    }
}
