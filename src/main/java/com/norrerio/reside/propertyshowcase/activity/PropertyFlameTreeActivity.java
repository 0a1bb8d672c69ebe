/*
 * Shows one property in a screen with a slide-in left menu, where each menu entry loads a
 * different content fragment into the main container. onCreate sets the layout, builds every menu
 * item in initViews, opens the menu and shows the overview fragment, then registers this activity
 * as the click listener on most items. onClick maps the tapped item to a fragment type, four ID
 * strings and a page title. passBundleValues packs the IDs into a DistrictImageDetails stored in
 * the fragment's arguments, and changeFragment swaps it into the container. Every touch on the
 * screen is routed through the menu by dispatchTouchEvent.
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

public class PropertyFlameTreeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Refers to this same instance and is assigned in onCreate before initViews runs, because
     * initViews passes it as the context for every menu item; if the order were reversed the items
     * would be built with a null context.
     */
    private PropertyFlameTreeActivity activity;
    private ResideMenu resideMenu;

    /*Main menu Items*/
    private ResideMenuItem overviewMenuItem;
    private ResideMenuItem galleryMenuItem;
    private ResideMenuItem downloadMenuItem;
    private ResideMenuItem virtualMenuItem;
    private ResideMenuItem districtsMenuItem;
    private ResideMenuItem floorMenuItem;
    private ResideMenuItem interiorMenuItem;
    private ResideMenuItem augustaMenuItem;
    private ResideMenuItem carnoustieMenuItem;
    private ResideMenuItem invernessMenuItem;
    private ResideMenuItem oakmontMenuItem;
    private ResideMenuItem pinehurstMenuItem;
    private ResideMenuItem turnberryMenuItem;
    private ResideMenuItem contempoInteriorMenuItem;
    private ResideMenuItem contrastInteriorMenuItem;
    private ResideMenuItem eleganceMenuItem;
    private ResideMenuItem timelessInteriorMenuItem;
    private ResideMenuItem traditionalInteriorMenuItem;
    private ResideMenuItem tuscanMenuItem;
    /**
     * Rebuilt on each passBundleValues call, so it always holds the IDs of the most recently shown
     * fragment.
     */
    private DistrictImageDetails imageDetails;
    private Bundle bundles;
    Fragment fragment;
    private TextView pageTitle;

    /**
     * Both callbacks are empty, so opening or closing the menu triggers no extra action in this
     * activity.
     */
    private ResideMenu.OnMenuListener menuListener = new ResideMenu.OnMenuListener() {
        @Override
        public void openMenu() {

        }

        @Override
        public void closeMenu() {

        }
    };


    private void initViews() {

        findViewById(R.id.layout_top).setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_orange));
        /***District name*****/
        imageDetails = new DistrictImageDetails();
         pageTitle = (TextView) findViewById(R.id.reside_title);
        imageDetails = new DistrictImageDetails();
        // These IDs match the overview selection that onCreate loads first through
        // passBundleValues.
        imageDetails.setDisrictID("jge-ftr");
        imageDetails.setFeatureID("jge-ov");
        imageDetails.setFloorplanID("");
        imageDetails.setInteriorID("");

        resideMenu = new ResideMenu(this);
        resideMenu.setBackground(R.drawable.splashscreen);
        resideMenu.attachToActivity(this);
        resideMenu.setMenuListener(menuListener);
        resideMenu.setScaleValue(0.6f);




        // create menu items;
        overviewMenuItem = new ResideMenuItem(activity, R.drawable.reside_overview_icon, "Overview");
        galleryMenuItem = new ResideMenuItem(activity, R.drawable.reside_gallery_icon, "Gallery");

        resideMenu.setTitleValues("Flame Tree Ridge","#ffffff","#F44F22",16);
        districtsMenuItem = new ResideMenuItem(activity,R.drawable.reside_districts_icon,"Districts","#FFA712");

        virtualMenuItem = new ResideMenuItem(activity, R.drawable.reside_video_icon, "Virtual Tour");
        floorMenuItem = new ResideMenuItem(activity, R.drawable.reside_floorplan_icon ,"Floor Plan");
        interiorMenuItem = new ResideMenuItem(activity,R.drawable.reside_interior_icon,"Interior Themes");
        downloadMenuItem = new ResideMenuItem(activity,R.drawable.reside_download_icon,"Downloads");

        // The floor plan and interior theme entries use a constructor that takes 0 and a label but
        // no drawable, unlike the section items above.
        augustaMenuItem = new ResideMenuItem(0,activity,"Augusta");
        carnoustieMenuItem = new ResideMenuItem(0,activity,"Carnoustie");
        invernessMenuItem = new ResideMenuItem(0,activity,"Inverness");
        oakmontMenuItem = new ResideMenuItem(0,activity,"Oakmont");
        pinehurstMenuItem = new ResideMenuItem(0,activity,"Pinehurst");
        turnberryMenuItem = new ResideMenuItem(0,activity,"Turnberry");

        contempoInteriorMenuItem = new ResideMenuItem(0,activity,"Contempo");
        contrastInteriorMenuItem = new ResideMenuItem(0,activity,"Contrast");
        eleganceMenuItem = new ResideMenuItem(0,activity,"Elegance");
        timelessInteriorMenuItem = new ResideMenuItem(0,activity,"Timeless");
        traditionalInteriorMenuItem = new ResideMenuItem(0,activity,"Tradition");
        tuscanMenuItem = new ResideMenuItem(0,activity,"Tuscan");

        // The order of these calls sets the order in the menu: districts, overview, gallery,
        // virtual tour, floor plan and its six plans, interior themes and its six themes, then
        // downloads last, even though downloads was created earlier.
        resideMenu.addMenuItem(districtsMenuItem,ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(overviewMenuItem,ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(galleryMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(virtualMenuItem,ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(floorMenuItem, ResideMenu.DIRECTION_LEFT);

        resideMenu.addMenuItem(augustaMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(carnoustieMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(invernessMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(oakmontMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(pinehurstMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(turnberryMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(interiorMenuItem,ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(contempoInteriorMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(contrastInteriorMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(eleganceMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(timelessInteriorMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(traditionalInteriorMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(tuscanMenuItem, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(downloadMenuItem,ResideMenu.DIRECTION_LEFT);
        // Swiping is turned off in both directions, so the menu opens only from the title-bar
        // button below or from the call in onCreate.
        resideMenu.setSwipeDirectionDisable(ResideMenu.DIRECTION_RIGHT);
        resideMenu.setSwipeDirectionDisable(ResideMenu.DIRECTION_LEFT);

        findViewById(R.id.title_bar_left_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resideMenu.openMenu(ResideMenu.DIRECTION_LEFT);
            }
        });
        // The back control in the title bar closes the whole activity rather than stepping back
        // through fragments.
        findViewById(R.id.title_back_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    finish();
            }
        });
    }

    @Override
    public void onClick(View view) {

        // Items are matched by reference against the stored fields. Floor plan branches pass a
        // floorplan ID with an empty interior ID, and theme branches do the reverse. For example,
        // tapping Augusta loads a gallery fragment with "jge-ftr", "jge-fp", "jge-fp-au", "" and
        // the title "Augusta". floorMenuItem and interiorMenuItem match no branch, and onCreate
        // sets no listener on them.
        if (view == overviewMenuItem) {
            passBundleValues(new EvbetiaOverviewFragment(),"jge-ftr","jge-ov","","","Overview");

        } else if (view == galleryMenuItem) {
            passBundleValues(new EvbetiaGalleryFullViewFragment(),"jge-ftr","jge-pg","","","Picture Gallery");


        } else if (view == downloadMenuItem)  {
            passBundleValues(new EvbetiaDownloadsFragment(),"jge-ftr","jge-dl","","","Downloads");


        } else if (view == virtualMenuItem)  {
            passBundleValues(new EvbetiaVirtualTourFragment(),
                    "jge-ftr","jge-vt","","","Virtual Tour");


        } else if (view == augustaMenuItem)  {
            passBundleValues(new EvbetiaGalleryFullViewFragment(),"jge-ftr","jge-fp","jge-fp-au","","Augusta");


        } else if (view == carnoustieMenuItem)  {
            passBundleValues(new EvbetiaGalleryFullViewFragment(),"jge-ftr","jge-fp","jge-fp-cn","","Carnoustie");


        } else if (view == invernessMenuItem)  {
            passBundleValues(new EvbetiaGalleryFullViewFragment(),"jge-ftr","jge-fp","jge-fp-in","","Inverness");


        } else if (view == oakmontMenuItem)  {
            passBundleValues(new EvbetiaGalleryFullViewFragment(),"jge-ftr","jge-fp","jge-fp-am","","Oakmont");


        } else if (view == pinehurstMenuItem)  {
            passBundleValues(new EvbetiaGalleryFullViewFragment(),"jge-ftr","jge-fp","jge-fp-ph","","Pinehurst");


        } else if (view == turnberryMenuItem)  {
            passBundleValues(new EvbetiaGalleryFullViewFragment(),"jge-ftr","jge-fp","jge-fp-tb","","Turnberry");


        }
        else if (view == contempoInteriorMenuItem) {
            passBundleValues(new EvbetiaGalleryFullViewFragment(),"jge-ftr","jge-it","","jge-it-ct","Contempo");

        }
        else if (view == contrastInteriorMenuItem) {
            passBundleValues(new EvbetiaGalleryFullViewFragment(),"jge-ftr","jge-it","","jge-it-co","Contrast");

        }
        else if (view == eleganceMenuItem) {
            passBundleValues(new EvbetiaGalleryFullViewFragment(),"jge-ftr","jge-it","","jge-it-el","Elegance");

        }
        else if (view == timelessInteriorMenuItem) {
            passBundleValues(new EvbetiaGalleryFullViewFragment(),"jge-ftr","jge-it","","jge-it-tl","Timeless");

        }
        else if (view == traditionalInteriorMenuItem) {
            passBundleValues(new EvbetiaGalleryFullViewFragment(),"jge-ftr","jge-it","","jge-it-tr","Traditional");

        }
        else if (view == tuscanMenuItem) {
            passBundleValues(new EvbetiaGalleryFullViewFragment(),"jge-ftr","jge-it","","jge-it-ts","Tuscan");

        }
        else if (view == districtsMenuItem) {
            // Districts fetches no fragment; it ends this activity so the user returns to the
            // screen that started it.
            finish();
        }

        // Runs after every tap, including on the Districts branch after finish() and on views that
        // match no branch.
        resideMenu.closeMenu();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.property_showcase_activity);
        // Has to be assigned before initViews, which builds the menu items with this reference.
        activity = this;
        initViews();
        TrackerDetails.tracKPage(PropertyFlameTreeActivity.this);
        // The screen starts with the menu open, while the overview fragment loads underneath it.
        resideMenu.openMenu(ResideMenu.DIRECTION_LEFT);
        passBundleValues(new EvbetiaOverviewFragment(),"jge-ftr","jge-ov","","","Overview");

        // Listeners can only be attached here, after initViews has created the items; attaching
        // them earlier would throw a NullPointerException on the null fields.
        overviewMenuItem.setOnClickListener(this);
        galleryMenuItem.setOnClickListener(this);
        virtualMenuItem.setOnClickListener(this);
        downloadMenuItem.setOnClickListener(this);
        augustaMenuItem.setOnClickListener(this);
        carnoustieMenuItem.setOnClickListener(this);
        invernessMenuItem.setOnClickListener(this);
        oakmontMenuItem.setOnClickListener(this);
        pinehurstMenuItem.setOnClickListener(this);
        turnberryMenuItem.setOnClickListener(this);

        //Interior

        contempoInteriorMenuItem.setOnClickListener(this);
        contrastInteriorMenuItem.setOnClickListener(this);
        eleganceMenuItem.setOnClickListener(this);
        timelessInteriorMenuItem.setOnClickListener(this);
        traditionalInteriorMenuItem.setOnClickListener(this);
        tuscanMenuItem.setOnClickListener(this);

        //Districts
        districtsMenuItem.setOnClickListener(this);
    }


    /**
     * Sends every touch to the menu and returns what it reports; the superclass dispatchTouchEvent
     * is not called from this method.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return resideMenu.dispatchTouchEvent(ev);
    }

    /**
     * Public accessor so other code holding this activity can reach the same menu instance.
     */
    public ResideMenu getResideMenu(){
        return resideMenu;
    }


    private void changeFragment(Fragment targetFragment){
        // Clears the menu's list of ignored views before the fragment that may have registered
        // them is replaced.
        resideMenu.clearIgnoredViewList();
        // replace removes whatever sits in main_fragment, so the container holds one fragment at a
        // time. No back-stack entry is added, so the system Back action does not return to the
        // previous fragment.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_fragment, targetFragment, "fragment")
                .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }


    /**
     * Called once from onCreate and once for each matched menu tap; each call needs a new fragment
     * instance, because arguments can't be set on a fragment that is already attached.
     */
    private void passBundleValues(Fragment fragment,String districtID,String featureID,
                                  String floorplanID,String interiorID,String title) {

        // The page title changes right away, before the transaction commits and the new fragment
        // appears.
        pageTitle.setText(title);


        // A new Bundle and DistrictImageDetails are made on each call, so no fragment shares its
        // arguments with the one before it.
        bundles = new Bundle();
        this.fragment = fragment;
        imageDetails = new DistrictImageDetails();
        imageDetails.setDisrictID(districtID);
        imageDetails.setFeatureID(featureID);
        imageDetails.setFloorplanID(floorplanID);
        imageDetails.setInteriorID(interiorID);


        // The receiving fragments must read the "district_values" key. putSerializable requires
        // DistrictImageDetails to implement Serializable.
        bundles.putSerializable("district_values", imageDetails);
        // Arguments are set before changeFragment commits, so the fragment can read them once it
        // is created.
        fragment.setArguments(bundles);
        changeFragment(fragment);
    }



}
