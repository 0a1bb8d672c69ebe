/*
 * Shows one Alandalus item, an image and a description fetched from a remote service, plus two
 * ways into the gallery screen. onCreate sets the layout and binds the views. onPostCreate then
 * wires the gallery view's click, shows the progress dialog and sends the request with no request
 * object. The listener dismisses the dialog in all three callbacks, and on success it reads only
 * the first entry of the returned list. Both the gallery view and the menu_gallery menu item open
 * AlandalusTypeActivity.
 */
package com.norrerio.alandalus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.jalvedex.alert.Alert;
import com.jalvedex.font.FontUtil;
import com.fedorvlasov.lazylist.ImageLoader;
import com.evbetia.service.alandalus.request.AlandalusListener;
import com.evbetia.service.alandalus.request.AlandalusManager;
import com.evbetia.service.alandalus.request.AlandalusResponse;
import com.norrerio.R;
import com.norrerio.base.activity.BaseActivity;
import com.norrerio.volley.error.VolleyErrorSupport;

public class AlandalusActivity extends BaseActivity {

    private ImageLoader imageLoader;
    private ImageView imageView;
    private TextView descTextView;

    @Override
    protected void initViews() {
        imageView=(ImageView)findViewById(R.id.alandalus_image);
        descTextView=(TextView)findViewById(R.id.alandalus_description);
        imageLoader=new ImageLoader(getBaseContext());
        // The regular font is set once here, since the description view is not recreated when its
        // text is set later.
        FontUtil.setRobotoRegularFont(descTextView);
        setTitle(getString(R.string.alandalus_pagetitle), true, false, 1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alandalus);
        initViews();

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The click listener and the request are set up in onPostCreate, after onCreate has bound
        // the views that the callbacks write to.
        findViewById(R.id.alandalus_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseContext(), AlandalusTypeActivity.class));
            }
        });
        //send request of alandalus
        //progress bar
        showProgressDialog();
        AlandalusManager.executeAlandalusService(getBaseContext(), null, listener);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_alandalus, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean handled;

        // Only the gallery item is handled here; any other item goes to the superclass, and its
        // result is returned unchanged.
        if (item.getItemId() == R.id.menu_gallery) {
            handled = true;
            startActivity(new Intent(getBaseContext(),AlandalusTypeActivity.class));
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
}
    AlandalusListener listener = new AlandalusListener() {
        @Override
        public void onResponse(AlandalusResponse response) {
            dismissProgressDialog();
            if (response.isSuccess()) {
                //update the UI
                imageLoader.setRequiredSize(200);
                // Only entry 0 of the returned list is used, for both the image and the
                // description, so a successful response needs at least one entry.
                imageLoader.displayImage(response.getAlandalus().get(0).getImageUrl(),imageView);
                descTextView.setText(response.getAlandalus().get(0).getDescription());
            } else {
                // A reply that reports failure shows the server's message under the shared error
                // title.
                Alert.showAlert(AlandalusActivity.this, getString(R.string.error_title), response.getErrorMessage());
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            dismissProgressDialog();
            VolleyErrorSupport.volleyOnError(error,AlandalusActivity.this);

        }

        @Override
        public void onInterNetConnectionFailured() {
            dismissProgressDialog();
            Alert.showAlert(AlandalusActivity.this, getString(R.string.error_title), getString(R.string.internet));

        }
    };

}
