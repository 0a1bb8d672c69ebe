/*
 * Feeds an expandable side menu. Group headers come from DbUtil.getGroupMenu in its order, and
 * each header string is the key for that group's favorites in the supplied map. Group rows show
 * the icon named by the first child, the header text and an arrow, styled by whether the group is
 * expanded; child rows show the favorite's name. Both row kinds reuse one view holder class stored
 * in the row's tag, filling only the views their layout has. The static isOpened flag is
 * overwritten each time a group row is drawn.
 */
package com.norrerio.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvedex.bitmaploader.BitmapLoad;
import com.jalvedex.font.FontUtil;
import com.norrerio.R;
import com.norrerio.db.DbUtil;
import com.norrerio.db.Favorite;

import java.util.HashMap;
import java.util.List;

public class ExpandableMenuListAdapter extends BaseExpandableListAdapter {

    /**
     * Holds the expanded state of the group row drawn most recently, not of any particular group;
     * getGroupView and setOpened write it.
     */
    public static boolean isOpened = false;
    private Context context;
    private HashMap<String, List<Favorite>> menuMap;
    /**
     * Maps a group position to its key in menuMap: position i reads headerList.get(i).
     */
    private List<String> headerList;

    /**
     * Decoded once in the constructor and shared by every group row, rather than decoded for each
     * row.
     */
    private Bitmap arrowGrey, arrowBlue;

    /**
     * Constructor
     */
    public ExpandableMenuListAdapter(Context context, HashMap<String, List<Favorite>> menus,
                                     ExpandableListView slidingExpandableListView) {
        this.context = context;
        this.menuMap = menus;
        this.headerList = DbUtil.getGroupMenu(context);

        arrowGrey = BitmapLoad.decodeSampledBitmapFromResource(context.getResources(), R.drawable.arrow_icon, 40, 40);
        arrowBlue = BitmapLoad.decodeSampledBitmapFromResource(context.getResources(), R.drawable.arrow_blue, 40, 40);
    }

    @Override
    public Favorite getChild(int groupPosition, int childPosition) {
        return menuMap.get(headerList.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A header with no map entry is reported as having zero children.
        return menuMap.get(headerList.get(groupPosition)) == null ? 0 : menuMap
                .get(headerList.get(groupPosition)).size();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {

        MenuViewHolder viewHolder;

        // A new row gets a holder with only the title view bound; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.sliding_menu_child_layout, null);

            viewHolder = new MenuViewHolder();
            viewHolder.menuTitle = (TextView) convertView.findViewById(R.id.menu_child_title_txt_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MenuViewHolder) convertView.getTag();
        }
        viewHolder.updateChild(getChild(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public List<Favorite> getGroup(int groupPosition) {
        return menuMap.get(headerList.get(groupPosition));
    }

    @Override
    public int getGroupCount() {
        // Counts map entries while positions are resolved through headerList, so every position
        // below this count needs a header at that index.
        return menuMap.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        MenuViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.sliding_menu_parent_layout, null);
            viewHolder = new MenuViewHolder();
            viewHolder.menuIcon = (ImageView) convertView.findViewById(R.id.menu_icon_img_view);
            viewHolder.menuTitle = (TextView) convertView.findViewById(R.id.menu_title_txt_view);
            viewHolder.arrowRight = (ImageView) convertView.findViewById(R.id.arrow_right);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MenuViewHolder) convertView.getTag();
        }
        viewHolder.updateMenu(groupPosition);
        // The arrow appears only when the group has a non-null first child: blue when expanded,
        // grey when collapsed; otherwise the arrow image is cleared.
        if (getGroup(groupPosition) != null && !getGroup(groupPosition).isEmpty() && getGroup(groupPosition).get(0) != null) {
            if (isExpanded) {
                viewHolder.arrowRight.setImageBitmap(arrowBlue);
            } else {
                viewHolder.arrowRight.setImageBitmap(arrowGrey);
            }
        } else {
            viewHolder.arrowRight.setImageBitmap(null);
        }
        // Expanded groups get a fixed blue bold title, collapsed ones the gray color resource in
        // regular weight. Each call also overwrites isOpened, so after several groups are drawn it
        // holds the state of the last one.
        if (isExpanded) {
            viewHolder.menuTitle.setTextColor(Color.parseColor("#3E5E96"));
            FontUtil.setRobotoBoldFont(viewHolder.menuTitle);
            isOpened = true;
        } else {
            viewHolder.menuTitle.setTextColor(context.getResources().getColor(
                    R.color.transparent_gray));
            FontUtil.setRobotoRegularFont(viewHolder.menuTitle);
            isOpened = false;
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Stores the flag and returns the value passed in.
     */
    public static boolean setOpened(boolean isOpened) {
        ExpandableMenuListAdapter.isOpened = isOpened;
        return isOpened;
    }

    public static boolean isOpened() {
        return isOpened;
    }

    /**
     * Child rows bind only menuTitle, so updateMenu, which also uses menuIcon, must be called only
     * on a holder made by getGroupView.
     */
    class MenuViewHolder {
        private TextView menuTitle;
        private ImageView menuIcon, arrowRight;

        public void updateChild(Favorite favorite) {
            menuTitle.setText(favorite.getName());
            FontUtil.setRobotoRegularFont(menuTitle);
        }

        /**
         * The icon is looked up by the drawable name held by the group's first child. A group with
         * no children or a null name looks up "", and getIdentifier returns 0 for a name it cannot
         * find, so such a group shows no icon.
         */
        public void updateMenu(int pos) {

            int resId = context
                    .getResources()
                    .getIdentifier(getChildrenCount(pos) > 0 && menuMap.get(headerList.get(pos)).get(0).getGridResId() != null ? menuMap
                                    .get(headerList.get(pos)).get(0).getGridResId() : "", "drawable",
                            context.getPackageName());

            // The title is the header string itself, the same key used to find the group's
            // favorites.
            menuTitle.setText(headerList.get(pos));
            menuIcon.setImageResource(resId);
        }

    }
}
