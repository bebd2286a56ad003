/*
 * Holds the app's server endpoint URLs, web page links, share texts, error messages and
 * comment-tag patterns as interface constants that any class can read without an instance. Every
 * server URL is built by concatenation on BASE_URL, which is fixed from API_HOST when the
 * interface is first initialized, so the host property must be set before any of these fields is
 * first read; setting it later has no effect.
 */
package com.b2c.constant;

import com.b2c.module.user.manager.UserManager;

public interface AppConfigurations {

    // the API host is a setting (system property b2c.api.host); runs and tests point it at this machine
    String API_HOST = System.getProperty("b2c.api.host", "203.0.113.10");
    /**
     * Ends with "/", so each endpoint below appends a relative path without a leading slash, e.g.
     * BASE_URL plus "UserProfile/Photo".
     */
    String BASE_URL = "http://" + API_HOST + "/B2CApiProd/api/";
    String PROFILE_BASE_URL = BASE_URL;
    String PROFILE_URL = BASE_URL + "UserProfile/Photo";
    /**
     * Ends in a slash so a further path segment can be appended directly; THUMBNAIL_MEDIA_URL and
     * SEARCH_MEDIA_URL follow the same pattern.
     */
    String PROFILE_MEDIA_URL = BASE_URL + "UserMedia/Stream/";
    String THUMBNAIL_MEDIA_URL = BASE_URL + "UserMedia/Thumbnail/";
    String PROFILE_QR_CODE_URL = BASE_URL + "UserProfile/QRCode";
    String SEARCH_MEDIA_URL = BASE_URL + "UserMedia/";

   // web urls
   String PRIVACY_POLICY = "https://www.appsite.example/privacy/index";
   String TERMS_URLS = "https://www.appsite.example/terms/index";
   String WEB_BASE_URL = "https://www.appsite.example";

   String PROFILE_UPDATE_RECIEVER = "profile_update_reciever";

    String SHARE_MESSAGE = "Join me on Outfluence - the smart way to connect and collaborate with like-minded individuals. " +
            "Download now to expand your network! Happy Outfluencing! " +
            "https://play.google.com/store/apps/details?id=com.outfluence";

    // read the signed-in user's name at each share, so a user who signs in later shares under their own name
    interface ShareSubjects {
    static String shareProfileSubject() { return "Outfluencer " + UserManager.getInstance().getUserData().getName() + " has shared profile, that might interest you. Have a look."; }
    static String shareEventSubject() { return UserManager.getInstance().getUserData().getName() + " has invited you for MeetIn\u2019! Got time?"; }
    }

    String TIME_SLOT_ERROR_MESSSAGE_WITHOUT_INVITEE="You don't have this time slot free. Please try selecting another one.";
    String TIME_SLOT_ERROR_MESSSAGE_INVITEE="One or more users doesn't have this time slot free. Please try selecting another one.";
    String TYPE_NAME_IMAGE = "Image";
    String TYPE_NAME_VIDEO = "Video";

    String PAYMENT_WEB_VIEW_URL = "https://appsite.example/Order/Index";
    String ORDERS_WEB_VIEW_URL = "https://appsite.example/Order/All";
    String CALENDAR_SYNC_URL = "https://shortlink.example/ExternalCalendarIntegration";
    /**
     * Matches a tag such as <username:Ann, id:42>: after "<username:" comes one character that is
     * not '<', then any non-'>' characters, exactly one comma, a space, "id:", and again one
     * non-'<' character and non-'>' characters up to the closing '>'.
     */
    String COMMENT_REGEX = "<username:[^<][^>]*[,]{1} id:[^<][^>]*>";
    /**
     * Same tag pattern followed by any run of whitespace, including none, so replacing with this
     * pattern also removes the spaces after a tag.
     */
    String COMMENT_REGEX_WITH_SPACE = "<username:[^<][^>]*[,]{1} id:[^<][^>]*>(\\s+){0,}";

}
