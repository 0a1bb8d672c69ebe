/*
 * Turns Volley request failures into alert dialogs shown on the given activity. volleyOnError1
 * picks a message resource by the exact runtime class of the error, and the path depends on
 * whether an HTTP response came back. volleyOnError instead picks hard-coded English text by HTTP
 * status code, and its dialog's OK button finishes the activity. noInternet shows a fixed
 * connectivity message whose button also closes the activity. All three hand display to
 * Alert.showAlert, so the activity's resources must hold the strings they look up.
 */
package com.norrerio.volley.error;

import android.app.Activity;
import android.content.DialogInterface;

import com.android.volley.ClientError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.framework.network.exception.NoInternetConnectionException;
import com.norrerio.R;

public class VolleyErrorSupport {

    public static void volleyOnError1(VolleyError error, final Activity activity) {

        // A null networkResponse means no HTTP response reached the client; all three branches
        // below show the same timeout text.
        if (error.networkResponse == null) {
            // getClass().equals matches only the exact class, so a subclass of TimeoutError skips
            // this branch and goes to the next one.
            if (error.getClass().equals(TimeoutError.class)) {
                Alert.showAlert(activity, activity.getString(R.string.error), activity.getString(R.string.timeout));
            } else if (error.getClass().equals(VolleyError.class)) {
                Alert.showAlert(activity, activity.getString(R.string.error), activity.getString(R.string.timeout));
            } else {
                Alert.showAlert(activity, activity.getString(R.string.error), activity.getString(R.string.timeout));
            }
        } else {
            //CASE : 1 Server Not Responding
            if (error.getClass().equals(ClientError.class)) {
                Alert.showAlert(activity, activity.getString(R.string.error), activity.getString(R.string.no_response));
            }
            //CASE : 2 Internet Connection
            else if (error.getClass().equals(NoInternetConnectionException.class)) {
                Alert.showAlert(activity, activity.getString(R.string.error), activity.getString(R.string.internet));
            }
            //CASE : 3 Time Out
            else if (error.getClass().equals(TimeoutError.class)) {
                Alert.showAlert(activity, activity.getString(R.string.error), activity.getString(R.string.timeout));
            } else {
                // Any other error class that carries a response, such as a server error, lands
                // here and shows the internet message.
                Alert.showAlert(activity, activity.getString(R.string.error), activity.getString(R.string.internet));
            }
        }
    }

    public static void noInternet(final Activity activity){
        Alert.showAlert(activity, activity.getString(R.string.error), activity.getString(R.string.internet), activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clicking the button closes the whole screen, not just the dialog.
                activity.finish();
            }
        },false);
    }

    public static void volleyOnError(VolleyError error, final Activity activity) {
        // Any exception thrown while building the dialog, such as a failed resource lookup, is
        // only printed, and then no dialog appears.
        try {
            if (error.networkResponse == null) {
                // This text is hard-coded rather than read from resources, so it is not localized.
                String noResponse = "No Response Error.";
                Alert.showAlert(activity, activity.getString(R.string.error), noResponse, activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                },false);
            } else {
                String errorMessage = "";
                // Only exact codes match: 404 gives "Page Not Found Error.", 401 and 403 share one
                // message, and an unlisted code such as 418 reaches the final else.
                if (error.networkResponse.statusCode == 301) {
                    errorMessage = "Redirect Permenant Error.";
                } else if (error.networkResponse.statusCode == 302) {
                    errorMessage = "Redirect Temporary Error.";
                } else if (error.networkResponse.statusCode == 400) {
                    errorMessage = "Bad Request Error.";
                } else if (error.networkResponse.statusCode == 401) {
                    errorMessage = "Unauthorized Response Error.";
                } else if (error.networkResponse.statusCode == 403) {
                    errorMessage = "Unauthorized Response Error.";
                } else if (error.networkResponse.statusCode == 404) {
                    errorMessage = "Page Not Found Error.";
                } else if (error.networkResponse.statusCode == 405) {
                    errorMessage = "Method Not Allowed Error.";
                } else if (error.networkResponse.statusCode == 408) {
                    errorMessage = "Request Timeout Error.";
                } else if (error.networkResponse.statusCode == 444) {
                    errorMessage = "No Response Error.";
                } else if (error.networkResponse.statusCode == 500) {
                    errorMessage = "Internal Server Error.";
                } else if (error.networkResponse.statusCode == 500) {
                    errorMessage = "Internal Server Error.";
                } else if (error.networkResponse.statusCode == 502) {
                    errorMessage = "Bad Gateway Error.";
                } else if (error.networkResponse.statusCode == 503) {
                    errorMessage = "Service Unavailable Error.";
                } else if (error.networkResponse.statusCode == 504) {
                    errorMessage = "Gateway Timeout Error.";
                } else if (error.networkResponse.statusCode == 521) {
                    errorMessage = "Web Server Is Down.";
                } else if (error.networkResponse.statusCode == 522) {
                    errorMessage = "Connection Timed Out Error.";
                } else if (error.networkResponse.statusCode == 524) {
                    errorMessage = "A Timeout Error Occurred.";
                } else if (error.networkResponse.statusCode == 598) {
                    errorMessage = "Network Read Timeout Error.";
                } else if (error.networkResponse.statusCode == 599) {
                    errorMessage = "Network Connect Cimeout Error.";
                } else {
                    errorMessage = "Unable To Connect To Server Temporarily.";
                }
                // The title is the error string followed directly by the status code, with no
                // separator: if the string were "Error", a 503 would give "Error503".
                Alert.showAlert(activity, activity.getString(R.string.error) + String.valueOf(error.networkResponse.statusCode), errorMessage, activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        activity.finish();
                    }
                },false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
