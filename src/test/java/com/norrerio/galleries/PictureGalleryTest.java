/*
 * Drives the picture-gallery screens under Robolectric against a WebService that is started before
 * each test and stopped after it, so every request a test makes is recorded in that server's calls
 * list. The first test walks from the folder grid to the zoom pager, then to the see-all grid and
 * back. It checks that the picked position comes back through the activity result, and that a
 * swiped page survives a stop and restart. The second test opens the zoom screen directly on a
 * folder with no pictures and reads the alert. The third calls GalleryServiceManager directly and
 * captures what its listener receives. Asynchronous loads are awaited with Wait.until before
 * anything is asserted.
 */
package com.norrerio.galleries;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.evbetia.service.gallery.request.GalleryListener;
import com.evbetia.service.gallery.request.GalleryResponse;
import com.evbetia.service.gallery.request.GalleryServiceManager;
import com.android.volley.VolleyError;
import com.norrerio.R;
import com.norrerio.alandalus.activity.AlandalusTypeActivity;
import com.norrerio.gallery.grid.activity.GalleryFolderActivity;
import com.norrerio.gallery.grid.activity.GalleryImageZoomActivity;
import com.norrerio.gallery.grid.activity.ImageGalleryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.atomic.AtomicReference;

import standin.WebService;
import testsupport.Wait;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PictureGalleryTest {

    /**
     * Replaced in every test, so the calls list holds only that test's requests.
     */
    private WebService server;

    @Before
    public void start() throws Exception {
        // A new server per test is what lets the last test read calls.get(0) as its own first
        // request.
        server = WebService.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void folderPagesItsPicturesAndTheGridBringsThePagerBackAtThePick() {
        // setup() runs create, start and resume, which is what sends the folder request.
        GalleryFolderActivity folders = Robolectric.buildActivity(GalleryFolderActivity.class).setup().get();
        GridView grid = folders.findViewById(R.id.grid_view);
        // The adapter is only set once the folder reply has arrived, so counting earlier would
        // fail.
        Wait.until("the folders", () -> grid.getAdapter() != null);
        assertEquals(3, grid.getCount());

        // Position 1 leads to AalandalusTypeActivity rather than the zoom screen;
        // getNextStartedActivity also consumes that intent, so the read after the next tap sees
        // only the new one.
        Screens.tap(grid, 1);
        assertEquals(AlandalusTypeActivity.class.getName(),
                shadowOf(folders).getNextStartedActivity().getComponent().getClassName());

        Screens.tap(grid, 0);
        // The intent the grid started is replayed into a fresh controller, so the zoom screen gets
        // exactly the extras the grid put in.
        Intent open = shadowOf(folders).getNextStartedActivity();
        ActivityController<GalleryImageZoomActivity> controller =
                Robolectric.buildActivity(GalleryImageZoomActivity.class, open).setup();
        GalleryImageZoomActivity zoom = controller.get();
        ViewPager pager = zoom.findViewById(R.id.zoom_view_pager);
        // The pager's adapter can be set before its page fragments are attached, so both are
        // awaited.
        Wait.until("the pictures", () -> pager.getAdapter() != null && !zoom.getSupportFragmentManager().getFragments().isEmpty());
        // The newest picture_gallery.php request carries the tapped folder's name.
        assertEquals("Clubhouse", Screens.call(server, "picture_gallery.php").param("folder_name"));
        assertEquals(3, pager.getAdapter().getCount());

        zoom.findViewById(R.id.gallery_see_all).performClick();
        // The request intent is kept so the result can be delivered against it later.
        ShadowActivity.IntentForResult seeAll = shadowOf(zoom).getNextStartedActivityForResult();
        // The grid is built from the intent the pager sent, so it must show the pager's three
        // pictures.
        ImageGalleryActivity gridScreen = Robolectric.buildActivity(ImageGalleryActivity.class, seeAll.intent).setup().get();
        GridView pictures = gridScreen.findViewById(R.id.gallery_image_view);
        assertEquals(3, pictures.getCount());
        // Tapping position 2 sets gridScreen's result code and intent, which are read back below.
        Screens.tap(pictures, 2);

        // Back on the pager: as on a device, the result arrives once it has started again, before it resumes.
        controller.pause().stop().restart();
        shadowOf(zoom).receiveResult(seeAll.intent, shadowOf(gridScreen).getResultCode(), shadowOf(gridScreen).getResultIntent());
        controller.resume();
        // The result's position 2 has to reach the pager by the time it resumes.
        assertEquals(2, pager.getCurrentItem());

        pager.setCurrentItem(1);
        // With no result this time, a plain stop and restart must not reset the page to the
        // earlier result or to 0.
        controller.pause().stop().restart().resume();
        assertEquals("the page swiped to stays on return", 1, pager.getCurrentItem());
    }

    @Test
    public void folderWithoutPicturesShowsTheServersMessage() {
        // Bypasses the folder screen by supplying the two extras it would set.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GalleryImageZoomActivity.class)
                .putExtra("gallery_type", "Gardens").putExtra("gallery_title", "Gardens");
        Robolectric.buildActivity(GalleryImageZoomActivity.class, open).setup();
        Wait.until("the alert", () -> Screens.alert() != null);
        assertEquals("No pictures in Gardens", Screens.alertMessage());
    }

    @Test
    public void imageGalleryCallHandsItsReplyToTheListener() {
        // The anonymous listener cannot assign a local, so the reply goes through this holder,
        // which the wait then polls.
        AtomicReference<GalleryResponse> reply = new AtomicReference<>();
        GalleryServiceManager.executeGalleryServiceManager(RuntimeEnvironment.getApplication(), null, new GalleryListener() {
            @Override
            public void onResponse(GalleryResponse response) {
                reply.set(response);
            }

            // The error callbacks are empty, so a failed call shows up only as the reply never
            // arriving.
            @Override
            public void onErrorResponse(VolleyError error) {
            }

            @Override
            public void onInterNetConnectionFailured() {
            }
        });
        Wait.until("the reply", () -> reply.get() != null);
        assertEquals(5, reply.get().getGalleries().size());
        assertEquals("image_gallery.php", server.calls.get(0).name);
    }
}
