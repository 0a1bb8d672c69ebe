/*
 * Shows the stored notifications for the current user in a list. onCreate picks the guest or
 * customer list according to Authentication, loads it into notificationList and records its size
 * as the old count, marking every entry as seen. onPostCreate, which runs after onCreate, wraps
 * that list in a NotificationSampleAdapter and shows either the empty message or the Edit button.
 * It also wires the Edit button to switch the adapter's edit mode. The options menu opens
 * SettingsActivity.
 */
package com.norrerio.sample.notification.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvedex.preference.SharedPreferenceManager;
import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.auth.business.Authentication;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.menu.activity.SettingsActivity;
import com.norrerio.notification.activity.NotificationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @intent display the list of notification in the activity
 */
public class NotificationSampleActivity extends BaseActivity {

	private ListView notificationListView;
	private LinearLayout pageLayout;
	private TextView editTextView, emptyText, descriptiontext;
	private List<NotificationModel> notificationList;
	Authentication authentication;
	private ImageView shareButton, cancelButton;
	private RelativeLayout popupLayout;
	private SharedPreferenceManager sharedPreferenceManager;
	/**
	 * Static field shared by every instance of this activity; each onPostCreate replaces it with
	 * an adapter bound to the current views.
	 */
	private static NotificationSampleAdapter adapter;

	/**
	 * @intent init views
	 */

	@Override
	protected void initViews() {
		authentication = Authentication.getInstance();
		notificationListView = (ListView) findViewById(R.id.notification_sample_listview);
		editTextView = (TextView) findViewById(R.id.notification_edit);
		popupLayout = (RelativeLayout) findViewById(R.id.notification_fullview_popup);
		pageLayout = (LinearLayout) findViewById(R.id.notify_page_layout);
		emptyText = (TextView) findViewById(R.id.notification_empty);
		descriptiontext = (TextView) findViewById(R.id.notification_fullview_description);
		shareButton = (ImageView) findViewById(R.id.notification_fullview_share);
		cancelButton = (ImageView) findViewById(R.id.notification_fullview_cancel);

	}

	/**
	 * @intent create view of the activity
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notification_activity);
		// The views must be looked up here, before onPostCreate passes them to the adapter.
		initViews();
		
		// The unread counts of both user types live in the "guest_notification2" preferences, where
		// the push services write them and home reads them.
		sharedPreferenceManager = new SharedPreferenceManager("guest_notification2", NotificationSampleActivity.this);
		
		/** page tracking */
		TrackerDetails.tracKPage(this);

		setTitle(getString(R.string.notification_pagetitle), true, false,
				1);

		/** implementing list of view */
		notificationList = new ArrayList<NotificationModel>();
		if (authentication.isGuestUser()){
			// The stored list is deserialized twice, once for the null check and once to copy it;
			// a null result leaves an empty list.
			if(NotificationModel.deserializeQuotes("guest_notification2")!=null){
				notificationList.addAll(NotificationModel.deserializeQuotes("guest_notification2"));
			}else{
				notificationList =new ArrayList<NotificationModel>();
			}
			// Setting the old count to the full size records every loaded guest notification as
			// seen; the customer branch does the same under its own key.
			sharedPreferenceManager.setPreferenceInt("notify_guest_old_count1", notificationList.size());
		}
		else{
			if(NotificationModel.deserializeQuotes("customer_notification2")!=null){
				notificationList.addAll(NotificationModel.deserializeQuotes("customer_notification2"));
			}else{
				notificationList =new ArrayList<NotificationModel>();
			}
			sharedPreferenceManager.setPreferenceInt("notify_customer_old_count1", notificationList.size());
		}
	}

	/**
	 * @intent setting data for the list view
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// The adapter receives this same list instance, so its removals also shrink
		// notificationList.
		adapter = new NotificationSampleAdapter(this, notificationList, pageLayout, popupLayout,
				shareButton, cancelButton, descriptiontext,emptyText,editTextView);
		notificationListView.setAdapter(adapter);
		// With no entries the Edit button is hidden, so edit mode cannot be entered on an empty
		// list.
		if(notificationList.isEmpty()) {
			emptyText.setVisibility(View.VISIBLE);
			editTextView.setVisibility(View.GONE);
		}else{
			emptyText.setVisibility(View.GONE);
			editTextView.setVisibility(View.VISIBLE);
		}
		editTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The label tracks the mode, reading Cancel while the delete icons show and Edit
				// otherwise; notifyDataSetChanged makes getView show or hide each row's delete
				// icon.
				if (adapter.isEditClicked())// if edit button clicked already
				{
					editTextView.setText("Edit");
					adapter.setEditClicked(false);
				} else {
					adapter.setEditClicked(true);
					editTextView.setText("Cancel");
				}
				adapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * @intent inflating menu resource file from XML.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * @intentAction complete when selected this item
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.settings_action) {
			// setting activity calling
			Intent intent = new Intent(getBaseContext(), SettingsActivity.class);
			startActivity(intent);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
