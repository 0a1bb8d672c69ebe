/*
 * Tests app start-up and the favourites data under Robolectric, with a WebService running for each
 * test. launch builds the launcher activity, which must be SplashActivity, and returns the intent
 * it starts once it is finishing. The first test follows that intent to home and into the property
 * grid. The second calls launch again to check that a later start skips the first-run work. The
 * last two tests read DbUtil's favourites directly and build the sliding-menu adapter by hand.
 */
package com.norrerio.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrerio.Controller;
import com.norrerio.R;
import com.norrerio.db.DbUtil;
import com.norrerio.db.Favorite;
import com.norrerio.home.activity.HomeActivity;
import com.norrerio.home.activity.HomeDetailsActivity;
import com.norrerio.home.adapter.ExpandableMenuListAdapter;
import com.norrerio.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import standin.WebService;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private WebService server;

    @Before
    public void startServer() throws Exception {
        server = WebService.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the launcher activity until it hands over to home, and returns the intent it started. */
    private static Intent launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails with a message if the manifest declares no launcher activity, before the class
        // check below.
        assertNotNull("a launcher activity", launcher);
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        final Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The hand-over may come after setup returns, so the test polls rather than checking at
        // once.
        Wait.until("the splash to finish", splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunWelcomesSeedsAndOpensHomeWhoseTileOpensItsGrid() {
        Intent home = launch();
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The welcome is looked up by id 1337, and the seeded database must have rows.
        assertNotNull("welcome notification", shadowOf(notifications).getNotification(1337));
        assertTrue(DbUtil.getTotalRowsCount(app) > 0);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The tracker hit's cd field holds the screen name. It must equal the Class.toString form
        // of SplashActivity, that is "class " followed by its name.
        assertTrue("the launcher's screen view tracked", ((Controller) app).getTracker(Controller.TrackerName.APP_TRACKER)
                .getHits().stream().anyMatch(hit -> ("class " + SplashActivity.class.getName()).equals(hit.get("cd"))));

        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        TextView welcome = homeActivity.findViewById(R.id.sliding_profile_name);
        // A guest sees the Welcome Guest panel name and the login button.
        assertEquals("Welcome Guest", welcome.getText().toString());
        assertEquals(View.VISIBLE, homeActivity.findViewById(R.id.slide_login_btn).getVisibility());

        homeActivity.findViewById(R.id.home_property).performClick();
        Intent details = shadowOf(homeActivity).getNextStartedActivity();
        assertEquals(HomeDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(DbUtil.TYPE_PROPERTY, details.getStringExtra("_type"));

        HomeDetailsActivity grid = Robolectric.buildActivity(HomeDetailsActivity.class, details).setup().get();
        RecyclerView recycler = grid.findViewById(R.id.recycler);
        List<String> names = new ArrayList<>();
        // The grid's size must match the guest's shown property favourites. That list must also be
        // non-empty for the equality to mean anything.
        for (Favorite favorite : DbUtil.getGuestFavs_Shown(grid, DbUtil.TYPE_PROPERTY)) {
            names.add(favorite.getName());
        }
        assertFalse(names.isEmpty());
        assertEquals(names.size(), recycler.getAdapter().getItemCount());
    }

    @Test
    public void laterRunSkipsTheWelcomeAndOpensHomeAtOnce() {
        // The first launch does the first-run work. Cancelling its notifications and counting rows
        // gives a baseline for the second start.
        launch();
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.cancelAll();
        int rows = DbUtil.getTotalRowsCount(app);

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No waiting here, because a later start must already be finishing when setup returns.
        assertTrue(splash.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(notifications).getNotification(1337));
        // An unchanged row count shows that the database was not seeded again.
        assertEquals(rows, DbUtil.getTotalRowsCount(app));
    }

    @Test
    public void guestsAndCustomersSeeTheirOwnEntriesAndOnlyShownOnesInTheGrid() {
        Application app = RuntimeEnvironment.getApplication();
        DbUtil.saveAllFavorites_XML(app);
        // The same service charges entry leads guests to LoginActivity and customers to
        // BillDueActivity.
        String charges = app.getString(R.string.service_charges_pagetitle);

        Favorite guestCharges = find(DbUtil.getGuestFavs_Shown(app, DbUtil.TYPE_ESERVICES), charges);
        Favorite customerCharges = find(DbUtil.getCustomerFavs_Shown(app, DbUtil.TYPE_ESERVICES), charges);
        assertEquals("com.norrerio.login.activity.LoginActivity", guestCharges.getActName());
        assertEquals("com.norrerio.bill.due.BillDueActivity", customerCharges.getActName());

        // Forgot Password is among the guest's favourites but not among those shown in the
        // E-Services grid. Customers have no Register entry at all.
        assertNotNull(find(DbUtil.getGuestFavs(app), "Forgot Password"));
        assertNull(find(DbUtil.getGuestFavs_Shown(app, DbUtil.TYPE_ESERVICES), "Forgot Password"));
        assertNull(find(DbUtil.getCustomerFavs(app), "Register"));
    }

    @Test
    public void aSlidingMenuGroupWithNoEntriesShowsItsNameWithNoIcon() {
        Application app = RuntimeEnvironment.getApplication();
        // Every group header maps to an empty list, and the adapter gets null as its third
        // argument.
        HashMap<String, List<Favorite>> menus = new HashMap<>();
        for (String header : DbUtil.getGroupMenu(app)) {
            menus.put(header, new ArrayList<>());
        }
        View group = new ExpandableMenuListAdapter(app, menus, null).getGroupView(0, false, null, new FrameLayout(app));
        assertEquals(DbUtil.getGroupMenu(app).get(0), ((TextView) group.findViewById(R.id.menu_title_txt_view)).getText().toString());
        // An empty group still shows its header, but with no icon drawable.
        assertNull(((ImageView) group.findViewById(R.id.menu_icon_img_view)).getDrawable());
    }

    /**
     * Returns null when no favourite has the name, which the assertNull checks rely on.
     */
    private static Favorite find(List<Favorite> favorites, String name) {
        for (Favorite favorite : favorites) {
            if (name.equals(favorite.getName())) {
                return favorite;
            }
        }
        return null;
    }
}
