/*
 * Feeds a list of checkbox rows, one per MembershipRegisterModel, and keeps each model's checked
 * flag in step with its box. What else a tick does depends on the constructor used. The EditText
 * variant hides the keyboard on each change, and the variant given three layouts shows or hides
 * the spouse, junior and juvenile sections through showFamilyDetails. The model list is shared
 * with the caller, who reads the ticks back through getCheckBoxList. Rows titled with either
 * payment method also reveal that method's detail layout.
 */
package com.norrerio.membership.registration;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jalvedex.keyboard.KeyboardHiding;
import com.evbetia.service.member.register.request.MembershipRegisterModel;
import com.norrerio.R;

import java.util.List;

/**
 *================================================================================== *| Project Name: Evbetia Golf Estate
 *| File Name: MembershipRegistrationAdapter.java
 *==================================================================================
 **/

public class MembershipRegistrationAdapter  extends BaseAdapter{

    private Context context;
    /**
     * The caller's list is kept as is, not copied, so checked changes made here are visible to
     * whoever holds it.
     */
    private List<MembershipRegisterModel> boxModelsList;
    private EditText memberEditText;
    /**
     * Left null by constructors that don't take them; the change listener tests for null before
     * using them.
     */
    private LinearLayout spouselayout, juniorLayout, juvenileLayout;

    public MembershipRegistrationAdapter(Context context, List<MembershipRegisterModel> arrayModel, EditText editText){
        this.context=context;
        this.memberEditText=editText;
        this.boxModelsList=arrayModel;
    }

    public MembershipRegistrationAdapter(Context context, List<MembershipRegisterModel> array) {
        this.context = context;
        this.boxModelsList = array;
    }


    public MembershipRegistrationAdapter(Context mainActivity, List<MembershipRegisterModel> checkBoxModelsList, LinearLayout spouseLayout, LinearLayout juniorLayout, LinearLayout juvenileLayout ) {
        this.context = mainActivity;
        this.boxModelsList = checkBoxModelsList;
        this.spouselayout = spouseLayout;
        this.juniorLayout = juniorLayout;
        this.juvenileLayout = juvenileLayout;
    }

    @Override
    public int getCount() {
        return this.boxModelsList.size();
    }

    @Override
    public String getItem(int position) {
        return this.boxModelsList.get(position).getTitle();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Each bind sets the row title, syncs the box to its model and attaches a listener for this
     * position. This way a recycled row writes to the model of the row it now shows.
     */
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        CheckBoxHolder checkBoxHolder;

        if (view == null) {
            view = View.inflate(context, R.layout.membership_checkbox_child, null);
            checkBoxHolder = new CheckBoxHolder(view);
            view.setTag(checkBoxHolder);
        }else{
            checkBoxHolder = (CheckBoxHolder) view.getTag();
        }

        checkBoxHolder.updateGrid(getItem(position));
        // The tick shown is the model's, set before this position's listener is attached.
        checkBoxHolder.titleChecked.setOnCheckedChangeListener(null);
        checkBoxHolder.titleChecked.setChecked(boxModelsList.get(position).isChecked());

        checkBoxHolder.titleChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                // The new state is written into the model first, so showFamilyDetails below reads
                // the updated value.
                boxModelsList.get(position).setChecked(isChecked);
                if(memberEditText != null){
                    KeyboardHiding.hideKeyboard(context, memberEditText);
                }

                 // Family sections are toggled only when all three layouts were supplied, which
                 // only the five-argument constructor does.
                 if (spouselayout !=null && juniorLayout != null && juvenileLayout != null) {
                     showFamilyDetails();
                 }

                // Logs every model's title and state after each change.
                for(int i=0; i<boxModelsList.size(); i++){
                    Log.e("CheckBox",  boxModelsList.get(i).getTitle() + "--"+String.valueOf(boxModelsList.get(i).isChecked()));
                }

            }
        });

        return view;
    }


    /**
     * Returns the same list passed to the constructor, now carrying the ticks made in the rows.
     */
    public List<MembershipRegisterModel> getCheckBoxList(){
        return this.boxModelsList;
    }



    class CheckBoxHolder{


        private CheckBox titleChecked;
        private LinearLayout accountLayout;
        private LinearLayout creditCardLayout;

        public CheckBoxHolder(View view) {
            titleChecked = (CheckBox) view.findViewById(R.id.membership_grid_child_checkbox);
            accountLayout=(LinearLayout)view.findViewById(R.id.membership_electronic_transfer);
            creditCardLayout=(LinearLayout)view.findViewById(R.id.membership_card_transfer);
        }

        /**
         * Titles are matched exactly. Each payment layout is made visible when its title matches
         * and is not otherwise changed here.
         */
        public void updateGrid(String text){
            titleChecked.setText(text);
            if(TextUtils.equals(text, "Electronic Transfer in UAE Dirhams")){
                accountLayout.setVisibility(View.VISIBLE);
            }

            if(TextUtils.equals(text, "Credit Card")){
                creditCardLayout.setVisibility(View.VISIBLE);
            }
        }

    }




    /**
     * Maps models 0, 1 and 2 to the spouse, junior and juvenile layouts, so the list needs at
     * least three entries. For example, ticks [true, false, true] show spouse and juvenile and
     * remove junior; GONE also frees the hidden section's space.
     */
    public void showFamilyDetails(){


        if (getCheckBoxList().get(0).isChecked()){
            spouselayout.setVisibility(View.VISIBLE);
        }
        else{
            spouselayout.setVisibility(View.GONE);
        }


        if (getCheckBoxList().get(1).isChecked()){
            juniorLayout.setVisibility(View.VISIBLE);

        }
        else{
            juniorLayout.setVisibility(View.GONE);
        }


        if (getCheckBoxList().get(2).isChecked()){
            juvenileLayout.setVisibility(View.VISIBLE);
        }
        else{
            juvenileLayout.setVisibility(View.GONE);
        }

    }










}
