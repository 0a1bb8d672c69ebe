/*
 * Shows the gallery folders in a grid. onCreate sets the layout, binds the views and records the
 * page view. Only when a connection is active does it ask GalleryServiceManager for the folder
 * list; otherwise it shows the no-internet message. The listener drops null folders, binds the
 * rest through GalleryFolderAdapter and wires item clicks: the folder named "AlAndalus" opens
 * AlandalusTypeActivity, and any other folder opens GalleryImageZoomActivity. Every callback first
 * dismisses the progress dialog shown when the request started.
 */
package com.norrerio.gallery.grid.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.framework.network.helper.ConnectivityHelper;
import com.evbetia.service.gallery.request.Gallery;
import com.evbetia.service.gallery.request.GalleryListener;
import com.evbetia.service.gallery.request.GalleryResponse;
import com.evbetia.service.gallery.request.GalleryServiceManager;
import com.evbetia.service.gallery.request.Galleryrequest;
import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.alandalus.activity.AlandalusTypeActivity;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class GalleryFolderActivity.
 */
public class GalleryFolderActivity extends BaseActivity {

	private GridView folderListView;

	
	private Galleryrequest galleryrequest ;

	private GalleryFolderAdapter adapter;
	
	private List<Gallery> folderList;
	
	@Override
	protected void initViews() {
		folderListView = (GridView) findViewById(R.id.grid_view);
		folderList = new ArrayList<Gallery>();
		
	}

	/* (non-Javadoc)
	 * @see com.norrerio.base.activity.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_grid_layout);
		// Called here after setContentView, because findViewById needs the inflated layout.
		initViews();
		
		// Tracker Details Read Activity detail
		TrackerDetails.tracKPage(this);
		setTitle( getString(R.string.image_album_pagetitle), true, false, 1);
		
		if (ConnectivityHelper.isActiveInternet(getBaseContext())) {
			runFolderService();
		}else {
			VolleyErrorSupport.noInternet(GalleryFolderActivity.this);
		}
	}
	
	/**
	 * Run folder service.
	 */
	private void runFolderService(){
		galleryrequest = new Galleryrequest();
		folderList = new ArrayList<Gallery>();
		showProgressDialog();
		GalleryServiceManager.executeGalleryFolderServiceManager(getBaseContext(), galleryrequest,galleryListener);
	}
	
	/** The gallery listener. */
	GalleryListener galleryListener = new GalleryListener() {

		@Override
		public void onResponse(GalleryResponse response) {
			dismissProgressDialog();
			
			if(response.isSuccess()){
				folderList = response.getFolder();
				
				
				// Removing a null shifts the next item into slot i, so i is stepped back to check
				// that slot again; for example, [A, null, null, B] loses both nulls and ends as
				// [A, B].
				for(int i =0 ;i< folderList.size();i++){
					
					if(folderList.get(i) == null){
						folderList.remove(i);
						i--;
					}
					
				}
				
				// The adapter and the click handler share folderList, so a clicked position maps
				// to the same folder the grid shows.
				adapter = new GalleryFolderAdapter(getBaseContext(), folderList);
				folderListView.setAdapter(adapter);
				// To handle Grid view list item click events.
				folderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						
						// Each folder name must be non-null, or equals throws on click; the name
						// is passed as both the type, which selects the images to fetch, and the
						// title.
						if(folderList.get(position).getFolderName().equals("AlAndalus")){
							startActivity(new Intent(getBaseContext(), AlandalusTypeActivity.class));
						}else{
							Intent intent = new Intent(getBaseContext(), GalleryImageZoomActivity.class);
							intent.putExtra("gallery_type", folderList.get(position).getFolderName());
							intent.putExtra("gallery_title", folderList.get(position).getFolderName());
							startActivity(intent);
						}
					
						
					}
				});
				
			}else{
				// A failed response shows the server's error message under an empty title.
				Alert.showAlert(GalleryFolderActivity.this, "", response.getErrorMessage());
			}
		}

		@Override
		public void onErrorResponse(VolleyError error) {
			dismissProgressDialog();
			VolleyErrorSupport.volleyOnError(error, GalleryFolderActivity.this);
		}

		@Override
		public void onInterNetConnectionFailured() {
			dismissProgressDialog();
			Alert.showAlert(GalleryFolderActivity.this, "", getString(R.string.internet));
		}

	};


}
