/*
 * Shows a four-page swipeable intro pager with left and right arrow buttons, a guest button that
 * moves on to HomeActivity, and an exit confirmation on Back. The arrows and the pager share
 * arrowPosition: onPageSelected writes it, and all three handlers use the same rule to set arrow
 * opacity, dimming one arrow to 50 on the first or last page and showing both at 255 in between.
 * onCreate also starts a background fetch of a GCM instance token, which can lead to
 * RegistrationService being started.
 */
package com.norrerio.splash;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.jalvedex.alert.Alert;
import com.framework.network.helper.ConnectivityHelper;
import com.google.android.gms.iid.InstanceID;
import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.home.activity.HomeActivity;
import com.norrerio.service.RegistrationService;

import java.io.IOException;

/**
 * @purpose This will display the sliding icons
 */
public class LaunchActivity extends FragmentActivity {

    private static final String TAG = "LaunchActivity";
    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;
    private ImageView leftArrow;
    private ImageView rightArrow;
    /**
     * Arrow position
     */
    private int arrowPosition = 0;//By default it is 0


    @Override
    public void onBackPressed() {


        // Back asks for confirmation instead of closing at once; only the positive button's
        // listener ends the activity, and the negative listener does nothing, so the intro stays
        // up.
        Alert.showAlert(LaunchActivity.this, "Confirm Exit", "Are you sure to exit", "Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }, "No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }, false);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launch_activity);
        // The token request starts before the pager is wired up; it runs on a background thread
        // and reports back to onPostExecute on the UI thread.
        registerGCM();
        TrackerDetails.tracKPage(this);
        mPager = (ViewPager) findViewById(R.id.pager);
         /*
         * Left and right arrow
         */
        this.leftArrow = (ImageView) this.findViewById(R.id.launch_arrowleft);
        this.rightArrow = (ImageView) this.findViewById(R.id.launch_arrowright);
        // Start on page 0: the right arrow is fully opaque and the left arrow is dimmed to 50 of
        // 255, since there is no earlier page.
        rightArrow.setAlpha(255);
        leftArrow.setAlpha(50);

         /*
         * Adapter
         */
        mPagerAdapter = new LaunchViewPagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(mPagerAdapter);
        /*
         * Guest User ClickListener
         */
        findViewById(R.id.guest_user_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Finishing after starting HomeActivity takes the intro off the back stack, so
                // Back from home does not return here.
                Intent intent = new Intent(LaunchActivity.this, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        });


        this.leftArrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                /*
                 * Got to left page
                 */
                mPager.setCurrentItem(arrowPosition - 1, true);


                // The opacity rule below reads arrowPosition, which the page-change listener
                // updates, and mirrors the rule in onPageSelected.
                if (arrowPosition == 0) {
					/*
					 * First Page
					 */
                    rightArrow.setAlpha(255);
                    leftArrow.setAlpha(50);
                } else if (arrowPosition == 3) {
					/*
					 * Last page
					 */
                    leftArrow.setAlpha(255);
                    rightArrow.setAlpha(50);
                } else {
					/*
					 * In between pages
					 */
                    leftArrow.setAlpha(255);
                    rightArrow.setAlpha(255);
                }


            }
        });

        this.rightArrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                /*
                 * Got to right page
                 */
                mPager.setCurrentItem(arrowPosition + 1, true);
                if (arrowPosition == 0) {
					/*
					 * First Page
					 */
                    rightArrow.setAlpha(255);
                    leftArrow.setAlpha(50);
                } else if (arrowPosition == 3) {
					/*
					 * Last page
					 */
                    leftArrow.setAlpha(255);
                    rightArrow.setAlpha(50);
                } else {
					/*
					 * in between pages
					 */
                    leftArrow.setAlpha(255);
                    rightArrow.setAlpha(255);
                }


            }
        });

        /*
         * onPageChangeListener of the ViewPager
         */
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }

            @Override
            public void onPageSelected(int position) {
                /*
                 * Current page
                 */
                arrowPosition = position;
                // Example: swiping to index 2 falls through to the else branch and shows both
                // arrows at full opacity.
                if (arrowPosition == 0) {
					/*
					 * First page
					 */
                    rightArrow.setAlpha(255);
                    leftArrow.setAlpha(50);
                } else if (arrowPosition == 3) {
					/*
					 * Last page
					 */
                    leftArrow.setAlpha(255);
                    rightArrow.setAlpha(50);
                } else {
					/*
					 * In between pages
					 */
                    leftArrow.setAlpha(255);
                    rightArrow.setAlpha(255);
                }


            }
        });
    }


    private void registerGCM() {

        // Without a connection no task is created, so no token is fetched and RegistrationService
        // is not started on this launch.
        if (ConnectivityHelper.isInternetAvailable(this)) {


            final AsyncTask<Void, String, String> mRegisterTask = new AsyncTask<Void, String, String>() {

                @Override

                protected String doInBackground(Void... params) {

                    // Starts empty so that a failed request yields a zero-length token, which
                    // onPostExecute treats as no token.
                    String regId = "";

                    try {
                        InstanceID instanceID = InstanceID.getInstance(LaunchActivity.this);
                        // getToken blocks on the network, which is why it runs in doInBackground;
                        // the sender id comes from the gcm_defaultSenderId string resource.
                        regId = instanceID.getToken(getString(R.string.gcm_defaultSenderId), "GCM", null);


                    } catch (IOException e) {
                        e.printStackTrace();


                    }
                    return regId;

                }

                @Override
                protected void onPostExecute(String regId) {
                    super.onPostExecute(regId);

                    // This is the same preferences file SplashActivity uses. The
                    // gcm_server_register flag defaults to false when absent, so until it is set,
                    // any non-empty token starts the service.
                    final SharedPreferences prefs = getSharedPreferences("evbetia_app_open_firsttime", Context.MODE_PRIVATE);
                    boolean registered = prefs.getBoolean("gcm_server_register", false);


                    Log.d("LaunchActivity", "GCMId -> " + regId + "    " + prefs.getBoolean("gcm_server_register", false));


                    // Both checks must pass: an empty token (the IOException path) or a flag that
                    // is already true skips the service.
                    if (regId.length() > 0 && !registered) {


                        // Token received and not yet registered: start the registration service
                        Intent regService = new Intent(LaunchActivity.this, RegistrationService.class);
                        startService(regService);

                    }


                }

            };

            mRegisterTask.execute();

        }

    }


}
