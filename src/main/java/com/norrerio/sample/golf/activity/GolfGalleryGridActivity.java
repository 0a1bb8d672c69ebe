/*
 * Shows a grid of gallery items received through the intent and sends the picked position back to
 * the screen that opened it. initViews reads the title, the serialized gallery model and a color
 * index from the extras. It then picks a background gradient and sets the column count and layout
 * animation. onPostCreate attaches the adapter only when a connection is active, then wires the
 * clicks. Tapping a cell finishes with RESULT_OK and the cell's position; the close and toggle
 * controls finish without setting a result. The column count is worked out again on configuration
 * changes, from the orientation and a tablet check.
 */
package com.norrerio.sample.golf.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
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
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.gallery.grid.activity.ImageGalleryModel;
import com.norrerio.sample.golf.adapter.GolfGalleryGridAdapter;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.util.List;

/**
 * View.setBackground, used in initViews, exists only from API 16, the level named here.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class GolfGalleryGridActivity extends BaseActivity {

    private TextView closeTextView;
    private TextView titleTextView;
    private String title = "";
    private GridView gridView;
    private int titleColor = 0;
    private GolfGalleryGridAdapter adapter;
    private List<Gallery> galleryList;
    private ImageGalleryModel galleryModel;

    @Override
    protected void initViews() {
        gridView = (GridView) findViewById(R.id.gallery_image_view);
        closeTextView = (TextView) findViewById(R.id.gallery_close);
        titleTextView = (TextView) findViewById(R.id.gallery_title_bar);
        // The extras and the serialized model are used without null checks, so the caller must
        // always supply "gallery_title", "gallery_img_serializable" and "color";
        // GolfGalleryZoomActivity puts all three.
        title = getIntent().getExtras().getString("gallery_title");
        galleryModel = (ImageGalleryModel) getIntent().getSerializableExtra("gallery_img_serializable");
        titleColor = getIntent().getExtras().getInt("color");
        galleryList = galleryModel.getGalleryModel();
        titleTextView.setText(title);
        FontUtil.setRobotoBoldFont(titleTextView);
        FontUtil.setRobotoBoldFont(closeTextView);
        // The color index picks a gradient: 0 for green, 1 for blue, 2 for orange. Any other value
        // leaves the layout's background unchanged.
        if(titleColor == 0){
            findViewById(R.id.gallery_layout).setBackground(getResources().getDrawable(R.drawable.gradient_green));
        } else if(titleColor == 1){
            findViewById(R.id.gallery_layout).setBackground(getResources().getDrawable(R.drawable.gradient_blue));
        } else if(titleColor == 2){
            findViewById(R.id.gallery_layout).setBackground(getResources().getDrawable(R.drawable.gradient_orange));
        }
        setColumns(this);
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_transition);
        gridView.setLayoutAnimation(controller);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_grid_activity1);
        initViews();
        // Runs after initViews because the title is only read from the intent there.
        setTitle(title, true, false, 1);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Without a connection the adapter is built but never attached, so the grid stays empty
        // and noInternet is shown.
        adapter = new GolfGalleryGridAdapter(getBaseContext(), galleryList);
        if (ConnectivityHelper.isActiveInternet(getBaseContext())) {
            gridView.setAdapter(adapter);
        } else {
            VolleyErrorSupport.noInternet(this);
        }
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This intent is never started; it only carries the result. The caller reads
                // "gallery_current_position" from it in onActivityResult.
                Intent intent = new Intent(getBaseContext(), GolfGalleryZoomActivity.class);
                intent.putExtra("gallery_current_position", position);
                intent.putExtra("gallery_title", title);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        titleTextView.setTextColor(Color.parseColor("#444444"));
        closeTextView.setTextColor(Color.parseColor("#444444"));
        closeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the default canceled result, so the caller's
                // pager does not move.
                finish();
            }
        });
        findViewById(R.id.gallery_toggle_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This runs only when the activity handles the change itself instead of being recreated,
        // so the grid adapts to rotation in place.
        setColumns(this);
    }

    /**
     * Orientation is compared to the string "portrait", and any other value counts as landscape.
     * Phones get 3 columns in portrait and 5 in landscape; tablets get 5 and 7.
     */
    private void setColumns(Activity activity) {
        if (TextUtils.equals(DeviceOrientation.getCurrentOrientation(activity), "portrait")) {
            if (DeviceInfo.isTablet(activity)) {
                gridView.setNumColumns(5);
            } else {
                gridView.setNumColumns(3);
            }
        } else {
            if (DeviceInfo.isTablet(activity)) {
                gridView.setNumColumns(7);
            } else {
                gridView.setNumColumns(5);
            }
        }
    }
}
