/*
 * Presents one property as a set of screens swapped into a single container, chosen from a
 * left-side slide-out menu. onCreate inflates the layout, builds the menu and its entries in
 * initViews, opens the menu and loads the overview screen, then registers the activity as click
 * listener for the entries. Each click goes through onClick to passBundleValues, which packs the
 * property, feature, floor-plan and interior identifiers into a DistrictImageDetails, attaches it
 * to a new fragment as arguments and hands it to changeFragment. The menu object is shared state:
 * touch dispatch, fragment swaps, the title-bar button and every click handler all go through it.
 */
package com.norrerio.reside.propertyshowcase.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.norrerio.R;
import com.norrerio.TrackerDetails;
import com.norrerio.reside.propertyshowcase.fragment.EvbetiaDownloadsFragment;
import com.norrerio.reside.propertyshowcase.fragment.EvbetiaGalleryFullViewFragment;
import com.norrerio.reside.propertyshowcase.fragment.EvbetiaOverviewFragment;
import com.norrerio.reside.propertyshowcase.fragment.EvbetiaVirtualTourFragment;
import com.norrerio.reside.propertyshowcase.model.DistrictImageDetails;
import com.special.ResideMenu.ResideMenu;
import com.special.ResideMenu.ResideMenuItem;

public class PropertyWhisperingPinesActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds the fragment last given to passBundleValues and is replaced on every menu selection.
     */
    Fragment fragment;

    private ResideMenu resideMenu;
    /**
     * Refers to this same instance; onCreate sets it before initViews runs, because the menu items
     * are built with it and would otherwise receive null.
     */
    private PropertyWhisperingPinesActivity activity;
    private ResideMenuItem overviewMenuItem;
    private ResideMenuItem galleryMenuItem;
    private ResideMenuItem downloadMenuItem;
    private ResideMenuItem virtualMenuItem;
    private ResideMenuItem districtsMenuItem;
    private ResideMenuItem floorMenuItem;
    private ResideMenuItem interiorMenuItem;
    private ResideMenuItem doralFloorMenuItem;
    private ResideMenuItem firestoneFloorMenuItem;
    private ResideMenuItem muirfieldFloorMenuItem;
    private ResideMenuItem sawgrassFloorMenuItem;
    private ResideMenuItem contempoInteriorMenuItem;
    private ResideMenuItem contrastInteriorMenuItem;
    private ResideMenuItem timelessInteriorMenuItem;
    private ResideMenuItem traditionalInteriorMenuItem;
    private TextView pageTitle;
    /**
     * Both this and the bundle below are created anew on every passBundleValues call, so each
     * fragment gets its own argument objects.
     */
    private DistrictImageDetails imageDetails;
    private Bundle bundle;



    /**
     * Routes every touch through the menu's handler and returns its result; resideMenu is null
     * until initViews creates it, so this relies on onCreate having run.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return resideMenu.dispatchTouchEvent(ev);
    }

    public ResideMenu getResideMenu() {
        return resideMenu;
    }

    /**
     * Clears the views the menu was told to ignore for the previous screen, then replaces whatever
     * sits in main_fragment under the tag "fragment"; commit schedules the swap rather than
     * running it at once.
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

        // Must run after setContentView, since every findViewById here reads the inflated
        // property_showcase_activity layout.
        findViewById(R.id.layout_top).setBackgroundDrawable(getResources().
                getDrawable(R.drawable.gradient_green));
        pageTitle = (TextView) findViewById(R.id.reside_title);
        // Only a starting value; onCreate calls passBundleValues right after initViews, which sets
        // the title again.
        pageTitle.setText("Overview");

        //set up the side menu
        resideMenu = new ResideMenu(this);
        resideMenu.setBackground(R.drawable.splashscreen);
        resideMenu.attachToActivity(this);
        resideMenu.setMenuListener(menuListener);

        //valid scale factor is between 0.0f and 1.0f. leftMenu'scale will zoom from 1.0f to it.
        resideMenu.setScaleValue(0.6f);

        // create menu items;
        overviewMenuItem = new ResideMenuItem(activity, R.drawable.reside_overview_icon, "Overview");
        galleryMenuItem = new ResideMenuItem(activity, R.drawable.reside_gallery_icon, "Gallery");
        virtualMenuItem = new ResideMenuItem(activity, R.drawable.reside_video_icon, "Virtual Tour");
        floorMenuItem = new ResideMenuItem(activity, R.drawable.reside_floorplan_icon, "Floor Plan");
        interiorMenuItem = new ResideMenuItem(activity, R.drawable.reside_interior_icon, "Interior Themes");

        // Sets the menu heading for this property.
        resideMenu.setTitleValues("Whispering Pines", "#9DDBF1", "#009DDBF1", 16);

        districtsMenuItem = new ResideMenuItem(activity, R.drawable.reside_districts_icon, "Districts", "#82C94F");
        downloadMenuItem = new ResideMenuItem(activity,R.drawable.reside_download_icon, "Downloads");
        // These eight entries use the constructor taking 0 and no icon, and are the choices added
        // after their Floor Plan and Interior Themes headings below.
        doralFloorMenuItem = new ResideMenuItem(0, activity, "Doral");
        firestoneFloorMenuItem = new ResideMenuItem(0, activity, "Fire Stone");
        muirfieldFloorMenuItem = new ResideMenuItem(0, activity, "Muirfield");
        sawgrassFloorMenuItem = new ResideMenuItem(0, activity, "Sawgrass");
        contempoInteriorMenuItem = new ResideMenuItem(0, activity, "Contempo");
        contrastInteriorMenuItem = new ResideMenuItem(0, activity, "Contrast");
        timelessInteriorMenuItem = new ResideMenuItem(0, activity, "Timeless");
        traditionalInteriorMenuItem = new ResideMenuItem(0, activity, "Tradition");

        // The order of these calls is the order the entries are listed, so each floor-plan and
        // interior choice follows its heading, with Districts first and Downloads last.
        resideMenu.addMenuItem(districtsMenuItem, ResideMenu.DIRECTION_LEFT); //to go back to district activity
        resideMenu.addMenuItem(overviewMenuItem, ResideMenu.DIRECTION_LEFT); //load overview fragment
        resideMenu.addMenuItem(galleryMenuItem, ResideMenu.DIRECTION_LEFT); //load picture gallery fragment
        resideMenu.addMenuItem(virtualMenuItem, ResideMenu.DIRECTION_LEFT); //load virtual tour fragment
        resideMenu.addMenuItem(floorMenuItem, ResideMenu.DIRECTION_LEFT); //floor plan header
        resideMenu.addMenuItem(doralFloorMenuItem, ResideMenu.DIRECTION_LEFT); //load photo gallery with floor plans
        resideMenu.addMenuItem(firestoneFloorMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(muirfieldFloorMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(sawgrassFloorMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(interiorMenuItem, ResideMenu.DIRECTION_LEFT); //interior themes header
        resideMenu.addMenuItem(contempoInteriorMenuItem, ResideMenu.DIRECTION_LEFT); //load photo gallery with interior theme images
        resideMenu.addMenuItem(contrastInteriorMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(timelessInteriorMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(traditionalInteriorMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(downloadMenuItem,ResideMenu.DIRECTION_LEFT);



        //disable swipe gestures for the Reside Menu
        resideMenu.setSwipeDirectionDisable(ResideMenu.DIRECTION_RIGHT);
        // With swiping off in both directions, opening is left to the title-bar button below and
        // the call in onCreate.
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
                // Closes the activity, the same effect as choosing the Districts entry.
                finish();
            }
        });

    }


    /**
     * Initialized as a field, so it already exists when initViews passes it to the menu; both
     * callbacks do nothing.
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
        // Compares by reference against the stored entries, so only views that onCreate registered
        // with this listener arrive here; floorMenuItem is never registered and has no branch, so
        // it acts as a heading only.
        if (view == overviewMenuItem) {
            passBundleValues(new EvbetiaOverviewFragment(), "jge-wp", "jge-ov","","", "Overview");

        } else if (view == galleryMenuItem) {
            passBundleValues(new EvbetiaGalleryFullViewFragment(), "jge-wp", "jge-pg","","", "Picture Gallery");

        }else if (view == downloadMenuItem) {
            passBundleValues(new EvbetiaDownloadsFragment(), "jge-wp", "jge-dl","","", "Downloads");

        } else if (view == virtualMenuItem) {
            passBundleValues(new EvbetiaVirtualTourFragment(), "jge-wp", "jge-vt","","", "Virtual Tours");

        } else if (view == doralFloorMenuItem) {
            // Example: Doral passes property "jge-wp", feature "jge-fp", floor plan "jge-fp-dr"
            // and an empty interior ID, titled "Doral"; the other floor-plan entries differ only
            // in floor-plan ID and title.
            passBundleValues(new EvbetiaGalleryFullViewFragment(), "jge-wp", "jge-fp","jge-fp-dr","", "Doral");

        } else if (view == firestoneFloorMenuItem) {
            passBundleValues(new EvbetiaGalleryFullViewFragment(), "jge-wp", "jge-fp","jge-fp-fs","", "Fire Stone");

        } else if (view == muirfieldFloorMenuItem) {
            passBundleValues(new EvbetiaGalleryFullViewFragment(), "jge-wp", "jge-fp","jge-fp-mf","", "Muirfield");

        } else if (view == sawgrassFloorMenuItem) {
            passBundleValues(new EvbetiaGalleryFullViewFragment(), "jge-wp", "jge-fp","jge-fp-sg","", "Sawgrass");

        } else if (view == interiorMenuItem) {
            // The Interior Themes heading passes the same IDs as Contempo, so the two load the
            // same gallery and differ only in the page title.
            passBundleValues(new EvbetiaGalleryFullViewFragment(), "jge-wp" , "jge-it","","jge-it-ct", "Interior Themes");

        } else if (view == contempoInteriorMenuItem){
            passBundleValues(new EvbetiaGalleryFullViewFragment(), "jge-wp" , "jge-it","","jge-it-ct", "Contempo");

        } else if (view == contrastInteriorMenuItem){
            passBundleValues(new EvbetiaGalleryFullViewFragment(), "jge-wp" , "jge-it","","jge-it-co", "Contrast");

        } else if (view == timelessInteriorMenuItem){
            passBundleValues(new EvbetiaGalleryFullViewFragment(), "jge-wp" , "jge-it","","jge-it-tl", "Timeless");

        } else if (view == traditionalInteriorMenuItem){
            passBundleValues(new EvbetiaGalleryFullViewFragment(), "jge-wp" , "jge-it","","jge-it-tr", "Traditional");

        } else if (view == districtsMenuItem){
            // Districts ends this activity instead of loading a fragment; closeMenu below still
            // runs.
            finish();

        }
        // Runs after every click, including one that matches no branch.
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
        // Loads the overview up front so the container has content while the menu is open; the
        // arguments match those of the Overview entry.
        passBundleValues(new EvbetiaOverviewFragment(), "jge-wp", "jge-ov","","", "Overview");

        //menu item click listeners
        overviewMenuItem.setOnClickListener(this);
        // These registrations must come after initViews, which is where the entries are created;
        // earlier they would be null.
        galleryMenuItem.setOnClickListener(this);
        virtualMenuItem.setOnClickListener(this);
        downloadMenuItem.setOnClickListener(this);
        doralFloorMenuItem.setOnClickListener(this);
        firestoneFloorMenuItem.setOnClickListener(this);
        muirfieldFloorMenuItem.setOnClickListener(this);
        sawgrassFloorMenuItem.setOnClickListener(this);
        interiorMenuItem.setOnClickListener(this);
        contempoInteriorMenuItem.setOnClickListener(this);
        contrastInteriorMenuItem.setOnClickListener(this);
        timelessInteriorMenuItem.setOnClickListener(this);
        traditionalInteriorMenuItem.setOnClickListener(this);
        districtsMenuItem.setOnClickListener(this);

    }

    /**
     * Sets the title first, then stores the four IDs in a new DistrictImageDetails; unused IDs are
     * passed as empty strings rather than null.
     */
    private void passBundleValues(Fragment fragment, String districtID, String featureID, String floorplanID, String interiorID, String title) {
        pageTitle.setText(title);
        bundle = new Bundle();
        this.fragment = fragment;

        //create DistrictImageDetails and store the image values
        imageDetails = new DistrictImageDetails();
        imageDetails.setDisrictID(districtID);
        imageDetails.setFeatureID(featureID);
        imageDetails.setFloorplanID(floorplanID);
        imageDetails.setInteriorID(interiorID);

        //pass the values to the fragment as arguments
        bundle.putSerializable("district_values", imageDetails);
        // Arguments are attached before changeFragment adds the fragment, since
        // Fragment.setArguments throws once a fragment has been added and its state saved.
        fragment.setArguments(bundle);

        //Load the given fragment
        changeFragment(fragment);
    }
}
