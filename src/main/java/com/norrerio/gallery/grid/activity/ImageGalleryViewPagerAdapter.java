/*
 * Pages over a Gallery list, creating one new ImageGalleryZoomImageFragment per page. Each
 * fragment's arguments carry that page's image URL and the whole list, so any page can open the
 * full grid.
 */
package com.norrerio.gallery.grid.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.evbetia.service.gallery.request.Gallery;

import java.io.Serializable;
import java.util.List;

public class ImageGalleryViewPagerAdapter extends FragmentStatePagerAdapter {
	List<Gallery> galleries;
	public ImageGalleryViewPagerAdapter(FragmentManager fm,List<Gallery> galleriesList) {
		super(fm);
		galleries = galleriesList;
	}

	@Override
	public int getCount() {
		return galleries.size();
	}

	@Override
	public Fragment getItem( int index) {
		final ImageGalleryZoomImageFragment fragment = new ImageGalleryZoomImageFragment();
		Bundle bundle = new Bundle();
		bundle.putString("gallery_img_url", galleries.get(index).getImageUrl());
		// The cast only works when the list object passed in is a Serializable implementation at
		// runtime; otherwise it throws ClassCastException.
		bundle.putSerializable("gallery_img_serializable", (Serializable) galleries );
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position ) {
		// Only delegates to the superclass, which reuses saved fragment state or calls getItem.
		return super.instantiateItem( container , position );
	}
	

}
