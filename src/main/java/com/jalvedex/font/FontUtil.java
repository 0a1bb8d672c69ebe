package com.jalvedex.font;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Sets the Roboto faces of the system on text views.
 */
public class FontUtil {

	public static void setRobotoBoldFont(TextView textView) {
		textView.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
	}

	public static void setRobotoRegularFont(TextView textView) {
		textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
	}

	public static void setRobotoLightFont(TextView textView) {
		textView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
	}

	/**
	 * Capitalises the first letter of each word and lower-cases the rest; null stays null.
	 */
	public static String toCamelCase(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder builder = new StringBuilder(text.length());
		boolean wordStart = true;
		for (char c : text.toCharArray()) {
			builder.append(wordStart ? Character.toUpperCase(c) : Character.toLowerCase(c));
			wordStart = Character.isWhitespace(c);
		}
		return builder.toString();
	}
}
