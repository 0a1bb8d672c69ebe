/*
 * Settings screen built on PreferenceActivity. It loads one of two preference XML resources
 * depending on whether Authentication reports a guest user. It then sets a custom layout whose
 * title bar text and close icon it wires up, and tapping the icon finishes the activity.
 */
package com.norrerio.menu.activity;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvedex.font.FontUtil;
import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.auth.business.Authentication;

public class SettingsActivity extends PreferenceActivity {

	private ImageView toggleIcon;
	private TextView titleTextView;
	private Authentication authentication;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		authentication = Authentication.getInstance();
		super.onCreate(savedInstanceState);
		TrackerDetails.tracKPage(this);
		// The choice is made once per creation, so a change in guest status shows only when the
		// screen is created again.
		if (authentication.isGuestUser()) {
			addPreferencesFromResource(R.xml.guest_settings);
		} else {
			addPreferencesFromResource(R.xml.customer_settings);
		}
		setContentView(R.layout.preferences_layout);

		// The title view and icon come from preferences_layout, so these lookups must follow
		// setContentView.
		titleTextView = (TextView) findViewById(R.id.settings_title_bar);
		toggleIcon = (ImageView) findViewById(R.id.settings_toggle_icon);
		titleTextView.setText(getString(R.string.settings_pagetitle));
		fontAssign();

		toggleIcon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closes the settings screen and returns to the previous one.
				finish();
			}
		});

	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

	}

	private void fontAssign() {
		FontUtil.setRobotoBoldFont(titleTextView);
	}

}
