/*
 * Collects a sales enquiry form (name, email, mobile, contact time, bedroom count, budget and
 * three spinner choices) and sends it through SalesFeedbackServiceManger. onCreate loads the
 * layout, binds the views in initViews, and wires the submit button and two time-picker triggers.
 * On submit, validate runs first, then the connectivity check, and only then does
 * runSalesFeedbackService build the request from the get*Text helpers and show a progress dialog.
 * Every salesFeedbackListener callback dismisses that dialog. On success the form is cleared, and
 * confirming the alert closes the screen.
 */
package com.norrerio.sales.feedback.activity;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TimePicker;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.jalvedex.alert.FieldError;
import com.jalvedex.alert.InputValidation;
import com.framework.network.helper.ConnectivityHelper;
import com.evbetia.service.salesfeedback.request.SalesFeedbackListener;
import com.evbetia.service.salesfeedback.request.SalesFeedbackRequest;
import com.evbetia.service.salesfeedback.request.SalesFeedbackResponse;
import com.evbetia.service.salesfeedback.request.SalesFeedbackServiceManger;
import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.auth.business.Authentication;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.edittext.support.TextChangeListener;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.util.Calendar;

public class SalesFeedbackActivity extends BaseActivity {

	/**
	 * Text inputs read by the get*Text helpers. initViews disables timecontactText, so only the
	 * time pickers fill it.
	 */
	private EditText nameText, emailText, mobilenoText, timecontactText,
			bedroomcountText, budgetText;
	private ArrayAdapter<String> districtAdapter, propertyAdapter,
			financeNeededAdapter;
	/**
	 * Spinners bound to string-array adapters in initViews. Their selected strings go into the
	 * request, and clearFields resets each one to index 0.
	 */
	private Spinner districtText, propertyText, financeNeededText;
	private SalesFeedbackRequest request;
	/**
	 * Singleton fetched in initViews. A non-null user name marks the request as coming from a
	 * signed-in customer.
	 */
	private Authentication authentication;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sales_feedback_activity);
		// initViews must come after setContentView because it looks up views in the loaded layout.
		initViews();
		TrackerDetails.tracKPage(this);

		findViewById(R.id.sales_btn_submit).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Validation runs before the connectivity check, so an offline user still
						// sees field errors first.
						if (validate()) {
							if (ConnectivityHelper
									.isActiveInternet(SalesFeedbackActivity.this)) {
								runSalesFeedbackService();
							} else {
								VolleyErrorSupport
										.noInternet(SalesFeedbackActivity.this);
							}
						}
					}
				});

		findViewById(R.id.sales_datepick).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Process to get Current Time
						final Calendar c = Calendar.getInstance();
						// The picker opens at the current hour and minute, and the final false
						// argument selects 12-hour display.
						int mHour = c.get(Calendar.HOUR_OF_DAY);
						int mMinute = c.get(Calendar.MINUTE);

						// Launch Time Picker Dialog
						TimePickerDialog tpd = new TimePickerDialog(
								SalesFeedbackActivity.this,
								new TimePickerDialog.OnTimeSetListener() {

									@Override
									public void onTimeSet(TimePicker view,
											int hourOfDay, int minute) {
										// Display Selected time in textbox
										timecontactText.setText(hourOfDay
												+ ":" + minute);
									}
								}, mHour, mMinute, false);
						tpd.show();
					}
				});

		// Same picker as the sales_datepick button, so tapping the surrounding layout also sets
		// the contact time.
		findViewById(R.id.date_layout).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Process to get Current Time
				final Calendar c = Calendar.getInstance();
				int mHour = c.get(Calendar.HOUR_OF_DAY);
				int mMinute = c.get(Calendar.MINUTE);

				// Launch Time Picker Dialog
				TimePickerDialog tpd = new TimePickerDialog(
						SalesFeedbackActivity.this,
						new TimePickerDialog.OnTimeSetListener() {

							@Override
							public void onTimeSet(TimePicker view, int hourOfDay,
									int minute) {
								// Display Selected time in textbox
								timecontactText.setText(hourOfDay + ":"
										+ minute);
							}
						}, mHour, mMinute, false);
				tpd.show();
			}
		});

	}

	/**
	 * Created as a field initializer, so it already exists before onCreate and is passed to the
	 * service manager on every submit.
	 */
	SalesFeedbackListener salesFeedbackListener = new SalesFeedbackListener() {

		@Override
		public void onResponse(SalesFeedbackResponse response) {
			if (response.isSuccess()) {
				clearFields();
				dismissProgressDialog();
				// The success alert also takes its text from getErrorMessage. Its OK handler calls
				// finish, so the user leaves the screen only after acknowledging.
				Alert.showAlert(SalesFeedbackActivity.this, "",
						response.getErrorMessage(), "OK", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								finish();
							}
						}, false);

			} else {
				dismissProgressDialog();
				// A failed response keeps the entered values so the user can correct them and
				// resubmit. Here OK only closes the alert.
				Alert.showAlert(SalesFeedbackActivity.this, "",
						response.getErrorMessage(), "OK", null, false);
			}
		}

		@Override
		public void onErrorResponse(VolleyError error) {
			// Each callback dismisses the progress dialog shown in runSalesFeedbackService before
			// it reports anything.
			dismissProgressDialog();
			VolleyErrorSupport.volleyOnError(error, SalesFeedbackActivity.this);

		}

		@Override
		public void onInterNetConnectionFailured() {
			dismissProgressDialog();
			Alert.showAlert(SalesFeedbackActivity.this, "", "No Internet Connection");
		}
	};

	/**
	 * Resets the text inputs to empty and the spinners to their first entry after a successful
	 * submit.
	 */
	private void clearFields() {
		nameText.setText("");
		emailText.setText("");
		mobilenoText.setText("");
		timecontactText.setText("");
		bedroomcountText.setText("");
		budgetText.setText("");
		districtText.setSelection(0);
		propertyText.setSelection(0);
		financeNeededText.setSelection(0);
	}

	private String getBedroomCountText() {
		return bedroomcountText.getText().toString();
	}

	private String getBudgetText() {
		// Returns the budget as typed. Budget is not part of validate, so this can be empty when
		// the request is built.
		return budgetText.getText().toString() == null ? "0" : budgetText
				.getText().toString();
	}

	private String getDistrictText() {
		// getSelectedItem returns the adapter string at the current position, which is the label
		// the user sees.
		return districtText.getSelectedItem().toString();
	}

	private String getEmailText() {
		return emailText.getText().toString();
	}

	private String getMobilenoText() {
		return mobilenoText.getText().toString();
	}

	private String getNameText() {
		return nameText.getText().toString();
	}

	private String getPropertyText() {
		return propertyText.getSelectedItem().toString();
	}

	private String getTimeContactText() {
		return timecontactText.getText().toString();
	}

	private String getFinanceNeededText() {
		return financeNeededText.getSelectedItem().toString();
	}

	@Override
	protected void initViews() {
		authentication = Authentication.getInstance();
		nameText = (EditText) findViewById(R.id.sales_name);
		emailText = (EditText) findViewById(R.id.sales_email);
		mobilenoText = (EditText) findViewById(R.id.sales_mobileno);
		timecontactText = (EditText) findViewById(R.id.sales_time_to_contact);
		// Disabling the field blocks typing, so the contact time can only come from the
		// TimePickerDialog handlers.
		timecontactText.setEnabled(false);
		bedroomcountText = (EditText) findViewById(R.id.sales_no_of_bedrooms);
		budgetText = (EditText) findViewById(R.id.sales_budget);

		districtText = (Spinner) findViewById(R.id.sales_district);
		propertyText = (Spinner) findViewById(R.id.sales_property_type);

		financeNeededText = (Spinner) findViewById(R.id.finance_needed);

		// Attaches a TextChangeListener to each EditText. This step only touches the text fields,
		// not the spinners.
		onTextChanged();
		// Each spinner uses spinner_item for its closed view and spinner_dropdown for its list
		// rows, filled from a string-array resource.
		districtAdapter = new ArrayAdapter<String>(this,
				R.layout.spinner_item, getResources().getStringArray(
						R.array.sales_district_type));
		districtAdapter.setDropDownViewResource(R.layout.spinner_dropdown);

		propertyAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item,
				getResources().getStringArray(R.array.sales_property_type));
		propertyAdapter.setDropDownViewResource(R.layout.spinner_dropdown);

		financeNeededAdapter = new ArrayAdapter<String>(this,
				R.layout.spinner_item, getResources().getStringArray(
						R.array.finance_needed));
		financeNeededAdapter.setDropDownViewResource(R.layout.spinner_dropdown);

		districtText.setAdapter(districtAdapter);
		propertyText.setAdapter(propertyAdapter);
		financeNeededText.setAdapter(financeNeededAdapter);
		setTitle(getString(R.string.salesenquiry_pagetitle),true, false,
                1);
	}

	private void onTextChanged() {
		nameText.addTextChangedListener(new TextChangeListener(nameText));
		emailText.addTextChangedListener(new TextChangeListener(emailText));
		mobilenoText.addTextChangedListener(new TextChangeListener(mobilenoText));
		timecontactText.addTextChangedListener(new TextChangeListener(timecontactText));
		bedroomcountText.addTextChangedListener(new TextChangeListener(bedroomcountText));
		budgetText.addTextChangedListener(new TextChangeListener(budgetText));
	}

	/**
	 * Checks run in the order name, email, mobile, contact time, bedrooms. The && stops at the
	 * first failure, so only one field error appears per tap, and budget is never checked.
	 */
	private boolean validate() {
		return validateNameText() && validateEmailText()
				&& validateMobilenoText() && validateTimecontactText()
				&& validateBedroomscountText();
	}

	private boolean validateBedroomscountText() {
		boolean result = true;
		if (TextUtils.isEmpty(getBedroomCountText())) {

			FieldError
					.showError(getString(R.string.sales_bedroom_count), bedroomcountText);
			result = false;
		}
		return result;
	}

	private boolean validateBudgetText() {
		boolean result = true;
		if (TextUtils.isEmpty(getBudgetText())) {

			FieldError
					.showError(getString(R.string.sales_budget), budgetText);
			result = false;
		}

		return result;
	}

	/**
	 * Starts false and becomes true only when the email is non-empty and passes
	 * InputValidation.isEmailAddress. Each kind of failure shows its own message on the field.
	 */
	private boolean validateEmailText() {
		boolean result = false;
		if (TextUtils.isEmpty(getEmailText())) {

			FieldError.showError(getString(R.string.sales_email), emailText);
		} else if (!InputValidation.isEmailAddress(getEmailText())) {
			FieldError.showError(getString(R.string.show_vac_error_email_format),
					emailText);

		} else {
			result = true;
		}
		return result;
	}

	/**
	 * Uses the same two-stage check as email: empty text and a failure of
	 * InputValidation.isPhoneNo get different messages.
	 */
	private boolean validateMobilenoText() {
		boolean result = false;
		if (TextUtils.isEmpty(getMobilenoText())) {

			FieldError
					.showError(getString(R.string.sales_mobileno), mobilenoText);
		} else if (!InputValidation.isPhoneNo(getMobilenoText())) {
			FieldError.showError(getString(R.string.cus_feed_mobile_format),
					mobilenoText);

		} else {

			result = true;
		}
		return result;
	}

	private boolean validateNameText() {
		boolean result = true;
		if (TextUtils.isEmpty(getNameText())) {

			FieldError.showError(getString(R.string.sales_name), nameText);
			result = false;
		}
		return result;
	}

	private boolean validateTimecontactText() {
		boolean result = true;
		if (TextUtils.isEmpty(getTimeContactText())) {

			FieldError.showError(getString(R.string.sales_time_contact_),
					timecontactText);
			result = false;
		}
		return result;
	}

	private void runSalesFeedbackService() {
		request = new SalesFeedbackRequest();
		// Customerid is "yes" with the account user name when one is known, and "no" with an empty
		// user name otherwise.
		if(authentication.getUserName()!=null){
			request.setCustomerid("yes");
			request.setUsername(authentication.getUserName());
		}else{
			request.setCustomerid("no");
			request.setUsername("");		
		}
		request.setName(getNameText());
		request.setEmail(getEmailText());
		request.setMobileno(getMobilenoText());
		request.setTimecontact(getTimeContactText());
		request.setBedroomcount(getBedroomCountText());
		request.setBudget(getBudgetText());
		request.setPropertytype(getPropertyText());
		request.setDistricttype(getDistrictText());
		request.setFinanceNeeded(getFinanceNeededText());
		// The progress dialog is shown before the call and dismissed in whichever listener
		// callback fires.
		showProgressDialog();
		SalesFeedbackServiceManger.executeSalesFeedbackServiceManager(
				SalesFeedbackActivity.this, request, salesFeedbackListener);

	}

}
