/*
 * Exercises the tee-booking form under Robolectric. Each test gets a fresh TeeBookingActivity and
 * WebService, fills the fields through their views, and picks the date through the form's own
 * DatePickerDialog before pressing submit. Accepted and refused bookings are checked against the
 * server's golf_tee_bookings store and the alert the form shows. Local validation is checked
 * through EditText errors and through the server having received no calls at all. The day helper
 * applies the same day offset as pickDate, so the expected alert text names the same date the
 * picker chose.
 */
package com.norrerio.galleries;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.norrerio.R;
import com.norrerio.teebooking.activity.TeeBookingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import standin.WebService;
import testsupport.Wait;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeeBookingTest {

    /**
     * Started per test, so its store and calls list start empty.
     */
    private WebService server;
    /**
     * Rebuilt in start, so every test begins with an empty form.
     */
    private TeeBookingActivity booking;

    @Before
    public void start() throws Exception {
        server = WebService.start();
        booking = Robolectric.buildActivity(TeeBookingActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void memberBooksATeeTimeAndTheFormClears() {
        // One day ahead is in the future, so the picker accepts the date.
        fill("GM1001", 1);
        ((Spinner) booking.findViewById(R.id.t_coursetype)).setSelection(1);
        ((Spinner) booking.findViewById(R.id.t_playercount)).setSelection(2);
        // Submitting at this point requires the date to have been picked first, which fill does.
        booking.findViewById(R.id.t_btn_submit).performClick();

        // The alert appears only after the server has replied, so the wait is what makes the store
        // readable.
        Wait.until("the booking", () -> Screens.alert() != null);
        // The store was empty before this test, so index 0 is this booking.
        JsonObject kept = server.store.list("golf_tee_bookings").get(0).getAsJsonObject();
        assertEquals("GM1001", kept.get("member_id").getAsString());
        // Course spinner position 1 is stored as Fire, and player-count position 2 as "3".
        assertEquals("Fire", kept.get("course").getAsString());
        assertEquals("3", kept.get("number_of_players").getAsString());
        // day(1) formats tomorrow as two-digit year, month and day, matching how the form writes
        // the date.
        assertEquals("Your tee time at Fire on " + day(1) + " for 3 players is booked.", Screens.alertMessage());
        // A successful booking empties the form's fields.
        assertEquals("", text(R.id.t_firstname));
        assertEquals("", text(R.id.t_date));

        // press also idles the main looper, so the button's handler has already run when finishing
        // is checked.
        Screens.press(Screens.alert(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(true, booking.isFinishing());
    }

    @Test
    public void visitorHidesTheMemberIdAndAnUnknownMemberIsRefusedByTheServer() {
        ((Spinner) booking.findViewById(R.id.t_membertype)).setSelection(1);
        // The spinner reports its selection through the main looper, so idling lets the visibility
        // change happen before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, booking.findViewById(R.id.t_memberid).getVisibility());
        ((Spinner) booking.findViewById(R.id.t_membertype)).setSelection(0);
        // Back to member, so the member ID field is shown and its value is sent.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The server knows no member GM9999, so it refuses the booking.
        fill("GM9999", 2);
        booking.findViewById(R.id.t_btn_submit).performClick();
        Wait.until("the refusal", () -> Screens.alert() != null);
        assertEquals("Member ID GM9999 is not known", Screens.alertMessage());
        // A refusal must leave the store empty.
        assertEquals(0, server.store.list("golf_tee_bookings").size());
    }

    @Test
    public void formChecksStopTheBookingBeforeItIsSent() {
        // An empty member ID is caught on the field itself, before any request.
        fill("", 1);
        booking.findViewById(R.id.t_btn_submit).performClick();
        assertEquals("Enter MemberID", ((EditText) booking.findViewById(R.id.t_memberid)).getError().toString());

        fill("GM1001", 1);
        ((EditText) booking.findViewById(R.id.t_email)).setText("player.example");
        booking.findViewById(R.id.t_btn_submit).performClick();
        // An address without an at-sign gets the email-format error from resources.
        assertEquals(booking.getString(R.string.cus_feed_email_format),
                ((EditText) booking.findViewById(R.id.t_email)).getError().toString());

        // The picker refuses a past date and leaves the field as it was.
        ((EditText) booking.findViewById(R.id.t_date)).setText("");
        // Yesterday; the picker answers with an alert instead of filling the field.
        pickDate(-1);
        assertEquals("Past Dates not allowed.", Screens.alertMessage());
        assertEquals("", text(R.id.t_date));
        // Three submits and zero calls shows that every check here stopped the booking before it
        // reached the server.
        assertEquals(0, server.calls.size());
    }

    /** Fills the form for a booking this many days ahead, the date through the picker. */
    private void fill(String memberId, int daysAhead) {
        ((EditText) booking.findViewById(R.id.t_memberid)).setText(memberId);
        ((EditText) booking.findViewById(R.id.t_firstname)).setText("Sara");
        ((EditText) booking.findViewById(R.id.t_lastname)).setText("Haddad");
        ((EditText) booking.findViewById(R.id.t_email)).setText("sara@mail.example");
        ((EditText) booking.findViewById(R.id.t_mobileno)).setText("0501234567");
        // The date is picked last, after all the text fields are set.
        pickDate(daysAhead);
    }

    private void pickDate(int daysAhead) {
        // Clicking the picker button is what creates the dialog, so the latest dialog is this
        // picker.
        booking.findViewById(R.id.t_datepick).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // add rolls across month and year ends, so -1 on the first of a month gives the last day
        // of the month before.
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        // Calendar's zero-based month is passed straight through, the same convention updateDate
        // uses.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive press hands the chosen date to the form's listener.
        Screens.press(picker, DialogInterface.BUTTON_POSITIVE);
    }

    private static String day(int daysAhead) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        // Locale.US keeps the digits in ASCII whatever the device locale is.
        return new SimpleDateFormat("yy-MM-dd", Locale.US).format(day.getTime());
    }

    private String text(int id) {
        return ((EditText) booking.findViewById(id)).getText().toString();
    }
}
