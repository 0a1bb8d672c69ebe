/*
 * Collects a maintenance request from a form, checks it and sends it to the maintenance service.
 * onCreate inflates the layout, and initViews looks up the fields, fills the district spinner, and
 * sets the fonts and title. onPostCreate then wires the submit button, so initViews must have run
 * first. A tap runs validate. Only when every field passes does runMaintainanceRequestService copy
 * the form into the shared request object, show a progress dialog and hand the request to the
 * service manager. The listener field receives the outcome, closes the dialog and shows an alert;
 * on success it clears the form and finishes when the user taps OK.
 */
package com.norrerio.maintainance.request.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.jalvedex.adapter.FillAdapter;
import com.jalvedex.alert.Alert;
import com.jalvedex.alert.FieldError;
import com.jalvedex.alert.InputValidation;
import com.jalvedex.font.FontUtil;
import com.evbetia.service.maintainance.request.MaintainanceListener;
import com.evbetia.service.maintainance.request.MaintainanceRequest;
import com.evbetia.service.maintainance.request.MaintainanceResponse;
import com.evbetia.service.maintainance.request.MaintainanceServiceManager;
import com.norrerio.R;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.util.ArrayList;

/**
 * Maintainance Request Service
 */
public class MaintainanceRequestActivity extends BaseActivity{

	private TextView districtTypeTextView;
	private EditText emailTextView;
	private EditText nameTextView;
	private EditText phoneNoTextView;
	private EditText vilaNoTextView;
	private EditText detailsTextView;
	private EditText summaryTextView;
	private Spinner districtType;
	private Button submitButton;
	/**
	 * Created once in initViews and reused. Each submission overwrites all seven of its fields
	 * before sending, so no value lingers from an earlier attempt.
	 */
	private MaintainanceRequest request;
	/**
	 * Backing list for the district spinner; its order is the order shown, ending with Other.
	 */
	private ArrayList<String> districtList;
	
	
	@Override
	protected void initViews() {
		// Both collections must exist before the spinner is filled below.
		request=new MaintainanceRequest();
		districtList=new ArrayList<String>();
		districtType=(Spinner)findViewById(R.id.maintainance_district_type);
		emailTextView=(EditText)findViewById(R.id.maintainance_email);
		nameTextView=(EditText)findViewById(R.id.maintainance_name);
		phoneNoTextView=(EditText)findViewById(R.id.maintainance_phoneno);
		vilaNoTextView=(EditText)findViewById(R.id.maintainance_vila_number);
		detailsTextView=(EditText)findViewById(R.id.maintainance_issue_details);
		summaryTextView=(EditText)findViewById(R.id.maintainance_issue_summary);
		districtTypeTextView=(TextView)findViewById(R.id.maintainance_district_type_text);
		submitButton=(Button)findViewById(R.id.maintainance_btn_submit);
		districtList.add("Redwood");
		districtList.add("Flame Tree Ridge");
		districtList.add("Lime Tree Valley East");
		districtList.add("Lime Tree Valley West");
		districtList.add("Olive Point");
		districtList.add("Whispering Pines");
		districtList.add("Wild Flower");
		districtList.add("Sienna Lakes");
		districtList.add("Sanctuary Falls");
		districtList.add("Sienna Views");
		districtList.add("Orange Lake");
		districtList.add("Valencia Grove");
		districtList.add("Juniper Way");
		districtList.add("Other");
		// Binds the fourteen names added above to the spinner; getDistrictType reads the chosen
		// one back as text.
		FillAdapter.fillAdapter(getBaseContext(), districtList, districtType);
		fontAssign();
		setTitle(getString(R.string.maintenance_pagetitle), true, false, 1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maintainance_request_activity);
		// initViews runs after setContentView because every findViewById in it needs the inflated
		// layout.
		initViews();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// By this point onCreate has already filled submitButton through initViews, so it is not
		// null here.
		submitButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (validate()) {
					runMaintainanceRequestService();
				}
			}
		});
	}
	
	/**
	 * The spinner is read at submit time; the selection is not tracked as it changes.
	 */
	public String getDistrictType() {
		return districtType.getSelectedItem().toString();
	}
	public String getEmail(){
		return emailTextView.getText().toString();
	}
	public String getname(){
		return  nameTextView.getText().toString();
	}
	public String getPhoneNumber(){
		return phoneNoTextView.getText().toString();
	}
	/**
	 * The villa number field is what gets sent as the property code.
	 */
	public String getPropertyCode(){
		return vilaNoTextView.getText().toString();
	}
	public String getIssueSummary(){
		return summaryTextView.getText().toString();
		
	}
	public String getIssueDetails(){
		return detailsTextView.getText().toString();
		
	}
	
	private boolean validate(){
		boolean validationFlag=true;
		// The && chain stops at the first failing check, so only that field shows an error. For
		// example, an empty name together with a bad phone number reports the name alone; the
		// phone error appears only after the name is filled and the form is submitted again.
		if(validateEmail()&&validateName()&&validatePhoneNumber()&&validatePropertyCode()&&validateSummary()&&validateDetails()){
			validationFlag=true;
		}else{
			validationFlag=false;
		}
		return validationFlag;
	}

	/**
	 * Empty input and malformed input get different messages, and the format check runs only on
	 * non-empty text.
	 */
	private boolean validateEmail(){
		boolean emailFlag=false;
		  if (TextUtils.isEmpty(getEmail())) {
	           FieldError.showError(getString(R.string.maintenance_email_enter),emailTextView);
	        }else if(!InputValidation.isEmailAddress(getEmail())){
	        	  FieldError.showError(getString(R.string.maintenance_email_format),emailTextView);
	        }else{
	        	emailFlag=true;
	        }
		return emailFlag;
	}
	private boolean validateName(){
		boolean nameFlag=false;
		  if (TextUtils.isEmpty(getname())) {
	           FieldError.showError(getString(R.string.maintenance_name),nameTextView);
	        }else{
	        	nameFlag=true;
	       }
		return nameFlag;
	}
	/**
	 * Same two-step pattern as validateEmail, using the phone format rule from InputValidation.
	 */
	private boolean validatePhoneNumber(){
		boolean phoneNoFlag=false;
		 if (TextUtils.isEmpty(getPhoneNumber())) {
	            FieldError.showError(getString(R.string.maintenance_phone_no),phoneNoTextView);
	        }else if(!InputValidation.isPhoneNo(getPhoneNumber())){
	            FieldError.showError(getString(R.string.maintenance_phone_format),phoneNoTextView);
	        }else {
	        	phoneNoFlag=true;
	        }
	    return phoneNoFlag;
	}
	/**
	 * Only presence is checked for the villa number, summary and details; any non-empty text
	 * passes.
	 */
	private boolean validatePropertyCode(){
		boolean propertyCodeFlag=false;
		if (TextUtils.isEmpty(getPropertyCode())) {
            FieldError.showError(getString(R.string.maintenance_vila_no),vilaNoTextView);
        }else	{
        	propertyCodeFlag=true;
        }
		
		return propertyCodeFlag;
	}
	private boolean validateSummary(){
		boolean summaryFlag=false;
		 if (TextUtils.isEmpty(getIssueSummary())) {
	            FieldError.showError(getString(R.string.maintenance_summary_enter),summaryTextView);
		 }else	{
			 summaryFlag=true;
	     }
		return summaryFlag;
		
	}
	
	private boolean validateDetails(){
		boolean detailFlag=false;
		 if (TextUtils.isEmpty(getIssueDetails())) {
	            FieldError.showError(getString(R.string.maintenance_details_enter),detailsTextView);
		 }else	{
			 detailFlag=true;
	     }
		return detailFlag;
		
	}
	/**
	 * Needs the lookups from initViews to have run, since it styles those same views.
	 */
	private void fontAssign(){
		FontUtil.setRobotoRegularFont(emailTextView);
		FontUtil.setRobotoRegularFont(nameTextView);
		FontUtil.setRobotoRegularFont(phoneNoTextView);
		FontUtil.setRobotoRegularFont(vilaNoTextView);
		FontUtil.setRobotoRegularFont(detailsTextView);
		FontUtil.setRobotoRegularFont(summaryTextView);
		FontUtil.setRobotoRegularFont(districtTypeTextView);
		FontUtil.setRobotoBoldFont(submitButton);
	}
	
	/**
	 * Empties the six text fields; the district spinner keeps its selection.
	 */
	private void clearfields(){
		emailTextView.setText("");
		nameTextView.setText("");
		phoneNoTextView.setText("");
		vilaNoTextView.setText("");
		detailsTextView.setText("");
		summaryTextView.setText("");
	}
	
	
	/**
	 * Fills the shared request from the current form values. The progress dialog is shown before
	 * the call so that each listener callback can dismiss it.
	 */
	private void runMaintainanceRequestService(){
		request.setDistrictType(getDistrictType());
		request.setEmail(getEmail());
		request.setName(getname());
		request.setPhoneNo(getPhoneNumber());
		request.setPropertyCode(getPropertyCode());
		request.setIssueSummary(getIssueSummary());
		request.setIssueDetails(getIssueDetails());
		showProgressDialog();
		MaintainanceServiceManager.executeMaintainanceRequestServiceManager(getBaseContext(), request, listener);
	}
	
	/**
	 * Each of the three callbacks first dismisses the dialog opened in
	 * runMaintainanceRequestService, then reports the outcome.
	 */
	MaintainanceListener listener = new MaintainanceListener() {
		
		@Override
		public void onResponse(MaintainanceResponse response) {
			dismissProgressDialog();
			// On success, the response's message is shown in an alert whose OK button closes the
			// screen. The fields are cleared straight away, not when OK is tapped.
			if (response.isSuccess()) {
				Alert.showAlert(MaintainanceRequestActivity.this, "", response.getErrorMessage(), getString(R.string.ok), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				}, false);
				clearfields();
			}else{
				// On failure the form is left filled, so the user can correct it and resend.
				Alert.showAlert(MaintainanceRequestActivity.this, "",response.getErrorMessage() );
			}
			
		}
		
		@Override
		public void onInterNetConnectionFailured() {
			dismissProgressDialog();
			// A connection failure shows a fixed string resource rather than any response text.
			Alert.showAlert(MaintainanceRequestActivity.this, "",getString(R.string.internet) );
			
		}
		
		@Override
		public void onErrorResponse(VolleyError error) {
			dismissProgressDialog();
			// Volley errors are handed to VolleyErrorSupport, with this activity as the context
			// for its feedback.
			VolleyErrorSupport.volleyOnError(error, MaintainanceRequestActivity.this);
			
		}
	};
	
}
