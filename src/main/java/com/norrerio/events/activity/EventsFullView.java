/*
 * Shows one event's title, description, date and image, all received as intent extras from the
 * events list. onCreate sets the layout, runs initViews to find the views and read the extras,
 * then fills in the text, and onPostCreate starts loading the image.
 */
package com.norrerio.events.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.jalvedex.components.ZoomImageView;
import com.jalvedex.font.FontUtil;
import com.fedorvlasov.lazylist.ImageLoader;
import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.base.activity.BaseActivity;

public class EventsFullView extends BaseActivity {
	private ZoomImageView eventsImage;
	private TextView titleText, descriptionText, dateTextView;
	private String title = "", date = "", description = "", imageUrl = "";
	private ImageLoader imageLoader;

	@Override
	protected void initViews() {
		titleText = (TextView) findViewById(R.id.news_events_title);
		descriptionText = (TextView) findViewById(R.id.news_events_desc);
		dateTextView = (TextView) findViewById(R.id.news_events_date);
		eventsImage = (ZoomImageView) findViewById(R.id.news_events_image);
		imageLoader = new ImageLoader(getBaseContext());
		// These keys must match the ones EventsFragment puts into the intent; the empty-string
		// defaults above are replaced by whatever the extras hold.
		title = getIntent().getExtras().getString("events_title");
		date = getIntent().getExtras().getString("events_date");
		description = getIntent().getExtras().getString("events_description");
		imageUrl = getIntent().getExtras().getString("events_url");
		setTitle(getString(R.string.events_pagename), true, false, 1);
		FontUtil.setRobotoBoldFont(titleText);
		FontUtil.setRobotoRegularFont(descriptionText);
		FontUtil.setRobotoLightFont(dateTextView);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_events_fullview);
		// Has to follow setContentView so findViewById can locate the views, and precede the
		// setText calls, which use the fields it assigns.
		initViews();
		TrackerDetails.tracKPage(this);
		titleText.setText(title);
		descriptionText.setText(description);
		dateTextView.setText(date);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		imageLoader.setRequiredSize(200);
		// The required size is set on the loader before displayImage so it applies to this image.
		imageLoader.displayImage(imageUrl, eventsImage);
	}
}
