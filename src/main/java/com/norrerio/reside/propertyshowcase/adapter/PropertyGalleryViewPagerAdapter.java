package com.norrerio.reside.propertyshowcase.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.evbetia.propertyshowcase.district.request.DistrictGallery;
import com.norrerio.reside.propertyshowcase.fragment.EvbetiaGalleryZoomFragment;

import java.util.List;

/**
 * Pages one zoom fragment per gallery entry. The state adapter rebuilds destroyed pages from their
 * arguments.
 */
public class PropertyGalleryViewPagerAdapter extends FragmentStatePagerAdapter {

	private List<DistrictGallery> url;

	public PropertyGalleryViewPagerAdapter(FragmentManager fm, List<DistrictGallery> currentUrl) {
		super(fm);
		this.url = currentUrl;
	}

	@Override
	public int getCount() {
		return url.size();
	}

	@Override
	public Fragment getItem(int index) {

		EvbetiaGalleryZoomFragment frag = new EvbetiaGalleryZoomFragment();
		Bundle b1 = new Bundle();
		// The zoom fragment must read the image URL under this same key.
		b1.putString("property_image_url", url.get(index).getUrl());
		frag.setArguments(b1);
		return frag;
	}

}
