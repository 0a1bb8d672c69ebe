/*
 * Hosts the news list in one frame with the action bar hidden; BaseFragmentActivity's onPostCreate
 * later runs initViews, which places a new NewsFragment there.
 */
package com.norrerio.news.activity;

import android.os.Bundle;

import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.base.activity.BaseFragmentActivity;
import com.norrerio.news.fragment.NewsFragment;

/**
 * Activity hosting the News Fragment, which draws its own title bar.
 */
public class NewsActivity extends BaseFragmentActivity {

    @Override
    protected void initViews() {
        replaceFragment(R.id.frame_layout, new NewsFragment());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_layout);
        // With no action bar there is nothing to hide, so the null check skips it.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        TrackerDetails.tracKPage(this);
    }
}
