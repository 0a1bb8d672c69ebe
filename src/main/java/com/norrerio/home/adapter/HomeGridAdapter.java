/*
 * Binds a list of favorites to grid cells and opens each one's screen on click. Each cell shows
 * the drawable named by the favorite and its name. The "Notifications" cell alone also shows a
 * badge with the unseen count from getNotificationCount. A click loads the activity class named by
 * the favorite and starts it through the hosting activity. The service-charges entry starts with a
 * login request code so the host's result handler can react. A class that cannot be found shows a
 * "Coming Soon" alert instead.
 */
package com.norrerio.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvedex.alert.Alert;
import com.jalvedex.bitmaploader.BitmapLoad;
import com.jalvedex.font.FontUtil;
import com.jalvedex.preference.SharedPreferenceManager;
import com.norrerio.R;
import com.norrerio.auth.business.Authentication;
import com.norrerio.constants.ListViewConstants;
import com.norrerio.db.Favorite;
import com.norrerio.home.activity.HomeDetailsActivity;

import java.util.List;

public class HomeGridAdapter extends RecyclerView.Adapter<HomeGridAdapter.GridViewHolder> {
    private Activity context;
    private List<Favorite> favorites;
    /**
     * Opened on the "guest_notification2" preference file, which holds the counters for both guest
     * and customer.
     */
    private SharedPreferenceManager sharedPreferenceManager;

    @Override
    public HomeGridAdapter.GridViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_grid_child_layout, viewGroup, false);
        return new HomeGridAdapter.GridViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final HomeGridAdapter.GridViewHolder myViewHolder, int position) {
        // The listener is set on every bind and captures this position's favorite, because
        // recycled holders show different favorites over time.
        final Favorite favorite = favorites.get(position);
        myViewHolder.updateGridCell(favorite);

        myViewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                try {
                    // The favorite stores a fully qualified class name, resolved by Class.forName
                    // at click time.
                    Class<?> activityClass = Class.forName(favorite.getActName());
                    intent.setClass(context, activityClass);
                    // Only the entry whose name equals the service-charges page title starts with
                    // LOGIN_REQUEST_CODE, which HomeDetailsActivity answers with recreate on
                    // RESULT_OK. The casts require the adapter to be hosted by
                    // HomeDetailsActivity.
                    if (TextUtils.equals(favorite.getName(), context.getString(R.string.service_charges_pagetitle))) {
                        ((HomeDetailsActivity) context).startActivityForResult(intent,
                                ListViewConstants.LOGIN_REQUEST_CODE);
                    } else {
                        ((HomeDetailsActivity) context).startActivity(intent);
                    }
                } catch (ClassNotFoundException e) {
                    // ClassNotFoundException is caught, so an unknown name is logged and shown as
                    // an alert instead of ending the click with an exception.
                    Log.e("Activity", favorite.getActName());
                    Alert.showAlert(context, "Page", "Coming Soon");
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return favorites.size();
    }

    /**
     * Constructor
     */
    public HomeGridAdapter(Activity context, List<Favorite> menus) {
        this.context = context;
        this.favorites = menus;
        sharedPreferenceManager = new SharedPreferenceManager("guest_notification2", context);
    }

    /**
     * Get notification Count
     *
     * @return the number of unseen notifications, never negative
     */
    public int getNotificationCount() {
        // Guest and customer keep separate new/old counter pairs; the pair is chosen on each call
        // from the current login state.
        int notifyNewCount = 0, notifyOldCount = 0;
        if (Authentication.getInstance().isGuestUser()) {
            notifyNewCount = sharedPreferenceManager.getPreferenceInt(
                    "notify_guest_new_count1");
            notifyOldCount = sharedPreferenceManager.getPreferenceInt(
                    "notify_guest_old_count1");

        } else {
            notifyNewCount = sharedPreferenceManager.getPreferenceInt(
                    "notify_customer_new_count1");
            notifyOldCount = sharedPreferenceManager.getPreferenceInt(
                    "notify_customer_old_count1");
        }
        // The unseen count is new minus old, floored at zero. Example: new 7 and old 4 give 3; new
        // 2 and old 5 give -3, reported as 0.
        notifyNewCount = notifyNewCount - notifyOldCount;

        if (notifyNewCount <= 0)
            notifyNewCount = 0;

        return notifyNewCount;
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {

        private ImageView featureImage;
        private TextView featureTitle, countText;
        private Bitmap bitmap;
        View view;

        public GridViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            featureImage = (ImageView) itemView.findViewById(R.id.feature_image);
            featureTitle = (TextView) itemView.findViewById(R.id.feature_title);
            countText = (TextView) itemView.findViewById(R.id.home_count);
        }

        /**
         * Shows the favorite's icon and name, and the unseen count on the notifications cell.
         */
        public void updateGridCell(final Favorite favorite) {
            // getIdentifier returns 0 when no drawable has that name; that id is passed on to the
            // bitmap decoder unchanged.
            int resID = context.getResources().getIdentifier(
                    favorite.getResId(), "drawable",
                    context.getPackageName());

            bitmap = BitmapLoad.decodeSampledBitmapFromResource(context.getResources(), resID, 50, 50);

            featureImage.setImageBitmap(bitmap);
            featureTitle.setText(favorite.getName());
            FontUtil.setRobotoRegularFont(featureTitle);

            // Exact, case-sensitive match on the display name; every other cell hides the badge so
            // a recycled cell never keeps an old count.
            if (favorite.getName().equals("Notifications")) {
                if (getNotificationCount() > 0) {
                    countText.setVisibility(View.VISIBLE);
                    countText.setText(String.valueOf(getNotificationCount()));
                } else
                    countText.setVisibility(View.GONE);
            } else
                countText.setVisibility(View.GONE);

        }

    }
}
