/*
 * Shows the careers screen. onCreate inflates the layout and binds the two text views through
 * initViews. onPostCreate then wires the email link to a share chooser and starts the careers
 * request behind a progress dialog. The listener dismisses the dialog in each of its three
 * callbacks. On success it fills the texts and reveals the content; otherwise it shows an alert.
 * initViews must run before onPostCreate, because the click handler and the callbacks both use the
 * views it binds.
 */
package com.norrerio.career.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.evbetia.service.careers.request.Careers;
import com.evbetia.service.careers.request.CareersListener;
import com.evbetia.service.careers.request.CareersResponse;
import com.evbetia.service.careers.request.CareersServiceManager;
import com.norrerio.R;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.volley.error.VolleyErrorSupport;

public class CareerActivity extends BaseActivity {

    private TextView descTextView;
    private TextView emailTextView;

    @Override
    protected void initViews() {

        descTextView = (TextView) findViewById(R.id.careers_desc);
        emailTextView = (TextView) findViewById(R.id.careers_link);
        setTitle(getString(R.string.pagetitle_careers), true, false, 1); // set the toolbar title, back button visibility and toolbar right side icon visibility type
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.careers_activity);
        initViews();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        emailTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The address is read from the view at tap time, so after a successful response it
                // is the link the service returned; EXTRA_EMAIL takes an array of recipients.
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailTextView.getText().toString()});
                intent.putExtra(Intent.EXTRA_SUBJECT, "");
                intent.putExtra(Intent.EXTRA_TEXT, "");


                startActivity(Intent.createChooser(intent, ""));
            }
        });

        showProgressDialog();
        // The listener field is already set here, because field initializers run when the activity
        // object is constructed.
        CareersServiceManager.executeCareersService(getBaseContext(), null, listener);
    }

    CareersListener listener = new CareersListener() {
        @Override
        public void onResponse(CareersResponse response) {
            dismissProgressDialog();
            if (response.isSuccess()) {
                // The content container is only made visible in this branch, after a successful
                // response.
                findViewById(R.id.career_layout).setVisibility(View.VISIBLE);
                // Only the first entry is shown, so the response must hold at least one.
                Careers careers = response.getCareers().get(0);
                // Two line separators leave one blank line between the description and the sub
                // heading.
                descTextView.setText(careers.getDescription() + System.getProperty("line.separator") + System.getProperty("line.separator") + careers.getSub_heading());
                emailTextView.setText(careers.getLink());
            }else {
                Alert.showAlert(CareerActivity.this, getString(R.string.error_title), response.getErrorMessage());
            }

        }

        @Override
        public void onErrorResponse(VolleyError error) {
            dismissProgressDialog();
            VolleyErrorSupport.volleyOnError(error, CareerActivity.this);

        }

        @Override
        public void onInterNetConnectionFailured() {
            dismissProgressDialog();
            Alert.showAlert(CareerActivity.this, getString(R.string.error_title), getString(R.string.internet));

        }
    };
}
