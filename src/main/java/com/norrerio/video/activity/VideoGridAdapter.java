/*
 * Binds a list of Gallery items to grid cells, each showing a thumbnail and a title. Cells are
 * recycled, and each inflated cell keeps a holder in its tag, so findViewById runs only once per
 * cell. Thumbnails are fetched by ImageLoader rather than loaded here.
 */
package com.norrerio.video.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fedorvlasov.lazylist.ImageLoader;
import com.evbetia.service.gallery.request.Gallery;
import com.norrerio.R;

import java.util.List;

public class VideoGridAdapter extends BaseAdapter
{
	private List<Gallery> galleries;
	private ImageLoader imageLoader;
	private Context context;

	public VideoGridAdapter(Context context, List<Gallery> galleriesList)
	{
		this.context = context;
		this.galleries = galleriesList;
		imageLoader = new ImageLoader(context);
	}

	@Override
	public int getCount()
	{
		return galleries.size();
	}

	@Override
	public Gallery getItem(int position)
	{
		return galleries.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Uses the position as the item ID, so IDs are only meaningful for the current list order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		VideoViewHolder imageViewHolder;
		// A null convertView means no recycled cell is available, so a new cell and holder are
		// made. Otherwise the holder stored in the tag is reused.
		if (convertView == null)
		{
			convertView = View.inflate(context, R.layout.video_child_layout, null);
			imageViewHolder = new VideoViewHolder(convertView);
			convertView.setTag(imageViewHolder);
		}
		else
		{
			imageViewHolder = (VideoViewHolder) convertView.getTag();
		}
		Gallery gallery = getItem(position);
		imageViewHolder.updateBitmap2Image(gallery.getChildTitle(), gallery.getChildDescription(), gallery.getVideoID());
		return convertView;

	}

	class VideoViewHolder
	{
		ImageView imageView;
		TextView titleTextView;

		public VideoViewHolder(View convertView)
		{
			imageView = (ImageView) convertView.findViewById(R.id.video_image_child);
			titleTextView = (TextView) convertView.findViewById(R.id.video_image_title);
		}

		private void updateBitmap2Image(String title, String desc, String videoID)
		{
			// The thumbnail URL is built from the video ID; an ID "abc" gives ".../vi/abc/0.jpg".
			String youtubeUrl = "http://img.youtube.com/vi/" + videoID + "/0.jpg";
			imageLoader.displayImage(youtubeUrl, imageView);
			titleTextView.setText(title);
		}
	}
}
