/*
 * Drives the news screens through Robolectric against a web service that each test starts and
 * stops. It checks that the list loads by item offset and fetches the next page when scrolled to
 * its end, and that the grid icon switches views. It checks that a tapped row opens the full view
 * with the same fields, and covers the alerts for error replies, unparseable replies and no
 * connectivity. Replies arrive off the main thread, so every check that depends on one polls
 * through Wait.until instead of asserting at once.
 */
package com.norrerio.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evbetia.service.news.response.News;
import com.norrerio.R;
import com.norrerio.news.activity.NewsActivity;
import com.norrerio.news.activity.NewsFullView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashSet;
import java.util.Set;

import standin.WebService;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Each test gets its own server; its calls list records requests in the order made, which is
     * why the tests can read the first and second page requests by index.
     */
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
    public void firstPageThenNextPageAtTheEndThenATapOpensTheItem() {
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // The list view can still be null right after setup, so the null check comes first. A
        // count of exactly 10 marks the end of the first page, which the offset of 10 at the next
        // request confirms.
        Wait.until("the first page", () -> activity.findViewById(R.id.news_list_view) != null
                && ((ListView) activity.findViewById(R.id.news_list_view)).getCount() == 10);
        ListView list = activity.findViewById(R.id.news_list_view);
        assertEquals("0", server.calls.get(0).param("start_index"));
        assertEquals("Community park opens", ((News) list.getItemAtPosition(0)).getNewsTitle());

        // Selecting row 9, the last row of the first page, puts the list at its end, and that is
        // what triggers the next request. The wait for 13 means the second page brought 3 items.
        list.setSelection(9);
        Wait.until("the next page", () -> list.getCount() == 13);
        // A set drops duplicates, so if the second page overlapped the first, for example by
        // repeating one title, the size would be 12 instead of 13.
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < list.getCount(); i++) {
            titles.add(((News) list.getItemAtPosition(i)).getNewsTitle());
        }
        assertEquals("no item skipped or repeated", 13, titles.size());
        // The second request's start index equals the number of items already shown, 10, so paging
        // here counts items, not pages.
        assertEquals("10", server.calls.get(1).param("start_index"));
        assertEquals("Fitness classes return", ((News) list.getItemAtPosition(10)).getNewsTitle());

        // The grid icon hides the list and shows the grid, but the list keeps its items, so the
        // row click below still works on it.
        activity.findViewById(R.id.news_grid_icon).performClick();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.news_grid_view).getVisibility());

        News second = (News) list.getItemAtPosition(1);
        // Robolectric records the started intent instead of launching it, so the full view is
        // built from that intent to check what it received.
        list.performItemClick(null, 1, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsFullView.class.getName(), opened.getComponent().getClassName());
        NewsFullView full = Robolectric.buildActivity(NewsFullView.class, opened).setup().get();
        assertEquals(second.getNewsTitle(), ((TextView) full.findViewById(R.id.news_events_title)).getText().toString());
        assertEquals(second.getDate(), ((TextView) full.findViewById(R.id.news_events_date)).getText().toString());
        assertEquals(second.getNewsDescription(), ((TextView) full.findViewById(R.id.news_events_desc)).getText().toString());
        ImageView image = full.findViewById(R.id.news_events_image);
        // The image is loaded asynchronously from the server, so the check polls until it has
        // arrived.
        Wait.untilServedPicture("the item's image", image);
    }

    @Test
    public void anErrorReplyShowsItsMessageAndNoConnectivityShowsTheNoInternetAlert() {
        // Emptying the news collection makes the server answer with the "No records found" error
        // that the alert must show. A fresh list() call in each pass tests the size again until
        // nothing is left.
        while (server.store.list("content_news").size() > 0) {
            server.store.list("content_news").remove(0);
        }
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        Wait.until("the error alert", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("No records found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, ((ListView) activity.findViewById(R.id.news_list_view)).getCount());

        // Resetting drops the first alert so the next wait cannot be satisfied by it.
        ShadowAlertDialog.reset();
        // The call count is taken before going offline so the check after the alert proves the
        // offline screen made no request.
        int calls = server.calls.size();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the app sees no connectivity.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        NewsActivity offline = Robolectric.buildActivity(NewsActivity.class).setup().get();
        Wait.until("the no-internet alert", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(offline.getString(R.string.internet), shadowOf(alert).getMessage().toString());
        assertEquals(calls, server.calls.size());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's click work is posted to the main looper, so it must run before finishing
        // can be checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(offline.isFinishing());
    }

    @Test
    public void aReplyThatIsNotJsonOrIsEmptyShowsTheErrorAlert() {
        // An HTML error page cannot be parsed as JSON, and the app shows the same generic message
        // for it as for the empty body below.
        server.route("news.php", call -> "<html><body><h1>500 Internal Server Error</h1></body></html>");
        Robolectric.buildActivity(NewsActivity.class).setup();
        Wait.until("the error alert", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("No Response Error.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        ShadowAlertDialog.reset();
        server.route("news.php", call -> "");
        Robolectric.buildActivity(NewsActivity.class).setup();
        Wait.until("the error alert", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("No Response Error.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
