/*
 * Holds the secure hash, customer id and property code for one payment history call.
 * TransactionHistoryServiceManager copies these through the getters into form fields, so the
 * SerializedName keys here do not set the posted field names.
 */
package com.evbetia.service.transaction.history.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.base.request.BaseRequest;

public class TransactionHistoryRequest extends BaseRequest {
	@SerializedName("SecureHash")
	private String secureHash;
	
	@SerializedName("CustomerID")
	private String customerID;
	
	@SerializedName("PropertyCode")
	private String propertyCode;

	public String getSecureHash() {
		return secureHash;
	}

	public void setSecureHash(String secureHash) {
		this.secureHash = secureHash;
	}

	public String getCustomerID() {
		return customerID;
	}

	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}

	public String getPropertyCode() {
		return propertyCode;
	}

	public void setPropertyCode(String propertyCode) {
		this.propertyCode = propertyCode;
	}
	
}
