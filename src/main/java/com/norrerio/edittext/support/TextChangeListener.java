package com.norrerio.edittext.support;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Clears the error shown on a field as soon as its text is edited.
 */
public class TextChangeListener implements TextWatcher {

	private final EditText editText;

	public TextChangeListener(EditText editText) {
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (editText.getError() != null) {
			editText.setError(null);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
