/*
 * Hosts the e-service forms list in a single frame; BaseFragmentActivity's onPostCreate calls
 * initViews, which places a new EservicesFragment there.
 */
package com.norrerio.eservices.activity;

import android.os.Bundle;

import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.base.activity.BaseFragmentActivity;

/**
 * Activity hosting the Eservices Fragment (the list of e-service forms)
 */
public class EservicesListActivity extends BaseFragmentActivity {

    @Override
    protected void initViews() {
        replaceFragment(R.id.frame_layout, new EservicesFragment());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The frame must exist before onPostCreate runs initViews.
        setContentView(R.layout.frame_layout);
        TrackerDetails.tracKPage(this);
    }
}
