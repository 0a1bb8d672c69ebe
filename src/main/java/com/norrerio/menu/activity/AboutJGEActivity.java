/*
 * Shows an about screen with the app version and three optional actions: writing an email, opening
 * the website screen and sharing a store link. onCreate sets the layout, then calls initViews,
 * page tracking, fontAssign and the click listener setup, in that order. The views must be looked
 * up before fonts or listeners touch them, or those fields are still null.
 */
package com.norrerio.menu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalvedex.font.FontUtil;
import com.jalvedex.intentshare.IntentSharing;
import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.webviews.activity.EvbetiaWebsiteActivity;

/*
 *  About JGE is an activity with per page following three links:
 * 1. Website
 * 2. Email
 * 3. Share link
 * It's not mandatory to follow any of this.
 */

public class AboutJGEActivity extends BaseActivity{


	private TextView versionText;//Version app
	private TextView emailTextView;
	private TextView websiteTextView;
	private TextView moreText;
	private TextView copyrightText;
	private Button shareButton;

	/**
	 * Gives all six views the Roboto regular font, so it only works after initViews has filled the
	 * fields.
	 */
	private void fontAssign()
	{
		FontUtil.setRobotoRegularFont(emailTextView);
		FontUtil.setRobotoRegularFont(websiteTextView);
		FontUtil.setRobotoRegularFont(versionText);
		FontUtil.setRobotoRegularFont(moreText);
		FontUtil.setRobotoRegularFont(copyrightText);
		FontUtil.setRobotoRegularFont(shareButton);
	}

	@Override
	protected void initViews() {
		emailTextView	 =(TextView)findViewById(R.id.about_jge_email);
		websiteTextView	 =(TextView)findViewById(R.id.about_jge_website);
		moreText	 =(TextView)findViewById(R.id.about_jge_more);
		copyrightText	 =(TextView)findViewById(R.id.about_jge_copyright);

		shareButton	 =(Button)findViewById(R.id.about_jge_share_btn);
		versionText	 =(TextView)findViewById(R.id.about_jge_version);
		versionText.setText("version "+getString(R.string.app_version));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_jge_activity);
		setTitle(getString(R.string.about_jge_pagetitle),true,false,1);
		// Must come before fontAssign and the listener setup below, which use the fields filled
		// here.
		initViews();
		TrackerDetails.tracKPage(AboutJGEActivity.this);

		fontAssign();

		emailTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.setType("text/plain");
				// EXTRA_EMAIL takes an array of recipient addresses, here just the one from
				// resources.
				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {getString(R.string.jgeapp_jge_email)});
				// Subject and body start empty so the user writes them in the chosen mail app.
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
				emailIntent.putExtra(Intent.EXTRA_TEXT, "");
				AboutJGEActivity.this.startActivity(Intent.createChooser(emailIntent, ""));
			}
		});

		websiteTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(AboutJGEActivity.this,EvbetiaWebsiteActivity.class);
				startActivity(intent);
				// Finishing removes this screen from the back stack, so Back from the website
				// screen does not return here.
				finish();
			}
		});

		shareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentSharing.openAppIntent(AboutJGEActivity.this,"","Check out JGE Mobile Application","https://play.google.com/store/apps/details?id=com.norrerio&hl=en");
			}
		});
	}


}
