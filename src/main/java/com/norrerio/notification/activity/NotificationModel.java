package com.norrerio.notification.activity;

import com.jalvedex.file.FileManager;
import com.norrerio.auth.business.Authentication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One received notification. Lists of these are stored whole in the external files
 * guest_notification2 and customer_notification2.
 */
public class NotificationModel implements Serializable {

	private static final long serialVersionUID = 1L;

	public String name;
	public long dateMillis;
	public String description;
	public String page;

	public NotificationModel(String name, long dateMillis, String description, String page) {
		this.name = name;
		this.dateMillis = dateMillis;
		this.description = description;
		this.page = page;
	}

	/**
	 * The stored list of the given file, or null when there is none.
	 */
	@SuppressWarnings("unchecked")
	public static List<NotificationModel> deserializeQuotes(String fileName) {
		return (List<NotificationModel>) FileManager.readObject(fileName);
	}

	/**
	 * Removes the entry at position from the current user type's stored list.
	 */
	public static void removeserializeQuotes(int position) {
		String fileName = Authentication.getInstance().isGuestUser() ? "guest_notification2"
				: "customer_notification2";
		List<NotificationModel> notes = deserializeQuotes(fileName);
		if (notes != null && position < notes.size()) {
			ArrayList<NotificationModel> kept = new ArrayList<NotificationModel>(notes);
			kept.remove(position);
			FileManager.writeObject(fileName, kept);
		}
	}
}
