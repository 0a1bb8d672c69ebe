/*
 * Side panel with a greeting, login, logout and Expo 2020 buttons above an expandable menu of
 * favorites loaded through DbUtil. onCreateView picks the guest or signed-in state from
 * Authentication and wires the buttons. onViewCreated fills the list and adds the child, expand
 * and collapse listeners, and onStart rebuilds the list each time the fragment starts. Only one
 * group stays expanded at a time, and the open group is kept in static fields so it survives
 * adapter rebuilds and fragment recreation.
 */
package com.norrerio.home.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.jalvedex.alert.Alert;
import com.jalvedex.font.FontUtil;
import com.norrerio.R;
import com.norrerio.auth.business.Authentication;
import com.norrerio.base.fragment.BaseFragment;
import com.norrerio.constants.ListViewConstants;
import com.norrerio.db.DbUtil;
import com.norrerio.db.Favorite;
import com.norrerio.home.adapter.ExpandableMenuListAdapter;
import com.norrerio.login.activity.LoginActivity;
import com.norrerio.menu.activity.Expo2020Activity;

import java.util.HashMap;
import java.util.List;

public class SlidingPanelFragment extends BaseFragment {

	/**
	 * Static, so it is shared by every instance of this fragment; -1 means no group has been
	 * expanded yet.
	 */
	private static int lastExpandedPosition = -1;
	/**
	 * True while at least one group is expanded; isOpened clears and recomputes it on each
	 * collapse.
	 */
	private static boolean isGroupOpened=false;
	
	public Authentication authentication;

	public Button expoButton;
	public Button loginButton;
	public Button logoutButton;
	private ExpandableMenuListAdapter menuListAdapter;
	private HashMap<String, List<Favorite>> menuMap;
	
	public TextView slideProfileText;
	private ExpandableListView slidingExpandableListView;
	

	@Override
	protected void initViews() {
		// This is the only assignment of the list view. It reads getView(), so it works only after
		// onCreateView has returned, and updateSlideList needs it done first.
		slidingExpandableListView = (ExpandableListView) getView().findViewById(R.id.sliding_listview);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		authentication = Authentication.getInstance();

		View view = inflater.inflate(R.layout.sliding_panel_fragment, null);

		loginButton = (Button) view.findViewById(R.id.slide_login_btn);
		logoutButton = (Button) view.findViewById(R.id.slide_logout_btn);
		expoButton = (Button) view.findViewById(R.id.slide_expo2020_btn);
		slideProfileText = (TextView) view.findViewById(R.id.sliding_profile_name);

		FontUtil.setRobotoRegularFont(slideProfileText);
		FontUtil.setRobotoRegularFont(expoButton);
		FontUtil.setRobotoRegularFont(loginButton);
		FontUtil.setRobotoRegularFont(logoutButton);
		
		expoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				Intent intent=new Intent(getActivity(), Expo2020Activity.class);
				startActivity(intent);
			}
		});
		
		// Guests see their stored name and the login button; signed-in users see a greeting with
		// their user name and the logout button.
		if (authentication.isGuestUser()) {
			slideProfileText.setText(authentication.getName());
			loginButton.setVisibility(View.VISIBLE);
			logoutButton.setVisibility(View.GONE);
		}else{
			slideProfileText.setText("Welcome, "+authentication.getUserName());
			loginButton.setVisibility(View.GONE);
			logoutButton.setVisibility(View.VISIBLE);
		}

		loginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getActivity(), LoginActivity.class);
				// Started through the host activity, so the LOGIN_REQUEST_CODE result goes to the
				// activity's onActivityResult.
				getActivity().startActivityForResult(intent, ListViewConstants.LOGIN_REQUEST_CODE);
			}
		});

		logoutButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Alert.showAlert(getActivity(), "Logout", "Are you sure to logout", "Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Credentials are blanked before the list rebuild, and clearAuthentication
						// runs last, after the panel has switched to the guest view.
						authentication.setUserName("");
						authentication.setPassword("");
						showProgressDialog();
						updateSlideList();
						logoutButton.setVisibility(View.GONE);
						loginButton.setVisibility(View.VISIBLE);
						slideProfileText.setText("Welcome Guest");
						dismissProgressDialog();
						authentication.clearAuthentication();
					}
				}, "No", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) { }
				}, false);
			}
		});


		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		updateSlideList();
		
		slidingExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				// A group with no children has nothing to open, so the click is left unhandled.
				if (menuListAdapter.getChildrenCount(groupPosition) != 0) {
				}else{return false;}
				Intent intent = new Intent();
				try {
					// The child's activity is resolved by its class name
					Class<?> activityClass = Class.forName(menuListAdapter.getChild(groupPosition, childPosition).getActName());
					intent.setClass(getActivity(), activityClass);
					// The service charges page is started for a result with LOGIN_REQUEST_CODE
					// through the host activity; any other child starts normally.
					if(TextUtils.equals(menuListAdapter.getChild(groupPosition, childPosition).getName(), getString(R.string.service_charges_pagetitle))){
						getActivity().startActivityForResult(intent, ListViewConstants.LOGIN_REQUEST_CODE);
					}else{
						startActivity(intent);
					}
				} catch (ClassNotFoundException e) {
					Alert.showAlert(getActivity(), "Page", "Coming Soon");
					Log.e("Slide_Activity", menuListAdapter.getChild(groupPosition, childPosition).getActName());				
					e.printStackTrace();
				} catch (NullPointerException e) {
					Alert.showAlert(getActivity(), "Page", "Coming Soon");
					Log.e("Slide_Activity", String.valueOf(menuListAdapter.getChild(groupPosition, childPosition).getActName()));				
					e.printStackTrace();
				}
				return false;
			}
		});
		
		slidingExpandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
			@Override
			public void onGroupCollapse(int groupPosition) {
				isOpened();
			}
		});
		
		slidingExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			@Override
			public void onGroupExpand(int groupPosition) {
				// Keeps one group open: expanding group 2 while group 0 was last expanded
				// collapses 0 first, then records 2 as the last expanded group.
				if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
					slidingExpandableListView.collapseGroup(lastExpandedPosition);
				}
				lastExpandedPosition = groupPosition;
				isGroupOpened=true;
			}
		});
	}

	public void updateSlideList() {
		// Guests and signed-in users read different favorite sets, which favToHash groups into the
		// map the adapter shows.
		if (authentication.isGuestUser()) {
			menuMap = DbUtil.favToHash(DbUtil.getGuestFavs(getActivity()));
		}else{
			menuMap = DbUtil.favToHash(DbUtil.getCustomerFavs(getActivity()));
		}
		// Each call replaces the adapter, which drops the list's expanded groups, so the
		// remembered group is expanded again below.
		menuListAdapter = new ExpandableMenuListAdapter(getActivity(), menuMap, slidingExpandableListView);
		slidingExpandableListView.setAdapter(menuListAdapter);
		
		// Keep the expand/collapse status
		if (lastExpandedPosition!=-1 && isGroupOpened) {
			slidingExpandableListView.expandGroup(lastExpandedPosition);
		}
	}
	

	@Override
	public void onStart() {
		super.onStart();
		updateSlideList();
		
		if (lastExpandedPosition!=-1 && isGroupOpened) {
			slidingExpandableListView.expandGroup(lastExpandedPosition);
		}
	}
		
	private void isOpened() {
		isGroupOpened=false;
		// Scans every group, so the flag stays true if another group is still open after this
		// collapse.
		for (int i = 0; i < menuListAdapter.getGroupCount(); i++) {
			if (slidingExpandableListView.isGroupExpanded(i)) {
				isGroupOpened=true;
			}
		}
	}

}
