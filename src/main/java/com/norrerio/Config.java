/*
 * Push messaging constants: GCMIntentService passes GOOGLE_SENDER_ID to its base class and uses
 * EXTRA_MESSAGE as the key for message text in notification intents.
 */
package com.norrerio;

public interface Config {
	
	static final String YOUR_SERVER_URL = "https://mapp.example/app//app_install.php";
	
	// Google project id
	static final String GOOGLE_SENDER_ID = "YOUR_GOOGLE_SENDER_ID";
	
	/**
	 * Tag used on log messages.
	 */
	static final String TAG = "GCM Android Example";
	
	static final String DISPLAY_MESSAGE_ACTION =
			"com.androidexample.gcm.DISPLAY_MESSAGE";
	
	static final String EXTRA_MESSAGE = "message";

}
