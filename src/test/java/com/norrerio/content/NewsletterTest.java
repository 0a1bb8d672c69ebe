/*
 * Checks that the newsletter list pages by page number rather than by item offset, and that a page
 * whose load was blocked by lost connectivity is asked for again once the list reaches its end a
 * second time. A tapped row must pass its PDF address in the intent to the full view, which loads
 * it in a WebView through an embedding document viewer.
 */
package com.norrerio.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;

import com.evbetia.service.newsletter.request.Newsletter;
import com.norrerio.R;
import com.norrerio.newsletter.NewsletterActivity;
import com.norrerio.newsletter.NewsletterFullview;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import standin.WebService;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class NewsletterTest {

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
    public void pagedListByPageNumberAsksAgainForAPageThatFailedAndOpensTheTappedNewslettersPdf() {
        NewsletterActivity activity = Robolectric.buildActivity(NewsletterActivity.class).setup().get();
        Wait.until("the first page", () -> activity.findViewById(R.id.general_listview) != null
                && ((ListView) activity.findViewById(R.id.general_listview)).getCount() == 10);
        ListView list = activity.findViewById(R.id.general_listview);
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be put back after the offline attempt.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no network, reaching the end must not fetch. Idling the main looper lets that
        // attempt run to completion before the network comes back.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        list.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Selecting row 9 again is the second attempt at the end of the list, and only this one
        // can load the page.
        list.setSelection(9);
        // 12 rows means the first page's 10 plus 2 from the second page.
        Wait.until("the next page", () -> list.getCount() == 12);
        // The offline attempt left no recorded call, so the second call is the retry. Its start
        // index is "1", a page number, where an offset would have been 10.
        assertEquals("1", server.calls.get(1).param("start_index"));
        Set<String> pdfs = new HashSet<>();
        for (int i = 0; i < list.getCount(); i++) {
            pdfs.add(((Newsletter) list.getItemAtPosition(i)).getPdfUrl());
        }
        // Distinct PDF addresses show the second page did not repeat a newsletter from the first.
        assertEquals("no newsletter repeated", 12, pdfs.size());

        Newsletter last = (Newsletter) list.getItemAtPosition(11);
        list.performItemClick(null, 11, 11);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(last.getPdfUrl(), opened.getStringExtra("newsletter_url"));
        NewsletterFullview full = Robolectric.buildActivity(NewsletterFullview.class, opened).setup().get();
        WebView page = full.findViewById(R.id.webview);
        // The viewer prefix is joined to the raw PDF address with no encoding, so the expected URL
        // is built the same way.
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + last.getPdfUrl(),
                shadowOf(page).getLastLoadedUrl());
    }
}
