/*
 * Collects app feedback. Six star rating bars each write a word label, from Poor to Excellent,
 * into their own TextView. Those labels, not the numeric ratings, are what
 * runFeedbackRatingService copies into one shared FeedbackRatingRequest, together with two
 * free-text answers. A switch toggles an optional contact section: when it is on, submit fills
 * name, phone and email and needs validate to pass, and when it is off, submit blanks those three
 * and sends directly. Replies return through feedbackratingListener, which closes the progress
 * dialog and, on success, clears the form and finishes once the user presses OK.
 */
package com.norrerio.menu.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.jalvedex.alert.FieldError;
import com.jalvedex.alert.InputValidation;
import com.jalvedex.font.FontUtil;
import com.framework.network.helper.ConnectivityHelper;
import com.evbetia.service.feedback.request.FeedbackRatingRequest;
import com.evbetia.service.feedback.request.FeedbackRatingResponse;
import com.evbetia.service.feedback.request.FeedbackRatingServiceManager;
import com.evbetia.service.feedback.request.FeedbackratingListener;
import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.edittext.support.TextChangeListener;
import com.norrerio.volley.error.VolleyErrorSupport;

public class FeedbackRatingActivity extends BaseActivity {

    private RatingBar feelRatingBar, friendlyRatingBar, featuresRatingBar, websiteRatingBar, serviceRatingBar,
            customerserviceRatingBar;

    private LinearLayout additionaldetailsLayout;

    private TextView feelText, friendlyText, featuresText, websiteText, serviceText, customerserviceText;

    private TextView rateText, detailsText;

    /**
     * Word labels written by SetRating. Their text is what the request receives as each rating, so
     * until a bar is changed the request gets whatever text the layout put in that label.
     */
    private TextView feelWords, friendlyWords, featuresWords, websiteWords, serviceWords, customerserviceWords;

    private EditText likesEditText, nameEditText, emailEditText, mobileCodeEditText, mobileNoEditText,
            requiredFeaturesEditText;

    private Button submit;

    private Switch toggleSwitch;

    /**
     * A single request object reused for every submit. Each submit path sets name, mobile and
     * email explicitly, so contact data from an earlier attempt is overwritten rather than carried
     * over.
     */
    private FeedbackRatingRequest feedbackRatingRequest;

    @Override
    protected void initViews() {
        // The request is created here, so initViews must run before any submit can reach
        // runFeedbackRatingService.
        feedbackRatingRequest = new FeedbackRatingRequest();

        feelRatingBar = (RatingBar) findViewById(R.id.feed_feel);
        friendlyRatingBar = (RatingBar) findViewById(R.id.feed_userfriendly);
        featuresRatingBar = (RatingBar) findViewById(R.id.feed_features);
        websiteRatingBar = (RatingBar) findViewById(R.id.feed_websiteratings);
        serviceRatingBar = (RatingBar) findViewById(R.id.feed_serviceratings);
        customerserviceRatingBar = (RatingBar) findViewById(R.id.feed_customerserviceratings);

        additionaldetailsLayout = (LinearLayout) findViewById(R.id.feed_additional_details);

        /*
         * Rating Texts
         */

        feelText = (TextView) findViewById(R.id.feed_feeltext);
        friendlyText = (TextView) findViewById(R.id.feed_userfriendlytext);
        featuresText = (TextView) findViewById(R.id.feed_featurestext);
        websiteText = (TextView) findViewById(R.id.feed_websitetext);
        serviceText = (TextView) findViewById(R.id.feed_servicetext);
        customerserviceText = (TextView) findViewById(R.id.feed_customerservicetext);
        FontUtil.setRobotoBoldFont(feelText);
        FontUtil.setRobotoBoldFont(friendlyText);
        FontUtil.setRobotoBoldFont(featuresText);
        FontUtil.setRobotoBoldFont(websiteText);
        FontUtil.setRobotoBoldFont(serviceText);
        FontUtil.setRobotoBoldFont(customerserviceText);

        /*
         * Rate Words as Poor, Fair etc
         */

        feelWords = (TextView) findViewById(R.id.feed_feelwords);
        friendlyWords = (TextView) findViewById(R.id.feed_userfriendlywords);
        featuresWords = (TextView) findViewById(R.id.feed_featureswords);
        websiteWords = (TextView) findViewById(R.id.feed_websitewords);
        serviceWords = (TextView) findViewById(R.id.feed_servicewords);
        customerserviceWords = (TextView) findViewById(R.id.feed_customerservicewords);
        additionaldetailsLayout = (LinearLayout) findViewById(R.id.feed_additional_details);
        toggleSwitch = (Switch) findViewById(R.id.feed_toggle);
        FontUtil.setRobotoRegularFont(feelWords);
        FontUtil.setRobotoRegularFont(friendlyWords);
        FontUtil.setRobotoRegularFont(featuresWords);
        FontUtil.setRobotoRegularFont(websiteWords);
        FontUtil.setRobotoRegularFont(serviceWords);
        FontUtil.setRobotoRegularFont(customerserviceWords);

        /*
         * Edit Texts
         */

        likesEditText = (EditText) findViewById(R.id.feed_likes);
        FontUtil.setRobotoRegularFont(likesEditText);
        nameEditText = (EditText) findViewById(R.id.feed_nametext);
        FontUtil.setRobotoRegularFont(nameEditText);
        mobileCodeEditText = (EditText) findViewById(R.id.feed_mobilecode);
        FontUtil.setRobotoRegularFont(mobileCodeEditText);
        mobileNoEditText = (EditText) findViewById(R.id.feed_mobileno);
        FontUtil.setRobotoRegularFont(mobileNoEditText);
        emailEditText = (EditText) findViewById(R.id.feed_emailtext);
        FontUtil.setRobotoRegularFont(emailEditText);
        requiredFeaturesEditText = (EditText) findViewById(R.id.feed_needed_features);
        FontUtil.setRobotoRegularFont(requiredFeaturesEditText);

        /*
         * Button
         */
        submit = (Button) findViewById(R.id.feed_btn_submit);
        FontUtil.setRobotoRegularFont(submit);

        detailsText = (TextView) findViewById(R.id.feed_details);
        rateText = (TextView) findViewById(R.id.feed_rate);
        FontUtil.setRobotoBoldFont(detailsText);
        FontUtil.setRobotoBoldFont(rateText);

        // Called last, after every edit text above has been looked up, because each listener is
        // built around its field.
        onTextChanged();
    }

    /**
     * Each getter reads the live text of its view at call time, so validate and
     * runFeedbackRatingService both see what is on screen at the moment submit is pressed.
     */
    public String getCustomerServiceWords() {
        return customerserviceWords.getText().toString();
    }

    public String getEmail() {
        return emailEditText.getText().toString();
    }

    public String getFeaturesWords() {
        return featuresWords.getText().toString();
    }

    public String getfeelWords() {
        return feelWords.getText().toString();
    }

    public String getFriendlyWords() {
        return friendlyWords.getText().toString();
    }

    public String getLikes() {
        return likesEditText.getText().toString();
    }

    public String getMobileCode() {
        return mobileCodeEditText.getText().toString();
    }

    public String getMobileNumber() {
        return mobileNoEditText.getText().toString();
    }

    public String getName() {
        return nameEditText.getText().toString();
    }

    public String getRequiredfeatures() {
        return requiredFeaturesEditText.getText().toString();
    }

    public String getServiceWords() {
        return serviceWords.getText().toString();
    }

    public String getWebsiteWords() {
        return websiteWords.getText().toString();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.survey_activity);
        setTitle(getString(R.string.feed_pagetitle), true, false, 1);
        initViews();
        TrackerDetails.tracKPage(this);

        // Runs after initViews because it needs both the rating bars and their word labels to be
        // assigned.
        ratingSetting();

        findViewById(R.id.feed_btn_submit).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // isTurnedOn changes only in the switch listener below, so the no-contact branch
                // is taken until the user turns the switch on.
                if (isTurnedOn) {
                    feedbackRatingRequest.setName(getName());
                    // The phone number is sent as a plus sign followed by the code and the number,
                    // for example code 44 and number 1234 give "+441234". The fields are set
                    // before validate, so a failed validation leaves them in the request until the
                    // next submit overwrites them.
                    feedbackRatingRequest.setMobileNo("+" + getMobileCode() + getMobileNumber());
                    feedbackRatingRequest.setEmail(getEmail());

                    if (validate()) {
                        if (ConnectivityHelper.isActiveInternet(getBaseContext())) {
                            runFeedbackRatingService();
                        } else {
                            VolleyErrorSupport.noInternet(FeedbackRatingActivity.this);
                        }
                    }
                } else {
                    // With the section off, the contact fields are sent as empty strings without
                    // any validation.
                    feedbackRatingRequest.setName("");
                    feedbackRatingRequest.setMobileNo("");
                    feedbackRatingRequest.setEmail("");
                    if (ConnectivityHelper.isActiveInternet(getBaseContext())) {
                        runFeedbackRatingService();
                    } else {
                        Alert.showAlert(FeedbackRatingActivity.this, "", getString(R.string.internet));
                    }

                }

            }

        });

        // Shows or hides the contact section and records the state that the submit handler reads.
        toggleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    additionaldetailsLayout.setVisibility(View.VISIBLE);

                } else {
                    additionaldetailsLayout.setVisibility(View.GONE);
                }
                isTurnedOn = isChecked;
            }
        });
    }

	/**
	 * Empties every edit text and sets all six bars to 5. It is used only after a successful
	 * submit, just before the activity finishes.
	 */
	private void clearFields() {
		likesEditText.setText("");
		nameEditText.setText("");
		emailEditText.setText("");
		mobileCodeEditText.setText("");
		mobileNoEditText.setText("");
		requiredFeaturesEditText.setText("");
		
		feelRatingBar.setRating(5);
		friendlyRatingBar.setRating(5);
		featuresRatingBar.setRating(5);
		websiteRatingBar.setRating(5);
		serviceRatingBar.setRating(5);
		customerserviceRatingBar.setRating(5);
	}

    /**
     * Attaches a TextChangeListener to five of the six edit texts; requiredFeaturesEditText gets
     * none.
     */
    private void onTextChanged() {
        likesEditText.addTextChangedListener(new TextChangeListener(likesEditText));
        nameEditText.addTextChangedListener(new TextChangeListener(nameEditText));
        emailEditText.addTextChangedListener(new TextChangeListener(emailEditText));
        mobileCodeEditText.addTextChangedListener(new TextChangeListener(mobileCodeEditText));
        mobileNoEditText.addTextChangedListener(new TextChangeListener(mobileNoEditText));
    }

    /**
     * Each bar gets its own SetRating bound to its own label, so moving one bar changes only its
     * matching word.
     */
    public void ratingSetting() {
        feelRatingBar.setOnRatingBarChangeListener(new SetRating(feelWords));
        friendlyRatingBar.setOnRatingBarChangeListener(new SetRating(friendlyWords));
        featuresRatingBar.setOnRatingBarChangeListener(new SetRating(featuresWords));
        websiteRatingBar.setOnRatingBarChangeListener(new SetRating(websiteWords));
        serviceRatingBar.setOnRatingBarChangeListener(new SetRating(serviceWords));
        customerserviceRatingBar.setOnRatingBarChangeListener(new SetRating(customerserviceWords));
    }

    /**
     * Mirrors the switch state; it starts false, so the contact path stays off until the switch is
     * turned on.
     */
    private boolean isTurnedOn = false;

    /**
     * Checks fields in a fixed order and stops at the first failure, showing an error on that
     * field only. For example, with both name and email empty, only the name error appears. The
     * phone format check runs on code and number joined without the plus sign.
     */
    private boolean validate() {

        boolean isAvailable = false;
        if (TextUtils.isEmpty(getName())) {
            FieldError.showError(getString(R.string.cus_feed_name), nameEditText);

        } else if (TextUtils.isEmpty(getMobileCode())) {
            FieldError.showError(getString(R.string.cus_feed_mobile_code), mobileCodeEditText);

        } else if (TextUtils.isEmpty(getMobileNumber())) {
            FieldError.showError(getString(R.string.cus_feed_mobile), mobileNoEditText);

        } else if (!InputValidation.isPhoneNo(getMobileCode() + getMobileNumber())) {
            FieldError.showError(getString(R.string.cus_feed_mobile_format), mobileNoEditText);

        } else if (TextUtils.isEmpty(getEmail())) {
            FieldError.showError(getString(R.string.cus_feed_email), emailEditText);

        } else if (!InputValidation.isEmailAddress(getEmail())) {
            FieldError.showError(getString(R.string.cus_feed_email_format), emailEditText);
        } else {
            isAvailable = true;
        }
        return isAvailable;
    }

    /**
     * Turns a rating into a word. The ranges share their whole-number edges and the first matching
     * branch wins, so 1.0 gives Poor, 1.5 and 2.0 give Fair, and 4.5 gives Excellent. A value
     * outside 0 to 5 leaves the label unchanged.
     */
    class SetRating implements RatingBar.OnRatingBarChangeListener {

        TextView textView;

        public SetRating(TextView tv) {
            textView = tv;
        }

        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

            if (rating >= 0 && rating <= 1) {
                textView.setText("Poor"); // Star 1

            } else if (rating >= 1 && rating <= 2) {
                textView.setText("Fair"); // Star 2

            } else if (rating >= 2 && rating <= 3) {
                textView.setText("Normal"); // Star 3

            } else if (rating >= 3 && rating <= 4) {
                textView.setText("Good"); // Star 4

            } else if (rating >= 4 && rating <= 5) {
                textView.setText("Excellent"); // Star 5

            }
        }

    }

    /**
     * Copies the six word labels and the two free-text answers into the shared request, then shows
     * the dialog and sends it. The contact fields must already have been set by the submit
     * handler.
     */
    public void runFeedbackRatingService() {

        feedbackRatingRequest.setFeelAndLook(getfeelWords());
        feedbackRatingRequest.setAppFriendly(getFriendlyWords());
        feedbackRatingRequest.setFeatures(getFeaturesWords());
        feedbackRatingRequest.setWebsite(getWebsiteWords());
        feedbackRatingRequest.setOurServices(getServiceWords());
        feedbackRatingRequest.setCustomerService(getCustomerServiceWords());

        if (getLikes() == null) {
            likesEditText.setText("");
        }
        if (getRequiredfeatures() == null) {
            requiredFeaturesEditText.setText("");
        }

        // The free-text answers go into the request exactly as typed, including empty text.
        feedbackRatingRequest.setAboutourApp(getLikes());
        feedbackRatingRequest.setNextRelease(getRequiredfeatures());

        // The dialog is shown just before the call, and each listener callback dismisses it.
        showProgressDialog();
        FeedbackRatingServiceManager.executeFeedbackService(this, feedbackRatingRequest, feedbackratingListener);
    }

    FeedbackratingListener feedbackratingListener = new FeedbackratingListener() {
        @Override
        public void onResponse(FeedbackRatingResponse feedbackresponse) {
            dismissProgressDialog();
            // On success, the response's message text is shown with an OK button. Clearing the
            // form and finishing happen only when that button is pressed.
            if (feedbackresponse.isSuccess()) {
                Alert.showAlert(FeedbackRatingActivity.this, null, feedbackresponse.getErrorMessage(), getString(R.string.ok), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
					clearFields();
					finish();

				}
			}, false);
            } else {
                // On failure, the server message is shown and the form keeps its input, so the
                // user can resubmit.
                Alert.showAlert(FeedbackRatingActivity.this, "", feedbackresponse.getErrorMessage());
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            dismissProgressDialog();
            VolleyErrorSupport.volleyOnError(error, FeedbackRatingActivity.this);
        }

        @Override
        public void onInterNetConnectionFailured() {
            // Covers a connection failure reported by the service manager after the request was
            // started.
            dismissProgressDialog();
            Alert.showAlert(FeedbackRatingActivity.this, null, getString(R.string.internet));
        }
    };
}
