/*
 * Shows a feedback form with name, email, mobile and comment fields and sends what is entered to
 * the feedback service. onCreate sets the layout, binds the views in initViews, then prefills the
 * name for a signed-in customer. A tap on submit runs validate, and only if every field passes
 * does runCustomerFeedbackService copy the fields into the shared request, show a progress dialog
 * and start the call. The listener field receives the outcome: each of its three callbacks
 * dismisses the dialog before alerting, and a successful response also empties the form.
 */
package com.norrerio.customerfeedback.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.jalvedex.alert.FieldError;
import com.jalvedex.alert.InputValidation;
import com.jalvedex.font.FontUtil;
import com.framework.network.helper.ConnectivityHelper;
import com.evbetia.service.customer.feedback.request.CustomerFeedbackListener;
import com.evbetia.service.customer.feedback.request.CustomerFeedbackRequest;
import com.evbetia.service.customer.feedback.request.CustomerFeedbackResponse;
import com.evbetia.service.customer.feedback.request.CustomerFeedbackServiceManager;
import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.auth.business.Authentication;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.edittext.support.TextChangeListener;
import com.norrerio.volley.error.VolleyErrorSupport;

public class CustomerFeedbackActivity extends BaseActivity {
	private Button submitButton;
	/**
	 * Created once in initViews and reused for every submit; runCustomerFeedbackService overwrites
	 * all five values each time, so nothing from an earlier submission carries over.
	 */
	private CustomerFeedbackRequest request;

	private EditText nameText;
	private EditText emailText;
	private EditText mobileText;
	private EditText commentText;

	private Authentication authentication;

	/**
	 * Result callbacks handed to CustomerFeedbackServiceManager; each of the three paths calls
	 * dismissProgressDialog, so the dialog shown in runCustomerFeedbackService is closed whichever
	 * way the call ends.
	 */
	CustomerFeedbackListener listener = new CustomerFeedbackListener() {
		@Override
		public void onInterNetConnectionFailured() {
			dismissProgressDialog();
			Alert.showAlert(CustomerFeedbackActivity.this, "",
					"No Internet Connection");
		}

		@Override
		public void onResponse(CustomerFeedbackResponse customerResponse) {
			// Both branches display the text from getErrorMessage; the only difference is that
			// success clears the form first, while a failure leaves the entry in place to retry.
			if (customerResponse.isSuccess()) {
				clearFields();
				dismissProgressDialog();
				Alert.showAlert(CustomerFeedbackActivity.this, "",
						customerResponse.getErrorMessage(), "OK", null, false);
			} else {
				dismissProgressDialog();
				Alert.showAlert(CustomerFeedbackActivity.this, "",
						customerResponse.getErrorMessage(), "OK", null, false);
			}

		}

		@Override
		public void onErrorResponse(VolleyError error) {
			dismissProgressDialog();
			VolleyErrorSupport.volleyOnError(error,
					CustomerFeedbackActivity.this);

		}
	};

	private void clearFields() {
		mobileText.setText("");
		commentText.setText("");
		emailText.setText("");
		nameText.setText("");
	}

	private void fontAssign() {
		FontUtil.setRobotoRegularFont(mobileText);
		FontUtil.setRobotoRegularFont(commentText);
		FontUtil.setRobotoRegularFont(submitButton);
		FontUtil.setRobotoRegularFont(emailText);
		FontUtil.setRobotoRegularFont(nameText);
	}

	private String getCommentText() {
		return commentText.getText().toString();
	}

	private String getEmailText() {
		return emailText.getText().toString();
	}

	private String getmobileText() {
		return mobileText.getText().toString();
	}

	private String getNameText() {
		return nameText.getText().toString();
	}

	@Override
	protected void initViews() {
		setTitle(getString(R.string.pagetitle_customer_feedback), true, false,
				1);
		emailText = (EditText) findViewById(R.id.cus_feed_email);
		nameText = (EditText) findViewById(R.id.cus_feed_name);
		mobileText = (EditText) findViewById(R.id.cus_feed_mobileno);
		commentText = (EditText) findViewById(R.id.cus_feed_comments);

		submitButton = (Button) findViewById(R.id.cus_feed_btn_submit);
		request = new CustomerFeedbackRequest();
		// Must be assigned here because onCreate reads isGuestUser right after initViews returns.
		authentication = Authentication.getInstance();
		onTextChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before initViews, since findViewById finds nothing on an
		// activity without content, and fontAssign in turn needs those fields bound.
		setContentView(R.layout.customer_feedback_activity);
		initViews();
		fontAssign();
		TrackerDetails.tracKPage(this);
		// Only warns when offline; the form is still set up and stays usable.
		if (!ConnectivityHelper.isActiveInternet(getBaseContext())) {
			VolleyErrorSupport.noInternet(CustomerFeedbackActivity.this);
		}

		// Guests get an empty form; a signed-in customer gets the stored name prefilled, while
		// email starts empty in both cases.
		if (authentication.isGuestUser()) {
			nameText.setText("");
			emailText.setText("");
		} else {
			nameText.setText(authentication.getName());
			emailText.setText("");
		}

		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (validate()) {
					runCustomerFeedbackService();
				}
			}
		});
	}

	private void onTextChanged() {
		emailText.addTextChangedListener(new TextChangeListener(emailText));
		nameText.addTextChangedListener(new TextChangeListener(nameText));
		mobileText.addTextChangedListener(new TextChangeListener(mobileText));
		commentText
				.addTextChangedListener(new TextChangeListener(commentText));

	}

	private void runCustomerFeedbackService() {
		// Guests are sent an empty customer id, signed-in users their stored id.
		if (authentication.isGuestUser()) {
			request.setCustomerid("");
		} else {
			request.setCustomerid(authentication.getCustomerID());
		}
		request.setName(getNameText());
		request.setEmail(getEmailText());
		request.setMobileno(getmobileText());
		request.setComment(getCommentText());

		showProgressDialog();
		CustomerFeedbackServiceManager.executeCustomerFeedbackService(
				CustomerFeedbackActivity.this, request, listener);
	}

	private boolean validate() {
		// The && chain stops at the first failing check, so only one field error shows at a time:
		// with an empty name and a malformed email, only the name error appears and the email is
		// never examined.
		return (validateNameText() && validateEmailText()
				&& validatemobileText() && validateCommentText());
	}

	private boolean validateCommentText() {
		boolean bValid = true;
		if (TextUtils.isEmpty(getCommentText())) {
			FieldError.showError(getString(R.string.cus_feed_comment),
					commentText);
			bValid = false;
		}
		return bValid;
	}

	private boolean validateEmailText() {
		boolean bValid = true;
		// Two stages with separate messages: an empty field gets the required-email error, and
		// only non-empty text reaches the format check in InputValidation.
		if (TextUtils.isEmpty(getEmailText())) {
			FieldError.showError(getString(R.string.cus_feed_email), emailText);
			bValid = false;
		} else {
			if (!InputValidation.isEmailAddress(getEmailText())) {
				FieldError.showError(getString(R.string.cus_feed_email_format),
						emailText);
				bValid = false;
			}
		}
		return bValid;
	}

	private boolean validatemobileText() {
		boolean bValid = true;
		if (TextUtils.isEmpty(getmobileText())) {
			FieldError
					.showError(getString(R.string.cus_feed_mobile), mobileText);
			bValid = false;
		}
		return bValid;
	}

	private boolean validateNameText() {
		boolean bValid = true;
		if (TextUtils.isEmpty(getNameText())) {
			FieldError.showError(getString(R.string.cus_feed_name), nameText);
			bValid = false;
		}
		return bValid;
	}

}
