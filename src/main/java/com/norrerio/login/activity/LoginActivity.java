package com.norrerio.login.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.jalvedex.alert.FieldError;
import com.jalvedex.font.FontUtil;
import com.framework.network.helper.ConnectivityHelper;
import com.evbetia.service.login.listeners.LoginListener;
import com.evbetia.service.login.managers.LoginServiceManager;
import com.evbetia.service.login.request.LoginRequest;
import com.evbetia.service.login.request.LoginResponse;
import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.auth.business.Authentication;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.edittext.support.TextChangeListener;
import com.norrerio.volley.error.MD5Generator;
import com.norrerio.volley.error.VolleyErrorSupport;

/**
 * Activity for Login Details where Farvision Details are used
 * 
 */
public class LoginActivity extends BaseActivity {
	private Button loginButton;
	private TextView forgetTextfield;

	private EditText customerIDTextfield, passwordTextfield;
	private CheckBox rememberCheckBox;

	private LoginRequest loginRequest;
	private SharedPreferences sharedPreferences;
	private SharedPreferences.Editor editor;

	private boolean isChecked = false;

	LoginListener loginListener = new LoginListener() {

		@Override
		public void onErrorResponse(VolleyError error) {
			dismissProgressDialog();
			VolleyErrorSupport.volleyOnError(error, LoginActivity.this);

		}

		@Override
		public void onResponse(LoginResponse response) {
			dismissProgressDialog();

			if (response.isFarvisionSuccess()) {

				if (rememberCheckBox.isChecked()) {
					editor.putBoolean("login_checkbox_remember_constant", true);
					editor.putString("login_user_username_constant", getCustomerID());
					editor.putString("login_user_password_constant", getPassword());
					editor.commit();
				} else {
					editor.remove("login_checkbox_remember_constant");
					editor.remove("login_user_username_constant");
					editor.remove("login_user_password_constant");
					editor.commit();
				}

				Authentication.getInstance().updateLoginInfo(response.getLoginInfo(), loginRequest);
				Intent intent = new Intent();
				setResult(RESULT_OK, intent);
				finish();

			} else {
				Alert.showAlert(LoginActivity.this, null, response.getFarvisionErrorMessage());

			}
		}

		@Override
		public void onInterNetConnectionFailured() {

			dismissProgressDialog();
			Alert.showAlert(LoginActivity.this, "", getString(R.string.internet));
		}

	};

	/**
	 * Method for clear values of edittext
	 * 
	 * @return void
	 */

	public void clearFields() {
		customerIDTextfield.setText("");
		passwordTextfield.setText("");

	}

	/**
	 * Method for Assign font to all edittext, textview and checkbox
	 * 
	 * @return void
	 */

	private void fontAssign() {

		FontUtil.setRobotoRegularFont(customerIDTextfield);
		FontUtil.setRobotoRegularFont(passwordTextfield);
		FontUtil.setRobotoRegularFont(forgetTextfield);
		FontUtil.setRobotoRegularFont(rememberCheckBox);

	}

	/**
	 * Method for hold text of customerID edittext
	 * 
	 * @return string value of customerID
	 */

	private String getCustomerID() {
		return customerIDTextfield.getText().toString();
	}

	/**
	 * Method for hold text of password edittext
	 * 
	 * @return string value of password
	 */

	private String getPassword() {
		return passwordTextfield.getText().toString();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norrerio.base.activity.BaseActivity#initViews()
	 * Method for initialize all edittext,textview,button ,checkbox and request
	 * object
	 */
	@Override
	protected void initViews() {

		loginRequest = new LoginRequest();
		customerIDTextfield = (EditText) findViewById(R.id.login_customerid__text_field);
		passwordTextfield = (EditText) findViewById(R.id.login_password_text_field);
		rememberCheckBox = (CheckBox) findViewById(R.id.check_remember);
		forgetTextfield = (TextView) findViewById(R.id.forget);
		loginButton = (Button) findViewById(R.id.login_btn);
		onTextChanged();
		sharedPreferences = getSharedPreferences("login_page_name_constant1", Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		setTitle(getString(R.string.service_charges_pagetitle), true, false, 1);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norrerio.base.activity.BaseActivity#onCreate(android.os
	 * .Bundle) Method sets content view for Login Page Call method like
	 * initViews() ,fontAssign() . Set Tracker details. Set remember and getting
	 * remember values using editor and sharedpreferance.
	 */

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_activity);
		initViews();
		fontAssign();
		TrackerDetails.tracKPage(this);

		if (sharedPreferences.contains("login_checkbox_remember_constant")) {
			isChecked = sharedPreferences.getBoolean("login_checkbox_remember_constant", false);
			rememberCheckBox.setChecked(isChecked);

			if (sharedPreferences.contains("login_user_username_constant")
					&& sharedPreferences.contains("login_user_password_constant")) {

				customerIDTextfield.setText(sharedPreferences.getString("login_user_username_constant", ""));

				passwordTextfield.setText(sharedPreferences.getString("login_user_password_constant", ""));

			} else {
				Toast.makeText(getBaseContext(), "not contains", Toast.LENGTH_LONG).show();
			}
		}

		forgetTextfield.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Alert.showAlert(LoginActivity.this, "Response",
						"Please visit our E-portal on our website at http://www.eportal.example/");

			}
		});


	
		loginButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (validate()) {
					if (ConnectivityHelper.isActiveInternet(getBaseContext())) {
						runLoginService();
					} else {
						VolleyErrorSupport.noInternet(LoginActivity.this);
					}

				}

			}
		});
	}

	/**
	 * Creating a instance of the TextChangeListener.
	 * 
	 * @return void
	 */
	private void onTextChanged() {
		customerIDTextfield.addTextChangedListener(new TextChangeListener(customerIDTextfield));
		passwordTextfield.addTextChangedListener(new TextChangeListener(passwordTextfield));

	}

	/**
	 * Calling multiple validation methods and return boolean value
	 * 
	 * @return boolean
	 */

	private boolean validate() {
		return (validateCustomerID() && validatePassword());
	}

	/**
	 * Validate customerid edittext empty and length please check passing
	 * boolean value
	 * 
	 * @return boolean
	 */

	private boolean validateCustomerID() {
		boolean valid = false;
		if (TextUtils.isEmpty(getCustomerID())) {
			FieldError.showError(getString(R.string.login_enter_username), customerIDTextfield);
		} else if (getCustomerID().length() <= 6) {
			FieldError.showError(getString(R.string.login_pass_length_error), customerIDTextfield);

		} else {
			customerIDTextfield.setError(null);
			valid = true;
		}
		return valid;
	}

	/**
	 * Validate password edittext field is empty or not please send boolean
	 * value
	 * 
	 * @return boolean
	 */

	private boolean validatePassword() {
		boolean valid = true;
		if (TextUtils.isEmpty(getPassword())) {
			FieldError.showError(getString(R.string.login_enter_password), passwordTextfield);
			valid = false;
		} else {
			passwordTextfield.setError(null);
		}

		return valid;

	}

	/**
	 * Method for send the request in run LoginService
	 * 
	 * @return void
	 */
	private void runLoginService() {
		loginRequest.setSecureHash(MD5Generator.md5(getCustomerID()));
		loginRequest.setCustomerID(getCustomerID());
		loginRequest.setPassword(getPassword());
		showProgressDialog();
		LoginServiceManager.executeLoginService(this, loginRequest, loginListener);
	}
}
