/*
 * Builds and immediately shows an AlertDialog holding a titled list with confirm and cancel
 * buttons. The given strings are bound through an IndicatorAdapter. Item and confirm handlers are
 * attached only when supplied. The cancel button falls back to a listener that dismisses this
 * dialog.
 */
package cn.com.garvalio.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.com.garvalio.R;
import cn.com.garvalio.adapter.IndicatorAdapter;

public class ListDialog {
	private TextView titleView;

	private TextView cancelButton;
	private TextView confirmButton;
	private ListView listView;

	AlertDialog dialog;

	/**
	 * The field is static, so each new ListDialog replaces the adapter that other code reaches
	 * through it.
	 */
	public static IndicatorAdapter adapter;//中间部分指标名称适配器

	public ListDialog(Context context, ArrayList<String> list, AdapterView.OnItemClickListener listener, String title, View.OnClickListener confirmListener,
			View.OnClickListener cancelListner) {

		dialog = new AlertDialog.Builder(context).create();
		// The dialog is shown first; the custom layout is then placed in its window, and every
		// view is looked up in that layout.
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.view_choice_list);
		listView = (ListView) window.findViewById(R.id.lv_choice);
		titleView = (TextView) window.findViewById(R.id.tv_choice_title);
		cancelButton = (TextView) window.findViewById(R.id.tv_choice_btn_cancel);
		confirmButton = (TextView) window.findViewById(R.id.tv_choice_btn_sure);

		adapter = new IndicatorAdapter(context, list);
		listView.setAdapter(adapter);

		titleView.setText(title);

		// setting listener to list
		if (listener != null) {
			listView.setOnItemClickListener(listener);
		}

		// setting listener to confirm button
		if (confirmListener != null) {
			confirmButton.setOnClickListener(confirmListener);
		}

		// setting listener to cancel button
		if (cancelListner != null) {
			cancelButton.setOnClickListener(cancelListner);
		} else {
			// Without a cancel listener, the button still closes the dialog.
			cancelButton.setOnClickListener(new ListDialogDismissListener(this));
		}
	}

	/**
	 * dismiss
	 */
	public void dismiss() {
		dialog.dismiss();
	}

}
