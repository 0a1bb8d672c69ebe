/*
 * Robolectric tests of three information screens, each against a fresh local WebService. The
 * about-us screen shows its sections and header image. The privacy policy screen shows its
 * entries, and an alert when the list is empty. The about-the-app screen shows its version line
 * and handles its mail, share and website buttons. The list tests edit the server's store before
 * building the activity, so the screen reads the changed data. They also check that a row reused
 * from an empty section shows its fields again.
 */
package com.norrerio.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norrerio.R;
import com.norrerio.aboutus.activity.AboutUsActivity;
import com.norrerio.menu.activity.AboutJGEActivity;
import com.norrerio.privacy.activity.PrivacyPolicyActivity;
import com.norrerio.webviews.activity.EvbetiaWebsiteActivity;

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
public class InformationTest {

    private WebService server;

    @Before
    public void startServer() throws Exception {
        server = WebService.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Text of the TextView with the given id inside a list row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A row bound to a section with no heading or text, then reused for the first section. */
    private static View reusedRow(ListView list, int emptySection) {
        // A fresh row (no convertView) for the section whose heading and text were blanked; both
        // fields must come out GONE.
        View row = list.getAdapter().getView(emptySection, null, list);
        assertEquals(View.GONE, row.findViewById(R.id.overview_title).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.overview_description).getVisibility());
        // Passes that same row back as convertView for section 0, so the assertions after it check
        // that the adapter makes the fields visible again instead of keeping GONE.
        return list.getAdapter().getView(0, row, list);
    }

    @Test
    public void aboutUsShowsItsSectionsAndHeaderImage() {
        // Blanks the third section before the activity loads, giving reusedRow an empty section at
        // index 2.
        JsonObject last = server.store.object("content_about_us").getAsJsonArray("about_us").get(2).getAsJsonObject();
        last.addProperty("heading", "");
        last.addProperty("description", "");
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.aboutus_listview);
        // Waits until all three sections are laid out as rows.
        Wait.until("the sections", () -> list.getChildCount() == 3);
        assertEquals("WHO WE ARE", text(list.getChildAt(0), R.id.overview_title));
        assertEquals("A master developer of residential communities.", text(list.getChildAt(0), R.id.overview_description));
        View reused = reusedRow(list, 2);
        assertEquals(View.VISIBLE, reused.findViewById(R.id.overview_title).getVisibility());
        assertEquals(View.VISIBLE, reused.findViewById(R.id.overview_description).getVisibility());
        assertEquals("WHO WE ARE", text(reused, R.id.overview_title));
        ImageView header = activity.findViewById(R.id.aboutus_image);
        // Waits until the header holds the picture the server served.
        Wait.untilServedPicture("the header image", header);
    }

    @Test
    public void privacyPolicyShowsTheServersEntriesAndAnErrorReplyItsMessage() {
        // Same setup for the privacy list: entry 2 gets an empty heading and description.
        JsonObject last = server.store.list("content_security_policy").get(2).getAsJsonObject();
        last.addProperty("heading", "");
        last.addProperty("privacy_description", "");
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        Wait.until("the entries", () -> list.getChildCount() == 3);
        // Row 1 is the second entry.
        assertEquals("How we use it", text(list.getChildAt(1), R.id.overview_title));
        assertEquals("To answer your requests and send community news.", text(list.getChildAt(1), R.id.overview_description));
        View reused = reusedRow(list, 2);
        assertEquals(View.VISIBLE, reused.findViewById(R.id.overview_title).getVisibility());
        assertEquals(View.VISIBLE, reused.findViewById(R.id.overview_description).getVisibility());
        // Reused for section 0, the row shows the first entry's heading.
        assertEquals("Information we collect", text(reused, R.id.overview_title));

        // Removed from the end, 2 then 1 then 0, so each index is still valid when it is removed;
        // removing 0 first would shift the rest down.
        server.store.list("content_security_policy").remove(2);
        server.store.list("content_security_policy").remove(1);
        server.store.list("content_security_policy").remove(0);
        // With no entries stored, the new activity shows an alert with the error title and the
        // message "No records found".
        PrivacyPolicyActivity empty = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        Wait.until("the error alert", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(empty.getString(R.string.error_title), shadowOf(alert).getTitle().toString());
        assertEquals("No records found", shadowOf(alert).getMessage().toString());
    }

    @Test
    public void aboutTheAppShowsTheVersionMailsSharesAndOpensTheWebsite() {
        AboutJGEActivity activity = Robolectric.buildActivity(AboutJGEActivity.class).setup().get();
        assertEquals("version " + activity.getString(R.string.app_version),
                ((TextView) activity.findViewById(R.id.about_jge_version)).getText().toString());

        activity.findViewById(R.id.about_jge_email).performClick();
        // The started intent wraps the mail intent under EXTRA_INTENT, as a chooser does.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(activity.getString(R.string.jgeapp_jge_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        activity.findViewById(R.id.about_jge_share_btn).performClick();
        // The share button is unwrapped the same way.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Check out JGE Mobile Application", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details?id=com.norrerio"));

        activity.findViewById(R.id.about_jge_website).performClick();
        Intent website = shadowOf(activity).getNextStartedActivity();
        // The website button also finishes this screen.
        assertTrue(activity.isFinishing());
        // The intent it started builds the website screen, which loads the URL from the string
        // resource.
        EvbetiaWebsiteActivity page = Robolectric.buildActivity(EvbetiaWebsiteActivity.class, website).setup().get();
        assertEquals(page.getString(R.string.content_website_url),
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
