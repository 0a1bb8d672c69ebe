/*
 * Central table of the web endpoints the app calls, as public string constants. Most are built by
 * appending a script path to the private HOST_URL. The authentication and customer-info calls
 * point at a separate web-service host, and the complaint list and registration calls point at a
 * complaint-management host. All are constant expressions, so classes that use them hold copied
 * values and must be recompiled after an edit here.
 */
package com.evbetia.service.config;

public class Config {
    /**
     * URL to hit the host
     */
    private static final String HOST_URL = "https://mapp.portal.example/app/";

    /*ALANDALUS FOLDER GALLERY URL*/
    public static final String ALANDALUS_FOLDER_URL = HOST_URL + "/alandalus_picture_gallery_folder.php";


    /*ALANDALUS GRID GALLERY URL*/
    public static final String ALANDALUS_GALLERY_URL = HOST_URL + "/alandalus_picture_gallery.php";

    /*APP URL*/
    public static final String APP_INSTALL_URL = HOST_URL + "/app_install.php";
    /**
     * Holds exactly the same value as APP_INSTALL_URL, so both names reach the same script.
     */
    public static final String APPINSTALL_URL = HOST_URL + "/app_install.php";


    /**
     * Authentication service on the web-service host. Its value is written out in full and does
     * not follow HOST_URL.
     */
    public static final String LOGIN_URL = "https://communities.portal.example/FvOAWebservice/Authentication.asmx/authenticateUser";

    /**
     * Payment history and CUSTOMERINFO_URL below share one customer-information service on that
     * host.
     */
    public static final String TRANSACTION_HISTORY_URL = "https://communities.portal.example/FvOAWebservice/CustomerInfo.asmx/getCustomerPaymentHistory";

    public static final String ALANDALUS_URL = HOST_URL + "/alandalus.php";

    /**
     * This and SALES_FEEDBACK_URL point at files with a version suffix in the name, so a
     * server-side rename of either file has to be copied here.
     */
    public static final String CAREEREGISTRATION_URL = HOST_URL + "/career_registrationV1.1.php";

    public static final String FORGET_PASSWORD_URL = HOST_URL + "/ju_forgetPass.php";

    public static final String COUNTRY_CLUB_URL = HOST_URL + "/country_club.php";
    public static final String IMAGEGALLERY_URL = HOST_URL + "/image_gallery.php";

    /**
     * VIDEO_GALLERY_URL further down holds the same value as this constant.
     */
    public static final String VIDEOGALLERY_URL = HOST_URL + "/video_gallery.php";

    public static final String EVENTS_URL = HOST_URL + "/events.php";

    public static final String NEWS_URL = HOST_URL + "/news.php";

    public static final String NEWSLETTER_URL = HOST_URL + "/newsletter.php";

    public static final String SUBSCRIBE_URL = HOST_URL + "/subscribe.php";

    public static final String GOLF_GALLERY_URL = HOST_URL + "/golf_image_gallery.php";

    public static final String RESTAURANT_URL = HOST_URL + "/restaurants.php";

    public static final String CAREERS_URL = HOST_URL + "/careers.php";

    public static final String SHOW_VACANCIES_URL = HOST_URL + "/show_vacancies.php";

    public static final String ETPI_TIMINGS_URL = HOST_URL + "/etpi_timings.php";

    public static final String ABOUTUS_URL = HOST_URL + "/about_us.php";

    public static final String TEE_BOOKING_URL = HOST_URL + "/t_booking.php";

    public static final String LOGOUT_URL = HOST_URL + "/logout.php";

    public static final String COUNTRY_CLUB_GALLERY_URL = HOST_URL + "/country_club_image_gallery.php";

    public static final String RESTAURANT_GALLERY_URL = HOST_URL + "/restaurants_image_gallery.php";

    public static final String CONTACTUS_URL = HOST_URL + "/contact_us.php";

    public static final String PRIVACY_URL = HOST_URL + "/security_policy.php";

    public static final String USER_SECURITY_AUTHENTICATION_CHANGEPASSWORD_URL = HOST_URL + "/security_change_password.php";

    public static final String FEEDBACK_RATING_URL = HOST_URL + "/survey.php";

    /**
     * Customer dues come from the same web-service host as login, not from HOST_URL.
     */
    public static final String CUSTOMERINFO_URL = "https://communities.portal.example/FvOAWebservice/CustomerInfo.asmx/getCustomerDue";


    public static final String VIRTUAL_REALITY_URL = HOST_URL + "/vr.php";

    public static final String GOLF_IMAGEGALLERY_FOLDER_URL = HOST_URL + "/golf_picture_gallery_folder.php";

    public static final String GOLF_IMAGEGALLERY_GRID_URL = HOST_URL + "/golf_picture_gallery.php";

    public static final String IMAGEGALLERY_FOLDER_URL = HOST_URL + "/picture_gallery_folder.php";

    public static final String IMAGEGALLERY_GRID_URL = HOST_URL + "/picture_gallery.php";

    public static final String HAPPINESS_METER_URL = HOST_URL + "/happytimes.php";

    public static final String DRAW_URL = HOST_URL + "/draw.php";

    public static final String MAINTAINANCE_REQUEST_URL = HOST_URL + "/maintenance_request.php";

    public static final String SHOWVACANCIES_LOGIN_POPUP_URL = HOST_URL + "/job_apply.php";

    public static final String SHOWVACANCIES_FORGET_PASSWORD_POPUP_URL = HOST_URL + "/career_forgetpass.php";

    public static final String VIDEO_GALLERY_URL = HOST_URL + "/video_gallery.php";


    /**
     * The complaint list and COMPLAINT_REGISTER_URL live on their own complaint-management host,
     * so changing HOST_URL leaves them untouched.
     */
    public static final String COMPLAINTS_LIST_URL = "https://mobileapp.complaints.example/complaint_management/user_complaint_list.php";

    public static final String REGISTER_URL = HOST_URL + "/vju_register.php";

    /**
     * These forgot- and change-password calls go to the authentication service, while
     * FORGET_PASSWORD_URL and CHANGE_PASSWORD_URL go to HOST_URL scripts, so the two pairs are
     * separate endpoints.
     */
    public static final String USER_FORGET_PASSWORD_URL = "https://communities.portal.example/FvOAWebservice/Authentication.asmx/forgotUserPassword";

    public static final String USER_CHANGEPASSWORD_URL = "https://communities.portal.example/FvOAWebservice/Authentication.asmx/changeUserPassword";

    public static final String CHANGE_PASSWORD_URL = HOST_URL + "/change_password.php";

    public static final String E_POC_URL = HOST_URL + "/jge_enoc.php";

    public static final String E_SERVICES_URL = HOST_URL + "/e_services.php";

    public static final String DISTRICTS_URL = HOST_URL + "/property_showcase4.php";

    /**
     * Read by ComplaintRegisterServiceManager as the POST target for new complaints.
     */
    public static final String COMPLAINT_REGISTER_URL = "https://mobileapp.complaints.example/complaint_management/complaint_registration.php";
    public static final String CUSTOMER_FEEDBACK_URL = HOST_URL + "/feedback_customer.php";
    public static final String SALES_FEEDBACK_URL = HOST_URL + "/feedback_sales_enquiryV1.1.php";
    /**
     * These two constants drop the _URL suffix used elsewhere, yet are built the same way from
     * HOST_URL.
     */
    public static final String MEMBER_REGISTER = HOST_URL + "/golf_membership_registration.php";
    public static final String MEMBER_REGISTER_PDF = HOST_URL + "/golf_membership_registration_form.php";
}
