package com.norrerio.sample.golf.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evbetia.service.gallery.request.Gallery;
import com.norrerio.reside.propertyshowcase.fragment.EvbetiaGalleryZoomFragment;

import java.util.List;

/**
 * @intent adapter to the zoom gallery
 */
public class GolfZoompagerAdapter extends FragmentPagerAdapter {

	/**
	 * The list is set in the constructor and must be non-null before getCount or getItem run.
	 */
	private List<Gallery> galleries = null;

	/**
	 * intent create a constructor for adapter
	 * 
	 * @param fm
	 * @param galleriesList
	 */
	public GolfZoompagerAdapter(FragmentManager fm, List<Gallery> galleriesList) {
		super(fm);
		galleries = galleriesList;
	}

	/**
	 * intent to get the count of the fragments in the zoom gallery
	 */
	@Override
	public int getCount() {
		return galleries.size();
	}

	/**
	 * intent to get the item in fragment
	 */
	@Override
	public Fragment getItem(int index) {

		final EvbetiaGalleryZoomFragment currentFragment = new EvbetiaGalleryZoomFragment();
		final Bundle bundle = new Bundle();
		// The zoom fragment gets only the golf URL, under this literal key. Renaming the key
		// changes what the fragment receives.
		bundle.putString("property_image_url", galleries.get(index).getGolfUrl());
		currentFragment.setArguments(bundle);
		return currentFragment;
	}

}
