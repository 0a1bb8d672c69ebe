package com.norrerio.sample.golf.adapter;

import android.content.Context;

import com.evbetia.service.gallery.request.Gallery;
import com.norrerio.gallery.grid.activity.ImageGalleryAdapter;

import java.util.List;

/**
 * The picture grid of a golf course. Golf pictures carry their address under "image_url"
 * (getGolfUrl), so only the URL each cell shows differs from the picture gallery's grid.
 */
public class GolfGalleryGridAdapter extends ImageGalleryAdapter {

	private List<Gallery> galleries;

	public GolfGalleryGridAdapter(Context context, List<Gallery> galleriesList) {
		super(context, galleriesList);
		galleries = galleriesList;
	}

	@Override
	public String getItem(int position) {
		return galleries.get(position).getGolfUrl();
	}
}
