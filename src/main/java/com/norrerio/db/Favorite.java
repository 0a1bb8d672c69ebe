package com.norrerio.db;

/**
 * One row of the favorites table: a feature of the home grid and sliding menu for one user type.
 */
public class Favorite {

	private int id;
	String name;
	private String actName;
	private String resId;
	private String gridResId;
	private String type;
	private String userType;
	private boolean fav;
	private boolean status;

	public Favorite() {
	}

	/**
	 * The seed flag marks the row as a favourite and as shown in its category grid.
	 */
	public Favorite(String name, String actName, String resId, String gridResId, String type,
			String userType, boolean flag) {
		this.name = name;
		this.actName = actName;
		this.resId = resId;
		this.gridResId = gridResId;
		this.type = type;
		this.userType = userType;
		this.fav = flag;
		this.status = flag;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getActName() {
		return actName;
	}

	public void setActName(String actName) {
		this.actName = actName;
	}

	public String getResId() {
		return resId;
	}

	public void setResId(String resId) {
		this.resId = resId;
	}

	public String getGridResId() {
		return gridResId;
	}

	public void setGridResId(String gridResId) {
		this.gridResId = gridResId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public boolean isFav() {
		return fav;
	}

	public void setFav(boolean fav) {
		this.fav = fav;
	}

	public boolean getStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}
}
