/*
 * Robolectric test of the events list against a fresh local WebService. It pages past the first
 * ten events and opens the first event's full view. It then uses the calendar icon on the first
 * row and confirms the dialog. Finally it checks that the calendar insert intent carries the
 * event's title, description, start time and all-day flag.
 */
package com.norrerio.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.widget.ListView;
import android.widget.TextView;

import com.evbetia.service.events.request.Events;
import com.norrerio.R;
import com.norrerio.events.activity.EventsActivity;
import com.norrerio.events.activity.EventsFullView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Locale;

import standin.WebService;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    private WebService server;

    @Before
    public void startServer() throws Exception {
        server = WebService.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void pagedListOpensAnEventAndItsCalendarIconHandsItToTheCalendar() throws Exception {
        EventsActivity activity = Robolectric.buildActivity(EventsActivity.class).setup().get();
        Wait.until("the first page", () -> activity.findViewById(R.id.general_listview) != null
                && ((ListView) activity.findViewById(R.id.general_listview)).getCount() == 10);
        ListView list = activity.findViewById(R.id.general_listview);
        // Selecting row 9 makes the list request the next page; the assertion below checks that
        // this second call's start_index equals the 10 events already shown.
        list.setSelection(9);
        Wait.until("the next page", () -> list.getCount() == 12);
        assertEquals("10", server.calls.get(1).param("start_index"));
        assertEquals("the next page starts at the eleventh event", "Charity run",
                ((Events) list.getItemAtPosition(10)).getEventsTitle());

        Events first = (Events) list.getItemAtPosition(0);
        list.performItemClick(null, 0, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        EventsFullView full = Robolectric.buildActivity(EventsFullView.class, opened).setup().get();
        assertEquals(first.getEventsTitle(), ((TextView) full.findViewById(R.id.news_events_title)).getText().toString());
        assertEquals(first.getDate(), ((TextView) full.findViewById(R.id.news_events_date)).getText().toString());

        // Scrolls back to the top and idles the main looper, so the first laid-out child is row 0
        // again when its calendar icon is clicked.
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).findViewById(R.id.events_calendar).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button confirms the dialog; idling afterwards lets any posted work run
        // before the started intent is read.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent calendar = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, calendar.getData());
        assertEquals(first.getEventsTitle(), calendar.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals(first.getEventsDescription(), calendar.getStringExtra(CalendarContract.Events.DESCRIPTION));
        // The expected begin time is the event's date parsed as yyyy-MM-dd in the default time
        // zone; a date of 2020-03-01 gives midnight of that day in milliseconds. A missing extra
        // reads as 0 and fails.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(first.getDate()).getTime(),
                calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertTrue(calendar.getBooleanExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false));
    }
}
