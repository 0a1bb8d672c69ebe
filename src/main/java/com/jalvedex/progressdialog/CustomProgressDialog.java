package com.jalvedex.progressdialog;

import android.app.ProgressDialog;
import android.content.Context;

import com.jalvedex.R;

/**
 * 
 * CustomProgressDialog is a subclass of android.app.ProgressDialog. This class
 * is used to add custom reusable progress dialogs with progress bar , title and
 * message settings. CustomProgressDialog.
 * 
 */
public class CustomProgressDialog extends ProgressDialog {

	/**
	 * Default constructor for the <b>CustomProgressDialog</b> used to set
	 * default message as "please wait" and set cancelable as false.
	 * 
	 * @param context
	 */
	public CustomProgressDialog(Context context) {
		super(context);
		setMessage(context.getString(R.string.please_wait));
		// Back and outside touches cannot close the dialog, so the caller must call dismiss.
		setCancelable(false);
	}

	/**
	 * Constructor for the <b>CustomProgressDialog</b> takes three parameters
	 * the first is the activity context second is the progress dialog title and
	 * the third one is message dialog message to display in the
	 * <b>CustomProgressDialog</b>.
	 * 
	 * @param context
	 *            progress dialog context
	 * @param title
	 *            progress dialog title
	 * @param message
	 *            progress dialog message
	 */
	public CustomProgressDialog(Context context, String title, String message) {
		// This runs the default constructor first, so the given message replaces the default text.
		this(context);
		setTitle(title);
		setMessage(message);
		setCancelable(false);
	}

	/**
	 * Call this method to dismiss the progress dialog
	 */
	@Override
	public void dismiss() {
		// Only delegates, so dismissing behaves exactly as in ProgressDialog.
		super.dismiss();
	}
}
