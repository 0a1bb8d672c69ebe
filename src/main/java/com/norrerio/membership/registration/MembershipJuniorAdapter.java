/*
 * Feeds a grid of repeated junior or juvenile entry rows, each with name, handicap and
 * date-of-birth fields. The row count is kept in count rather than taken from juniorModelList, so
 * getView draws count copies of the same layout and getItem returns an empty string for every
 * position. The type string picks the Junior or Juvenile wording and doubles as the log tag.
 * Tapping a row's remove icon lowers count, resizes the grid through getItemHeightofListView and
 * redraws. Rows here neither read from nor write to juniorModelList; getJuniorModelList only logs
 * it.
 */
package com.norrerio.membership.registration;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.evbetia.service.member.register.request.MembershipJuniorModel;
import com.norrerio.R;

import java.util.List;

/**
 *================================================================================== *| Project Name: Evbetia Golf Estate
 *| File Name: MembershipJuniorAdapter.java
 *==================================================================================
 **/
public class MembershipJuniorAdapter extends BaseAdapter {

    private Context context;



    /**
     * Compared with "Junior" in updateGrid; any other value, including this empty default, gives
     * the Juvenile wording.
     */
    private String type = "";

    /**
     * Number of rows drawn. getCount returns it, and each remove tap lowers it by one.
     */
    private int count = 1;

    private GridView gridView;

    private List<MembershipJuniorModel> juniorModelList;



    public MembershipJuniorAdapter(Context context, String name, int size, GridView gridView, List<MembershipJuniorModel> junioredModelList) {
        this.context = context;
        this.type = name;
        this.count = size;
        this.gridView = gridView;
        this.juniorModelList = junioredModelList;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public String getItem(int position) {
        return "";
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Reuses the holder stored in a recycled view's tag, so findViewById runs only for newly
     * inflated rows.
     */
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        CheckBoxHolder checkBoxHolder;

        if (view == null) {
            view = View.inflate(context, R.layout.membership_junior_child, null);
            checkBoxHolder = new CheckBoxHolder(view);
            view.setTag(checkBoxHolder);
        } else {
            checkBoxHolder = (CheckBoxHolder) view.getTag();
        }

        // Tags include the position, so row 2's fields carry mem_junior_name2,
        // mem_junior_handicap2 and mem_junior_dob2. A recycled view is retagged for its new
        // position on every bind.
        checkBoxHolder.name.setTag("mem_junior_name"+position);
        checkBoxHolder.handicap.setTag("mem_junior_handicap"+position);
        checkBoxHolder.dob.setTag("mem_junior_dob"+position);

        checkBoxHolder.updateGrid(type, position);

        // The click lowers count by one whichever row was tapped, so the last position drops off.
        // For example, with 3 rows, tapping row 0 leaves positions 0 and 1 drawn. The height is
        // recomputed with the new count before notifyDataSetChanged.
        checkBoxHolder.removeItemImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                count--;
                getItemHeightofListView(gridView, getCount());
                notifyDataSetChanged();
            }
        });



        checkBoxHolder.name.addTextChangedListener(new TextWatcher() {
            boolean mToggle = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // mToggle flips on every afterTextChanged call, so this watcher shows the toast on
                // its first, third, fifth call and so on.
                if (!mToggle) {
                    Toast.makeText(context, "HIT KEY", Toast.LENGTH_LONG).show();
                }

                mToggle = !mToggle;
            }
        });

        return view;
    }



    /**
     * Logs each model's name, handicap and DOB, joined with no separator, under the type tag, or
     * "empty" when the list has no entries.
     */
    public void getJuniorModelList(){

        if (juniorModelList.isEmpty()){
            Log.e(type, "empty");
        }

        else{

            for(int i=0; i<juniorModelList.size(); i++){
                


                Log.e(type, juniorModelList.get(i).getName()+ juniorModelList.get(i).getHandicap()+ juniorModelList.get(i).getDob());


            }


        }



    }


    /**
     * Holds one row's views so they are looked up once per inflated layout.
     */
    class CheckBoxHolder {

        private EditText name, handicap, dob;
        private TextView title;
        private ImageView removeItemImageView;

        public CheckBoxHolder(View view) {
            name = (EditText) view.findViewById(R.id.mem_junior_name);
            handicap = (EditText) view.findViewById(R.id.mem_junior_handicap);
            dob = (EditText) view.findViewById(R.id.mem_junior_dob);
            title = (TextView) view.findViewById(R.id.mem_junior_title);
            removeItemImageView = (ImageView)view.findViewById(R.id.mem_remove_item);
        }

        /**
         * Numbers rows from 1 in the title, so position 0 shows "Junior Details 1" or "Juvenile
         * Details 1". Hints are reset on every bind.
         */
        public void updateGrid(String type, int position ){

            if ("Junior".equals(type)){
                name.setHint("Junior Name");
                title.setText("Junior Details " + String.valueOf(position+1));

            }
            else{
                name.setHint("Juvenile Name");
                title.setText("Juvenile Details " + String.valueOf(position+1));
            }
            handicap.setHint("Playing Handicap");
            dob.setHint("DOB");

        }


         private void updateText(String name, String handicap, String dob){
             this.name.setText(name);
             this.handicap.setText(handicap);
             this.dob.setText(dob);
         }
    }



    /**
     * Calculate ListView item size and set to GridView Height Parameters
     * @param gridViewLocal
     *          Get referenced gridView
     * @param noofitems
     *          Total number of gridItems
     */
    public void getItemHeightofListView(GridView gridViewLocal, int noofitems) {
        // Asks the grid's own adapter for a fresh view per item, measures it with no size limit
        // and sums the heights as if the rows were stacked one per line. For example, three rows
        // measuring 150 px each give a height of 450.
        ListAdapter mAdapter = gridViewLocal.getAdapter();
        int listviewElementsheight = 0;
        for (int i = 0; i < noofitems; i++) {
            View childView = mAdapter.getView(i, null, gridViewLocal);
            childView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            listviewElementsheight += childView.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = gridViewLocal.getLayoutParams();
        // The total is written straight into the grid's existing layout params object.
        params.height = listviewElementsheight;
    }
}
