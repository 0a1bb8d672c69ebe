/*
 * Loads privacy policy sections from a remote service and shows each section's heading and text in
 * a list. onCreate sets the layout and calls initViews to find the list and set the title;
 * onPostCreate shows a progress dialog and starts the request. The listener dismisses the dialog
 * on each outcome, then either builds a PrivacyAdapter over the returned sections or shows an
 * alert for a failed response, a network error or a missing connection. The adapter's holder hides
 * a heading or description view whose text is empty.
 */
package com.norrerio.privacy.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.jalvedex.font.FontUtil;
import com.evbetia.service.aboutus.request.AboutUs;
import com.evbetia.service.privacy.request.PrivacyListener;
import com.evbetia.service.privacy.request.PrivacyResponse;
import com.evbetia.service.privacy.request.PrivacyServiceManager;
import com.norrerio.R;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity showing the privacy policy.
 */
public class PrivacyPolicyActivity extends BaseActivity {

    private ListView listView;
    private PrivacyAdapter adapter;

    /**
     * Initialize the views
     *
     */
    @Override
    protected void initViews() {

        listView = (ListView) findViewById(R.id.listView);
        setTitle(getString(R.string.privacy_pagetitle), true, false,1);
    }

    /**
     * Method which called when creating activity
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_listview);
        // Must follow setContentView, because initViews looks up R.id.listView in that layout.
        initViews();
    }

    /**
     * Method which called after creating activity
     * @param savedInstanceState
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The request starts only after onCreate has found the list view, so the listener has a
        // view to bind the adapter to.
        showProgressDialog();
        PrivacyServiceManager.executePrivacyService(getBaseContext() , null, listener);
    }

    /**
     * Volley listener for returning the response
     */
    PrivacyListener listener = new PrivacyListener() {
        @Override
        public void onResponse(PrivacyResponse response) {
            // Dismissed first in every callback, so the dialog never outlives the request whatever
            // its outcome.
            dismissProgressDialog();
            if(response.isSuccess()){
                List<AboutUs> overviewList = new ArrayList<>();
                List<AboutUs> sections = response.getAboutUs();
                AboutUs aboutUs = new AboutUs();
                aboutUs.setHeading("IMPORTANT NOTICE");
                aboutUs.setPrivacyDescription("Some of our application and websites link to other sites created and maintained by other public and/or private sector organizations. We provide these links solely for your information and convenience. When you link to an outside application or website, you are leaving Acme Residences and our information management policies no longer apply.");
                // The adapter is built over the sections list as the response returned it.
                adapter = new PrivacyAdapter(getBaseContext(), sections);
                listView.setAdapter(adapter);
            }else{
                // A response that arrived but reports failure shows the server's own error
                // message.
                Alert.showAlert(PrivacyPolicyActivity.this, getString(R.string.error_title), response.getErrorMessage());
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            dismissProgressDialog();
            VolleyErrorSupport.volleyOnError(error, PrivacyPolicyActivity.this);
        }

        @Override
        public void onInterNetConnectionFailured() {
            dismissProgressDialog();
            // A missing connection gets a fixed message from resources instead of the Volley error
            // handling.
            Alert.showAlert(PrivacyPolicyActivity.this, getString(R.string.error_title), getString(R.string.internet));
        }
    };

    /**
     * Class for privacy sections custom listview adapter
     */
    class PrivacyAdapter extends BaseAdapter {

        private Context context;
        private List<AboutUs> overviewList;

        /**
         * constructor of PrivacyAdapter
         *
         * @param context      Current Context
         * @param aboutUsList  arraylist to get the details
         */
        public PrivacyAdapter(Context context, List<AboutUs> aboutUsList) {
            this.context = context;
            this.overviewList = aboutUsList;
        }

        @Override
        public int getCount() {
            return overviewList.size();
        }

        @Override
        public AboutUs getItem(int position) {
            return overviewList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            OverviewHolder overviewHolder;
            // No recycled row is available, so one is inflated and given a holder as its tag.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.overview_child_layout, null);
                overviewHolder = new OverviewHolder(convertView);
                convertView.setTag(overviewHolder);
            } else {
                overviewHolder = (OverviewHolder) convertView.getTag();
            }
            // Both fields are set on every bind, so a reused row never keeps the previous
            // section's text.
            AboutUs aboutUs = getItem(position);

            overviewHolder.updateTitle(aboutUs.getHeading());
            overviewHolder.updateDescription(aboutUs.getPrivacyDescription());

            return convertView;
        }

        /**
         * Sub class for Overview ListItem
         */
        class OverviewHolder {

            private TextView title, description;

            /**
             * Sub constructor of PrivacyAdapter
             *
             * @param convertView
             */
            public OverviewHolder(View convertView) {
                title = (TextView) convertView.findViewById(R.id.overview_title);
                description = (TextView) convertView.findViewById(R.id.overview_description);
            }

            /**
             * Utility method to set Description
             *
             * @param descriptionText String containing description
             */
            public void updateDescription(String descriptionText) {
                description.setText(descriptionText);
                // The check reads the text back from the view, so null and empty input both count
                // as empty and hide it; because rows are reused, the visible branch is needed to
                // restore a view hidden for an earlier section.
                if (TextUtils.isEmpty(description.getText().toString())) {
                    description.setVisibility(View.GONE);
                } else {
                    description.setVisibility(View.VISIBLE);
                }
                // The font is set again on every bind, not once when the holder is created.
                FontUtil.setRobotoRegularFont(description);
            }

            /**
             * Utility method to set Title
             *
             * @param titleText String containing title
             */
            public void updateTitle(String titleText) {
                title.setText(titleText);
                // Same rule as the description: an empty or null heading hides the title view, and
                // a non-empty one makes it visible again on a reused row.
                if (TextUtils.isEmpty(title.getText().toString())) {
                    title.setVisibility(View.GONE);
                } else {
                    title.setVisibility(View.VISIBLE);
                }
                FontUtil.setRobotoBoldFont(title);
            }
        }
    }
}
