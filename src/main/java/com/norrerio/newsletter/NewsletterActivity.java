/*
 * Hosts the newsletter list screen: onCreate sets a frame layout and records a page view, and
 * initViews places a new NewsletterFragment into that frame.
 */
package com.norrerio.newsletter;

import android.os.Bundle;

import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.base.activity.BaseFragmentActivity;

/**
 * Activity hosting the Newsletter Fragment
 */
public class NewsletterActivity extends BaseFragmentActivity  {

    @Override
    protected void initViews() {

        replaceFragment(R.id.frame_layout, new NewsletterFragment());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_layout);
        TrackerDetails.tracKPage(this);

    }
}
