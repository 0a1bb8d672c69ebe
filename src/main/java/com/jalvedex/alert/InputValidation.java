/*
 * Matches trimmed text against fixed patterns; null is always invalid.
 */
package com.jalvedex.alert;

import java.util.regex.Pattern;

/**
 * Format checks of form fields; true means valid.
 */
public class InputValidation {

	private static final Pattern EMAIL = Pattern
			.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");
	/**
	 * An optional leading plus, then 7 to 15 digits: "+12345678" passes, "123-4567" fails.
	 */
	private static final Pattern PHONE = Pattern.compile("\\+?[0-9]{7,15}");

	public static boolean isEmailAddress(String text) {
		return text != null && EMAIL.matcher(text.trim()).matches();
	}

	public static boolean isPhoneNo(String text) {
		return text != null && PHONE.matcher(text.trim()).matches();
	}
}
