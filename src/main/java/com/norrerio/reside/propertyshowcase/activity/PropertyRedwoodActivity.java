/*
 * Hosts a showcase screen with a left-side ResideMenu and a single fragment container, where each
 * menu item swaps in a fragment for one piece of content. onCreate stores the activity reference,
 * builds and orders the menu items in initViews, shows the overview fragment, opens the menu and
 * then registers itself as click listener for most items. onClick maps the tapped item to a
 * fragment class, a title and a set of ID strings, and passBundleValues packs those IDs into a
 * DistrictImageDetails, attaches it as fragment arguments and replaces the container through
 * changeFragment. Two toggle flags, kept in fields, control whether the floor-plan item list and
 * the bedroom item list are expanded.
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
import com.norrerio.reside.propertyshowcase.fragment.EvbetiaDownloadsFragment;
import com.norrerio.reside.propertyshowcase.fragment.EvbetiaGalleryFullViewFragment;
import com.norrerio.reside.propertyshowcase.fragment.EvbetiaOverviewFragment;
import com.norrerio.reside.propertyshowcase.fragment.EvbetiaPdfFragment;
import com.norrerio.reside.propertyshowcase.fragment.EvbetiaVirtualTourFragment;
import com.norrerio.reside.propertyshowcase.model.DistrictImageDetails;
import com.special.ResideMenu.ResideMenu;
import com.special.ResideMenu.ResideMenuItem;

public class PropertyRedwoodActivity extends AppCompatActivity implements
        View.OnClickListener {


    /**
     * Created in initViews, so every method that touches it, including dispatchTouchEvent, relies
     * on initViews having run in onCreate first.
     */
    private ResideMenu resideMenu;
    /**
     * Set to this in onCreate before initViews, because every ResideMenuItem and both expand-icon
     * calls take it as their context; built any earlier, they would receive null.
     */
    private PropertyRedwoodActivity activity;
    private TextView pageTitle;
    /**
     * Expansion state of the floor-plan list under floorMenuItem; false means the eleven district
     * entries are hidden. It is flipped only by floorMenuItem's own listener.
     */
    private boolean floorplanClicked = false;
    /**
     * Expansion state of the interior list under redwoodParkInteriorMenuItem; false means the 3
     * and 4 bedroom entries are hidden.
     */
    private boolean interiorClicked = false;
    private ResideMenuItem districtsMenuItem;
    private ResideMenuItem overviewMenuItem;
    private ResideMenuItem galleryMenuItem;
    private ResideMenuItem virtualMenuItem;
    private ResideMenuItem downloadMenuItem;
    private ResideMenuItem redwoodAvenuehMenuItem;
    private ResideMenuItem floorMenuItem;
    private ResideMenuItem aberdeenMenuItem;
    private ResideMenuItem ashburnMenuItem;
    private ResideMenuItem blackheathMenuItem;
    private ResideMenuItem capeMenuItem;
    private ResideMenuItem countyMenuItem;
    private ResideMenuItem jerseyMenuItem;
    private ResideMenuItem melbourneMenuItem;
    private ResideMenuItem mouginsMenuItem;
    private ResideMenuItem ontarioMenuItem;
    private ResideMenuItem sydneyMenuItem;
    private ResideMenuItem troonMenuItem;
    private ResideMenuItem redwoodParkMenuItem;
    private ResideMenuItem redwoodParkExteriorMenuItem;
    private ResideMenuItem redwoodParkInteriorMenuItem;
    private ResideMenuItem redwoodParkThreeBedroomMenuItem;
    private ResideMenuItem redwoodParkFourBedroomMenuItem;
    private ResideMenuItem redwoodParkFloorPlanMenuItem;
    private ResideMenuItem redwoodParkMapMenuItem;
    private ResideMenuItem redwoodParkSpecificationMenuItem;
    private ResideMenuItem floorPlanMapMenuItem;
    /**
     * Holds the fragment most recently passed to passBundleValues.
     */
    Fragment fragment;
    DistrictRequest districtRequest;
    /**
     * The details object for the most recent navigation; passBundleValues replaces it with a new
     * instance on each call rather than reusing it.
     */
    private DistrictImageDetails imageDetails;
    private Bundle bundle;

    /**
     * Routes every touch on the activity through the menu and returns its result, so the menu
     * handles the gestures it owns, such as closing on a tap outside, before the views see them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return resideMenu.dispatchTouchEvent(ev);
    }

    public ResideMenu getResideMenu() {
        return resideMenu;
    }

    // Method to replace the fragment
    private void changeFragment(Fragment targetFragment) {
        resideMenu.clearIgnoredViewList();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_fragment, targetFragment, "fragment")
                .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    /**
     * Both callbacks are empty; the listener is registered but opening and closing the menu
     * trigger no extra work here.
     */
    private ResideMenu.OnMenuListener menuListener = new ResideMenu.OnMenuListener() {
        @Override
        public void openMenu() {
        }

        @Override
        public void closeMenu() {

        }
    };

    /**
     * Builds the header and menu. The order of addMenuItem calls is the order on screen: the
     * eleven district items sit directly after floorMenuItem so they show as its sub-list, and the
     * bedroom items follow redwoodParkInteriorMenuItem for the same reason.
     */
    private void initViews() {
        findViewById(R.id.layout_top).setBackgroundDrawable(
                getResources().getDrawable(R.drawable.gradient_red));
        pageTitle = (TextView) findViewById(R.id.reside_title);
        resideMenu = new ResideMenu(this);
        resideMenu.setBackground(R.drawable.splashscreen);
        resideMenu.attachToActivity(this);
        resideMenu.setMenuListener(menuListener);

        // Scales the activity view to 60% of its size while the menu is open.
        resideMenu.setScaleValue(0.6f);

        // create menu items;
        overviewMenuItem = new ResideMenuItem(activity, R.drawable.reside_overview_icon, "Overview");
        galleryMenuItem = new ResideMenuItem(activity, R.drawable.reside_gallery_icon, "Gallery");
        virtualMenuItem = new ResideMenuItem(activity, R.drawable.reside_video_icon, "Virtual Tour");
        resideMenu.setTitleValues("Redwood", "#ffffff", "#AAEEAA", 16.0f);
        districtsMenuItem = new ResideMenuItem(activity, R.drawable.reside_districts_icon, "Districts", "#C6201A");
        redwoodAvenuehMenuItem = new ResideMenuItem(activity, R.drawable.reside_floorplan_icon, "Redwood Avenue");
        floorMenuItem = new ResideMenuItem(0, activity, "Floor Plan", false);
        floorPlanMapMenuItem = new ResideMenuItem(0, activity, "Map", true);
        redwoodParkMenuItem = new ResideMenuItem(activity, R.drawable.park_icon, "Redwood Park");
        redwoodParkExteriorMenuItem = new ResideMenuItem(0, activity, "Exterior", true);
        redwoodParkInteriorMenuItem = new ResideMenuItem(0, activity, "Interior", false);
        redwoodParkThreeBedroomMenuItem = new ResideMenuItem(0, activity, "3 Bedrooms");
        redwoodParkFourBedroomMenuItem = new ResideMenuItem(0, activity, "4 Bedrooms");
        redwoodParkFloorPlanMenuItem = new ResideMenuItem(0, activity, "Floor Plan", true);
        redwoodParkMapMenuItem = new ResideMenuItem(0, activity, "Map", true);
        redwoodParkSpecificationMenuItem = new ResideMenuItem(0, activity, "Specification", true);
        aberdeenMenuItem = new ResideMenuItem(0, activity, "Aberdeen");
        ashburnMenuItem = new ResideMenuItem(0, activity, "Ashburn");
        blackheathMenuItem = new ResideMenuItem(0, activity, "Blackheath");
        capeMenuItem = new ResideMenuItem(0, activity, "Cape");
        countyMenuItem = new ResideMenuItem(0, activity, "County Down");
        jerseyMenuItem = new ResideMenuItem(0, activity, "Jersey");
        melbourneMenuItem = new ResideMenuItem(0, activity, "Melbourne");
        mouginsMenuItem = new ResideMenuItem(0, activity, "Mougins");
        ontarioMenuItem = new ResideMenuItem(0, activity, "Ontario");
        sydneyMenuItem = new ResideMenuItem(0, activity, "Sydney");
        troonMenuItem = new ResideMenuItem(0, activity, "Troon");
        downloadMenuItem = new ResideMenuItem(activity, R.drawable.reside_download_icon, "Downloads");

        // add menu items;
        resideMenu.addMenuItem(districtsMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(overviewMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(galleryMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(virtualMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(redwoodAvenuehMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(floorMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(aberdeenMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(ashburnMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(blackheathMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(capeMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(countyMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(jerseyMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(melbourneMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(mouginsMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(ontarioMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(sydneyMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(troonMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(floorPlanMapMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(redwoodParkMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(redwoodParkExteriorMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(redwoodParkInteriorMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(redwoodParkThreeBedroomMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(redwoodParkFourBedroomMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(redwoodParkFloorPlanMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(redwoodParkMapMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(redwoodParkSpecificationMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(downloadMenuItem, ResideMenu.DIRECTION_LEFT);

        // Swiping is disabled in both directions; the menu opens from the title bar only
        resideMenu.setSwipeDirectionDisable(ResideMenu.DIRECTION_RIGHT);
        resideMenu.setSwipeDirectionDisable(ResideMenu.DIRECTION_LEFT);

        // Both flags are still false here, so these calls start with both sub-lists hidden and
        // their expand icons in the collapsed state.
        floorplanSubHeading(floorplanClicked);
        interiorSubHeading(interiorClicked);


        // With swiping disabled, this title-bar button and the call in onCreate are the only shown
        // ways the menu opens.
        findViewById(R.id.title_bar_left_menu).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                resideMenu.openMenu(ResideMenu.DIRECTION_LEFT);
            }
        });

        // The back button closes this activity, returning to whatever screen started it.
        findViewById(R.id.title_back_menu).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // floorMenuItem is not registered with the activity's onClick, so tapping it only expands
        // or collapses the district list and never changes the fragment.
        floorMenuItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Flips the flag; for example, a first tap moves it from false to true and shows
                // all eleven items, and a second tap hides them again.
                if (floorplanClicked) {
                    floorplanClicked = false;
                } else {
                    floorplanClicked = true;
                }

                floorplanSubHeading(floorplanClicked);

            }
        });

        // Same toggle pattern as the floor-plan item, applied to the two bedroom entries; the
        // interior item itself loads no content.
        redwoodParkInteriorMenuItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (interiorClicked) {
                    interiorClicked = false;
                } else {
                    interiorClicked = true;
                }
                interiorSubHeading(interiorClicked);
            }
        });

    }

    /**
     * Matches the tapped view by reference against the menu items registered in onCreate. Items
     * not registered, such as the Redwood Avenue and Redwood Park headers, never reach this
     * method. The fragment classes split the items: overview, virtual tour and downloads have
     * their own fragments, every gallery item uses EvbetiaGalleryFullViewFragment, and the maps,
     * floor plan and specification use EvbetiaPdfFragment.
     */
    @Override
    public void onClick(View view) {


        if (view == overviewMenuItem) {
            passBundleValues(new EvbetiaOverviewFragment(), "jge-fs", "jge-ov", "", "", "Overview", null, null);
        } else if (view == galleryMenuItem) {
            passBundleValues(new EvbetiaGalleryFullViewFragment(), "jge-fs", "jge-pg", "", "", "Picture Gallery", null, null);
        } else if (view == virtualMenuItem) {
            passBundleValues(new EvbetiaVirtualTourFragment(), "jge-fs", "jge-vt", "", "", "Virtual Tours", null, null);
        } else if (view == downloadMenuItem) {
            passBundleValues(new EvbetiaDownloadsFragment(), "jge-fs", "jge-dl", "", "", "Downloads", null, null);
        } else if (view == aberdeenMenuItem) {
            // The district items differ only in the third ID and the title; for Aberdeen the
            // details carry districtID "jge-fs", featureID "jge-fp", floorplanID "jge-fp-ad", an
            // empty interiorID and null for both Redwood IDs.
            passBundleValues(new EvbetiaGalleryFullViewFragment(), "jge-fs", "jge-fp", "jge-fp-ad", "", "Aberdeen", null, null);
        } else if (view == ashburnMenuItem) {
            passBundleValues(new EvbetiaGalleryFullViewFragment(), "jge-fs", "jge-fp", "jge-fp-ab", "", "Ashburn", null, null);
        } else if (view == blackheathMenuItem) {
            passBundleValues(new EvbetiaGalleryFullViewFragment(), "jge-fs", "jge-fp", "jge-fp-bh", "", "Blackheath", null, null);
        } else if (view == capeMenuItem) {
            passBundleValues(new EvbetiaGalleryFullViewFragment(), "jge-fs", "jge-fp", "jge-fp-ce", "", "Cape", null, null);
        } else if (view == countyMenuItem) {
            passBundleValues(new EvbetiaGalleryFullViewFragment(), "jge-fs", "jge-fp", "jge-fp-cd", "", "County Down", null, null);
        } else if (view == jerseyMenuItem) {
            passBundleValues(new EvbetiaGalleryFullViewFragment(), "jge-fs", "jge-fp", "jge-fp-jy", "", "Jersey", null, null);
        } else if (view == melbourneMenuItem) {
            passBundleValues(new EvbetiaGalleryFullViewFragment(), "jge-fs", "jge-fp", "jge-fp-mb", "", "Melbourne", null, null);
        } else if (view == mouginsMenuItem) {
            passBundleValues(new EvbetiaGalleryFullViewFragment(), "jge-fs", "jge-fp", "jge-fp-mo", "", "Mougins", null, null);
        } else if (view == ontarioMenuItem) {
            passBundleValues(new EvbetiaGalleryFullViewFragment(), "jge-fs", "jge-fp", "jge-fp-oo", "", "Ontario", null, null);
        } else if (view == sydneyMenuItem) {
            passBundleValues(new EvbetiaGalleryFullViewFragment(), "jge-fs", "jge-fp", "jge-fp-sd", "", "Sydney", null, null);
        } else if (view == troonMenuItem) {
            passBundleValues(new EvbetiaGalleryFullViewFragment(), "jge-fs", "jge-fp", "jge-fp-tr", "", "Troon", null, null);
        } else if (view == floorPlanMapMenuItem) {
            // This is the only item that fills redwoodAvenueID; the Redwood Park items below
            // instead leave it null and put their ID in redwoodParkID.
            passBundleValues(new EvbetiaPdfFragment(), "jge-fs", "jge-ra", "", "", "Map", "jge-ra-map", null);
        } else if (view == redwoodParkExteriorMenuItem) {
            passBundleValues(new EvbetiaGalleryFullViewFragment(), "jge-fs", "jge-rp", "", "", "Exterior", null, "jge-rp-ext");
        } else if (view == redwoodParkThreeBedroomMenuItem) {
            passBundleValues(new EvbetiaGalleryFullViewFragment(), "jge-fs", "jge-rp", "", "", "3 Bedrooms", null, "jge-rp-int-3b");
        } else if (view == redwoodParkFourBedroomMenuItem) {
            passBundleValues(new EvbetiaGalleryFullViewFragment(), "jge-fs", "jge-rp", "", "", "4 Bedrooms", null, "jge-rp-int-4b");
        } else if (view == redwoodParkFloorPlanMenuItem) {
            passBundleValues(new EvbetiaPdfFragment(), "jge-fs", "jge-rp", "", "", "Floor Plan", null, "jge-rp-fp");
        } else if (view == redwoodParkMapMenuItem) {
            passBundleValues(new EvbetiaPdfFragment(), "jge-fs", "jge-rp", "", "", "Map", null, "jge-rp-map");
        } else if (view == redwoodParkSpecificationMenuItem) {
            passBundleValues(new EvbetiaPdfFragment(), "jge-fs", "jge-rp", "", "", "Specifications", null, "jge-rp-spec");
        } else if (view == districtsMenuItem) {
            finish();
        }

        // Runs after every branch, including the districts branch and a view that matched nothing,
        // so any tap routed here closes the menu.
        resideMenu.closeMenu();
    }

    /**
     * The order is required: the layout must be set before initViews can find the title bar and
     * container, and listeners can only be registered once initViews has created the items.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.property_showcase_activity);
        activity = this;
        initViews();
        // Repeats the collapsed state already applied in initViews; the floorplanClicked field is
        // still false, so the field and the visible list agree.
        floorplanSubHeading(false);
        TrackerDetails.tracKPage(this);
        // Loads the overview as the first content, and the menu then opens over it so the user
        // starts from the item list.
        passBundleValues(new EvbetiaOverviewFragment(), "jge-fs", "jge-ov", "", "", "Overview", null, null);
        resideMenu.openMenu(ResideMenu.DIRECTION_LEFT);
        overviewMenuItem.setOnClickListener(this);
        galleryMenuItem.setOnClickListener(this);
        virtualMenuItem.setOnClickListener(this);
        downloadMenuItem.setOnClickListener(this);
        aberdeenMenuItem.setOnClickListener(this);
        ashburnMenuItem.setOnClickListener(this);
        blackheathMenuItem.setOnClickListener(this);
        capeMenuItem.setOnClickListener(this);
        countyMenuItem.setOnClickListener(this);
        jerseyMenuItem.setOnClickListener(this);
        melbourneMenuItem.setOnClickListener(this);
        mouginsMenuItem.setOnClickListener(this);
        ontarioMenuItem.setOnClickListener(this);
        sydneyMenuItem.setOnClickListener(this);
        troonMenuItem.setOnClickListener(this);
        districtsMenuItem.setOnClickListener(this);
        floorPlanMapMenuItem.setOnClickListener(this);
        redwoodParkExteriorMenuItem.setOnClickListener(this);
        redwoodParkThreeBedroomMenuItem.setOnClickListener(this);
        redwoodParkFourBedroomMenuItem.setOnClickListener(this);
        redwoodParkFloorPlanMenuItem.setOnClickListener(this);
        redwoodParkMapMenuItem.setOnClickListener(this);
        redwoodParkSpecificationMenuItem.setOnClickListener(this);

    }

    /**
     * Sets the header title first, then stores a new DistrictImageDetails in a new Bundle under
     * the key "district_values", where the receiving fragment reads it. setArguments runs before
     * changeFragment because arguments must be set before the fragment is attached. Unused IDs are
     * passed as "" for floorplanID and interiorID, but as null for the two Redwood IDs, and those
     * values are stored as given.
     */
    private void passBundleValues(Fragment fragment, String districtID, String featureID, String floorplanID, String interiorID, String title, String redwoodAvenueID, String redwoodParkID) {
        pageTitle.setText(title);
        bundle = new Bundle();
        this.fragment = fragment;
        imageDetails = new DistrictImageDetails();
        imageDetails.setDisrictID(districtID);
        imageDetails.setFeatureID(featureID);
        imageDetails.setFloorplanID(floorplanID);
        imageDetails.setInteriorID(interiorID);
        imageDetails.setRedwoodAvenueID(redwoodAvenueID);
        imageDetails.setRedwoodParkID(redwoodParkID);
        bundle.putSerializable("district_values", imageDetails);
        fragment.setArguments(bundle);
        changeFragment(fragment);
    }

    /**
     * The parameter shadows the field of the same name, so this method only reads the value it is
     * given and never changes the stored flag. true shows all eleven district items, false hides
     * them with GONE so they take no space in the list. The expand icon on floorMenuItem is
     * updated with the same value so it matches the list.
     */
    private void floorplanSubHeading(boolean floorplanClicked) {

        if (!floorplanClicked) {
            aberdeenMenuItem.setVisibility(View.GONE);
            ashburnMenuItem.setVisibility(View.GONE);
            blackheathMenuItem.setVisibility(View.GONE);
            capeMenuItem.setVisibility(View.GONE);
            countyMenuItem.setVisibility(View.GONE);
            jerseyMenuItem.setVisibility(View.GONE);
            melbourneMenuItem.setVisibility(View.GONE);
            mouginsMenuItem.setVisibility(View.GONE);
            ontarioMenuItem.setVisibility(View.GONE);
            sydneyMenuItem.setVisibility(View.GONE);
            troonMenuItem.setVisibility(View.GONE);
        } else {
            aberdeenMenuItem.setVisibility(View.VISIBLE);
            ashburnMenuItem.setVisibility(View.VISIBLE);
            blackheathMenuItem.setVisibility(View.VISIBLE);
            capeMenuItem.setVisibility(View.VISIBLE);
            countyMenuItem.setVisibility(View.VISIBLE);
            jerseyMenuItem.setVisibility(View.VISIBLE);
            melbourneMenuItem.setVisibility(View.VISIBLE);
            mouginsMenuItem.setVisibility(View.VISIBLE);
            ontarioMenuItem.setVisibility(View.VISIBLE);
            sydneyMenuItem.setVisibility(View.VISIBLE);
            troonMenuItem.setVisibility(View.VISIBLE);
        }
        floorMenuItem.setExpandIcon(activity, floorplanClicked);

    }

    /**
     * Works like floorplanSubHeading for the two bedroom items, again reading only its parameter
     * and setting redwoodParkInteriorMenuItem's expand icon to match.
     */
    private void interiorSubHeading(boolean interiorClicked) {

        if (!interiorClicked) {
            redwoodParkThreeBedroomMenuItem.setVisibility(View.GONE);
            redwoodParkFourBedroomMenuItem.setVisibility(View.GONE);

        } else {
            redwoodParkThreeBedroomMenuItem.setVisibility(View.VISIBLE);
            redwoodParkFourBedroomMenuItem.setVisibility(View.VISIBLE);
        }
        redwoodParkInteriorMenuItem.setExpandIcon(activity, interiorClicked);

    }

}
