/*
 * Robolectric tests that drive the customer login screens against a WebService started and stopped
 * around each test. Control runs from HomeActivity's panel into LoginActivity by a result request,
 * then back into home through receiveResult. Along the way the customer lands in the
 * Authentication singleton, which every activity and test reads. Because that singleton outlives a
 * single test, setup and teardown both call Customers.guest(). The panel test also checks that a
 * fresh LoginActivity shows the remembered form. The server's calls list is how the tests prove a
 * check stopped a request before it was sent.
 */
package com.norrerio.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.evbetia.service.customer.forgetpassword.request.ForgetPasswordRequest;
import com.evbetia.service.customer.forgetpassword.request.ForgetPasswordResponse;
import com.evbetia.service.customer.forgetpassword.request.ForgetPasswordServiceManager;
import com.norrerio.R;
import com.norrerio.auth.business.Authentication;
import com.norrerio.bill.due.BillDueActivity;
import com.norrerio.db.DbUtil;
import com.norrerio.db.Favorite;
import com.norrerio.home.activity.HomeActivity;
import com.norrerio.login.activity.ForgetPasswordActivity;
import com.norrerio.login.activity.LoginActivity;
import com.norrerio.volley.error.MD5Generator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import standin.WebService;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Requests the server received are recorded in its calls list; tests read it to prove a
     * request was or was not sent, and read a call's parameters by name.
     */
    private WebService server;

    @Before
    public void startServer() throws Exception {
        // Started before any activity is built, so requests sent by the screens under test have a
        // server to reach.
        server = WebService.start();
        Customers.guest();
    }

    @After
    public void stopServer() {
        // JUnit runs this even when the test fails, so a failed test still stops its server and
        // resets the customer before the next test begins.
        server.stop();
        Customers.guest();
    }

    @Test
    public void panelLoginKeepsTheCustomerRemembersTheFormAndHomeRebuildsItsPanel() {
        // The favorites are saved before HomeActivity is built, since panelEntries reads the panel
        // menu's children as Favorite objects.
        DbUtil.saveAllFavorites_XML(RuntimeEnvironment.getApplication());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // As a guest the panel lists no bill due screen; after login the same list is expected to
        // contain it.
        assertFalse(panelEntries(home).contains(BillDueActivity.class.getName()));
        home.findViewById(R.id.slide_login_btn).performClick();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        // Login is started for a result with request code 1000; the result is later handed back
        // under the same intent, so home treats it as the reply to this request.
        assertEquals(1000, started.requestCode);

        // Building LoginActivity from the intent home started gives it whatever extras home put
        // there.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started.intent).setup().get();
        ((CheckBox) login.findViewById(R.id.check_remember)).setChecked(true);
        // The remember box is ticked before submitting; the second LoginActivity at the end
        // expects both the ID and the password to come back filled in.
        Customers.submit(login, "1007788", "Secret77");
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        Authentication customer = Authentication.getInstance();
        assertFalse(customer.isGuestUser());
        assertEquals("1007788", customer.getCustomerID());
        assertEquals("Sara Thompson", customer.getUserName());
        assertEquals("APT-2204", customer.getPropertyCode());

        // Delivering RESULT_OK is what makes home rebuild its panel; idling the main looper lets
        // any work home posted run before the panel is checked.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertEquals("Welcome, Sara Thompson", Customers.text(home, R.id.sliding_profile_name));
        assertEquals(View.VISIBLE, home.findViewById(R.id.slide_logout_btn).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.slide_login_btn).getVisibility());
        assertTrue(panelEntries(home).contains(BillDueActivity.class.getName()));

        // Built with no intent, so the prefilled values can only come from what the first login
        // kept.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(((CheckBox) again.findViewById(R.id.check_remember)).isChecked());
        assertEquals("1007788", Customers.text(again, R.id.login_customerid__text_field));
        assertEquals("Secret77", Customers.text(again, R.id.login_password_text_field));
    }

    /** The screens the home panel's menu opens. */
    private static List<String> panelEntries(HomeActivity home) {
        // Every group's children are walked in order, and each child is cast to Favorite, so a
        // child of any other type throws ClassCastException; an empty menu gives an empty list.
        ExpandableListAdapter menu = ((ExpandableListView) home.findViewById(R.id.sliding_listview)).getExpandableListAdapter();
        List<String> screens = new ArrayList<>();
        for (int group = 0; group < menu.getGroupCount(); group++) {
            for (int child = 0; child < menu.getChildrenCount(group); child++) {
                screens.add(((Favorite) menu.getChild(group, child)).getActName());
            }
        }
        return screens;
    }

    @Test
    public void wrongPasswordShowsThePortalMessageAndLeavesAGuest() {
        // This password differs from the one accepted in the panel test only in the case of its
        // first letter, and it is refused.
        LoginActivity login = Customers.login("1007788", "secret77");
        // Not finishing means the login screen stays open for another try.
        assertFalse(login.isFinishing());
        assertEquals("Invalid Customer ID or Password", Customers.message(ShadowAlertDialog.getLatestAlertDialog()));
        assertTrue(Authentication.getInstance().isGuestUser());
    }

    @Test
    public void fieldChecksStopTheLoginBeforeItIsSent() {
        // Each click below fixes one more field, and the error moves on: first an empty ID, then a
        // six-digit ID, then a seven-digit ID with no password.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_btn).performClick();
        assertEquals(login.getString(R.string.login_enter_username), Customers.error(login, R.id.login_customerid__text_field));

        Customers.type(login, R.id.login_customerid__text_field, "100778");
        login.findViewById(R.id.login_btn).performClick();
        // Six digits is one short of the seven-digit IDs the other tests log in with; the length
        // error is expected on the ID field.
        assertEquals(login.getString(R.string.login_pass_length_error), Customers.error(login, R.id.login_customerid__text_field));

        Customers.type(login, R.id.login_customerid__text_field, "1007788");
        login.findViewById(R.id.login_btn).performClick();
        assertEquals(login.getString(R.string.login_enter_password), Customers.error(login, R.id.login_password_text_field));
        // None of the three clicks reached the server.
        assertTrue(server.calls.isEmpty());
    }

    @Test
    public void forgotPasswordPointsToTheEPortalAndItsManagerAsksThePortal() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // On the login screen the forgot-password link raises a dialog that points to the
        // E-portal.
        AlertDialog fromLogin = Customers.alertAfter(() -> login.findViewById(R.id.forget).performClick());
        assertTrue(Customers.message(fromLogin).contains("E-portal"));

        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        Customers.type(forget, R.id.forget_customer_id, "1002345");
        AlertDialog fromScreen = Customers.alertAfter(() -> forget.findViewById(R.id.forget_btn_submit).performClick());
        assertTrue(Customers.message(fromScreen).contains("E-portal"));
        // Neither screen sent a request, so the first call recorded below comes from the manager.
        assertTrue(server.calls.isEmpty());

        ForgetPasswordRequest request = new ForgetPasswordRequest();
        request.setCustomerID("1002345");
        // The secure hash is the MD5 of the customer ID alone.
        request.setSecureHash(MD5Generator.md5("1002345"));
        Customers.Reply<ForgetPasswordResponse> reply = new Customers.Reply<>();
        ForgetPasswordServiceManager.executeEmailAuthenticationService(RuntimeEnvironment.getApplication(), request, reply);
        // The manager replies asynchronously, so the test blocks on the reply before reading it.
        reply.await();
        assertTrue(reply.response.isFarvisionSuccess());
        // get(0) is this request, because the two screens above sent nothing.
        assertEquals("1002345", server.calls.get(0).param("UserID"));
    }

    /** Logs in through the login screen and opens home as the customer. */
    private static HomeActivity customerHome() {
        // Logs in before building home, so home opens already showing this customer.
        Customers.login("1002345", "Villa#2019");
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Checks both the panel's views and the Authentication singleton, since a logout must reset
     * both.
     */
    private static void assertGuestHome(HomeActivity home) {
        assertEquals("Welcome Guest", Customers.text(home, R.id.sliding_profile_name));
        assertEquals(View.VISIBLE, home.findViewById(R.id.slide_login_btn).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.slide_logout_btn).getVisibility());
        assertTrue(Authentication.getInstance().isGuestUser());
    }

    @Test
    public void panelLogoutAndBackOnHomeBothReturnHomeToItsGuestState() {
        HomeActivity home = customerHome();
        assertEquals("Welcome, Ahmed Al Mansoori", Customers.text(home, R.id.sliding_profile_name));
        // The panel's logout asks for confirmation first, and only confirming it returns home to
        // the guest state.
        Customers.confirm(Customers.alertAfter(() -> home.findViewById(R.id.slide_logout_btn).performClick()));
        assertGuestHome(home);

        HomeActivity backHome = customerHome();
        // On home, back raises the same logout question instead of leaving the screen.
        AlertDialog logout = Customers.alertAfter(backHome::onBackPressed);
        assertEquals("Are you sure to logout", Customers.message(logout));
        Customers.confirm(logout);
        assertGuestHome(backHome);
        // After confirming, home stays open as a guest rather than closing.
        assertFalse(backHome.isFinishing());
    }
}
