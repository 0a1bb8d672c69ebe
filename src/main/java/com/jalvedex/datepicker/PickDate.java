/*
 * Attached to an EditText as its focus listener, each gain of focus builds a fresh
 * DatePickerDialog whose callback copies the picked day into a Calendar field. The formatted day
 * and its pattern go to HomeUtilSample.isFutureDate, which decides between showing the refusal
 * alert and writing the field. After a refusal, focus is cycled so the picker comes back.
 */
package com.jalvedex.datepicker;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.jalvedex.R;
import com.jalvedex.alert.Alert;
import com.norrerio.home.util.HomeUtilSample;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Opens a date picker whenever the field gains focus, starting at today's date. The picked date
 * is written as "yy-MM-dd"; a future date is refused with an alert.
 */
public class PickDate implements View.OnFocusChangeListener {

    private Activity activity;
    private EditText editText;
    /**
     * Kept for the listener's lifetime and reused by every pick. Only year, month and day are set
     * on it, so its time of day stays as it was when the listener was built.
     */
    private Calendar myCalendar = Calendar.getInstance();

    public PickDate(Activity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // Losing focus does nothing.
        if (hasFocus) {

            // A fresh Calendar on each opening makes the dialog start at the current date, not at
            // the last pick. Calendar.MONTH is zero-based, which is what the dialog takes.
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog dpd =
                    new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            myCalendar.set(Calendar.YEAR, year);
                            myCalendar.set(Calendar.MONTH, monthOfYear);
                            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            String myFormat = "yy-MM-dd";
                            // Locale.US keeps the digits ASCII whatever the device language is.
                            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                            // On refusal the field keeps its earlier text.
                            if (HomeUtilSample.isFutureDate(sdf.format(myCalendar.getTime()), myFormat)) {

                                Alert.showAlert(activity,
                                    activity.getString(R.string.alert_title), "Future Dates not allowed.",
                                    activity.getString(R.string.ok), new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Clearing and then requesting focus fires
                                            // onFocusChange again with hasFocus true, so the
                                            // picker reopens.
                                            editText.clearFocus();
                                            editText.requestFocus();

                                        }
                                    }, false);
                            } else {
                                editText.setText(sdf.format(myCalendar.getTime()));
                            }
                        }

                    }, mYear, mMonth, mDay);
            // show() does not block; the choice arrives later in onDateSet.
            dpd.show();
        }

    }

}
