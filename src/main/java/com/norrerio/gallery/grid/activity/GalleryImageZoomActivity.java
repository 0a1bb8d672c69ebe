/*
 * Shows the images of one gallery folder in a swipeable pager. onCreate sets the layout and runs
 * initViews, which reads the folder type, title and start position from the intent extras and
 * shows the title in camel case. onPostCreate then requests the folder's images, and the listener
 * fills the pager through ImageGalleryViewPagerAdapter. An OK result for request code 111 moves
 * the pager to the position it returns. Every service callback dismisses the progress dialog
 * first.
 */
package com.norrerio.gallery.grid.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.jalvedex.font.FontUtil;
import com.evbetia.service.gallery.request.GalleryListener;
import com.evbetia.service.gallery.request.GalleryResponse;
import com.evbetia.service.gallery.request.GalleryServiceManager;
import com.evbetia.service.gallery.request.Galleryrequest;
import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.base.activity.BaseFragmentActivity;
import com.norrerio.volley.error.VolleyErrorSupport;

/**
 * The Class GalleryImageZoomActivity.
 */
public class GalleryImageZoomActivity extends BaseFragmentActivity {
	
	/** The current position. */
	private int currentPosition = 0;
	
	/** The title. */
	private String title="";
	
	/** The type. */
	private String type = "";
	
	private TextView titleTextView;

	@Override
	protected void initViews() {
		viewPager =(ViewPager) findViewById(R.id.zoom_view_pager);
		// getExtras must not be null, so this screen has to be started with extras; when the
		// position extra is absent, as when GalleryFolderActivity opens it, getInt gives 0.
		currentPosition = getIntent().getExtras().getInt("gallery_current_position");
		type = getIntent().getExtras().getString("gallery_type");
		// The title is shown camel-cased in the bold title bar, while the type is sent as the
		// folder name of the image request.
		title=getIntent().getExtras().getString("gallery_title");
		titleTextView = (TextView) findViewById(R.id.gallery_title_bar);
		FontUtil.setRobotoBoldFont(titleTextView);
		titleTextView.setText(FontUtil.toCamelCase(title));
	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.FragmentActivity#onActivityResult(int, int, android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Only an OK result for request code 111 moves the position. The pager moves to it at
		// once, since the screen has already started again when the result arrives.
		if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
			
			// A result without the extra falls back to position 0.
			currentPosition = data.getIntExtra("gallery_current_position", 0);
			viewPager.setCurrentItem(currentPosition);
			
		}
		
	}

	/* (non-Javadoc)
	 * @see com.norrerio.base.activity.BaseFragmentActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.gallery_zoom_activity);
		initViews();
		
		// Tracker Details Read Activity detail
		TrackerDetails.tracKPage(this);
		
	}
	
	/* (non-Javadoc)
	 * @see com.norrerio.base.activity.BaseFragmentActivity#onPostCreate(android.os.Bundle)
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// This runs after onCreate, so initViews has already read the type from the intent.
		runGalleryImageService();
	}
	
	/** The view pager. */
	private ViewPager viewPager;
	
	/**
	 * Run gallery image service.
	 */
	private void runGalleryImageService(){
		Galleryrequest galleryrequest = new Galleryrequest();
		// The start index and page size are sent as strings: the request begins at image 0 and
		// asks for 200 per page.
		galleryrequest.setFolderName(type);
		galleryrequest.setStartIndex("0");
		galleryrequest.setPerPage( "200");
		showProgressDialog();
		GalleryServiceManager.executeGalleryGridServiceManager(GalleryImageZoomActivity.this, galleryrequest,galleryListener);
	}
	
	/** The gallery listener. */
	GalleryListener galleryListener = new GalleryListener() {

		@Override
		public void onResponse(GalleryResponse response) {
			dismissProgressDialog();
			
			if(response.isSuccess()){
				// The pager gets its adapter only when a successful response arrives, and it shows
				// no pages until then.
				viewPager.setAdapter(new ImageGalleryViewPagerAdapter(getSupportFragmentManager(), response.getGalleries()));
			}else{
				Alert.showAlert(GalleryImageZoomActivity.this, "", response.getErrorMessage());
			}
		}

		@Override
		public void onErrorResponse(VolleyError error) {
			dismissProgressDialog();
			VolleyErrorSupport.volleyOnError(error, GalleryImageZoomActivity.this);
		}

		@Override
		public void onInterNetConnectionFailured() {
			dismissProgressDialog();
			Alert.showAlert(GalleryImageZoomActivity.this, "", "No Internet Connection");
		}

	};
}
