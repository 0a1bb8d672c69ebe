package com.norrerio.bill.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

/**
 *         Convert UTF format Date into yyyy-MM-dd format
 */
public class UTFDateUtil {

    /**
     * @param date Convert date into yyyy-MM-dd format
     * @return formatted date string
     */
    @SuppressLint("SimpleDateFormat")
    public static String getDate(String date) {
        // Strips "/", "(", ")" and "Date" and splits on "+", so "/Date(1500000000000+0400)/" gives
        // ["1500000000000", "0400"].
        String[] dateString = date
                .replace("/", "")
                .replace("(", "")
                .replace(")", "")
                .replace("Date", "")
                .replace("+", "~")
                .split("~");
        return getDates(dateString);
    }

    @SuppressLint("SimpleDateFormat")
    public static String getDates(String[] date) {
        // Stays "" when parsing fails, including when the input has no "+" part and date[1] is
        // missing.
        String formattedDate = "";
        try {
            Calendar calendar = Calendar.getInstance();
            TimeZone tz = TimeZone.getDefault();
            calendar.setTimeInMillis(Long.parseLong(date[0]) + Long.parseLong(date[1]) / 1000);
            calendar.add(Calendar.MILLISECOND, tz.getOffset(calendar.getTimeInMillis()));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // The time already carries the device's offset, so it is written out without another.
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            formattedDate = sdf.format(calendar.getTime());

        } catch (Exception ignored) {
        }
        return formattedDate;
    }
}
