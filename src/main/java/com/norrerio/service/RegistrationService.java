/*
 * Obtains a GCM token in a background IntentService and posts it with device details to a
 * registration endpoint through Volley. onHandleIntent fetches the token for the sender id held in
 * resources and hands it to registerGCM_ID_Server. The success callback saves REGISER_GCM_SERVER
 * as true in the evbetia_app_open_firsttime preferences. The error callback marks GCMRegistrar as
 * not registered on the server. Both callbacks stop the service.
 */
package com.norrerio.service;

import com.framework.network.NetworkRequestQueue;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gcm.GCMRegistrar;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.norrerio.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RegistrationService extends IntentService {

    public static final String REGISER_GCM_SERVER = "gcm_server_register";
    private static final String TAG = "RegistrationService";
    /**
     * Static and set in registerGCM_ID_Server before the request is queued, so the success
     * callback can reach it after onHandleIntent has returned.
     */
    static SharedPreferences sharedPreferences;
    private static final int MY_SOCKET_TIMEOUT_MS = 10000;

    public RegistrationService() {
        super("RegistrationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        InstanceID instanceID = InstanceID.getInstance(this);
        try {
            // getToken blocks on the network, which onHandleIntent allows since it runs off the
            // main thread; if it throws IOException, no server request is sent.
            String token = instanceID.getToken(getBaseContext().getString(R.string.gcm_defaultSenderId), GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
            registerGCM_ID_Server(getBaseContext(),token);

        } catch (IOException e) {
           e.printStackTrace();
        }

    }

    public void registerGCM_ID_Server(final Context context, final String regId) {
        sharedPreferences = context.getSharedPreferences("evbetia_app_open_firsttime", Context.MODE_PRIVATE);
        Log.d(TAG, "GCM Key received");
        StringRequest request = new StringRequest(Request.Method.POST, "https://mapp.example/service//app_install.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        sharedPreferences.edit().putBoolean(REGISER_GCM_SERVER, true).commit();
                        stopSelf();
                        Log.d(TAG, response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                GCMRegistrar.setRegisteredOnServer(context, false);
                stopSelf();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String unique_identifier = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                Map<String, String> params = new HashMap<>();
                params.put("device_token", regId);
                // Manufacturer and model are joined with no separator between them.
                params.put("device_name", Build.MANUFACTURER +  Build.MODEL);
                params.put("device_version", Build.VERSION.RELEASE);
                params.put("unique_identifier", unique_identifier);
                return params;
            }
        };
        // Each attempt gets a 10000 ms socket timeout, with Volley's default retry count and
        // backoff multiplier.
        request.setRetryPolicy(
                new DefaultRetryPolicy(
                        MY_SOCKET_TIMEOUT_MS,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A new request queue is built for each registration, using the NetworkRequestQueue.STACK
        // HTTP stack.
        Volley.newRequestQueue(context, NetworkRequestQueue.STACK).add(request);
    }

}
