/*
 * Loads one gallery's pictures from a web service and pages through them full screen. onCreate
 * sets the layout and calls initViews itself, which reads the intent extras and sets the title
 * bar. onPostCreate then sends a request carrying the folder to the gallery URL while a progress
 * dialog shows. The listener dismisses the dialog on every outcome. On success it hands the
 * picture list to an ImagePagerAdapter, which builds one zoom fragment per picture; failures show
 * an alert.
 */
package com.norrerio.image.gallery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.evbetia.service.image.request.Image;
import com.evbetia.service.image.request.ImageListener;
import com.evbetia.service.image.request.ImageRequest;
import com.evbetia.service.image.request.ImageResponse;
import com.evbetia.service.image.request.ImageServiceManager;
import com.norrerio.R;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.constants.ListViewConstants;
import com.norrerio.reside.propertyshowcase.fragment.EvbetiaGalleryZoomFragment;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.util.List;

/**
 * Pages through the pictures of one gallery. The caller names the gallery's address under
 * "Image Gallery" and the page title under "page_title"; the Al Andalus folders also name their
 * folder under "gallery_folder", which is posted as folder_name.
 */
public class ImageViewPagerActivity extends BaseActivity {

    private ViewPager viewPager;
    private String galleryUrl;
    private String folder;

    @Override
    protected void initViews() {
        viewPager = (ViewPager) findViewById(R.id.image_view_pager);
        // Read as is with no check; a missing extra gives null, which goes straight into the
        // service call.
        galleryUrl = getIntent().getStringExtra(ListViewConstants.IMAGE_GALLERY);
        // Null when the caller names no folder, and the request then carries a null folder name.
        folder = getIntent().getStringExtra(ListViewConstants.GALLERY_FOLDER);
        setTitle(getIntent().getStringExtra(ListViewConstants.PAGE_TITLE), true, false, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view_pager);
        // BaseActivity doesn't call initViews, so it runs here, after setContentView, making the
        // pager and extras ready before onPostCreate sends the request.
        initViews();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ImageRequest request = new ImageRequest();
        request.setFolderName(folder);
        // Shown before the call so each listener path has a dialog to dismiss.
        showProgressDialog();
        ImageServiceManager.executeGalleryServiceManager(getBaseContext(), galleryUrl, request, listener);
    }

    /**
     * A field initialised when the activity is constructed, so it already exists when onPostCreate
     * passes it to the service.
     */
    ImageListener listener = new ImageListener() {
        @Override
        public void onResponse(ImageResponse response) {
            dismissProgressDialog();
            if (response.isSuccess()) {
                // A folder's pictures come under "picture_gallery", a whole gallery's under "images".
                List<Image> images = response.getGalleries() != null ? response.getGalleries() : response.getImages();
                // A new adapter is built for each response, using the activity's fragment manager;
                // the pager then asks it for pages as they come into range.
                viewPager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager(), images));
            } else {
                Alert.showAlert(ImageViewPagerActivity.this, getString(R.string.error_title), response.getErrorMessage());
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            dismissProgressDialog();
            VolleyErrorSupport.volleyOnError(error, ImageViewPagerActivity.this);
        }

        @Override
        public void onInterNetConnectionFailured() {
            dismissProgressDialog();
            Alert.showAlert(ImageViewPagerActivity.this, getString(R.string.error_title), getString(R.string.internet));
        }
    };

    /**
     * One zoom page per picture, given its address under "property_image_url".
     */
    static class ImagePagerAdapter extends FragmentStatePagerAdapter {

        private List<Image> images;

        ImagePagerAdapter(FragmentManager fm, List<Image> images) {
            super(fm);
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Fragment getItem(int index) {
            // A fresh fragment per page: the state adapter destroys pages that leave the pager's
            // range and rebuilds them here, so the URL travels as an argument.
            EvbetiaGalleryZoomFragment fragment = new EvbetiaGalleryZoomFragment();
            Bundle bundle = new Bundle();
            bundle.putString(ListViewConstants.PROPERTY_IMAGE_URL, images.get(index).getImageUrl());
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
