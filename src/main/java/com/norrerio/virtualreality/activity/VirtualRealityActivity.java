/*
 * Lists virtual-reality items in a grid and opens a video player for the tapped one. onCreate sets
 * the layout and then calls initViews, so its view lookups find the inflated views. onPostCreate
 * attaches the click handler and starts the VR service request with a progress dialog. The
 * listener builds VirtualRealityAdapter from the response on success and shows an alert on either
 * kind of failure. The click handler reads items through the adapter field, which is assigned only
 * by a successful response.
 */
package com.norrerio.virtualreality.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.jalvedex.font.FontUtil;
import com.fedorvlasov.lazylist.ImageLoader;
import com.evbetia.service.virtualreality.request.VirtualReality;
import com.evbetia.service.virtualreality.request.VirtualRealityListener;
import com.evbetia.service.virtualreality.request.VirtualRealityManager;
import com.evbetia.service.virtualreality.request.VirtualRealityResponse;
import com.norrerio.R;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.util.List;

public class VirtualRealityActivity extends BaseActivity {

    /**
     * Null until a successful response arrives; created afresh on each success.
     */
    private VirtualRealityAdapter adapter;

    private GridView gridView;

    @Override
    protected void initViews() {
        // Reuses the same grid layout as the video gallery screen, so the grid has the id
        // grid_view.
        gridView = (GridView) findViewById(R.id.grid_view);
        setTitle(getString(R.string.vr_pagetitle), true, false, 1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_grid_layout);
        // initViews is called here explicitly, after setContentView, because it looks up views in
        // the inflated layout.
        initViews();

    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The handler is attached before the request starts, but it only reaches items once an
        // adapter has been set on the grid.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(getBaseContext(), VirtualRealityVideoActivity.class);
                // The key "virtual_reality_video_url" must match the key
                // VirtualRealityVideoActivity reads. The URL is passed as stored in the item.
                intent.putExtra("virtual_reality_video_url", adapter.getItem(position).getVideoUrl());
                startActivity(intent);
            }
        });
        // The dialog stays up until one of the three listener callbacks dismisses it.
        showProgressDialog();
        // The request is sent with a null request object, and the listener receives the result.
        VirtualRealityManager.executeVRService(getBaseContext(), null, listener);
    }

    /**
     * Inner class, so its view holder can use the adapter's imageLoader directly.
     */
    class VirtualRealityAdapter extends BaseAdapter {
        private List<VirtualReality> galleries;
        private ImageLoader imageLoader;
        private Context context;

        public VirtualRealityAdapter(Context context, List<VirtualReality> galleriesList) {
            this.context = context;
            this.galleries = galleriesList;
            imageLoader = new ImageLoader(context);
        }

        @Override
        public int getCount() {
            return galleries.size();
        }

        @Override
        public VirtualReality getItem(int position) {
            return galleries.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageViewHolder imageViewHolder;
            // A new cell is inflated only when no recycled cell is offered. Recycled cells get
            // their holder back from the tag.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.adapter_virtualreality, null);
                imageViewHolder = new ImageViewHolder(convertView);
                convertView.setTag(imageViewHolder);
            } else {
                imageViewHolder = (ImageViewHolder) convertView.getTag();
            }
            VirtualReality virtualReality = getItem(position);
            imageViewHolder.updateGridCell(virtualReality);
            return convertView;

        }

        class ImageViewHolder {
            private TextView sectionTextView;
            private ImageView galleryImageView;

            public ImageViewHolder(View convertView) {
                galleryImageView = (ImageView) convertView.findViewById(R.id.vr_image);
                // The border is applied once, when the cell is inflated, and it persists through
                // recycling.
                galleryImageView.setBackgroundResource(R.drawable.vr_image_border);
                sectionTextView = (TextView) convertView.findViewById(R.id.vr_section);
            }

            /**
             * Runs on every bind. It loads the image asynchronously, sets the section text and
             * reapplies the bold font.
             */
            public void updateGridCell(VirtualReality virtualReality) {
                imageLoader.displayImage(virtualReality.getImageUrl(), galleryImageView);
                sectionTextView.setText(virtualReality.getSection());
                FontUtil.setRobotoBoldFont(sectionTextView);
            }
        }
    }

    VirtualRealityListener listener = new VirtualRealityListener() {
        @Override
        public void onResponse(VirtualRealityResponse response) {
            // Dismissed before branching, so both success and failure close the dialog.
            dismissProgressDialog();
            if (response.isSuccess()) {
                // The adapter is built with the base context rather than the activity. It uses
                // that context for inflation and the image loader.
                adapter = new VirtualRealityAdapter(getBaseContext(), response.getVirtualRealities());
                gridView.setAdapter(adapter);
            } else {
                Alert.showAlert(VirtualRealityActivity.this, getString(R.string.error_title), response.getErrorMessage());
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            dismissProgressDialog();
            VolleyErrorSupport.volleyOnError(error, VirtualRealityActivity.this);
        }

        @Override
        public void onInterNetConnectionFailured() {
            dismissProgressDialog();
            // Uses the shared error title and internet message from resources, unlike the literal
            // text in the video gallery screen.
            Alert.showAlert(VirtualRealityActivity.this, getString(R.string.error_title), getString(R.string.internet));
        }
    };
}
