/*
 * Drives the property district screens under Robolectric, with a WebService started for each test:
 * Whispering Pines, Wild Flower, Flame Tree and Redwood. Each screen keeps its current page as the
 * fragment in R.id.main_fragment, and a ResideMenu whose entries swap that page. The helpers open
 * the menu with a real touch on the title-bar button, pick entries by their title text, and reach
 * the current page's views through page. waitFor and Wait.until hold assertions until a page's
 * data has arrived. idleFor moves the main looper a second ahead, so that menu animations and
 * posted transactions finish. The tests cover menu navigation, the gallery pager with its grid and
 * recall views, rebuilding, overview formatting, virtual tours, and documents loaded through the
 * Google Docs viewer URL.
 */
package com.norrerio.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.evbetia.propertyshowcase.district.request.DistrictsOverview;
import com.norrerio.R;
import com.norrerio.reside.propertyshowcase.activity.PropertyFlameTreeActivity;
import com.norrerio.reside.propertyshowcase.activity.PropertyRedwoodActivity;
import com.norrerio.reside.propertyshowcase.activity.PropertyWhisperingPinesActivity;
import com.norrerio.reside.propertyshowcase.activity.PropertyWildFlowerActivity;
import com.norrerio.reside.propertyshowcase.fragment.EvbetiaGalleryFullViewFragment;
import com.norrerio.reside.propertyshowcase.fragment.EvbetiaGalleryGridFragment;
import com.norrerio.reside.propertyshowcase.fragment.EvbetiaGalleryRecallFullViewFragment;
import com.norrerio.reside.propertyshowcase.fragment.EvbetiaOverviewFragment;
import com.norrerio.reside.propertyshowcase.fragment.EvbetiaWebviewFragment;
import com.norrerio.reside.propertyshowcase.model.DistrictImageDetails;
import com.special.ResideMenu.ResideMenuItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.WebService;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class DistrictScreensTest {

    private WebService server;

    @Before
    public void startServer() throws Exception {
        // Gives each test empty call records and default replies.
        server = WebService.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens a district screen the way the districts screen's Go button does. */
    private static <T extends AppCompatActivity> T open(Class<T> type) {
        // The intent names the class itself, and setup() carries the screen through resume.
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static boolean menuShown(Activity activity) {
        // The menu counts as open while its scroll view is attached to the window's decor view.
        return activity.getWindow().getDecorView().findViewById(com.special.ResideMenu.R.id.sv_left_menu) != null;
    }

    /** Taps the first menu entry with this title (the menu must be open) and lets the page and menu settle. */
    private static void pick(Activity activity, String title) {
        // Every child of this layout is cast to ResideMenuItem, so the layout holds only menu
        // entries.
        ViewGroup menu = activity.getWindow().getDecorView().findViewById(com.special.ResideMenu.R.id.layout_left_menu);
        for (int i = 0; i < menu.getChildCount(); i++) {
            ResideMenuItem item = (ResideMenuItem) menu.getChildAt(i);
            if (title.equals(((TextView) item.findViewById(com.special.ResideMenu.R.id.tv_title)).getText().toString())) {
                item.performClick();
                // A second of looper time lets the menu's close animation and the page change
                // posted by the click finish; a plain idle would run only tasks that are already
                // due.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                return;
            }
        }
        // Fails the test with the missing title, rather than going on with the wrong page.
        throw new AssertionError("no menu entry " + title);
    }

    /** A finger down and up at this point of the window, through the activity's own dispatch. */
    private static void tap(Activity activity, float x, float y) {
        // Down and up share one timestamp, so the gesture reads as a tap and not a long press.
        long now = SystemClock.uptimeMillis();
        // Dispatching through the activity lets the menu, which sits over the whole window, see
        // the touch the way it would on a device.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void openMenu(Activity activity) {
        View button = activity.findViewById(R.id.title_bar_left_menu);
        int[] at = new int[2];
        button.getLocationInWindow(at);
        // Aims at the button's centre in window coordinates; a 40 by 40 button at (10, 20) is
        // tapped at (30, 40).
        tap(activity, at[0] + button.getWidth() / 2f, at[1] + button.getHeight() / 2f);
        assertTrue("menu open", menuShown(activity));
    }

    private static View page(AppCompatActivity activity) {
        // Whatever fragment currently holds the main container; its view is read afresh every
        // time, because picks replace it.
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        return page.getView();
    }

    private static <T extends View> T waitFor(final AppCompatActivity activity, final int id, String what) {
        // Adapter views count as ready once they have an adapter, and pagers likewise. Any other
        // view, including no view at all, counts as ready at once.
        Wait.until(what, () -> {
            View view = page(activity).findViewById(id);
            return view instanceof AdapterView ? ((AdapterView<?>) view).getAdapter() != null
                    : !(view instanceof ViewPager) || ((ViewPager) view).getAdapter() != null;
        });
        // Looked up again after the wait, so the returned view belongs to the page that is current
        // now.
        return page(activity).findViewById(id);
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.reside_title)).getText().toString();
    }

    private static String loaded(AppCompatActivity activity) {
        // The last URL the current page's WebView loaded, or null if it loaded nothing.
        return shadowOf((WebView) page(activity).findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void menuOpensOnOverviewSwapsToTheGalleryItsGridAndBackAndDistrictsReturns() {
        // The controller is kept so the lifecycle can be driven later in the test.
        ActivityController<PropertyWhisperingPinesActivity> controller = Robolectric.buildActivity(PropertyWhisperingPinesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PropertyWhisperingPinesActivity.class)).setup();
        PropertyWhisperingPinesActivity pines = controller.get();
        // The screen opens with its menu already showing.
        assertTrue("menu open", menuShown(pines));
        // The plot table turns visible only after the overview data has arrived.
        Wait.until("the plot table", () -> page(pines).findViewById(R.id.property_overview_table).getVisibility() == View.VISIBLE);
        assertEquals("4", ((TextView) page(pines).findViewById(R.id.overview_plot_bedroom_count)).getText().toString());

        View window = pines.getWindow().getDecorView();
        // At 90% of the width and half the height, the tap lands on the page beside the menu; on a
        // 1000-pixel-wide window that is x = 900.
        tap(pines, window.getWidth() * 0.9f, window.getHeight() / 2f);
        assertFalse("menu closed by a tap on the screen", menuShown(pines));
        openMenu(pines);
        pick(pines, "Gallery");
        assertFalse("menu closed", menuShown(pines));
        assertEquals("Picture Gallery", title(pines));
        ViewPager pager = waitFor(pines, R.id.view_pager, "the pictures");
        assertEquals(3, pager.getAdapter().getCount());

        // On the gallery page, the title bar's back slot is relabelled See All.
        TextView seeAll = pines.findViewById(R.id.title_back_menu);
        assertEquals("See All", seeAll.getText().toString());
        seeAll.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AdapterView<?> grid = page(pines).findViewById(R.id.gallery_image_view);
        assertTrue(pines.getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof EvbetiaGalleryGridFragment);
        // The grid replaced the pager page, so the pager's picture fragments are gone and only the
        // grid remains.
        assertEquals("the pictures left with their pager", 1, pines.getSupportFragmentManager().getFragments().size());
        assertEquals(3, grid.getAdapter().getCount());
        // A null view and id 2 are enough here, because only the position reaches the grid's click
        // handler.
        grid.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pines.getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof EvbetiaGalleryRecallFullViewFragment);
        ViewPager recalled = page(pines).findViewById(R.id.view_pager);
        // The recalled pager opens on the picture tapped in the grid.
        assertEquals(2, recalled.getCurrentItem());
        recalled.setCurrentItem(1);
        // The page swiped to must survive a stop and restart without being reset to 2.
        controller.pause().stop().restart().resume();
        assertEquals("the page swiped to stays on return", 1, recalled.getCurrentItem());

        openMenu(pines);
        pick(pines, "Interior Themes");
        assertEquals("Interior Themes", title(pines));
        // Interior Themes shows its own pager, with a single page.
        assertEquals(1, ((ViewPager) waitFor(pines, R.id.view_pager, "the interiors")).getAdapter().getCount());

        openMenu(pines);
        pick(pines, "Districts");
        // Districts finishes the screen, returning to the districts list.
        assertTrue(pines.isFinishing());
    }

    @Test
    public void galleryAskedForAPictureOpensOnIt() {
        PropertyWhisperingPinesActivity pines = open(PropertyWhisperingPinesActivity.class);
        DistrictImageDetails pictures = new DistrictImageDetails();
        pictures.setDisrictID("jge-wp");
        pictures.setFeatureID("jge-pg");
        pictures.setFloorplanID("");
        pictures.setInteriorID("");
        Bundle args = new Bundle();
        args.putSerializable("district_values", pictures);
        // Together with the district values, this position tells the full view which picture to
        // open on.
        args.putInt("gallery_current_position", 2);
        Fragment gallery = new EvbetiaGalleryFullViewFragment();
        gallery.setArguments(args);
        // The fragment is put in as the menu would put it, so the test checks only its reading of
        // the arguments.
        pines.getSupportFragmentManager().beginTransaction().replace(R.id.main_fragment, gallery).commit();
        assertEquals(2, ((ViewPager) waitFor(pines, R.id.view_pager, "the pictures")).getCurrentItem());
    }

    @Test
    public void screenRebuiltOnTheGalleryOpensOnTheOverviewAgain() {
        ActivityController<PropertyWhisperingPinesActivity> controller = Robolectric.buildActivity(PropertyWhisperingPinesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PropertyWhisperingPinesActivity.class)).setup();
        // No openMenu is needed, because the menu is still open from startup.
        pick(controller.get(), "Gallery");
        waitFor(controller.get(), R.id.view_pager, "the pictures");
        // Destroys the screen and builds a new one, which reloads its data.
        controller.recreate();
        // Waiting for every dialog to close lets the rebuilt screen's requests finish before the
        // page is checked.
        Wait.until("the replies", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // A rebuilt screen starts again on the overview, not on the gallery it showed before.
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof EvbetiaOverviewFragment);
    }

    @Test
    public void overviewOfAPlotHidesTheBedroomsAndTintsTheSectionsInTheDistrictColour() {
        PropertyWildFlowerActivity flower = open(PropertyWildFlowerActivity.class);
        Wait.until("the plot table", () -> page(flower).findViewById(R.id.property_overview_table).getVisibility() == View.VISIBLE);
        View overview = page(flower);
        // For a plot, the type row reads Type and Plot, and the bedroom count is hidden.
        assertEquals("Type", ((TextView) overview.findViewById(R.id.overview_plot_bua_title)).getText().toString());
        assertEquals("Plot", ((TextView) overview.findViewById(R.id.overview_plot_bua)).getText().toString());
        assertEquals(View.GONE, overview.findViewById(R.id.overview_plot_bedroom_count).getVisibility());
        // The size is shown with a thousands separator and its unit.
        assertEquals("15,000 sq ft", ((TextView) overview.findViewById(R.id.overview_plot_size)).getText().toString());
        ListView sections = overview.findViewById(R.id.overview_listview);
        assertEquals(2, sections.getAdapter().getCount());
        TextView heading = sections.getChildAt(0).findViewById(R.id.overview_title);
        assertEquals("LOCATION", heading.getText().toString());
        // Section headings take this district's colour.
        assertEquals(Color.parseColor("#32A7D6"), heading.getCurrentTextColor());

        ((DistrictsOverview) sections.getAdapter().getItem(0)).setOverviewDescription("");
        View row = sections.getAdapter().getView(0, null, sections);
        assertEquals(View.GONE, row.findViewById(R.id.overview_description).getVisibility());
        // Reusing that row for position 1 must show the description again; otherwise the GONE from
        // position 0 would carry over.
        row = sections.getAdapter().getView(1, row, sections);
        assertEquals("a reused row shows the next text", View.VISIBLE, row.findViewById(R.id.overview_description).getVisibility());
    }

    @Test
    public void virtualTourGridListsTheWebToursAndATapPlaysOne() {
        PropertyWhisperingPinesActivity pines = open(PropertyWhisperingPinesActivity.class);
        // Picked without reopening, because the menu is open from startup.
        pick(pines, "Virtual Tour");
        AdapterView<?> tours = waitFor(pines, R.id.grid_view, "the tours");
        assertEquals(2, tours.getAdapter().getCount());
        // Position 1 is the second tour, so its URL path ends in /2/.
        tours.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://tours.example/jge-wp/2/index.html", loaded(pines));
        // The title changes to name the tour being played.
        assertEquals("Whispering Pines tour 2", title(pines));
    }

    @Test
    public void downloadsShowTheDistrictBrochureInTheDocumentViewer() {
        PropertyFlameTreeActivity flame = open(PropertyFlameTreeActivity.class);
        pick(flame, "Downloads");
        Wait.until("the brochure", () -> loaded(flame) != null);
        // The brochure is shown inside the Google Docs viewer, with its own address after url=.
        assertEquals("https://docs.google.com/gview?embedded=true&url=http://docs.example/property/jge-ftr-brochure.pdf", loaded(flame));
        // Downloads hides the title bar's back slot.
        assertEquals(View.GONE, flame.findViewById(R.id.title_back_menu).getVisibility());

        // Replaces the reply to this request with one that carries no document, for the rest of
        // the test.
        server.route("property_showcase4.php", call -> "{\"error_code\":\"\"}");
        openMenu(flame);
        pick(flame, "Downloads");
        // The request's dialog closing marks that the reply has been handled.
        Wait.until("the empty reply", () -> !ShadowDialog.getLatestDialog().isShowing());
        // With no document in the reply, the new page's WebView loads nothing.
        assertNull("no download, nothing to show", loaded(flame));
    }

    @Test
    public void redwoodPdfsOpenInTheViewerAndItsFloorPlansShowTheirPictures() {
        PropertyRedwoodActivity redwood = open(PropertyRedwoodActivity.class);
        // Gallery comes first, so the Specification page replaces a gallery page rather than the
        // overview.
        pick(redwood, "Gallery");
        waitFor(redwood, R.id.view_pager, "the pictures");
        openMenu(redwood);
        pick(redwood, "Specification");
        // Specification hides the back slot, as Downloads does.
        assertEquals(View.GONE, redwood.findViewById(R.id.title_back_menu).getVisibility());
        ListView pdfs = waitFor(redwood, R.id.general_listview, "the documents");
        assertEquals(2, pdfs.getAdapter().getCount());
        // Position 1 opens the second document, spec-2.
        pdfs.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The document list is replaced by a web page that shows the PDF.
        assertTrue(redwood.getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof EvbetiaWebviewFragment);
        assertEquals("https://docs.google.com/gview?embedded=true&url=http://docs.example/property/jge-rp-spec-2.pdf", loaded(redwood));

        openMenu(redwood);
        pick(redwood, "Floor Plan");
        // Floor Plan leaves the menu open with its plan entries, so Sydney is picked without
        // reopening it.
        pick(redwood, "Sydney");
        ViewPager plan = waitFor(redwood, R.id.view_pager, "the Sydney plan");
        // The Sydney plan shows a single picture.
        assertEquals(1, plan.getAdapter().getCount());
    }
}
