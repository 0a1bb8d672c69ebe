/*
 * Decides where a launch goes and seeds first-run data. On the first launch, detected by the
 * absent notification key, it posts a welcome system notification and writes a one-entry
 * notification history to a guest file and a customer file on external storage, setting each
 * unread count to 1. It then checks the database: with zero rows it runs SaveFavInDbTask in the
 * background and opens HomeActivity when that finishes, otherwise it opens HomeActivity straight
 * away. In both paths the splash finishes itself after starting home.
 */
package com.norrerio.splash;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvedex.bitmaploader.BitmapLoad;
import com.jalvedex.preference.SharedPreferenceManager;
import com.norrerio.Controller;
import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.db.DbUtil;
import com.norrerio.home.activity.HomeActivity;
import com.norrerio.notification.activity.NotificationModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SplashActivity extends BaseActivity {

    private static final String TAG = "SplashActivity";
    private static final int PAGE_DELAY = 1000;
    /**
     * Background image
     */
    private ImageView bgImage;
    private Bitmap bgBitmap;

    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;

    private File guest_file;
    private File customer_file;
    private SharedPreferenceManager preferenceManager;
    private TextView lblMessage;
    Controller aController;
    AsyncTask<Void, Void, Void> mRegisterTask;
    Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    private final BroadcastReceiver mHandleMessageReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    intent.getExtras().getString("message");
                    aController.acquireWakeLock(getApplicationContext());
                    aController.releaseWakeLock();
                }
            };

    @Override
    protected void initViews() {
        bgImage = (ImageView) findViewById(R.id.splash_image);
        lblMessage = (TextView) findViewById(R.id.lblMessage);
        /*Get the splash image from Decoded bitmap*/
        bgBitmap = BitmapLoad.decodeSampledBitmapFromResource(getResources(), R.drawable.splashscreen, 300, 300);
        TrackerDetails.tracKPage(this);
        // This is the same preferences file LaunchActivity reads for its GCM flag; here it holds
        // the first-run notification marker.
        sharedPreferences = getSharedPreferences("evbetia_app_open_firsttime", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // Notification histories are stored as serialized files at the root of external storage,
        // one for guests and one for customers.
        guest_file = new File(Environment.getExternalStorageDirectory() + File.separator + "guest_notification2");
        customer_file = new File(Environment.getExternalStorageDirectory() + File.separator + "customer_notification2");

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

        sharedPreferences = getSharedPreferences("evbetia_app_open_firsttime", Context.MODE_PRIVATE);
        guest_file = new File(Environment.getExternalStorageDirectory() + File.separator + "guest_notification2");
        customer_file = new File(Environment.getExternalStorageDirectory() + File.separator + "customer_notification2");
        // welcomeNotification writes this key, so the welcome notification and its history entries
        // appear only on the first launch.
        if (!sharedPreferences.contains("notification")) {
            welcomeNotification(getString(R.string.expo_notify_welcome), "Thanks for downloading JGE Mobile app", "");
        }

        // With zero rows, DbUtil.saveAllFavorites_XML runs in SaveFavInDbTask before home opens;
        // otherwise the home screen opens at once.
        if (DbUtil.getTotalRowsCount(this) == 0) {
            new SaveFavInDbTask().execute();
        } else {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }

    }


    /**
     * @purpose This will show the home screen
     */
    private void pushLaunchScreen() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }


    /**
     * Appends a new NotificationModel, stamped with the current time, to arrayList and overwrites
     * file with the whole list using Java serialization. Before writing, the guest or customer
     * unread count is set to the list size plus one, which is the list's length after the append:
     * an empty list stores 1, and a list of 3 stores 4. Any other user value leaves both counts
     * untouched. I/O errors are printed and swallowed, and by then the count has already been
     * stored.
     */
    public void serializeQuotes(ArrayList<NotificationModel> arrayList, File file, String title, String date,
                                String description, String user) {

        preferenceManager = new SharedPreferenceManager("guest_notification2", SplashActivity.this);
        try {

            NotificationModel note = new NotificationModel(title, System.currentTimeMillis(), description, user);

            if (TextUtils.equals(user, "guest")) {
                if (arrayList.isEmpty()) {
                    SharedPreferenceManager.setPreferenceInt("notify_guest_new_count1", 1);

                } else {
                    SharedPreferenceManager.setPreferenceInt("notify_guest_new_count1", arrayList.size() + 1);
                }
            } else if (TextUtils.equals(user, "customer")) {
                if (arrayList.isEmpty()) {
                    SharedPreferenceManager.setPreferenceInt("notify_customer_new_count1", 1);

                } else {
                    SharedPreferenceManager.setPreferenceInt("notify_customer_new_count1", arrayList.size() + 1);
                }
            }
            arrayList.add(note);

            // FileOutputStream truncates an existing file, so afterwards the file holds exactly
            // the list passed in plus the new entry.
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

    @SuppressLint("SimpleDateFormat")
    private void welcomeNotification(String title, String message, String spinner_item) {
        SimpleDateFormat sm = new SimpleDateFormat("dd-MM-yyyy");
        String date = sm.format(new Date());
        // The marker is written first and committed synchronously, so the next onCreate finds it
        // and skips this method.
        sharedPreferences.edit().putString("notification", "registered").commit();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // This Notification only carries the icon, ticker text and time, which are copied into the
        // Builder below.
        Notification notification = new Notification(R.drawable.ic_launcher, getString(R.string.expo_notify_welcome), System.currentTimeMillis());
        Intent notificationIntent = new Intent(this, LaunchActivity.class);
        // Tapping the notification opens LaunchActivity; the request code and flags are both 0.
        PendingIntent pintent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
// Set properties of notification
        notification = new Notification.Builder(this).setSmallIcon(notification.icon).setTicker(notification.tickerText)
                .setWhen(notification.when).setContentTitle(title).setContentText(message).setContentIntent(pintent).build();

        // Posting again under the same id replaces an existing notification instead of adding a
        // second one.
        notificationManager.notify(1337, notification);

        // Each file gets a fresh empty list, so after the first run both files contain just this
        // welcome entry and both counts are 1.
        serializeQuotes(new ArrayList<NotificationModel>(), guest_file, title, date, message, "guest");
        serializeQuotes(new ArrayList<NotificationModel>(), customer_file, title, date, message, "customer");

    }


    /**
     * Runs DbUtil.saveAllFavorites_XML on a background thread, then on the UI thread opens
     * HomeActivity and finishes the splash.
     */
    private class SaveFavInDbTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            DbUtil.saveAllFavorites_XML(getBaseContext());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Finishing here takes the splash off the back stack, so Back from home does not
            // return to it.
            startActivity(new Intent(getBaseContext(), HomeActivity.class));
            finish();
        }
    }
}
