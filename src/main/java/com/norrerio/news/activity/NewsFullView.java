/*
 * Shows one news item in full: the title, description, date and image URL arrive as intent extras
 * and are bound to text views styled with Roboto fonts, while the image loads into a zoomable
 * view. initViews must run after setContentView so the view lookups find the inflated layout.
 */
package com.norrerio.news.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.jalvedex.components.ZoomImageView;
import com.jalvedex.font.FontUtil;
import com.fedorvlasov.lazylist.ImageLoader;
import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.base.activity.BaseActivity;

public class NewsFullView extends BaseActivity{
	private ImageLoader imageLoader;
	private ZoomImageView newsImage;
	private String title = "", description = "", date = "",imageUrl="";
	private TextView titleText, descriptionText, dateTextView;

	@Override
	protected void initViews() {
		titleText = (TextView) findViewById(R.id.news_events_title);
		descriptionText = (TextView) findViewById(R.id.news_events_desc);
		dateTextView = (TextView) findViewById(R.id.news_events_date);
		newsImage = (ZoomImageView) findViewById(R.id.news_events_image);
	    
		// The four extra keys must match those put by the news list click handler; getString
		// returns null for an absent key, which the text views then show as empty.
		title = getIntent().getExtras().getString("news_title");
		description = getIntent().getExtras().getString("news_description");
		date = getIntent().getExtras().getString("news_date");
		imageUrl = getIntent().getExtras().getString("news_url");
		FontUtil.setRobotoBoldFont(titleText);
		FontUtil.setRobotoRegularFont(descriptionText);
		FontUtil.setRobotoLightFont(dateTextView);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_events_fullview);
		initViews();
		TrackerDetails.tracKPage(this);
		setTitle(getString(R.string.news_pagetitle), true, false,1);
		imageLoader = new ImageLoader(getBaseContext());
		titleText.setText(title);
		descriptionText.setText(description);
		dateTextView.setText(date);
		// Sets the size value 200 on the loader before the image request is issued, so it applies
		// to this display call.
		imageLoader.setRequiredSize(200);
		imageLoader.displayImage(imageUrl, newsImage);
	}
}
