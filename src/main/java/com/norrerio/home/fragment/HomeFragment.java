/*
 * Home screen fragment with five fixed tiles, each opening HomeDetailsActivity with an "_type"
 * extra that names the matching DbUtil category. onCreateView inflates the layout, onViewCreated
 * sets this fragment as the click listener of every tile, and onClick maps the tapped view id to a
 * type.
 */
package com.norrerio.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrerio.R;
import com.norrerio.base.fragment.BaseFragment;
import com.norrerio.constants.ListViewConstants;
import com.norrerio.db.DbUtil;
import com.norrerio.home.activity.HomeDetailsActivity;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

	@Override
	protected void initViews() {
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.home_fragment, null);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		getView().findViewById(R.id.home_social).setOnClickListener(this);
		getView().findViewById(R.id.home_community).setOnClickListener(this);
		getView().findViewById(R.id.home_property).setOnClickListener(this);
		getView().findViewById(R.id.home_club).setOnClickListener(this);
		getView().findViewById(R.id.home_general).setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// Starts as TYPE_SOCIAL, so a view id not listed below still opens the social category.
		String type = DbUtil.TYPE_SOCIAL;
		switch (v.getId()) {
		case R.id.home_social:
			type = DbUtil.TYPE_SOCIAL;
			break;
		case R.id.home_community:
			type = DbUtil.TYPE_ESERVICES;
			break;
		case R.id.home_property:
			type = DbUtil.TYPE_PROPERTY;
			break;
		case R.id.home_club:
			type = DbUtil.TYPE_CLUB;
			break;
		case R.id.home_general:
			type = DbUtil.TYPE_INFORMATION;
			break;
		default:
			break;
		}
		Intent intent=new Intent(getActivity(), HomeDetailsActivity.class);
		intent.putExtra("_type", type);
		// The community tile is launched through the host activity's startActivityForResult, so
		// its LOGIN_REQUEST_CODE result reaches the activity's onActivityResult rather than this
		// fragment; the other tiles expect no result.
		if (v.getId()==R.id.home_community) {
			getActivity().startActivityForResult(intent, ListViewConstants.LOGIN_REQUEST_CODE);
		}else {
			startActivity(intent);
		}
	}

}
