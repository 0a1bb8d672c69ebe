/*
 * Shows one folder's gallery images as swipeable pages and links to a grid of the same images.
 * initViews reads the title, start position and color index from the extras. When a connection is
 * active, onPostCreate asks the gallery service for the folder named by the title. On success the
 * listener installs a pager adapter, jumps to the start position unless the screen was rebuilt,
 * and stores the list in the model that "see all" passes to the grid. The grid is started for a
 * result with request code 1, and onActivityResult moves the pager to the position the grid
 * returns.
 */
package com.norrerio.sample.golf.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.jalvedex.font.FontUtil;
import com.framework.network.helper.ConnectivityHelper;
import com.evbetia.service.gallery.request.Gallery;
import com.evbetia.service.gallery.request.GalleryListener;
import com.evbetia.service.gallery.request.GalleryResponse;
import com.evbetia.service.gallery.request.GalleryServiceManager;
import com.evbetia.service.gallery.request.Galleryrequest;
import com.norrerio.R;
import com.norrerio.base.activity.BaseFragmentActivity;
import com.norrerio.gallery.grid.activity.ImageGalleryModel;
import com.norrerio.sample.golf.adapter.GolfZoompagerAdapter;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.util.ArrayList;
import java.util.List;

public class GolfGalleryZoomActivity extends BaseFragmentActivity {

    private String title;
    private TextView titletextTextView;
    private TextView seeAlltextView;
    private List<Gallery> galleryList;
    private Galleryrequest galleryRequest;
    private ViewPager viewPager;
    /**
     * Starting page: read first from the intent, then replaced by any position the grid sends
     * back.
     */
    private int position = 0;
    /**
     * Starts as an empty model, so "see all" never passes null even before any response arrives.
     */
    private ImageGalleryModel galleryModel = new ImageGalleryModel(new ArrayList<Gallery>());
    private int titleColor = 0;
    /** True when the screen is rebuilt (as on rotation): its pager then restores its own page. */
    private boolean rebuilt;
    /**
     * Golf Event listener
     */
    GalleryListener golfListener = new GalleryListener() {

        @Override
        public void onErrorResponse(VolleyError error) {
            dismissProgressDialog();
            // The alert title is the error's class name and its text is the error's localized
            // message.
            Alert.showAlert(GolfGalleryZoomActivity.this, error.getClass().getName(), error.getLocalizedMessage());
        }

        @Override
        public void onInterNetConnectionFailured() {
            dismissProgressDialog();
            Alert.showAlert(GolfGalleryZoomActivity.this, "", getString(R.string.internet));
        }

        @Override
        public void onResponse(GalleryResponse response) {
            // Both branches dismiss the progress dialog, as the two error callbacks do.
            if (response.isSuccess()) {
                dismissProgressDialog();
                galleryList = response.getGalleries();
                // Each successful response builds a new pager adapter, with the support fragment
                // manager hosting the pages.
                viewPager.setAdapter(new GolfZoompagerAdapter(getSupportFragmentManager(), galleryList));
                // The pages exist only now, so the pager moves to the starting position here.
                if (!rebuilt) {
                    viewPager.setCurrentItem(position);
                }
                // The model is built only here, so "see all" passes whatever was last set. Before
                // the first successful response, that is an empty model.
                galleryModel = new ImageGalleryModel(galleryList);

            } else {
                dismissProgressDialog();
                Alert.showAlert(GolfGalleryZoomActivity.this, "", response.getErrorMessage());
            }
        }
    };

    @Override
    protected void initViews() {
        viewPager = (ViewPager) findViewById(R.id.zoom_view_pager);
        titletextTextView = (TextView) findViewById(R.id.gallery_title_bar);
        seeAlltextView = (TextView) findViewById(R.id.gallery_see_all);
        // The title is also the folder name the gallery request asks for.
        title = getIntent().getExtras().getString("gallery_title");
        setTitle(title, true, false, 1);
        // getInt returns 0 when this key is missing, so the pager then starts on the first page.
        position = getIntent().getExtras().getInt("golf_gallery_position");
        titleColor = getIntent().getExtras().getInt("color");
        titletextTextView.setText(title);
        FontUtil.setRobotoBoldFont(seeAlltextView);
        FontUtil.setRobotoBoldFont(titletextTextView);
        // Uses the same mapping as the grid screen: 0 is green, 1 is blue, 2 is orange, and any
        // other value leaves the background as it is.
        if(titleColor == 0){
            findViewById(R.id.gallery_layout).setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_green));
        } else if(titleColor == 1){
            findViewById(R.id.gallery_layout).setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_blue));
        } else if(titleColor == 2){
            findViewById(R.id.gallery_layout).setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_orange));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the startActivityForResult call in the "see all" click handler.
        // Canceled results are ignored.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // Falls back to 0 if the grid sent no position. The pager moves to it at once,
                // since the screen has already started again when the result arrives.
                position = data.getIntExtra("gallery_current_position", 0);
                viewPager.setCurrentItem(position);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_zoom_activity);
        initViews();
        // Set after initViews and read only in the response callback, which always arrives later.
        rebuilt = savedInstanceState != null;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // With no connection, no request is sent, so the pager stays empty and the model passed to
        // the grid stays empty.
        if (ConnectivityHelper.isActiveInternet(getBaseContext())) {
            runGolfGalleryGrid();
        } else {
            VolleyErrorSupport.noInternet(this);
        }
        titletextTextView.setTextColor(Color.parseColor("#000000"));
        seeAlltextView.setTextColor(Color.parseColor("#444444"));
        seeAlltextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getBaseContext(), GolfGalleryGridActivity.class);
                // Passes the model, title and color index, so the grid can show the same images on
                // the same gradient.
                intent.putExtra("gallery_img_serializable", galleryModel);
                intent.putExtra("gallery_title", title);
                intent.putExtra("color", titleColor);
                startActivityForResult(intent, 1);

            }
        });

        findViewById(R.id.gallery_toggle_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes straight away, returning to whichever screen opened this one.
                finish();
            }
        });
    }

    /**
     * Clears the list, then builds a request for the titled folder with a per-page value of 100
     * and a start index of 0, both passed as strings. The progress dialog is shown before the
     * call, and every listener path dismisses it.
     */
    private void runGolfGalleryGrid() {
        galleryList = new ArrayList<Gallery>();
        galleryRequest = new Galleryrequest();
        galleryRequest.setFolderName(title);
        galleryRequest.setPerPage("100");
        galleryRequest.setStartIndex("0");
        showProgressDialog();

        GalleryServiceManager.executeGolfGalleryGridServiceManager(getBaseContext(), galleryRequest, golfListener);

    }


}
