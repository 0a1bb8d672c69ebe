/*
 * Robolectric tests of the careers screens, built on FormsTestBase. That base supplies the server
 * and the open, type, submitAndWaitForAlert, kept, posts, alertMessage and pressOk helpers used
 * throughout. openVacancy drives the vacancies list through two pages and a tap into
 * ShowVacanciesFullview. From there, apply goes through the jobseeker login popup. The
 * registration test creates a jobseeker and feeds the kept password back into apply. Results are
 * checked both on the screen and in the records the server kept, and the check tests count posts
 * to show that a rejected form sends nothing.
 */
package com.norrerio.forms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evbetia.service.showvacancies.request.ShowVacancies;
import com.google.gson.JsonObject;
import com.norrerio.R;
import com.norrerio.career.activity.CareerActivity;
import com.norrerio.menu.activity.CareerRegistration;
import com.norrerio.showvacancies.ShowVacanciesActivity;
import com.norrerio.showvacancies.ShowVacanciesFullview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Calendar;

import javax.imageio.ImageIO;

import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class CareersTest extends FormsTestBase {

    @Test
    public void careersPageShowsTheTextAndMailsItsLink() {
        CareerActivity screen = open(CareerActivity.class);
        // Waits until the careers layout is visible before reading its text.
        Wait.until("the careers text", () -> screen.findViewById(R.id.career_layout).getVisibility() == View.VISIBLE);
        String text = ((TextView) screen.findViewById(R.id.careers_desc)).getText().toString();
        // The text doubles as the assertion message, so a failure shows what the screen actually
        // displayed.
        assertTrue(text, text.startsWith("We are always looking") && text.endsWith("Send your CV to the address below."));

        screen.findViewById(R.id.careers_link).performClick();
        // The link starts a chooser; the mail intent itself travels inside the chooser as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"careers@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    private ShowVacanciesFullview openVacancy(int position) {
        // The common case, where the list is paged while connected.
        return openVacancy(position, false);
    }

    /**
     * Opens the vacancies list, pages it to its end (first trying once with no connection, when
     * asked) and taps the vacancy at that position.
     */
    private ShowVacanciesFullview openVacancy(int position, boolean firstTryOffline) {
        // The list must hold exactly 10 rows before paging starts; the null check keeps the wait
        // polling while the list view is not yet found.
        ShowVacanciesActivity host = open(ShowVacanciesActivity.class);
        Wait.until("the first page", () -> host.findViewById(R.id.general_listview) != null
                && ((ListView) host.findViewById(R.id.general_listview)).getCount() == 10);
        ListView list = host.findViewById(R.id.general_listview);
        if (firstTryOffline) {
            // In the offline case the current network is saved, then cleared while the last row
            // (index 9) is selected, so the next page is asked for with no connection. The network
            // is put back only after the looper has run that attempt.
            ConnectivityManager connectivity = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo online = connectivity.getActiveNetworkInfo();
            shadowOf(connectivity).setActiveNetworkInfo(null);
            list.setSelection(9);
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(connectivity).setActiveNetworkInfo(online);
        }
        // Selecting the last row again makes the list ask once more; the second page brings it to
        // 12 rows.
        list.setSelection(9);
        Wait.until("the next page", () -> list.getCount() == 12);
        // The tap passes a null view and uses the position as the row id; the intent the list then
        // starts is what builds the full view.
        list.performItemClick(null, position, position);
        Intent opened = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ShowVacanciesFullview.class, opened).setup().get();
    }

    @Test
    public void vacanciesPageInOrderOfPostingAskingAgainForAFailedPageAndOpenTheTappedOne() {
        // Position 11 is the last of the 12 rows, so this vacancy comes from the second page.
        ShowVacanciesFullview full = openVacancy(11, true);
        // The offline try sent nothing, so the second recorded call is the retry, and it asks for
        // start_index 1.
        assertEquals("1", server.calls.get(1).param("start_index"));
        assertEquals("VAC-112", text(full, R.id.show_vac_refno_db));
        assertEquals("IT Support Officer", text(full, R.id.show_vac_jobtitle_db));
        assertEquals("2026-10-09", text(full, R.id.show_vac_dateposted_db));
        assertEquals("2027-01-21", text(full, R.id.show_vac_lastdate_db));
        assertEquals("Nationals only", text(full, R.id.show_vac_nationality_db));
        assertEquals("IT degree", text(full, R.id.show_vac_qualification_db));
    }

    /**
     * The id must belong to a TextView or a subclass of it, or the cast throws.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** In the full view: apply, "I am a jobseeker", then the login popup's e-mail and password. */
    private static String apply(ShowVacanciesFullview full, String email, String password) {
        // The clicks follow the screen's own order: the apply button, then the jobseeker choice,
        // then the popup's fields and its submit, whose alert text is returned.
        full.findViewById(R.id.show_vac_btn).performClick();
        full.findViewById(R.id.show_vac_jobseeker).performClick();
        type(full, R.id.show_vac_loginemail, email);
        type(full, R.id.show_vac_loginpassword, password);
        return submitAndWaitForAlert(full, R.id.show_vac_loginsubmit);
    }

    @Test
    public void aKnownJobseekerAppliesForTheVacancy() {
        ShowVacanciesFullview full = openVacancy(0);
        String title = text(full, R.id.show_vac_jobtitle_db);
        // The thanks message names the user and repeats the vacancy title read from the screen.
        assertEquals("Thank you, Maya. Your application for " + title + " has been received.",
                apply(full, "maya@example.com", "maya2026"));
        JsonObject application = kept("forms_applications");
        // The kept application carries the reference number shown in the full view.
        assertEquals(text(full, R.id.show_vac_refno_db), application.get("job_reference_number").getAsString());
        // A successful apply hides the login popup.
        assertEquals(View.GONE, full.findViewById(R.id.show_vac_joblogin).getVisibility());
    }

    @Test
    public void anUnknownJobseekerOrAWrongPasswordIsRefused() {
        ShowVacanciesFullview full = openVacancy(0);
        // A wrong password and an unknown e-mail get the same message.
        assertEquals("Invalid e-mail or password", apply(full, "maya@example.com", "guess"));
        assertEquals("Invalid e-mail or password", apply(full, "nobody@example.com", "maya2026"));
        // Neither refused try left an application behind, and the popup stays open for another
        // attempt.
        assertEquals(0, server.store.list("forms_applications").size());
        assertEquals(View.VISIBLE, full.findViewById(R.id.show_vac_joblogin).getVisibility());
    }

    @Test
    public void theLoginPopupChecksTheEmailAndPasswordBeforeSending() {
        ShowVacanciesFullview full = openVacancy(0);
        full.findViewById(R.id.show_vac_btn).performClick();
        full.findViewById(R.id.show_vac_jobseeker).performClick();
        // The first submit has every field empty. The checks then go in order: e-mail present,
        // e-mail format, password, with one error per click.
        full.findViewById(R.id.show_vac_loginsubmit).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.show_vac_error_email), alertMessage());
        // Unlike the accepted address, "maya@example" has no dot after the @, and it is refused as
        // malformed.
        type(full, R.id.show_vac_loginemail, "maya@example");
        full.findViewById(R.id.show_vac_loginsubmit).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.show_vac_error_email_format), alertMessage());
        type(full, R.id.show_vac_loginemail, "maya@example.com");
        full.findViewById(R.id.show_vac_loginsubmit).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.show_vac_error_password), alertMessage());
        // None of the three clicks posted to job_apply.php.
        assertEquals(0, posts("job_apply.php"));
    }

    @Test
    public void aJobseekerAsksForTheForgottenPassword() {
        ShowVacanciesFullview full = openVacancy(0);
        full.findViewById(R.id.show_vac_btn).performClick();
        full.findViewById(R.id.show_vac_jobseeker).performClick();
        // The forgotten-password link opens its own panel inside the popup.
        full.findViewById(R.id.show_vac_forgetpass_btn).performClick();
        assertEquals(View.VISIBLE, full.findViewById(R.id.show_vac_forgetpassword).getVisibility());
        type(full, R.id.show_vac_forgetpassemail, "nobody@example.com");
        // An unregistered e-mail is refused with the server's message naming that address.
        assertEquals("No jobseeker is registered with nobody@example.com",
                submitAndWaitForAlert(full, R.id.show_vac_forgetpass_submit));
        type(full, R.id.show_vac_forgetpassemail, "maya@example.com");
        assertEquals("Your password has been sent to maya@example.com",
                submitAndWaitForAlert(full, R.id.show_vac_forgetpass_submit));
        // Once the password is sent, the forgotten-password panel closes.
        assertEquals(View.GONE, full.findViewById(R.id.show_vac_forgetpassword).getVisibility());
    }

    /** Fills every text field of the registration form. */
    private static CareerRegistration fill(CareerRegistration form) {
        // ids and values are parallel arrays of 14 entries each, paired by index. A value added
        // without its id, or the other way round, would shift every later pair or overrun the
        // shorter array. Date of birth and the pictures are left for pickDate and the picker.
        int[] ids = {R.id.car_reg_firstname, R.id.car_reg_lastname, R.id.car_reg_email, R.id.car_reg_nationality,
                R.id.car_reg_country, R.id.car_reg_current_address, R.id.car_reg_telephone, R.id.car_reg_mobileno,
                R.id.car_reg_qualification, R.id.car_reg_qualif_major, R.id.car_reg_functional_area,
                R.id.car_reg_experience_years, R.id.car_reg_salary_expected, R.id.car_reg_resume_summary};
        String[] values = {"Karim", "Saleh", "karim@example.com", "Jordanian", "Jordan", "Amman", "065551234",
                "0791234567", "Bachelor", "Civil Engineering", "Projects", "6", "9000", "Site engineer"};
        for (int i = 0; i < ids.length; i++) {
            type(form, ids[i], values[i]);
        }
        return form;
    }

    private static void pickDate(CareerRegistration form, int year, int month, int day) {
        // The date field opens a DatePickerDialog, whose months are zero-based, so pickDate(form,
        // 1990, 2, 14) means 14 March 1990.
        form.findViewById(R.id.t_datepick).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs what the dialog's listener posted before the caller reads
        // the field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewJobseekerRegistersWithAPictureAndCanThenApply() throws Exception {
        ShowVacanciesFullview full = openVacancy(0);
        full.findViewById(R.id.show_vac_btn).performClick();
        // Creating a jobseeker starts CareerRegistration, and the form is built from that intent.
        full.findViewById(R.id.show_vac_create_jobseeker).performClick();
        Intent opened = shadowOf(full).getNextStartedActivity();
        CareerRegistration form = fill(Robolectric.buildActivity(CareerRegistration.class, opened).setup().get());
        pickDate(form, 1990, 2, 14);
        // The field shows a two-digit year, month and day: year 1990, month 2, day 14 becomes
        // "90-03-14".
        assertEquals("90-03-14", ((EditText) form.findViewById(R.id.car_reg_dob)).getText().toString());

        // The first picture button starts ACTION_PICK on the external images store.
        form.findViewById(R.id.career_resume1).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        Uri picture = Uri.parse("content://gallery.example/pictures/7");
        // The bytes are registered for the Uri before the result is delivered, so the activity can
        // read the picture while handling the result.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picture, new ByteArrayInputStream(jpeg()));
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));

        // The registration message names the user and the address the password went to.
        assertEquals("Thank you for registering, Karim. Your password has been sent to karim@example.com",
                submitAndWaitForAlert(form, R.id.car_reg_btn_submit));
        JsonObject seeker = kept("forms_jobseekers");
        assertEquals("90-03-14", seeker.get("date_of_birth").getAsString());
        // Only the first picture slot was filled, so the second is kept as an empty string.
        assertEquals("", seeker.get("resume_url2").getAsString());
        // Answering the thanks alert with OK closes the registration form.
        pressOk();
        assertTrue(form.isFinishing());

        // The password kept for the new jobseeker is used to apply, which shows the new account
        // can log in.
        String password = seeker.get("password").getAsString();
        assertEquals("Thank you, Karim. Your application for " + text(full, R.id.show_vac_jobtitle_db)
                + " has been received.", apply(full, "karim@example.com", password));
    }

    /** A small picture as the gallery would hand it over. */
    private static byte[] jpeg() throws Exception {
        // A new TYPE_INT_RGB image is all black; ImageIO encodes it as JPEG bytes that a content
        // Uri can return.
        BufferedImage image = new BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void registrationChecksTheFormBeforeSending() {
        // Every field is filled and then the major is cleared, so the first errors come from the
        // missing date and, after that, from the empty major.
        CareerRegistration form = fill(open(CareerRegistration.class));
        type(form, R.id.car_reg_qualif_major, "");
        form.findViewById(R.id.car_reg_btn_submit).performClick();
        // "no date yet" is only the message shown if this assertion fails.
        assertEquals("no date yet", RuntimeEnvironment.getApplication().getString(R.string.car_reg_error_dob),
                String.valueOf(((EditText) form.findViewById(R.id.car_reg_dob)).getError()));

        // January 1 of next year is in the future whatever today's date is.
        int nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        pickDate(form, nextYear, 0, 1);
        // A future date is answered with an alert and leaves the date field empty.
        assertEquals("Future Dates not allowed.", alertMessage());
        assertEquals("", ((EditText) form.findViewById(R.id.car_reg_dob)).getText().toString());
        // Dismissed so this alert is not left over when the next date is picked.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        pickDate(form, 1990, 2, 14);

        // With a date set, the next check to fail is the cleared major.
        form.findViewById(R.id.car_reg_btn_submit).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.car_reg_error_major),
                String.valueOf(((EditText) form.findViewById(R.id.car_reg_qualif_major)).getError()));
        type(form, R.id.car_reg_qualif_major, "Civil Engineering");
        // A picked file that is no picture attaches nothing.
        Uri notAPicture = Uri.parse("content://files.example/notes/3");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(notAPicture, new ByteArrayInputStream("plain notes".getBytes()));
        // The second picture button is used to hand back a Uri whose bytes are plain text, not an
        // image.
        form.findViewById(R.id.career_resume2).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(notAPicture));
        form.findViewById(R.id.car_reg_btn_submit).performClick();
        // The picture error appears on the first picture's text field, even though the file came
        // through the second button.
        assertEquals("a picture is required", RuntimeEnvironment.getApplication().getString(R.string.car_reg_photo_upload),
                String.valueOf(((EditText) form.findViewById(R.id.career_resume1_text)).getError()));
        // None of the rejected submits posted to career_registrationV1.1.php.
        assertEquals(0, posts("career_registrationV1.1.php"));
    }
}
