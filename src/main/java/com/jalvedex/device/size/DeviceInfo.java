/*
 * The screen-size constants are ordered, so one comparison of the masked bits covers both large
 * buckets.
 */
package com.jalvedex.device.size;

import android.app.Activity;
import android.content.res.Configuration;

public class DeviceInfo {

	/**
	 * True on large and extra-large screens.
	 */
	public static boolean isTablet(Activity activity) {
		return (activity.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}
