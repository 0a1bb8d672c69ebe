/*
 * Runs the home screen with a sliding side panel. onCreate sets the content layout, starts a
 * background token fetch, installs the panel layout and then calls initViews. initViews puts the
 * panel and home fragments into their containers and caches the Authentication instance in a
 * static field that the back-press handler reads. Pressing back asks for confirmation: a guest
 * leaves the screen, while a logged-in user is logged out and the panel is reset to its guest
 * state. A successful login result rebuilds both fragments by calling initViews again.
 */
package com.norrerio.home.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.jalvedex.alert.Alert;
import com.framework.network.helper.ConnectivityHelper;
import com.google.android.gms.iid.InstanceID;
import com.norrerio.R;
import com.norrerio.auth.business.Authentication;
import com.norrerio.base.activity.BaseSlidingFragmentActivity;
import com.norrerio.constants.ListViewConstants;
import com.norrerio.home.fragment.HomeFragment;
import com.norrerio.home.fragment.SlidingPanelFragment;
import com.norrerio.service.RegistrationService;

import java.io.IOException;

public class HomeActivity extends BaseSlidingFragmentActivity {

    private static final String TAG = "HomeActivity";

    /**
     * Set in initViews; onBackPressed and its dialog listener dereference it, so initViews must
     * have run first.
     */
    public static Authentication authentication;

    @Override
    public void initViews() {
        replaceFragment(R.id.frame_layout, new SlidingPanelFragment());
        replaceFragment(R.id.home_frame_layout, new HomeFragment());
        authentication = Authentication.getInstance();
        setTitle_WithNotify(R.string.home_screen_title, true, 1);
    }

    @Override
    public void onBackPressed() {
        // Looked up before the dialog opens and captured by the Yes listener, which uses it to
        // switch the panel back to its guest controls.
        final SlidingPanelFragment slidingPanelFragment = (SlidingPanelFragment) getSupportFragmentManager()
                .findFragmentById(R.id.frame_layout);

        final String description, title;
        // The wording is fixed when back is pressed, but the Yes handler checks the login state
        // again at the moment it is clicked.
        if (authentication.isGuestUser()) {
            description = "Are you sure to exit";
            title = "Exit";
        } else {
            description = "Are you sure to logout";
            title = "Logout";
        }
        Alert.showAlert(HomeActivity.this, title, description, "Yes",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (authentication.isGuestUser()) {
                            finish();
                        } else {
                            // Logs out without leaving the screen: credentials are blanked, the
                            // panel swaps Logout for Login, refreshes its list and greets a guest,
                            // and only then is the stored authentication cleared.
                            authentication.setUserName("");
                            authentication.setPassword("");
                            slidingPanelFragment.logoutButton.setVisibility(View.GONE);
                            slidingPanelFragment.loginButton.setVisibility(View.VISIBLE);
                            slidingPanelFragment.updateSlideList();
                            slidingPanelFragment.slideProfileText.setText("Welcome Guest");
                            authentication.clearAuthentication();
                        }
                    }
                }, "No", new DialogInterface.OnClickListener() {

                    // Choosing No leaves both the screen and the login state unchanged.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes or a cancelled login leave the screen as it is; initViews replaces
        // both fragments with new instances so they are built again after login.
        if (resultCode == RESULT_OK && requestCode == ListViewConstants.LOGIN_REQUEST_CODE) {
            initViews();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_layout);
        registerGCM();
        setLeftSlidinPanelLayout(R.layout.frame_layout);
        setDisplayHomeAsUpEnabled(false);
        // Runs last because it places fragments into containers from the content layout and the
        // sliding panel layout set just above.
        initViews();
    }

    /**
     * Register GCM
     */
    private void registerGCM() {
        // Internet
        if (ConnectivityHelper.isInternetAvailable(HomeActivity.this)) {
            // Fetch the GCM token in the background, then start the registration service if not yet registered.
            new AsyncTask<Void, String, String>() {

                // Runs off the main thread because InstanceID.getToken performs network I/O; on
                // IOException the empty starting value is returned, which onPostExecute treats as
                // no token.
                @Override
                protected String doInBackground(Void... params) {
                    String token = "";
                    try {

                        InstanceID instanceID = InstanceID.getInstance(HomeActivity.this);
                        token = instanceID.getToken(getString(R.string.gcm_defaultSenderId), "GCM",
                                null);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return token;
                }

                @Override
                protected void onPostExecute(String token) {
                    super.onPostExecute(token);
                    // Runs on the main thread with the fetched token. The registration flag is
                    // only read here and defaults to false, so the service is started on every
                    // launch that gets a token until that flag becomes true.
                    SharedPreferences preferences = HomeActivity.this.getSharedPreferences("evbetia_app_open_firsttime", Context.MODE_PRIVATE);
                    boolean mIsRegistered = preferences.getBoolean("gcm_server_register", false);
                    Log.d(TAG, "GCMId -> " + token + "    " + preferences.getBoolean("gcm_server_register", false));
                    // Example: after an IOException the token is "" and fails the length test, so
                    // no service starts even while the flag is false.
                    if (token.length() > 0 && !mIsRegistered) {
                        Intent intent = new Intent(HomeActivity.this, RegistrationService.class);
                        startService(intent);
                    }
                }
            }.execute();
        }

    }

}
