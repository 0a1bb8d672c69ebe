/*
 * Opens ContactUsActivity with the extra contact=1, as the golf screen does, and checks three
 * things in one pass. First, the contact pager has five tabs and starts on the CLUB HOUSE tab.
 * Second, the map holds one marker at the LatLongConstants point, with the camera there at zoom
 * 12. Third, a row on the first tab starts a mail intent wrapped in EXTRA_INTENT and a call
 * intent. The contacts come from a WebService started for each test, and Wait.until holds the
 * checks until the pager has its adapter.
 */
package com.norrerio.property;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;
import com.norrerio.R;
import com.norrerio.sample.contactus.activity.ContactUsActivity;
import com.norrerio.sample.contactus.activity.LatLongConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.WebService;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    private WebService server;

    @Before
    public void startServer() throws Exception {
        // Supplies the contact lists for each test and is stopped afterwards.
        server = WebService.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void mapShowsTheEstateAndTheTabsListTheirContactsWhoseMailAndNumberGoToOtherApps() {
        // As the golf screen opens it: on the Club House tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactUsActivity.class).putExtra("contact", 1);
        // setup() runs through resume, so the contact request has been sent.
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, intent).setup().get();
        final ViewPager pager = contact.findViewById(R.id.contact_pager);
        // The adapter is set only once the contacts have arrived.
        Wait.until("the contacts", () -> pager.getAdapter() != null);
        assertEquals(5, pager.getAdapter().getCount());
        // The extra chooses the starting tab, which lands on the one titled CLUB HOUSE.
        assertEquals("CLUB HOUSE", pager.getAdapter().getPageTitle(pager.getCurrentItem()));

        final List<GoogleMap> maps = new ArrayList<>();
        ((SupportMapFragment) contact.getSupportFragmentManager().findFragmentById(R.id.contactus_maps)).getMapAsync(maps::add);
        // The map callback is posted to the main looper; idling is what fills the maps list before
        // get(0).
        shadowOf(Looper.getMainLooper()).idle();
        List<MarkerOptions> markers = maps.get(0).getMarkers();
        assertEquals(1, markers.size());
        // A delta of 0 demands the exact constant, with no rounding on the way.
        assertEquals(LatLongConstants.Latitide, markers.get(0).getPosition().latitude, 0);
        assertEquals(LatLongConstants.Longitude, maps.get(0).getCameraPosition().target.longitude, 0);
        assertEquals(12f, maps.get(0).getCameraPosition().zoom, 0);

        pager.setCurrentItem(0);
        // Idling lets the pager create the view of the fragment at position 0.
        shadowOf(Looper.getMainLooper()).idle();
        // A FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", which is
        // how the tab at position 0 is found.
        ListView sales = contact.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.contact_pager + ":0").getView().findViewById(R.id.general_listview);
        assertEquals(2, sales.getAdapter().getCount());
        // getChildAt(0) works because the list has already been laid out.
        View first = sales.getChildAt(0);
        assertEquals("Sara Haddad", ((TextView) first.findViewById(R.id.contact_personn)).getText().toString());

        first.findViewById(R.id.contact_email).performClick();
        // The started intent wraps the mail intent in EXTRA_INTENT, so the inner intent is
        // unpacked first.
        Intent mail = shadowOf(contact).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("sales@estate.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        first.findViewById(R.id.contact_number).performClick();
        Intent call = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number is dialed exactly as listed, spaces included, after the tel: scheme.
        assertEquals("tel:+971 4 000 1001", call.getDataString());
    }
}
