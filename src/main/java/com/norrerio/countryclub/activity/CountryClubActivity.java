/*
 * Shows the country club screen: a header image and a list of title and description rows, both
 * filled from one service response. onCreate inflates the layout and binds views through
 * initViews. onPostCreate wires the gallery button and starts the request behind a progress
 * dialog. The listener dismisses the dialog in every callback. On success it builds a fresh
 * adapter and loads the header image; otherwise it shows an alert. The gallery button and the
 * gallery menu item open the same pager screen with the same extras.
 */
package com.norrerio.countryclub.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.jalvedex.font.FontUtil;
import com.fedorvlasov.lazylist.ImageLoader;
import com.evbetia.service.countryclub.request.CountryClub;
import com.evbetia.service.countryclub.request.CountryClubListener;
import com.evbetia.service.countryclub.request.CountryClubManager;
import com.evbetia.service.countryclub.request.CountryClubResponse;
import com.norrerio.R;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.constants.ListViewConstants;
import com.norrerio.image.gallery.ImageViewPagerActivity;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.util.List;

public class CountryClubActivity extends BaseActivity {

    private ListView countryclubListView;
    private ImageView countryclubImageView;
    private CountryClubAdapter adapter;
    /**
     * Created once in initViews and reused for the header image of each response.
     */
    private ImageLoader imageLoader;

    @Override
    protected void initViews() {

        countryclubListView = (ListView) findViewById(R.id.restaurant_listview);
        countryclubImageView = (ImageView) findViewById(R.id.restaurant_image);
        imageLoader = new ImageLoader(getBaseContext());
        setTitle(getString(R.string.countryclub_pagetitle), true, false, 1); // set the toolbar title, back button visibility and toolbar right side icon visibility type
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurants);
        initViews();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        findViewById(R.id.restaurant_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getBaseContext(), ImageViewPagerActivity.class);
                // The gallery source address travels under the IMAGE_GALLERY key and the title
                // under PAGE_TITLE; the menu handler below sends the same pair.
                intent.putExtra(ListViewConstants.IMAGE_GALLERY, "https://mapp.estates.example/mobile//country_club_image_gallery.php");
                intent.putExtra(ListViewConstants.PAGE_TITLE, getString(R.string.countryclub_gallery_pagetitle));
                startActivity(intent);
            }
        });

        showProgressDialog();
        // Passing the listener field works here because it is initialized when the activity is
        // constructed, before any lifecycle call.
        CountryClubManager.executeCountryClubService(getBaseContext(), null, listener);
    }

    CountryClubListener listener = new CountryClubListener() {
        @Override
        public void onResponse(CountryClubResponse response) {
            dismissProgressDialog();
            if (response.isSuccess()) {
                // Each successful response replaces the adapter with a new one over the returned
                // list, rather than updating the old one.
                adapter = new CountryClubAdapter(getBaseContext(), response.getCountryClub());
                countryclubListView.setAdapter(adapter);

                // The size is set on the shared loader just before the header image is requested.
                imageLoader.setRequiredSize(200);
                imageLoader.displayImage(response.getCountryClubImage(), countryclubImageView);

            }else {
                Alert.showAlert(CountryClubActivity.this, getString(R.string.error_title), response.getErrorMessage());
            }

        }

        @Override
        public void onErrorResponse(VolleyError error) {
            dismissProgressDialog();
            // Network errors reported by the request go to the shared error handler, with this
            // activity passed as context.
            VolleyErrorSupport.volleyOnError(error, CountryClubActivity.this);

        }

        @Override
        public void onInterNetConnectionFailured() {
            dismissProgressDialog();
            Alert.showAlert(CountryClubActivity.this, getString(R.string.error_title), getString(R.string.internet));

        }
    };


    /**
     * Creating menus in action bar and adding them.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_alandalus, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean handled = false;
        if (item.getItemId() == R.id.menu_gallery) {

            Intent intent = new Intent(getBaseContext(), ImageViewPagerActivity.class);
            intent.putExtra(ListViewConstants.IMAGE_GALLERY, "https://mapp.estates.example/mobile//country_club_image_gallery.php");
            intent.putExtra(ListViewConstants.PAGE_TITLE, getString(R.string.countryclub_gallery_pagetitle));
            startActivity(intent);

            handled = true;
        }else{
            // Any other item is left to the superclass, and its result is returned.
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Adapts the returned country club list to rows and keeps the given list as is; it expects a
     * non-null list, since getCount calls size on it.
     */
    class CountryClubAdapter extends BaseAdapter {

        private List<CountryClub> galleries;
        private Context context;

        public CountryClubAdapter(Context context, List<CountryClub> galleriesList){
            this.context = context;
            this.galleries = galleriesList;
        }

        @Override
        public int getCount() {
            return galleries.size();
        }

        @Override
        public CountryClub getItem(int position) {
            return galleries.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id, so ids do not stay fixed across a new list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ImageViewHolder imageViewHolder;
            View view;
            // A new row is inflated only when the list view has no recycled one. Its holder is
            // stored as the tag, so later reuse skips the view lookups.
            if (convertView == null) {

                view = View.inflate(context, R.layout.overview_child_layout, null);
                imageViewHolder = new ImageViewHolder(view);
                view.setTag(imageViewHolder);
                convertView = view;
            } else {

                view = convertView;
                imageViewHolder = (ImageViewHolder) view.getTag();
            }

            // Every call rebinds the holder, because a recycled row still shows the data of its
            // previous position.
            imageViewHolder.updateGridCell(getItem(position));

            // convertView equals view in both branches, because the first branch assigns it.
            return convertView;
        }

        /**
         * Caches the two text views of one row, so findViewById runs only once per inflated row.
         */
        class ImageViewHolder {
            private TextView titleTextView, descTextView;

            public ImageViewHolder(View convertView) {

                titleTextView = (TextView) convertView.findViewById(R.id.overview_title);
                descTextView = (TextView) convertView.findViewById(R.id.overview_description);
            }

            public void updateGridCell(CountryClub countryClub){

                titleTextView.setText(countryClub.getTitle());
                descTextView.setText(countryClub.getDescription());
                // Fonts are applied again on each bind, after the texts are set.
                FontUtil.setRobotoBoldFont(titleTextView);
                FontUtil.setRobotoRegularFont(descTextView);
            }
        }
    }
}
