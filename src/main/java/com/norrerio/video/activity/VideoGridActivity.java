/*
 * Shows a grid of video galleries fetched from a remote service and opens a full-screen view for
 * the tapped video. onCreate sets the layout, title and page tracking, then sizes the grid columns
 * before it decides whether to send the request. The request sends a Galleryrequest and shows a
 * progress dialog. Every callback of galleryListener dismisses that dialog. On success the
 * listener fills the grid through VideoGridAdapter and wires item clicks. The column count is
 * worked out again whenever the activity receives a configuration change.
 */
package com.norrerio.video.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.jalvedex.device.size.DeviceInfo;
import com.jalvedex.orientation.DeviceOrientation;
import com.framework.network.helper.ConnectivityHelper;
import com.evbetia.service.gallery.request.Gallery;
import com.evbetia.service.gallery.request.GalleryListener;
import com.evbetia.service.gallery.request.GalleryResponse;
import com.evbetia.service.gallery.request.GalleryVideoServiceManager;
import com.evbetia.service.gallery.request.Galleryrequest;
import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.base.activity.BaseFragmentActivity;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.util.ArrayList;
import java.util.List;

public class VideoGridActivity extends BaseFragmentActivity
{

    /**
     * Replaced by the response list on success. The click handler reads this field when a tap
     * happens, so taps index the same list the adapter displays.
     */
    private List<Gallery> galleriesList;

    private GridView gridView;

    @Override
    protected void initViews()
    {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_grid_layout);
        setTitle(getString(R.string.video_pagetitle), true, false, 1);
        TrackerDetails.tracKPage(this);
        gridView = (GridView) findViewById(R.id.grid_view);
        // Must come after gridView is assigned on the line above, because setColumns calls methods
        // on gridView directly.
        setColumns(this);

        // Without an active connection no request is sent and the grid stays empty.
        if (ConnectivityHelper.isActiveInternet(getBaseContext()))
        {
            runGalleryImageService();
        }
        else
        {
            VolleyErrorSupport.noInternet(this);
        }

    }

    private void runGalleryImageService()
    {
        // Starts as an empty list so the field is not null while the request is running.
        galleriesList = new ArrayList<>();
        Galleryrequest galleryrequest = new Galleryrequest();
        // The dialog is shown before the call. Each of the three listener callbacks dismisses it,
        // so any outcome closes it.
        showProgressDialog();
        GalleryVideoServiceManager.executeGalleryServiceManager(this, galleryrequest, galleryListener);
    }

    GalleryListener galleryListener = new GalleryListener()
    {

        @Override
        public void onResponse(GalleryResponse response)
        {

            // Both branches dismiss the dialog first, so it closes before the grid is filled or an
            // error is shown.
            if (response.isSuccess())
            {
                dismissProgressDialog();
                galleriesList = response.getVideogalleries();

                // The adapter receives the same list reference as galleriesList, so a grid
                // position and a list index refer to the same gallery.
                gridView.setAdapter(new VideoGridAdapter(VideoGridActivity.this, galleriesList));
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
                {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                    {
                        Intent intent = new Intent(VideoGridActivity.this, VideoFullViewActivity.class);
                        // The receiving activity reads the video ID of the tapped item under the
                        // key "video".
                        intent.putExtra("video", galleriesList.get(position).getVideoID());
                        startActivity(intent);

                    }
                });

            }
            else
            {
                dismissProgressDialog();
                // Uses an empty title and shows the server's error message as the body.
                Alert.showAlert(VideoGridActivity.this, "", response.getErrorMessage());
            }
        }

        @Override
        public void onErrorResponse(VolleyError error)
        {
            dismissProgressDialog();
            VolleyErrorSupport.volleyOnError(error, VideoGridActivity.this);

        }

        @Override
        public void onInterNetConnectionFailured()
        {
            dismissProgressDialog();
            Alert.showAlert(VideoGridActivity.this, "", "No Internet Connection");

        }
    };

    /**
     * Android calls this only when the activity is kept alive across a change such as rotation, so
     * the column count is reset here instead of in a new onCreate.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        setColumns(this);
    }

    /**
     * Column table: a portrait phone gets 2, a portrait tablet 3, a landscape phone 3 and a
     * landscape tablet 4. Any orientation string other than "portrait" takes the landscape branch.
     */
    private void setColumns(Activity context)
    {
        if (TextUtils.equals(DeviceOrientation.getCurrentOrientation(context), "portrait"))
        {
            if (DeviceInfo.isTablet(context))
            {
                gridView.setNumColumns(3);
            }
            else
            {
                gridView.setNumColumns(2);
            }

        }
        else
        {
            if (DeviceInfo.isTablet(context))
            {
                gridView.setNumColumns(4);
            }
            else
            {
                gridView.setNumColumns(3);
            }
        }

    }
}
