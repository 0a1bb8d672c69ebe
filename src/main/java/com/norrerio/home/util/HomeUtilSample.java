package com.norrerio.home.util;

import android.content.Context;

import com.jalvedex.file.FileManager;
import com.norrerio.db.DbUtil;
import com.norrerio.db.Favorite;
import com.norrerio.home.business.UserMenu;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Menus of the favourites screen, built from the favourites table and the stored favourites
 * lists, and date checks of the forms.
 */
public class HomeUtilSample {

	public static List<UserMenu> getGuestFavoritesFeatures(Context context) {
		return favoritesFeatures(context, DbUtil.getGuestFavs(context), "guest_fav60", getDefaultHomeGuest(context));
	}

	public static List<UserMenu> getCustomerFavoritesFeatures(Context context) {
		return favoritesFeatures(context, DbUtil.getCustomerFavs(context), "customer_fav60", getDefaultHomeCustomer(context));
	}

	/**
	 * The features shown on home for guests, marked "def".
	 */
	public static List<UserMenu> getDefaultHomeGuest(Context context) {
		return defaults(DbUtil.getGuestFavs(context));
	}

	public static List<UserMenu> getDefaultHomeCustomer(Context context) {
		return defaults(DbUtil.getCustomerFavs(context));
	}

	/**
	 * True when the date, read with the pattern, is after today; false when it can't be read.
	 */
	public static boolean isFutureDate(String date, String pattern) {
		Date day = parse(date, pattern);
		return day != null && day.after(today());
	}

	/**
	 * True when the date, read with the pattern, is before today; false when it can't be read.
	 */
	public static boolean isPastDate(String date, String pattern) {
		Date day = parse(date, pattern);
		return day != null && day.before(today());
	}

	/**
	 * The "Favorites" group (the stored list, or the defaults while none is stored), then one
	 * group for each category with all its features.
	 */
	@SuppressWarnings("unchecked")
	private static List<UserMenu> favoritesFeatures(Context context, List<Favorite> rows, String fileName,
			List<UserMenu> defaults) {
		List<UserMenu> groups = new ArrayList<UserMenu>();
		Object stored = FileManager.readObject(fileName);
		groups.add(group("Favorites", stored instanceof List ? (List<UserMenu>) stored : defaults));
		for (String type : DbUtil.getGroupMenu(context)) {
			List<UserMenu> children = new ArrayList<UserMenu>();
			for (Favorite row : rows) {
				if (type.equals(row.getType())) {
					children.add(menu(row, null));
				}
			}
			groups.add(group(type, children));
		}
		return groups;
	}

	private static List<UserMenu> defaults(List<Favorite> rows) {
		List<UserMenu> menus = new ArrayList<UserMenu>();
		for (Favorite row : rows) {
			if (row.isFav()) {
				menus.add(menu(row, "def"));
			}
		}
		return menus;
	}

	private static UserMenu group(String title, List<UserMenu> children) {
		UserMenu group = new UserMenu();
		group.setTitle(title);
		group.setChildMenus(new ArrayList<UserMenu>(children));
		return group;
	}

	private static UserMenu menu(Favorite row, String listType) {
		UserMenu menu = new UserMenu();
		menu.setTitle(row.getName());
		menu.setActivityName(row.getActName());
		menu.setListType(listType);
		return menu;
	}

	private static Date parse(String date, String pattern) {
		try {
			SimpleDateFormat format = new SimpleDateFormat(pattern);
			format.setLenient(false);
			return format.parse(date);
		} catch (ParseException e) {
			return null;
		} catch (NullPointerException e) {
			return null;
		}
	}

	private static Date today() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}
}
