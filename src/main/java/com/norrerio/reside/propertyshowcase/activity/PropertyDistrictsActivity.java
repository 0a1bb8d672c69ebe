/*
 * Shows property districts fetched from the district service in a grid whose column count follows
 * the screen orientation. onCreate sets the layout, and initViews finds and styles the views.
 * onPostCreate then starts the request when a connection is active and wires the two buttons that
 * open the sales-enquiry and contact screens. districtListener receives the result, builds a
 * PropertyDistrictAdapter around the list and the screen's title, description, scroll and go
 * views, and shows the first district's title. onConfigurationChanged keeps the column count in
 * step with later rotations.
 */
package com.norrerio.reside.propertyshowcase.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.jalvedex.orientation.DeviceOrientation;
import com.jalvedex.shapes.ShapesDrawable;
import com.framework.network.helper.ConnectivityHelper;
import com.evbetia.propertyshowcase.district.request.DistrictListener;
import com.evbetia.propertyshowcase.district.request.DistrictRequest;
import com.evbetia.propertyshowcase.district.request.DistrictResponse;
import com.evbetia.propertyshowcase.district.request.DistrictServiceManager;
import com.evbetia.propertyshowcase.district.request.Districts;
import com.norrerio.R;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.sales.feedback.activity.SalesFeedbackActivity;
import com.norrerio.sample.contactus.activity.ContactUsActivity;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.util.List;

public class PropertyDistrictsActivity extends BaseActivity {

    private TextView titleTextView, teeTimeTextView, contactTextView;
    private TextView descriptionTextView;
    private DistrictRequest districtRequest;
    private PropertyDistrictAdapter adapter;
    private ScrollView descriptionScrollView;
    private GridView frameGridView;
    private ImageView goButton;
    /**
     * Holds the list from the last successful response; it is null until one arrives.
     */
    private List<Districts> galleriesList;
    /**
     * One image per grid position, in order. The adapter reads drawables[position], so these four
     * entries cover at most four districts.
     */
    private int[] drawables = { R.drawable.wp, R.drawable.fs, R.drawable.ftr,
            R.drawable.wf };

    private String screen = "";

    @Override
    protected void initViews() {
        setTitle(
                getString(R.string.property_showcase_districts_pagetitle),
                true, false, 1);
        titleTextView = (TextView) findViewById(R.id.district_types_title);
        descriptionTextView = (TextView) findViewById(R.id.district_types_description);
        teeTimeTextView = (TextView) findViewById(R.id.district_types_tee_time);
        contactTextView = (TextView) findViewById(R.id.district_types_contact_us);
        frameGridView = (GridView) findViewById(R.id.district_types_grid);
        goButton = (ImageView) findViewById(R.id.district_types_btn);
        descriptionScrollView = (ScrollView) findViewById(R.id.district_description_scroll);

        teeTimeTextView.setText(getString(R.string.salesenquiry_pagetitle));
        ShapesDrawable.drawBorder(teeTimeTextView, 0xaaffffff, 10f);
        ShapesDrawable.drawBorder(contactTextView, 0xaaffffff, 10f);
        // The column count is chosen from the orientation at creation: 2 when the helper reports
        // "portrait", 4 for any other value.
        screen = DeviceOrientation.getCurrentOrientation(this);
        if (screen.equals("portrait")) {
            frameGridView.setNumColumns(2);
        } else {
            frameGridView.setNumColumns(4);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.district_activity);
        initViews();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs in onPostCreate, after onCreate and initViews, so the views that the listener and
        // adapter use already exist. When offline no request is sent and the grid stays empty, but
        // both buttons below are still wired.
        if (ConnectivityHelper.isActiveInternet(getBaseContext())) {
            runDistrictService();
        } else {
            VolleyErrorSupport.noInternet(this);
        }
        teeTimeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), SalesFeedbackActivity.class);
                startActivity(intent);

            }
        });

        contactTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getBaseContext(), ContactUsActivity.class);
                // Passes the integer 0 under the key "contact" for ContactUsActivity to read.
                intent.putExtra("contact", 0);
                startActivity(intent);
            }
        });
    }

    DistrictListener districtListener = new DistrictListener() {

        @Override
        public void onResponse(final DistrictResponse response) {
            // Dismissed first in every callback, matching the showProgressDialog call in
            // runDistrictService.
            dismissProgressDialog();
            if (response.isSuccess()) {
                galleriesList = response.getDistricts();
                // A new adapter is built for each successful response and given the views it
                // updates on taps. It receives getBaseContext, which is why it adds
                // FLAG_ACTIVITY_NEW_TASK when starting activities.
                adapter = new PropertyDistrictAdapter(getBaseContext(),
                        galleriesList, drawables, frameGridView, titleTextView,
                        descriptionTextView, goButton, descriptionScrollView);
                frameGridView.setAdapter(adapter);
                // Needs at least one district in the list. The green here equals the adapter's
                // starting color, so the title and the highlighted first cell agree.
                titleTextView.setText(galleriesList.get(0).getTitle());
                titleTextView.setTextColor(Color.parseColor("#82C94F"));
            } else {
                Alert.showAlert(PropertyDistrictsActivity.this, "", response.getErrorMessage());
            }
        }

        @Override
        public void onInterNetConnectionFailured() {
            dismissProgressDialog();
            Alert.showAlert(PropertyDistrictsActivity.this, "", getString(R.string.internet));
        }

        @Override
        public void onErrorResponse(VolleyError volleyerror) {
            dismissProgressDialog();
            VolleyErrorSupport.volleyOnError(volleyerror, PropertyDistrictsActivity.this);
        }
    };

    private void runDistrictService() {
        // A new request is built on every call, with every ID set to an empty string.
        districtRequest = new DistrictRequest();
        districtRequest.setDistrictID("");
        districtRequest.setFeatureID("");
        districtRequest.setFloorplanID("");
        districtRequest.setInteriorID("");
        showProgressDialog();
        DistrictServiceManager.executeDistrictService(this, districtRequest, districtListener);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientations other than landscape and portrait leave the column count unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            frameGridView.setNumColumns(4);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            frameGridView.setNumColumns(2);
        }
    }
}
