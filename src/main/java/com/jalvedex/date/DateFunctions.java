/*
 * Returns today's date as text in the device's date format for the given context; each call
 * overwrites the shared static fields.
 */
package com.jalvedex.date;

import android.content.Context;

import java.text.DateFormat;
import java.util.Date;

public class DateFunctions {
	private static Date date;
	private static DateFormat dateFormat;
	
	public static String getToday(Context activity) {
		date = new Date();
		dateFormat = android.text.format.DateFormat
				.getDateFormat(activity);
		return dateFormat.format(date);
	}

}
