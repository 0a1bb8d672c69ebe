/*
 * Handles push registration events and incoming messages, keeps a saved history of received
 * messages for each audience on external storage, and raises a system notification. onMessage
 * reads the title, message, page and usertype extras. storeNotificationFile then loads the
 * customer list, the guest list or both through deserializeQuotes, and serializeQuotes appends the
 * new NotificationModel, rewrites the whole file and saves the new list size as an unread count.
 * Registration is also sent to a backend through a Volley POST, whose outcome sets GCMRegistrar's
 * registered-on-server flag. Each callback takes the application context as a Controller, on first
 * use, to show status text.
 */
package com.norrerio;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.framework.network.NetworkRequestQueue;
import com.jalvedex.preference.SharedPreferenceManager;
import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;
import com.norrerio.auth.business.Authentication;
import com.norrerio.notification.activity.NotificationModel;
import com.norrerio.splash.LaunchActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GCMIntentService extends GCMBaseIntentService {

	private static final String TAG = "GCMIntentService";
	/**
	 * Shared by all instances, and only onMessage assigns it, so serializeQuotes depends on
	 * onMessage having run first in this process.
	 */
	private static SharedPreferenceManager preferenceManager;

	/**
	 * Holds the whole history of customer pushes and is rewritten on each new message; guest_file
	 * below holds the guest history the same way.
	 */
	private static File customer_file = new File(
			Environment.getExternalStorageDirectory() + File.separator
					+ "customer_notification2");
	private static File guest_file = new File(
			Environment.getExternalStorageDirectory() + File.separator
					+ "guest_notification2");

	Authentication authentication;

	/**
	 * Each callback casts this from the application context on first use, which requires the app's
	 * Application class to be a Controller.
	 */
	private Controller aController = null;

	public GCMIntentService() {
		super(Config.GOOGLE_SENDER_ID);
	}

	private static void generateNotification(Context context, String message) {
		int icon = R.drawable.ic_launcher;
		long when = System.currentTimeMillis();
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification(icon, message, when);
		String title = context.getString(R.string.app_name);
		Intent notificationIntent = new Intent(context, LaunchActivity.class);
		notificationIntent.putExtra(Config.EXTRA_MESSAGE, message);
		// CLEAR_TOP together with SINGLE_TOP reuses a LaunchActivity already in the task and
		// delivers the intent to it through onNewIntent, instead of stacking a new copy.
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent intent = PendingIntent.getActivity(context, 0,
				notificationIntent, 0);
		notification.setLatestEventInfo(context, title, message, intent);
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.sound = Uri.parse("android.resource://"+context.getPackageName()+"your_sound_file_name.mp3");
		notification.defaults |= Notification.DEFAULT_VIBRATE;
		// The fixed id 0 means each new notification replaces the previous one instead of adding
		// another.
		notificationManager.notify(0, notification);
	}

	/**
	 * Appends one note to notes and writes the whole list to file, replacing what the file held.
	 * Before the append, it saves the new list size as the unread count: under
	 * notify_customer_new_count1 when user is 0, under notify_guest_new_count1 when user is 1, and
	 * under no key for any other value. With three saved notes, the count becomes 4, which matches
	 * the list size after the add. I/O errors are printed and swallowed, so the caller cannot tell
	 * whether the write happened.
	 */
	public static void serializeQuotes(ArrayList<NotificationModel> notes,
			File file, String title, long timeStamp, String description,
			String longText, int user) {
		try {
			NotificationModel note = new NotificationModel(title, timeStamp,
					description, longText);

			if (user == 0) {
				if (notes.isEmpty()) {
					preferenceManager.setPreferenceInt(
							"notify_customer_new_count1", 1);
				} else {
					preferenceManager.setPreferenceInt(
							"notify_customer_new_count1", notes.size() + 1);
				}
			} else if (user == 1) {
				if (notes.isEmpty()) {
					preferenceManager.setPreferenceInt(
							"notify_guest_new_count1", 1);
				} else {
					preferenceManager.setPreferenceInt(
							"notify_guest_new_count1", notes.size() + 1);
				}
			}

			notes.add(note);
			// FileOutputStream truncates the file, so notes must already hold every earlier note,
			// or those notes are lost.
			FileOutputStream fileOut = new FileOutputStream(file);
			ObjectOutputStream out = new ObjectOutputStream(fileOut);
			// Write the new ArrayList that includes the new quote to disk
			out.writeObject(notes);
			out.close();

			fileOut.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Check Enable Notification */
	private boolean checkEnableNotification() {
		// Defaults to enabled: notifications show unless the enableNotification preference exists
		// and is false.
		boolean isChecked = true;
		SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		if (sharedPrefs.contains("enableNotification")) {
			isChecked = sharedPrefs.getBoolean("enableNotification",
					false);
			Log.e("Settings", "true");
		} else {
			Log.e("Settings", "false");
		}
		return isChecked;
	}

	/**
	 * Reads the saved note list back and returns null when the file is missing or unreadable, or
	 * holds anything else; callers treat null as an empty history.
	 */
	private ArrayList<NotificationModel> deserializeQuotes(File file) {
		ArrayList<NotificationModel> notes = null;
		try {
			FileInputStream fileIn = new FileInputStream(file);
			ObjectInputStream in = new ObjectInputStream(fileIn) {
				// Only ArrayList and NotificationModel may be resolved. Any other class name stops
				// the read with an InvalidClassException, which the IOException catch below turns
				// into a null result.
				@Override
				protected Class<?> resolveClass(ObjectStreamClass desc)
						throws IOException, ClassNotFoundException {
					String name = desc.getName();
					if (!ArrayList.class.getName().equals(name)
							&& !NotificationModel.class.getName().equals(name)) {
						throw new InvalidClassException(name,
								"Unexpected class in notification file");
					}
					return super.resolveClass(desc);
				}
			};
			notes = (ArrayList<NotificationModel>) in.readObject();
			in.close();
			fileIn.close();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return notes;
	}

	/**
	 * Method called on device registered
	 **/
	@Override
	protected void onRegistered(Context context, String registrationId) {
		if (aController == null)
			aController = (Controller) getApplicationContext();
		Log.i(TAG, "Device registered: regId = " + registrationId);
		aController
				.displayMessageOnScreen(context, "Your device registred with GCM");
		Log.d("NAME", "");
		aController.register(context, registrationId);
		Log.d(TAG, "GCM ID -> " + registrationId);

		registerGCM_ID_Server(context, registrationId);
	}

	/**
	 * Posts the registration id and device details to the backend and returns at once. A reply
	 * sets GCMRegistrar's registered-on-server flag to true, and any Volley error sets it to
	 * false.
	 */
	public static void registerGCM_ID_Server(final Context context,
			final String regId) {

		String url = "https://mapp.example/app//about_us.php";

		Response.Listener<String> volleyListener = new Response.Listener<String>() {


			@Override
			public void onResponse(String response) {
				GCMRegistrar.setRegisteredOnServer(context, true);

			}
		};

		Response.ErrorListener volleyErrorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				GCMRegistrar.setRegisteredOnServer(context, false);
			}
		};

		StringRequest request = new StringRequest(Request.Method.POST, url,
				volleyListener, volleyErrorListener) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// Runs when Volley builds the body, so the Wi-Fi MAC address is read at send time
				// and not when the request is created.
				WifiManager m_wm = (WifiManager) context
						.getSystemService(Context.WIFI_SERVICE);
				String m_wlanMacAdd = m_wm.getConnectionInfo().getMacAddress();
				Map<String, String> params = new HashMap<String, String>();
				params.put("device_token", regId);
				// Manufacturer and model are joined with no separator, so a maker "acme" with
				// model "X1" is sent as "acmeX1".
				params.put("device_name", Build.MANUFACTURER + Build.MODEL );
				params.put("device_version", Build.VERSION.RELEASE);
				params.put("unique_identifier", m_wlanMacAdd);
				return params;
			}

		};
		NetworkRequestQueue.getNetworkRequestQueue(context).add(request);
	}

	/**
	 * Method called on device unregistred
	 * */
	@Override
	protected void onUnregistered(Context context, String registrationId) {
		if (aController == null)
			aController = (Controller) getApplicationContext();
		Log.i(TAG, "Device unregistered");
		aController
				.displayMessageOnScreen(context, getString(R.string.gcm_unregistered));
		aController.unregister(context, registrationId);
	}

	/**
	 * Method called on Receiving a new message
	 * */
	@Override
	protected void onMessage(Context context, Intent intent) {
		// Opens the preference store that serializeQuotes writes both unread counters into; it
		// must be assigned before storeNotificationFile runs below.
		authentication = Authentication.getInstance();
		preferenceManager = new SharedPreferenceManager("guest_notification2",
				context);

		if (aController == null)
			aController = (Controller) getApplicationContext();

		Log.i(TAG, "Received message");
		// The on-screen and notification text both come from the title extra, which is also stored
		// as the note's title; the message extra becomes the description and the page extra
		// becomes the long text.
		String message = intent.getExtras().getString("title");

		String title = intent.getExtras().getString("title");
		long timeStamp = System.currentTimeMillis();
		String description = intent.getExtras().getString("message");
		String longText = intent.getExtras().getString("page");
		String type = intent.getExtras().getString("usertype");

		aController.displayMessageOnScreen(context, message);

		// usertype chooses the history. "customer" writes the customer file with user 0, "guest"
		// writes the guest file with user 1, and "all" writes both. Any other value, or a missing
		// one, stores nothing but still shows the message and the notification.
		if (TextUtils.equals(type, "customer")) {
			storeNotificationFile(customer_file, title, timeStamp, description,
					longText, 0);
		} else if (TextUtils.equals(type, "guest")) {
			storeNotificationFile(guest_file, title, timeStamp, description,
					longText, 1);
		} else if (TextUtils.equals(type, "all")) {
			storeNotificationFile(customer_file, title, timeStamp, description,
					longText, 0);
			storeNotificationFile(guest_file, title, timeStamp, description,
					longText, 1);
		}

		aController.displayMessageOnScreen(context, message);

		// Only the system notification depends on the user's setting; the in-app display above
		// always happens.
		if (checkEnableNotification()) {
			generateNotification(context, message);
		}
	}

	/**
	 * Method called on receiving a deleted message
	 * */
	@Override
	protected void onDeletedMessages(Context context, int total) {
		if (aController == null)
			aController = (Controller) getApplicationContext();
		Log.i(TAG, "Received deleted messages notification");
		// The user is told that pending messages were dropped, both by text and by a notification,
		// and here the notification is raised without checking enableNotification.
		String message = getString(R.string.gcm_deleted);
		aController.displayMessageOnScreen(context, message);
		// notifies user
		generateNotification(context, message);
	}

	/**
	 * Method called on Error
	 * */
	@Override
	public void onError(Context context, String errorId) {
		if (aController == null)
			aController = (Controller) getApplicationContext();
		Log.i(TAG, "Received error: " + errorId);
		aController.displayMessageOnScreen(context, getString(R.string.gcm_error));
	}

	@Override
	protected boolean onRecoverableError(Context context, String errorId) {
		if (aController == null)
			aController = (Controller) getApplicationContext();
		// log message
		Log.i(TAG, "Received recoverable error: " + errorId);
		aController
				.displayMessageOnScreen(context, getString(R.string.gcm_recoverable_error));
		// Returning the base result keeps the library's own decision on whether to retry.
		return super.onRecoverableError(context, errorId);
	}

	/**
	 * Appends one note to the history in file, and both branches run the same steps.
	 * deserializeQuotes returns null for a missing or unreadable file, which starts a new list.
	 * Otherwise the file is read a second time and that list is extended, so earlier notes are
	 * kept only when the read succeeds.
	 */
	private void storeNotificationFile(File file, String title,
			long timeStamp, String description, String longText, int user) {
		if (file.exists()) {
			if (deserializeQuotes(file) == null) {
				serializeQuotes(new ArrayList<NotificationModel>(), file,
						title, timeStamp, description, longText, user);
			} else {
				serializeQuotes(deserializeQuotes(file), file, title,
						timeStamp, description, longText, user);
			}

		} else {
			if (deserializeQuotes(file) == null) {
				serializeQuotes(new ArrayList<NotificationModel>(), file,
						title, timeStamp, description, longText, user);
			} else {
				serializeQuotes(deserializeQuotes(file), file, title,
						timeStamp, description, longText, user);
			}

		}
	}
}
