/*
 * Binds news items to list rows showing title, description, date and image, mirroring the grid
 * adapter but inflating a row layout. It reads from the list it was given by reference, so the
 * owner's appends become visible after notifyDataSetChanged. Rows recycled by the ListView keep
 * their holder in the view tag, so findViewById runs only for newly inflated rows.
 */
package com.norrerio.news.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvedex.font.FontUtil;
import com.fedorvlasov.lazylist.ImageLoader;
import com.evbetia.service.news.response.News;
import com.norrerio.R;

import java.util.List;

public class NewsListAdapter extends BaseAdapter {

	private List<News> news;
	private Activity activity;
	private ImageLoader imageLoader;

	public NewsListAdapter(Activity activity, List<News> news) {
		this.news = news;
		this.activity = activity;
		// Each adapter builds its own image loader from the activity.
		imageLoader = new ImageLoader(activity);
	}

	

	@Override
	public int getCount() {
		return news.size();
	}

	@Override
	public News getItem(int position) {
		return news.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Item ids are just positions; no id is taken from the News object.
		return position;
	}

	/**
	 * Holds a row's child views so binding can skip repeated lookups.
	 */
	class NewsViewHolder {

		private TextView newsTitle;
		private ImageView imageView;
		private TextView newsDescription,readMore;

		public NewsViewHolder(View convertView) {
			newsTitle = (TextView) convertView.findViewById(R.id.news_title);
			imageView = (ImageView) convertView.findViewById(R.id.news_image);
			readMore = (TextView) convertView.findViewById(R.id.read_more_btn);
			newsDescription = (TextView) convertView
					.findViewById(R.id.news_description);
		}

		public void loadImageUrls(ImageLoader imageLoader, String url) {
			imageLoader.displayImage(url, imageView);
		}

		public void updateNewsText(String curNewsTitle,
				String curNewsDescription,String date) {
			this.newsTitle.setText(curNewsTitle);
			this.newsDescription.setText(curNewsDescription);
			this.readMore.setText(date);
			FontUtil.setRobotoBoldFont(newsTitle);
			FontUtil.setRobotoLightFont(newsDescription);
			FontUtil.setRobotoLightFont(readMore);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup root) {
		NewsViewHolder newsViewHolder = null;

		if (convertView == null) {

			// Inflated with a null parent, so the row is created without the list as its layout
			// parent.
			convertView = View.inflate(activity, R.layout.news_child_layout, null);
			newsViewHolder = new NewsViewHolder(convertView);
			convertView.setTag(newsViewHolder);

		} else {
			newsViewHolder = (NewsViewHolder) convertView.getTag();
		}

		News curNews = getItem(position);

		newsViewHolder.updateNewsText(curNews.getNewsTitle(),
				curNews.getNewsDescription(),curNews.getDate());
		// Runs on every bind, recycled rows included, so the row's image view is pointed at the
		// current item's URL.
		newsViewHolder.loadImageUrls(imageLoader, curNews.getImageUrl());
		return convertView;

	}

}
