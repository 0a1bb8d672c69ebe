/*
 * Checks the property districts screen under Robolectric against a WebService started before and
 * stopped after each test. openFromHome reaches the screen by clicking its tile in the property
 * grid. The first test then waits for the districts from the service, picks one, and checks what
 * the screen shows and which activities its buttons start. The second test points the service at
 * loopback port 1 and checks that the spinner is gone once the error alert appears.
 */
package com.norrerio.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrerio.R;
import com.norrerio.db.DbUtil;
import com.norrerio.db.Favorite;
import com.norrerio.home.activity.HomeDetailsActivity;
import com.norrerio.reside.propertyshowcase.activity.PropertyDistrictsActivity;
import com.norrerio.reside.propertyshowcase.activity.PropertyRedwoodActivity;
import com.norrerio.sales.feedback.activity.SalesFeedbackActivity;
import com.norrerio.sample.contactus.activity.ContactUsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.WebService;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class PropertyDistrictsTest {

    private WebService server;

    @Before
    public void startServer() throws Exception {
        server = WebService.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the districts screen from its tile on the property page of home. */
    private static PropertyDistrictsActivity openFromHome() {
        Application app = RuntimeEnvironment.getApplication();
        DbUtil.saveAllFavorites_XML(app);
        Intent intent = new Intent(app, HomeDetailsActivity.class).putExtra("_type", DbUtil.TYPE_PROPERTY);
        HomeDetailsActivity home = Robolectric.buildActivity(HomeDetailsActivity.class, intent).setup().get();
        List<Favorite> tiles = DbUtil.getGuestFavs_Shown(app, DbUtil.TYPE_PROPERTY);
        // The stored shown favourites give the tile's adapter position. If none names the
        // districts activity, tiles.get throws IndexOutOfBoundsException once the index passes the
        // end.
        int tile = 0;
        while (!tiles.get(tile).getActName().equals(PropertyDistrictsActivity.class.getName())) {
            tile++;
        }
        RecyclerView recycler = home.findViewById(R.id.recycler);
        // The activity is never made visible, so the recycler is measured and laid out by hand.
        // Without this, findViewHolderForAdapterPosition returns null and the click fails.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 4000);
        recycler.findViewHolderForAdapterPosition(tile).itemView.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        // The activity is built from the intent the click recorded, so it receives the tile's
        // extras.
        return Robolectric.buildActivity(PropertyDistrictsActivity.class, started).setup().get();
    }

    @Test
    public void homeTileShowsTheDistrictsAndGoOpensThePickedOne() {
        PropertyDistrictsActivity districts = openFromHome();
        final GridView grid = districts.findViewById(R.id.district_types_grid);
        // The grid's adapter is set only once the service answers, so the test polls before
        // counting.
        Wait.until("the districts", () -> grid.getAdapter() != null);
        assertEquals(4, grid.getAdapter().getCount());
        TextView title = districts.findViewById(R.id.district_types_title);
        assertEquals("Whispering Pines", title.getText().toString());

        // Picks the second district. Idling the main looper then runs what the click queued before
        // the views are read.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Redwood", title.getText().toString());
        assertEquals(Color.parseColor("#C6201A"), title.getCurrentTextColor());
        ImageView picture = grid.getChildAt(1).findViewById(R.id.district_child_frame_image);
        assertEquals(R.drawable.fs, shadowOf(picture.getDrawable()).getCreatedFromResId());
        TextView description = districts.findViewById(R.id.district_types_description);
        // Compared with the server's own record at index 1, not with a fixed string.
        assertEquals(server.store.list("property_districts").get(1).getAsJsonObject()
                .get("district_description").getAsString(), description.getText().toString());

        // getNextStartedActivity removes the intent it returns, so each click is checked before
        // the next one. Otherwise a later check would read an earlier intent.
        districts.findViewById(R.id.district_types_btn).performClick();
        assertEquals(PropertyRedwoodActivity.class.getName(), shadowOf(districts).getNextStartedActivity().getComponent().getClassName());
        districts.findViewById(R.id.district_types_tee_time).performClick();
        assertEquals(SalesFeedbackActivity.class.getName(), shadowOf(districts).getNextStartedActivity().getComponent().getClassName());
        districts.findViewById(R.id.district_types_contact_us).performClick();
        Intent contact = shadowOf(districts).getNextStartedActivity();
        assertEquals(ContactUsActivity.class.getName(), contact.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from the expected 0.
        assertEquals(0, contact.getIntExtra("contact", -1));
    }

    @Test
    public void aServiceThatCannotBeReachedEndsTheSpinnerWithAnError() {
        System.setProperty(WebService.SETTING, "http://127.0.0.1:1");
        Robolectric.buildActivity(PropertyDistrictsActivity.class).setup();
        Wait.until("an error", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The first dialog shown is the loading spinner, and it must be dismissed once the error
        // alert appears.
        assertFalse("spinner", ShadowDialog.getShownDialogs().get(0).isShowing());
    }
}
