package com.norrerio.showvacancies;

import android.os.Bundle;

import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.base.activity.BaseFragmentActivity;

/**
 * Activity hosting the ShowVacancies Fragment
 */
public class ShowVacanciesActivity extends BaseFragmentActivity {

    @Override
    protected void initViews() {

        // The fragment is placed into R.id.frame_layout of the frame_layout content view.
        replaceFragment(R.id.frame_layout, new ShowVacanciesFragment());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_layout);
        TrackerDetails.tracKPage(this);

    }
}
