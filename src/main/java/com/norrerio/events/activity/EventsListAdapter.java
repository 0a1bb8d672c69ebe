/*
 * Binds a list of events to list rows showing title, description, date and image, plus a calendar
 * icon that asks for confirmation and then hands the event's date, title and description to a
 * calendar intent. Rows are recycled through a holder kept in each view's tag. EventsFragment
 * passes its own events list, so getCount grows as pages are appended and serves as the start
 * index of the next page request.
 */
package com.norrerio.events.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvedex.alert.Alert;
import com.jalvedex.font.FontUtil;
import com.jalvedex.intentshare.IntentSharing;
import com.fedorvlasov.lazylist.ImageLoader;
import com.evbetia.service.events.request.Events;
import com.norrerio.R;

import java.util.List;

public class EventsListAdapter extends BaseAdapter {
	private List<Events> events;
	private ImageLoader imageLoader;
	private Activity activity;

	public EventsListAdapter(Activity activity, List<Events> events) {
		this.events = events;
		this.activity = activity;
		// One loader is shared by every row this adapter binds.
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
					R.layout.events_child_layout, null);
			holder = new EventsHolderView(convertView);
			convertView.setTag(holder);
		} else {
			holder = (EventsHolderView) convertView.getTag();
		}
		Events curEvents = getItem(position);
		holder.updateEventsText(curEvents.getEventsTitle(),
				curEvents.getEventsDescription(), curEvents.getDate());
		holder.loadImageUrls(imageLoader, curEvents.getImageUrl());
		// Runs on every bind, so a recycled row's calendar listener is replaced and always refers
		// to the event now shown in that row.
		holder.calendarClick(curEvents.getDate(),curEvents.getEventsTitle(), curEvents.getEventsDescription());
		return convertView;
	}

	class EventsHolderView {
		private ImageView imageView,calendar;
		private TextView eventsTitle, eventsDescription, readMore;

		public EventsHolderView(View convertView) {
			eventsTitle = (TextView) convertView.findViewById(R.id.news_title);
			eventsDescription = (TextView) convertView
					.findViewById(R.id.news_description);
			imageView = (ImageView) convertView.findViewById(R.id.news_image);
			readMore = (TextView) convertView.findViewById(R.id.read_more_btn);
			calendar  = (ImageView) convertView.findViewById(R.id.events_calendar);
		}
		/**
		 * The parameters are final so the click listeners can capture this row's values at bind
		 * time.
		 */
		private void calendarClick(final String date, final String title, final String description){
			calendar.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Only the Yes choice opens the calendar; the No listener does nothing.
					Alert.showAlert(activity, "Calendar", "Do you want to add this event to calendar", "Yes", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							IntentSharing.openCalendarIntent(activity, date, title, description);
						}
					}, "No", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
						}
					}, false);
				}
			});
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
