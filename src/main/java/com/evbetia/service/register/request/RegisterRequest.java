/*
 * Plain holder for the eight registration values. Each value is read and written through its own
 * getter and setter with no checks, so a field that is never set reads as null. The SerializedName
 * keys fix the JSON names Gson uses for these fields, and they match the field names as they
 * stand.
 */
package com.evbetia.service.register.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.base.request.BaseRequest;

/**
 * Holds the registration form. RegisterServiceManager posts these values under its own form names,
 * for example mobileno as "mobile_number".
 */
public class RegisterRequest extends BaseRequest {

	/**
	 * The annotation pins the JSON key, so renaming this field in Java keeps "customerid" in the
	 * JSON; changing the string changes the key.
	 */
	@SerializedName("customerid")
	private String customerid;

	@SerializedName("username")
	private String username;

	@SerializedName("firstname")
	private String firstname;

	@SerializedName("lastname")
	private String lastname;

	@SerializedName("email")
	private String email;

	@SerializedName("mobileno")
	private String mobileno;

	/**
	 * The security question and answer are kept exactly as given; nothing here trims, checks or
	 * hides them.
	 */
	@SerializedName("sec_question")
	private String sec_question;

	@SerializedName("sec_answer")
	private String sec_answer;

	public String getCustomerid() {
		return customerid;
	}

	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getFirstname() {
		return firstname;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	public String getLastname() {
		return lastname;
	}

	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMobileno() {
		return mobileno;
	}

	public void setMobileno(String mobileno) {
		this.mobileno = mobileno;
	}

	public String getSec_question() {
		return sec_question;
	}

	public void setSec_question(String sec_question) {
		this.sec_question = sec_question;
	}

	public String getSec_answer() {
		return sec_answer;
	}

	public void setSec_answer(String sec_answer) {
		this.sec_answer = sec_answer;
	}
}
