package com.norrerio.reside.propertyshowcase.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norrerio.R;

/**
 * Plays one virtual tour, a web page passed under "property_virtual_url", with its title
 * ("property_virtual_title") in the activity's title bar.
 */
public class JumeirahvirtualTourFullViewFragment extends EvbetiaWebviewFragment {

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		((TextView) getActivity().findViewById(R.id.reside_title)).setText(getArguments().getString("property_virtual_title"));
	}

	@Override
	protected String getPageUrl() {
		return getArguments().getString("property_virtual_url");
	}
}
