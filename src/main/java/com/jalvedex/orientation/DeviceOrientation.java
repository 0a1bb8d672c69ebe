package com.jalvedex.orientation;

import android.app.Activity;
import android.content.res.Configuration;

public class DeviceOrientation {

	/**
	 * "landscape" when the screen is in landscape, else "portrait".
	 */
	public static String getCurrentOrientation(Activity activity) {
		return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
				? "landscape" : "portrait";
	}
}
