/*
 * Shows a gallery as a grid of images, with a column count based on device size and orientation.
 * The gallery list arrives in the arguments, so nothing is fetched here. onCreateView relabels the
 * activity's shared title view "Close", sets the columns and builds the adapter. onViewCreated
 * attaches the adapter only when online. Tapping an image opens the full-view fragment at that
 * image's position. "Close" opens it at position 0, both passing the same list. A configuration
 * change recomputes the columns.
 */
package com.norrerio.reside.propertyshowcase.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.jalvedex.device.size.DeviceInfo;
import com.jalvedex.font.FontUtil;
import com.jalvedex.orientation.DeviceOrientation;
import com.framework.network.helper.ConnectivityHelper;
import com.evbetia.propertyshowcase.district.request.DistrictGallery;
import com.norrerio.R;
import com.norrerio.base.fragment.BaseFragment;
import com.norrerio.reside.propertyshowcase.adapter.GalleryGridAdapter;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.io.Serializable;
import java.util.List;

public class EvbetiaGalleryGridFragment extends BaseFragment {

	private TextView closeTextView;
	private GridView gridView;
	private GalleryGridAdapter adapter;
	private List<DistrictGallery> galleryList;

	@Override
	protected void initViews() {

		// This uses gridView, so it only works once onCreateView has bound it.
		LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(getActivity(),R.anim.layout_transition);
		gridView.setLayoutAnimation(animationController);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.gallery_grid_layout, null);
		gridView = (GridView) view.findViewById(R.id.gallery_image_view);
		closeTextView = (TextView) getActivity().findViewById(R.id.title_back_menu);
		closeTextView.setText("Close");
		FontUtil.setRobotoBoldFont(closeTextView);
		// This is an unchecked cast. The arguments must hold the list under
		// "gallery_img_serializable", which the full-view fragment puts there.
		galleryList = (List<DistrictGallery>) getArguments().getSerializable("gallery_img_serializable");
		// Must run after gridView is found, since setColumns calls it directly.
		setColumns(getActivity());
		adapter = new GalleryGridAdapter(getActivity(), galleryList);
		return view;

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (ConnectivityHelper.isActiveInternet(getActivity())) {
			// The adapter is already built, but offline it is never attached, so the grid stays
			// empty. The click listeners below are still set.
			gridView.setAdapter(adapter);
		} else {
			VolleyErrorSupport.noInternet(getActivity());
		}
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,	long id) {

				EvbetiaGalleryRecallFullViewFragment recallFullViewFragment = new EvbetiaGalleryRecallFullViewFragment();
				Bundle bundle = new Bundle();
				// The grid position is passed as it is, as the index into the same list the next
				// fragment receives.
				bundle.putInt("gallery_current_position", position);
				bundle.putSerializable("gallery_img_serializable", (Serializable) galleryList);	
				recallFullViewFragment.setArguments(bundle);
				getFragmentManager().beginTransaction().replace(R.id.main_fragment, recallFullViewFragment).commit();		
			}
		});		

		closeTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				EvbetiaGalleryRecallFullViewFragment recallFullViewFragment = new EvbetiaGalleryRecallFullViewFragment();
				Bundle bundle = new Bundle();
				// Closing the grid always reopens the full view at the first image.
				bundle.putInt("gallery_current_position", 0);
				bundle.putSerializable("gallery_img_serializable", (Serializable) galleryList);	
				recallFullViewFragment.setArguments(bundle);
				getFragmentManager().beginTransaction().replace(R.id.main_fragment, recallFullViewFragment).commit();		
			}
		});
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The column count is recomputed for the new orientation. This callback only arrives when
		// the activity handles configuration changes itself.
		setColumns(getActivity());
	}
	/**
	 * Set grid view columns according to device size and oriention
	 */
	private void setColumns(Activity activity) {
		// For example, a phone in portrait gets 3 columns and in landscape 5. A tablet gets 5 in
		// portrait and 7 in landscape. Any orientation string other than "portrait" takes the
		// landscape branch.
		if(TextUtils.equals(DeviceOrientation.getCurrentOrientation(activity), "portrait")) {
			if(DeviceInfo.isTablet(activity)) {
				gridView.setNumColumns(5);
			} else {
				gridView.setNumColumns(3);
			}
		} else {
			if(DeviceInfo.isTablet(activity)) {
				gridView.setNumColumns(7);
			} else {
				gridView.setNumColumns(5);
			}
		}
	}
}
