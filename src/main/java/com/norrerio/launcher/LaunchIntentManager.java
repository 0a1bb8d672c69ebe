/*
 * Starts a caller-supplied intent for a result under one fixed request code, so the calling
 * activity can recognise the reply.
 */
package com.norrerio.launcher;

import android.app.Activity;
import android.content.Intent;

public class LaunchIntentManager {

	/**
	 * The caller's onActivityResult must compare against this value to pick out this launch's
	 * result.
	 */
	public static final int HOME_ACTIVITY_REQUEST_CODE = 101;

	public static void pushHomeScreen(Activity context, Intent intent) {
		context.startActivityForResult(intent, HOME_ACTIVITY_REQUEST_CODE);
	}
}
