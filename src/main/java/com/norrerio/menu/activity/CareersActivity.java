/*
 * Shows the careers screen. On creation it sets the layout and title, then checks for an active
 * connection. If there is one, it shows a progress dialog and sends a careers request, whose
 * outcome comes back through the careersListener field. Otherwise it reports that there is no
 * internet. The error and no-connection callbacks close the progress dialog before showing their
 * message.
 */
package com.norrerio.menu.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.jalvedex.font.FontUtil;
import com.fedorvlasov.lazylist.ImageLoader;
import com.framework.network.helper.ConnectivityHelper;
import com.evbetia.service.careers.request.CareersListener;
import com.evbetia.service.careers.request.CareersRequest;
import com.evbetia.service.careers.request.CareersResponse;
import com.evbetia.service.careers.request.CareersServiceManager;
import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.volley.error.VolleyErrorSupport;

public class CareersActivity extends BaseActivity {

    private TextView careerHead, careerDesc, careerApply, careerEmail, careerThank, careerEvbetia;

    private CareersRequest careersRequest;

    private ImageView imageView;

    private ImageLoader imageLoader;

    @Override
    protected void initViews() {
    	
  	
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.careers_activity);
		imageLoader = new ImageLoader(this);
		setTitle(getString(R.string.pagetitle_careers), true, false, 1);
		// The connection is checked before any request is built, so nothing is sent while offline.
		// The listener's own no-connection callback covers failures that the service manager
		// reports later.
		if (ConnectivityHelper.isActiveInternet(getBaseContext())) {
			runCareersService();
		} else {
			VolleyErrorSupport.noInternet(this);
		}
		initViews();
		TrackerDetails.tracKPage(this);
		fontAssign();
	}

	private void fontAssign() {
		FontUtil.setRobotoBoldFont(careerHead);
		FontUtil.setRobotoRegularFont(careerDesc);
		FontUtil.setRobotoRegularFont(careerApply);
		FontUtil.setRobotoRegularFont(careerEmail);
		FontUtil.setRobotoRegularFont(careerThank);
		FontUtil.setRobotoRegularFont(careerEvbetia);
	}

	private void runCareersService() {
		showProgressDialog();
		careersRequest = new CareersRequest();
		// The call returns at once and the result arrives later through careersListener. That
		// field is set by its initializer when the activity is constructed, so it is already
		// non-null here even though it is declared further down.
		CareersServiceManager.executeCareersService(this, careersRequest, careersListener);
	}

	CareersListener careersListener = new CareersListener() {

		@Override
		public void onResponse(CareersResponse careersResponse) {

		}

		@Override
		public void onErrorResponse(VolleyError error) {
			// Closes the dialog opened in runCareersService before the error is shown, so the
			// dialog does not stay over the message.
			dismissProgressDialog();
			VolleyErrorSupport.volleyOnError(error, CareersActivity.this);
		}

		@Override
		public void onInterNetConnectionFailured() {
			dismissProgressDialog();
			Alert.showAlert(CareersActivity.this, null, "No Internet Connection");
		}
	};

}
