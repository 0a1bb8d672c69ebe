package com.norrerio.login.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.jalvedex.alert.FieldError;
import com.evbetia.service.customer.forgetpassword.request.ForgetPasswordListener;
import com.evbetia.service.customer.forgetpassword.request.ForgetPasswordRequest;
import com.evbetia.service.customer.forgetpassword.request.ForgetPasswordResponse;
import com.evbetia.service.customer.forgetpassword.request.ForgetPasswordServiceManager;
import com.norrerio.R;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.volley.error.MD5Generator;
import com.norrerio.volley.error.VolleyErrorSupport;

/**
 * Activity for Forget Password
 * 
 */
public class ForgetPasswordActivity extends BaseActivity {

	private EditText customerIDTextField;

	private Button submitButton;
	private ForgetPasswordRequest forgetPasswordRequest;

	ForgetPasswordListener passwordChangeListener = new ForgetPasswordListener() {

		@Override
		public void onErrorResponse(VolleyError error) {

			dismissProgressDialog();
			VolleyErrorSupport.volleyOnError(error, ForgetPasswordActivity.this);

		}

		@Override
		public void onResponse(ForgetPasswordResponse response) {

			dismissProgressDialog();

			if (response.isFarvisionSuccess()) {
				
				Alert.showAlert(ForgetPasswordActivity.this, "", response.getFarvisionErrorMessage(),
						getString(R.string.ok), new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
							
								finish();
							}
						}, false);
				
				clearFields();
			} else {
				Alert.showAlert(ForgetPasswordActivity.this, "", response.getFarvisionErrorMessage());
			}
		}

		@Override
		public void onInterNetConnectionFailured() {
			dismissProgressDialog();
			Alert.showAlert(ForgetPasswordActivity.this, "", getString(R.string.internet));

		}
	};

	/**
	 * Method for clear values of all edittext.
	 * 
	 * @return void
	 */

	private void clearFields() {

		customerIDTextField.setText("");
	}

	/**
	 * Method for hold text of customer ID edittext.
	 * 
	 * @return string value of custometID
	 */

	private String getCustomerID() {

		return customerIDTextField.getText().toString();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norrerio.base.activity.BaseActivity#initViews()
	 * Method for initialize all edittext object,button object and request
	 * object.
	 */
	@Override
	protected void initViews() {

		customerIDTextField = (EditText) findViewById(R.id.forget_customer_id);

		submitButton = (Button) findViewById(R.id.forget_btn_submit);

		forgetPasswordRequest = new ForgetPasswordRequest();

	}

	@Override
	public void onBackPressed() {

		finish();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norrerio.base.activity.BaseActivity#onCreate(android.os
	 * .Bundle) Method sets the content view.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.forget_password_activity);
		initViews();
		setTitle(getString(R.string.pagetitletitle_forget), true, false, 1);
		

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norrerio.base.activity.BaseActivity#onPostCreate(android
	 * .os.Bundle) Method for click submitButton: shows an alert pointing to
	 * the E-portal.
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		submitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Alert.showAlert(ForgetPasswordActivity.this, "Response",
						"Please visit our E-portal on our website at http://www.eportal.example/");

			}
		});
	}

	/**
	 * Calling multiple validation methods and return boolean value
	 * 
	 * @return boolean
	 */
	private boolean validate() {

		return (validateCustomerID());
	}

	/**
	 * check the customerid field is empty or not
	 * 
	 * @return boolean
	 */

	private boolean validateCustomerID() {
		boolean valid = true;
		if (TextUtils.isEmpty(getCustomerID())) {
			FieldError.showError(getString(R.string.forget_customerID_hint), customerIDTextField);
			valid = false;
		}
		return valid;
	}

	/**
	 * Method for send the request in runEmailAuthenService.
	 * 
	 * @return void
	 */
	private void runEmailAuthenService() {

		forgetPasswordRequest.setCustomerID(getCustomerID());

		forgetPasswordRequest.setSecureHash(MD5Generator.md5(getCustomerID()));

		showProgressDialog();
		ForgetPasswordServiceManager.executeEmailAuthenticationService(getBaseContext(), forgetPasswordRequest,
				passwordChangeListener);

	}

}
