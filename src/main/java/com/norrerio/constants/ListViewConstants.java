package com.norrerio.constants;

/**
 * Constants use in this application for all pages
 */
public class ListViewConstants {

    //Guest user favorites key
    public final static String GUEST_FAVORITES = "guest_fav60";

    //Member (customer) user favorites key
    public final static String CUSTOMER_FAVORITES = "customer_fav60";

    //Membership module constant key
    public final static String MEMBERSHIP_DETAILS = "member_register_daetails";

    //Membership module constant key for Membership tab on Login page from home page
    public final static String MEMBERSHIP_DETAILS_CALLBACK = "member_register_daetails_callback";

    //Login user name key
    public final static String LOGIN_USERNAME_CONSTANT = "login_user_username_constant";

    //Login Password key
    public final static String LOGIN_PASSWORD_CONSTANT = "login_user_password_constant";

    //Login remember me key
    public final static String LOGIN_REMEMBER_CONSTANT = "login_checkbox_remember_constant";

    //For identifying previous page name or source where login page is opened (use in login page)
    public final static String LOGIN_PAGE_NAME_CONSTANT = "login_page_name_constant1";

    //News module constants
    public final static String NEWS_TITLE = "news_title";
    /**
     * Only the string texts are matched at runtime, so a sender and a receiver must use the same
     * constant. Every key text in this class is distinct.
     */
    public final static String NEWS_DESCRIPTION = "news_description";
    public final static String NEWS_URL = "news_url";
    public final static String NEWS_date = "news_date";

    //Saving guests notification in phone memory
    public final static String NOTIFICATION_GUEST_OLD_COUNT = "notify_guest_old_count1";
    public final static String NOTIFICATION_GUEST_NEW_COUNT = "notify_guest_new_count1";
    /**
     * A name separate from the count keys. The trailing digit is part of the name, so changing it
     * points at a different file.
     */
    public final static String NOTIFICATION_GUEST_FILENAME = "guest_notification2";

    //Saving customer notification in phone memory
    public final static String NOTIFICATION_CUSTOMER_OLD_COUNT = "notify_customer_old_count1";
    public final static String NOTIFICATION_CUSTOMER_NEW_COUNT = "notify_customer_new_count1";
    /**
     * Same rule as the guest file name: the digit is part of the name.
     */
    public final static String NOTIFICATION_CUSTOMER_FILENAME = "customer_notification2";

    //For checking first time app open in phone
    public final static String LOGIN_PREFERENCE_NAME = "evbetia_app_open_firsttime";

    //JGE Slide images url after launch screen (use in slide screens)
    public final static String SLIDE_FRAGMENT_GROUP_FILE = "jge_slide_group1";
    /**
     * Pairs with SLIDE_FRAGMENT_GROUP_FILE. Both are used by the slide screens.
     */
    public final static String SLIDE_FRAGMENT_GROUP_POSITION = "jge_slide_group_position1";

    //Common Page Title constant name
    public final static String PAGE_TITLE = "page_title";

    //Property key for property detail page
    public final static String PROPERTY_URL = "property_district_url";
    /**
     * The texts carry a property_district_ prefix that the field names lack, so look keys up by
     * constant, not by guessing the text.
     */
    public final static String PROPERTY_TITLE = "property_district_title";
    public final static String PROPERTY_PAGE = "property_district_page";
    public final static String PROPERTY_DESCRIPTION = "property_district_description";

    //Property District image gallery
    public final static String PROPERTY_IMAGE_URL = "property_image_url";

    //Property District Virtual Tour images
    public final static String PROPERTY_VIRTUALTOUR_URL = "property_virtual_url";
    public final static String PROPERTY_VIRTUALTOUR_TITLE = "property_virtual_title";

    //Virtual reality Video URL
    public final static String VR_VIDEO_URL = "virtual_reality_video_url";

    //Events Link
    public final static String EVENTS_URL = "events_url";
    public final static String EVENTS_TITLE = "events_title";
    public final static String EVENTS_DESCRIPTION = "events_description";
    /**
     * The field name is mixed case like NEWS_date, and its text is "events_date".
     */
    public final static String EVENTS_date = "events_date";

    //Newsletter Link
    public final static String NEWSLETTER_URL = "newsletter_url";

    //E Services
    public final static String ESERVICES_URL = "eservices_url";

    //Career Page
    public final static String CAREER_REG_REFNO = "career_reg_regno";
    /**
     * Key texts do not always mirror the field names: REFNO's text ends in "regno" and
     * NATIONALITY's ends in "nation".
     */
    public final static String CAREER_REG_JOBTITLE = "career_reg_jobtitle";
    public final static String CAREER_REG_DATEPOSTED = "career_reg_dateposted";
    public final static String CAREER_REG_DATELAST = "career_reg_datelast";
    public final static String CAREER_REG_NATIONALITY = "career_reg_nation";
    public final static String CAREER_REG_QUALIFICATION = "career_reg_qualification";
    public final static String CAREER_REG_EXPERIENCE = "career_reg_experience";
    public final static String CAREER_REG_DESCRIPTION = "career_reg_description";

    //Login password minimum length constant
    public static final int LOGIN_PASSWORD_MINIMUM_CHARACTER = 6;

    //Gallery Constants
    public static final int GALLERY_REQUEST = 1000;
    public static final int LOGIN_REQUEST_CODE = 1000;

    /**
     * Launch Screenshot Images and text
     */
    public static final String LAUNCH_IMAGE_RES = "launch_slide_res";
    /**
     * Pairs with LAUNCH_IMAGE_RES for the launch slides.
     */
    public static final String LAUNCH_TEXT = "launch_slide_text";

    /**
     * Gallery Image URL Constants
     */
    public static final String IMAGE_GALLERY = "Image Gallery";
    /**
     * IMAGE_GALLERY also serves as the intent extra key that carries a gallery URL on the country
     * club page.
     */
    public static final String GOLF_GALLERY = "Golf Gallery";
    public static final String GALLERY_IMAGE_URL = "gallery_img_url";
    public static final String GALLERY_SERIALIZABLE_CLASS = "gallery_img_serializable";
    public static final String GALLERY_FOLDER = "gallery_folder";
    public static final String GALLERY_TYPE = "gallery_type";
    public static final String GALLERY_VIEWPAGER_POSITION = "gallery_current_position";
    public static final String GALLERY_TITLE = "gallery_title";
    public static final String GALLERY_PAGE_NAME = "evbetia_gallery";

    public static final int MIN_USERNAME_LENGTH = 6;
    /**
     * This has the same value as LOGIN_PASSWORD_MINIMUM_CHARACTER but is a separate constant, so
     * changing one leaves the other at 6.
     */
    public static final int MIN_PASSWORD_LENGTH = 6;

}
