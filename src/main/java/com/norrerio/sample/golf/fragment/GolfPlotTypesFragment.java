/*
 * A BaseFragment whose initViews hook does nothing; the pager adapter passes it a folder URL, a
 * title and a position as arguments.
 */
package com.norrerio.sample.golf.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrerio.base.fragment.BaseFragment;

public class GolfPlotTypesFragment extends BaseFragment {
	private TextView titleTextView, descriptionTextView;
	private ImageView imageView;
	private Button goButton;
	private String title="";
	private View arrowView;

	private int position = 0;

	@Override
	protected void initViews() {

	}
}
