package com.norrerio.customer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.evbetia.service.listeners.base.BaseResponseListener;
import com.android.volley.VolleyError;
import com.norrerio.R;
import com.norrerio.auth.business.Authentication;
import com.norrerio.login.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import testsupport.Wait;

/** Steps the customer tests share: logging in through the login screen, typing, reading alerts. */
final class Customers {

    private Customers() {
    }

    /** Drops whoever an earlier test logged in, as the app's logout does. */
    static void guest() {
        Authentication.getInstance().clearAuthentication();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /** Runs the action and waits for the alert it brings up (a progress dialog is none). */
    static AlertDialog alertAfter(Runnable action) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        action.run();
        Wait.until("an alert", () -> alertSince(before));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static boolean alertSince(AlertDialog before) {
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        return latest != before && !(latest instanceof ProgressDialog);
    }

    /** Presses the alert's first button as a user does. */
    static void confirm(AlertDialog alert) {
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String message(AlertDialog alert) {
        return shadowOf(alert).getMessage().toString();
    }

    /** Fills the login screen and sends it; returns the screen once it has finished or alerted. */
    static LoginActivity submit(LoginActivity login, String id, String password) {
        type(login, R.id.login_customerid__text_field, id);
        type(login, R.id.login_password_text_field, password);
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        login.findViewById(R.id.login_btn).performClick();
        Wait.until("the login reply", () -> login.isFinishing() || alertSince(before));
        return login;
    }

    static LoginActivity login(String id, String password) {
        return submit(Robolectric.buildActivity(LoginActivity.class).setup().get(), id, password);
    }

    /** A listener that keeps what a service manager hands it. */
    static final class Reply<T> implements BaseResponseListener<T> {
        T response;
        VolleyError error;

        @Override
        public void onResponse(T response) {
            this.response = response;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            this.error = error;
        }

        @Override
        public void onInterNetConnectionFailured() {
        }

        void await() {
            Wait.until("the service reply", () -> response != null || error != null);
        }
    }
}
