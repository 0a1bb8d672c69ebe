/*
 * Displays one job vacancy whose details arrive as string extras on the launching Intent, and lets
 * the user apply for it through overlay popups. onCreate calls initViews to bind views and read
 * the eight vacancy strings, then copies those strings into the value TextViews and wires the
 * buttons. The apply popup leads to a login popup or to a registration screen, and a further
 * button opens a forgotten-password popup; while a popup is open the job content is dimmed to
 * alpha 0.1, and closing it restores 1.0. Login and forgotten-password submits are checked locally
 * first, then sent through service managers whose listener callbacks dismiss the progress dialog
 * and report the result in an alert.
 */
package com.norrerio.showvacancies;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.jalvedex.alert.InputValidation;
import com.jalvedex.keyboard.KeyboardHiding;
import com.evbetia.service.showvacancies.forgetpassword.request.ShowVacanciesForgetPasswordListener;
import com.evbetia.service.showvacancies.forgetpassword.request.ShowVacanciesForgetPasswordRequest;
import com.evbetia.service.showvacancies.forgetpassword.request.ShowVacanciesForgetPasswordResponse;
import com.evbetia.service.showvacancies.forgetpassword.request.ShowVacanciesForgetPasswordServiceManager;
import com.evbetia.service.showvacancies.login.request.ShowVacanciesLoginListener;
import com.evbetia.service.showvacancies.login.request.ShowVacanciesLoginRequest;
import com.evbetia.service.showvacancies.login.request.ShowVacanciesLoginResponse;
import com.evbetia.service.showvacancies.login.request.ShowVacanciesLoginServiceManager;
import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.menu.activity.CareerRegistration;

/**
 * Relies on BaseActivity for setTitle, showProgressDialog and dismissProgressDialog, and supplies
 * its initViews hook.
 */
public class ShowVacanciesFullview extends BaseActivity
{
    /**
     * Views come in pairs, a label and a value view; the ones ending in Text receive the vacancy
     * strings in onCreate.
     */
    TextView refno,refnoText,dateposted,datepostedText,datelast,datelastText,nationality,nationalityText,
            jobtitle,jobtitleText,description,descriptionText,experience,experienceText,qualification,qualificationText;

    Button submit;
    /**
     * The empty defaults are replaced in initViews by Bundle.getString results, which are null for
     * any key the Intent did not carry. titleString and refNoString are also sent with the login
     * request.
     */
    private String refNoString="",datePostedString="",dateLastString="",nationalityString="",
                    titleString="",experienceString="",qualificationString="",descriptionString = "";

	private EditText loginEmailText;
	private EditText loginPasswordText;
	private EditText forgetPassEmailText;

    /**
     * Overlays shown on top of jobcontentLayout, which is dimmed while one of them is visible.
     */
    private RelativeLayout applyPopup, loginPopup,forgetpasswordPopup;
    private LinearLayout jobcontentLayout;

    /**
     * Each submit replaces these with a fresh request object.
     */
    private ShowVacanciesLoginRequest showVacanciesLoginRequest;
    private ShowVacanciesForgetPasswordRequest showVacanciesForgetPasswordRequest;

    TextView show_vac_cancel_btn;

    @Override protected void onCreate(Bundle savedInstanceState) 
     {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.showvacancies_fullview);
         // Must run before the setText calls below, because it both binds the value views and
         // fills the strings they display; swapping the order would dereference unbound views.
         initViews();

         TrackerDetails.tracKPage(this);
         this.setTitle(getString(R.string.show_vac_pagename), true, false, 1);
         refnoText.setText(refNoString);
         datepostedText.setText(datePostedString);
         datelastText.setText(dateLastString);
         nationalityText.setText(nationalityString);
         jobtitleText.setText(titleString);
         experienceText.setText(experienceString);
         qualificationText.setText(qualificationString);
         descriptionText.setText(descriptionString);

         findViewById( R.id.show_vac_btn ).setOnClickListener( new View.OnClickListener()
         {
             @Override
             public void onClick(View v)
             {
                 // Dims the vacancy details and shows the apply choice.
                 jobcontentLayout.setAlpha(0.1f);
                 applyPopup.setVisibility(View.VISIBLE);
             }
         });

         findViewById(R.id.show_vac_jobseeker).setOnClickListener(new View.OnClickListener()
         {
             @Override
             public void onClick(View view)
             {
                 jobcontentLayout.setAlpha(0.1f);
                 // Swaps the apply popup for the login popup while keeping the content dimmed.
                 applyPopup.setVisibility(View.GONE);
                 loginPopup.setVisibility(View.VISIBLE);
             }
         });

         // All three cancel buttons share one handler that hides every popup, whichever was open.
         findViewById(R.id.show_vac_logincancel).setOnClickListener(new CancelPopup());
         findViewById(R.id.show_vac_forgetpasscancel).setOnClickListener(new CancelPopup());
         findViewById(R.id.show_vac_applypopup_cancel).setOnClickListener(new CancelPopup());

         findViewById(R.id.show_vac_create_jobseeker).setOnClickListener(new View.OnClickListener()
         {
             @Override
             public void onClick(View view)
             {
                 // Closes the popup and restores full opacity before leaving, so the details are
                 // not dimmed when the user comes back.
                 applyPopup.setVisibility(View.GONE);
                 jobcontentLayout.setAlpha(1.0f);
                 Intent intent = new Intent(ShowVacanciesFullview.this,CareerRegistration.class);
                 startActivity(intent);
             }
         });

         findViewById(R.id.show_vac_forgetpass_btn).setOnClickListener(new View.OnClickListener()
         {
             @Override
             public void onClick(View view)
             {
                 // Hides both earlier popups so the forgotten-password popup is the one left
                 // showing.
                 jobcontentLayout.setAlpha(0.1f);
                 applyPopup.setVisibility(View.GONE);
                 loginPopup.setVisibility(View.GONE);
                 forgetpasswordPopup.setVisibility(View.VISIBLE);
             }
         });

         findViewById(R.id.show_vac_loginsubmit).setOnClickListener(new View.OnClickListener()
         {
             @Override
             public void onClick(View view)
             {
                 // On failure validateLogin has already shown an alert and focused the bad field,
                 // so nothing more is done here.
                 if (validateLogin())
                 {
                     runShowVacanciesLoginService();
                 }
             }
         });

         findViewById(R.id.show_vac_forgetpass_submit).setOnClickListener(new View.OnClickListener()
         {
             @Override
             public void onClick(View view)
             {
				 // Same pattern as login: a failed check has already alerted the user, so the
				 // request is skipped.
				 if (validateForgetPassword())
				 {
					 runShowVacanciesForgetPasswordService();
				 }
             }
         });
	}
	
	@Override
	protected void initViews() 
	{
		refno = (TextView)findViewById(R.id.show_vac_refno);
		refnoText = (TextView)findViewById(R.id.show_vac_refno_db);
		dateposted = (TextView)findViewById(R.id.show_vac_dateposted);
		datepostedText = (TextView)findViewById(R.id.show_vac_dateposted_db);
		datelast = (TextView)findViewById(R.id.show_vac_lastdate);
		datelastText = (TextView)findViewById(R.id.show_vac_lastdate_db);
		nationality = (TextView)findViewById(R.id.show_vac_nationality);
		nationalityText = (TextView)findViewById(R.id.show_vac_nationality_db);
		jobtitle = (TextView)findViewById(R.id.show_vac_jobtitle);
		jobtitleText = (TextView)findViewById(R.id.show_vac_jobtitle_db);
		experience = (TextView)findViewById(R.id.show_vac_experience);
		experienceText = (TextView)findViewById(R.id.show_vac_experience_db);
		qualification = (TextView)findViewById(R.id.show_vac_qualification);
		qualificationText = (TextView)findViewById(R.id.show_vac_qualification_db);
		description = (TextView)findViewById(R.id.show_vac_description);
		descriptionText = (TextView)findViewById(R.id.show_vac_description_db);
		applyPopup = (RelativeLayout)findViewById(R.id.show_vac_applydialog);
		loginPopup = (RelativeLayout)findViewById(R.id.show_vac_joblogin);
        jobcontentLayout=(LinearLayout)findViewById(R.id.show_vac_jobcontents);
		 
		// Bound separately from the other two popups; its starting visibility comes from the
		// layout.
		forgetpasswordPopup = (RelativeLayout)findViewById(R.id.show_vac_forgetpassword);

        // Start with the apply and login popups hidden so the vacancy details are visible.
        loginPopup.setVisibility(View.GONE);
        applyPopup.setVisibility(View.GONE);

		loginEmailText = (EditText) findViewById(R.id.show_vac_loginemail);
		loginPasswordText = (EditText) findViewById(R.id.show_vac_loginpassword); 
		forgetPassEmailText = (EditText) findViewById(R.id.show_vac_forgetpassemail);

		// getExtras() must be non-null, so the launching Intent has to carry extras; each key must
		// match the one the sender used, otherwise the string is null.
		refNoString = getIntent().getExtras().getString("career_reg_regno");
		datePostedString = getIntent().getExtras().getString("career_reg_dateposted");
		dateLastString = getIntent().getExtras().getString("career_reg_datelast");
		nationalityString = getIntent().getExtras().getString("career_reg_nation");
		titleString = getIntent().getExtras().getString("career_reg_jobtitle");
		experienceString = getIntent().getExtras().getString("career_reg_experience");
		qualificationString = getIntent().getExtras().getString("career_reg_qualification");
        descriptionString = getIntent().getExtras().getString("career_reg_description");

	}

    /**
     * Resets the screen to its plain state: full opacity and all three popups gone.
     */
    class CancelPopup implements View.OnClickListener
    {
        @Override
        public void onClick(View view) {
            jobcontentLayout.setAlpha(1.0f);
            applyPopup.setVisibility(View.GONE);
            loginPopup.setVisibility(View.GONE);
            forgetpasswordPopup.setVisibility(View.GONE);
        }
    }


	/**
	 * Called after either request succeeds; it clears the inputs of both popups, including the
	 * password.
	 */
	private void clearFields()
	{
		loginEmailText.setText("");
		loginPasswordText.setText("");
		forgetPassEmailText.setText("");
	}


	/**
	 * The progress dialog opens before the request is sent, and each listener callback below
	 * dismisses it.
	 */
	public void runShowVacanciesForgetPasswordService()
	{
		showProgressDialog();
		showVacanciesForgetPasswordRequest = new ShowVacanciesForgetPasswordRequest();
		showVacanciesForgetPasswordRequest.setEmail(getForgetPasswordEmailText());
		ShowVacanciesForgetPasswordServiceManager.executeShowVacanciesForgetPasswordRequest(this, showVacanciesForgetPasswordRequest, showVacanciesForgetPasswordListener);
	}

	/**
	 * Receives the outcome of the forgotten-password request: a parsed response, a connection
	 * failure, or a Volley error.
	 */
	ShowVacanciesForgetPasswordListener showVacanciesForgetPasswordListener = new ShowVacanciesForgetPasswordListener() {

		@Override
		public void onResponse(ShowVacanciesForgetPasswordResponse showVacanciesForgetPasswordResponse) 
		{
			dismissProgressDialog();
			if (showVacanciesForgetPasswordResponse.isSuccess()) 
			{		
				forgetpasswordPopup.setVisibility(View.GONE);
				// On success the text from getErrorMessage is shown with an empty title after the
				// popup is closed.
				Alert.showAlert(ShowVacanciesFullview.this, "", showVacanciesForgetPasswordResponse.getErrorMessage());
                jobcontentLayout.setAlpha(1.0f);
                clearFields();
			} 
			else 
			{
				// On failure the popup stays open with its input kept, so the user can correct the
				// address and submit again.
				Alert.showAlert(ShowVacanciesFullview.this, "Error", showVacanciesForgetPasswordResponse.getErrorMessage());		
			}
		}

		@Override
		public void onInterNetConnectionFailured() 
		{
			dismissProgressDialog();
			// Connection failure shows a fixed message with a null title.
			Alert.showAlert(ShowVacanciesFullview.this, null, "No Internet Connection");
		}

		@Override
		public void onErrorResponse(VolleyError error) 
		{
			dismissProgressDialog();
			// Volley errors are reported with their localized message.
			Alert.showAlert(ShowVacanciesFullview.this, null, error.getLocalizedMessage());
		}
	};



	/**
	 * Ties the login to the vacancy on screen by sending its title and reference number together
	 * with the credentials.
	 */
	public void runShowVacanciesLoginService()
	{			
		showVacanciesLoginRequest = new ShowVacanciesLoginRequest();
		showVacanciesLoginRequest.setEmail(getLoginEmailText());
		showVacanciesLoginRequest.setPassword(getLoginPasswordText());
		showVacanciesLoginRequest.setJobTitle(titleString);
		showVacanciesLoginRequest.setReferenceNumber(refNoString);
		showProgressDialog();
		// The listener below handles all three outcomes, and each outcome dismisses the progress
		// dialog opened just before.
		ShowVacanciesLoginServiceManager.executeShowVacanciesService(this, showVacanciesLoginRequest, showVacanciesLoginListener);	
	}

	ShowVacanciesLoginListener showVacanciesLoginListener = new ShowVacanciesLoginListener() {

		@Override
		public void onResponse(ShowVacanciesLoginResponse showVacanciesLoginResponse) 
		{		
			dismissProgressDialog();
			if (showVacanciesLoginResponse.isSuccess()) 
			{	
				// Hides the soft keyboard for both fields before the login popup is removed.
				KeyboardHiding.hideKeyboard(getBaseContext(),loginEmailText);
				KeyboardHiding.hideKeyboard(getBaseContext(),loginPasswordText);
				loginPopup.setVisibility(View.GONE);
				jobcontentLayout.setAlpha(1.0f);
				Alert.showAlert(ShowVacanciesFullview.this, "", showVacanciesLoginResponse.getErrorMessage());
				clearFields();
			} 
			else 
			{
				// A failed login keeps the popup and its typed values so the user can retry.
				Alert.showAlert(ShowVacanciesFullview.this, "Error", showVacanciesLoginResponse.getErrorMessage());
			}
		}

		@Override
		public void onInterNetConnectionFailured() 
		{
			dismissProgressDialog();
			Alert.showAlert(ShowVacanciesFullview.this, null, "No Internet Connection");
		}

		@Override
		public void onErrorResponse(VolleyError error) 
		{
			dismissProgressDialog();
			Alert.showAlert(ShowVacanciesFullview.this, null, error.getLocalizedMessage());
		}
	};
	
	/**
	 * && short-circuits, so the password is checked only after the email passes and at most one
	 * alert appears per click; an empty email with an empty password alerts about the email and
	 * focuses that field.
	 */
	public boolean validateLogin() 
	{
		return (validateLoginEmailText() && validateLoginPasswordText());
	}



	/**
	 * Forgotten-password input is just the email address, so this is a single check.
	 */
	public boolean validateForgetPassword()
	{
		return (validateForgetPasswordEmailText());
	}

	/**
	 * Checks emptiness first, then format with InputValidation.isEmailAddress; "abc" is non-empty,
	 * so it reaches the format check and fails with the format alert. True comes back only when
	 * both checks pass.
	 */
	public boolean validateForgetPasswordEmailText() 
	{
		boolean result = false;
		if (TextUtils.isEmpty(getForgetPasswordEmailText())) 
		{
			Alert.showAlert(ShowVacanciesFullview.this, getString(R.string.car_reg_error_title),getString(R.string.show_vac_error_email),
					getString(R.string.car_reg_error_pos_btn), null, false);
			forgetPassEmailText.requestFocus();
		} 
		else if (!InputValidation.isEmailAddress(getForgetPasswordEmailText())) 
		{

			Alert.showAlert(ShowVacanciesFullview.this, getString(R.string.car_reg_error_title),getString(R.string.show_vac_error_email_format),
					getString(R.string.car_reg_error_pos_btn), null, false);
			forgetPassEmailText.requestFocus();
		} 
		else 
		{
			result = true;
		}
		return result;
	}

	/**
	 * Returns the raw text without trimming, so a string of spaces is not empty to
	 * TextUtils.isEmpty and goes on to the format check.
	 */
	public String getForgetPasswordEmailText() 
	{
		return forgetPassEmailText.getText().toString();
	}

	/**
	 * Same two-step check as the forgotten-password email, applied to the login field and focusing
	 * it on failure.
	 */
	public boolean validateLoginEmailText() 
	{
		boolean result = false;
		if (TextUtils.isEmpty(getLoginEmailText())) 
		{
			Alert.showAlert(ShowVacanciesFullview.this, getString(R.string.car_reg_error_title),getString(R.string.show_vac_error_email),
					getString(R.string.car_reg_error_pos_btn), null, false);
			loginEmailText.requestFocus();
		} 
		else if (!InputValidation.isEmailAddress(getLoginEmailText())) 
		{

			Alert.showAlert(ShowVacanciesFullview.this, getString(R.string.car_reg_error_title),getString(R.string.show_vac_error_email_format),
					getString(R.string.car_reg_error_pos_btn), null, false);
			loginEmailText.requestFocus();
		} 
		else 
		{
			result = true;
		}
		return result;
	}	
	public String getLoginEmailText() 
	{
		return loginEmailText.getText().toString();
	}


	/**
	 * Only emptiness is checked; any non-empty password, even one of spaces, passes.
	 */
	public boolean validateLoginPasswordText() 
	{
		boolean result = false;
		if (TextUtils.isEmpty(getLoginPasswordText())) 
		{
			Alert.showAlert(ShowVacanciesFullview.this, getString(R.string.car_reg_error_title),getString(R.string.show_vac_error_password),
					getString(R.string.car_reg_error_pos_btn), null, false);
			loginPasswordText.requestFocus();
		} 
		else 
		{
			result = true;
		}
		return result;
	}
	/**
	 * Raw field text, sent as-is in the login request.
	 */
	public String getLoginPasswordText() 
	{
		return loginPasswordText.getText().toString();
	}
}
