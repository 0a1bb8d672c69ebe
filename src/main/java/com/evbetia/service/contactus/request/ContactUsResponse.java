/*
 * Gson target for the contact-list reply: the contact_us JSON array becomes a list of ContactUs
 * entries.
 */
package com.evbetia.service.contactus.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.response.BaseResponse;

import java.util.List;

public class ContactUsResponse extends BaseResponse {
	@SerializedName("contact_us")
	private List<ContactUs> contactUs;

	public List<ContactUs> getContactUs() {
		return contactUs;
	}
}
