/*
 * Shows a grid of golf course types with a title, a description and several action buttons, once a
 * folder request to the gallery service succeeds. When a connection is active, onPostCreate starts
 * that request and wires the tee-time, timings, contact and go buttons. A successful response
 * builds the grid adapter from the three drawables and the views it is given, then sets the title
 * to "Earth". The go button opens the zoom gallery, using the title text as the folder name and
 * the adapter's position as the color index. The timings button shows GolfEtpiTimingsFragment as a
 * dialog.
 */
package com.norrerio.sample.golf.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.jalvedex.shapes.ShapesDrawable;
import com.framework.network.helper.ConnectivityHelper;
import com.evbetia.service.gallery.request.GalleryListener;
import com.evbetia.service.gallery.request.GalleryResponse;
import com.evbetia.service.gallery.request.GalleryServiceManager;
import com.evbetia.service.gallery.request.Galleryrequest;
import com.norrerio.R;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.sample.contactus.activity.ContactUsActivity;
import com.norrerio.teebooking.activity.TeeBookingActivity;
import com.norrerio.volley.error.VolleyErrorSupport;

public class GolfTypesActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The three images handed to the grid adapter, in this order.
     */
    private int[] drawables = {R.drawable.earth, R.drawable.etpi, R.drawable.fire};
    private GolfTypesGridAdapter adapter;
    private GridView frameGridView;
    private TextView titleTextView;
    private TextView descriptionTextView;
    private TextView teeTimeTextView;
    private TextView contactTextView;
    private ImageView goButton;
    private ScrollView descriptionScrollView;
    private Galleryrequest galleryrequest;

    @Override
    protected void initViews() {
        setTitle(getString(R.string.golf_plot_gallery_pagetitle), true, false, 1);
        titleTextView = (TextView) findViewById(R.id.district_types_title);
        descriptionTextView = (TextView) findViewById(R.id.district_types_description);
        teeTimeTextView = (TextView) findViewById(R.id.district_types_tee_time);
        contactTextView = (TextView) findViewById(R.id.district_types_contact_us);
        frameGridView = (GridView) findViewById(R.id.district_types_grid);
        goButton = (ImageView) findViewById(R.id.district_types_btn);
        descriptionScrollView = (ScrollView) findViewById(R.id.district_description_scroll);
        // Both buttons get a white border with partial alpha (0xaa out of 0xff) and a width
        // argument of 10.
        ShapesDrawable.drawBorder(teeTimeTextView, 0xaaFFFFFF, 10f);
        ShapesDrawable.drawBorder(contactTextView, 0xaaFFFFFF, 10f);
    }

    /**
     * Handles only the go button, which is registered in onPostCreate.
     */
    @Override
    public void onClick(View v) {
        // Does nothing until a successful folder response has shown the courses. The current
        // title text becomes the gallery folder name.
        if (adapter == null) {
            return;
        }
        Intent intent = new Intent(this, GolfGalleryZoomActivity.class);
        // The zoom screen uses this text both as its title and as the folder it loads.
        intent.putExtra("gallery_title", titleTextView.getText().toString());
        // Passed on as the zoom and grid screens' color index, where 0, 1 and 2 pick the green,
        // blue and orange gradients.
        intent.putExtra("color",adapter.getPosition());
        intent.putExtra("gallery_current_position",0);
        startActivity(intent);
    }

    /**
     * GolfEvent listener
     */
    GalleryListener galleryListener = new GalleryListener() {

        @Override
        public void onErrorResponse(VolleyError error) {
            dismissProgressDialog();
            VolleyErrorSupport.volleyOnError(error, GolfTypesActivity.this);
        }

        @Override
        public void onInterNetConnectionFailured() {
            dismissProgressDialog();
            Alert.showAlert(GolfTypesActivity.this, "", getString(R.string.internet));
        }

        @Override
        public void onResponse(GalleryResponse response) {
            // Dismissed before the success check, so it closes whatever the outcome.
            dismissProgressDialog();
            if (response.isSuccess()) {
                // The adapter is given the title, description, scroll and timings views along with
                // the grid.
                adapter = new GolfTypesGridAdapter(getBaseContext(),drawables,frameGridView,titleTextView,descriptionTextView,descriptionScrollView,findViewById(R.id.district_etpi_timings));
                frameGridView.setAdapter(adapter);
                // Sets the initial title, which the go button then sends as the folder name.
                titleTextView.setText("Earth");
            } else {
                Alert.showAlert(GolfTypesActivity.this, "", response.getErrorMessage());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.district_activity);
        initViews();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Offline, no request is sent and the adapter stays null, so the go button does nothing.
        if (ConnectivityHelper.isActiveInternet(getBaseContext())) {
            runGolfFolderService();
        } else {
            VolleyErrorSupport.noInternet(this);
        }
        teeTimeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(),TeeBookingActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.district_etpi_timings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new fragment is created on each tap, and each one starts its own timings
                // request. It is shown with an empty tag.
                GolfEtpiTimingsFragment fragment = new GolfEtpiTimingsFragment();
                fragment.show(getSupportFragmentManager(),"");

            }
        });
        contactTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(),ContactUsActivity.class);
                intent.putExtra("contact",1);
                startActivity(intent);
            }
        });
        goButton.setOnClickListener(this);
    }

    private void runGolfFolderService() {
        showProgressDialog();
        // The progress dialog is shown first, and each of the three listener callbacks dismisses
        // it.
        GalleryServiceManager.executeGolfGalleryFolderServiceManager(getBaseContext(), galleryrequest, galleryListener);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

        }
    }
}
