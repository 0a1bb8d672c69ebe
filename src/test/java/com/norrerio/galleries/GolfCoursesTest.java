/*
 * Drives the golf course screen against a local WebService that each test starts before and stops
 * after, with a fresh screen built during setup. Tests read the grid, title and description views,
 * tap grid cells through Screens, and check the intents the screen starts through Robolectric's
 * shadow, where each getNextStartedActivity call consumes one started intent. Loads and replies
 * arrive in the background, so steps wait with Wait.until. timings() finds the open ETPI dialog by
 * scanning the fragment manager, so the dialog tests rely on it being the first DialogFragment
 * there.
 */
package com.norrerio.galleries;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.norrerio.R;
import com.norrerio.sample.contactus.activity.ContactUsActivity;
import com.norrerio.sample.golf.activity.GolfGalleryZoomActivity;
import com.norrerio.sample.golf.activity.GolfTypesActivity;
import com.norrerio.teebooking.activity.TeeBookingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.WebService;
import testsupport.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The golf courses screen: a course's text, Go to its pictures, tee time, contact and the ETPI timings. */
@RunWith(RobolectricTestRunner.class)
public class GolfCoursesTest {

    private WebService server;
    private GolfTypesActivity courses;

    @Before
    public void start() throws Exception {
        // Each test gets its own server, and stop() shuts it again.
        server = WebService.start();
        // setup() takes the screen through create, start and resume, so the course request is
        // already out when a test begins and the grid fills only once the reply arrives.
        courses = Robolectric.buildActivity(GolfTypesActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void pickedCourseShowsItsTextAndGoOpensItsPictures() {
        GridView grid = courses.findViewById(R.id.district_types_grid);
        TextView title = courses.findViewById(R.id.district_types_title);
        // The grid gets its adapter once the courses have loaded, and the title then shows the
        // course at position 0.
        Wait.until("the courses", () -> grid.getAdapter() != null);
        assertEquals("Earth", title.getText().toString());

        // Position 1 is ETPI, the only course checked for a visible timings button. Position 2
        // must match entry 2 of golf_description, so grid positions and that array line up.
        Screens.tap(grid, 1);
        assertEquals("ETPI", title.getText().toString());
        assertEquals(View.VISIBLE, courses.findViewById(R.id.district_etpi_timings).getVisibility());
        Screens.tap(grid, 2);
        assertEquals("Fire", title.getText().toString());
        assertEquals(courses.getResources().getStringArray(R.array.golf_description)[2],
                ((TextView) courses.findViewById(R.id.district_types_description)).getText().toString());

        // Go carries the picked course: its title, and its grid position 2 under color.
        courses.findViewById(R.id.district_types_btn).performClick();
        Intent go = shadowOf(courses).getNextStartedActivity();
        assertEquals(GolfGalleryZoomActivity.class.getName(), go.getComponent().getClassName());
        assertEquals("Fire", go.getStringExtra("gallery_title"));
        assertEquals(2, go.getIntExtra("color", -1));

        // Each button's intent is read right after its click, because the next call consumes it;
        // contact passes 1 under contact.
        courses.findViewById(R.id.district_types_tee_time).performClick();
        assertEquals(TeeBookingActivity.class.getName(), shadowOf(courses).getNextStartedActivity().getComponent().getClassName());
        courses.findViewById(R.id.district_types_contact_us).performClick();
        Intent contact = shadowOf(courses).getNextStartedActivity();
        assertEquals(ContactUsActivity.class.getName(), contact.getComponent().getClassName());
        assertEquals(1, contact.getIntExtra("contact", 0));
    }

    @Test
    public void goWaitsForTheCourses() {
        // Points the app's web service at a loopback port where the course request fails, so the
        // list never loads.
        System.setProperty(WebService.SETTING, "http://127.0.0.1:1");
        GolfTypesActivity down = Robolectric.buildActivity(GolfTypesActivity.class).setup().get();
        // The failure alert shows that loading is over. Only then is Go clicked, and with no
        // courses loaded it starts nothing.
        Wait.until("the failure", () -> Screens.alert() != null);
        down.findViewById(R.id.district_types_btn).performClick();
        assertNull(shadowOf(down).getNextStartedActivity());
    }

    @Test
    public void etpiTimingsListTheSectionsUntilClosed() {
        courses.findViewById(R.id.district_etpi_timings).performClick();
        // The dialog exists only once the fragment transaction has run, so the test waits for both
        // the fragment and its Dialog.
        Wait.until("the dialog", () -> timings() != null && timings().getDialog() != null);
        DialogFragment dialog = timings();
        ListView list = dialog.getDialog().findViewById(R.id.etpi_timings_listview);
        Wait.until("the timings", () -> list.getAdapter() != null);
        // The server's timings hold two sections, and row 0 shows the first one's section name and
        // holiday days.
        assertEquals(2, list.getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Driving range", ((TextView) row.findViewById(R.id.etpi_section)).getText().toString());
        assertEquals("Friday", ((TextView) row.findViewById(R.id.etpi_holiday_days)).getText().toString());

        dialog.getDialog().findViewById(R.id.etpi_close).performClick();
        assertFalse(dialog.getDialog().isShowing());
    }

    @Test
    public void timingsClosedBeforeTheirReplyDropIt() {
        // The latch holds back the server's error reply until the dialog has been closed, so the
        // reply always lands after the close.
        CountDownLatch closed = new CountDownLatch(1);
        server.route("etpi_timings.php", call -> {
            closed.await(5, TimeUnit.SECONDS);
            return WebService.error("1", "Timings are being updated");
        });
        courses.findViewById(R.id.district_etpi_timings).performClick();
        Wait.until("the dialog", () -> timings() != null && timings().getDialog() != null);
        timings().getDialog().findViewById(R.id.etpi_close).performClick();
        // Idling the main looper completes the dismiss, so the fragment is removed before the
        // reply is let go.
        shadowOf(Looper.getMainLooper()).idle();
        closed.countDown();
        // Nothing signals that the late reply was handled, so the test waits a fixed second. It
        // then checks that the dialog is gone and that the error reply raised no alert.
        long end = System.currentTimeMillis() + 1000;
        Wait.until("a second for the reply", () -> System.currentTimeMillis() > end);
        assertNull(timings());
        assertNull(Screens.alert());
    }

    /**
     * Returns the first DialogFragment on the screen, or null when there is none; the tests use
     * that null to tell that the dialog was removed.
     */
    private DialogFragment timings() {
        for (Fragment fragment : courses.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }
}
