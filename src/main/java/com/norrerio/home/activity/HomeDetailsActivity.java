/*
 * Shows a grid of favorites for one category, named by the "_type" intent extra. onCreate calls
 * initViews, which reads that extra and sets the layout animation, the column count and a title
 * whose back click finishes. onPostCreate then queries guest or customer favorites for the type
 * and attaches a HomeGridAdapter. A successful login result recreates the activity so the grid is
 * reloaded with the customer query, and finish reports whether a customer is logged in.
 */
package com.norrerio.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import com.jalvedex.device.size.DeviceInfo;
import com.jalvedex.orientation.DeviceOrientation;
import com.norrerio.R;
import com.norrerio.auth.business.Authentication;
import com.norrerio.base.activity.BaseFragmentActivity;
import com.norrerio.constants.ListViewConstants;
import com.norrerio.db.DbUtil;
import com.norrerio.db.Favorite;
import com.norrerio.home.adapter.HomeGridAdapter;

import java.util.List;

public class HomeDetailsActivity extends BaseFragmentActivity {

    /**
     * Assigned in initViews; onPostCreate and finish both read it.
     */
    public static Authentication authentication;
    private RecyclerView mRecyclerView;
    private String type;
    private List<Favorite> favorites;
    private HomeGridAdapter adapter;

    @Override
    public void initViews() {
        // get Recycler view instance
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler);
        authentication = Authentication.getInstance();
        // Without the extra, type stays null and is passed as is to the title and to the favorites
        // query.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("_type")) {
            type = getIntent().getStringExtra("_type");
        }

        // Animation
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_transition);
        mRecyclerView.setLayoutAnimation(controller);
        mRecyclerView.setHasFixedSize(true);
        setColumns(this);
        // The click handler calls finish, so leaving through the title bar also sets the result
        // chosen in finish.
        setTitle(type, true, false, 1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_details_activity);
        initViews();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Relies on initViews having run in onCreate, which sets the recycler view, authentication
        // and type before this point.
        super.onPostCreate(savedInstanceState);
        if (authentication.isGuestUser()) {
            favorites = DbUtil.getGuestFavs_Shown(HomeDetailsActivity.this, type);
        } else {
            favorites = DbUtil.getCustomerFavs_Shown(HomeDetailsActivity.this, type);
        }
        adapter = new HomeGridAdapter(HomeDetailsActivity.this, favorites);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setColumns(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == ListViewConstants.LOGIN_REQUEST_CODE) {
            // recreate runs onCreate and onPostCreate again, so authentication is read afresh and
            // the favorites query follows the new login state.
            recreate();
        }
    }

    /**
     * Finish, reporting RESULT_OK only when a customer is logged in.
     */
    @Override
    public void finish() {
        if (authentication.isGuestUser()) {
            setResult(RESULT_CANCELED, new Intent());
        } else
            setResult(RESULT_OK, new Intent());
        super.finish();
    }

    /**
     * Sets the grid column count by orientation and device size.
     */
    private void setColumns(Activity activity) {
        // Any orientation string other than "portrait" takes the landscape branch. Example: a
        // phone in portrait gets 3 columns, the same phone in landscape gets 5, and a tablet gets
        // 4 or 6.
        if (TextUtils.equals(DeviceOrientation.getCurrentOrientation(activity), "portrait")) {
            if (DeviceInfo.isTablet(activity)) {
                mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            } else {
                mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            }
        } else {
            if (DeviceInfo.isTablet(activity)) {
                mRecyclerView.setLayoutManager(new GridLayoutManager(this, 6));
            } else {
                mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
            }
        }
    }
}
