/*
 * Presents one property, here with only an Overview screen, chosen from a left-side slide-out
 * menu. onCreate inflates the layout, builds the menu with a Districts entry and an Overview entry
 * in initViews, opens the menu and loads the overview fragment, then registers the activity for
 * clicks on both entries. A click passes through onClick to passBundleValues, which stores the
 * property and feature IDs in a DistrictImageDetails, sets it as the new fragment's arguments and
 * swaps it in through changeFragment. Touch dispatch, fragment swaps and click handling all share
 * the one menu object.
 */
package com.norrerio.reside.propertyshowcase.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evbetia.propertyshowcase.district.request.DistrictRequest;
import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.reside.propertyshowcase.fragment.EvbetiaOverviewFragment;
import com.norrerio.reside.propertyshowcase.model.DistrictImageDetails;
import com.special.ResideMenu.ResideMenu;
import com.special.ResideMenu.ResideMenuItem;

public class PropertyWildFlowerActivity extends AppCompatActivity implements View.OnClickListener{

    Fragment fragment;
    DistrictRequest districtRequest;

    private ResideMenu resideMenu;
    /**
     * Set in onCreate before initViews, which builds the menu entries with it.
     */
    private PropertyWildFlowerActivity activity;
    private ResideMenuItem overviewMenuItem;
    private ResideMenuItem districtsMenuItem;
    private DistrictImageDetails imageDetails;
    private Bundle bundle;
    private TextView pageTitle;

    /**
     * Routes every touch through the menu's handler; resideMenu only exists once initViews has
     * run.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return resideMenu.dispatchTouchEvent(ev);
    }

    public ResideMenu getResideMenu() {
        return resideMenu;
    }

    /**
     * Clears the menu's ignored views, then replaces the content of main_fragment under tag
     * "fragment"; commit schedules the swap rather than running it at once.
     */
    private void changeFragment(Fragment targetFragment) {
        resideMenu.clearIgnoredViewList();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_fragment, targetFragment, "fragment")
                .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    protected void initViews() {

        findViewById(R.id.layout_top).setBackgroundDrawable(getResources().
                getDrawable(R.drawable.gradient_blue));
        // Gets no text here; its first text comes from passBundleValues, called in onCreate.
        pageTitle = (TextView) findViewById(R.id.reside_title);
        districtRequest = new DistrictRequest();

        //set up the side menu
        resideMenu = new ResideMenu(this);
        resideMenu.setBackground(R.drawable.splashscreen);
        resideMenu.attachToActivity(this);
        resideMenu.setMenuListener(menuListener);

        //valid scale factor is between 0.0f and 1.0f. leftMenu'scale will zoom from 1.0f to it.
        resideMenu.setScaleValue(0.6f);

        //set title to district page
        resideMenu.setTitleValues("Wild Flower","#ffffff","#32A7D6",16);

        // create menu items;
        districtsMenuItem = new ResideMenuItem(activity, R.drawable.reside_districts_icon, "Districts", "#32A7D6");
        // Each entry is added right after it is built, so Districts is listed above Overview.
        resideMenu.addMenuItem(districtsMenuItem, ResideMenu.DIRECTION_LEFT);

        overviewMenuItem = new ResideMenuItem(activity, R.drawable.reside_overview_icon, "Overview");
        resideMenu.addMenuItem(overviewMenuItem, ResideMenu.DIRECTION_LEFT);

        //disable swipe gestures for the Reside Menu
        resideMenu.setSwipeDirectionDisable(ResideMenu.DIRECTION_RIGHT);
        // Swiping is off both ways, leaving the title-bar button and the call in onCreate to open
        // the menu.
        resideMenu.setSwipeDirectionDisable(ResideMenu.DIRECTION_LEFT);

        findViewById(R.id.title_bar_left_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resideMenu.openMenu(ResideMenu.DIRECTION_LEFT);
            }
        });

        findViewById(R.id.title_back_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * A field initializer, so it exists before initViews hands it to the menu; both callbacks are
     * empty.
     */
    private ResideMenu.OnMenuListener menuListener = new ResideMenu.OnMenuListener() {
        @Override
        public void openMenu() {
        }
        @Override
        public void closeMenu() {
        }
    };

    @Override
    public void onClick(View view) {
        // Matches entries by reference; Districts ends the activity, and closeMenu runs after any
        // click, matched or not.
        if(view == overviewMenuItem){
            passBundleValues(new EvbetiaOverviewFragment(), "jge-wf", "jge-ov","","", "Overview");

        }else if (view == districtsMenuItem){
            finish();
        }
        resideMenu.closeMenu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.property_showcase_activity);
        activity = this;

        //method to initialize components
        initViews();

        //track page view
        TrackerDetails.tracKPage(activity);

        //open Reside Menu
        resideMenu.openMenu(ResideMenu.DIRECTION_LEFT);
        // Passes property "jge-wf" with feature "jge-ov" and empty floor-plan and interior IDs,
        // the same call the Overview entry makes.
        passBundleValues(new EvbetiaOverviewFragment(), "jge-wf", "jge-ov","", "", "Overview");

        //menu item click listeners
        overviewMenuItem.setOnClickListener(this);
        districtsMenuItem.setOnClickListener(this);

    }
    /**
     * Builds a new Bundle and DistrictImageDetails on each call and sets the arguments before
     * changeFragment adds the fragment, since they cannot be set once it is added and its state
     * saved.
     */
    private void passBundleValues(Fragment fragment, String districtID, String featureID, String floorplanID, String interiorID, String title) {
        pageTitle.setText(title);
        bundle = new Bundle();
        this.fragment = fragment;

        // create DistrictImageDetails and store the image values
        imageDetails = new DistrictImageDetails();
        imageDetails.setDisrictID(districtID);
        imageDetails.setFeatureID(featureID);
        imageDetails.setFloorplanID(floorplanID);
        imageDetails.setInteriorID(interiorID);

        //pass the values to the fragment as arguments
        bundle.putSerializable("district_values", imageDetails);
        fragment.setArguments(bundle);

        //Load the given fragment
        changeFragment(fragment);
    }
}
