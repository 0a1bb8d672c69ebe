/*
 * Shows one zoomable picture of a pager page, loaded from the URL in the fragment's arguments.
 * onCreateView sets up the image view and loader, and BaseFragment's onViewCreated then runs
 * initViews, which starts the load, so both fields are set before they are used.
 */
package com.norrerio.reside.propertyshowcase.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvedex.components.ZoomImageView;
import com.fedorvlasov.lazylist.ImageLoader;
import com.norrerio.R;
import com.norrerio.base.fragment.BaseFragment;
import com.norrerio.constants.ListViewConstants;

/**
 * One pager page: the picture whose URL comes under "property_image_url", shown zoomable. The
 * host's header views are left to the host.
 */
public class EvbetiaGalleryZoomFragment extends BaseFragment {

	private ZoomImageView imageView;
	private ImageLoader imageLoader;
	private String url;

	@Override
	protected void initViews() {
		// The arguments must carry this key; the URL is read each time the view is built.
		url = getArguments().getString(ListViewConstants.PROPERTY_IMAGE_URL);
		imageLoader.setRequiredSize(200);
		imageLoader.displayImage(url, imageView);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.image_zoom_fullview, container, false);
		imageView = (ZoomImageView) v.findViewById(R.id.selected_imageview);
		// A new loader for each inflated view, ready before initViews runs.
		imageLoader = new ImageLoader(getActivity());
		return v;
	}
}
