/*
 * Covers registration, changing a password and the logout service against a web service started
 * for each test. Screen steps go through the shared Customers helpers, which type into fields and
 * wait for the alert each submit brings up. Login state lives in the Authentication singleton, so
 * it is cleared before and after every test.
 */
package com.norrerio.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.Spinner;

import com.evbetia.service.logout.request.LogoutRequest;
import com.evbetia.service.logout.request.LogoutResponse;
import com.evbetia.service.logout.request.LogoutServiceManager;
import com.norrerio.R;
import com.norrerio.auth.business.Authentication;
import com.norrerio.login.activity.ChangePasswordActivity;
import com.norrerio.register.activity.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.WebService;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private WebService server;

    @Before
    public void startServer() throws Exception {
        server = WebService.start();
        // Authentication keeps its state in a static singleton, so clearing it on both sides stops
        // a login from one test changing another.
        Customers.guest();
    }

    @After
    public void stopServer() {
        server.stop();
        Customers.guest();
    }

    /**
     * Fills every registration field with fixed values apart from the username and the security
     * question's spinner position. Position 0 counts as no choice, as the second test shows.
     */
    private static RegisterActivity registerForm(String username, int question) {
        RegisterActivity form = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Customers.type(form, R.id.reg_customerid, "1007788");
        Customers.type(form, R.id.reg_username, username);
        Customers.type(form, R.id.reg_firstname, "Sara");
        Customers.type(form, R.id.reg_lastname, "Thompson");
        Customers.type(form, R.id.reg_email, "sara@mail.example");
        Customers.type(form, R.id.reg_mobileno, "0559876543");
        Customers.type(form, R.id.reg_sec_answer, "Dubai");
        ((Spinner) form.findViewById(R.id.reg_sec_question)).setSelection(question);
        return form;
    }

    /**
     * Waits past any progress dialog for the alert that reports the outcome.
     */
    private static AlertDialog send(RegisterActivity form) {
        return Customers.alertAfter(() -> form.findViewById(R.id.reg_btn_register).performClick());
    }

    @Test
    public void registerKeepsTheNewUserClearsTheFormAndShowsTheServerMessage() {
        RegisterActivity form = registerForm("sara.thompson", 2);
        AlertDialog done = send(form);
        assertTrue(Customers.message(done).startsWith("Registration successful"));
        // A successful registration empties the form.
        assertEquals("", Customers.text(form, R.id.reg_username));
        assertEquals(1, server.store.where("customer_users", "username", "sara.thompson").size());
        // The stored customer keeps the chosen question's text, not its spinner position 2.
        assertEquals("In which city were you born?",
                server.store.where("customer_users", "username", "sara.thompson").get(0).getAsJsonObject().get("security_question").getAsString());

        // Pressing the alert's button is what closes the registration screen.
        Customers.confirm(done);
        assertTrue(form.isFinishing());
    }

    @Test
    public void registerRefusesATakenUsernameAndChecksTheFormFirst() {
        RegisterActivity shortName = registerForm("sara.t", 1);
        // A username that is too short is flagged on the field itself with no alert, so this
        // submit does not wait.
        shortName.findViewById(R.id.reg_btn_register).performClick();
        assertEquals(shortName.getString(R.string.reg_err_len_username), Customers.error(shortName, R.id.reg_username));

        RegisterActivity noQuestion = registerForm("sara.thompson", 0);
        assertEquals(noQuestion.getString(R.string.reg_err_choose_question), Customers.message(send(noQuestion)));
        // Neither the short name nor the missing question led to a request, so both checks happen
        // before anything is sent.
        assertTrue(server.calls.isEmpty());

        RegisterActivity taken = registerForm("ahmed.mansoori", 1);
        // A taken username is refused by the server; its message is shown, the typed name stays in
        // the field and the screen stays open.
        assertEquals("Username already taken", Customers.message(send(taken)));
        assertEquals("ahmed.mansoori", Customers.text(taken, R.id.reg_username));
        assertFalse(taken.isFinishing());
    }

    private static ChangePasswordActivity changePassword(String old, String typed, String retyped) {
        ChangePasswordActivity form = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        Customers.type(form, R.id.change_current_password, old);
        Customers.type(form, R.id.change_new_password, typed);
        Customers.type(form, R.id.change_retype_password, retyped);
        return form;
    }

    @Test
    public void changedPasswordTakesEffectForTheNextLogin() {
        // Logging in first makes the change apply to this customer.
        Customers.login("1007788", "Secret77");
        ChangePasswordActivity form = changePassword("Secret77", "Harbour#9", "Harbour#9");
        AlertDialog done = Customers.alertAfter(() -> form.findViewById(R.id.change_btn_submit).performClick());
        assertEquals("Password changed successfully", Customers.message(done));
        assertEquals("", Customers.text(form, R.id.change_current_password));

        Customers.guest();
        // After logging out, the old password leaves the login screen open with an alert while the
        // new one closes it, which proves the server took the change.
        assertFalse(Customers.login("1007788", "Secret77").isFinishing());
        assertTrue(Customers.login("1007788", "Harbour#9").isFinishing());
        assertEquals("Sara Thompson", Authentication.getInstance().getUserName());
    }

    @Test
    public void changePasswordWantsTheRightOldPasswordAndTheSameNewOneTwice() {
        Customers.login("1007788", "Secret77");
        // The count before submitting lets the mismatch check prove no request was made.
        int calls = server.calls.size();
        ChangePasswordActivity mistyped = changePassword("Secret77", "Harbour#9", "Harbour#8");
        mistyped.findViewById(R.id.change_btn_submit).performClick();
        // Mismatched new passwords are flagged on the retype field without an alert.
        assertEquals(mistyped.getString(R.string.change_password_not_match), Customers.error(mistyped, R.id.change_retype_password));
        assertEquals(calls, server.calls.size());

        ChangePasswordActivity wrongOld = changePassword("Secret78", "Harbour#9", "Harbour#9");
        AlertDialog refused = Customers.alertAfter(() -> wrongOld.findViewById(R.id.change_btn_submit).performClick());
        assertEquals("Old password is incorrect", Customers.message(refused));
        // The server refuses a wrong old password, and the form keeps what was typed.
        assertEquals("Secret78", Customers.text(wrongOld, R.id.change_current_password));
    }

    @Test
    public void logoutServicePostsTheCustomerAndHandsOverTheReply() {
        LogoutRequest request = new LogoutRequest();
        request.setCustomerID("1002345");
        Customers.Reply<LogoutResponse> reply = new Customers.Reply<>();
        // The service manager is called directly with a Reply listener, so the test sees exactly
        // what the manager hands back.
        LogoutServiceManager.executeLogoutService(RuntimeEnvironment.getApplication(), request, reply);
        // Polls until the listener has received either a response or an error.
        reply.await();
        assertTrue(reply.response.isSuccess());
        assertEquals("Logged out successfully", reply.response.getErrorMessage());
        // No login happens in this test, so the logout post is the first recorded call.
        assertEquals("1002345", server.calls.get(0).param("customer_id"));
    }
}
