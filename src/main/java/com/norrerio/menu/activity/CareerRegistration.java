/*
 * Runs a career application form screen: it binds the form views, fills the gender spinner, and
 * wires a submit button, five resume image buttons and two date-of-birth triggers. Tapping a
 * resume button opens the media image picker, and onActivityResult routes the chosen image by
 * request code to one of five slots. In each slot, setImage shows the image on the button and
 * keeps a Base64 JPEG copy in a per-slot string. Submit runs validate, which checks fields in a
 * fixed order and stops at the first failure, then checks connectivity before
 * runCareerRegistrationService copies the form values and the five encoded strings into a request.
 * The shared listener receives the result, dismisses the progress dialog and shows the outcome,
 * clearing the form and closing the screen only after a successful submission is acknowledged.
 */
package com.norrerio.menu.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.jalvedex.alert.FieldError;
import com.jalvedex.alert.InputValidation;
import com.jalvedex.keyboard.KeyboardHiding;
import com.framework.network.helper.ConnectivityHelper;
import com.evbetia.service.careerregistration.request.CareerRegistrationListener;
import com.evbetia.service.careerregistration.request.CareerRegistrationRequest;
import com.evbetia.service.careerregistration.request.CareerRegistrationResponse;
import com.evbetia.service.careerregistration.request.CareerRegistrationServiceManager;
import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.edittext.support.TextChangeListener;
import com.norrerio.home.util.HomeUtilSample;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CareerRegistration extends BaseActivity
{

    /**
     * Request codes passed to startActivityForResult by each ImagePick; onActivityResult maps
     * codes 1 through 5 back to the matching resume button, text view and encoded string.
     */
    private static final int REQUEST_PICK_FILE1 = 1;
    private static final int REQUEST_PICK_FILE2 = 2;
    private static final int REQUEST_PICK_FILE3 = 3;
    private static final int REQUEST_PICK_FILE4 = 4;
    private static final int REQUEST_PICK_FILE5 = 5;
    private EditText        firstnameText;
    private EditText        lastnameText;
    private EditText        emailText;
    private EditText        dateofbirthText;
    private Spinner         genderText;
    private EditText        nationalityText;
    private EditText        countryText;
    private EditText        addressText;
    private EditText        landlineText;
    private EditText        mobileText;
    private EditText        qualificationText;
    private EditText        majorText;
    private EditText        functionalAreaText;
    private EditText        experienceText;
    private EditText        salaryText;
    private EditText        summaryText;
    private ImageButton     resumeImage1;
    private ImageButton     resumeImage2;
    private ImageButton     resumeImage3;
    private ImageButton     resumeImage4;
    private ImageButton     resumeImage5;
    private ArrayAdapter<String> genderAdapter;
    /**
     * Slot 1 is an EditText, unlike slots 2 to 5; it gets a TextChangeListener in onTextChanged
     * and is the target of the field error in validateFirstImage, and initViews disables it so its
     * text changes only through onActivityResult.
     */
    private EditText        resumeText1;
    private TextView        resumeText2;
    private TextView        resumeText3;
    private TextView        resumeText4;
    private TextView        resumeText5;

    /**
     * Rebuilt on every submit in runCareerRegistrationService, so it holds only the most recent
     * attempt's values.
     */
    private CareerRegistrationRequest request;

    /**
     * Base64 JPEG data for each slot, filled by setImage; a slot whose image was never picked
     * stays empty and is sent empty.
     */
    private String resumeString1 = "";
    private String resumeString2 = "";
    private String resumeString3 = "";
    private String resumeString4 = "";
    private String resumeString5 = "";
    File            photoFile;
    File            resumeFile;


    /**
     * Callback for every DatePickerDialog on this screen. It stores the chosen day in myCalendar
     * before checking it, so a reopened picker starts from that day even when it was rejected.
     * myCalendar is only read when the callback runs, so declaring it further down the class does
     * not matter.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener()
    {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
        {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // Two-digit year with zero-padded fields: picking 7 May 1990 arrives as monthOfYear 4,
            // because Calendar months start at 0, and formats as "90-05-07". The same pattern
            // string is passed to isFutureDate here and in validateDOB.
            String myFormat = "yy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

            // When the helper reports the formatted date as in the future, the date field is left
            // unchanged; otherwise the formatted text is written into it.
            if (HomeUtilSample.isFutureDate(sdf.format(myCalendar.getTime()), "yy-MM-dd")) {
                // Reopen the picker after the user dismisses the error
                Alert.showAlert(CareerRegistration.this, getString(R.string.error_title),
                        "Future Dates not allowed.", getString(R.string.ok), new DialogInterface.OnClickListener()
                        {

                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                new DatePickerDialog(CareerRegistration.this, date, myCalendar
                                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                            }
                        }, false);
            } else
                dateofbirthText.setText(sdf.format(myCalendar.getTime()));
        }

    };
    /**
     * Holds the last date picked; it starts at the current moment, so the first picker opens on
     * today.
     */
    Calendar      myCalendar      = Calendar.getInstance();
    /**
     * Single callback for the registration call. Each of its three paths dismisses the progress
     * dialog shown by runCareerRegistrationService before reporting anything.
     */
    CareerRegistrationListener listener        = new CareerRegistrationListener()
                                               {

                                                   @Override
                                                   public void onResponse(CareerRegistrationResponse registrationResponse)
                                                   {
                                                       dismissProgressDialog();
                                                       // On success the keyboard is hidden and the
                                                       // response's message is shown with an OK action, and
                                                       // the form is cleared and the screen closed only
                                                       // when that button is pressed. On failure the same
                                                       // message field is shown and the form keeps its
                                                       // input for correction.
                                                       if (registrationResponse.isSuccess()) {
                                                           KeyboardHiding.hideKeyboard(getBaseContext(), summaryText);
                                                           Alert.showAlert(
                                                                   CareerRegistration.this,
                                                                   null,
                                                                   registrationResponse.getErrorMessage(),
                                                                   getString(R.string.ok),
                                                                   new DialogInterface.OnClickListener()
                                                                   {

                                                                       @Override
                                                                       public void onClick(DialogInterface dialog,
                                                                                           int which)
                                                                       {

                                                                           clearFields();
                                                                           finish();

                                                                       }
                                                                   }, false);
                                                       }
                                                       else {
                                                           Alert.showAlert(CareerRegistration.this, null,
                                                                           registrationResponse.getErrorMessage());
                                                       }


                                                   }

                                                   @Override
                                                   public void onInterNetConnectionFailured()
                                                   {
                                                       dismissProgressDialog();
                                                       // The no-connection path shows a fixed alert and
                                                       // leaves the form as it was.
                                                       Alert.showAlert(CareerRegistration.this, null,
                                                               "No Internet Connection");

                                                   }

                                                   @Override
                                                   public void onErrorResponse(VolleyError error)
                                                   {
                                                       dismissProgressDialog();
                                                       // Volley errors are handed to the shared error
                                                       // helper for display.
                                                       VolleyErrorSupport.volleyOnError(error, CareerRegistration.this);
                                                   }
                                               };

    /**
     * Empties the fifteen EditText form fields; the gender spinner, the resume texts and the
     * encoded resume strings are not reset. Its only caller follows it with finish().
     */
    private void clearFields()
    {

        firstnameText.setText("");
        lastnameText.setText("");
        emailText.setText("");
        dateofbirthText.setText("");
        nationalityText.setText("");
        countryText.setText("");
        addressText.setText("");
        landlineText.setText("");
        mobileText.setText("");
        qualificationText.setText("");
        majorText.setText("");
        functionalAreaText.setText("");
        experienceText.setText("");
        salaryText.setText("");
        summaryText.setText("");
    }

    /**
     * Gender choices come from a string array resource. getGenderText reads getSelectedItem, so
     * this adapter must be set before any submit; onCreate does this before the submit button can
     * be tapped.
     */
    private void fillSpinner()
    {

        genderAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item,
                getResources().getStringArray(R.array.car_reg_gender_name));
        genderAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        genderText.setAdapter(genderAdapter);
    }

    /**
     * Each getter returns the current text of its view as a String. Validation and the request
     * builder both read through these getters, so both see the same values.
     */
    public String getAddressText()
    {
        return addressText.getText().toString();
    }

    public String getCountryText()
    {

        return countryText.getText().toString();
    }

    public String getDateofbirthText()
    {

        return dateofbirthText.getText().toString();
    }

    public String getEmailText()
    {

        return emailText.getText().toString();
    }

    public String getExperienceText()
    {

        return experienceText.getText().toString();
    }

    public String getFirstnameText()
    {

        return firstnameText.getText().toString();
    }

    public String getFunctionalAreaText()
    {

        return functionalAreaText.getText().toString();
    }

    /**
     * Returns the selected entry's string; the spinner needs its adapter from fillSpinner first.
     */
    private String getGenderText()
    {

        return genderText.getSelectedItem().toString();
    }

    public String getLandlineText()
    {

        return landlineText.getText().toString();
    }

    public String getLastnameText()
    {

        return lastnameText.getText().toString();
    }

    public String getMajorText()
    {

        return majorText.getText().toString();
    }

    public String getMobileText()
    {

        return mobileText.getText().toString();
    }

    public String getNationalityText()
    {

        return nationalityText.getText().toString();
    }

    /**
     * Turns a picked content URI into a file path for display. It queries the MediaStore DATA
     * column and reads the first row; when the query returns no cursor it falls back to the URI's
     * own path, and a null URI yields null.
     */
    public String getPath(Uri uri)
    {
        String res = null;
        if (uri == null)
            return res;

        else {
            String[] projection = { MediaStore.Images.Media.DATA };
            Cursor cursor = managedQuery(uri, projection, null, null, null);
            if (cursor != null) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                res = cursor.getString(column_index);
            }
            else {
                res = uri.getPath();
            }
        }
        return res;
    }

    public String getQualificationText()
    {

        return qualificationText.getText().toString();
    }

    public String getSalaryText()
    {

        return salaryText.getText().toString();
    }

    public String getSummaryText()
    {
        return summaryText.getText()
                .toString();
    }

    //Resume 1
    public String getResumeText1()
    {
        // Returns the displayed path or the placeholder text; validateFirstImage compares it with
        // the placeholder resource.
        return resumeText1.getText().toString();
    }


    /**
     * Binds all views by ID, so it must run after setContentView, as onCreate does. Text-change
     * listeners are attached only after the lookups because they need the bound views. The
     * date-of-birth field is disabled so its text comes only from the picker callback.
     */
    @Override
    protected void initViews()
    {

        firstnameText =(EditText)findViewById(R.id.car_reg_firstname);
        lastnameText = (EditText)findViewById(R.id.car_reg_lastname);
        emailText = (EditText) findViewById(R.id.car_reg_email);
        dateofbirthText =(EditText) findViewById(R.id.car_reg_dob);
        genderText = (Spinner) findViewById(R.id.car_reg_gender);
        nationalityText = (EditText)findViewById(R.id.car_reg_nationality);
        countryText =(EditText) findViewById(R.id.car_reg_country);
        addressText = (EditText)findViewById(R.id.car_reg_current_address);
        landlineText = (EditText)findViewById(R.id.car_reg_telephone);
        mobileText =(EditText) findViewById(R.id.car_reg_mobileno);
        qualificationText = (EditText)findViewById(R.id.car_reg_qualification);
        majorText = (EditText) findViewById(R.id.car_reg_qualif_major);
        functionalAreaText = (EditText)findViewById(R.id.car_reg_functional_area);
        experienceText =(EditText)findViewById(R.id.car_reg_experience_years);
        salaryText =(EditText)findViewById(R.id.car_reg_salary_expected);
        summaryText =(EditText)findViewById(R.id.car_reg_resume_summary);
        resumeImage1 = (ImageButton) findViewById(R.id.career_resume1);
        resumeImage2 = (ImageButton) findViewById(R.id.career_resume2);
        resumeImage3 = (ImageButton) findViewById(R.id.career_resume3);
        resumeImage4 = (ImageButton) findViewById(R.id.career_resume4);
        resumeImage5 = (ImageButton) findViewById(R.id.career_resume5);

        resumeText1 = (EditText) findViewById(R.id.career_resume1_text);

        resumeText2 = (TextView) findViewById(R.id.career_resume2_text);
        resumeText3 = (TextView) findViewById(R.id.career_resume3_text);
        resumeText4 = (TextView) findViewById(R.id.career_resume4_text);
        resumeText5 = (TextView) findViewById(R.id.career_resume5_text);
        resumeText1.setEnabled(false);
        onTextChanged();
        dateofbirthText.setEnabled(false);
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled pick leaves the slot untouched. For codes
     * 1 to 5 the path goes into the slot's text view before setImage encodes and shows the image;
     * any other request code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK) {
            Uri selectedImageUri = null;
            selectedImageUri = data.getData();

            if (requestCode == REQUEST_PICK_FILE1) {
                // For slot 1 this replaces the placeholder text, which is what lets
                // validateFirstImage pass.
                resumeText1.setText(getPath(selectedImageUri));
                setImage(selectedImageUri, resumeImage1, 1);
            }
            else if (requestCode == REQUEST_PICK_FILE2) {
                resumeText2.setText(getPath(selectedImageUri));
                setImage(selectedImageUri, resumeImage2, 2);
            }
            else if (requestCode == REQUEST_PICK_FILE3) {
                resumeText3.setText(getPath(selectedImageUri));
                setImage(selectedImageUri, resumeImage3, 3);
            }
            else if (requestCode == REQUEST_PICK_FILE4) {
                resumeText4.setText(getPath(selectedImageUri));
                setImage(selectedImageUri, resumeImage4, 4);
            }
            else if (requestCode == REQUEST_PICK_FILE5) {
                resumeText5.setText(getPath(selectedImageUri));
                setImage(selectedImageUri, resumeImage5, 5);
            }
        }

    }

    /**
     * Order matters here: the layout is set before initViews looks views up, and initViews runs
     * before fillSpinner and the listener setup, which use the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.career_registration);
        setTitle(getString(R.string.car_reg_pagetitle), true, false, 1);
        initViews();

        TrackerDetails.tracKPage(this);
        fillSpinner();
        findViewById(R.id.car_reg_btn_submit).setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                // The connectivity check runs only after validation succeeds, so an offline user
                // still sees field errors first.
                if (validate()) {
                    if (ConnectivityHelper.isActiveInternet(getBaseContext())) {
                        runCareerRegistrationService();
                    }
                    else {
                        VolleyErrorSupport.noInternet(CareerRegistration.this);
                    }

                }

            }
        });

        // Each button gets its own ImagePick carrying its request code, which is how a picked
        // image finds its slot.
        resumeImage1.setOnClickListener(new ImagePick(REQUEST_PICK_FILE1));
        resumeImage2.setOnClickListener(new ImagePick(REQUEST_PICK_FILE2));
        resumeImage3.setOnClickListener(new ImagePick(REQUEST_PICK_FILE3));
        resumeImage4.setOnClickListener(new ImagePick(REQUEST_PICK_FILE4));
        resumeImage5.setOnClickListener(new ImagePick(REQUEST_PICK_FILE5));

        // Both the date icon and the surrounding layout open the same picker, starting from
        // myCalendar's date, because the text field itself is disabled.
        findViewById(R.id.t_datepick).setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                new DatePickerDialog(CareerRegistration.this, date, myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });

        findViewById(R.id.date_layout).setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                new DatePickerDialog(CareerRegistration.this, date, myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

    }

    /**
     * Attaches a TextChangeListener to each of the fifteen form text fields, plus resume slot 1.
     */
    private void onTextChanged()
    {
        firstnameText.addTextChangedListener(new TextChangeListener(firstnameText));
        lastnameText.addTextChangedListener(new TextChangeListener(lastnameText));
        emailText.addTextChangedListener(new TextChangeListener(emailText));
        dateofbirthText.addTextChangedListener(new TextChangeListener(dateofbirthText));
        nationalityText.addTextChangedListener(new TextChangeListener(nationalityText));
        countryText.addTextChangedListener(new TextChangeListener(countryText));
        addressText.addTextChangedListener(new TextChangeListener(addressText));
        landlineText.addTextChangedListener(new TextChangeListener(landlineText));
        mobileText.addTextChangedListener(new TextChangeListener(mobileText));
        qualificationText.addTextChangedListener(new TextChangeListener(qualificationText));
        majorText.addTextChangedListener(new TextChangeListener(majorText));
        functionalAreaText.addTextChangedListener(new TextChangeListener(functionalAreaText));
        experienceText.addTextChangedListener(new TextChangeListener(experienceText));
        salaryText.addTextChangedListener(new TextChangeListener(salaryText));
        summaryText.addTextChangedListener(new TextChangeListener(summaryText));
        resumeText1.addTextChangedListener(new TextChangeListener(resumeText1));
    }

    /**
     * Builds a fresh request on each submit from the current field values. Password and licence
     * are sent empty, and resume slots without a picked image send their empty strings. The
     * progress dialog is shown just before the call and is dismissed by the listener on every
     * outcome.
     */
    private void runCareerRegistrationService()
    {
        request = new CareerRegistrationRequest();
        request.setFirstname(getFirstnameText());
        request.setLastname(getLastnameText());
        request.setEmail(getEmailText());
        request.setPassword("");
        request.setGender(getGenderText());
        request.setDateOfBirth(getDateofbirthText());
        request.setNationality(getNationalityText());
        request.setCountry(getCountryText());
        request.setAddress(getAddressText());
        request.setTelephone(getLandlineText());
        request.setMobile(getMobileText());
        request.setLicence("");
        request.setQualificationalArea(getQualificationText());
        request.setMajor(getMajorText());
        request.setFunctionalArea(getFunctionalAreaText());
        request.setExperience(getExperienceText());
        request.setSalary(getSalaryText());
        request.setSummary(getSummaryText());
        request.setResume1(resumeString1);
        request.setResume2(resumeString2);
        request.setResume3(resumeString3);
        request.setResume4(resumeString4);
        request.setResume5(resumeString5);
        showProgressDialog();
        CareerRegistrationServiceManager.executecareerRegistrationService(getBaseContext(), request, listener);

    }

    // Encodes the picked image as Base64 JPEG for upload and shows it on the button
    private void setImage(Uri selectedImageUri, ImageView resumeImage, int id)
    {
        try {
            // Opens the picked content through the content resolver. If it cannot be opened,
            // FileNotFoundException is caught below and only logged, leaving the encoded string
            // and button image as they were.
            InputStream image_stream = getContentResolver().openInputStream(selectedImageUri);
            ByteArrayOutputStream bao = new ByteArrayOutputStream();
            Bitmap selectedImage = BitmapFactory.decodeStream(image_stream);
            // decodeStream returns null when the data is not a decodable image. Returning here
            // keeps the slot's previous encoded string and button image, although onActivityResult
            // has already written the new path into the slot's text.
            if (selectedImage == null) {
                return;
            }

            // The image is compressed to JPEG at quality 90, then Base64-encoded without line
            // breaks, so the result is one line. Every 3 input bytes become 4 characters; for
            // example, a 30,000-byte JPEG encodes to 40,000 characters.
            selectedImage.compress(Bitmap.CompressFormat.JPEG, 90, bao);
            String encoded = Base64.encodeToString(bao.toByteArray(), Base64.NO_WRAP);

            if (id == 1) {
                resumeString1 = encoded;
                // Slot 1 also has its text recoloured, replacing the red that validateFirstImage
                // sets on failure.
                resumeText1.setTextColor(Color.parseColor("#888888"));
            }
            else if (id == 2) {
                resumeString2 = encoded;
            }
            else if (id == 3) {
                resumeString3 = encoded;
            }
            // These checks route the encoded string to slots 1 to 5; an id outside that range
            // stores nothing, but the button still shows the image.
            if (id == 4) {
                resumeString4 = encoded;
            }
            if (id == 5) {
                resumeString5 = encoded;
            }

            resumeImage.setImageBitmap(selectedImage);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e("File", e.getMessage());
        }
    }

    /**
     * Writes myCalendar's date into the field using the same "yy-MM-dd" pattern as the picker
     * callback.
     */
    private void updateLabel()
    {

        String myFormat = "yy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        dateofbirthText.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * The checks run left to right and && stops at the first false, so only the first invalid
     * field shows its error, and resume slot 1 is checked last.
     */
    private boolean validate()
    {
        if (validateFirstname() && validateLastname() && validateEmail() && validateDOB() && validateNationality()
                && validateCountry() && validateAddress() && validateLandline() && validateMobileNo()
                && validateQualification() && validateMajor() && validateFunctionalArea() && validateExperience()
                && validateSalary() && validateSummary() && validateFirstImage()) {

            return true;

        }
        else {
            return false;
        }
    }

    /**
     * Each single-field check has the same shape: empty text attaches that field's error string to
     * its view and returns false.
     */
    private boolean validateAddress()
    {
        if (TextUtils.isEmpty(getAddressText())) {
            FieldError.showError(getString(R.string.car_reg_error_address), addressText);
            return false;
        }
        return true;
    }

    private boolean validateCountry()
    {
        if (TextUtils.isEmpty(getCountryText())) {
            FieldError.showError(getString(R.string.car_reg_error_country), countryText);
            return false;
        }
        return true;
    }

    /**
     * An empty date fails first. Otherwise the stored text is checked again with the same helper
     * and pattern as the picker, and a future date shows an alert instead of a field error.
     */
    private boolean validateDOB()
    {
        if (TextUtils.isEmpty(getDateofbirthText())) {
            FieldError.showError(getString(R.string.car_reg_error_dob), dateofbirthText);
            return false;
        }
        else if (HomeUtilSample.isFutureDate(getDateofbirthText(), "yy-MM-dd")) {
            Alert.showAlert(this, getString(R.string.error_title), "Past Dates not allowed.");
            return false;
        }

        return true;
    }

    /**
     * Checks presence first, then format through InputValidation, each with its own message.
     */
    private boolean validateEmail()
    {
        if (TextUtils.isEmpty(getEmailText())) {
            FieldError.showError(getString(R.string.car_reg_error_email), emailText);
            return false;
        }
        else if (!InputValidation.isEmailAddress(getEmailText())) {
            FieldError.showError(getString(R.string.car_reg_error_email_format), emailText);
            return false;
        }
        return true;
    }

    private boolean validateExperience()
    {
        if (TextUtils.isEmpty(getExperienceText())) {
            FieldError.showError(getString(R.string.car_reg_error_experience), experienceText);
            return false;
        }
        return true;
    }

    private boolean validateFirstname()
    {
        if (TextUtils.isEmpty(getFirstnameText())) {
            FieldError.showError(getString(R.string.car_reg_error_firstname), firstnameText);
            return false;
        }
        return true;
    }

    private boolean validateFunctionalArea()
    {
        if (TextUtils.isEmpty(getFunctionalAreaText())) {
            FieldError.showError(getString(R.string.car_reg_error_qualification_area), functionalAreaText);
            return false;
        }
        return true;
    }

    private boolean validateLandline()
    {
        if (TextUtils.isEmpty(getLandlineText())) {
            FieldError.showError(getString(R.string.car_reg_error_telephone), landlineText);
            return false;
        }
        return true;
    }

    private boolean validateLastname()
    {
        if (TextUtils.isEmpty(getLastnameText())) {
            FieldError.showError(getString(R.string.car_reg_error_lastname), lastnameText);
            return false;
        }
        return true;
    }

    private boolean validateMajor()
    {
        if (TextUtils.isEmpty(getMajorText())) {
            FieldError.showError(getString(R.string.car_reg_error_major), majorText);
            return false;
        }
        return true;
    }

    /**
     * Uses the same two-step check as email, with a phone-number format rule in the second step.
     */
    private boolean validateMobileNo()
    {
        if (TextUtils.isEmpty(getMobileText())) {
            FieldError.showError(getString(R.string.car_reg_error_mobileno), mobileText);
            return false;
        }
        else if (!InputValidation.isPhoneNo(getMobileText())) {
            FieldError.showError(getString(R.string.cus_feed_mobile_format), mobileText);
            return false;
        }
        return true;
    }

    private boolean validateNationality()
    {
        if (TextUtils.isEmpty(getNationalityText())) {
            FieldError.showError(getString(R.string.car_reg_error_nationality), nationalityText);
            return false;
        }
        return true;
    }

    private boolean validateQualification()
    {
        if (TextUtils.isEmpty(getQualificationText())) {
            FieldError.showError(getString(R.string.car_reg_error_qualification), qualificationText);
            return false;
        }
        return true;
    }

    private boolean validateSalary()
    {
        if (TextUtils.isEmpty(getSalaryText())) {
            FieldError.showError(getString(R.string.car_reg_error_salary_exp), salaryText);
            return false;
        }
        return true;
    }

    private boolean validateSummary()
    {
        if (TextUtils.isEmpty(getSummaryText())) {
            FieldError.showError(getString(R.string.car_reg_error_resume_summary), summaryText);
            return false;
        }
        return true;
    }

    // The first resume field still shows its placeholder text until an image is picked
    private boolean validateFirstImage()
    {
        // The placeholder resource string is compared exactly, so any path written by
        // onActivityResult passes. On failure the text turns red and the field error is attached
        // to slot 1.
        if (TextUtils.equals(getResumeText1(), getString(R.string.car_reg_photo_upload))) {
            resumeText1.setTextColor(Color.parseColor("#ff0000"));
            FieldError.showError(getString(R.string.car_reg_photo_upload), resumeText1);
            return false;
        }
        return true;
    }

    /**
     * One instance per resume button. Its request code comes back in onActivityResult to say which
     * slot the image belongs to. Images are picked from the user's media collection.
     */
    class ImagePick implements View.OnClickListener
    {
        /**
         * Defaults to 0, but every instance on this screen is built with one of the five request
         * codes.
         */
        int requestCode = 0;

        public ImagePick(int requestCode)
        {
            this.requestCode = requestCode;
        }

        @Override
        public void onClick(View v)
        {
            // ACTION_PICK on the external images collection; the chosen item's URI comes back as
            // the data of the result Intent.
            Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(i, requestCode);
        }
    }


    /**
     * Returns the memory used by a bitmap's pixels, using the best call for the API level:
     * allocation size from KitKat, byte count from Honeycomb MR1, otherwise row bytes times
     * height. For example, rows of 400 bytes and a height of 50 give 20,000 bytes. The TargetApi
     * annotation tells lint that the KitKat call is guarded by the version check.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static int byteSizeOf(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return bitmap.getAllocationByteCount();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1){
            return bitmap.getByteCount();
        } else {
            return bitmap.getRowBytes() * bitmap.getHeight();
        }
    }

}
