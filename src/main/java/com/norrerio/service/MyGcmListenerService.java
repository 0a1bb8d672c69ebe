/*
 * Receives GCM push messages and adds each one as a NotificationModel to a serialized ArrayList
 * file on external storage, chosen by the message's usertype, then may show a system notification.
 * onMessageReceived must run first, because it assigns the static preferenceManager that
 * serializeQuotes uses to store the per-type unread count. storeNotificationFile reads the current
 * list through deserializeQuotes. deserializeQuotes reads through a filtered stream that only
 * resolves ArrayList, NotificationModel and its supertypes, and java.lang classes. serializeQuotes
 * then adds the new entry and rewrites the whole file. The notification is posted only when
 * checkEnableNotification allows it.
 */
package com.norrerio.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.jalvedex.preference.SharedPreferenceManager;
import com.google.android.gms.gcm.GcmListenerService;
import com.norrerio.R;
import com.norrerio.home.activity.HomeActivity;
import com.norrerio.notification.activity.NotificationModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;

public class MyGcmListenerService extends GcmListenerService {

    private static final String TAG = "MyGcmListenerService";
    /**
     * Fixed id passed to notify, so each new notification replaces the one already shown instead
     * of stacking beside it.
     */
    public static final int NOTIFY_ME_ID = 1337;
    /**
     * Holds the serialized ArrayList of NotificationModel for customer messages; it is static and
     * shared by all calls, and each store rewrites it whole.
     */
    private static File customer_file = new File(Environment.getExternalStorageDirectory() + File.separator +"customer_notification2");
    private static File guest_file = new File(Environment.getExternalStorageDirectory() + File.separator + "guest_notification2");
    /**
     * Static and assigned anew on every onMessageReceived; serializeQuotes dereferences it, so it
     * needs a message to have arrived before it is called.
     */
    private static SharedPreferenceManager preferenceManager;

    @Override
    public void onMessageReceived(String from, Bundle data) {
        // Assigned before storeNotificationFile so the count updates in serializeQuotes have a
        // manager; the same guest_notification2 name is used for both user types.
        preferenceManager = new SharedPreferenceManager("guest_notification2", getBaseContext());
        String title = data.getString("title");
        String message = data.getString("message");
        // The receive time, not a value from the payload, is stored with the entry.
        long date = System.currentTimeMillis();
        String page = data.getString("page");
        String usertype = data.getString("usertype");
        Log.d(TAG, "From: " + from);
        Log.d(TAG, "Title: " + title + "\nMessage: " + message + "\nUsertype: " + usertype);


        /**
         * Store the notification in the file of its user type
         */
       if (TextUtils.equals(usertype, "customer")) {
            // TextUtils.equals tolerates null, so a missing usertype goes to the guest file with
            // user code 1, like any value other than customer.
            storeNotificationFile(customer_file, title, date, message, page, 0);
        } else {
            storeNotificationFile(guest_file, title, date, message, page, 1);
        }
        /**
         * Show the notification only if notifications are enabled
         */
        if (checkEnableNotification()) {
            generateNotification(getBaseContext(), data.getString("title"), data.getString("message"));
        }
    }

    /**
     * Returns true when the default preferences have no enableNotification key, so notifications
     * are on until a value is saved; otherwise it returns the saved boolean.
     */
    private boolean checkEnableNotification() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        boolean isChecked = true;
        if (prefs.contains("enableNotification")) {
            isChecked = prefs.getBoolean("enableNotification", false);
        }
        Log.e(TAG, "Notification enabled->" + isChecked);
        return isChecked;
    }

    /**
     * Builds the notification with the old Notification constructor and setLatestEventInfo, which
     * is why deprecation warnings are suppressed; tapping it opens HomeActivity with the message
     * as an extra.
     */
    @SuppressWarnings("deprecation")
    private static void generateNotification(Context context, String title, String message) {
        int icon = R.drawable.ic_launcher;
        long when = System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification = new Notification(icon, message, when);

        Intent notificationIntent = new Intent(context, HomeActivity.class);
        // set intent so it does not start a new activity
        notificationIntent.putExtra("message", message);
        // CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity forward and delivers the
        // intent to it rather than stacking another copy.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent intent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
        notification.setLatestEventInfo(context, title, message, intent);
        // AUTO_CANCEL removes the notification once the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        // Play default notification sound
        notification.defaults |= Notification.DEFAULT_SOUND;

        notification.sound = Uri.parse("android.resource://" + context.getPackageName() + "your_sound_file_name.mp3");

        // Default vibration
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notificationManager.notify(NOTIFY_ME_ID, notification);
    }

    /**
     * Loads the current list and passes it on with the new entry's fields. A missing or unreadable
     * file gives null and is replaced by an empty list. Both exists branches do the same, since
     * deserializeQuotes also returns null for a missing file.
     */
    private void storeNotificationFile(File file, String title, long date, String description, String page, int user) {
        if (file.exists()) {
            if (deserializeQuotes(file) == null) {
                serializeQuotes(new ArrayList<NotificationModel>(), file, title, date, description, page, user);
            } else {
                serializeQuotes(deserializeQuotes(file), file, title, date, description, page, user);
            }
        } else {
            if (deserializeQuotes(file) == null) {
                serializeQuotes(new ArrayList<NotificationModel>(), file, title, date, description, page, user);
            } else {
                serializeQuotes(deserializeQuotes(file), file, title, date, description, page, user);
            }
        }
    }

    /**
     * Counts the list before adding, so the stored count equals the new list size: an empty list
     * stores 1, a list of 3 stores 4. User 0 writes the customer key, 1 the guest key, and any
     * other value writes no count. The list is then written over the file; IO errors are printed
     * and not rethrown.
     */
    public static void serializeQuotes(ArrayList<NotificationModel> arrayList, File file, String title, long date, String description, String page, int user) {
        try {
            NotificationModel item = new NotificationModel(title, date, description, page);
            if (user == 0) {
                if (arrayList.isEmpty()) {
                    preferenceManager.setPreferenceInt("notify_customer_new_count1", 1);
                }
                else{
                    preferenceManager.setPreferenceInt("notify_customer_new_count1", arrayList.size() + 1);
                }
            }
            else if(user==1){
                if (arrayList.isEmpty()) {
                    preferenceManager.setPreferenceInt("notify_guest_new_count1", 1);
                }
                else{
                    preferenceManager.setPreferenceInt("notify_guest_new_count1", arrayList.size() + 1);
                }
            }
            arrayList.add(item);
            FileOutputStream fileOut = new FileOutputStream(file);
            ObjectOutputStream out = new ObjectOutputStream(fileOut);
            out.writeObject(arrayList);
            out.close();
            fileOut.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the file is missing or unreadable, or holds a class the filtered stream
     * rejects (InvalidClassException is an IOException); storeNotificationFile treats null as an
     * empty history.
     */
    @SuppressWarnings("unchecked")
    private ArrayList<NotificationModel> deserializeQuotes(File file) {
        ArrayList<NotificationModel> arrayListItems = null;
        try {
            FileInputStream fileIn = new FileInputStream(file);
            ObjectInputStream in = openNotificationStream(fileIn);
            arrayListItems = (ArrayList<NotificationModel>) in.readObject();
            in.close();
            fileIn.close();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return arrayListItems;
    }

    /**
     * Wraps the input in an ObjectInputStream whose resolveClass admits only these: ArrayList;
     * NotificationModel and any class it is assignable to, meaning its supertypes and interfaces;
     * and classes under java.lang. Any other class named in the stream makes reading fail with
     * InvalidClassException.
     */
    private static ObjectInputStream openNotificationStream(InputStream input) throws IOException {
        return new ObjectInputStream(input) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                Class<?> cls = super.resolveClass(desc);
                if (cls == ArrayList.class
                        || cls.isAssignableFrom(NotificationModel.class)
                        || cls.getName().startsWith("java.lang.")) {
                    return cls;
                }
                throw new InvalidClassException(desc.getName(), "Unexpected class in notification file");
            }
        };
    }
}
