/*
 * Holds the four values that ChangePasswordServiceManager reads through the getters when it builds
 * its form body. The caller sets them all before sending; an unset one stays null.
 */
package com.evbetia.service.customer.changepassword.request;

import com.google.gson.annotations.SerializedName;
import com.evbetia.service.base.request.BaseRequest;

/**
 * Form of the portal's changeUserPassword web method. ChangePasswordServiceManager posts the values
 * under the same keys as the annotations.
 */
public class ChangePasswordRequest extends BaseRequest {

	@SerializedName("CustomerID")
	private String customerID;

	/**
	 * The hash comes from the caller through setSecureHash; this class neither computes nor checks
	 * it.
	 */
	@SerializedName("SecureHash")
	private String secureHash;

	/**
	 * Old and new passwords are plain strings; nothing here compares them or checks the new one's
	 * length.
	 */
	@SerializedName("OldPassword")
	private String oldPassword;

	@SerializedName("NewPassword")
	private String newPassword;

	public String getCustomerID() {
		return customerID;
	}

	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}

	public String getSecureHash() {
		return secureHash;
	}

	public void setSecureHash(String secureHash) {
		this.secureHash = secureHash;
	}

	public String getOldPassword() {
		return oldPassword;
	}

	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}
}
