/*
 * Robolectric tests of the feedback, enquiry, survey, maintenance, mood, draw and complaint forms,
 * built on FormsTestBase. Most tests fill a screen with type and submit through
 * submitAndWaitForAlert, which returns the alert's message. They then read the record the server
 * kept in a named store through kept, and pressOk answers the alert where a test goes on. signIn
 * writes straight into the shared Authentication singleton, which the feedback and mood screens
 * read. The complaint test calls its service manager directly. The check test proves no alert or
 * request is made, and the last test shows the server refusing a duplicate draw entry.
 */
package com.norrerio.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;

import com.android.volley.VolleyError;
import com.evbetia.service.complaint.management.request.ComplaintRegisterListener;
import com.evbetia.service.complaint.management.request.ComplaintRegisterRequest;
import com.evbetia.service.complaint.management.request.ComplaintRegisterResponse;
import com.evbetia.service.complaint.management.request.ComplaintRegisterServiceManager;
import com.google.gson.JsonObject;
import com.norrerio.R;
import com.norrerio.auth.business.Authentication;
import com.norrerio.customerfeedback.activity.CustomerFeedbackActivity;
import com.norrerio.draw.activity.DrawActivity;
import com.norrerio.happiness.HappinessMeterActivity;
import com.norrerio.maintainance.request.activity.MaintainanceRequestActivity;
import com.norrerio.menu.activity.FeedbackRatingActivity;
import com.norrerio.sales.feedback.activity.SalesFeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import standin.WebService;

import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class FormsTest extends FormsTestBase {

    /**
     * Sets the customer's fields directly instead of logging in. The feedback form prefills
     * setName's value, the mood alert uses setUserName's, and the kept feedback carries the
     * customer ID.
     */
    private static void signIn() {
        Authentication user = Authentication.getInstance();
        user.setUserName("maya");
        user.setName("Maya Haddad");
        user.setCustomerID("C-100");
    }

    @Test
    public void customerFeedbackPrefillsTheCustomerKeepsThePostAndClears() {
        signIn();
        CustomerFeedbackActivity screen = open(CustomerFeedbackActivity.class);
        EditText name = screen.findViewById(R.id.cus_feed_name);
        // The name field is prefilled from the signed-in customer.
        assertEquals("Maya Haddad", name.getText().toString());
        type(screen, R.id.cus_feed_email, "maya@example.com");
        type(screen, R.id.cus_feed_mobileno, "0501234567");
        type(screen, R.id.cus_feed_comments, "The park lights are great");

        // The alert thanks the customer by full name.
        assertEquals("Thank you for your feedback, Maya Haddad", submitAndWaitForAlert(screen, R.id.cus_feed_btn_submit));
        JsonObject post = kept("forms_customer_feedback");
        assertEquals("C-100", post.get("customer_id").getAsString());
        assertEquals("The park lights are great", post.get("comment").getAsString());
        // A successful send clears the form, including the prefilled name.
        assertEquals("", name.getText().toString());
        // The first alert is answered, so the alert read on the next submit is the new one.
        pressOk();

        // The form is filled again by hand because the successful send cleared it.
        type(screen, R.id.cus_feed_name, "Maya Haddad");
        type(screen, R.id.cus_feed_email, "maya@example.com");
        type(screen, R.id.cus_feed_mobileno, "0501234567");
        type(screen, R.id.cus_feed_comments, "Sent while the service is down");
        // WebService.SETTING now names port 1 on the local host, so this send gets no reply.
        System.setProperty(WebService.SETTING, "http://127.0.0.1:1");
        assertEquals("No Response Error.", submitAndWaitForAlert(screen, R.id.cus_feed_btn_submit));
    }

    @Test
    public void salesEnquiryTakesThePickedTimeAndKeepsTheEnquiry() {
        SalesFeedbackActivity screen = open(SalesFeedbackActivity.class);
        type(screen, R.id.sales_name, "Omar");
        type(screen, R.id.sales_email, "omar@example.com");
        type(screen, R.id.sales_mobileno, "0509876543");
        type(screen, R.id.sales_no_of_bedrooms, "4");
        ((Spinner) screen.findViewById(R.id.sales_district)).setSelection(5);
        // The sales_datepick field opens a TimePickerDialog, not a date picker.
        screen.findViewById(R.id.sales_datepick).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(14, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The minute is not zero-padded: 14 and 5 become "14:5".
        assertEquals("14:5", ((EditText) screen.findViewById(R.id.sales_time_to_contact)).getText().toString());

        assertEquals("Thank you, Omar. Our sales team will call you at 14:5",
                submitAndWaitForAlert(screen, R.id.sales_btn_submit));
        JsonObject post = kept("forms_sales_enquiries");
        // The customer flag comes out as "no" and property_type as "Villa", though the test set
        // neither.
        assertEquals("no", post.get("customer").getAsString());
        assertEquals("4", post.get("number_of_bedrooms").getAsString());
        // District position 5 is kept as "Whispering Pines".
        assertEquals("Whispering Pines", post.get("district_intrested").getAsString());
        assertEquals("Villa", post.get("property_type").getAsString());
        pressOk();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void surveySendsTheRatingWordsAndTheOptionalContact() {
        FeedbackRatingActivity screen = open(FeedbackRatingActivity.class);
        ((RatingBar) screen.findViewById(R.id.feed_feel)).setRating(2);
        ((RatingBar) screen.findViewById(R.id.feed_websiteratings)).setRating(1);
        type(screen, R.id.feed_likes, "The news");
        // The toggle opens the optional contact fields filled below.
        screen.findViewById(R.id.feed_toggle).performClick();
        type(screen, R.id.feed_nametext, "Lina");
        type(screen, R.id.feed_mobilecode, "971");
        type(screen, R.id.feed_mobileno, "501234567");
        type(screen, R.id.feed_emailtext, "lina@example.com");

        assertEquals("Thank you for rating our app", submitAndWaitForAlert(screen, R.id.feed_btn_submit));
        JsonObject post = kept("forms_surveys");
        // Ratings are kept as words: 2 stars become Fair and 1 becomes Poor, while customer
        // service, left untouched, is kept as Excellent.
        assertEquals("Fair", post.get("feel_and_look").getAsString());
        assertEquals("Poor", post.get("website").getAsString());
        assertEquals("Excellent", post.get("customer_service").getAsString());
        // The kept number is "+" followed by the code and the number: 971 and 501234567 give
        // +971501234567.
        assertEquals("+971501234567", post.get("mobile_number").getAsString());
        assertEquals("The news", post.get("about_our_app").getAsString());
    }

    @Test
    public void maintenanceRequestSendsTheChosenDistrict() {
        MaintainanceRequestActivity screen = open(MaintainanceRequestActivity.class);
        Spinner districts = screen.findViewById(R.id.maintainance_district_type);
        // The district list holds 14 entries; position 2 is kept as "Lime Tree Valley East".
        assertEquals(14, districts.getCount());
        districts.setSelection(2);
        type(screen, R.id.maintainance_email, "sam@example.com");
        type(screen, R.id.maintainance_name, "Sam");
        type(screen, R.id.maintainance_phoneno, "0501112233");
        type(screen, R.id.maintainance_vila_number, "V-12");
        type(screen, R.id.maintainance_issue_summary, "Leaking tap");
        type(screen, R.id.maintainance_issue_details, "The kitchen tap leaks");

        assertEquals("Your maintenance request for villa V-12 has been received",
                submitAndWaitForAlert(screen, R.id.maintainance_btn_submit));
        assertEquals("Lime Tree Valley East", kept("forms_maintenance_requests").get("district").getAsString());
        // A successful send clears the name field.
        assertEquals("", ((EditText) screen.findViewById(R.id.maintainance_name)).getText().toString());
    }

    @Test
    public void happinessMeterSendsTheMoodAndClosesOnOk() {
        signIn();
        HappinessMeterActivity screen = open(HappinessMeterActivity.class);
        // Tapping the neutral face submits at once; the alert uses "maya", the user name, not the
        // full name.
        assertEquals("Thank you, maya. We noted that you feel neutral", submitAndWaitForAlert(screen, R.id.meter_neutral));
        assertEquals("Neutral", kept("forms_moods").get("user_mood").getAsString());
        pressOk();
        // Answering the thanks alert with OK closes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void drawKeepsTheEntry() {
        DrawActivity screen = open(DrawActivity.class);
        fillDraw(screen, "nour@example.com");
        assertEquals("Good luck, Nour! You have entered the draw", submitAndWaitForAlert(screen, R.id.draw_submit_btn));
        assertEquals("Egyptian", kept("forms_draw_entries").get("nationality").getAsString());
        // A successful entry clears the draw form.
        assertEquals("", ((EditText) screen.findViewById(R.id.draw_email)).getText().toString());
    }

    /**
     * Uses the same name, mobile and nationality every time, so two calls with one e-mail give two
     * identical entries.
     */
    private static void fillDraw(DrawActivity screen, String email) {
        type(screen, R.id.draw_name, "Nour");
        type(screen, R.id.draw_email, email);
        type(screen, R.id.draw_mobileno, "0504445566");
        type(screen, R.id.draw_nationality, "Egyptian");
    }

    @Test
    public void complaintRegistrationIsKept() {
        // The request goes straight to the service manager, with no screen involved.
        ComplaintRegisterRequest request = new ComplaintRegisterRequest();
        request.setCustomerName("Maya Haddad");
        request.setCustomerID("C-100");
        request.setCustomerAddress("Street 4");
        request.setPropertyCode("V-12");
        request.setRequestername("Maya");
        request.setRequesterMobile("0501234567");
        request.setLocationName("Kitchen");
        request.setContactno("0501234567");
        request.setIntercomNo("12");
        request.setSubLocationName("Sink");
        request.setNature("Plumbing");
        request.setComplaintFor("Blocked drain");
        AtomicReference<ComplaintRegisterResponse> reply = new AtomicReference<>();
        // The listener stores the response; the error and no-connection callbacks throw
        // AssertionError instead.
        ComplaintRegisterServiceManager.executeComplaintRegisterService(RuntimeEnvironment.getApplication(), request,
                new ComplaintRegisterListener() {
                    @Override
                    public void onResponse(ComplaintRegisterResponse response) {
                        reply.set(response);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        throw new AssertionError(error);
                    }

                    @Override
                    public void onInterNetConnectionFailured() {
                        throw new AssertionError("no connection");
                    }
                });
        // The reply comes back asynchronously, so the test polls until onResponse has stored it.
        Wait.until("the complaint reply", () -> reply.get() != null);
        assertTrue(reply.get().isSuccess());
        JsonObject complaint = kept("forms_complaints");
        // The reply's message carries the complaint number the server kept, so the reply and the
        // kept record must agree.
        assertEquals("Complaint " + complaint.get("complaint_no").getAsString() + " registered", reply.get().getErrorMessage());
        // The request's complaintFor value is kept under comments.
        assertEquals("Blocked drain", complaint.get("comments").getAsString());
        // The kept status is "Active", a value the request never set.
        assertEquals("Active", complaint.get("complaint_status").getAsString());
    }

    @Test
    public void eachFormShowsItsOwnErrorForAMissingOrMalformedFieldAndSendsNothing() {
        // Each form gets just enough input to reach one chosen check. The feedback form fails
        // first on the e-mail format and, once that is corrected, on the empty mobile number.
        CustomerFeedbackActivity feedback = open(CustomerFeedbackActivity.class);
        type(feedback, R.id.cus_feed_name, "Sam");
        type(feedback, R.id.cus_feed_email, "sam@example");
        feedback.findViewById(R.id.cus_feed_btn_submit).performClick();
        assertError(feedback.findViewById(R.id.cus_feed_email), R.string.cus_feed_email_format);
        type(feedback, R.id.cus_feed_email, "sam@example.com");
        feedback.findViewById(R.id.cus_feed_btn_submit).performClick();
        assertError(feedback.findViewById(R.id.cus_feed_mobileno), R.string.cus_feed_mobile);

        SalesFeedbackActivity sales = open(SalesFeedbackActivity.class);
        type(sales, R.id.sales_name, "Omar");
        type(sales, R.id.sales_email, "omar@example.com");
        // "12ab" contains letters, and the sales form refuses it as a malformed mobile.
        type(sales, R.id.sales_mobileno, "12ab");
        sales.findViewById(R.id.sales_btn_submit).performClick();
        assertError(sales.findViewById(R.id.sales_mobileno), R.string.cus_feed_mobile_format);
        type(sales, R.id.sales_mobileno, "0509876543");
        sales.findViewById(R.id.sales_btn_submit).performClick();
        // With name, e-mail and mobile valid, the missing contact time is the next check to fail.
        assertError(sales.findViewById(R.id.sales_time_to_contact), R.string.sales_time_contact_);

        FeedbackRatingActivity survey = open(FeedbackRatingActivity.class);
        survey.findViewById(R.id.feed_toggle).performClick();
        type(survey, R.id.feed_nametext, "Lina");
        survey.findViewById(R.id.feed_btn_submit).performClick();
        // Once the contact fields are opened they are checked, so a name alone fails on the
        // missing mobile code.
        assertError(survey.findViewById(R.id.feed_mobilecode), R.string.cus_feed_mobile_code);

        MaintainanceRequestActivity maintenance = open(MaintainanceRequestActivity.class);
        type(maintenance, R.id.maintainance_email, "sam@example.com");
        type(maintenance, R.id.maintainance_name, "Sam");
        // A three-digit phone number is refused as malformed.
        type(maintenance, R.id.maintainance_phoneno, "050");
        maintenance.findViewById(R.id.maintainance_btn_submit).performClick();
        assertError(maintenance.findViewById(R.id.maintainance_phoneno), R.string.maintenance_phone_format);

        DrawActivity draw = open(DrawActivity.class);
        type(draw, R.id.draw_name, "Nour");
        draw.findViewById(R.id.draw_submit_btn).performClick();
        // The draw form's message is compared as literal text rather than as a string resource.
        assertEquals("Enter Email Address", String.valueOf(((EditText) draw.findViewById(R.id.draw_email)).getError()));

        // Across all five forms no alert dialog was raised, and the server recorded no call.
        assertNull("no progress dialog: nothing sent", ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, server.calls.size());
    }

    /**
     * String.valueOf turns a missing error into "null", so the comparison fails with a readable
     * message instead of throwing.
     */
    private static void assertError(EditText field, int text) {
        assertEquals(RuntimeEnvironment.getApplication().getString(text), String.valueOf(field.getError()));
    }

    @Test
    public void aRefusedFormShowsTheServersMessage() {
        // The first entry is only there to be kept; its alert is not checked.
        DrawActivity first = open(DrawActivity.class);
        fillDraw(first, "nour@example.com");
        submitAndWaitForAlert(first, R.id.draw_submit_btn);

        DrawActivity again = open(DrawActivity.class);
        fillDraw(again, "nour@example.com");
        // A second entry with the same e-mail is refused with the server's message.
        assertEquals("nour@example.com has already entered the draw", submitAndWaitForAlert(again, R.id.draw_submit_btn));
        // Only the first entry was kept.
        assertEquals(1, server.store.list("forms_draw_entries").size());
    }
}
