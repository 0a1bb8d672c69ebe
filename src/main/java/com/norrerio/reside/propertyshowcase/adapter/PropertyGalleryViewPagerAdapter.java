/*
 * Supplies one zoomable gallery page per entry in a gallery list to a ViewPager. Each page is a
 * new fragment whose arguments carry only that entry's image URL. The page count follows the list
 * size.
 */
package com.norrerio.reside.propertyshowcase.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.evbetia.propertyshowcase.district.request.DistrictGallery;
import com.norrerio.reside.propertyshowcase.fragment.EvbetiaGalleryZoomFragment;

import java.util.List;

public class PropertyGalleryViewPagerAdapter extends FragmentStatePagerAdapter {

	private List<DistrictGallery> galleries;

	public PropertyGalleryViewPagerAdapter(FragmentManager fm, List<DistrictGallery> galleriesList) {
		super(fm);
		this.galleries = galleriesList;
	}

	@Override
	public int getCount() {
		return galleries.size();
	}

	@Override
	public Fragment getItem(int index) {

		// A new fragment is built on each call. This state pager adapter may drop pages and ask
		// for them again, so the URL travels in the arguments rather than in a field.
		EvbetiaGalleryZoomFragment frag = new EvbetiaGalleryZoomFragment();
		Bundle bundle = new Bundle();
		// The receiving fragment must read the same key, "property_image_url".
		bundle.putString("property_image_url", galleries.get(index).getUrl());
		frag.setArguments(bundle);
		return frag;
	}

}
