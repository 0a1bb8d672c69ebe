/*
 * Binds notification entries to list rows that show a name, a date and a delete icon, and drives a
 * popup that shows one entry's description with share and cancel buttons. The isEditClicked flag,
 * toggled by the activity, decides in getView whether each row's delete icon is visible. Row
 * clicks and deletes are handled by listener objects that capture the row position at bind time. A
 * delete removes the entry from storage and from the shared list, leaves edit mode and rewrites
 * the stored counts. It then calls notifyDataSetChanged so every row is rebound and the captured
 * positions match the shorter list.
 */
package com.norrerio.sample.notification.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvedex.bitmaploader.BitmapLoad;
import com.jalvedex.preference.SharedPreferenceManager;
import com.norrerio.R;
import com.norrerio.auth.business.Authentication;
import com.norrerio.notification.activity.NotificationModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * @intent adapter file for the notification list
 */
public class NotificationSampleAdapter extends BaseAdapter {
	private Context context;
	private boolean isEditClicked;
	private Authentication authentication;
	private SharedPreferenceManager sharedPreferenceManager;
	private LinearLayout pageLayout;
	private List<NotificationModel> notificationList;
	private RelativeLayout popupLayout;
	private ImageView shareImage;
	private ImageView cancelImage;
	private TextView descriptiontext, emptyText, editTextView;

	private Bitmap bitmap;

	public NotificationSampleAdapter(Context context,
			List<NotificationModel> notificationList,
			LinearLayout pageLayout, RelativeLayout popupLayout,
			ImageView shareImage, ImageView cancelImage,
			TextView descriptiontext, TextView emptyText,
			TextView editTextView) {
		this.context = context;
		this.notificationList = notificationList;
		// Decoded once and shared by every row's delete icon; 40 by 40 is the requested sampling
		// size.
		bitmap = BitmapLoad.decodeSampledBitmapFromResource(
				context.getResources(),
				android.R.drawable.ic_delete, 40, 40);
		authentication = Authentication.getInstance();
		
		// Uses the same preference file as the activity, where both user types' counts live, so the
		// counts written here are the ones home reads.
		sharedPreferenceManager= new SharedPreferenceManager("guest_notification2", context);
		this.pageLayout = pageLayout;
		this.popupLayout = popupLayout;
		this.shareImage = shareImage;
		this.cancelImage = cancelImage;
		this.descriptiontext = descriptiontext;
		this.emptyText = emptyText;
		this.editTextView = editTextView;
	}

	@Override
	public int getCount() {
		return notificationList.size();
	}

	@Override
	public NotificationModel getItem(int pos) {
		return notificationList.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FavouriteHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.notification_child_layout, null);
			holder = new FavouriteHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (FavouriteHolder) convertView.getTag();
		}
		// New listeners are set on each bind because a recycled row may now show a different
		// position.
		holder.title.setOnClickListener(new NotificationItemClick(position));
		holder.date.setOnClickListener(new NotificationItemClick(position));
		// Outside edit mode the icon is GONE, so its earlier listener cannot receive clicks.
		if (isEditClicked) {
			holder.deleteImage.setVisibility(View.VISIBLE);
			holder.deleteImage.setOnClickListener(new RemoveItem(position));
		} else {
			holder.deleteImage.setVisibility(View.GONE);
		}

		holder.updateListView(getItem(position).name, getItem(position).dateMillis,bitmap);
		return convertView;
	}

	/**
	 * @intent list editing part
	 */
	public class FavouriteHolder {

		private TextView title, date;
		private ImageView deleteImage;

		public FavouriteHolder(View convertView) {
			title = (TextView) convertView
					.findViewById(R.id.notification_title);
			date = (TextView) convertView.findViewById(R.id.notification_date);
			deleteImage = (ImageView) convertView
					.findViewById(R.id.notification_remove);
		}

		private void updateListView(String notificationTitle, long notificationDate, Bitmap bitmap) {

			title.setText(notificationTitle);
			// dateMillis is read as epoch milliseconds and formatted in the device's default time
			// zone; for example, 0 in a UTC zone prints 01-01-1970.
			date.setText(new SimpleDateFormat("dd-MM-yyyy").format(new Date(notificationDate)));
			deleteImage.setImageBitmap(bitmap);
		}
	}

	public boolean isEditClicked() {
		return isEditClicked;
	}

	/**
	 * toadd goes in as the one address of the recipient array. FLAG_ACTIVITY_NEW_TASK allows c to
	 * be a non-Activity context.
	 */
	public void openAppIntent(Context c, String toadd, String subject,
			String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// EXTRA_EMAIL takes an array of addresses, so the single address is wrapped in a
		// one-element array.
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] { toadd });
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(Intent.createChooser(intent, ""));
	}

	public void setEditClicked(boolean isEditClicked) {
		this.isEditClicked = isEditClicked;
	}

	/**
	 * @intent implementing clear button in the notification page
	 */
	class RemoveItem implements View.OnClickListener {

		private int position;

		public RemoveItem(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// Storage and notificationList are removed at the same position, so they must stay
			// index-aligned; e.g. deleting row 2 of 5 leaves 4 entries in each.
			NotificationModel.removeserializeQuotes(position);
			notificationList.remove(position);
			// Edit mode ends after each delete, so another deletion needs a fresh tap on Edit.
			setEditClicked(false);
			editTextView.setText("Edit");
			if(getCount()==0){
				emptyText.setVisibility(View.VISIBLE);
				editTextView.setVisibility(View.GONE);
			}else{
				emptyText.setVisibility(View.GONE);
				editTextView.setVisibility(View.VISIBLE);
			}
			// Rebinding gives the remaining rows listeners that hold their new positions.
			notifyDataSetChanged();
			if(authentication.isGuestUser()){
				// The old and new counts are both set to the remaining size, so no entries count
				// as unread after a delete; e.g. 5 entries minus one writes 4 to both keys.
				sharedPreferenceManager.setPreferenceInt("notify_guest_old_count1", notificationList.size());
				sharedPreferenceManager.setPreferenceInt("notify_guest_new_count1", notificationList.size());
			}else{
				sharedPreferenceManager.setPreferenceInt("notify_customer_old_count1", notificationList.size());
				sharedPreferenceManager.setPreferenceInt("notify_customer_new_count1", notificationList.size());
			}
		}
	}

	/**
	 * @intent implementing description click part
	 */
	class NotificationItemClick implements View.OnClickListener {
		/**
		 * Row position captured at bind time; used for the popup description and for the shared
		 * name and text.
		 */
		int currentitem;

		public NotificationItemClick(int position) {
			currentitem = position;

		}

		@Override
		public void onClick(View v) {

			// Shows the popup and dims the page to 0.85 alpha until cancel restores it to 1.
			popupLayout.setVisibility(View.VISIBLE);
			descriptiontext.setText(getItem(currentitem).description);
			pageLayout.setAlpha((float) 0.85);

			// Share and cancel listeners are set again on each row click, so they act on the row
			// that was clicked last; the share uses the name as the subject and the description as
			// the body.
			shareImage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					openAppIntent(
							context,
							"",
							notificationList.get(currentitem).name,
							notificationList.get(currentitem).description);

				}
			});

			cancelImage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					popupLayout.setVisibility(View.GONE);
					pageLayout.setAlpha((float) 1);

				}
			});

		}

	}

}
