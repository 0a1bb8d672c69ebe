/*
 * Holds the feedback a customer submits: name, email, mobile number, comment and customer id. The
 * SerializedName keys apply only to Gson. The service manager posts these values under its own
 * form keys, such as customer_id and mobile_number.
 */
package com.evbetia.service.customer.feedback.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.base.request.BaseRequest;

public class CustomerFeedbackRequest extends BaseRequest{

	/**
	 * Posted as mobile_number in the form body, not under this Gson name.
	 */
	@SerializedName("mobileno")
	private String mobileno;

	@SerializedName("comment")
	private String comment;

	/**
	 * Posted as customer_id; the other fields keep the same names in the form.
	 */
	@SerializedName("customerid")
	private String customerid;

	@SerializedName("email")
	private String email;

	@SerializedName("name")
	private String name;

	public String getComment() {
		return comment;
	}

	public String getCustomerid() {
		return customerid;
	}

	public String getEmail() {
		return email;
	}

	public String getMobileno() {
		return mobileno;
	}

	public String getName() {
		return name;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setCustomerid(String customerid) {
		this.customerid = customerid;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setMobileno(String mobileno) {
		this.mobileno = mobileno;
	}

	public void setName(String name) {
		this.name = name;
	}
}
