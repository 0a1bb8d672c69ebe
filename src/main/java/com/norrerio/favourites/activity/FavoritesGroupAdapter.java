/*
 * Feeds an expandable list in which each group is a UserMenu and each row is one of that group's
 * child menus. The group titled "Favorites" holds the user's favourites, and its rows may carry a
 * remove icon. Rows in any other group carry an add icon unless a favourite with the same title
 * already exists. AddListener and RemoveListener change the Favorites group's child list, call
 * notifyDataSetChanged to redraw, and write that list to a file whose key depends on whether the
 * user is a guest. Each group is expanded as its header is drawn.
 */
package com.norrerio.favourites.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvedex.bitmaploader.BitmapLoad;
import com.jalvedex.file.FileManager;
import com.norrerio.R;
import com.norrerio.auth.business.Authentication;
import com.norrerio.home.business.UserMenu;
import com.norrerio.home.util.HomeUtilSample;

import java.util.ArrayList;
import java.util.List;

/**
 * Group Adapter for User Menu Items.
 */
public class FavoritesGroupAdapter extends BaseExpandableListAdapter {
	
	/** The context. */
	private Context context;
	
	private Authentication authentication;
	
	/**
	 * This is the caller's list itself, not a copy; getChild, getGroup and the counts all index
	 * into it by position.
	 */
	private List<UserMenu> userMenus;
	
	/**
	 * Default home menu for the current user type, loaded once in the constructor and checked by
	 * title when drawing rows outside the Favorites group.
	 */
	private List<UserMenu> defMenu;
	
	private Bitmap addIcon;
	
	private Bitmap removeIcon;
	
	/**
	 * Held so that getGroupView can expand each group as it is drawn.
	 */
	private ExpandableListView expandableListView;
	
	public FavoritesGroupAdapter(Context context, List<UserMenu> menus,ExpandableListView expandableListView) {
		this.context = context;
		authentication = Authentication.getInstance();
		userMenus = menus;
		
		if(authentication.isGuestUser()){
			defMenu = HomeUtilSample.getDefaultHomeGuest(context);
		}else{
			defMenu = HomeUtilSample.getDefaultHomeCustomer(context);
		}
		// Both icons are decoded once here at a 50 by 50 sample size and shared by every row, so
		// drawing a row never decodes a bitmap.
		addIcon = BitmapLoad.decodeSampledBitmapFromResource(context.getResources(), R.drawable.plus_icon, 50, 50);
		removeIcon = BitmapLoad.decodeSampledBitmapFromResource(context.getResources(), R.drawable.minus_icon, 50, 50);
		this.expandableListView = expandableListView;
	}
	
	
	/**
	 * Reports whether any item in favMenus has the same title as selectedMenu, scanning the whole
	 * list; every title in favMenus must be non-null, or equals throws.
	 */
	private boolean containsListTitle(List<UserMenu> favMenus ,UserMenu selectedMenu){
		
		boolean contains = false;
		
		for(int i=0;i <favMenus.size();i++){
			if(favMenus.get(i).getTitle().equals(selectedMenu.getTitle())){
				contains = true;
			}
		}
		
		return contains;
		
		
	}

	/* (non-Javadoc)
	 * @see android.widget.ExpandableListAdapter#getChild(int, int)
	 */
	@Override
	public UserMenu getChild(int groupPosition, int childPosition) {
		
		return userMenus.get(groupPosition).getChildMenus()
				.get(childPosition);
	}

	/* (non-Javadoc)
	 * @see android.widget.ExpandableListAdapter#getChildId(int, int)
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		
		// Ids are just positions, which matches hasStableIds returning false.
		return childPosition;
	}

	/* (non-Javadoc)
	 * @see android.widget.ExpandableListAdapter#getChildrenCount(int)
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		
		int childCount =0;
		
		// Any exception here, such as one from a group whose child list is null, is swallowed, and
		// that group shows no rows.
		try{
			childCount = userMenus.get(groupPosition).getChildMenus()
			.size();
		}catch(Exception e){}
		return 	childCount;
	}

	/* (non-Javadoc)
	 * @see android.widget.ExpandableListAdapter#getChildView(int, int, boolean, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		
		final UserMenu childMenu = getChild(groupPosition, childPosition);

		// The group title decides which icon rules apply; it is compared below ignoring case.
		String sectionName = getGroup(groupPosition);
		
		final String menuTitle=childMenu.getTitle();
		
		// Rows are recycled, so every branch below sets both the icon and the listener; leaving
		// either unset would let a row keep the icon or click action of the item it last showed.
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.fav_child_layout, null);
		}

		final TextView txtListChild = (TextView) convertView
				.findViewById(R.id.favourites_title);
		final ImageView favIndicator = (ImageView) convertView.findViewById(R.id.favourites_image);
		
		if(sectionName.equalsIgnoreCase("Favorites")){
			//Favorites
			if(childMenu.getListType() !=null){
			
				// Inside Favorites, "def" rows and rows of any other non-"fav" type get no icon
				// and cannot be removed; "fav" rows and rows with no list type get the remove
				// icon.
				if(TextUtils.equals(childMenu.getListType(), "def")){
					favIndicator.setImageBitmap(null);
					favIndicator.setOnClickListener(null);
				}else if(TextUtils.equals(childMenu.getListType(), "fav")){
					favIndicator.setImageBitmap(removeIcon);
					favIndicator.setOnClickListener(new RemoveListener(childMenu));
				}else{
					favIndicator.setImageBitmap(null);
					favIndicator.setOnClickListener(null);
				}
				
			}else{
				
				favIndicator.setImageBitmap(removeIcon);
				favIndicator.setOnClickListener(new RemoveListener(childMenu));
				
			}
	
		
			
		}else{
			
			// The favourites are looked up afresh for each row, so an add made since the last
			// redraw counts; for example, after "News" is added, its row in another group loses
			// the add icon on the next notifyDataSetChanged.
			List<UserMenu> favList = getFavoritesList();
			
			if(containsListTitle(favList,childMenu)){
				
				if(containsListTitle(defMenu,childMenu)){
					favIndicator.setImageBitmap(null);
					favIndicator.setOnClickListener(null);
				}else{
					favIndicator.setImageBitmap(null);
					favIndicator.setOnClickListener(null);
				}
				
			}else{
				
				favIndicator.setImageBitmap(addIcon);
				favIndicator.setOnClickListener(new AddListener(childMenu));
			}
			
			
		}
		
		
		
		
		txtListChild.setText(childMenu.getTitle());
		return convertView;
	}
	
	/**
	 * Gets the favorites list.
	 *
	 * @return the favorites list
	 */
	private List<UserMenu> getFavoritesList(){
		// When no group is titled exactly "Favorites", this empty list is returned, and it is not
		// part of userMenus.
		List<UserMenu> favMenus = new ArrayList<UserMenu>();
		
		// The loop does not stop at a match, so if several groups share the title the last one
		// wins; whatever getChildMenus returns is handed back as it is.
		for(int i=0;i <userMenus.size();i++){
			if(userMenus.get(i).getTitle().equals("Favorites")){
				favMenus = userMenus.get(i).getChildMenus();
			}
		}
		return favMenus;
		
	}
	
	/* (non-Javadoc)
	 * @see android.widget.ExpandableListAdapter#getGroup(int)
	 */
	@Override
	public String getGroup(int groupPosition) {
		return userMenus.get(groupPosition).getTitle();
	}

	/* (non-Javadoc)
	 * @see android.widget.ExpandableListAdapter#getGroupCount()
	 */
	@Override
	public int getGroupCount() {
		
		return userMenus.size();
	}

	/* (non-Javadoc)
	 * @see android.widget.ExpandableListAdapter#getGroupId(int)
	 */
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/* (non-Javadoc)
	 * @see android.widget.ExpandableListAdapter#getGroupView(int, boolean, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		String headerTitle = getGroup(groupPosition);
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.fav_group_layout,
					null);
		}
		TextView lblListHeader = (TextView) convertView
				.findViewById(R.id.header_title);
		lblListHeader.setTypeface(null, Typeface.BOLD);
		lblListHeader.setText(headerTitle);
		// Expanding on each header draw keeps the groups open, so their rows appear without a tap.
		expandableListView.expandGroup(groupPosition);
		
		return convertView;
	}

	/* (non-Javadoc)
	 * @see android.widget.ExpandableListAdapter#hasStableIds()
	 */
	@Override
	public boolean hasStableIds() {
		return false;
	}

	/* (non-Javadoc)
	 * @see android.widget.ExpandableListAdapter#isChildSelectable(int, int)
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	
	/**
	 * Click listener that adds the given menu item to the favorites
	 * and saves the updated favorites list.
	 */
	 class AddListener implements View.OnClickListener{
		
		private UserMenu selectedItem;
		
		/**
		 * Instantiates a new add listener.
		 *
		 * @param item the item
		 */
		public AddListener(UserMenu item) {
			
			this.selectedItem = item;
		}

		@Override
		public void onClick(View v) {
			
			boolean isAvailable = false;
			
			Log.e("ADD", "-------------------");
			Log.e("title", selectedItem.getTitle());
			Log.e("activity", selectedItem.getActivityName());			
			if(selectedItem.getListType() != null){
				Log.e("listtype", selectedItem.getListType());
			}else{
				Log.e("listtype", "null");
			}
			Log.e("ADD", "-------------------");
			
			
			// The favourites list is read at click time rather than when the row was drawn, so the
			// duplicate check sees adds made since then.
			List<UserMenu> favouriteItems = getFavoritesList();
		
			// TextUtils.equals treats two null titles as equal and a single null as different.
			for (int i = 0; i < favouriteItems.size(); i++) {
				if (TextUtils.equals(favouriteItems.get(i).getTitle(),selectedItem.getTitle())) {
					isAvailable = true;
				}
			}

			
			if (isAvailable) {
				
			} else {
				
				// Marking the item "fav" makes it show the remove icon once it appears in the
				// Favorites group.
				selectedItem.setListType("fav");
				
				favouriteItems.add(selectedItem);
				
				notifyDataSetChanged();
				
				if (authentication.isGuestUser()) {
					// The whole favourites list is saved under the guest or the customer key, so
					// each user type keeps its own saved set.
					FileManager.writeObject("guest_fav60", favouriteItems);
				}else{
					FileManager.writeObject("customer_fav60", favouriteItems);
				}
				
			}
			
		}

}

	/**
	 * Click listener that removes the given menu item from the favorites
	 * and saves the updated favorites list.
	 */
	class RemoveListener implements View.OnClickListener{
		
		private UserMenu selectedItem;
		
		/**
		 * Instantiates a new remove listener.
		 *
		 * @param item the item
		 */
		public RemoveListener(UserMenu item) {
			
			this.selectedItem = item;
		}

		@Override
		public void onClick(View v) {
			
			Log.e("REMOVE", "-------------------");
			Log.e("title", selectedItem.getTitle());
			Log.e("activity", selectedItem.getActivityName());			
			if(selectedItem.getListType() != null){
				Log.e("listtype", selectedItem.getListType());
			}else{
				Log.e("listtype", "null");
			}
			Log.e("REMOVE", "-------------------");
			
			
			List<UserMenu> favouriteItems = getFavoritesList();
		
			// Entries with the selected title are removed from the favourites list, and the file
			// below is rewritten even when nothing matched.
			for (int i = 0; i < favouriteItems.size(); i++) {
				if (TextUtils.equals(favouriteItems.get(i).getTitle(),selectedItem.getTitle())) {
				
					favouriteItems.remove(i);
				}
			}
			
		
			notifyDataSetChanged();
			
			// The list is saved under the same key AddListener uses for this user type.
			if (authentication.isGuestUser()) {
				FileManager.writeObject("guest_fav60", favouriteItems);
			}else{
				FileManager.writeObject("customer_fav60", favouriteItems);
			}
			
		}

}

}
