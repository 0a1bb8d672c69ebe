package com.norrerio;

import android.app.Activity;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class TrackerDetails {
	/*
	 * Template <code>  @Override
      protected void onResume() {
          super.onResume();
          TrackerDetails.tracKPage(this);
      }</code>
	 */
	public static void tracKPage(Activity context)
    {
		// Get tracker.
	    Tracker t = ((Controller) context.getApplication()).getTracker(
	        Controller.TrackerName.APP_TRACKER);
	    // Set screen name.
	    String pageName = String.valueOf(context.getClass());
	    // String.valueOf on a Class gives "class " plus the full name, e.g. "class
	    // com.norrerio.splash.LaunchActivity". The cast above needs a Controller
	    // application.
	    t.setScreenName(pageName);
	    // Send a screen view.
	    t.send(new HitBuilders.AppViewBuilder().build());
    }
}
