/*
 * Walks membership registration from step 1 through steps 2 and 3 against a local WebService. The
 * server keeps each submitted registration under golf_membership_registrations, and the tests read
 * the records back from there. Every test starts from a fresh step 1. toStep2 fills step 1,
 * presses Next and builds step 2 from the intent step 1 started for a result. tick clicks a
 * checkbox in one of the grids once the grid has laid out enough cells. Tests check field errors,
 * alerts, saved fields and started intents, and one test checks the registration form downloaded
 * to external storage.
 */
package com.norrerio.galleries;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import com.evbetia.service.member.register.request.MemberRegisterRequest;
import com.google.gson.JsonObject;
import com.norrerio.R;
import com.norrerio.membership.registration.MembershipRegistrationStep1Activity;
import com.norrerio.membership.registration.MembershipRegistrationStep2Activity;
import com.norrerio.membership.registration.MembershipRegistrationStep3Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;

import standin.WebService;
import testsupport.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Membership registration steps 1, 2 and 3, and the registration form's download. */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {

    private WebService server;
    private ActivityController<MembershipRegistrationStep1Activity> step1Controller;
    private MembershipRegistrationStep1Activity step1;

    @Before
    public void start() throws Exception {
        server = WebService.start();
        // setup() brings step 1 to resumed, so its membership grid can be laid out and ticked.
        step1Controller = Robolectric.buildActivity(MembershipRegistrationStep1Activity.class).setup();
        step1 = step1Controller.get();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void memberRegistersThroughBothStepsAndTheServerKeepsIt() {
        // Memberships 0 and 2 come back in the record as full and social membership; weekday, at
        // position 1, stays false.
        MembershipRegistrationStep2Activity step2 = toStep2("GM1001", 0, 2);
        fillMainMember(step2);
        // Additional option 1 is ticked, since option 0 would require a spouse. One junior row is
        // then added and filled.
        tick(step2, R.id.mem_additional_gridView, 1);
        step2.findViewById(R.id.mem_add_junior).performClick();
        // The added junior row is the first child of mem_junior_layout.
        View junior = ((android.view.ViewGroup) step2.findViewById(R.id.mem_junior_layout)).getChildAt(0);
        ((EditText) junior.findViewById(R.id.mem_junior_name)).setText("Lina");
        ((EditText) junior.findViewById(R.id.mem_junior_handicap)).setText("18");
        ((EditText) junior.findViewById(R.id.mem_junior_dob)).setText("12-05-04");
        // Next sends the whole registration, and the server's reply message comes up as an alert.
        step2.findViewById(R.id.mem_step2next_btn).performClick();

        Wait.until("the registration", () -> Screens.alert() != null);
        assertEquals("Thank you Sara Haddad, your membership registration is received.", Screens.alertMessage());
        // Each membership box is kept as the string true or false.
        JsonObject kept = server.store.list("golf_membership_registrations").get(0).getAsJsonObject();
        assertEquals("GM1001", kept.get("member_number").getAsString());
        assertEquals("true", kept.get("full_membership").getAsString());
        assertEquals("false", kept.get("weekday_membership").getAsString());
        assertEquals("true", kept.get("social_membership").getAsString());
        assertEquals("Lina", kept.get("junior_name").getAsString());

        // OK closes step 2, and step 1 closes with it.
        Screens.press(Screens.alert(), DialogInterface.BUTTON_POSITIVE);
        // The intent step 1 started is still queued here, because toStep2 only peeked at it. The
        // result code and intent are the ones step 2 set when OK finished it.
        shadowOf(step1).receiveResult(shadowOf(step1).getNextStartedActivityForResult().intent,
                shadowOf(step2).getResultCode(), shadowOf(step2).getResultIntent());
        assertTrue(step1.isFinishing());
    }

    @Test
    public void step3SendsThePaymentChoiceSignatureAndDateWithTheRegistration() {
        // Only membership 0 is ticked. Next saves the first record, and step 3 adds a second one.
        MembershipRegistrationStep2Activity step2 = toStep2("GM1001", 0);
        fillMainMember(step2);
        step2.findViewById(R.id.mem_step2next_btn).performClick();
        Wait.until("the registration", () -> Screens.alert() != null);

        // Step 3 takes the request that step 2 filled in.
        MembershipRegistrationStep3Activity step3 = Robolectric.buildActivity(MembershipRegistrationStep3Activity.class,
                step2.getIntent()).setup().get();
        ((EditText) step3.findViewById(R.id.mem_pay_signature)).setText("S. Haddad");
        ((EditText) step3.findViewById(R.id.mem_pay_date)).setText("24-06-01");
        // Payment option 1 is the credit card, so electronic transfer, at option 0, stays false.
        tick(step3, R.id.mem_payment_gridView, 1);
        step3.findViewById(R.id.mem_step3submit_btn).performClick();
        // Step 3 sends the full registration again, so the store holds two records and index 1 is
        // the one step 3 sent.
        Wait.until("the second registration", () -> server.store.list("golf_membership_registrations").size() == 2);
        JsonObject kept = server.store.list("golf_membership_registrations").get(1).getAsJsonObject();
        assertEquals("S. Haddad", kept.get("signature").getAsString());
        assertEquals("24-06-01", kept.get("date").getAsString());
        assertEquals("false", kept.get("electronic_transfer").getAsString());
        assertEquals("true", kept.get("credit_card").getAsString());
    }

    @Test
    public void step1AsksForTheMemberIdAndOneMembership() {
        // With neither an id nor a membership, Next puts the existing-number error on the id
        // field.
        step1.findViewById(R.id.mem_next_btn).performClick();
        assertEquals(step1.getString(R.string.mem_existing_no),
                ((EditText) step1.findViewById(R.id.mem_member_id)).getError().toString());

        ((EditText) step1.findViewById(R.id.mem_member_id)).setText("GM1001");
        // An id alone is not enough: with no membership ticked, Next starts nothing.
        step1.findViewById(R.id.mem_next_btn).performClick();
        assertNull(shadowOf(step1).getNextStartedActivity());

        // A new member needs no id.
        step1.findViewById(R.id.mem_radio_new).performClick();
        // Choosing new hides the id field, and one ticked membership is then enough for Next to
        // start step 2 for a result.
        assertEquals(View.GONE, step1.findViewById(R.id.mem_member_id).getVisibility());
        tick(step1, R.id.mem_membership_gridView, 1);
        step1.findViewById(R.id.mem_next_btn).performClick();
        assertEquals(MembershipRegistrationStep2Activity.class.getName(),
                shadowOf(step1).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void step2RefusesFutureDatesOfBirthAndAsksForTheSpouse() {
        MembershipRegistrationStep2Activity step2 = toStep2("GM1001", 0);
        fillMainMember(step2);
        EditText dob = step2.findViewById(R.id.mem_family_family_dob);

        // The picker refuses a future date; a typed one is refused on submit.
        dob.requestFocus();
        // Focusing the date field opens a DatePickerDialog, which is then the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar next = Calendar.getInstance();
        next.add(Calendar.YEAR, 1);
        // One year after today, so the date is in the future whenever the test runs.
        picker.updateDate(next.get(Calendar.YEAR), next.get(Calendar.MONTH), next.get(Calendar.DAY_OF_MONTH));
        Screens.press(picker, DialogInterface.BUTTON_POSITIVE);
        // After the refusal, the field still holds the date that fillMainMember typed.
        assertEquals("Future Dates not allowed.", Screens.alertMessage());
        assertEquals("80-03-14", dob.getText().toString());

        // The same future date is typed in the field's yy-MM-dd form, and submitting flags it with
        // mem_dob_err_fut.
        dob.setText(new java.text.SimpleDateFormat("yy-MM-dd").format(next.getTime()));
        step2.findViewById(R.id.mem_step2next_btn).performClick();
        assertEquals(step2.getString(R.string.mem_dob_err_fut), dob.getError().toString());

        dob.setText("80-03-14");
        // Additional option 0 shows the spouse section, and the spouse's family name is then
        // required on submit.
        tick(step2, R.id.mem_additional_gridView, 0);
        assertEquals(View.VISIBLE, step2.findViewById(R.id.mem_spouse_layout).getVisibility());
        step2.findViewById(R.id.mem_step2next_btn).performClick();
        assertEquals(step2.getString(R.string.mem_family_name),
                ((EditText) step2.findViewById(R.id.mem_spouse_family_name)).getError().toString());
        // None of the refused submits reached the registration page on the server.
        assertTrue(Screens.call(server, "golf_membership_registration.php") == null);
    }

    @Test
    public void step3BackReturnsToTheStepBelow() {
        Intent details = new Intent(step1, MembershipRegistrationStep3Activity.class)
                .putExtra("member_register_daetails", new MemberRegisterRequest());
        // Step 3 opens with just an empty request extra; Back finishes it and starts no other
        // screen.
        MembershipRegistrationStep3Activity step3 = Robolectric.buildActivity(MembershipRegistrationStep3Activity.class, details).setup().get();
        step3.findViewById(R.id.mem_step3back_btn).performClick();
        assertTrue(step3.isFinishing());
        assertNull(shadowOf(step3).getNextStartedActivity());
    }

    @Test
    public void formDownloadsToItsFileAndOpensInAPdfViewer() throws Exception {
        // The download runs in the background, and the viewer intent is the sign that it has
        // finished.
        step1.findViewById(R.id.mem_download_pdf).performClick();
        Intent[] viewer = new Intent[1];
        // The lambda keeps the intent it took, because getNextStartedActivity consumes it.
        Wait.until("the viewer", () -> (viewer[0] = shadowOf(step1).getNextStartedActivity()) != null);
        // The form is saved under jge on external storage, and the viewer opens it by that path as
        // application/pdf.
        File form = new File(Environment.getExternalStorageDirectory(), "jge/2014_Membership_Registration_Form.pdf");
        assertEquals(Intent.ACTION_VIEW, viewer[0].getAction());
        assertEquals("application/pdf", viewer[0].getType());
        assertEquals(form.getAbsolutePath(), viewer[0].getData().getPath());
        // A PDF file begins with %PDF, so the first bytes show that the downloaded file was
        // written.
        assertTrue(new String(Files.readAllBytes(form.toPath()), StandardCharsets.US_ASCII).startsWith("%PDF"));
    }

    /** Step 1 with this member id and these memberships ticked, then Next: step 2 as it opens. */
    private MembershipRegistrationStep2Activity toStep2(String memberId, int... memberships) {
        ((EditText) step1.findViewById(R.id.mem_member_id)).setText(memberId);
        for (int membership : memberships) {
            tick(step1, R.id.mem_membership_gridView, membership);
        }
        step1.findViewById(R.id.mem_next_btn).performClick();
        // peek leaves the intent queued, so a test can still deliver step 2's result to step 1
        // afterwards.
        ShadowActivity.IntentForResult next = shadowOf(step1).peekNextStartedActivityForResult();
        return Robolectric.buildActivity(MembershipRegistrationStep2Activity.class, next.intent).setup().get();
    }

    private static void tick(Activity screen, int grid, int position) {
        GridView boxes = screen.findViewById(grid);
        // getChildAt(position) needs at least position + 1 laid-out cells, so the wait lasts until
        // the grid has them; then that cell's checkbox is clicked.
        Wait.until("the boxes", () -> boxes.getChildCount() > position);
        ((CheckBox) boxes.getChildAt(position).findViewById(R.id.membership_grid_child_checkbox)).performClick();
    }

    /**
     * Fills the main member's fields with values that step 2 accepts, using a past date of birth,
     * so only the field a test changes can be refused.
     */
    private static void fillMainMember(MembershipRegistrationStep2Activity step2) {
        ((EditText) step2.findViewById(R.id.mem_family_family_name)).setText("Haddad");
        ((EditText) step2.findViewById(R.id.mem_family_given_name)).setText("Sara");
        ((EditText) step2.findViewById(R.id.mem_family_family_dob)).setText("80-03-14");
        ((EditText) step2.findViewById(R.id.mem_family_playing_handicap)).setText("12");
        ((EditText) step2.findViewById(R.id.mem_family_company_name)).setText("Desert Works");
        ((EditText) step2.findViewById(R.id.mem_family_family_mobile)).setText("0501234567");
        ((EditText) step2.findViewById(R.id.mem_family_family_email)).setText("sara@mail.example");
        ((EditText) step2.findViewById(R.id.mem_family_family_nationality)).setText("Jordanian");
        ((EditText) step2.findViewById(R.id.mem_family_family_address)).setText("Villa 12, Earth district");
    }
}
