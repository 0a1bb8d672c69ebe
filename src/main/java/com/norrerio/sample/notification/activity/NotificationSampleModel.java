/*
 * Serializable notification record made of four public strings: name, date, description and page.
 * The fixed serialVersionUID sets the class version used when stored instances are deserialized.
 * getStudentsList returns the list object itself, which starts empty.
 */
package com.norrerio.sample.notification.activity;

import java.io.Serializable;
import java.util.ArrayList;

public class NotificationSampleModel implements Serializable {

	private static final long serialVersionUID = 1437308872171803074L;
	public String name;
	public String date;
	public String description;
	public String page;
	ArrayList<NotificationSampleModel> studentsList = new ArrayList<NotificationSampleModel>();

	public NotificationSampleModel(String name, String date,
			String description, String page) {
		this.name = name;
		this.date = date;
		this.description = description;
		this.page = page;

	}

	public ArrayList<NotificationSampleModel> getStudentsList() {
		return studentsList;
	}

}
