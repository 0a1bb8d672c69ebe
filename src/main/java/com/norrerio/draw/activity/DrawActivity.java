/*
 * Collects a name, email, mobile number and nationality from four text fields and submits them as
 * one draw entry. The layout is bound and the single reusable request object is created in
 * onCreate; the submit button is wired in onPostCreate, where the name is also prefilled for users
 * who are not guests. A click runs the field checks in order, copies the text into the request,
 * shows a progress dialog and hands the request to DrawManager. Every listener callback dismisses
 * that dialog before reporting the outcome.
 */
package com.norrerio.draw.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.jalvedex.alert.FieldError;
import com.jalvedex.alert.InputValidation;
import com.evbetia.service.draw.request.DrawListener;
import com.evbetia.service.draw.request.DrawManager;
import com.evbetia.service.draw.request.DrawRequest;
import com.evbetia.service.draw.request.DrawResponse;
import com.norrerio.R;
import com.norrerio.auth.business.Authentication;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.volley.error.VolleyErrorSupport;

public class DrawActivity extends BaseActivity {
    private EditText nameEditText;
    private EditText emailEditText;
    private EditText mobileEditText;
    private EditText nationalityEditText;
    /**
     * Created once in initViews and reused for every submission; each click overwrites all four
     * fields before sending.
     */
    private DrawRequest request;
    /**
     * Receives the outcome of DrawManager.executeDrawService. Each of the three paths starts by
     * dismissing the progress dialog opened in the click handler.
     */
    DrawListener listener = new DrawListener() {
        @Override
        public void onInterNetConnectionFailured() {
            dismissProgressDialog();
            Alert.showAlert(DrawActivity.this, getString(R.string.error_title), getString(R.string.internet));
        }

        @Override
        public void onResponse(DrawResponse response) {
            dismissProgressDialog();
            // The server's message is shown for every response, with no success check here.
            // Pressing OK closes the activity.
            Alert.showAlert(DrawActivity.this, "", response.getErrorMessage(), "OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }, false);
            // Runs right after the alert is shown, not after OK is pressed, so the fields are
            // already empty behind the dialog.
            clearFields();
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            dismissProgressDialog();
            VolleyErrorSupport.volleyOnError(error, DrawActivity.this);
        }
    };

    @Override
    protected void initViews() {
        nameEditText = (EditText) findViewById(R.id.draw_name);
        emailEditText = (EditText) findViewById(R.id.draw_email);
        mobileEditText = (EditText) findViewById(R.id.draw_mobileno);
        nationalityEditText = (EditText) findViewById(R.id.draw_nationality);
        request = new DrawRequest();
        setTitle(getString(R.string.draw_pagetitle), true, false, 1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first, or the findViewById calls in initViews would find no
        // views.
        setContentView(R.layout.activity_draw);
        initViews();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Only signed-in users get their stored name prefilled; guests start with an empty name
        // field.
        if (!Authentication.getInstance().isGuestUser())
            nameEditText.setText(Authentication.getInstance().getName());
        this.findViewById(R.id.draw_submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validate()) {
                    request.setName(nameEditText.getText().toString());
                    request.setEmail(emailEditText.getText().toString());
                    request.setMobileno(mobileEditText.getText().toString());
                    request.setNationality(nationalityEditText.getText().toString());
                    showProgressDialog();
                    // The request object and the listener are both fields, so they stay reachable
                    // until the reply arrives.
                    DrawManager.executeDrawService(getBaseContext(), request, listener);
                }
            }
        });
    }

    private boolean validateName() {
        if (TextUtils.isEmpty(nameEditText.getText().toString())) {
            FieldError.showError(getString(R.string.login_enter_username), nameEditText);
            return false;
        } else {
            nameEditText.setError(null);
        }
        return true;
    }

    /**
     * The field is checked in two stages. Empty text gets the "Enter" message, and non-empty text
     * that fails isEmailAddress gets the "Invalid" message. Both return false. Only text that
     * passes clears the field's error.
     */
    private boolean validateEmail() {
        if (TextUtils.isEmpty(emailEditText.getText().toString())) {
            FieldError.showError("Enter Email Address", emailEditText);
        } else if (!InputValidation.isEmailAddress(emailEditText.getText().toString())) {
            FieldError.showError("Invalid Email Address", emailEditText);
        } else {
            emailEditText.setError(null);
            return true;
        }
        return false;
    }

    /**
     * Follows the same two-stage pattern as validateEmail, using InputValidation.isPhoneNo for the
     * format check.
     */
    private boolean validateMobileNo() {
        if (TextUtils.isEmpty(mobileEditText.getText().toString())) {
            FieldError.showError("Enter Mobile Number", mobileEditText);
        } else if (!InputValidation.isPhoneNo(mobileEditText.getText().toString())) {
            FieldError.showError("Invalid Mobile Number", mobileEditText);
        } else {
            mobileEditText.setError(null);
            return true;
        }
        return false;
    }

    private boolean validateNationality() {
        if (TextUtils.isEmpty(nationalityEditText.getText().toString())) {
            FieldError.showError("Enter Nationality", nationalityEditText);
            return false;
        } else {
            nationalityEditText.setError(null);
        }
        return true;
    }

    private boolean validate() {
        // The && short-circuits, so only the first failing field, in name, email, mobile,
        // nationality order, shows an error. For example, with an empty name and a bad email, only
        // the name error appears.
        return validateName() && validateEmail() && validateMobileNo() && validateNationality();
    }

    private void clearFields() {
        nameEditText.setText("");
        emailEditText.setText("");
        mobileEditText.setText("");
        nationalityEditText.setText("");
    }
}
