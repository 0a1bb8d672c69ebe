package com.jalvedex.progressdialog;

import android.app.ProgressDialog;
import android.content.Context;

import com.jalvedex.R;

/*
 * This class is used to show the progress dialogs, here we right here our own customized
 * processing MyTheme. 
 */
public class ProgressDialogsSample extends ProgressDialog {

	ProgressDialog dialog;

	/*
	 * Constructor of this class takes one aregument, which is used to get the
	 * current activity context
	 */
	public ProgressDialogsSample(Context context) {
		super(context);
		// The shown dialog is this inner themed one, not this object. Show and dismiss it through
		// showProgress and dismissProgress.
		dialog = new ProgressDialog(context, R.style.MyTheme);
		dialog.setMessage(context.getString(R.string.please_wait));
		dialog.setCancelable(false);

	}

	/*
	 * Constructor of this class takes three aregument, which is used to get the
	 * current activity context and correspondingly title and message also
	 */
	public ProgressDialogsSample(Context context, String title, String msg) {
		// The default message set by the other constructor is replaced here by msg.
		this(context);
		dialog.setTitle(title);
		dialog.setMessage(msg);
		dialog.setCancelable(false);
	}

	/*
	 * This medod used to show the progress loading dialog in callisting
	 * activity
	 */
	public void showProgress() {
		dialog.show();
	}

	/*
	 * This medod used to dismiss the progress loading dialog in callisting
	 * activity based on the condition.
	 */
	public void dismissProgress() {

		// The isShowing check makes repeated calls harmless.
		if (dialog.isShowing()) {
			dialog.dismiss();
		}

	}
}
