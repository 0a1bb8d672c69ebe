package com.norrerio.gallery.grid.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fedorvlasov.lazylist.ImageLoader;
import com.evbetia.service.gallery.request.Gallery;
import com.norrerio.R;

import java.util.List;

/**
 * Adapter over gallery images; getItem returns an image URL, not the Gallery object.
 */
public class GallerySampleAdapter extends BaseAdapter {

	/** The context. */
	private Context context;
	/** The list. */
	private List<Gallery> galleries;
	
	private ImageLoader  imageLoader;

	/**
	 * Instantiates a new gallery sample adapter.
	 *
	 * @param context the context
	 * @param galleriesList the galleries
	 */
	public GallerySampleAdapter(Context context, List<Gallery> galleriesList) {
		super();
		this.context = context;
		this.galleries = galleriesList;
		// One ImageLoader per adapter, shared by every holder through updateGridCell.
		imageLoader =new ImageLoader(context);
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return galleries.size();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public String getItem(int position) {
		return galleries.get(position).getImageUrl();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change if the list changes.
		return position;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return convertView;
	}
	
	/**
	 * The Class ImageViewHolder.
	 */
	class ImageViewHolder{
		
		/** The gallery image view. */
		private ImageView galleryImageView;
		
		/**
		 * Instantiates a new image view holder.
		 *
		 * @param convertView the convert view
		 */
		public ImageViewHolder(View convertView) {
			// The row layout must contain an ImageView with id images_child.
			galleryImageView = (ImageView) convertView.findViewById(R.id.images_child);
		}
		
		/**
		 * Update grid cell.
		 *
		 * @param imgUrl the img url
		 */
		public void updateGridCell(String imgUrl) {
			// Fetching and showing the image are left to the shared ImageLoader.
			imageLoader.displayImage(imgUrl, galleryImageView);
			
		}
		
	}

}
