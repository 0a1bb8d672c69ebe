/*
 * Stores favorites in one SQLite table, separating guest rows from customer rows by the user-type
 * column and keeping the fav and status flags as the strings "true" and "false".
 * saveAllFavorites_XML seeds the table from parallel string-array resources through addFavorites,
 * addFavorite inserts a single row, and updatateFavoriteState rewrites the status of matching
 * rows. The getters query by user type, optionally narrowed to rows whose status is "true" and
 * whose type matches, and turn each cursor row back into a Favorite; favToHash then groups such a
 * list by type. Database access goes through the shared DbHelper, and the three writers close
 * their handle after use.
 */
package com.norrerio.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.norrerio.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class DbUtil {

	/**
	 * Handed to DbHelper; raising it runs onUpgrade, which drops the table with its rows and
	 * recreates it empty.
	 */
	public static final int DATABASE_VERSION = 2;

	public static final String DATABASE_NAME = "jge_db";
	public static final String TBL_NAME = "jge_favorites";
	public static final String COL_ID = "_id";
	public static final String COL_NAME = "_name";
	public static final String COL_ACTIVITY = "_act";
	public static final String COL_RESOURCE = "_res";
	public static final String COL_GRID_RESOURCE = "_grid_res";
	public static final String COL_GRID_TYPE = "_type";
	public static final String COL_USERTYPE = "_user_type";
	public static final String COL_IS_FAV = "_fav_shown";
	public static final String COL_STATUS = "_status";

	/**
	 * Values written to COL_USERTYPE; the getters pass one of them as a selection argument, so a
	 * row is read back only by the guest or customer query that matches it.
	 */
	public static String USERTYPE_GUEST = "_guest";
	public static String USERTYPE_CUSTOMER = "_customer";
	private static final String TAG = "DbUtil";

	/**
	 * Every column is TEXT apart from the id, so booleans go in as "true"/"false" strings and
	 * resource references as text; readers therefore compare cells with the literal "true".
	 */
	public static String TBL_CREATE = "Create table "
			+ DbUtil.TBL_NAME
			+ " ( "
			+ DbUtil.COL_ID
			+ " INTEGER AUTO INCREMENT, "
			+ DbUtil.COL_NAME
			+ " TEXT, "
			+ DbUtil.COL_RESOURCE
			+ " TEXT, "
			+ DbUtil.COL_GRID_RESOURCE
			+ " TEXT, "
			+ DbUtil.COL_ACTIVITY
			+ " TEXT, "
			+ DbUtil.COL_GRID_TYPE
			+ " TEXT, "
			+ DbUtil.COL_USERTYPE
			+ " TEXT, "
			+ DbUtil.COL_IS_FAV
			+ " TEXT, " + DbUtil.COL_STATUS + " TEXT" + " )";

	public static String TBL_DELETE = "Drop table if exists "
			+ DbUtil.TBL_NAME;

	/**
	 * Both handles come from the single DbHelper; the first open runs DbHelper.onCreate, which
	 * builds the table.
	 */
	private static SQLiteDatabase getWriteDb(Context context) {
		DbHelper dbHelper = DbHelper.getInstance(context);
		return dbHelper.getWritableDatabase();
	}

	private static SQLiteDatabase getReadDb(Context context) {
		DbHelper dbHelper = DbHelper.getInstance(context);
		return dbHelper.getReadableDatabase();
	}

	/**
	 * Projection used by every query; readers look columns up by name through
	 * getColumnIndexOrThrow, so this order is not relied on, but a name left out here would make
	 * those lookups throw.
	 */
	private static String[] ARR_ALL_COLUMNS = { DbUtil.COL_ID, DbUtil.COL_NAME,
			DbUtil.COL_RESOURCE, DbUtil.COL_GRID_RESOURCE, DbUtil.COL_ACTIVITY,
			DbUtil.COL_GRID_TYPE, DbUtil.COL_USERTYPE, DbUtil.COL_IS_FAV,
			DbUtil.COL_STATUS };

	private static String[] ARR_GUEST_SELECTION_ARGS = { DbUtil.COL_USERTYPE };
	public static String TYPE_SOCIAL = "Social Media";
	public static String TYPE_ESERVICES = "E-Services";
	public static String TYPE_CLUB = "Club";
	public static String TYPE_PROPERTY = "Property";
	public static String TYPE_INFORMATION = "Information";

	/**
	 * Inserts one favorite with both flags written as strings; the handle is closed straight after
	 * the insert.
	 */
	public static void addFavorite(Context context, Favorite favItem) {
		// 1. get reference to writable DB
		SQLiteDatabase db = getWriteDb(context);

		// 2. create ContentValues to add key "column"/value
		ContentValues values = new ContentValues();
		values.put(DbUtil.COL_NAME, favItem.getName());
		values.put(DbUtil.COL_ACTIVITY, favItem.getActName());
		values.put(DbUtil.COL_RESOURCE, favItem.getResId());
		values.put(DbUtil.COL_GRID_RESOURCE, favItem.getGridResId());
		values.put(DbUtil.COL_GRID_TYPE, favItem.getType());
		values.put(DbUtil.COL_GRID_RESOURCE, favItem.getGridResId());
		values.put(DbUtil.COL_USERTYPE, favItem.getUserType());
		values.put(DbUtil.COL_IS_FAV, favItem.isFav() == true ? "true" : "false");
		values.put(DbUtil.COL_STATUS, favItem.getStatus() ? "true" : "false");

		// 3. insert
		db.insert(DbUtil.TBL_NAME, null, values);

		// 4. close
		db.close();
	}

	/**
	 * Sets only the status column on rows matching the favorite's type, user type and activity
	 * name; all other columns keep their values.
	 */
	public static void updatateFavoriteState(Context context, Favorite favorite, boolean yesOrNo) {
		SQLiteDatabase db = getWriteDb(context);

		ContentValues values = new ContentValues();
		values.put(DbUtil.COL_STATUS, yesOrNo ? "true" : "false");

		// Every matching row is changed: if a guest and a customer row share type and activity,
		// only the one whose user type equals favorite.getUserType() is touched, and updatedRows
		// is 0 when nothing matches.
		long updatedRows = db.update(DbUtil.TBL_NAME, values, DbUtil.COL_GRID_TYPE
				+ " =? AND " + DbUtil.COL_USERTYPE + " =? AND "
				+ DbUtil.COL_ACTIVITY + "=?", new String[] {
				favorite.getType(), favorite.getUserType(), favorite.getActName() });

		Log.d(TAG, "updatateFavoriteState -> " + favorite.getName() + " ( " + yesOrNo + " ) " + updatedRows);
		db.close();

	}

	/**
	 * Puts all the available favorites to the dB for first time use.
	 * 
	 * @param arrFavs
	 */
	public static void addFavorites(Context context, List<Favorite> arrFavs) {

		// One writable handle serves the whole list and is closed after the loop; each insert
		// commits on its own, so a failure partway leaves the earlier rows stored.
		SQLiteDatabase db = getWriteDb(context);

		for (Favorite favItem : arrFavs) {
			ContentValues values = new ContentValues();
			values.put(DbUtil.COL_NAME, favItem.getName());
			values.put(DbUtil.COL_ACTIVITY, favItem.getActName());
			values.put(DbUtil.COL_RESOURCE, favItem.getResId());
			values.put(DbUtil.COL_GRID_TYPE, favItem.getType());
			values.put(DbUtil.COL_GRID_RESOURCE, favItem.getGridResId());
			values.put(DbUtil.COL_USERTYPE, favItem.getUserType());
			values.put(DbUtil.COL_IS_FAV,
					favItem.isFav() == true ? "true" : "false");
			values.put(DbUtil.COL_STATUS, favItem.getStatus() ? "true" : "false");

			// SQLiteDatabase.insert returns -1 when the row could not be written; the value is
			// only logged.
			long rowId = db.insert(DbUtil.TBL_NAME, null, values);
			Log.d(TAG, "addFavorites -> " + favItem.name + " -> " + favItem.getUserType() + " (" + favItem.getStatus() + ")" + " ---- " + rowId);
		}
		db.close();
	}

	/**
	 * Returns guest rows whose status is "true" and whose type equals the argument, e.g. type
	 * "Club" yields only the shown guest favorites of that group; no match gives an empty list.
	 */
	public static List<Favorite> getGuestFavs_Shown(Context context, String type) {
		List<Favorite> favs = new ArrayList<Favorite>();
		SQLiteDatabase db = getReadDb(context);

		Cursor cursor = db.query(DbUtil.TBL_NAME, ARR_ALL_COLUMNS,
				DbUtil.COL_USERTYPE + " = ? AND " + DbUtil.COL_STATUS
						+ " = ? AND " + DbUtil.COL_GRID_TYPE + " = ? ",
				new String[] { USERTYPE_GUEST, "true", type }, null, null, null, null);

		if (cursor != null && cursor.getCount() > 0) {

			cursor.moveToFirst();
			while (cursor.isAfterLast() == false) {
				Favorite f = new Favorite();
				// Only this reader copies the row id into the Favorite; the other getters leave it
				// at whatever a new Favorite holds.
				f.setId(cursor.getInt(cursor.getColumnIndexOrThrow(DbUtil.COL_ID)));
				f.setName(cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_NAME)));
				f.setActName(cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_ACTIVITY)));
				f.setResId(cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_RESOURCE)));
				f.setGridResId(cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_GRID_RESOURCE)));
				f.setType(cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_GRID_TYPE)));
				f.setUserType(cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_USERTYPE)));
				// TextUtils.equals accepts null, so a null or "false" cell becomes false and only
				// the exact string "true" becomes true.
				f.setFav(TextUtils.equals(cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_IS_FAV)), "true") ? true : false);
				f.setStatus(TextUtils.equals(cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_STATUS)), "true") ? true : false);

				Log.d(TAG, "getGuestFavs_Shown -> " + f.name + " -> " + f.getUserType() + " (" + f.getStatus() + ") ");
				Log.d(TAG, "fav -> " + cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_IS_FAV)));
				Log.d(TAG, "status -> " + cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_STATUS)));

				favs.add(f);

				cursor.moveToNext();
			}
		}
		cursor.close();
		return favs;

	}

	/**
	 * All guest rows whatever their status or type, in the order SQLite returns them since no
	 * ordering is requested.
	 */
	public static List<Favorite> getGuestFavs(Context context) {
		List<Favorite> favs = new ArrayList<Favorite>();
		SQLiteDatabase db = getReadDb(context);

		Cursor cursor = db.query(DbUtil.TBL_NAME, ARR_ALL_COLUMNS,
				DbUtil.COL_USERTYPE + " = ? ",
				new String[] { USERTYPE_GUEST }, null, null, null, null);

		if (cursor != null && cursor.getCount() > 0) {

			cursor.moveToFirst();
			while (cursor.isAfterLast() == false) {
				Favorite f = new Favorite();
				f.setName(cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_NAME)));
				f.setActName(cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_ACTIVITY)));
				f.setResId(cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_RESOURCE)));
				f.setGridResId(cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_GRID_RESOURCE)));
				f.setType(cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_GRID_TYPE)));
				f.setUserType(cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_USERTYPE)));
				f.setFav(TextUtils.equals(cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_IS_FAV)), "true") ? true : false);
				f.setStatus(TextUtils.equals(cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_STATUS)), "true") ? true : false);

				Log.d(TAG, "getGuestFavs -> " + f.name + " -> " + f.getUserType() + " (" + f.getStatus() + ") ");
				Log.d(TAG, "fav -> " + cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_IS_FAV)));
				Log.d(TAG, "status -> " + cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_STATUS)));

				favs.add(f);

				cursor.moveToNext();
			}
		}
		cursor.close();
		return favs;

	}

	/**
	 * Counts rows of both user types by running an unfiltered query and reading the cursor size; 0
	 * comes back only when the query yields no cursor.
	 */
	public static int getTotalRowsCount(Context context) {
		List<Favorite> favs = new ArrayList<Favorite>();
		SQLiteDatabase db = getReadDb(context);

		Cursor cursor = db.query(DbUtil.TBL_NAME, ARR_ALL_COLUMNS, null, null,
				null, null, null, null);

		if (cursor != null) {
			int count = cursor.getCount();
			cursor.close();
			return count;
		}
		return 0;
	}

	/**
	 * Same filter as getGuestFavs_Shown but for customer rows: status "true" and the given type.
	 */
	public static List<Favorite> getCustomerFavs_Shown(Context context, String type) {
		List<Favorite> favs = new ArrayList<Favorite>();
		SQLiteDatabase db = getReadDb(context);

		Cursor cursor = db.query(DbUtil.TBL_NAME, ARR_ALL_COLUMNS,
				DbUtil.COL_USERTYPE + " = ? AND " + DbUtil.COL_STATUS
						+ " = ? AND " + DbUtil.COL_GRID_TYPE + " = ? ",
				new String[] { USERTYPE_CUSTOMER, "true", type }, null, null, null, null);

		if (cursor != null && cursor.getCount() > 0) {

			cursor.moveToFirst();
			while (cursor.isAfterLast() == false) {
				Favorite f = new Favorite();
				f.setName(cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_NAME)));
				f.setActName(cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_ACTIVITY)));
				f.setResId(cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_RESOURCE)));
				f.setGridResId(cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_GRID_RESOURCE)));
				f.setType(cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_GRID_TYPE)));
				f.setUserType(cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_USERTYPE)));
				f.setFav(TextUtils.equals(cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_IS_FAV)), "true") ? true : false);
				f.setStatus(TextUtils.equals(cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_STATUS)), "true") ? true : false);

				Log.d(TAG, "getCustomerFavs_Shown -> " + f.name + " -> " + f.getUserType() + " (" + f.getStatus() + ") ");
				Log.d(TAG, "fav -> " + cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_IS_FAV)));
				Log.d(TAG, "status -> " + cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_STATUS)));

				favs.add(f);

				cursor.moveToNext();
			}
		}
		cursor.close();
		return favs;
	}

	/**
	 * Every customer row regardless of status or type.
	 */
	public static List<Favorite> getCustomerFavs(Context context) {
		List<Favorite> favs = new ArrayList<Favorite>();
		SQLiteDatabase db = getReadDb(context);

		Cursor cursor = db.query(DbUtil.TBL_NAME, ARR_ALL_COLUMNS, DbUtil.COL_USERTYPE + " =? ", new String[] { USERTYPE_CUSTOMER }, null, null, null, null);

		if (cursor != null && cursor.getCount() > 0) {

			cursor.moveToFirst();
			while (cursor.isAfterLast() == false) {
				Favorite f = new Favorite();
				f.setName(cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_NAME)));
				f.setActName(cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_ACTIVITY)));
				f.setResId(cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_RESOURCE)));
				f.setGridResId(cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_GRID_RESOURCE)));
				f.setType(cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_GRID_TYPE)));
				f.setUserType(cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_USERTYPE)));
				f.setFav(TextUtils.equals(cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_IS_FAV)), "true") ? true : false);
				f.setStatus(TextUtils.equals(cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_STATUS)), "true") ? true : false);

				Log.d(TAG, "getCustomerFavs -> " + f.name + " -> " + f.getUserType() + " (" + f.getStatus() + ") ");
				Log.d(TAG, "fav -> " + cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_IS_FAV)));
				Log.d(TAG, "status -> " + cursor.getString(cursor.getColumnIndexOrThrow(DbUtil.COL_STATUS)));

				favs.add(f);

				cursor.moveToNext();
			}
		}
		cursor.close();
		return favs;
	}

	/**
	 * Builds one Favorite per resource entry and inserts them all; calling it a second time adds
	 * another copy of each, as nothing here checks for rows already present.
	 */
	public static void saveAllFavorites_XML(Context context) {

		List<Favorite> arrFavs = new ArrayList<Favorite>();

		List<String> favNamesGuest = Arrays.asList(context.getResources()
				.getStringArray(R.array.fav_guest_name));
		List<String> favResIdsGuest = Arrays.asList(context.getResources()
				.getStringArray(R.array.fav_guest_res));
		List<String> favActNameGuest = Arrays.asList(context.getResources()
				.getStringArray(R.array.fav_guest_act));
		List<String> favTypeGuest = Arrays.asList(context.getResources()
				.getStringArray(R.array.fav_guest_type));
		List<String> favType_resIdGuest = Arrays.asList(context.getResources()
				.getStringArray(R.array.fav_guest_type_res));
		List<String> favIsMarkedGuest = Arrays.asList(context.getResources()
				.getStringArray(R.array.fav_guest_isfav));

		List<String> favNameCust = Arrays.asList(context.getResources()
				.getStringArray(R.array.fav_cust_name));
		List<String> favResIdCust = Arrays.asList(context.getResources()
				.getStringArray(R.array.fav_cust_res));
		List<String> favActNameCust = Arrays.asList(context.getResources()
				.getStringArray(R.array.fav_cust_act));
		List<String> favTypeCust = Arrays.asList(context.getResources()
				.getStringArray(R.array.fav_cust_type));
		List<String> favType_resIdCust = Arrays.asList(context.getResources()
				.getStringArray(R.array.fav_cust_type_res));
		List<String> favIsMarkedCust = Arrays.asList(context.getResources()
				.getStringArray(R.array.fav_cust_isfav));

		// All guest favs
		for (int i = 0; i < favNamesGuest.size(); i++) {
			// The guest arrays are read in parallel by index, with the name array setting the
			// count, so each other array needs at least as many entries or get(i) throws; e.g.
			// three names produce three guest favorites built from elements 0, 1 and 2 of every
			// array.
			arrFavs.add(new Favorite(favNamesGuest.get(i), favActNameGuest
					.get(i), favResIdsGuest.get(i), favType_resIdGuest.get(i),
					favTypeGuest.get(i), USERTYPE_GUEST, Boolean.parseBoolean(favIsMarkedGuest
					.get(i))));

			Log.d(TAG, "Name -> " + favNamesGuest.get(i) + " Activity-> " + favActNameGuest.get(i));
		}

		// All Customer favs
		for (int i = 0; i < favNameCust.size(); i++) {
			// Customer entries follow the same index rule; Boolean.parseBoolean yields true only
			// for "true" in any letter case, so any other text marks the item as not a favorite.
			arrFavs.add(new Favorite(favNameCust.get(i), favActNameCust.get(i),
					favResIdCust.get(i), favType_resIdCust.get(i), favTypeCust
							.get(i), USERTYPE_CUSTOMER, Boolean.parseBoolean(favIsMarkedCust
					.get(i))));
		}

		// Guests are inserted first, then customers, in a single addFavorites call.
		addFavorites(context, arrFavs);
	}

	/**
	 * Returns the home_grid resource as a fixed-size list backed by the array, so adding to it
	 * throws.
	 */
	public static List<String> getGroupMenu(Context context) {
		return Arrays.asList(context.getResources().getStringArray(
				R.array.home_grid));
	}

	/**
	 * Groups the favorites by their type.
	 */
	public static HashMap<String, List<Favorite>> favToHash(List<Favorite> list) {
		// Keys are the favorites' types; within a group the input order is kept, while the HashMap
		// gives no order among groups.
		HashMap<String, List<Favorite>> hash = new HashMap<String, List<Favorite>>();
		for (Favorite fav : list) {
			// A fresh ArrayList is built on each repeat because the first entry is stored through
			// Arrays.asList, which is fixed-size and would throw on add; e.g. three "Club"
			// favorites: the first is stored as a one-item list, the second replaces it with a
			// two-item ArrayList, the third with a three-item one.
			if (hash.containsKey(fav.getType())) {
				List<Favorite> favs = new ArrayList<Favorite>();
				favs.addAll(hash.get(fav.getType()));
				favs.add(fav);
				hash.put(fav.getType(), favs);
			} else {
				hash.put(fav.getType(), Arrays.asList(fav));
			}
		}
		return hash;
	}
}
