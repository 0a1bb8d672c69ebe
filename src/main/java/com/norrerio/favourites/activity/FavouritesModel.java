/*
 * Serializable holder of a menu name, its icon and an activity name, all filled by the constructor
 * and kept in public fields.
 */
package com.norrerio.favourites.activity;

import java.io.Serializable;

public class FavouritesModel implements Serializable{
	
	
	public static final long serialVersionUID = -8400651665033406606L;
	
	public String menus;
	public String menuIcons;
	public String activityname;
	
	
	public FavouritesModel(String gridName, String gridIcon,String strActivity) {
		this.menus = gridName;
		this.menuIcons = gridIcon;
		this.activityname = strActivity;
	}
	
	

}
