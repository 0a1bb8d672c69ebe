/*
 * A fragment with fields for a district page's title, description, background image, button and
 * page number. Its initViews hook does no work.
 */
package com.norrerio.reside.propertyshowcase.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrerio.base.fragment.BaseFragment;

public class EvbetiaDistrictFragment extends BaseFragment {

	private String title, description;
	private View arrowView;
	private ImageView bgImageView;
	private Button goButton;
	private TextView titleText, descriptionText;
	int page;

	@Override
	protected void initViews() {
		



	}

	

}
