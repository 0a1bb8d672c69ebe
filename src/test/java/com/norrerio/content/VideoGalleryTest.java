/*
 * Checks that the video grid renders its items with thumbnails loaded from the server, and that
 * tapping one passes the video's id in the intent to a player screen. The player screen loads an
 * embed address built from that id.
 */
package com.norrerio.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrerio.R;
import com.norrerio.video.activity.VideoFullViewActivity;
import com.norrerio.video.activity.VideoGridActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.WebService;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class VideoGalleryTest {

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
    public void videoGalleryShowsThumbnailsAndOpensTheTappedVideo() {
        VideoGridActivity activity = Robolectric.buildActivity(VideoGridActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.grid_view);
        // Waiting on the grid's child count rather than its adapter's means the item views exist
        // and can be searched for their thumbnail and title.
        Wait.until("the grid", () -> grid.getChildCount() == 4);
        ImageView thumbnail = grid.getChildAt(2).findViewById(R.id.video_image_child);
        Wait.untilServedPicture("the thumbnail", thumbnail);
        assertEquals("Clubhouse opening", ((TextView) grid.getChildAt(2).findViewById(R.id.video_image_title)).getText().toString());

        // The intent's "video" extra carries only the id; the player builds the embed URL from it.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("club03", opened.getStringExtra("video"));
        VideoFullViewActivity player = Robolectric.buildActivity(VideoFullViewActivity.class, opened).setup().get();
        assertEquals("https://www.youtube.com/embed/club03",
                shadowOf((WebView) player.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
