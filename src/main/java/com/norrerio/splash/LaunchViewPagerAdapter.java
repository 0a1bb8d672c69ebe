/*
 * Feeds the intro pager from two parallel arrays, pairing each title in text with the drawable at
 * the same index in image. getCount uses the length of text, which is four here, so image needs at
 * least as many entries.
 */
package com.norrerio.splash;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norrerio.R;

/**
 * @purpose This will implement the sliding fragment for the Sliding images
 */
public class LaunchViewPagerAdapter extends FragmentStatePagerAdapter {
    private int[] image = new int[]{
            R.drawable.launch_slide_icon1,
            R.drawable.launch_slide_icon2,
            R.drawable.launch_slide_icon4,
            R.drawable.launch_slide_icon5
    };
    private String[] text = new String[]{
            "Bill Payment",
            "Property Showcase",
            "News and Events",
            "Gallery"
    };

    public LaunchViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return text.length;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call, and FragmentStatePagerAdapter decides when to
        // request one. Example: position 1 gives "Property Showcase" with launch_slide_icon2.
        LaunchSliderFragment fragment = new LaunchSliderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("launch_slide_text", text[position]);
        bundle.putInt("launch_slide_res", image[position]);
        fragment.setArguments(bundle);

        return fragment;
    }

}
