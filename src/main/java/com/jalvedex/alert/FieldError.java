package com.jalvedex.alert;

import android.widget.EditText;

public class FieldError {
	
	/**
	 * This is used to show error in edittext field
	 * 
	 * @param msg
	 * @param editText
	 */
	public static void showError(String msg, EditText editText) {
		editText.setError(msg);
	}

}
