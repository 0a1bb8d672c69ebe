/*
 * Collects registration details from a form, checks them field by field, and sends them to the
 * register service only when every check passes and the device has an active connection. onCreate
 * sets the layout, finds the views in initViews, styles them and wires the submit button. A tap
 * runs validate, then runRegisterService copies each field into one shared RegisterRequest, shows
 * a progress dialog and hands the request to the service manager. The answer arrives in
 * registerListener: every branch dismisses that dialog before showing a message, and on success
 * the form is cleared and the screen closes when the dialog's button is pressed.
 */
package com.norrerio.register.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.jalvedex.alert.FieldError;
import com.jalvedex.font.FontUtil;
import com.framework.network.helper.ConnectivityHelper;
import com.evbetia.service.register.request.RegisterListener;
import com.evbetia.service.register.request.RegisterRequest;
import com.evbetia.service.register.request.RegisterResponse;
import com.evbetia.service.register.request.RegisterServiceManager;
import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.constants.ListViewConstants;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends BaseActivity {

    /**
     * Adapter for the security-question spinner, built in fillSpinner from a string-array
     * resource.
     */
    private ArrayAdapter<String> questionAdapter;
    private TextView selectQuesText;
    private EditText usernameTextfield, firstnameTextfield, customeridTextfield, lastnameTextfield,
            emailTextfield, mobilenoTextfield, answerTextfield;
    /**
     * Created once in initViews and refilled on every submit. All eight setters run each time, so
     * values from an earlier attempt are overwritten.
     */
    private RegisterRequest registerRequest;
    private Button submitButton;
    private Spinner questionTextfield;

    /**
     * Receives the outcome of runRegisterService. Each of the three callbacks dismisses the
     * progress dialog shown there, so any new callback path must do the same or the dialog stays
     * on screen.
     */
    RegisterListener registerListener = new RegisterListener() {
        @Override
        public void onErrorResponse(VolleyError volleyerror) {
            dismissProgressDialog();
            VolleyErrorSupport.volleyOnError(volleyerror, RegisterActivity.this);
        }

        @Override
        public void onInterNetConnectionFailured() {
            dismissProgressDialog();
            Alert.showAlert(RegisterActivity.this, "", "No Internet Connection");
        }

        @Override
        public void onResponse(final RegisterResponse response) {
            // On success the text from response.getErrorMessage() is also the confirmation
            // message. The fields are cleared first so the form is already empty behind the
            // dialog.
            if (response.isSuccess()) {
                clearFields();
                dismissProgressDialog();
                Alert.showAlert(RegisterActivity.this, "", response.getErrorMessage(),
                        getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Pressing the dialog's button closes the registration screen;
                                // without this the user would stay on the cleared form.
                                finish();
                            }
                        }, false);
            } else {
                dismissProgressDialog();
                Alert.showAlert(RegisterActivity.this, "", response.getErrorMessage(), "OK", null, false);
            }
        }
    };

    /**
     * Empties every text field; the spinner keeps its current selection.
     */
    private void clearFields() {
        customeridTextfield.setText("");
        usernameTextfield.setText("");
        firstnameTextfield.setText("");
        lastnameTextfield.setText("");
        emailTextfield.setText("");
        mobilenoTextfield.setText("");
        answerTextfield.setText("");

    }

    /**
     * Spinner items come from R.array.sec_question, so the prompt text that validateQuestion
     * rejects must appear in that array for that check ever to fail.
     */
    private void fillSpinner() {
        questionAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, getResources().getStringArray(R.array.sec_question));
        questionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        questionTextfield.setAdapter(questionAdapter);
    }

    private void fontAssign() {
        FontUtil.setRobotoRegularFont(customeridTextfield);
        FontUtil.setRobotoRegularFont(usernameTextfield);
        FontUtil.setRobotoRegularFont(firstnameTextfield);
        FontUtil.setRobotoRegularFont(lastnameTextfield);
        FontUtil.setRobotoRegularFont(emailTextfield);
        FontUtil.setRobotoRegularFont(mobilenoTextfield);
        FontUtil.setRobotoRegularFont(answerTextfield);
        FontUtil.setRobotoRegularFont(selectQuesText);
        FontUtil.setRobotoRegularFont(submitButton);

    }

    private String getAnswer() {

        return answerTextfield.getText().toString();
    }

    private String getCustomerid() {

        return customeridTextfield.getText().toString();
    }

    private String getEmail() {

        return emailTextfield.getText().toString();
    }

    private String getFirstname() {

        return firstnameTextfield.getText().toString();
    }

    private String getLastname() {

        return lastnameTextfield.getText().toString();
    }

    private String getMobileno() {

        return mobilenoTextfield.getText().toString();
    }

    /**
     * Reads the spinner's current item as text; fillSpinner has already set the adapter in
     * initViews, before any tap can reach this.
     */
    private String getQuestiontype() {

        return questionTextfield.getSelectedItem().toString();
    }

    private String getUsername() {

        return usernameTextfield.getText().toString();
    }

    @Override
    protected void initViews() {
        // Must run after setContentView in onCreate, since every findViewById below looks up views
        // in that layout.
        registerRequest = new RegisterRequest();
        List<String> quesList;
        quesList = new ArrayList<String>();
        quesList.add("Enter your pet name");
        quesList.add("Enter your childhood friend name");
        quesList.add("Enter ");
        quesList.add("Spinner Adapter");
        quesList.add("Spinner Example");
        customeridTextfield = (EditText) findViewById(R.id.reg_customerid);
        usernameTextfield = (EditText) findViewById(R.id.reg_username);
        firstnameTextfield = (EditText) findViewById(R.id.reg_firstname);
        selectQuesText = (TextView) findViewById(R.id.text_sec_ques);
        submitButton = (Button) findViewById(R.id.reg_btn_register);
        lastnameTextfield = (EditText) findViewById(R.id.reg_lastname);
        emailTextfield = (EditText) findViewById(R.id.reg_email);
        mobilenoTextfield = (EditText) findViewById(R.id.reg_mobileno);
        answerTextfield = (EditText) findViewById(R.id.reg_sec_answer);
        questionTextfield = (Spinner) findViewById(R.id.reg_sec_question);
        // Runs last because it needs questionTextfield to have been found.
        fillSpinner();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initViews looks up views. fontAssign has to run after
        // initViews because it styles the fields that initViews assigns.
        setContentView(R.layout.register_activity);
        setTitle(getString(R.string.pagetitle_register), true, false, 1);
        initViews();
        TrackerDetails.tracKPage(this);
        fontAssign();
        findViewById(R.id.reg_btn_register).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Validation runs before the connectivity check, so an offline user still sees
                // field errors first; only a fully valid form reaches runRegisterService.
                if (validate()) {
                    if (ConnectivityHelper.isActiveInternet(getBaseContext())) {
                        runRegisterService();
                    } else {
                        VolleyErrorSupport.noInternet(RegisterActivity.this);
                    }
                }
            }
        });
    }

    private boolean validate() {

        // The && chain stops at the first failing check, so each tap shows one error, checked in
        // this order: customer id, username, first name, last name, email, mobile, question,
        // answer.
        return validateCustomerid() && validateUsername() && validateFirstname()
                && validateLastname() && validateEmail() && validateMobileNo()
                && validateQuestion() && validateAnswer();

    }

    /**
     * The empty-field checks here and below mark their field with FieldError and return false only
     * when the text has length zero. Whitespace-only input counts as filled, because
     * TextUtils.isEmpty does not trim.
     */
    private boolean validateAnswer() {
        boolean res = true;
        if (TextUtils.isEmpty(getAnswer())) {
            FieldError.showError(getString(R.string.reg_err_answer), answerTextfield);
            res = false;
        }
        return res;

    }

    private boolean validateCustomerid() {
        boolean res = true;
        if (TextUtils.isEmpty(getCustomerid())) {
            FieldError.showError(getString(R.string.reg_err_customerid), customeridTextfield);
            res = false;
        }
        return res;
    }

    private boolean validateEmail() {
        boolean res = true;
        if (TextUtils.isEmpty(getEmail())) {
            FieldError.showError(getString(R.string.reg_err_email), emailTextfield);
            res = false;
        }
        return res;
    }

    private boolean validateFirstname() {
        boolean res = true;
        if (TextUtils.isEmpty(getFirstname())) {
            FieldError.showError(getString(R.string.reg_err_firstname), firstnameTextfield);
            res = false;
        }
        return res;
    }

    private boolean validateLastname() {
        boolean res = true;
        if (TextUtils.isEmpty(getLastname())) {
            FieldError.showError(getString(R.string.reg_err_lastname), lastnameTextfield);
            res = false;
        }
        return res;
    }

    private boolean validateMobileNo() {
        boolean res = true;
        if (TextUtils.isEmpty(getMobileno())) {
            FieldError.showError(getString(R.string.reg_err_mobileno), mobilenoTextfield);
            res = false;
        }
        return res;
    }

    private boolean validateQuestion() {
        boolean status = true;
        // The selection is trimmed before the comparison, so the prompt entry matches even with
        // surrounding spaces; every other entry passes. This error is shown in an alert dialog
        // rather than on a field.
        String que = questionTextfield.getSelectedItem().toString().trim();
        if (que.equals("Select Security Question")) {
            Alert.showAlert(this, getString(R.string.error_title),
                    getString(R.string.reg_err_choose_question),
                    getString(R.string.positive_btn), null, true);
            status = false;
        }
        return status;
    }

    private boolean validateUsername() {

        // Starts false and is set true only in the last branch, so both the empty case and the
        // too-short case return false.
        boolean status = false;
        if (TextUtils.isEmpty(getUsername())) {
            FieldError.showError(getString(R.string.reg_err_username), usernameTextfield);
        } else {
            // The bound is inclusive: a name whose length equals
            // ListViewConstants.MIN_USERNAME_LENGTH is rejected, so at least one more character is
            // needed.
            if (getUsername().length() <= ListViewConstants.MIN_USERNAME_LENGTH) {
                FieldError.showError(getString(R.string.reg_err_len_username), usernameTextfield);
            } else {
                status = true;
            }
        }
        return status;
    }

    private void runRegisterService() {

        // Values are read again from the views at send time; nothing is cached from validate.
        registerRequest.setCustomerid(getCustomerid());
        registerRequest.setFirstname(getFirstname());
        registerRequest.setLastname(getLastname());
        registerRequest.setUsername(getUsername());
        registerRequest.setEmail(getEmail());
        registerRequest.setMobileno(getMobileno());
        registerRequest.setSec_question(getQuestiontype());
        registerRequest.setSec_answer(getAnswer());
        // Shown before the call so that it is already up when any listener callback dismisses it.
        showProgressDialog();
        RegisterServiceManager.executeRegisterService(this, registerRequest, registerListener);

    }
}
