package com.evbetia.service.login.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.base.request.BaseRequest;

/**
 * Login form of the portal's authenticateUser web method. LoginServiceManager posts the values
 * under the same keys as the annotations.
 */
public class LoginRequest extends BaseRequest {

	@SerializedName("SecureHash")
	private String secureHash;

	@SerializedName("CustomerID")
	private String customerID;

	@SerializedName("Password")
	private String password;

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

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
