package com.norrerio.reside.propertyshowcase.adapter;

import android.content.Context;

import com.evbetia.propertyshowcase.district.request.DistrictGallery;
import com.norrerio.gallery.grid.activity.ImageGalleryAdapter;

import java.util.List;

/**
 * Grid of district pictures, with the same cells as the gallery grid: only the list it reads
 * the image URLs from differs.
 */
public class GalleryGridAdapter extends ImageGalleryAdapter {

	private List<DistrictGallery> galleries;

	public GalleryGridAdapter(Context c, List<DistrictGallery> galleriesList) {
		super(c, null);
		galleries = galleriesList;
	}

	@Override
	public int getCount() {
		return galleries.size();
	}

	@Override
	public String getItem(int position) {
		return galleries.get(position).getUrl();
	}
}
