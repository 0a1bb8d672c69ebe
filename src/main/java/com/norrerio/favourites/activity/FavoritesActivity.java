/*
 * Shows the favourites screen as an expandable list of menu groups. onCreate sets the layout,
 * records the page view and sets the title. onPostCreate then picks the guest or customer menu
 * groups and binds them through FavoritesGroupAdapter, which also gets the list view so it can
 * expand groups itself. Both steps in onPostCreate rely on initViews having already set listView
 * and authentication.
 */
package com.norrerio.favourites.activity;

import android.os.Bundle;
import android.widget.ExpandableListView;

import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.auth.business.Authentication;
import com.norrerio.base.activity.BaseFragmentActivity;
import com.norrerio.home.business.UserMenu;
import com.norrerio.home.util.HomeUtilSample;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class FavoritesActivity.
 */
public class FavoritesActivity extends BaseFragmentActivity {

	/** The list view. */
	private ExpandableListView listView;
	
	/** The favorites group adapter. */
	private FavoritesGroupAdapter favoritesGroupAdapter;
	
	/** The menus. */
	private List<UserMenu> menus;
	
	private Authentication authentication;

	/* (non-Javadoc)
	 * @see com.norrerio.base.activity.BaseFragmentActivity#initViews()
	 */
	@Override
	protected void initViews() {
		listView = (ExpandableListView) findViewById(R.id.fav_listview);
		authentication = Authentication.getInstance();

	}

	/* (non-Javadoc)
	 * @see com.norrerio.base.activity.BaseFragmentActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favorites_activity);		
		
		// Tracker Details Read Activity detail
		TrackerDetails.tracKPage(this);
		setTitle( getString(R.string.favourites_pagetitle), true, false, 1);
	}

	/* (non-Javadoc)
	 * @see com.norrerio.base.activity.BaseFragmentActivity#onPostCreate(android.os.Bundle)
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
       // This same list object is handed to the adapter, so any favourite the adapter adds or
       // removes also changes menus.
       menus=getFavoritesSlideList();
        
        favoritesGroupAdapter = new FavoritesGroupAdapter(
				getBaseContext(), menus,listView);
		
        listView.setAdapter(favoritesGroupAdapter);
	}

	/**
	 * Gets the slide list.
	 *
	 * @return the slide list
	 */
	private List<UserMenu> getFavoritesSlideList() {

		List<UserMenu> oListMenu = new ArrayList<UserMenu>();
		// The guest check picks which feature set fills the groups; the adapter makes the same
		// check to choose its default menu and its save key.
		if(authentication.isGuestUser()){
			oListMenu = HomeUtilSample.getGuestFavoritesFeatures(getBaseContext());
		}else{
			oListMenu = HomeUtilSample.getCustomerFavoritesFeatures(getBaseContext());
		}
		return oListMenu;
	}
	

}
