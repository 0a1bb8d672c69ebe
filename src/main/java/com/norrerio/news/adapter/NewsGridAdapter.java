/*
 * Binds a list of news items to grid cells, each showing title, description, date and an image
 * fetched by URL. The list is held by reference, so items appended by its owner appear once
 * notifyDataSetChanged is called. getView reuses recycled cells through a holder stored in the
 * view tag, so the child view lookups happen only when a cell is first inflated.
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

public class NewsGridAdapter extends BaseAdapter {

	/**
	 * List supplied by the caller; the count and items are read from it on every call.
	 */
	private List<News> news;
	private Activity activity;
	private ImageLoader imageLoader;

	public NewsGridAdapter(Activity activity, List<News> news) {
		this.news = news;
		this.activity = activity;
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
		// The position doubles as the id, so an item's id changes if items are inserted before it.
		return position;
	}
	/**
	 * Caches the four child views of one cell; it is created once per inflated cell and attached
	 * as that cell's tag.
	 */
	class EventsHolderView {

		private TextView eventsTitle,readMore;
		private ImageView imageView;
		private TextView eventsDescription;

		public EventsHolderView(View convertView) {
			eventsTitle = (TextView) convertView.findViewById(R.id.news_title);
			eventsDescription = (TextView) convertView
					.findViewById(R.id.news_description);
			imageView = (ImageView) convertView.findViewById(R.id.news_image);
			readMore = (TextView) convertView.findViewById(R.id.read_more_btn);
		}

		public void loadImageUrls(ImageLoader imageLoader,String url) {
			imageLoader.displayImage(url, imageView);
		}

		public void updateEventsText(String curNewsTitle,
				String curNewsDescription,String date) {
			this.eventsTitle.setText(curNewsTitle);
			this.eventsDescription.setText(curNewsDescription);
			// The date goes into the view held as readMore.
			this.readMore.setText(date);
			FontUtil.setRobotoBoldFont(eventsTitle);
			FontUtil.setRobotoLightFont(eventsDescription);
			FontUtil.setRobotoLightFont(readMore);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		EventsHolderView eventsHolderView = null;

		if (convertView == null) {

			convertView = View.inflate(activity, R.layout.news_grid_child_layout, null);
			eventsHolderView = new EventsHolderView(convertView);
			convertView.setTag(eventsHolderView);

		} else {
			// A recycled cell already carries the holder set when it was inflated.
			eventsHolderView = (EventsHolderView) convertView.getTag();
		}

		News curNews = getItem(position);

		eventsHolderView.updateEventsText(curNews.getNewsTitle(),
				curNews.getNewsDescription(),curNews.getDate());
		eventsHolderView.loadImageUrls(imageLoader, curNews.getImageUrl());
		return convertView;

	}

}
