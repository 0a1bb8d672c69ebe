/*
 * Shows virtual tour entries as grid cells, each with a title and a thumbnail loaded from its URL.
 * One image loader, created with the adapter, serves every cell. getView reuses recycled cells
 * through their holders and binds the entry's thumbnail URL and title.
 */
package com.norrerio.reside.propertyshowcase.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvedex.font.FontUtil;
import com.fedorvlasov.lazylist.ImageLoader;
import com.evbetia.propertyshowcase.district.request.DistrictVirtualTour;
import com.norrerio.R;

import java.util.List;

public class VirtualTourAdapter extends BaseAdapter {

	private List<DistrictVirtualTour> galleries;
	private Context context;
	/**
	 * A single loader instance is shared by all cells. It lives as long as the adapter.
	 */
	private ImageLoader imageLoader;

	public VirtualTourAdapter(Context context, List<DistrictVirtualTour> galleriesList) {

		this.context = context;
		this.galleries = galleriesList;
		imageLoader = new ImageLoader(context);
	}

	@Override
	public int getCount() {
		return galleries.size();
	}

	@Override
	public DistrictVirtualTour getItem(int position) {
		return galleries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageViewHolder imageViewHolder;
		if(convertView==null) {
			// Inflating with a null parent means the layout's root layout parameters are not
			// applied against the grid.
			convertView = View.inflate(context, R.layout.virtualtour_child_layout, null);
			imageViewHolder = new ImageViewHolder(convertView);
			convertView.setTag(imageViewHolder);
		} else {
			imageViewHolder = (ImageViewHolder) convertView.getTag();
		}

		DistrictVirtualTour gallary = getItem(position);
		// The thumbnail URL comes first and the title second, matching updateGridCell's parameter
		// order.
		imageViewHolder.updateGridCell(gallary.getVtthumb(), gallary.getTitle());
		return convertView;
	}

	class ImageViewHolder {

		private TextView virtualTitle;
		private ImageView virtualImageview;

		public ImageViewHolder(View convertView) {

			virtualImageview = (ImageView) convertView.findViewById(R.id.virtual_tour_child_imageview);
			virtualTitle = (TextView) convertView.findViewById(R.id.virtual_tour_child_title);
		}

		/**
		 * The required size is set on the shared loader on every call, so every cell loads at 200.
		 */
		public void updateGridCell(String thumbnailUrl, String title) {

			virtualTitle.setText(title);
			FontUtil.setRobotoBoldFont(virtualTitle);
			imageLoader.setRequiredSize(200);
			imageLoader.displayImage(thumbnailUrl, virtualImageview);
		}
	}

}
