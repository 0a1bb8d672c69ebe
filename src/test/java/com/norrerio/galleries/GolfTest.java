/*
 * Covers the golf picture pager, the See all grid that the pager opens for a result, and a direct
 * golf gallery call through GolfServiceManager, all against a local WebService started and stopped
 * around each test. The pager tests drive the activity lifecycle with an ActivityController to
 * check which page is shown after a result comes back from the grid, after a plain pause and
 * resume, and after a recreate. Each pager test first waits for the adapter, which is set only
 * once the pictures have loaded.
 */
package com.norrerio.galleries;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.android.volley.VolleyError;
import com.evbetia.service.golfplottypes.request.GolfListener;
import com.evbetia.service.golfplottypes.request.GolfRequest;
import com.evbetia.service.golfplottypes.request.GolfResponse;
import com.evbetia.service.golfplottypes.request.GolfServiceManager;
import com.norrerio.R;
import com.norrerio.sample.golf.activity.GolfGalleryGridActivity;
import com.norrerio.sample.golf.activity.GolfGalleryZoomActivity;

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

/** A golf course's pictures and the golf gallery call. */
@RunWith(RobolectricTestRunner.class)
public class GolfTest {

    private WebService server;

    @Before
    public void start() throws Exception {
        server = WebService.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void coursePicturesPageAndTheGridBringsThePagerBackAtThePick() {
        // The extras match what Go on the courses screen sends: a title, and the course position
        // under color.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GolfGalleryZoomActivity.class)
                .putExtra("gallery_title", "Earth").putExtra("color", 0).putExtra("gallery_current_position", 0);
        ActivityController<GolfGalleryZoomActivity> controller = Robolectric.buildActivity(GolfGalleryZoomActivity.class, open).setup();
        GolfGalleryZoomActivity zoom = controller.get();
        ViewPager pager = zoom.findViewById(R.id.zoom_view_pager);
        Wait.until("the pictures", () -> pager.getAdapter() != null);
        // The Earth course has three pictures on the server.
        assertEquals(3, pager.getAdapter().getCount());

        zoom.findViewById(R.id.gallery_see_all).performClick();
        // See all is started for a result, and the grid screen is built from that very intent.
        ShadowActivity.IntentForResult seeAll = shadowOf(zoom).getNextStartedActivityForResult();
        GolfGalleryGridActivity gridScreen = Robolectric.buildActivity(GolfGalleryGridActivity.class, seeAll.intent).setup().get();
        GridView pictures = gridScreen.findViewById(R.id.gallery_image_view);
        assertEquals(3, pictures.getCount());
        // Grid items are the picture addresses in server order, so item 1 is the second picture.
        assertEquals("http://img.example/golf/earth_2.jpg", pictures.getAdapter().getItem(1));
        // Tapping picture 1 sets the grid's result, which the pager later reads as page 1.
        Screens.tap(pictures, 1);

        // As on a device, the result arrives once the pager has started again, before it resumes.
        controller.pause().stop().restart();
        // The result is delivered by hand, with the code and intent the grid screen set.
        shadowOf(zoom).receiveResult(seeAll.intent, shadowOf(gridScreen).getResultCode(), shadowOf(gridScreen).getResultIntent());
        // Resuming after the result must keep the pager on the picked page, 1.
        controller.resume();
        assertEquals(1, pager.getCurrentItem());

        // A stop and restart with no result must keep the page that was swiped to.
        pager.setCurrentItem(2);
        controller.pause().stop().restart().resume();
        assertEquals("the page swiped to stays on return", 2, pager.getCurrentItem());
    }

    @Test
    public void picturesOpenAtTheStartingOneAndARebuildKeepsThePageShown() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GolfGalleryZoomActivity.class)
                .putExtra("gallery_title", "Earth").putExtra("color", 0).putExtra("golf_gallery_position", 2);
        ActivityController<GolfGalleryZoomActivity> controller = Robolectric.buildActivity(GolfGalleryZoomActivity.class, open).setup();
        ViewPager pager = controller.get().findViewById(R.id.zoom_view_pager);
        Wait.until("the pictures", () -> pager.getAdapter() != null);
        assertEquals(2, pager.getCurrentItem());

        pager.setCurrentItem(1);
        // recreate replaces the activity with a new instance built from saved state, so the pager
        // is looked up again on that instance.
        controller.recreate();
        ViewPager rebuilt = controller.get().findViewById(R.id.zoom_view_pager);
        Wait.until("the pictures again", () -> rebuilt.getAdapter() != null);
        // The rebuilt pager shows the saved page 1, not page 2 from the extra.
        assertEquals(1, rebuilt.getCurrentItem());
    }

    @Test
    public void seeAllBeforeThePicturesOpensAnEmptyGrid() {
        // The unreachable address makes the picture load fail, so See all is pressed before any
        // pictures exist.
        System.setProperty(WebService.SETTING, "http://127.0.0.1:1");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GolfGalleryZoomActivity.class)
                .putExtra("gallery_title", "Earth").putExtra("color", 0);
        GolfGalleryZoomActivity zoom = Robolectric.buildActivity(GolfGalleryZoomActivity.class, open).setup().get();
        Wait.until("the failure", () -> Screens.alert() != null);
        zoom.findViewById(R.id.gallery_see_all).performClick();
        Intent seeAll = shadowOf(zoom).getNextStartedActivityForResult().intent;
        GolfGalleryGridActivity grid = Robolectric.buildActivity(GolfGalleryGridActivity.class, seeAll).setup().get();
        // The grid screen still opens, with zero items.
        assertEquals(0, ((GridView) grid.findViewById(R.id.gallery_image_view)).getCount());
    }

    @Test
    public void golfGalleryCallHandsItsReplyToTheListener() {
        // The reply leaves the listener through an AtomicReference, which the wait polls.
        AtomicReference<GolfResponse> reply = new AtomicReference<>();
        GolfRequest request = new GolfRequest();
        request.setGolfID("1");
        // Only onResponse records anything. An error or no-connection callback leaves reply null
        // until the wait runs out.
        GolfServiceManager.executeGolfGalleryType(RuntimeEnvironment.getApplication(), request, new GolfListener() {
            @Override
            public void onResponse(GolfResponse response) {
                reply.set(response);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }

            @Override
            public void onInterNetConnectionFailured() {
            }
        });
        Wait.until("the reply", () -> reply.get() != null);
        // Golf id 1 has two galleries, and the server received golf_id 1 on its
        // golf_image_gallery.php call.
        assertEquals(2, reply.get().getGalleries().size());
        assertEquals("1", Screens.call(server, "golf_image_gallery.php").param("golf_id"));
    }
}
