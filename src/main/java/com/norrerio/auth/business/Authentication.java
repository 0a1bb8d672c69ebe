package com.norrerio.auth.business;

import android.text.TextUtils;

import com.evbetia.service.login.request.LoginInfo;
import com.evbetia.service.login.request.LoginRequest;

import java.util.List;

/**
 * Class that contains logged in user details.
 */
public class Authentication {

	/**
	 * Holds the signed-in user's details in one shared instance; updateLoginInfo fills it after
	 * login, and the setters can change fields one at a time.
	 */
	private String userName;
	private String password;
	private String userType;
	private static Authentication authentication;
	private String customerID;
	private String propertyCode;
	private String name;

	/**
	 * gets the Instance.
	 * @return Authentication (@see Authentication).
	 */
	public static Authentication getInstance() {
		// Created on first call. After clearAuthentication the next call returns a new instance
		// with every field null.
		if (authentication == null) {
			authentication = new Authentication();
		}
		return authentication;
	}

	/**
	 * clears Authentication instance.
	 */
	public void clearAuthentication() {
		// Only drops the shared reference; code still holding the old instance keeps its values.
		authentication = null;
	}

	public String getCustomerID() {
		return customerID;
	}

	/**
	 * gets the name of user.
	 * @return String (@see String).
	 */
	public String getName() {

		String welcomeName = "Welcome Guest";
		// Null or empty name gives "Welcome Guest"; any other name is returned as it is.
		if (TextUtils.isEmpty(name)) {
			welcomeName = "Welcome Guest";
		} else if (!TextUtils.isEmpty(name)) {
			welcomeName = name;
		} else {
			welcomeName = userName;
		}

		return welcomeName;
	}

	public String getPassword() {
		return password;
	}

	public String getPropertyCode() {
		return propertyCode;
	}

	/**
	 * gets the userName.
	 * @return String (@see String).
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * gets the userType.
	 * @return String (@see String).
	 */
	public String getUserType() {
		return userType;
	}

	public boolean isGuestUser() {

		// Guest means both userName and password are null or empty.
		return TextUtils.isEmpty(userName) && TextUtils.isEmpty(password);
	}

	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPropertyCode(String propertyCode) {
		this.propertyCode = propertyCode;
	}

	/**
	 * sets the userName to Authentication instance.
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * sets the user type to Authentication instance.
	 */
	public void setUserType(String usertype) {
		userType = usertype;

	}

	/**
	 * Update the instance of Authentication with Login response.
	 * @param loginInfo  (@see LoginInfo).
	 * @param loginRequest  (@see LoginRequest).
	 */
	public void updateLoginInfo(List<LoginInfo> loginInfo, LoginRequest loginRequest) {
		// Nothing changes unless both arguments are non-null. Only the first list entry is read,
		// so an empty list throws IndexOutOfBoundsException.
		if (loginRequest != null && loginInfo != null) {
			setUserName(loginInfo.get(0).getCustomerName());
			setCustomerID(loginInfo.get(0).getCustomerID());
			// With the password cleared, isGuestUser then depends only on whether the customer
			// name is empty.
			setPassword("");
			setUserType("villa");
			setName(loginInfo.get(0).getCustomerName());
			setPropertyCode(loginInfo.get(0).getPropertyCode());
		}
	}
}
