package com.jalvedex.intentshare;

import android.app.Activity;
import android.content.Intent;
import android.provider.CalendarContract;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Hands data to other apps on the device: the share chooser and the calendar.
 */
public class IntentSharing {

	/** Date formats the server uses for event dates, tried in this order. */
	private static final String[] DATE_FORMATS = { "yyyy-MM-dd", "dd-MM-yyyy" };

	/**
	 * Opens a chooser to send the text with its subject; toadd, when not empty, is the address.
	 */
	public static void openAppIntent(Activity activity, String toadd, String subject,
			String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		if (toadd != null && toadd.length() > 0) {
			intent.putExtra(Intent.EXTRA_EMAIL, new String[] { toadd });
		}
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(Intent.createChooser(intent, ""));
	}

	/**
	 * Opens the calendar app's new-event screen filled with the title and description, as an
	 * all-day event on the date when the date can be read.
	 */
	public static void openCalendarIntent(Activity activity, String date, String title,
			String description) {
		Intent intent = new Intent(Intent.ACTION_INSERT)
				.setData(CalendarContract.Events.CONTENT_URI)
				.putExtra(CalendarContract.Events.TITLE, title)
				.putExtra(CalendarContract.Events.DESCRIPTION, description);
		for (String format : date == null ? new String[0] : DATE_FORMATS) {
			SimpleDateFormat parser = new SimpleDateFormat(format, Locale.US);
			parser.setLenient(false);
			try {
				long begin = parser.parse(date).getTime();
				intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin);
				intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true);
				break;
			} catch (ParseException e) {
				// not this format
			}
		}
		activity.startActivity(intent);
	}
}
