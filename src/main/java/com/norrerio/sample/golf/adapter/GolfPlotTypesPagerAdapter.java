/*
 * Supplies one GolfPlotTypesFragment for each Gallery in the given list. Each fragment receives
 * that gallery's folder URL, folder name and its pager position through an arguments Bundle keyed
 * by GolfGalleryConstants. The page count follows the list size, and the constructor keeps the
 * list by reference.
 */
package com.norrerio.sample.golf.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evbetia.service.gallery.request.Gallery;
import com.norrerio.sample.golf.constants.GolfGalleryConstants;
import com.norrerio.sample.golf.fragment.GolfPlotTypesFragment;

import java.util.List;

public class GolfPlotTypesPagerAdapter extends FragmentPagerAdapter {
    List<Gallery> golfPlotTypes;

    public GolfPlotTypesPagerAdapter(FragmentManager fm, List<Gallery> golfPlotTypesList) {
        super(fm);
        golfPlotTypes = golfPlotTypesList;
    }

    @Override
    public int getCount() {
        return golfPlotTypes.size();
    }

    @Override
    public Fragment getItem(int position) {

        // A new fragment is built on each call; FragmentPagerAdapter calls getItem only when no
        // fragment is already attached for that position.
        GolfPlotTypesFragment golfPlotTypesFragment = new GolfPlotTypesFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(GolfGalleryConstants.GOLF_PLOT_TYPE_IMAGE, golfPlotTypes.get(position).getFolderUrl());
        bundle.putString(GolfGalleryConstants.GOLF_Gallery_TITLE, golfPlotTypes.get(position).getFolderName());
        bundle.putInt(GolfGalleryConstants.GOLF_PLOT_POSITION, position);

        golfPlotTypesFragment.setArguments(bundle);
        return golfPlotTypesFragment;
    }
}
