/*
 * Binds NotificationModel items to list rows, reusing inflated rows through a holder stored as
 * each row's tag. getView passes an item's name and millisecond timestamp to the holder, which
 * shows the name and formats the timestamp as day-month-year.
 */
package com.norrerio.notification.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrerio.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Class for notifications custom listview adapter
 */
public class NotificationAdapter extends BaseAdapter {

    private Context context;
    private List<NotificationModel> notificationList;

    /**
     * constructor of NotificationAdapter
     *
     * @param context
     * @param notificationList list of notifications to show
     */
    public NotificationAdapter(Context context, List<NotificationModel> notificationList) {
        this.context = context;
        this.notificationList = notificationList;
    }

    @Override
    public int getCount() {
        return notificationList.size();
    }

    @Override
    public NotificationModel getItem(int position) {
        return notificationList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it is not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FavouriteHolder favouriteHolder;
        // No recycled row is available, so one is inflated and its holder attached as a tag for
        // later reuse.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.notification_child_layout, null);
            favouriteHolder = new FavouriteHolder(convertView);
            convertView.setTag(favouriteHolder);
        } else {
            favouriteHolder = (FavouriteHolder) convertView.getTag();
        }

        // Both values come from the same list element, read twice through getItem.
        favouriteHolder.updateListView(getItem(position).name,getItem(position).dateMillis);

        return convertView;
    }

    class FavouriteHolder {

        private TextView title;
        private TextView date;

        public FavouriteHolder(View convertView) {

            title = (TextView) convertView.findViewById(R.id.notification_title);
            date = (TextView) convertView.findViewById(R.id.notification_date);
        }

        private void updateListView(String name,long dateMillis) {

            title.setText(name);
            // A new formatter is built for each row, using the device's default time zone, so one
            // timestamp can show different days in different zones: 0 ms is 01-01-1970 in UTC but
            // 31-12-1969 in a zone west of UTC.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Date dateTime = new Date(dateMillis);
            date.setText(sdf.format(dateTime));
        }
    }
}
