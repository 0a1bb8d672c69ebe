/*
 * Robolectric tests of the e-services screens against a local WebService. Each test gets its own
 * server, started before it and stopped after it. The tests check three things: the page loads the
 * URL the service returns; a reply that is not JSON brings an alert and no load; and the forms
 * list pages in more forms at its end and opens a tapped form's PDF through the document viewer.
 */
package com.norrerio.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.evbetia.service.eservices.request.Eservices;
import com.norrerio.R;
import com.norrerio.eservices.activity.EservicesActivity;
import com.norrerio.eservices.activity.EservicesFullview;
import com.norrerio.eservices.activity.EservicesListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.WebService;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class EservicesTest {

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
    public void thePageLoadsTheUrlTheServiceReturns() {
        EservicesActivity activity = Robolectric.buildActivity(EservicesActivity.class).setup().get();
        WebView page = activity.findViewById(R.id.webview);
        // Reads the expected URL from the server's own store, so the test does not repeat the
        // data.
        String url = server.store.object("content_enoc").get("url_message").getAsString();
        Wait.until("the page", () -> url.equals(shadowOf(page).getLastLoadedUrl()));
    }

    @Test
    public void aReplyThatIsNotJsonShowsAnAlertAndLoadsNoPage() {
        // Replaces the enoc.php route for this test with HTML that cannot be parsed as JSON.
        server.route("enoc.php", call -> "<html>Service unavailable</html>");
        EservicesActivity activity = Robolectric.buildActivity(EservicesActivity.class).setup().get();
        Wait.until("the alert", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Checked after the alert has appeared; null means loadUrl was never called.
        assertNull(shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void theFormListPagesToItsEndAndOpensTheTappedFormsPdf() {
        EservicesListActivity activity = Robolectric.buildActivity(EservicesListActivity.class).setup().get();
        // The list view may not exist until the reply arrives, hence the null check; the first
        // page holds 10 forms.
        Wait.until("the first page", () -> activity.findViewById(R.id.general_listview) != null
                && ((ListView) activity.findViewById(R.id.general_listview)).getCount() == 10);
        ListView list = activity.findViewById(R.id.general_listview);
        // Selecting the last row, index 9, makes the list ask for more; the second request starts
        // at 10, the count already shown, and brings the total to 12.
        list.setSelection(9);
        Wait.until("the next page", () -> list.getCount() == 12);
        assertEquals("10", server.calls.get(1).param("start_index"));
        assertEquals("Move-out permit", ((Eservices) list.getItemAtPosition(10)).getTitle());

        Eservices form = (Eservices) list.getItemAtPosition(3);
        // Taps row 3 (position 3, id 3); the intent it starts then builds the full view.
        list.performItemClick(null, 3, 3);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        EservicesFullview full = Robolectric.buildActivity(EservicesFullview.class, opened).setup().get();
        WebView page = full.findViewById(R.id.webview);
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + form.getPdfUrl(),
                shadowOf(page).getLastLoadedUrl());
    }
}
