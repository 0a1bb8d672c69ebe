/*
 * Tests push messages end to end under Robolectric. push builds a GCM receive intent; deliver runs
 * it through MyGcmListenerService and oldClient runs it through GCMIntentService. The tests then
 * read the stored lists through NotificationModel, the unread counters in the guest_notification2
 * preferences, and the notifications posted to the shadow NotificationManager. Other tests follow
 * the same state through the app's screens: the settings switch, device registration with the
 * WebService, the inbox badge on home's Information grid, the intro slider and the favourites file
 * kept by FileManager. setUp empties one shared storage folder and seeds the favourites before
 * each test.
 */
package com.norrerio.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvedex.file.FileManager;
import com.jalvedex.file.FileModel;
import com.norrerio.GCMIntentService;
import com.norrerio.R;
import com.norrerio.auth.business.Authentication;
import com.norrerio.db.DbUtil;
import com.norrerio.favourites.activity.FavoritesActivity;
import com.norrerio.home.activity.HomeActivity;
import com.norrerio.home.activity.HomeDetailsActivity;
import com.norrerio.home.business.UserMenu;
import com.norrerio.menu.activity.SettingsActivity;
import com.norrerio.notification.activity.NotificationAdapter;
import com.norrerio.notification.activity.NotificationModel;
import com.norrerio.sample.notification.activity.NotificationSampleActivity;
import com.norrerio.service.MyGcmListenerService;
import com.norrerio.service.RegistrationService;
import com.norrerio.splash.LaunchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;

import standin.WebService;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Started in setUp and stopped in stopServer. Its calls list records each request, and its
     * store keeps what was registered.
     */
    private WebService server;
    private Application app;

    /** The push services keep their files' paths from the first test on: give every test the same folder. */
    private static final File EXTERNAL = new File(System.getProperty("java.io.tmpdir"), "push-test-storage");

    @Before
    public void setUp() throws Exception {
        // Deleting the files left in the shared folder means each test starts with no stored
        // notification lists and no favourites file.
        EXTERNAL.mkdirs();
        for (File file : EXTERNAL.listFiles()) {
            file.delete();
        }
        ShadowEnvironment.setExternalStorageDirectory(EXTERNAL.toPath());
        server = WebService.start();
        app = RuntimeEnvironment.getApplication();
        // Seeds the favourites before any screen is built.
        DbUtil.saveAllFavorites_XML(app);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The usertype extra picks the list a message is stored in: customer stores under
     * customer_notification2, guest under guest_notification2, and all (through the old client)
     * under both, as the tests below check.
     */
    private static Intent push(String title, String message, String usertype) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        intent.putExtra("from", "sender");
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("page", "news");
        intent.putExtra("usertype", usertype);
        return intent;
    }

    private static void deliver(Intent intent) {
        // Creates the service and starts it once with flags 0 and start id 1, so the message is
        // handled before deliver returns.
        Robolectric.buildService(MyGcmListenerService.class, intent).create().startCommand(0, 1);
    }

    private Notification posted(int id) {
        // Returns null when nothing was posted under that id.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    private int unread(String key) {
        // Both the guest and the customer counters live in the guest_notification2 preferences,
        // and a missing key reads as 0.
        return app.getSharedPreferences("guest_notification2", Context.MODE_PRIVATE).getInt(key, 0);
    }

    @Test
    public void deliveredMessageIsStoredCountedAndPostedOpeningHome() {
        deliver(push("Offer", "Half price today", "customer"));

        // Only the customer list receives a customer message. deserializeQuotes gives null, not an
        // empty list, for a list that was never stored.
        List<NotificationModel> stored = NotificationModel.deserializeQuotes("customer_notification2");
        assertEquals(1, stored.size());
        assertEquals("Offer", stored.get(0).name);
        assertEquals("Half price today", stored.get(0).description);
        assertEquals(1, unread("notify_customer_new_count1"));
        assertNull(NotificationModel.deserializeQuotes("guest_notification2"));

        Notification notification = posted(MyGcmListenerService.NOTIFY_ME_ID);
        assertNotNull(notification);
        // The saved intent of the pending content intent is what a tap would start.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());
    }

    /** Hands an intent to the old GCM client's service, as the system's intents reach it. */
    private static void oldClient(Intent intent) throws Exception {
        // The service is created but not started. Its superclass's onHandleIntent is called by
        // reflection, so the intent is handled on the test thread and finished before oldClient
        // returns.
        GCMIntentService service = Robolectric.buildIntentService(GCMIntentService.class).create().get();
        java.lang.reflect.Method handle = GCMIntentService.class.getSuperclass().getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, intent);
    }

    @Test
    public void oldClientStoresAMessageForAllInBothListsUnderTheMessageKey() throws Exception {
        oldClient(push("Closed", "Pool closed on Friday", "all"));

        assertEquals("Pool closed on Friday", NotificationModel.deserializeQuotes("guest_notification2").get(0).description);
        assertEquals("Pool closed on Friday", NotificationModel.deserializeQuotes("customer_notification2").get(0).description);
        assertEquals(1, unread("notify_guest_new_count1"));
        assertEquals(1, unread("notify_customer_new_count1"));
        // The old client posts under id 0, and its tap opens LaunchActivity rather than
        // HomeActivity as the newer service does.
        Intent tap = shadowOf(posted(0).contentIntent).getSavedIntent();
        assertEquals(LaunchActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void oldClientPostsItsRegistrationAndItsFlagFollowsTheServersAnswer() throws Exception {
        // getBoolean below defaults to true, so the wait passes only once onServer is stored as
        // false.
        SharedPreferences gcm = app.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE);
        oldClient(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "reg-42"));
        // The post is sent off the test thread, so the test polls until the server has recorded
        // exactly one call.
        Wait.until("the registration post", () -> server.calls.size() == 1);
        assertEquals("about_us.php", server.calls.get(0).name);
        assertEquals("reg-42", server.calls.get(0).param("device_token"));
        assertEquals(android.os.Build.VERSION.RELEASE, server.calls.get(0).param("device_version"));

        // Loopback port 1 makes the second post fail, and that failure must clear the onServer
        // flag.
        System.setProperty(WebService.SETTING, "http://127.0.0.1:1");
        oldClient(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "reg-43"));
        Wait.until("the failed post to clear the flag", () -> !gcm.getBoolean("onServer", true));
    }

    @Test
    public void settingsSwitchedOffStopsThePost() {
        NotificationSampleActivity inbox = Robolectric.buildActivity(NotificationSampleActivity.class).setup().get();
        inbox.onOptionsItemSelected(new RoboMenuItem(R.id.settings_action));
        Intent settingsIntent = shadowOf(inbox).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settingsIntent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup().get();
        ((CheckBoxPreference) settings.findPreference("enableNotification")).setChecked(false);
        // Unchecking must store the choice in the default preferences, so the delivery below can
        // see it.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).contains("enableNotification"));

        deliver(push("Offer", "Half price today", "guest"));
        // A message that arrives while notifications are switched off is still stored, but nothing
        // is posted.
        assertEquals(1, NotificationModel.deserializeQuotes("guest_notification2").size());
        assertNull(posted(MyGcmListenerService.NOTIFY_ME_ID));
    }

    @Test
    public void homeRegistersTheDeviceOnceWithTheServer() {
        // Gives the device an Android ID before home starts the registration.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Robolectric only records started services. The test therefore waits for the start
        // request and then runs RegistrationService itself from that intent.
        Wait.until("the registration service to start", () -> shadowOf(app).peekNextStartedService() != null);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(RegistrationService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildIntentService(RegistrationService.class, start).create().startCommand(0, 1);
        // Registration is complete once REGISER_GCM_SERVER is true in the
        // evbetia_app_open_firsttime preferences. The server must then hold one device with a
        // non-empty token.
        Wait.until("the device to be registered", () -> app.getSharedPreferences("evbetia_app_open_firsttime",
                Context.MODE_PRIVATE).getBoolean(RegistrationService.REGISER_GCM_SERVER, false));
        assertEquals(1, server.store.list("devices").size());
        assertTrue(server.store.list("devices").get(0).getAsJsonObject().get("device_token").getAsString().length() > 0);

        home.finish();
        // A second home is built after the flag is set, and idling the main looper 21 times lets
        // any delayed start happen. getNextStartedService already removed the first request, so
        // null here means this home started no service.
        Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void bellOpensTheInboxWhichClearsTheBadgeAndDeletesEntries() {
        deliver(push("Offer", "Half price today", "guest"));
        deliver(push("Event", "Concert at eight", "guest"));
        RecyclerView grid = informationGrid();
        // Cells are created with view type 0 and bound by hand, so no layout is needed to read a
        // badge.
        RecyclerView.ViewHolder cell = grid.getAdapter().createViewHolder(grid, 0);
        int notifications = notificationsPosition(grid);
        grid.getAdapter().bindViewHolder(cell, notifications);
        // Two guest messages give a badge of 2.
        assertEquals("2", badgeOf(cell));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.getSupportActionBar().getCustomView().findViewById(R.id.notification_icon).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(NotificationSampleActivity.class.getName(), open.getComponent().getClassName());
        NotificationSampleActivity inbox = Robolectric.buildActivity(NotificationSampleActivity.class, open).setup().visible().get();
        ListView list = inbox.findViewById(R.id.notification_sample_listview);
        assertEquals(2, list.getAdapter().getCount());
        grid.getAdapter().bindViewHolder(cell, notifications);
        // Opening the inbox has reset the unread count that binding reads.
        assertEquals("the cell bound again hides its badge", "", badgeOf(cell));

        // Edit mode is switched on before the row's remove button is clicked. The removal must
        // shrink both the stored list and the adapter.
        inbox.findViewById(R.id.notification_edit).performClick();
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.notification_remove).performClick();
        assertEquals(1, NotificationModel.deserializeQuotes("guest_notification2").size());
        assertEquals(1, list.getAdapter().getCount());

        NotificationModel kept = NotificationModel.deserializeQuotes("guest_notification2").get(0);
        // A fresh adapter over the kept entry checks that a row's title comes from the entry's
        // name.
        View first = new NotificationAdapter(app, java.util.Collections.singletonList(kept)).getView(0, null, list);
        assertEquals(kept.name, ((TextView) first.findViewById(R.id.notification_title)).getText().toString());
    }

    @Test
    public void aCustomersDeleteLeavesTheBadgeCountingTheNextMessage() {
        // The user name and password make the inbox work on the customer list. The finally block
        // clears the shared Authentication instance so later tests start as guests.
        Authentication.getInstance().setUserName("1007788");
        Authentication.getInstance().setPassword("Secret77");
        try {
            deliver(push("Offer", "Half price today", "customer"));
            deliver(push("Event", "Concert at eight", "customer"));
            NotificationSampleActivity inbox = Robolectric.buildActivity(NotificationSampleActivity.class).setup().visible().get();
            ListView list = inbox.findViewById(R.id.notification_sample_listview);
            inbox.findViewById(R.id.notification_edit).performClick();
            list.getAdapter().getView(0, null, list).findViewById(R.id.notification_remove).performClick();
            assertEquals(1, NotificationModel.deserializeQuotes("customer_notification2").size());

            deliver(push("Golf", "Tee times open", "customer"));
            // After two messages, the inbox and one delete, a new message must give a badge of 1.
            // The count restarts from zero instead of carrying the earlier messages.
            assertEquals("1", notificationsBadge());
        } finally {
            Authentication.getInstance().clearAuthentication();
        }
    }

    /** The badge of the "Notifications" cell in home's Information grid, as a new grid shows it. */
    private String notificationsBadge() {
        RecyclerView grid = informationGrid();
        RecyclerView.ViewHolder cell = grid.getAdapter().createViewHolder(grid, 0);
        grid.getAdapter().bindViewHolder(cell, notificationsPosition(grid));
        return badgeOf(cell);
    }

    private static String badgeOf(RecyclerView.ViewHolder cell) {
        TextView badge = cell.itemView.findViewById(R.id.home_count);
        // A hidden badge reads as an empty string, whatever text it still holds.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    private RecyclerView informationGrid() {
        Intent information = new Intent(app, HomeDetailsActivity.class).putExtra("_type", DbUtil.TYPE_INFORMATION);
        // A new visible activity is built on each call, so the cells are bound from the current
        // stored state.
        HomeDetailsActivity grid = Robolectric.buildActivity(HomeDetailsActivity.class, information).setup().visible().get();
        return grid.findViewById(R.id.recycler);
    }

    private static int notificationsPosition(RecyclerView recycler) {
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            // Each position is bound into a fresh holder and matched on its title. An
            // AssertionError fails the test if no cell reads Notifications.
            RecyclerView.ViewHolder holder = recycler.getAdapter().createViewHolder(recycler, 0);
            recycler.getAdapter().bindViewHolder(holder, i);
            if ("Notifications".equals(((TextView) holder.itemView.findViewById(R.id.feature_title)).getText().toString())) {
                return i;
            }
        }
        throw new AssertionError("no Notifications cell");
    }

    @Test
    public void introSliderPagesAndItsGuestButtonOpensHome() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ViewPager pager = launch.findViewById(R.id.pager);
        // The slider has four pages, and the right arrow moves from page 0 to page 1.
        assertEquals(4, pager.getAdapter().getCount());
        launch.findViewById(R.id.launch_arrowright).performClick();
        assertEquals(1, pager.getCurrentItem());

        // Back shows a dialog instead of leaving at once.
        launch.onBackPressed();
        assertNotNull(ShadowDialog.getLatestDialog());

        // The guest button starts home and finishes the launcher.
        launch.findViewById(R.id.guest_user_btn).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void starOpensFavouritesWhereAnAddedEntryIsKept() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.getSupportActionBar().getCustomView().findViewById(R.id.favourites_icon).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(FavoritesActivity.class.getName(), open.getComponent().getClassName());
        FavoritesActivity favourites = Robolectric.buildActivity(FavoritesActivity.class, open).setup().get();
        ExpandableListView list = favourites.findViewById(R.id.fav_listview);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Group 0 holds the favourites, and the other groups are found by their type title.
        assertEquals("Favorites", adapter.getGroup(0));

        // "Forgot Password" is not a home favourite, so its row in E-Services offers to add it.
        int group = groupOf(adapter, DbUtil.TYPE_ESERVICES);
        int child = childOf(adapter, group, "Forgot Password");
        // The row is built through the adapter with a FrameLayout parent, and its star image is
        // clicked to add the entry.
        View row = adapter.getChildView(group, child, false, null, new FrameLayout(favourites));
        row.findViewById(R.id.favourites_image).performClick();

        @SuppressWarnings("unchecked")
        List<UserMenu> kept = (List<UserMenu>) FileManager.readObject("guest_fav60");
        assertTrue(titles(kept).contains("Forgot Password"));
        FavoritesActivity again = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        ExpandableListAdapter reread = ((ExpandableListView) again.findViewById(R.id.fav_listview)).getExpandableListAdapter();
        assertTrue(childOf(reread, 0, "Forgot Password") >= 0);
    }

    @Test
    public void aStoredFileGivesBackOnlyTheAppsOwnListsAndKnowsWhetherItExists() {
        // writeObject accepts any object, but readObject gives back null for one that is not among
        // the app's lists, here a Date.
        assertTrue(FileManager.writeObject("guest_fav60", new java.util.Date()));
        assertNull(FileManager.readObject("guest_fav60"));

        // fileExists answers for the name last given to createFile. customer_fav60 was never
        // written after setUp emptied the folder.
        FileModel.createFile("guest_fav60");
        assertTrue(FileModel.fileExists());
        FileModel.createFile("customer_fav60");
        assertFalse(FileModel.fileExists());
    }

    /**
     * Throws AssertionError when no group has the title, failing the test at the lookup.
     */
    private static int groupOf(ExpandableListAdapter adapter, String title) {
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            if (title.equals(adapter.getGroup(g))) {
                return g;
            }
        }
        throw new AssertionError("no group " + title);
    }

    /**
     * Returns -1 when the title is absent, so callers can assert on the position.
     */
    private static int childOf(ExpandableListAdapter adapter, int group, String title) {
        for (int c = 0; c < adapter.getChildrenCount(group); c++) {
            if (title.equals(((UserMenu) adapter.getChild(group, c)).getTitle())) {
                return c;
            }
        }
        return -1;
    }

    private static List<String> titles(List<UserMenu> menus) {
        List<String> titles = new java.util.ArrayList<>();
        for (UserMenu menu : menus) {
            titles.add(menu.getTitle());
        }
        return titles;
    }
}
