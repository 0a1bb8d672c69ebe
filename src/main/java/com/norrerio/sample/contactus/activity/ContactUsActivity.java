/*
 * Shows contacts on tabbed pages beneath a map that marks one fixed location. onCreate loads the
 * layout and, when online, requests the contact list. The listener then groups that list into
 * pages through ContactsViewPagerAdapter, opens the page index taken from the "contact" extra, and
 * links the tab strip to the pager. initViews prepares the tabs, pager, page margin and map, and
 * the listener depends on those fields, so initViews must have run before a successful response
 * arrives. onMapReady adds the marker and moves the camera once the map is ready.
 */
package com.norrerio.sample.contactus.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;

import com.android.volley.VolleyError;
import com.astuetz.PagerSlidingTabStrip;
import com.jalvedex.alert.Alert;
import com.framework.network.helper.ConnectivityHelper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.evbetia.service.contactus.request.ContactUsListener;
import com.evbetia.service.contactus.request.ContactUsRequest;
import com.evbetia.service.contactus.request.ContactUsResponse;
import com.evbetia.service.contactus.request.ContactUsServiceManager;
import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.base.activity.BaseFragmentActivity;
import com.norrerio.volley.error.VolleyErrorSupport;

public class ContactUsActivity extends BaseFragmentActivity implements
        OnMapReadyCallback {

    private SupportMapFragment mapFragment;
    private GoogleMap mMap;//object representing the map

    private ContactsViewPagerAdapter adapter;
    private ViewPager pager;
    private PagerSlidingTabStrip tabs;
    /**
     * Opaque white in ARGB form, used as the tab indicator colour.
     */
    private int currentColor = 0xFFFFFFFF;
    /**
     * Page selected when the contact list loads. It stays 0 unless the launching intent carries an
     * int extra named "contact".
     */
    private int currentPosition = 0;
    private ContactUsRequest contactUsRequest;
    private int pageMargin = 0;
    private int tabHeight = 3;


    @Override
    protected void initViews() {
        try {
            // getExtras is null when the intent has no extras. The resulting NullPointerException
            // is caught and logged, which leaves currentPosition at 0.
            if (getIntent().getExtras().containsKey("contact")) {
                currentPosition = getIntent().getExtras().getInt("contact");
            }
        } catch (NullPointerException e) {
            Log.e("Null Exception", "Contact Us Activity getIntent");
        }


        tabs = (PagerSlidingTabStrip) findViewById(R.id.contact_tabs);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contactus_maps);

        // Registers this activity so onMapReady is called once the map is ready.
        mapFragment.getMapAsync(this);

        tabs.setIndicatorColor(currentColor);
        tabs.setIndicatorHeight(tabHeight);

        pager = (ViewPager) findViewById(R.id.contact_pager);


        // Converts 4 dp to pixels for the current screen, for example 8 px at a density of 2.0.
        pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                4, getResources().getDisplayMetrics());

        setTitle(getString(R.string.contact_pagetitle), true, false,
                1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contactus_activity);
        TrackerDetails.tracKPage(this);

        // Without a connection no request is sent, so the pager never gets an adapter and stays
        // empty.
        if (!ConnectivityHelper.isActiveInternet(getBaseContext())) {
            VolleyErrorSupport.noInternet(this);
        } else {
            runContactUsService();
        }
    }

    private void runContactUsService() {

        contactUsRequest = new ContactUsRequest();
        showProgressDialog();
        ContactUsServiceManager
                .executeContactUsService(ContactUsActivity.this,
                        contactUsRequest, listener);
    }

    ContactUsListener listener = new ContactUsListener() {

        @Override
        public void onResponse(ContactUsResponse response) {
            if (response.isSuccess()) {
                dismissProgressDialog();

                adapter = new ContactsViewPagerAdapter(getSupportFragmentManager(),
                        response.getContactUs());
                pager.setAdapter(adapter);
                // The saved position is applied after the adapter is set, because the pager has no
                // pages before that.
                pager.setCurrentItem(currentPosition);
                pager.setPageMargin(pageMargin);
                // The tab strip is linked only after the pager has its adapter, so it can read the
                // page titles from it.
                tabs.setViewPager(pager);

            } else {
                dismissProgressDialog();
                Alert.showAlert(ContactUsActivity.this, "",
                        response.getErrorMessage());
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            dismissProgressDialog();
            VolleyErrorSupport.volleyOnError(error, ContactUsActivity.this);

        }

        @Override
        public void onInterNetConnectionFailured() {
            dismissProgressDialog();
            Alert.showAlert(ContactUsActivity.this, "",
                    getString(R.string.internet));

        }
    };

    //is called when the map is ready to use.
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;


        // Marker and camera both use the coordinates from LatLongConstants. The marker is titled
        // with the app name, and the camera animates to that point at zoom level 12.
        MarkerOptions marker = new MarkerOptions().position(
                new LatLng(LatLongConstants.Latitide, LatLongConstants.Longitude))
                .title(getString(R.string.app_name));

        // adding marker
        mMap.addMarker(marker);
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(LatLongConstants.Latitide, LatLongConstants.Longitude))
                .zoom(12)
                .build();

        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }
}
