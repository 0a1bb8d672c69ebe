/*
 * Runs a tee booking form: the screen collects member or visitor details, a course, a player count
 * and a date, checks them field by field, and sends them as one booking request. The date comes
 * only from a picker that rejects past days, and the member type spinner shows or hides the member
 * ID field. On submit, the connectivity check comes first, then validation for the chosen member
 * type, then a request built from the current field values. A shared listener receives the
 * outcome, dismisses the progress dialog in every case, and on success clears the form and closes
 * the screen.
 */
package com.norrerio.teebooking.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import com.android.volley.VolleyError;
import com.jalvedex.adapter.FillAdapter;
import com.jalvedex.alert.Alert;
import com.jalvedex.alert.FieldError;
import com.jalvedex.alert.InputValidation;
import com.jalvedex.keyboard.KeyboardHiding;
import com.framework.network.helper.ConnectivityHelper;
import com.evbetia.service.teebooking.request.TeeBookingListener;
import com.evbetia.service.teebooking.request.TeeBookingRequest;
import com.evbetia.service.teebooking.request.TeeBookingResponse;
import com.evbetia.service.teebooking.request.TeeBookingServiceManger;
import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.edittext.support.TextChangeListener;
import com.norrerio.home.util.HomeUtilSample;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class TeeBookingActivity extends BaseActivity {
	private EditText memberidText;
	private EditText firstnameText;
	private EditText lastnameText;
	private EditText emailText;
	private EditText dateText;
	private EditText mobilenoText;
	private EditText commentText;
	private Spinner coursetypeSpinner;
	private Spinner memberSpinner;
	private Spinner playercountSpinner;
	private ArrayList<String> courselist;
	private ArrayList<String> memberlist;
	private ArrayList<String> countlist;
	/**
	 * Starts at the current time and keeps the last picked day, even a rejected past one, so every
	 * picker reopens on it.
	 */
	private Calendar myCalendar;
	/**
	 * Replaced with a new request on each submit, so no values carry over from an earlier attempt.
	 */
	private TeeBookingRequest teeBookingRequest;

	/**
	 * Shared by both pickers, the one opened from the pick button and the one reopened after a
	 * past-date error.
	 */
	DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// The picker's month is zero-based like Calendar.MONTH, so it is stored without
			// adjustment.
			myCalendar.set(Calendar.YEAR, year);
			myCalendar.set(Calendar.MONTH, monthOfYear);
			myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			String myFormat = "yy-MM-dd";
			SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

			// The date is formatted in the same "yy-MM-dd" pattern that validatedate later passes
			// to isPastDate, so both checks read the text the same way.
			if (HomeUtilSample.isPastDate(sdf.format(myCalendar.getTime()), myFormat)) {

				// Reopen the picker after the user dismisses the error
				Alert.showAlert(TeeBookingActivity.this, getString(R.string.error_title), "Past Dates not allowed.",getString(R.string.ok),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								new DatePickerDialog(TeeBookingActivity.this, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
										myCalendar.get(Calendar.DAY_OF_MONTH)).show();

							}
						}, false);
			} else {
				// Only a date that is not in the past reaches the field, which the user cannot
				// type into.
				dateText.setText(sdf.format(myCalendar.getTime()));

			}
		}
	};

	TeeBookingListener teeBookingListener = new TeeBookingListener() {

		@Override
		public void onResponse(final TeeBookingResponse teeBookingResponse) {

			// A success and a failure both dismiss the progress dialog, but only a success clears
			// the fields, so after a failure the user can correct the form and submit again.
			if (teeBookingResponse.isSuccess()) {
				hideKeypad();
				dismissProgressDialog();
				clearFields();
				// The success alert shows the server's message text and cannot be cancelled, and
				// its OK button finishes the activity.
				Alert.showAlert(TeeBookingActivity.this, "", teeBookingResponse.getErrorMessage(), getString(R.string.ok), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(final DialogInterface dialog, final int which) {
						finish();
					}
				}, false);

			} else {
				dismissProgressDialog();
				Alert.showAlert(TeeBookingActivity.this, getString(R.string.error_title), teeBookingResponse.getErrorMessage());

			}
		}

		@Override
		public void onInterNetConnectionFailured() {
			dismissProgressDialog();
			Alert.showAlert(TeeBookingActivity.this, getString(R.string.error_title), getString(R.string.internet));

		}

		@Override
		public void onErrorResponse(final VolleyError error) {

			dismissProgressDialog();
			// Turning the Volley error into a message for the user is left to the shared helper.
			VolleyErrorSupport.volleyOnError(error, TeeBookingActivity.this);

		}
	};

	/**
	 * Resetting the spinners to index 0 selects course "Earth", one player and "Member", so the
	 * member listener shows the member ID field again.
	 */
	private void clearFields() {
		firstnameText.setText("");
		lastnameText.setText("");
		emailText.setText("");
		mobilenoText.setText("");
		dateText.setText("");
		memberidText.setText("");
		coursetypeSpinner.setSelection(0);
		playercountSpinner.setSelection(0);
		memberSpinner.setSelection(0);

	}

	// Returns the selected member type ("Member" or "Visitor")
	private String getMemberType() {

		return memberSpinner.getSelectedItem().toString();
	}

	public String getCoursetypeSpinner() {
		return coursetypeSpinner.getSelectedItem().toString();
	}

	public String getDate() {
		return dateText.getText().toString();
	}

	public String getEmailText() {
		return emailText.getText().toString();
	}

	public String getFirstnameText() {
		return firstnameText.getText().toString();
	}

	public String getLastnameText() {
		return lastnameText.getText().toString();
	}

	public String getMemberidText() {
		return memberidText.getText().toString();
	}

	public String getMobilenoText() {
		return mobilenoText.getText().toString();
	}

	public String getComment() {
		return commentText.getText().toString();
	}

	public String getPlayercountSpinner() {
		return playercountSpinner.getSelectedItem().toString();
	}

	private void hideKeypad() {
		KeyboardHiding.hideKeyboard(getBaseContext(), firstnameText);
		KeyboardHiding.hideKeyboard(getBaseContext(), lastnameText);
		KeyboardHiding.hideKeyboard(getBaseContext(), emailText);
		KeyboardHiding.hideKeyboard(getBaseContext(), mobilenoText);
		KeyboardHiding.hideKeyboard(getBaseContext(), memberidText);

	}

	/**
	 * The order of each list sets the spinner positions, and the member listener in onCreate
	 * depends on "Member" at 0 and "Visitor" at 1.
	 */
	@Override
	protected void initViews() {
		memberidText = (EditText) findViewById(R.id.t_memberid);
		firstnameText = (EditText) findViewById(R.id.t_firstname);
		lastnameText = ((EditText) findViewById(R.id.t_lastname));
		emailText = ((EditText) findViewById(R.id.t_email));
		dateText = ((EditText) findViewById(R.id.t_date));
		mobilenoText = ((EditText) findViewById(R.id.t_mobileno));
		coursetypeSpinner = ((Spinner) findViewById(R.id.t_coursetype));
		memberSpinner = ((Spinner) findViewById(R.id.t_membertype));
		playercountSpinner = ((Spinner) findViewById(R.id.t_playercount));
		commentText = (EditText) findViewById(R.id.t_comment);

		onTextChanged();
		courselist = new ArrayList<String>();
		courselist.add("Earth");
		courselist.add("Fire");
		memberlist = new ArrayList<String>();
		memberlist.add("Member");
		memberlist.add("Visitor");
		countlist = new ArrayList<String>();
		countlist.add("1");
		countlist.add("2");
		countlist.add("3");
		countlist.add("4");

		FillAdapter.fillAdapter(getBaseContext(), countlist, playercountSpinner);
		FillAdapter.fillAdapter(getBaseContext(), memberlist, memberSpinner);
		FillAdapter.fillAdapter(getBaseContext(), courselist, coursetypeSpinner);
		// The date field is disabled and cannot take focus, so its text can only come from the
		// picker via onDateSet.
		dateText.setEnabled(false);

		dateText.setFocusable(false);
		dateText.setFocusableInTouchMode(true);
		myCalendar = Calendar.getInstance();
		setTitle(getString(R.string.tee_booking_pagetitle), true, false, 1);

	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before initViews, because findViewById returns views only
		// from the content view.
		setContentView(R.layout.tee_booking_activity);
		initViews();
		TrackerDetails.tracKPage(TeeBookingActivity.this);

		// The picker opens on the day held in myCalendar, which is today on first use.
		findViewById(R.id.t_datepick).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				new DatePickerDialog(TeeBookingActivity.this, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar
						.get(Calendar.DAY_OF_MONTH)).show();
			}

		});
		memberSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				// Position 1 is "Visitor", who has no member ID, so the field is hidden, and
				// position 0, "Member", shows it.
				if (position == 1) {
					memberidText.setVisibility(View.GONE);
				} else if (position == 0) {
					memberidText.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				memberidText.setVisibility(View.VISIBLE);

			}

		});

		findViewById(R.id.t_btn_submit).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Validation runs only while connected, so no field errors are shown while
				// offline.
				if (ConnectivityHelper.isActiveInternet(getBaseContext())) {

					if (getMemberType() == "Visitor") {
						if (validateNewby()) {
							// A visitor is sent with an empty member ID and skips the member ID
							// check.
							runTeeBookingService("");
						}
					} else if (getMemberType() == "Member") {
						if (validateMember()) {

							runTeeBookingService(getMemberidText());
						}

					}
				} else {
					VolleyErrorSupport.noInternet(TeeBookingActivity.this);
				}

			}
		});
	}

	/**
	 * Attaches one TextChangeListener to each of the six required text fields, each bound to its
	 * own field; the comment field gets none.
	 */
	private void onTextChanged() {
		firstnameText.addTextChangedListener(new TextChangeListener(firstnameText));
		lastnameText.addTextChangedListener(new TextChangeListener(lastnameText));
		emailText.addTextChangedListener(new TextChangeListener(emailText));
		mobilenoText.addTextChangedListener(new TextChangeListener(mobilenoText));
		dateText.addTextChangedListener(new TextChangeListener(dateText));
		memberidText.addTextChangedListener(new TextChangeListener(memberidText));
	}

	private void updateLabel() {

		String myFormat = "yy-MM-dd";
		SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
		dateText.setText(sdf.format(myCalendar.getTime()));
	}

	/**
	 * An empty date shows an error on the field, and a past date shows an alert instead, which
	 * covers a day that has passed since it was picked.
	 */
	private boolean validatedate() {
		boolean isvaliddate = false;
		if (TextUtils.isEmpty(getDate())) {
			FieldError.showError("Select date", dateText);
		} else {
			if (HomeUtilSample.isPastDate(getDate(), "yy-MM-dd")) {
				Alert.showAlert(this, getString(R.string.error_title), "Past Dates not allowed.");
			} else {
				isvaliddate = true;
			}
		}
		return isvaliddate;
	}

	/**
	 * An empty email and a badly formatted email are separate cases, each with its own message,
	 * and only a value that passes InputValidation is valid.
	 */
	private boolean validateEmail() {
		boolean isvalidemail = false;
		if (TextUtils.isEmpty(getEmailText())) {
			FieldError.showError("Enter Email", emailText);

		} else if (InputValidation.isEmailAddress(getEmailText())) {
			isvalidemail = true;
		} else {
			FieldError.showError(getString(R.string.cus_feed_email_format), emailText);
		}
		return isvalidemail;
	}

	private boolean validateFirstname() {
		boolean isvalidfname = false;
		if (TextUtils.isEmpty(getFirstnameText())) {
			FieldError.showError("Enter Firstname", firstnameText);
		} else {
			isvalidfname = true;
		}
		return isvalidfname;
	}

	private boolean validateLastname() {
		boolean isvalidlname = false;
		if (TextUtils.isEmpty(getLastnameText())) {
			FieldError.showError("Enter Lastname", lastnameText);
		} else {
			isvalidlname = true;
		}
		return isvalidlname;
	}

	/**
	 * Because && short-circuits, checking stops at the first invalid field and shows only that
	 * field's error. For example, an empty first name and a bad email show only the first name
	 * error; the email error appears on a later submit.
	 */
	private boolean validateMember() {
		return validateMemberID() && validateFirstname() && validateLastname() && validateEmail() && validateMobileno() && validatedate();
	}

	private boolean validateMemberID() {
		boolean isValidmemberid = false;
		if (TextUtils.isEmpty(getMemberidText())) {
			FieldError.showError("Enter MemberID", memberidText);
		} else {
			isValidmemberid = true;
		}
		return isValidmemberid;
	}

	/**
	 * The phone check runs only on non-empty text, so an empty field shows the "Enter Mobile
	 * Number" error rather than the format error.
	 */
	private boolean validateMobileno() {
		boolean isvalidmobileno = false;
		if (TextUtils.isEmpty(getMobilenoText())) {
			FieldError.showError("Enter Mobile Number", mobilenoText);
		} else {
			if (InputValidation.isPhoneNo(getMobilenoText())) {
				isvalidmobileno = true;
			} else {

				FieldError.showError(getString(R.string.cus_feed_mobile_format), mobilenoText);
			}
		}
		return isvalidmobileno;
	}

	/**
	 * Runs the same checks in the same order as validateMember, but without the member ID.
	 */
	private boolean validateNewby() {
		return validateFirstname() && validateLastname() && validateEmail() && validateMobileno() && validatedate();
	}

	/**
	 * Each value is read from the form at submit time, and the player count and course are sent as
	 * the spinner's label text, such as "3" or "Fire".
	 */
	private void runTeeBookingService(final String memberText) {
		teeBookingRequest = new TeeBookingRequest();
		teeBookingRequest.setMemberID(memberText);
		teeBookingRequest.setPlayersCount(getPlayercountSpinner());
		teeBookingRequest.setFirstname(getFirstnameText());
		teeBookingRequest.setLastname(getLastnameText());
		teeBookingRequest.setEmail(getEmailText());
		teeBookingRequest.setDate(getDate());
		teeBookingRequest.setPhoneNO(getMobilenoText());
		teeBookingRequest.setCourseType(getCoursetypeSpinner());
		teeBookingRequest.setUserType("");
		teeBookingRequest.setComment(getComment());
		// The progress dialog is shown just before the asynchronous call, and each callback of
		// teeBookingListener dismisses it.
		showProgressDialog();
		TeeBookingServiceManger.executeTeeBookingService(getBaseContext(), teeBookingRequest, teeBookingListener);
	}
}
