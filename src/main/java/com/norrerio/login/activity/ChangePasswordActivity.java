package com.norrerio.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.jalvedex.alert.FieldError;
import com.jalvedex.font.FontUtil;
import com.framework.network.helper.ConnectivityHelper;
import com.evbetia.service.customer.changepassword.request.ChangePasswordRequest;
import com.evbetia.service.customer.changepassword.request.ChangePasswordResponse;
import com.evbetia.service.customer.changepassword.request.ChangePasswordServiceManager;
import com.evbetia.service.customer.changepassword.request.ChangepasswordListener;
import com.norrerio.R;
import com.norrerio.auth.business.Authentication;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.volley.error.MD5Generator;
import com.norrerio.volley.error.VolleyErrorSupport;

/**
 * ChangePasswordActivity class for ChangePassword Functionality
 * 
 */
public class ChangePasswordActivity extends BaseActivity {

	private EditText oldTextField, newTextfield, retypeTextfield;
	private ChangePasswordRequest changePasswordRequest;
	private Button submitButton;
	private Authentication authentication;

	ChangepasswordListener changepasswordListener = new ChangepasswordListener() {

		@Override
		public void onErrorResponse(VolleyError error) {
			dismissProgressDialog();
			VolleyErrorSupport.volleyOnError(error, ChangePasswordActivity.this);

		}

		@Override
		public void onResponse(ChangePasswordResponse response) {
			dismissProgressDialog();

			if (response.isFarvisionSuccess()) {
				Alert.showAlert(ChangePasswordActivity.this, "", response.getFarvisionErrorMessage());
				clearFields();
			} else {
				Alert.showAlert(ChangePasswordActivity.this, "", response.getFarvisionErrorMessage());
			}
		}

		@Override
		public void onInterNetConnectionFailured() {
			dismissProgressDialog();
			Alert.showAlert(ChangePasswordActivity.this, "", getString(R.string.internet));
		}
	};

	/**
	 * Method for clear values of all edittext.
	 * 
	 * @return void
	 */
	private void clearFields() {
		oldTextField.setText("");
		newTextfield.setText("");
		retypeTextfield.setText("");
	}

	/**
	 * Method for assign fonts for all edittext.
	 * 
	 * @return void
	 */
	private void fontAssign() {
		FontUtil.setRobotoBoldFont(oldTextField);
		FontUtil.setRobotoBoldFont(newTextfield);
		FontUtil.setRobotoBoldFont(retypeTextfield);
	}

	/**
	 * Method for hold text of New password edittext.
	 * 
	 * @return string value of newPassword
	 */
	private String getNewPassword() {
		return newTextfield.getText().toString();
	}

	/**
	 * Method for hold text of Old password edittext.
	 * 
	 * @return string value of oldPassword
	 */
	private String getOldPassword() {
		return oldTextField.getText().toString();
	}

	/**
	 * Method for hold text of Retype password edittext.
	 * 
	 * @return string value of RetypePassword
	 */
	private String getRetypePassword() {
		return retypeTextfield.getText().toString();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norrerio.base.activity.BaseActivity#initViews()
	 * Method for initialization of all edittext,button,request object call.
	 * Method for font assign for all widgets.
	 */
	@Override
	protected void initViews() {
		authentication = Authentication.getInstance();
		oldTextField = (EditText) findViewById(R.id.change_current_password);
		newTextfield = (EditText) findViewById(R.id.change_new_password);
		retypeTextfield = (EditText) findViewById(R.id.change_retype_password);
		submitButton = (Button) findViewById(R.id.change_btn_submit);
		changePasswordRequest = new ChangePasswordRequest();
		fontAssign();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norrerio.base.activity.BaseActivity#onCreate(android.os
	 * .Bundle) Method sets content view.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_password_activity);
		setTitle(getString(R.string.change_password_screen_title), true, false, 1);
		initViews();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norrerio.base.activity.BaseActivity#onPostCreate(android
	 * .os.Bundle) Method for click submitButton validate all fields(empty and
	 * not) then call runChangePasswordService() method.
	 */

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		submitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (validate()) {
					if (ConnectivityHelper.isActiveInternet(getBaseContext())) {
						runChangePasswordService();
					} else {
						VolleyErrorSupport.noInternet(ChangePasswordActivity.this);
					}
				}
			}
		});
	}

	/**
	 * Calling multiple validation methods and return boolean value
	 * 
	 * @return boolean
	 */
	private boolean validate() {
		return (validateCurrentPassword() && validateNewPassword() && validateRetypePass() && validateNewPasswordMatches());
	}

	/**
	 * check the current password field is empty or not
	 * 
	 * @return boolean
	 */
	private boolean validateCurrentPassword() {
		boolean valid = true;

		if (TextUtils.isEmpty(getOldPassword())) {
			FieldError.showError(getString(R.string.change_current_password), oldTextField);
			valid = false;
		}
		return valid;
	}

	/**
	 * check the NewPassword password field is empty or not
	 * 
	 * @return boolean
	 */

	private boolean validateNewPassword() {
		boolean valid = true;
		if (TextUtils.isEmpty(getNewPassword())) {
			FieldError.showError(getString(R.string.change_new_password), newTextfield);

			valid = false;
		}
		return valid;
	}

	/**
	 * check the both Password(newPassword and RetypePassword) matching or not
	 * 
	 * @return boolean
	 */

	public boolean validateNewPasswordMatches() {
		boolean valid = true;
		if (!TextUtils.equals(getNewPassword(), getRetypePassword())) {
			FieldError.showError(getString(R.string.change_password_not_match), retypeTextfield);
			valid = false;
		}

		return valid;
	}

	/**
	 * check the RetypePassword field is empty or not
	 * 
	 * @return boolean
	 */

	private boolean validateRetypePass() {
		boolean valid = true;
		if (TextUtils.isEmpty(getRetypePassword())) {
			FieldError.showError(getString(R.string.change_retype_password), retypeTextfield);
			valid = false;
		}
		return valid;
	}

	/**
	 * Method for send the request in run ChangePasswordService.
	 * 
	 * @return void
	 */

	private void runChangePasswordService() {
		changePasswordRequest.setCustomerID(Authentication.getInstance().getCustomerID());
		changePasswordRequest.setCustomerID(authentication.getCustomerID());
		changePasswordRequest.setSecureHash(MD5Generator.md5(authentication.getCustomerID()));
		changePasswordRequest.setOldPassword(getOldPassword());
		changePasswordRequest.setNewPassword(getRetypePassword());
		showProgressDialog();
		ChangePasswordServiceManager.executeChangePasswordService(this, changePasswordRequest, changepasswordListener);
	}

}
