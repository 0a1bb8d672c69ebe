/*
 * Shows the about-us page: a header image and a list of heading/description sections fetched from
 * a remote service. onCreate inflates the layout, wires the views in initViews and records the
 * page visit. It sends the request only when a connection is active; otherwise it reports no
 * internet straight away. The request goes through AboutUsServiceManager with aboutUsListener,
 * whose callbacks fill the list adapter and load the header image. A progress dialog is shown just
 * before the request, and every listener branch dismisses it.
 */
package com.norrerio.aboutus.activity;

import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.fedorvlasov.lazylist.ImageLoader;
import com.framework.network.helper.ConnectivityHelper;
import com.evbetia.service.aboutus.request.AboutUs;
import com.evbetia.service.aboutus.request.AboutUsListener;
import com.evbetia.service.aboutus.request.AboutUsRequest;
import com.evbetia.service.aboutus.request.AboutUsResponse;
import com.evbetia.service.aboutus.request.AboutUsServiceManager;
import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.util.List;

public class AboutUsActivity extends BaseActivity {

    private AboutUsRequest aboutUsRequest;
    private ListView aboutusListView;
    private List<AboutUs> aboutUsList;
    private ImageLoader imageLoader;
    /**
     * Header image address, written only when the response carries a non-null image, so a response
     * without one leaves the value it already held (null on the first load).
     */
    private String url;
    private ImageView aboutImageView;


    @Override
    protected void initViews() {
        setTitle(getString(R.string.about_us_pagetitle), true, false, 1);
        aboutImageView = (ImageView) findViewById(R.id.aboutus_image);
        aboutusListView = (ListView) findViewById(R.id.aboutus_listview);
        imageLoader = new ImageLoader(getBaseContext());
        // Loads the layout animation so list rows animate in when the adapter is set after the
        // response arrives.
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_transition);
        aboutusListView.setLayoutAnimation(controller);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because its findViewById calls return null
        // until these views exist.
        setContentView(R.layout.aboutus_activity);
        initViews();
        TrackerDetails.tracKPage(this);
        if (ConnectivityHelper.isActiveInternet(getBaseContext()))
            runOverviewService();
        else VolleyErrorSupport.noInternet(this);
    }

    AboutUsListener aboutUsListener = new AboutUsListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            dismissProgressDialog();
            VolleyErrorSupport.volleyOnError(volleyError,AboutUsActivity.this);
        }

        @Override
        public void onInterNetConnectionFailured() {
            dismissProgressDialog();
            Alert.showAlert(AboutUsActivity.this, "", "No Internet Connection");
        }

        @Override
        public void onResponse(AboutUsResponse response) {
            // A reply that arrives but reports failure shows an alert with the server's message
            // instead of filling the list.
            if (response.isSuccess()) {
                dismissProgressDialog();
                aboutUsList = response.getAboutUs();
                if (response.getImage() != null)
                    url = response.getImage();

                aboutusListView.setAdapter(new AboutUsAdapter(AboutUsActivity.this, aboutUsList));
                // The loader is asked for a size of 200 before this header image is displayed.
                imageLoader.setRequiredSize(200);
                imageLoader.displayImage(url, aboutImageView);


            } else {
                dismissProgressDialog();
                Alert.showAlert(AboutUsActivity.this, "", response.getErrorMessage());
            }
        }
    };

    private void runOverviewService() {
        aboutUsRequest = new AboutUsRequest();
        showProgressDialog();
        AboutUsServiceManager.executeAboutUsService(getBaseContext(), aboutUsRequest, aboutUsListener);
    }


}
