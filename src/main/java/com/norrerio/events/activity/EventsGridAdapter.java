/*
 * Binds a list of events to grid cells, each showing an event's title, description, date and
 * image. A cell is inflated only when there is no recycled view to reuse, and its child views are
 * looked up once and kept in a holder stored in the view's tag. Positions map straight to list
 * indexes, and the list is read on every call, so changes to it show after the owner notifies the
 * adapter.
 */
package com.norrerio.events.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvedex.font.FontUtil;
import com.fedorvlasov.lazylist.ImageLoader;
import com.evbetia.service.events.request.Events;
import com.norrerio.R;

import java.util.List;

public class EventsGridAdapter extends BaseAdapter {
	private List<Events> events;
	private ImageLoader imageLoader;
	private Activity activity;

	public EventsGridAdapter(Activity activity, List<Events> events) {
		this.events = events;
		this.activity = activity;
		// One loader is shared by every cell this adapter binds.
		imageLoader = new ImageLoader(activity);
	}

	public int getCount() {
		return events.size();
	}

	public Events getItem(int position) {
		return events.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the row id, so ids are not stable across changes to the list.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup viewGroup) {
		EventsHolderView holder = null;
		// A recycled view already carries its holder in its tag, so only new views pay for
		// inflation and lookups.
		if (convertView == null) {
			convertView = View.inflate(activity,
					R.layout.news_grid_child_layout, null);
			holder = new EventsHolderView(convertView);
			convertView.setTag(holder);
		} else {
			holder = (EventsHolderView) convertView.getTag();
		}
		Events curEvents = getItem(position);
		holder.updateEventsText(curEvents.getEventsTitle(),
				curEvents.getEventsDescription(), curEvents.getDate());
		holder.loadImageUrls(imageLoader, curEvents.getImageUrl());
		return convertView;
	}

	class EventsHolderView {
		private ImageView imageView;
		private TextView eventsTitle, eventsDescription, readMore;

		public EventsHolderView(View convertView) {
			eventsTitle = (TextView) convertView.findViewById(R.id.news_title);
			eventsDescription = (TextView) convertView
					.findViewById(R.id.news_description);
			imageView = (ImageView) convertView.findViewById(R.id.news_image);
			readMore = (TextView) convertView.findViewById(R.id.read_more_btn);
		}

		public void loadImageUrls(ImageLoader imageLoader, String url) {
			imageLoader.displayImage(url, imageView);
		}

		public void updateEventsText(String title, String desscription,
				String date) {
			eventsTitle.setText(title);
			eventsDescription.setText(desscription);
			// The date is written into the read_more_btn view; fonts are reapplied on every bind.
			readMore.setText(date);
			FontUtil.setRobotoBoldFont(eventsTitle);
			FontUtil.setRobotoLightFont(eventsDescription);
			FontUtil.setRobotoLightFont(readMore);
		}
	}
}
