/*
 * Opens the Al Andalus, country club and restaurants screens against a local WebService started
 * and stopped around each test. Each test waits for the screen's server-loaded text or list, then
 * follows its gallery button or menu item into ImageViewPagerActivity. openPager builds the viewer
 * from the intent the screen started and waits for its adapter, so picture counts can be read
 * straight after. Screens.call reads back the parameters the server received, which is how the
 * tests check which folder a gallery asked for.
 */
package com.norrerio.galleries;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.norrerio.R;
import com.norrerio.alandalus.activity.AlandalusActivity;
import com.norrerio.alandalus.activity.AlandalusTypeActivity;
import com.norrerio.countryclub.activity.CountryClubActivity;
import com.norrerio.image.gallery.ImageViewPagerActivity;
import com.norrerio.restaurants.activity.RestaurantsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.WebService;
import testsupport.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Al Andalus, the country club and the restaurants, each with the gallery it opens. */
@RunWith(RobolectricTestRunner.class)
public class LeisureTest {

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
    public void alandalusShowsItsTextAndItsFoldersOpenThePagerOnTheFolder() {
        AlandalusActivity page = Robolectric.buildActivity(AlandalusActivity.class).setup().get();
        TextView description = page.findViewById(R.id.alandalus_description);
        // The description is filled from the server after setup, so the test waits for non-empty
        // text.
        Wait.until("the description", () -> description.getText().length() > 0);
        assertTrue(description.getText().toString().startsWith("Al Andalus is a quarter"));

        page.findViewById(R.id.alandalus_gallery).performClick();
        Intent folders = shadowOf(page).getNextStartedActivity();
        // The folders screen is built from the intent that the gallery button started.
        AlandalusTypeActivity types = Robolectric.buildActivity(AlandalusTypeActivity.class, folders).setup().get();
        ListView list = types.findViewById(R.id.listView);
        Wait.until("the folders", () -> list.getAdapter() != null);
        assertEquals(2, list.getCount());

        // Row 1 is the Fountains folder. The viewer sends it as folder_name and gets one picture
        // back.
        Screens.tap(list, 1);
        ViewPager pager = openPager(shadowOf(types).getNextStartedActivity());
        assertEquals("Fountains", Screens.call(server, "alandalus_picture_gallery.php").param("folder_name"));
        assertEquals(1, pager.getAdapter().getCount());
    }

    @Test
    public void countryClubShowsItsSectionsAndItsGalleryFromButtonAndMenu() {
        CountryClubActivity club = Robolectric.buildActivity(CountryClubActivity.class).setup().get();
        ListView sections = club.findViewById(R.id.restaurant_listview);
        Wait.until("the sections", () -> sections.getAdapter() != null);
        assertEquals(2, sections.getCount());

        // The club gallery has three pictures, and its request sends no folder_name at all.
        club.findViewById(R.id.restaurant_gallery).performClick();
        ViewPager pager = openPager(shadowOf(club).getNextStartedActivity());
        assertEquals(3, pager.getAdapter().getCount());
        assertFalse(Screens.call(server, "country_club_image_gallery.php").params.containsKey("folder_name"));

        // The menu's gallery item opens the same viewer; only the target class is checked.
        shadowOf(club).clickMenuItem(R.id.menu_gallery);
        assertEquals(ImageViewPagerActivity.class.getName(),
                shadowOf(club).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void restaurantsShowHoursAndDressCodeAndTheirGallery() {
        RestaurantsActivity restaurants = Robolectric.buildActivity(RestaurantsActivity.class).setup().get();
        ListView list = restaurants.findViewById(R.id.restaurant_listview);
        Wait.until("the restaurants", () -> list.getAdapter() != null);
        // Row 0 is built straight from the adapter to read the first restaurant's title, hours and
        // dress code lines.
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("The Terrace & Grill", ((TextView) row.findViewById(R.id.restaurant_title)).getText().toString());
        assertEquals("Opening Hours: 7:00 am - 11:00 pm / Last food orders: 10:30 pm",
                ((TextView) row.findViewById(R.id.restaurant_timing)).getText().toString());
        assertEquals("Dress Code allowed: Smart casual", ((TextView) row.findViewById(R.id.restaurant_dress)).getText().toString());

        shadowOf(restaurants).clickMenuItem(R.id.menu_gallery);
        ViewPager pager = openPager(shadowOf(restaurants).getNextStartedActivity());
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void galleryErrorShowsTheServersMessage() {
        // An Al Andalus folder the server does not know.
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ImageViewPagerActivity.class)
                .putExtra("Image Gallery", "https://gallery.example/app//alandalus_picture_gallery.php")
                .putExtra("page_title", "Al Andalus Gallery").putExtra("gallery_folder", "Stables");
        // The viewer's request for the Stables folder fails, and the alert shows the server's
        // message word for word.
        Robolectric.buildActivity(ImageViewPagerActivity.class, open).setup();
        Wait.until("the alert", () -> Screens.alert() != null);
        assertEquals("No pictures in Stables", Screens.alertMessage());
    }

    /**
     * Builds the viewer from a started intent and returns its pager once the adapter is set.
     */
    private ViewPager openPager(Intent intent) {
        ImageViewPagerActivity viewer = Robolectric.buildActivity(ImageViewPagerActivity.class, intent).setup().get();
        ViewPager pager = viewer.findViewById(R.id.image_view_pager);
        Wait.until("the pictures", () -> pager.getAdapter() != null);
        return pager;
    }
}
