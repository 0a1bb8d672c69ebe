package com.norrerio.galleries;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.WebService;

/** What the gallery and golf tests do on screens: tap a cell, read the alert shown, find a call. */
final class Screens {

    private Screens() {
    }

    /** Taps the cell at this position the way a finger does: through the adapter view's click. */
    static void tap(AdapterView<?> list, int position) {
        View cell = list.getAdapter().getView(position, null, list);
        list.performItemClick(cell, position, list.getAdapter().getItemId(position));
    }

    /** Presses a dialog's button; the dialog hands the press on through the main looper. */
    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The alert (not a progress dialog or a date picker) shown last, or null. */
    static AlertDialog alert() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog)
                    && !(dialog instanceof DatePickerDialog)) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    static String alertMessage() {
        AlertDialog alert = alert();
        return alert == null ? null : org.robolectric.Shadows.shadowOf(alert).getMessage().toString();
    }

    /** The last call the stand-in received under this name. */
    static WebService.Call call(WebService server, String name) {
        for (int i = server.calls.size() - 1; i >= 0; i--) {
            if (server.calls.get(i).name.equals(name)) {
                return server.calls.get(i);
            }
        }
        return null;
    }
}
