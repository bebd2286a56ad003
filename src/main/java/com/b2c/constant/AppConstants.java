/*
 * Supplies shared key strings for intent extras and preferences, integer request codes, and static
 * methods that build option lists and label-to-value maps for dialogs and pickers. Each method
 * builds a new mutable collection on every call, so callers may change what they get without
 * affecting later calls. Methods that read string resources go through
 * MyApplication.getInstance(), so they need the application object to exist and return text in the
 * locale current at call time; the others return hard-coded English. Maps are HashMap, so their
 * iteration order is unspecified and display order comes only from the list methods.
 */
package com.b2c.constant;

import android.content.Context;

import com.b2c.R;
import com.b2c.app.MyApplication;
import com.b2c.common.dialogOptions.ProfileDilogOptionMenuEnum;
import com.b2c.common.dialogOptions.TaskActionOptionMenuEnum;
import com.b2c.common.dialogOptions.TaskOptionMenuEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public interface AppConstants {
    String IS_LOGED_IN = "is_loged_in";
    String USER_PROFILE_DATA = "user_profile_data";
    String DATA = "data";
    String USER_ID = "user_id";
    String SELECTED_DATA = "selected_data";
    String IS_CALLED_FROM = "is_called_from";
    String EVENT_DATA = "event_data";
    String LOADING_VIEW = "LoadingView";
    String CONNECT_SUGGESTION = "ConnectSuggestions";
    String EVENT_SUGGESTION = "EventSuggestions";
    String NEWS_FEED = "NewsFeeds";
    String SELECTED_USER_CONNECTS = "selected_user_connects";
    String SCREEN_TYPE = "screen_type";
    String PROFILE_SCREEN = "profile_screen";
    String EVENT_SCREEN = "event_screen";
    String EDIT_NOTE_DATA = "edit_note_data";
    String ADD_NOTE_DATA = "add_note_data";
    String CALENDER_DATA = "ccalender_data";
    String MEDIA_DATA = "media_data";
    String EVENT_ID = "event_id";
    String PUBLIC_EVENT = "public_event";
    String DEEPLINK_DATA = "deeplink_data";
    String SUGGESTION_DATA = "suggestion_data";

    /**
     * The request codes 1001, 1005, 1006, 2001 and 2002 are all distinct, so a result handler can
     * tell the originating request apart by code alone.
     */
    int REQUEST_USER_PROFILE = 1001;

    int REQUEST_USER_PROFILE_FROM_SUGGESTION = 1005;
    int REQUEST_EVENT_DETAIL_FROM_SUGGESTION = 1006;

    String PROFILE_IMAGE_PATH = "profile_image_path";
    String PREF_PREMIUM_DATA = "premium_data";
    String UPLOAD_IMAGE_PATH = "upload_image_path";
    String DATA_COMMENT = "data_comment";
    /**
     * Entries 0 and 1 match getUserProfileUploadOptions in text and position, so a chosen index
     * means the same choice in both lists; this list adds video and document at indices 2 and 3.
     */
    static ArrayList<String> getUserMediaUploadOptions() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Camera");
        list.add("Choose Photo");
        list.add("Choose Video");
        list.add("Choose Document");
        return list;
    }
    static ArrayList<String> getUserProfileUploadOptions() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Camera");
        list.add("Choose Photo");
        return list;
    }

    String PREF_COUNTRY_CODES = "pref_country_codes";
    String PREF_USER_DATA = "pref_user_data";
    String PREF_DEVICE_TOKEN = "pref_device_token";
    String PREF_AUTH_TOKEN = "pref_auth_token";


    String NOTIFICATION_BODY = "notification_body";
    String NOTIFICATION_TITLE = "notification_title";
    String NOTIFICATION_TYPE = "notification_type";
    String NOTIFICATION_TARGET_OPERATION = "notification_target_operation";
    String NOTIFICATION_TARGET_ID = "notification_target_id";
    int REQUEST_EVENT_ADD_CONTACT = 2001;
    int REQUEST_EVENT_EDIT_CONTACT = 2002;

    String ACTION_TYPE = "action_type";
    String ACTION_TYPE_INTERSETED = "action_type_interested";
    String ACTION_TYPE_NOT_INTERESTED = "action_type_not_interested";
    String ACTION_TYPE_GOING = "action_type_going";

    String ACTION_TYPE_ADD = "add";
    String ACTION_TYPE_EDIT = "edit";
    String ACTION_TYPE_NOT_EDIT = "not_edit";

    String PROFILE_NOTES = "profile_notes";
    String PROFILE_ACTIVITY_HISTORY = "profile_activity_history";
    String MYPROFILE_DATE = "myprofile_data";
    String CALLED_FROM_EVENT_DETAIL = "Called_from_event_detail";

    /**
     * Text-to-id direction of the notify choices; getNotifyValueById holds the same three pairs
     * reversed, e.g. "1 Hour Before" maps to 2 here and 2 maps back to "1 Hour Before" there, so a
     * new choice must be added to both methods.
     */
    static Map<String, Integer> getNotifyValue() {

        Map<String, Integer> map = new HashMap<>();
        map.put("None", 0);
        map.put("15 Minutes Before", 1);
        map.put("1 Hour Before", 2);
        return map;
    }
    static Map<Integer, String> getNotifyValueById() {

        Map<Integer, String> map = new HashMap<>();
        map.put(0, "None");
        map.put(1, "15 Minutes Before");
        map.put(2, "1 Hour Before");
        return map;
    }

    /**
     * Built from string resources on each call; this method and getMyEventMoreOptionsForReminder
     * produce the same three entries in the same order.
     */
    static ArrayList<String> getMyEventMoreOptions() {
        Context context = MyApplication.getInstance();
        ArrayList<String> list = new ArrayList<>();
        list.add(context.getString(R.string.copy_url_link));
        list.add(context.getString(R.string.delete_event));
        list.add(context.getString(R.string.cancel));
        return list;
    }

    static ArrayList<String> getMyEventMoreOptionsForReminder() {
        Context context = MyApplication.getInstance();
        ArrayList<String> list = new ArrayList<>();
        list.add(context.getString(R.string.copy_url_link));
        list.add(context.getString(R.string.delete_event));
        list.add(context.getString(R.string.cancel));
        return list;
    }

    static ArrayList<String> getOtherEventMoreOptions() {
        Context context = MyApplication.getInstance();
        ArrayList<String> list = new ArrayList<>();
        list.add(context.getString(R.string.share));
        list.add(context.getString(R.string.copy_url_link));
        list.add(context.getString(R.string.cancel));
        return list;
    }
    /**
     * Same as getOtherEventMoreOptions without the share entry, leaving copy link at index 0 and
     * cancel at index 1.
     */
    static ArrayList<String> getOtherEventMoreOptionsForPastEvent() {
        Context context = MyApplication.getInstance();
        ArrayList<String> list = new ArrayList<>();
        list.add(context.getString(R.string.copy_url_link));
        list.add(context.getString(R.string.cancel));
        return list;
    }




    /**
     * Yes at index 0 and No at index 1, in the current locale.
     */
    static ArrayList<String> yesNoOptions() {
        Context context = MyApplication.getInstance();
        ArrayList<String> list = new ArrayList<>();
        list.add(context.getString(R.string.yes));
        list.add(context.getString(R.string.no));
        return list;
    }

    /**
     * Keys are localized resource texts mapped to ids 0 to 2, so a lookup succeeds only with text
     * taken from the same resources in the same locale; if two resources resolve to the same text,
     * the later put replaces the earlier entry.
     */
    static Map<String, Integer> getFeedbackSubjectMap() {

        Map<String, Integer> map = new HashMap<>();
        map.put(MyApplication.getInstance().getString(R.string.something_went_wrong), 0);
        map.put(MyApplication.getInstance().getString(R.string.new_feature_recommendation), 1);
        map.put(MyApplication.getInstance().getString(R.string.other), 2);
        return map;
    }

    static ArrayList<String> getNotesTypeOptions() {
        Context context = MyApplication.getInstance();
        ArrayList<String> list = new ArrayList<>();
        list.add(context.getString(R.string.notes_public));
        list.add(context.getString(R.string.notes_private));
        return list;
    }
    /**
     * Public maps to 1 and private to 0, the reverse of their positions in getNotesTypeOptions
     * where public is index 0, so a picked label must be converted through this map rather than
     * using its list index as the value.
     */
    static Map<String, Integer> getNotesTypeOptionsMap() {

        Map<String, Integer> map = new HashMap<>();
        map.put(MyApplication.getInstance().getString(R.string.notes_public), 1);
        map.put(MyApplication.getInstance().getString(R.string.notes_private), 0);
        return map;
    }

    /**
     * Five reasons with ids 0 to 4; keys are localized text as in getFeedbackSubjectMap, with the
     * same locale dependence and the same overwrite on duplicate text.
     */
    static Map<String, Integer> getReportAbuseMap() {

        Map<String, Integer> map = new HashMap<>();
        map.put(MyApplication.getInstance().getString(R.string.none), 0);
        map.put(MyApplication.getInstance().getString(R.string.violet_terms), 1);
        map.put(MyApplication.getInstance().getString(R.string.does_not_represent), 2);
        map.put(MyApplication.getInstance().getString(R.string.imrersonating_someone), 3);
        map.put(MyApplication.getInstance().getString(R.string.account_may_be_blocked), 4);
        return map;
    }

    /**
     * Labels come from each enum constant's getName, in the order QR_CODE, EDIT_PROFLE, TASK.
     */
    static ArrayList<String> profileFragmentOptions() {
        MyApplication.getInstance();
        ArrayList<String> list = new ArrayList<>();
        list.add(ProfileDilogOptionMenuEnum.QR_CODE.getName());
        list.add(ProfileDilogOptionMenuEnum.EDIT_PROFLE.getName());
        list.add(ProfileDilogOptionMenuEnum.TASK.getName());
        return list;
    }
    /**
     * Plan feature lists are hard-coded English strings and are not localized.
     */
    static ArrayList<String> getBasicPlanOptions ()  {
        ArrayList<String> list = new ArrayList<>();
        list.add("Upto 15 Card/Pamphlet Scanning");
        list.add("Calendar Management - Meeting and Follow Ups");
        list.add("Reminders");
        list.add("Contact Management");
        list.add("Profile Creation");
        return list;
    }
    static ArrayList<String> getProfessionalPlanOptions ()  {
        ArrayList<String> list = new ArrayList<>();
        list.add("Unlimited Card and Pamphlet Scanning");
        list.add("Calendar Sharing");
        list.add("Task Aggregator" );
        return list;
    }
    /**
     * Four task filters in the order TODAY, PENDING_TASK, ASSIGNED_BY_ME, COMPLETED, labelled by
     * each enum constant's getName.
     */
    static ArrayList<String> getTaskOptions() {
        MyApplication.getInstance();
        ArrayList<String> list = new ArrayList<>();
        list.add(TaskOptionMenuEnum.TODAY.getName());
        list.add(TaskOptionMenuEnum.PENDING_TASK.getName());
        list.add(TaskOptionMenuEnum.ASSIGNED_BY_ME.getName());
        list.add(TaskOptionMenuEnum.COMPLETED.getName());

        return list;
    }

    static ArrayList<String> getTaskItemOptions() {
        MyApplication.getInstance();
        ArrayList<String> list = new ArrayList<>();
        list.add(TaskActionOptionMenuEnum.EDIT.getName());
        list.add(TaskActionOptionMenuEnum.DELETE.getName());

        return list;
    }
    /**
     * Same as getTaskItemOptions without DELETE, leaving only EDIT at index 0.
     */
    static ArrayList<String> getTaskItemOptionsForEdit() {
        MyApplication.getInstance();
        ArrayList<String> list = new ArrayList<>();
        list.add(TaskActionOptionMenuEnum.EDIT.getName());


        return list;
    }

    /**
     * Hard-coded English, with the QR code choice at index 0 and the card scan at index 1.
     */
    static ArrayList<String> scanOptions() {
        MyApplication.getInstance();
        ArrayList<String> list = new ArrayList<>();
        list.add("Scan QRCode");
        list.add("Scan Buisness Card");
        return list;
    }

    /**
     * Public at index 0 and private at index 1, from string resources.
     */
    static ArrayList<String> getMeetInTypeOptions() {
        Context context = MyApplication.getInstance();
        ArrayList<String> list = new ArrayList<>();
        list.add(context.getString(R.string.public_type));
        list.add(context.getString(R.string.private_type));
        return list;
    }

    /**
     * shareType 0 gives "Make Calendar Public" as the first entry and every other value gives
     * "Make Calendar Private"; the three sharing entries always follow at indices 1 to 3, so the
     * list has four entries whatever the input.
     */
    static ArrayList<String> calenderOptions(int shareType) {
        MyApplication.getInstance();
        ArrayList<String> list = new ArrayList<>();
        if (shareType==0)
        list.add("Make Calendar Public");
        else
        list.add("Make Calendar Private");
        list.add("Share Calendar");
        list.add("View Calendar of");
        list.add("Share Calendar URL");
        return list;
    }

    /**
     * Starts from four filters and removes one by index, and the removed index does not equal
     * screenType: 0 drops "Sent" leaving Connects, Received, Blocked; 1 drops "Connects"; 2 drops
     * "Received"; 3 drops "Blocked". Any other screenType keeps all four, and each index used is
     * valid because one removal is made on the freshly built four-element list.
     */
    static ArrayList<String> getConnectionFilters(int screenType) {
        ArrayList<String> list = new ArrayList<>();
        list.add("Connects");
        list.add("Received");
        list.add("Sent");
        list.add("Blocked");
        switch (screenType) {
            case 0:
                list.remove(2);
                break;
            case 1:
                list.remove(0);
                break;
            case 2:
                list.remove(1);
                break;
            case 3:
                list.remove(3);
                break;
        }
        return list;
    }
    /**
     * Activity history at index 0 and notes at index 1, hard-coded English.
     */
    static ArrayList<String> getMyConnectMoreOptions() {
        ArrayList<String> list = new ArrayList<>();
        list.add("User Activity History");
        list.add("Notes");

        return list;
    }
}
