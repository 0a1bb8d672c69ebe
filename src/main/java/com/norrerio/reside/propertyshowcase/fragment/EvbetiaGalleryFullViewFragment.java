/*
 * Shows a district's gallery images as swipeable full-screen pages, opening at a position passed
 * in the arguments or at 0. onCreateView reads that position and the district IDs, and relabels
 * the activity's shared title view "See All". onViewCreated starts the gallery request when online
 * and wires "See All" to replace this fragment with the grid fragment. That grid gets the current
 * gallery list. The pager gets its adapter only when a successful reply arrives.
 */
package com.norrerio.reside.propertyshowcase.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.jalvedex.font.FontUtil;
import com.framework.network.helper.ConnectivityHelper;
import com.evbetia.propertyshowcase.district.request.DistrictGallery;
import com.evbetia.propertyshowcase.district.request.DistrictListener;
import com.evbetia.propertyshowcase.district.request.DistrictRequest;
import com.evbetia.propertyshowcase.district.request.DistrictResponse;
import com.evbetia.propertyshowcase.district.request.DistrictServiceManager;
import com.norrerio.R;
import com.norrerio.base.fragment.BaseFragment;
import com.norrerio.reside.propertyshowcase.adapter.PropertyGalleryViewPagerAdapter;
import com.norrerio.reside.propertyshowcase.model.DistrictImageDetails;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EvbetiaGalleryFullViewFragment extends BaseFragment {

	private DistrictRequest districtRequest;
	private TextView seeAllTextView;
	private ViewPager viewPager;
	/**
	 * Defaults to 0 when the arguments have no "gallery_current_position" entry.
	 */
	private int position=0;
	private List<DistrictGallery> galleriesList;
	private DistrictImageDetails imageDetails;

	@Override
	protected void initViews() {
		



	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.viewpager_layout, null);

		if(getArguments().containsKey("gallery_current_position")) {
			position = getArguments().getInt("gallery_current_position");			
		}
		viewPager = (ViewPager)view.findViewById(R.id.view_pager);		
		
		// The title view belongs to the activity, not this layout. The grid fragment reuses it
		// with the label "Close".
		seeAllTextView = (TextView) getActivity().findViewById(R.id.title_back_menu);
		seeAllTextView.setText("See All");
		FontUtil.setRobotoBoldFont(seeAllTextView);
		// The list starts empty, so tapping "See All" before the reply hands the grid an empty
		// list rather than null.
		galleriesList = new ArrayList<DistrictGallery>();
		imageDetails = (DistrictImageDetails) getArguments().getSerializable("district_values");
		return view;		
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (ConnectivityHelper.isActiveInternet(getActivity())) {
			runGalleryService();
		} else {
			VolleyErrorSupport.noInternet(getActivity());
		}

		seeAllTextView.setVisibility(View.VISIBLE);
		seeAllTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				EvbetiaGalleryGridFragment evbetiaGalleryGridFragment = new EvbetiaGalleryGridFragment();
				Bundle bundle=new Bundle();
				// The list is cast at runtime, so the list the reply returns must be Serializable,
				// or this cast throws a ClassCastException.
				bundle.putSerializable("gallery_img_serializable", (Serializable) galleriesList);	
				evbetiaGalleryGridFragment.setArguments(bundle);
				getFragmentManager().beginTransaction().replace(R.id.main_fragment, evbetiaGalleryGridFragment).commit();		
			}
		});
	}

	DistrictListener districtListener = new DistrictListener() {

		@Override
		public void onResponse(DistrictResponse response) {
			
			// The dialog is dismissed before the isAdded check, so it is closed even when the
			// reply is dropped.
			dismissProgressDialog();
			// A reply for a page already replaced (the screen is rebuilt on rotation and opens
			// on the overview again) has nothing left to show.
			if (!isAdded()) {
				return;
			}
			if (response.isSuccess()) {
				galleriesList = response.getGalleries();
				// The pages are fragments nested in this one, so they go through the child
				// fragment manager.
				viewPager.setAdapter(new PropertyGalleryViewPagerAdapter(getChildFragmentManager(), galleriesList));
				// The pages exist only now, so the pager moves to the asked position here.
				viewPager.setCurrentItem(position);
			} else {
				Alert.showAlert(getActivity(), "", response.getErrorMessage());
			}
		}

		@Override
		public void onErrorResponse(VolleyError volleyError) {

			dismissProgressDialog();
			VolleyErrorSupport.volleyOnError(volleyError, getActivity());
		}

		// A failed connection closes the dialog without any message.
		@Override
		public void onInterNetConnectionFailured() {

			dismissProgressDialog();
		}
	};

	private void runGalleryService() {

		districtRequest = new DistrictRequest();
		districtRequest.setDistrictID(imageDetails.getDisrictID());
		districtRequest.setFeatureID(imageDetails.getFeatureID());
		districtRequest.setFloorplanID(imageDetails.getFloorplanID());
		districtRequest.setInteriorID(imageDetails.getInteriorID());	
		districtRequest.setRedwoodAvenueID(imageDetails.getRedwoodAvenueID());
		districtRequest.setRedwoodParkID(imageDetails.getRedwoodParkID());
		showProgressDialog();
		DistrictServiceManager.executeDistrictService(getActivity(), districtRequest, districtListener);
		// The field is cleared once the request is handed to the service manager; no callback
		// reads it.
		districtRequest = null;
	}

}
