/*
 * Robolectric tests of two media screens against a fresh local WebService. The Expo 2020 page is
 * reached from the home panel's button. There, the first back tap hides the page and only the
 * second finishes the screen. The virtual reality grid shows each item's section and picture, and
 * a tapped cell opens a player on that item's video URL.
 */
package com.norrerio.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.norrerio.R;
import com.norrerio.home.activity.HomeActivity;
import com.norrerio.menu.activity.Expo2020Activity;
import com.norrerio.virtualreality.activity.VirtualRealityActivity;
import com.norrerio.virtualreality.activity.VirtualRealityVideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.WebService;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {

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
    public void thePanelsExpoButtonOpensThePageWhichBackHidesFirst() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The button sits on the home screen's panel; the intent it starts builds the Expo screen.
        home.findViewById(R.id.slide_expo2020_btn).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        Expo2020Activity expo = Robolectric.buildActivity(Expo2020Activity.class, opened).setup().get();
        WebView page = expo.findViewById(R.id.expo2020_webview);
        // Nothing is checked before this tap; the assertions after it show the page visible and
        // loaded.
        expo.findViewById(R.id.expo2020_btn).performClick();
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals("http://expo2020dubai.ae/", shadowOf(page).getLastLoadedUrl());
        // Back here is the toggle icon in the action bar's custom view, not the system back key.
        View back = expo.getSupportActionBar().getCustomView().findViewById(R.id.toggle_icon_layout);
        back.performClick();
        // The first tap only hides the WebView and leaves the activity open.
        assertEquals(View.GONE, page.getVisibility());
        assertFalse(expo.isFinishing());
        // With the page already hidden, the second tap finishes the activity.
        back.performClick();
        assertTrue(expo.isFinishing());
    }

    @Test
    public void virtualRealityGridPlaysTheTappedVideo() {
        VirtualRealityActivity activity = Robolectric.buildActivity(VirtualRealityActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.grid_view);
        // Three cells once the server's list is bound; cell 1 is the second item.
        Wait.until("the grid", () -> grid.getChildCount() == 3);
        assertEquals("Townhouse garden", ((TextView) grid.getChildAt(1).findViewById(R.id.vr_section)).getText().toString());
        ImageView picture = grid.getChildAt(1).findViewById(R.id.vr_image);
        // Waits until the cell's picture is the one the server served.
        Wait.untilServedPicture("the picture", picture);

        // Clicks cell 1 (position 1, id 1); the started intent carries that item's video to the
        // player, which is checked by its URI.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        VirtualRealityVideoActivity player = Robolectric.buildActivity(VirtualRealityVideoActivity.class, opened).setup().get();
        VideoView video = player.findViewById(R.id.videoview);
        assertEquals("http://media.example/vr/townhouse.mp4", shadowOf(video).getVideoURIString());
    }
}
