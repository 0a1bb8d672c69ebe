/*
 * Second step of a membership registration form. It takes the request object built earlier from
 * the launching intent and collects the main member's details, optional spouse details, and any
 * number of junior and juvenile rows that the user adds at run time. onCreate sets the layout and
 * initViews binds the widgets and builds the checkbox models; onPostCreate then wires the
 * listeners. Next runs validate, then runMemberRegisterService, which flattens the child rows into
 * comma-joined strings, fills the shared request and sends it; the listener closes the progress
 * dialog and reports the outcome. Back returns RESULT_OK, while the OK button after a successful
 * registration returns RESULT_CANCELED.
 */
package com.norrerio.membership.registration;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.jalvedex.alert.FieldError;
import com.jalvedex.alert.InputValidation;
import com.jalvedex.datepicker.PickDate;
import com.evbetia.service.member.register.request.MemberRegisterListener;
import com.evbetia.service.member.register.request.MemberRegisterRequest;
import com.evbetia.service.member.register.request.MemberRegisterResponse;
import com.evbetia.service.member.register.request.MemberRegisterServicemanager;
import com.evbetia.service.member.register.request.MembershipJuniorModel;
import com.evbetia.service.member.register.request.MembershipRegisterModel;
import com.norrerio.R;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.home.util.HomeUtilSample;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MembershipRegistrationStep2Activity extends BaseActivity {
    
    /**
     * Main member fields. They are read through the public getters below, checked by the
     * validateFamilyDetails methods, and copied into the request by runMemberRegisterService.
     */
    private EditText familyFamilyNameEditText;
    private EditText familyGivennameEditText;
    private EditText familyDOBediEditText;
    private EditText familyHandicapEditText;
    private EditText familyCompanyNameEditText;
    private EditText familyMobileEditText;
    private EditText familyEmailEditText;
    private EditText familyNationalalityEditText;
    private EditText familyAddressEditText;
    
    /**
     * Spouse fields. validate checks them only when the first adapter checkbox is ticked, but
     * runMemberRegisterService copies them into the request in every case.
     */
    private EditText spouseNameEditText;
    private EditText spouseGivennameEditText;
    private EditText spouseDOBediEditText;
    private EditText spouseHandicapEditText;
    private EditText spouseCompanyNameEditText;
    private Button backButton;
    /**
     * Labels from R.array.mem_additional_array. Each becomes one grid row, in array order.
     */
    private String[] additionalDetailsArray;
    /**
     * One model per label. The position matters because validateIsChecked reads the adapter's
     * checkboxes by index 0 to 2.
     */
    private List<MembershipRegisterModel> arrayModel;
    /**
     * Built with the spouse layout and both child total layouts, which initViews hides at start.
     */
    private MembershipRegistrationAdapter regAdapter;
    private GridView additionalGridView;
    private LinearLayout spouseLayout;
    private LinearLayout juniorLayout;
    /**
     * Containers that receive the rows inflated by addDynamicView, one container per child type.
     */
    private LinearLayout juvenileLayout;
    private LinearLayout juniorTotalLayout;
    private LinearLayout juvenileTotalLayout;
    private Button nextButton;
    private ImageView addJuniorImageView;
    private ImageView addJuvenileImageView;
    
    /**
     * One model per inflated row, in the order the rows were added. RemoveItem takes a model out
     * together with its view, so each list stays in step with its layout's rows.
     */
    private List<MembershipJuniorModel> juniorModels;
    private List<MembershipJuniorModel> juvenileModels;
    private Calendar myCalendar;
    
    /**
     * Comma-joined values sent to the service. setJuniorModel and setJuvenileModel rebuild them
     * just before each submission, and onResume clears them.
     */
    private String juniorName = "";
    private String juniorHandicap = "";
    private String juniorDOB = "";
    private String juvenileName = "";
    private String juvenileHandicap = "";
    private String juvenileDOB = "";
    
    /**
     * Static, so every instance of this activity shares it. initViews replaces it from the intent
     * each time the activity is created.
     */
    private static MemberRegisterRequest request;
    
    @Override
    protected void initViews() {
        myCalendar = Calendar.getInstance();
        
        // The extra is looked up under this exact key spelling, so the previous step must store
        // the request under the same key.
        request =
                (MemberRegisterRequest) this.getIntent().getExtras().getSerializable("member_register_daetails");
        
        familyFamilyNameEditText = (EditText) findViewById(R.id.mem_family_family_name);
        familyGivennameEditText = (EditText) findViewById(R.id.mem_family_given_name);
        familyDOBediEditText = (EditText) findViewById(R.id.mem_family_family_dob);
        familyHandicapEditText = (EditText) findViewById(R.id.mem_family_playing_handicap);
        familyCompanyNameEditText = (EditText) findViewById(R.id.mem_family_company_name);
        
        familyMobileEditText = (EditText) findViewById(R.id.mem_family_family_mobile);
        familyEmailEditText = (EditText) findViewById(R.id.mem_family_family_email);
        familyNationalalityEditText = (EditText) findViewById(R.id.mem_family_family_nationality);
        familyAddressEditText = (EditText) findViewById(R.id.mem_family_family_address);
        
        spouseNameEditText = (EditText) findViewById(R.id.mem_spouse_family_name);
        spouseGivennameEditText = (EditText) findViewById(R.id.mem_spouse_given_name);
        spouseDOBediEditText = (EditText) findViewById(R.id.mem_spouse_family_dob);
        spouseHandicapEditText = (EditText) findViewById(R.id.mem_spouse_playing_handicap);
        spouseCompanyNameEditText = (EditText) findViewById(R.id.mem_spouse_company_name);
        
        juniorModels = new ArrayList<MembershipJuniorModel>();
        juvenileModels = new ArrayList<MembershipJuniorModel>();
        
        additionalGridView = (GridView) findViewById(R.id.mem_additional_gridView);
        spouseLayout = (LinearLayout) findViewById(R.id.mem_spouse_layout);
        juniorLayout = (LinearLayout) findViewById(R.id.mem_junior_layout);
        juvenileLayout = (LinearLayout) findViewById(R.id.mem_juvenile_layout);
        juniorTotalLayout = (LinearLayout) findViewById(R.id.mem_junior_total_layout);
        juvenileTotalLayout = (LinearLayout) findViewById(R.id.mem_juvenile_total_layout);
        nextButton = (Button) findViewById(R.id.mem_step2next_btn);
        backButton = (Button) findViewById(R.id.mem_step2back_btn);
        addJuniorImageView = (ImageView) findViewById(R.id.mem_add_junior);
        addJuvenileImageView = (ImageView) findViewById(R.id.mem_add_juvenile);
        
        // Each label is passed twice to its model, with false as the third argument.
        additionalDetailsArray = getResources().getStringArray(R.array.mem_additional_array);
        
        arrayModel = new ArrayList<MembershipRegisterModel>();
        for (int i = 0; i < additionalDetailsArray.length; i++) {
            arrayModel.add(new MembershipRegisterModel(additionalDetailsArray[i], additionalDetailsArray[i], false));
        }
        
        // getBaseContext is passed rather than the activity itself, so the adapter never receives
        // the activity.
        regAdapter = new MembershipRegistrationAdapter(getBaseContext(), arrayModel, spouseLayout, juniorTotalLayout,
            juvenileTotalLayout);
        
        setTitle(getString(R.string.membership_reg_pagetitle), true, false, 1);
        // The optional sections start hidden. This class never sets their visibility again; only
        // the adapter also holds these layouts.
        spouseLayout.setVisibility(View.GONE);
        juvenileTotalLayout.setVisibility(View.GONE);
        juniorTotalLayout.setVisibility(View.GONE);
        
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.membership_registration_step2);
        initViews();
    }
    
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        
        // The grid is filled only now, even though initViews built its adapter earlier.
        additionalGridView.setAdapter(regAdapter);
        
        backButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // The intent only carries result data back to the caller; finish closes this step
                // without starting another activity.
                Intent in = new Intent(getBaseContext(), MembershipRegistrationStep1Activity.class);
                setResult(RESULT_OK, in);
                finish();
                
            }
        });
        
        nextButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // The request goes out only when every check passes. validate stops at the first
                // failing field, so only that one error is shown.
                if (validate()) {
                    runMemberRegisterService();
                }
                
            }
        });
        
        addJuniorImageView.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // The title string also tells addDynamicView which hint to use. "Juvenile Details"
                // must match the literal it compares against.
                addDynamicView(juniorLayout, juniorModels, "Junior Details");
            }
        });
        
        addJuvenileImageView.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                addDynamicView(juvenileLayout, juvenileModels, "Juvenile Details");
            }
        });
        
        // Date pickers open when a date field gains focus. The later checks parse these dates with
        // the pattern yy-MM-dd.
        familyDOBediEditText.setOnFocusChangeListener(new PickDate(this, familyDOBediEditText));
        spouseDOBediEditText.setOnFocusChangeListener(new PickDate(this, spouseDOBediEditText));
        
    }
    
    /**
     * Inflates one child row, appends it to the given layout and records a model that keeps a
     * reference to the row's view. Values are not stored in the model; setJuniorModel,
     * setJuvenileModel and validateChild read them back from the row's widgets later. Inflating
     * with a null parent means the row's root layout parameters from XML are not applied before
     * addView.
     */
    private void addDynamicView(final LinearLayout totalLayout, final List<MembershipJuniorModel> modelsList,
        String title) {
        View view = null;
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.membership_junior_child, null);
        totalLayout.addView(view);
        // The three empty strings are placeholders; the model is only useful here for its view and
        // title.
        final MembershipJuniorModel model = new MembershipJuniorModel(view, "", "", "", title);
        modelsList.add(model);
        
        // Each remove button gets its own listener that is bound to this row's view and model, so
        // tapping it deletes only this row.
        view.findViewById(R.id.mem_remove_item).setOnClickListener(new RemoveItem(totalLayout, view, model, modelsList));
        TextView titleTextView = (TextView) view.findViewById(R.id.mem_junior_title);
        titleTextView.setText(title);
        
        EditText nameEditText = (EditText) view.findViewById(R.id.mem_junior_name);
        EditText dobEditText = (EditText) view.findViewById(R.id.mem_junior_dob);
        
        // The view is looked up a second time here, which returns the same dobEditText widget
        // found just above.
        dobEditText.setOnFocusChangeListener(new PickDate(this, (EditText) view.findViewById(R.id.mem_junior_dob)));
        // Both child types share one row layout; only a juvenile row has its name hint changed.
        if (TextUtils.equals(title, "Juvenile Details")) {
            nameEditText.setHint("Juvenile Name");
        }
    }
    
    /**
     * Joins every junior row into three parallel comma-separated strings. For example, rows (Ann,
     * 12, 10-05-01) and (Ben, empty, 11-02-03) give "Ann,Ben", "12," and "10-05-01,11-02-03".
     * Empty fields still take a slot, so the nth item in each string belongs to the same row. With
     * no rows, all three strings stay empty.
     */
    private void setJuniorModel() {
        // The strings are cleared first; without this, each submit would append to the text from
        // the previous one.
        this.juniorName = "";
        this.juniorHandicap = "";
        this.juniorDOB = "";
        
        for (int i = 0; i < juniorModels.size(); i++) {
            
            View view = juniorModels.get(i).getView();
            EditText nameEditText = (EditText) view.findViewById(R.id.mem_junior_name);
            EditText handicapEditText = (EditText) view.findViewById(R.id.mem_junior_handicap);
            EditText dobEditText = (EditText) view.findViewById(R.id.mem_junior_dob);
            // The separator goes before every entry except the first, so there is no leading or
            // trailing comma.
            if (i > 0) {
                this.juniorName += ",";
                this.juniorHandicap += ",";
                this.juniorDOB += ",";
            }
            
            this.juniorName += nameEditText.getText().toString();
            this.juniorHandicap += handicapEditText.getText().toString();
            this.juniorDOB += dobEditText.getText().toString();
            Log.e("Junior", this.juniorName);
        }
        
    }
    
    /**
     * Same joining as setJuniorModel, applied to the juvenile rows and their own three strings.
     */
    private void setJuvenileModel() {
        this.juvenileName = "";
        this.juvenileHandicap = "";
        this.juvenileDOB = "";
        
        for (int i = 0; i < juvenileModels.size(); i++) {
            
            View view = juvenileModels.get(i).getView();
            EditText nameEditText = (EditText) view.findViewById(R.id.mem_junior_name);
            EditText handicapEditText = (EditText) view.findViewById(R.id.mem_junior_handicap);
            EditText dobEditText = (EditText) view.findViewById(R.id.mem_junior_dob);
            if (i > 0) {
                this.juvenileName += ",";
                this.juvenileHandicap += ",";
                this.juvenileDOB += ",";
            }
            
            this.juvenileName += nameEditText.getText().toString();
            this.juvenileHandicap += handicapEditText.getText().toString();
            this.juvenileDOB += dobEditText.getText().toString();
            Log.e("Juvenile", this.juvenileName);
        }
        
    }
    
    /**
     * Each getter returns the field's current text when called. Validation and request building
     * both call them, so they see the same values.
     */
    public String getFamilyFamilyNameEditText() {
        return familyFamilyNameEditText.getText().toString();
    }
    
    public String getFamilyGivenNameEditText() {
        return familyGivennameEditText.getText().toString();
    }
    
    public String getFamilyDOBediEditText() {
        return familyDOBediEditText.getText().toString();
    }
    
    public String getFamilyHandicapEditText() {
        return familyHandicapEditText.getText().toString();
    }
    
    public String getFamilyCompanyNameEditText() {
        return familyCompanyNameEditText.getText().toString();
    }
    
    public String getFamilyMobileEditText() {
        return familyMobileEditText.getText().toString();
    }
    
    public String getFamilyEmailEditText() {
        return familyEmailEditText.getText().toString();
    }
    
    public String getFamilyNationalalityEditText() {
        return familyNationalalityEditText.getText().toString();
    }
    
    public String getFamilyAddressEditText() {
        return familyAddressEditText.getText().toString();
    }
    
    public String getSpouseNameEditText() {
        return spouseNameEditText.getText().toString();
    }
    
    public String getSpouseGivenNameEditText() {
        return spouseGivennameEditText.getText().toString();
    }
    
    public String getSpouseDOBediEditText() {
        return spouseDOBediEditText.getText().toString();
    }
    
    public String getSpouseHandicapEditText() {
        return spouseHandicapEditText.getText().toString();
    }
    
    public String getSpouseCompanyNameEditText() {
        return spouseCompanyNameEditText.getText().toString();
    }
    
    /**
     * The chain of && calls runs in order and stops at the first false, so later fields keep any
     * earlier error marks. The spouse group is checked only when checkbox 0 is ticked. Both child
     * lists are always checked, whether or not their rows are shown.
     */
    private boolean validate() {
        return validateFamilyDetailsName() &&
                validateFamilyDetailsGivenName() &&
                validateFamilyDetailsDob() &&
                validateFamilyDetailsHandicap() &&
                validateFamilyDetailsCompany() &&
                validateFamilyDetailsMobile() &&
                validateFamilyDetailsEmail() &&
                validateFamilyDetailsNationality() &&
                validateFamilyDetailsAddress() &&
                (!validateIsChecked("spouse", regAdapter) || (validateSpouseDetailsName() &&
                        validateSpouseDetailsGivenName() &&
                        validateSpouseDetailsDob() &&
                        validateSpouseDetailsHandicap() &&
                        validateSpouseDetailsCompany())) &&
                validateChild(juniorModels) &&
                validateChild(juvenileModels);
    }
    
    /**
     * Each required-field check follows the same pattern: on empty text it shows the message
     * through FieldError and returns false; otherwise it clears any earlier error on the field.
     */
    private boolean validateFamilyDetailsName() {
        boolean ret = true;
        if (TextUtils.isEmpty(getFamilyFamilyNameEditText())) {
            FieldError.showError(getString(R.string.mem_family_name), familyFamilyNameEditText);
            ret = false;
        } else {
            familyFamilyNameEditText.setError(null);
        }
        return ret;
    }
    
    private boolean validateFamilyDetailsGivenName() {
        boolean ret = true;
        if (TextUtils.isEmpty(getFamilyGivenNameEditText())) {
            FieldError.showError(getString(R.string.mem_given_name), familyGivennameEditText);
            ret = false;
        } else {
            familyGivennameEditText.setError(null);
        }
        return ret;
    }
    
    /**
     * Two stages: the field must not be empty, and the text, parsed with a two-digit-year pattern,
     * must not be a future date.
     */
    private boolean validateFamilyDetailsDob() {
        boolean ret = true;
        if (TextUtils.isEmpty(getFamilyDOBediEditText())) {
            FieldError.showError(getString(R.string.mem_dob), familyDOBediEditText);
            ret = false;
        } else if (HomeUtilSample.isFutureDate(getFamilyDOBediEditText(), "yy-MM-dd")) {
            FieldError.showError(getString(R.string.mem_dob_err_fut), familyDOBediEditText);
            ret = false;
        } else {
            familyDOBediEditText.setError(null);
        }
        return ret;
    }
    
    private boolean validateFamilyDetailsHandicap() {
        boolean ret = true;
        if (TextUtils.isEmpty(getFamilyHandicapEditText())) {
            FieldError.showError(getString(R.string.mem_playing_handicap), familyHandicapEditText);
            ret = false;
        } else {
            familyHandicapEditText.setError(null);
        }
        return ret;
    }
    
    private boolean validateFamilyDetailsCompany() {
        boolean ret = true;
        if (TextUtils.isEmpty(getFamilyCompanyNameEditText())) {
            FieldError.showError(getString(R.string.mem_company_name), familyCompanyNameEditText);
            ret = false;
        } else {
            familyCompanyNameEditText.setError(null);
        }
        return ret;
    }
    
    /**
     * A non-empty number must also pass InputValidation.isPhoneNo; the format error is a different
     * message from the missing-value error.
     */
    private boolean validateFamilyDetailsMobile() {
        boolean ret = true;
        if (TextUtils.isEmpty(getFamilyMobileEditText())) {
            FieldError.showError(getString(R.string.mem_mobile), familyMobileEditText);
            ret = false;
        } else if (!InputValidation.isPhoneNo(getFamilyMobileEditText())) {
            FieldError.showError(getString(R.string.cus_feed_mobile_format), familyMobileEditText);
            ret = false;
        } else {
            familyMobileEditText.setError(null);
        }
        return ret;
    }
    
    /**
     * A non-empty address must also pass InputValidation.isEmailAddress before its error is
     * cleared.
     */
    private boolean validateFamilyDetailsEmail() {
        boolean ret = true;
        if (TextUtils.isEmpty(getFamilyEmailEditText())) {
            FieldError.showError(getString(R.string.mem_email), familyEmailEditText);
            ret = false;
        } else if (!InputValidation.isEmailAddress(getFamilyEmailEditText())) {
            FieldError.showError(getString(R.string.car_reg_error_email_format), familyEmailEditText);
            ret = false;
        } else {
            familyEmailEditText.setError(null);
        }
        return ret;
    }
    
    private boolean validateFamilyDetailsNationality() {
        boolean ret = true;
        if (TextUtils.isEmpty(getFamilyNationalalityEditText())) {
            FieldError.showError(getString(R.string.mem_nationality), familyNationalalityEditText);
            ret = false;
        } else {
            familyNationalalityEditText.setError(null);
        }
        return ret;
    }
    
    private boolean validateFamilyDetailsAddress() {
        boolean ret = true;
        if (TextUtils.isEmpty(getFamilyAddressEditText())) {
            FieldError.showError(getString(R.string.mem_residential_address), familyAddressEditText);
            ret = false;
        } else {
            familyAddressEditText.setError(null);
        }
        return ret;
        
    }
    
    /**
     * The spouse checks reuse the same message strings as the matching family checks; only the
     * target field differs.
     */
    private boolean validateSpouseDetailsName() {
        boolean ret = true;
        if (TextUtils.isEmpty(getSpouseNameEditText())) {
            FieldError.showError(getString(R.string.mem_family_name), spouseNameEditText);
            ret = false;
        } else {
            spouseNameEditText.setError(null);
        }
        return ret;
        
    }
    
    private boolean validateSpouseDetailsGivenName() {
        boolean ret = true;
        if (TextUtils.isEmpty(getSpouseGivenNameEditText())) {
            FieldError.showError(getString(R.string.mem_given_name), spouseGivennameEditText);
            ret = false;
        } else {
            spouseGivennameEditText.setError(null);
        }
        return ret;
    }
    
    /**
     * Same two-stage date check as the family date of birth, with the same yy-MM-dd pattern.
     */
    private boolean validateSpouseDetailsDob() {
        boolean ret = true;
        if (TextUtils.isEmpty(getSpouseDOBediEditText())) {
            FieldError.showError(getString(R.string.mem_dob), spouseDOBediEditText);
            ret = false;
        } else if (HomeUtilSample.isFutureDate(getSpouseDOBediEditText(), "yy-MM-dd")) {
            FieldError.showError(getString(R.string.mem_dob_err_fut), spouseDOBediEditText);
            ret = false;
        } else {
            spouseDOBediEditText.setError(null);
        }
        return ret;
    }
    
    private boolean validateSpouseDetailsHandicap() {
        boolean ret = true;
        if (TextUtils.isEmpty(getSpouseHandicapEditText())) {
            FieldError.showError(getString(R.string.mem_playing_handicap), spouseHandicapEditText);
            ret = false;
        } else {
            spouseHandicapEditText.setError(null);
        }
        return ret;
        
    }
    
    private boolean validateSpouseDetailsCompany() {
        boolean ret = true;
        if (TextUtils.isEmpty(getSpouseCompanyNameEditText())) {
            FieldError.showError(getString(R.string.mem_company_name), spouseCompanyNameEditText);
            ret = false;
        } else {
            spouseCompanyNameEditText.setError(null);
        }
        return ret;
        
    }
    
    /**
     * Maps a type name to a checkbox position in the adapter: spouse is 0, junior is 1, juvenile
     * is 2. Any other name returns false. The adapter's checkbox list must already hold the needed
     * positions, so this is called only from the Next button, after the grid has been set up.
     */
    private boolean validateIsChecked(String type, MembershipRegistrationAdapter adapter) {
        
        boolean checked = false;
        
        if (TextUtils.equals("spouse", type)) {
            checked = adapter.getCheckBoxList().get(0).isChecked();
        } else if (TextUtils.equals("junior", type)) {
            checked = adapter.getCheckBoxList().get(1).isChecked();
        } else if (TextUtils.equals("juvenile", type)) {
            checked = adapter.getCheckBoxList().get(2).isChecked();
        }
        return checked;
        
    }
    
    /**
     * Unlike validate, this does not stop at the first failure: every row is checked, so all date
     * errors appear at once. Only each row's date of birth is examined. A null or empty list
     * passes.
     */
    private boolean validateChild(List<MembershipJuniorModel> list) {
        boolean ret = true;
        if (list != null && !list.isEmpty()) {
            
            for (int i = 0; i < list.size(); i++) {
                MembershipJuniorModel model = list.get(i);
                EditText dobEditText = (EditText) model.getView().findViewById(R.id.mem_junior_dob);
                if (TextUtils.isEmpty(dobEditText.getText().toString())) {
                    FieldError.showError(getString(R.string.mem_dob), dobEditText);
                    ret = false;
                    
                } else if (HomeUtilSample.isFutureDate(dobEditText.getText().toString(), "yy-MM-dd")) {
                    FieldError.showError(getString(R.string.mem_dob_err_fut), dobEditText);
                    ret = false;
                    
                } else {
                    dobEditText.setError(null);
                    
                }
                
            }
        }
        
        return ret;
    }
    
    /**
     * Click handler for a row's remove button. It holds the row's container, view, model and list
     * so that it can remove the model and the view together.
     */
    class RemoveItem implements View.OnClickListener {
        
        LinearLayout layout;
        View view;
        List<MembershipJuniorModel> modelsList;
        MembershipJuniorModel model;
        
        public RemoveItem(LinearLayout layout, View view, MembershipJuniorModel model,
            List<MembershipJuniorModel> modelsList) {
            this.layout = layout;
            this.view = view;
            this.modelsList = modelsList;
            this.model = model;
        }
        
        @Override
        public void onClick(View v) {
            // Removing from the list as well as from the layout keeps deleted rows out of later
            // validation and out of the joined strings.
            modelsList.remove(model);
            layout.removeView(view);
        }
        
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        juniorName = "";
        juniorHandicap = "";
        juniorDOB = "";
        juvenileName = "";
        juvenileHandicap = "";
        juvenileDOB = "";
        
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    
    /**
     * Order matters: the child rows are flattened first so that the joined strings reflect the
     * current rows. Every field is then written into the shared request before the call. Each
     * child group goes out as one model holding three comma-joined strings, not one model per
     * child.
     */
    private void runMemberRegisterService() {
        setJuniorModel();
        setJuvenileModel();
        request.setJuniorList(new MembershipJuniorModel(juniorName, juniorHandicap, juniorDOB));
        request.setJuvenileList(new MembershipJuniorModel(juvenileName, juvenileHandicap, juvenileDOB));
        request.setFamilyName(getFamilyFamilyNameEditText());
        request.setFamilyGivenName(getFamilyGivenNameEditText());
        request.setFamilyDOB(getFamilyDOBediEditText());
        request.setFamilyHandicap(getFamilyHandicapEditText());
        request.setFamilyCompany(getFamilyCompanyNameEditText());
        request.setFamilyMobile(getFamilyMobileEditText());
        request.setFamilyEmail(getFamilyEmailEditText());
        request.setFamilyNationality(getFamilyNationalalityEditText());
        request.setFamilyAddress(getFamilyAddressEditText());
        
        request.setSpouseName(getSpouseNameEditText());
        request.setSpouseGivenName(getSpouseGivenNameEditText());
        request.setSpouseDOB(getSpouseDOBediEditText());
        request.setSpouseHandicap(getSpouseHandicapEditText());
        request.setSpouseCompany(getSpouseCompanyNameEditText());
        
        // The dialog is shown before the call, and each of the listener's three callbacks
        // dismisses it.
        showProgressDialog();
        MemberRegisterServicemanager.executeMemberregistrationService(getBaseContext(), request, listener);
    }
    
    /**
     * Created as a field initializer when the activity is constructed, so it exists before any
     * submit. Every callback refers back to this activity for its dialogs.
     */
    MemberRegisterListener listener = new MemberRegisterListener() {
        
        @Override
        public void onResponse(MemberRegisterResponse response) {
            dismissProgressDialog();
            // Even on success, the text shown comes from getErrorMessage. The alert's OK button
            // finishes this step with RESULT_CANCELED.
            if (response.isSuccess()) {
                
                Alert.showAlert(MembershipRegistrationStep2Activity.this, null, response.getErrorMessage(),
                    getString(R.string.ok), new DialogInterface.OnClickListener() {
                        
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent in = new Intent(getBaseContext(), MembershipRegistrationStep1Activity.class);
                            setResult(RESULT_CANCELED, in);
                            finish();
                            
                        }
                    }, false);
            } else {
                // On failure, the server's message is shown and the activity stays open, so the
                // user can correct the form and submit again.
                Alert.showAlert(MembershipRegistrationStep2Activity.this, "", response.getErrorMessage());
            }
            
        }
        
        @Override
        public void onInterNetConnectionFailured() {
            // Handles the case where the service manager reports no connection; the message is
            // left to VolleyErrorSupport.noInternet.
            dismissProgressDialog();
            VolleyErrorSupport.noInternet(MembershipRegistrationStep2Activity.this);
            
        }
        
        @Override
        public void onErrorResponse(VolleyError error) {
            // Any other network error is handed to VolleyErrorSupport together with this activity,
            // which is used for displaying it.
            dismissProgressDialog();
            VolleyErrorSupport.volleyOnError(error, MembershipRegistrationStep2Activity.this);
            
        }
    };
    
}
