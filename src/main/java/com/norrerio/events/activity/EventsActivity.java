/*
 * Hosts the events list in one frame: onCreate sets the layout, then initViews, run from
 * BaseFragmentActivity's onPostCreate, places a new EventsFragment there.
 */
package com.norrerio.events.activity;

import android.os.Bundle;

import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.base.activity.BaseFragmentActivity;

/**
 * Activity hosting the Events Fragment
 */
public class EventsActivity extends BaseFragmentActivity {

    @Override
    protected void initViews() {
        // Each creation of the activity places a fresh fragment in the frame.
        replaceFragment(R.id.frame_layout, new EventsFragment());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_layout);
        TrackerDetails.tracKPage(this);
    }
}
