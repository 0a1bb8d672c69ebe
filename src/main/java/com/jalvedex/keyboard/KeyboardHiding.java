package com.jalvedex.keyboard;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/*
 * This class is used for hiding keyboard in a particular view.
 */
public class KeyboardHiding {

	private static InputMethodManager imm;

	/*
	 * This method accepts the context and view to which we need to hide the
	 * keypad
	 */
	public static void hideKeyboard(Context context, EditText view) {

		imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		// The keyboard hides only if it belongs to this view's window; flag 0 adds no conditions.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

	}

}
