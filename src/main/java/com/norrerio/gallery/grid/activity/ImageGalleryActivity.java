/*
 * Shows a grid of gallery thumbnails for an ImageGalleryModel received in the launching intent,
 * and reports a tapped thumbnail back to the caller instead of opening it itself. onCreate sets
 * the layout and runs initViews, which reads the title and model from the extras. onPostCreate
 * then attaches the adapter and click listeners, so it relies on the fields initViews filled. A
 * tap puts the position and the same model into a result intent and finishes the screen. The
 * column count depends on orientation and device size, and is recomputed on each configuration
 * change.
 */
package com.norrerio.gallery.grid.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.jalvedex.device.size.DeviceInfo;
import com.jalvedex.font.FontUtil;
import com.jalvedex.orientation.DeviceOrientation;
import com.framework.network.helper.ConnectivityHelper;
import com.evbetia.service.gallery.request.Gallery;
import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.base.activity.BaseFragmentActivity;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.util.ArrayList;
import java.util.List;

/*
 * Activity class to show the grid view of images
 */

public class  ImageGalleryActivity extends BaseFragmentActivity {
    /**
     * Filled in initViews; setColumns needs it before it can set the column count.
     */
    private GridView gridView;
    private ImageGalleryModel galleryModel;

    private TextView closeTextView, titleTextView;
    private String title = "";
    private List<Gallery> galleriesList;
    @Override
    protected void initViews() {
        galleriesList = new ArrayList<Gallery>();
        gridView = (GridView) findViewById(R.id.gallery_image_view);
        closeTextView = (TextView) findViewById(R.id.gallery_close);
        titleTextView = (TextView) findViewById(R.id.gallery_title_bar);
        // The launching intent must carry extras. getExtras() returns null when there are none,
        // and this call would then throw.
        title = getIntent().getExtras().getString("gallery_title");
        galleryModel = (ImageGalleryModel) getIntent().getExtras().getSerializable("gallery_img_serializable");
        galleriesList = galleryModel.getGalleryModel();
        titleTextView.setText(title);
        // Sets the columns once at startup. After that, onConfigurationChanged keeps them in step
        // with rotation.
        setColumns ( this );
        FontUtil.setRobotoBoldFont(titleTextView);
        FontUtil.setRobotoBoldFont(closeTextView);
        LayoutAnimationController mAnimation = AnimationUtils.loadLayoutAnimation(this,R.anim.layout_transition);
        gridView.setLayoutAnimation(mAnimation);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because every findViewById there looks up views
        // in this layout.
        setContentView(R.layout.gallery_grid_activity1);
        initViews();
        TrackerDetails.tracKPage(this);
        // The no-internet notice is informational only; the grid is still built below.
        if (!ConnectivityHelper.isActiveInternet(getBaseContext())) {
            VolleyErrorSupport.noInternet(this);
        }
    }
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The adapter reads galleriesList directly, so the list initViews took from the model
        // drives both the grid and the position passed back.
        gridView.setAdapter(new ImageGalleryAdapter(ImageGalleryActivity.this, galleriesList ));
        // On the item click on the image , need to show the full view of the image
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,long id) {
                Intent intent = new Intent(getBaseContext(),GalleryImageZoomActivity.class);
                intent.putExtra("gallery_current_position",pos); // position in the image array
                intent.putExtra("gallery_img_serializable", galleryModel); // array of images
                // The intent is only handed back to the caller as the result. The caller reads the
                // position and model; nothing here starts the zoom activity.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        findViewById(R.id.gallery_toggle_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        closeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setColumns ( this );
    }

    /**
     * Chooses 3 or 5 columns in portrait and 5 or 7 in landscape, the larger number for tablets.
     * Example: a phone turned to landscape goes from 3 columns to 5.
     */
    private void setColumns(Activity context){
        if(TextUtils.equals(DeviceOrientation.getCurrentOrientation(context), "portrait")){
            if(DeviceInfo.isTablet(context)){
                gridView.setNumColumns(5);
            }else{
                gridView.setNumColumns(3);
            }
        }else{
            if(DeviceInfo.isTablet(context)){
                gridView.setNumColumns(7);
            }else{
                gridView.setNumColumns(5);
            }
        }
    }
}
