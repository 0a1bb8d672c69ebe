/*
 * Lets a user send their current mood to the happiness service. Each of the three meter views
 * routes its click to onClick, which builds a new request holding the user name and mood. If the
 * device is online it runs the service call; otherwise it shows the no-internet notice.
 * runHappinessService shows a progress dialog, and each listener callback dismisses it. A
 * successful response shows the server's message, and its OK button closes the screen.
 */
package com.norrerio.happiness;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.framework.network.helper.ConnectivityHelper;
import com.evbetia.service.happiness.request.HappinessListener;
import com.evbetia.service.happiness.request.HappinessRequest;
import com.evbetia.service.happiness.request.HappinessServiceManager;
import com.evbetia.service.response.BaseResponse;
import com.norrerio.R;
import com.norrerio.auth.business.Authentication;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.volley.error.VolleyErrorSupport;

/*
 * Activity to show the happiness meter options
 */

public class HappinessMeterActivity extends BaseActivity implements View
        .OnClickListener {

    /**
     * Replaced on every click, so no mood from an earlier tap is carried into a later request.
     */
    private HappinessRequest request;



    @Override

    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_happiness_meter);

        initViews();



    }

    @Override

    protected void initViews() {

        findViewById(R.id.meter_happy).setOnClickListener(this);

        findViewById(R.id.meter_neutral).setOnClickListener(this);

        findViewById(R.id.meter_sad).setOnClickListener(this);
        setTitle(getString(R.string.happiness_pagetitle), true, false,1);

    }

    /**
     * Must run only after onClick has set request; the listener field is created with the
     * activity, so it is ready by then.
     */
    private void runHappinessService() {

        showProgressDialog();

        HappinessServiceManager.executeHappinessServiceManager(getBaseContext(),
                request, listener);

    }

    @Override

    public void onClick(View v) {

        request = new HappinessRequest();

        // Guest users are sent as the literal name "Guest" and not as their stored user name.
        request.setUserName(Authentication.getInstance().isGuestUser() ?
                "Guest" : Authentication
                .getInstance().getUserName());

        switch (v.getId()) {

            case R.id.meter_happy:
                request.setUserMood("Happy");
                break;

            case R.id.meter_neutral:
                request.setUserMood("Neutral");
                break;

            case R.id.meter_sad:
                request.setUserMood("Sad");
                break;

            // Only the three meter views register this listener, so "Other" is a fallback that
            // those views never reach.
            default:
                request.setUserMood("Other");
                break;

        }

        if (ConnectivityHelper.isActiveInternet(getBaseContext())) {
            runHappinessService();
        } else {
            VolleyErrorSupport.noInternet(this);
        }

    }

    /**
     * Each of the three callbacks dismisses the dialog first, so the progress dialog always
     * closes, whichever way the call ends.
     */
    HappinessListener listener = new HappinessListener() {

        @Override

        public void onErrorResponse(VolleyError error) {
            dismissProgressDialog();
            VolleyErrorSupport.volleyOnError(error, HappinessMeterActivity
                    .this);

        }

        @Override

        public void onInterNetConnectionFailured() {
            dismissProgressDialog();
            Alert.showAlert(HappinessMeterActivity.this, "", "No Internet " +
                    "Connection");

        }

        @Override

        public void onResponse(BaseResponse response) {

            dismissProgressDialog();

            // The message shown comes from the response's error-message field, even on success.
            // Pressing OK finishes the activity and returns the user to the previous screen.
            Alert.showAlert(HappinessMeterActivity.this, "", response
                    .getErrorMessage(), getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }, false);

        }

    };

}
