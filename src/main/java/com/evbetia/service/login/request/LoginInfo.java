package com.evbetia.service.login.request;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the CustomerDetail array of the login reply: the customer the portal knows under
 * the ID that logged in.
 */
public class LoginInfo {

	@SerializedName("Customer_Name")
	private String customerName;

	@SerializedName("Customer_ID")
	private String customerID;

	@SerializedName("Property_Code")
	private String propertyCode;

	public String getCustomerName() {
		return customerName;
	}

	public String getCustomerID() {
		return customerID;
	}

	public String getPropertyCode() {
		return propertyCode;
	}
}
