/*
 * Serializable menu entry holding an id, title, activity name, image resource id, list type and a
 * list of child entries of the same type, so entries can nest into a tree. Its getters and setters
 * only read and write these fields, with no checks or copying.
 */
package com.norrerio.home.business;

import java.io.Serializable;
import java.util.List;

public class UserMenu implements Serializable {
	
	/**
	 * Fixed version id, so serialized entries keep matching this class as long as its fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	private int menuId;
	private String title;
	private String activityName;
	private int menuImgResId;
	private String listType;
	private List<UserMenu> childMenus;

	public String getActivityName() {
		return activityName;
	}
	
	public List<UserMenu> getChildMenus() {
		return childMenus;
	}
	public String getListType() {
		return listType;
	}

	public int getMenuId(){
		return menuId;
	}

	public int getMenuImgResId() {
		return menuImgResId;
	}

	public String getTitle() {
		return title;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}
	
	public void setChildMenus(List<UserMenu> childMenus) {
		this.childMenus = childMenus;
	}
	public void setListType(String listType) {
		this.listType = listType;
	}

	public void setMenuId(int menuId) {
		this.menuId = menuId;
	}

	public void setMenuImgResId(int menuImgResId) {
		this.menuImgResId = menuImgResId;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
