/*
 * Shows one gallery image in a zoomable view and wires the host activity's "see all", back and
 * title-bar views. onCreateView runs initViews, which reads the URL and the full list from the
 * arguments the pager adapter set. It also wraps the list in an ImageGalleryModel for the grid
 * screen. onViewCreated, which runs afterwards, loads the image and attaches the listeners.
 */
package com.norrerio.gallery.grid.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvedex.components.ZoomImageView;
import com.jalvedex.font.FontUtil;
import com.fedorvlasov.lazylist.ImageLoader;
import com.framework.network.helper.ConnectivityHelper;
import com.evbetia.service.gallery.request.Gallery;
import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.base.fragment.BaseFragment;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.util.List;

public class ImageGalleryZoomImageFragment extends BaseFragment {
	public ZoomImageView imageView;
	private ImageLoader imageLoader;
	private String url;
	private List<Gallery> galleriesList;
	private ImageGalleryModel galleryModel;
	private View backButton;
	
	@Override
	protected void initViews() {
		url = getArguments().getString("gallery_img_url");
		galleriesList = (List<Gallery>) getArguments().getSerializable("gallery_img_serializable");
		// Rebuilt from the list so "see all" can send the grid the same Serializable model type
		// that the grid reads.
		galleryModel = new ImageGalleryModel(galleriesList);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.image_zoom_fullview, null);
		initViews();

		if (!ConnectivityHelper.isActiveInternet(getActivity())) {
			VolleyErrorSupport.noInternet(getActivity());
		}
		TrackerDetails.tracKPage(getActivity());
		imageView = (ZoomImageView) v.findViewById(R.id.selected_imageview);
		imageLoader = new ImageLoader(getActivity());
		return v;
	}
	private TextView seeAllTextView ;
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// These views are looked up in the host activity's layout, not in this fragment's view, so
		// the host must contain these ids.
		seeAllTextView = (TextView) getActivity().findViewById(R.id.gallery_see_all);
		FontUtil.setRobotoBoldFont(seeAllTextView);
		backButton =  getActivity().findViewById(R.id.gallery_toggle_icon);
		final TextView title = (TextView) getActivity().findViewById(R.id.gallery_title_bar);
		imageLoader.setRequiredSize(200);
		// Uses imageView and imageLoader, which onCreateView set up before this callback runs.
		imageLoader.displayImage(url, imageView);
		seeAllTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), ImageGalleryActivity.class);
				intent.putExtra("gallery_img_serializable", galleryModel);
				// The title is read from the title bar when the click happens, so the grid shows
				// whatever title is current then.
				intent.putExtra("gallery_title", title.getText().toString());
				// Started with request code 111 on the activity, not the fragment, so the grid's
				// result goes to the host activity.
				getActivity().startActivityForResult(intent, 111);
			}
		});
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
	}
}
