/*
 * Builds and shows alert dialogs with a custom single- or double-button layout. Each constructor
 * creates an AlertDialog, shows it through showDialog, then sets the window's content view and
 * looks up the title, message and button views. A button given no click listener gets one of the
 * DismissClickListener classes, so it still closes the dialog. The setters later change the text
 * or listeners of views that are already on screen.
 */
package cn.com.garvalio.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.com.garvalio.R;

/**
 * <pre>
 *         Description:弹出框类
 * </pre>
 */
public class MessageDialog {
	private TextView titleView;
	private TextView messageView;
	private TextView confirmButton;
	private TextView cancelButton;
	private AlertDialog dialog;

	/**
	 * Shows an empty double-button dialog with no text and no listeners; callers fill it in
	 * through the setters below.
	 */
	public MessageDialog(Context context) {
		dialog = new AlertDialog.Builder(context).create();
		MessageDialog.showDialog(dialog);
		Window window = dialog.getWindow();
		window.setContentView(R.layout.view_alert_dialog_double);
		titleView = (TextView) window.findViewById(R.id.tv_dialog_title);
		messageView = (TextView) window.findViewById(R.id.tv_dialog_tips);
		confirmButton = (TextView) window.findViewById(R.id.tv_dialog_sure);
		cancelButton = (TextView) window.findViewById(R.id.tv_dialog_cancle);
	}

	/**
	 * Double-button dialog with a message only; the title keeps whatever text the layout holds.
	 */
	public MessageDialog(Context context, String msg, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
		dialog = new AlertDialog.Builder(context).create();
		MessageDialog.showDialog(dialog);
		Window window = dialog.getWindow();
		window.setContentView(R.layout.view_alert_dialog_double);
		titleView = (TextView) window.findViewById(R.id.tv_dialog_title);
		messageView = (TextView) window.findViewById(R.id.tv_dialog_tips);
		messageView.setText(msg);
		confirmButton = (TextView) window.findViewById(R.id.tv_dialog_sure);
		cancelButton = (TextView) window.findViewById(R.id.tv_dialog_cancle);
		confirmButton.setOnClickListener(confirmListener == null ? new DismissClickListener(this) : confirmListener);
		cancelButton.setOnClickListener(cancelListener == null ? new DismissClickListener2(this) : cancelListener);
	}

	/**
	 * Single-button dialog whose button only closes it; it delegates with a null listener.
	 */
	public MessageDialog(Context context, String title, String msg, String confirmText) {
		this(context, title, msg, confirmText, null);
	}

	/**
	 * Single-button layouts have no cancel view, so cancelButton is never assigned here, and
	 * setCancelListener needs one of the double-button constructors.
	 */
	public MessageDialog(Context context, String title, String msg, String confirmText, View.OnClickListener confirmListener) {
		dialog = new AlertDialog.Builder(context).create();
		MessageDialog.showDialog(dialog);
		Window window = dialog.getWindow();
		window.setContentView(R.layout.view_alert_dialog_single);
		titleView = (TextView) window.findViewById(R.id.tv_dialog_title);
		messageView = (TextView) window.findViewById(R.id.tv_dialog_tips);
		confirmButton = (TextView) window.findViewById(R.id.tv_dialog_sure);
		titleView.setText(title);
		messageView.setText(msg);
		confirmButton.setText(confirmText);
		// The button carries this MessageDialog as its tag, so a caller's listener can reach the
		// dialog from the clicked view, for example to dismiss it.
		confirmButton.setTag(this);
		confirmButton.setOnClickListener(confirmListener == null ? new DismissClickListener5(this) : confirmListener);
	}

	public MessageDialog(Context context, String title, String msg, String confirmText, View.OnClickListener confirmListener, boolean cancelable) {
		dialog = new AlertDialog.Builder(context).create();
		MessageDialog.showDialog(dialog);

		// Only false is applied; true leaves the AlertDialog's default cancelable setting in
		// place.
		if (!cancelable) {
			dialog.setCancelable(false);
		}
		Window window = dialog.getWindow();
		window.setContentView(R.layout.view_alert_dialog_single);
		titleView = (TextView) window.findViewById(R.id.tv_dialog_title);
		messageView = (TextView) window.findViewById(R.id.tv_dialog_tips);
		confirmButton = (TextView) window.findViewById(R.id.tv_dialog_sure);
		titleView.setText(title);
		messageView.setText(msg);
		confirmButton.setText(confirmText);
		confirmButton.setTag(this);
		confirmButton.setOnClickListener(confirmListener == null ? new DismissClickListener6(this) : confirmListener);
	}

	/**
	 * In this constructor the message comes before the title, unlike in the single-button
	 * constructors.
	 */
	public MessageDialog(Context context, String message, String title, String confirmText, String cancelText, View.OnClickListener confirmListener,
			View.OnClickListener cancelListener) {
		dialog = new AlertDialog.Builder(context).create();
		MessageDialog.showDialog(dialog);
		Window window = dialog.getWindow();
		window.setContentView(R.layout.view_alert_dialog_double);
		titleView = (TextView) window.findViewById(R.id.tv_dialog_title);
		titleView.setText(title);
		messageView = (TextView) window.findViewById(R.id.tv_dialog_tips);
		messageView.setText(message);
		confirmButton = (TextView) window.findViewById(R.id.tv_dialog_sure);
		confirmButton.setText(confirmText);
		confirmButton.setTag(this);
		cancelButton = (TextView) window.findViewById(R.id.tv_dialog_cancle);
		cancelButton.setText(cancelText);
		cancelButton.setTag(this);
		confirmButton.setOnClickListener(confirmListener == null ? new DismissClickListener3(this) : confirmListener);
		cancelButton.setOnClickListener(cancelListener == null ? new DismissClickListener4(this) : cancelListener);
	}

	/**
	 * Shows the dialog unless its activity is finishing; a null dialog does nothing. The dialog's
	 * context must be a ContextThemeWrapper whose base context is an Activity, or the casts throw
	 * ClassCastException. A finishing activity gets only an info log entry with a stack trace.
	 */
	public static void showDialog(Dialog dialog) {
		if (dialog != null) {
			Activity activity = (Activity) ((ContextThemeWrapper) dialog.getContext()).getBaseContext();
			if (!activity.isFinishing())
				dialog.show();
			else
				Log.i("dialog", "显示Dialog时发现Activity已经destroy", new Exception());
		}
	}

	/**
	 * Fire-and-forget notice: the created dialog is not kept, and its single button just dismisses
	 * it.
	 */
	public static void showServerBusyDialog(Context context) {
		new MessageDialog(context, "温馨提示", "服务器忙，请稍后再试", "确定");
	}

	public void dismiss() {
		dialog.dismiss();
	}

	/**
	 * set the listener of the confirm button
	 */
	public void setConfirmListener(View.OnClickListener confirmListener) {
		// This replaces any default dismiss listener, so the new listener must dismiss the dialog
		// itself if the dialog should close.
		confirmButton.setOnClickListener(confirmListener);
	}

	/**
	 * set the title text
	 */
	public void setTitle(String title) {
		titleView.setText(title);
	}

	/**
	 * set the listener of the cancel button
	 */
	public void setCancelListener(View.OnClickListener cancelListener) {
		// cancelButton exists only in dialogs built from the double-button layout.
		cancelButton.setOnClickListener(cancelListener);
	}

	/**
	 * set the message text
	 */
	public void setMessage(String message) {
		messageView.setText(message);
	}
}
