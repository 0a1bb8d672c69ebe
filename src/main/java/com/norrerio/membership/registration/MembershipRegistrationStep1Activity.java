/*
 * Runs the first step of membership registration. It shows a grid of checkable membership options
 * built from two parallel string-array resources, a radio choice between existing and new member,
 * and a member ID field. onCreate sets the layout before initViews looks up views and builds the
 * models, and onPostCreate then binds the adapter, sizes the grid and attaches the listeners. When
 * Next passes validation, a MemberRegisterRequest is sent as an extra to step 2, which is started
 * for result with request code 1. The download icon asks a service for a PDF form URL, downloads
 * the file on a background task into external storage and opens it in a PDF viewer.
 */
package com.norrerio.membership.registration;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.jalvedex.alert.FieldError;
import com.jalvedex.downloads.DownloadFile;
import com.jalvedex.keyboard.KeyboardHiding;
import com.evbetia.service.member.register.request.MemberRegisterRequest;
import com.evbetia.service.member.register.request.MembershipRegisterModel;
import com.evbetia.service.pdf.download.PdfDownloadListener;
import com.evbetia.service.pdf.download.PdfDownloadRequest;
import com.evbetia.service.pdf.download.PdfDownloadResponse;
import com.evbetia.service.pdf.download.PdfDownloadServiceManager;
import com.norrerio.R;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.volley.error.VolleyErrorSupport;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MembershipRegistrationStep1Activity extends BaseActivity {

	/**
	 * Member ID input; it is shown only while the existing-member radio is chosen, and it is
	 * checked only in that case.
	 */
	private EditText memberEditText;
	private RadioGroup memberRadioGroup;
	private RadioButton memberTypeRadioButton;
	/**
	 * Holds one model per membership option; entry i pairs the label membershipArray[i] with the
	 * key membershipKeyArray[i].
	 */
	private List<MembershipRegisterModel> arrayModel;

	/*
	 * MembershipRegistrationAdapter - handles the list of models for the grid view
	 */
	private MembershipRegistrationAdapter adapter;

	/**
	 * The key array must have at least as many entries as the label array, because initViews
	 * indexes both with the same i.
	 */
	private String[] membershipArray, membershipKeyArray;
	private GridView gridView;
	private Button nextButton;
	private ImageView downloadImageView;
	/**
	 * Starts true, so an ID is required until the radio listener reports a different choice.
	 */
	private boolean isMember = true;
	/**
	 * Static, so it is shared by every instance of this activity; each valid Next press replaces
	 * it with a new request.
	 */
	private static MemberRegisterRequest request;

	@Override
	protected void initViews() {
		setTitle(getString(R.string.membership_reg_pagetitle), true, false,
				1);

		arrayModel = new ArrayList<MembershipRegisterModel>();
		gridView = (GridView) findViewById(R.id.mem_membership_gridView);
		nextButton = (Button) findViewById(R.id.mem_next_btn);
		memberRadioGroup = (RadioGroup) findViewById(R.id.mem_radio_group);
		memberEditText = (EditText) findViewById(R.id.mem_member_id);
		downloadImageView=(ImageView) findViewById(R.id.mem_download_pdf);
		membershipArray = getResources().getStringArray(
				R.array.mem_membership_array);

		membershipKeyArray = getResources().getStringArray(
				R.array.mem_membership_key_array);

		/*
		 * Adding initial values to MembershipRegisterModel 
		 * Initially - Checkbox will be false
		 */
		for (int i = 0; i < membershipArray.length; i++) {
			// Every option starts unchecked, so validate fails until the user ticks one.
			arrayModel.add(new MembershipRegisterModel(membershipArray[i],
					membershipKeyArray[i], false));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.membership_registration_step1);
		initViews();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {

		// After the base call, the adapter must be bound before the grid is sized, because
		// getItemHeightofListView reads getAdapter() from the grid.
		super.onPostCreate(savedInstanceState);

		// call the list adapter with the list <MembershipRegisterModel>
		fillAdapter(arrayModel);

		// Size the grid view to fit its items
		getItemHeightofListView(gridView, adapter.getCount());

		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (validate()) {
					request=new MemberRegisterRequest();
					// Existing members send the typed ID, and new members send an empty ID.
					if (isMember) {
						request.setMember(true);
						request.setMemberID(getMemberEditText());
					} else {
						request.setMember(false);
						request.setMemberID("");
					}

					// The adapter's checkbox list travels with the request, and step 3 reads the
					// request back under the same extra key.
					request.setMembershipCheckedList(adapter.getCheckBoxList());
					Intent intent = new Intent(
							MembershipRegistrationStep1Activity.this,
							MembershipRegistrationStep2Activity.class);
					// This key, spelling included, must match the one step 3 passes to
					// getSerializable.
					intent.putExtra("member_register_daetails", request);
					// Request code 1 is the only code that onActivityResult handles.
					startActivityForResult(intent,1);
				}
			}
		});

		memberRadioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						// The choice is decided by comparing the button's label with the
						// mem_existing string, so if the two texts differ, every selection counts
						// as new member.
						memberTypeRadioButton = (RadioButton) findViewById(checkedId);

						if (TextUtils.equals(memberTypeRadioButton.getText()
								.toString(), getString(R.string.mem_existing))) {
							isMember = true;
							memberEditText.setVisibility(View.VISIBLE);
						} else {
							isMember = false;
							memberEditText.setVisibility(View.GONE);
						}

						// Hides the keyboard after each switch, including when the ID field has
						// just been hidden.
						KeyboardHiding.hideKeyboard(getBaseContext(),
								memberEditText);
					}
				});
		
		downloadImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Toast.makeText(getBaseContext(), "download started", Toast.LENGTH_SHORT).show();
				 runMEmbershipRegsterForm();
			}
		});
	}

	
	/** Checks whether anything is checked */
	private boolean isAnythingChecked() {
		// Scans the whole list without stopping early; the result is true if at least one entry is
		// checked and false for an empty list.
		boolean isAnythingChecked=false;
		for (int i = 0; i < adapter.getCheckBoxList().size(); i++) {
			if (adapter.getCheckBoxList().get(i).isChecked()) {
				isAnythingChecked= true;
			}

		}
		return isAnythingChecked;
	}

	/** Validates for MemberId field */
	private boolean validateMemberText() {
		return !TextUtils.isEmpty(getMemberEditText());
	}

	/** Validates the member ID (for existing members) and the checkboxes */
	private boolean validate() {
		boolean isValidate=false;
		// An existing member with an empty ID gets a field error and fails at once; new members
		// skip the ID check entirely.
		if (isMember && !validateMemberText()) {
			FieldError.showError(getString(R.string.mem_existing_no),
					memberEditText);
			
		} else {
			if (isMember) {
				// Clears any error left over from an earlier failed attempt.
				memberEditText.setError(null);
			}
			// At least one membership option must be checked, or a toast is shown and validation
			// fails.
			if(!isAnythingChecked()){
				Toast.makeText(getBaseContext(), "Select Atleast One", Toast.LENGTH_SHORT).show();
			}else{
				isValidate=true;
			}
		}
		
		return isValidate;
	}

	// Gets the member textfield
	public String getMemberEditText() {
		return memberEditText.getText().toString();
	}

	/** Sets the grid view height to fit all of its items */
	public void getItemHeightofListView(GridView listView, int totalItems) {

		// Whatever adapter the grid holds; it must be set before this is called.
		ListAdapter mAdapter = listView.getAdapter();

		// Adds up the natural height of every item; for example, four items measured at 60 px each
		// give 240.
		int totalHeight = 0;

		for (int i = 0; i < totalItems; i++) {
			// Passing null as the convert view makes the adapter build a fresh view for measuring.
			View mView = mAdapter.getView(i, null, listView);

			// UNSPECIFIED in both directions lets each view report its natural size with no limit
			// from the parent.
			mView.measure(
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

			totalHeight += mView.getMeasuredHeight();

		}

		ViewGroup.LayoutParams layoutPrams = listView.getLayoutParams();

		// Writes the total into the existing layout params, so the grid's adapter must already be
		// set and its layout params must not be null.
		layoutPrams.height = totalHeight;

	}
	
	
	
	private void runMEmbershipRegsterForm() {
		
		// The request is sent with no fields set.
		PdfDownloadRequest request = new PdfDownloadRequest();
		
		// The dialog stays up until a listener error path or FileDownload.onPostExecute dismisses
		// it.
		showProgressDialog("Downloading File");
		
		PdfDownloadServiceManager.executeMembershipRegistrationPdf(
				getBaseContext(),
				request ,
				listener);
		
	}
		
		/**
		 * This field is created with the activity, so it exists before any download click uses it.
		 */
		PdfDownloadListener listener = new PdfDownloadListener() {
			
			@Override
			public void onResponse(PdfDownloadResponse response) {
			
				// On success the dialog stays open for the background download, and only the first
				// entry of the download list is used.
				if (response.isSuccess()) {

					// The file name passed here must equal the fixed name that onPostExecute
					// opens.
					new FileDownload().execute(response.getPdfDownloads().get(0).getUrl_path(),"2014_Membership_Registration_Form.pdf");
					
				}else{
					dismissProgressDialog();
					Alert.showAlert(MembershipRegistrationStep1Activity.this, "",
							response.getErrorMessage());
				}

			
			}
			
			@Override
			public void onInterNetConnectionFailured() {
				
				dismissProgressDialog();
				VolleyErrorSupport.noInternet(MembershipRegistrationStep1Activity.this);
			}
			
			@Override
			public void onErrorResponse(VolleyError error) {
				
				dismissProgressDialog();
				VolleyErrorSupport.volleyOnError(error,
						MembershipRegistrationStep1Activity.this);
				
			}
				
		
		};
			
			
		/**
		 * Takes two parameters, the URL and then the file name. doInBackground runs off the main
		 * thread and prepares the file and downloads into it, and onPostExecute runs on the main
		 * thread to close the dialog and launch a viewer.
		 */
		private class FileDownload extends AsyncTask<String, Void, Void>
		{

			@Override
			protected Void doInBackground(String... params) {
				

				String url = params[0];
				String fileName = params[1];
				
				String extStorageDirectory = Environment
						.getExternalStorageDirectory().toString();
				File folder = new File(extStorageDirectory, "jge");
				// Creates a "jge" folder under the external storage root; the result of mkdir is
				// ignored, so a folder that already exists is fine.
				folder.mkdir();

				File pdfFile = new File(folder, fileName);

				// Deletes an earlier copy so the new download starts from an empty file.
				if (pdfFile.exists()) {
					pdfFile.delete();
				}
				try {
					pdfFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}

				// The download is started even if createNewFile failed above.
				DownloadFile.downloadFile(getBaseContext(), url, pdfFile);
				
				return null;
			}
			
			
			@Override
			protected void onPostExecute(Void result) {
				
				super.onPostExecute(result);
				
				dismissProgressDialog();

				// Rebuilds the path from the hard-coded name rather than the fileName parameter,
				// so the two must stay the same.
				File pdfFile = new File(Environment.getExternalStorageDirectory()
						+ "/jge/" + "2014_Membership_Registration_Form.pdf"); 

				Uri path = Uri.fromFile(pdfFile);
				Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
				pdfIntent.setDataAndType(path, "application/pdf");
				pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				try {
					

					// Opens any app that handles ACTION_VIEW for application/pdf; if none is
					// installed, the catch below shows a toast instead.
					startActivity(pdfIntent);
					
				} catch (ActivityNotFoundException e) {
					
					Toast.makeText(MembershipRegistrationStep1Activity.this, 
							"No Application available to view PDF", 
							Toast.LENGTH_SHORT).show();
				}	
				
				
			}
			
		}		
			

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A RESULT_OK from step 2 keeps this screen. RESULT_CANCELED, which Android also delivers
		// when step 2 closes without setting a result, finishes this screen as well.
		if(requestCode==1){
			switch (resultCode) {
			case RESULT_OK:
				
				break;

			case RESULT_CANCELED:
				finish();
				break;
			}
		}
	}

	private void fillAdapter(List<MembershipRegisterModel> list) {
		// The ID field is handed to the adapter along with the list; step 3 builds its adapter
		// without it.
		adapter = new MembershipRegistrationAdapter(getBaseContext(), list, memberEditText);
		gridView.setAdapter(adapter);
	}
}
