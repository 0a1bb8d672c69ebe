/*
 * Shows an AlertDialog over an activity. The shorter overloads fill in defaults and delegate to
 * the full one, which builds the dialog and shows it at once.
 */
package com.jalvedex.alert;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.jalvedex.R;

public class Alert {

	/**
	 * One-button form: the button text comes from the ok string resource, the button has no
	 * listener, and the dialog can be cancelled.
	 */
	public static void showAlert(Activity activity, String title, String msg) {
		Alert.showAlert(activity, title, msg, activity.getString(R.string.ok),
				null, true);
	}

	public static void showAlert(Activity activity, String title,
			String msg, String btnName,
			DialogInterface.OnClickListener btnClick, boolean cancelable) {
		// Passes null for the negative button's text and listener.
		Alert.showAlert(activity, title, msg, btnName, btnClick, null,
				null, cancelable);
	}

	public static void showAlert(Activity activity, String title,
			String msg, String btnName,
			DialogInterface.OnClickListener btnClick, String negativeBtnName,
			DialogInterface.OnClickListener negativeClick, boolean cancelable) {
		AlertDialog.Builder alBuilder = new AlertDialog.Builder(
				activity);
		alBuilder.setTitle(title);
		alBuilder.setMessage(msg);
		alBuilder.setPositiveButton(btnName, btnClick);
		alBuilder.setNegativeButton(negativeBtnName, negativeClick);
		alBuilder.setCancelable(cancelable);
		alBuilder.show();
	}

}
