package com.norrerio.forms;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norrerio.R;
import com.norrerio.auth.business.Authentication;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import standin.WebService;
import testsupport.Wait;

/** The stand-in server around each test, and the few steps every form test takes. */
abstract class FormsTestBase {

    WebService server;

    @Before
    public void startServer() throws Exception {
        server = WebService.start();
        Authentication.getInstance().clearAuthentication();
    }

    @After
    public void stopServer() {
        server.stop();
        Authentication.getInstance().clearAuthentication();
    }

    /** Opens a screen the way the home grid does: by the class name its arrays entry holds. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Class<T> screen) {
        String[] entries = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.fav_guest_act);
        assertTrue(screen.getName() + " in the home entries", Arrays.asList(entries).contains(screen.getName()));
        try {
            Class<T> named = (Class<T>) Class.forName(screen.getName());
            return Robolectric.buildActivity(named, new Intent(RuntimeEnvironment.getApplication(), named)).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static EditText type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.setText(text);
        return field;
    }

    /** Clicks a view and waits for the alert that answers it; returns the alert's message. */
    static String submitAndWaitForAlert(Activity activity, int id) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        activity.findViewById(id).performClick();
        Wait.until("an alert", () -> {
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            return latest != before && !(latest instanceof ProgressDialog) && latest.isShowing();
        });
        return alertMessage();
    }

    /** Presses the latest alert's OK button and lets its handler run. */
    static void pressOk() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String alertMessage() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("an alert", alert);
        return String.valueOf(shadowOf(alert).getMessage());
    }

    /** How many posts the stand-in server received for one page. */
    int posts(String page) {
        return (int) server.calls.stream().filter(call -> call.name.equals(page.toLowerCase())).count();
    }

    /** The last record the stand-in server kept under a key. */
    JsonObject kept(String key) {
        JsonArray list = server.store.list(key);
        assertTrue("a record kept under " + key, list.size() > 0);
        return list.get(list.size() - 1).getAsJsonObject();
    }
}
