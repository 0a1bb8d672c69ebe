package com.evbetia.service.contactus.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One contact entry in the contact-us reply, filled by Gson from the keys below. The Java fields
 * can be renamed freely, but the SerializedName strings must match the server's keys exactly.
 */
public class ContactUs implements Serializable{

	@SerializedName("address")
	private String contactAddress;

	/**
	 * The department value arrives under the "for_purpose" key.
	 */
	@SerializedName("for_purpose")
	private String contactDeparment;

	@SerializedName("contact_type")
	private String contact_type;

	@SerializedName("designation")
	private String contactDesignation;

	@SerializedName("mail_id")
	private String contactEmail;

	@SerializedName("contact_number")
	private String contactNumber;

	@SerializedName("contact_person_name")
	private String contactperson;

	/**
	 * @return the contact_type
	 */
	public String getContact_type() {
		return contact_type;
	}

	/**
	 * @return the contactAddress
	 */
	public String getContactAddress() {
		return contactAddress;
	}

	/**
	 * @return the contactDeparment
	 */
	public String getContactDeparment() {
		return contactDeparment;
	}

	/**
	 * @return the contactDesignation
	 */
	public String getContactDesignation() {
		return contactDesignation;
	}

	/**
	 * @return the contactEmail
	 */
	public String getContactEmail() {
		return contactEmail;
	}

	/**
	 * @return the contactNumber
	 */
	public String getContactNumber() {
		return contactNumber;
	}

	/**
	 * @return the contactperson
	 */
	public String getContactperson() {
		return contactperson;
	}
	
	public void setContact_type(String contact_type) {
		this.contact_type = contact_type;
	}

	/**
	 * @param contactAddress the contactAddress to set
	 */
	public void setContactAddress(String contactAddress) {
		this.contactAddress = contactAddress;
	}

	/**
	 * @param contactDeparment the contactDeparment to set
	 */
	public void setContactDeparment(String contactDeparment) {
		this.contactDeparment = contactDeparment;
	}

	/**
	 * @param contactDesignation the contactDesignation to set
	 */
	public void setContactDesignation(String contactDesignation) {
		this.contactDesignation = contactDesignation;
	}

	/**
	 * @param contactEmail the contactEmail to set
	 */
	public void setContactEmail(String contactEmail) {
		this.contactEmail = contactEmail;
	}

	/**
	 * @param contactNumber the contactNumber to set
	 */
	public void setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
	}

	/**
	 * @param contactperson the contactperson to set
	 */
	public void setContactperson(String contactperson) {
		this.contactperson = contactperson;
	}
}
