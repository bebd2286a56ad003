/*
 * Reads and updates the signed-in user's session, which is kept in AppPreference under fixed keys,
 * and derives display values from UserData, event and task data. One shared instance is reached
 * through getInstance. No method reads an instance field, so all state lives in preferences.
 * Checks such as haveProfilePhoto, haveForte and isMyProfile reload the stored user on every call,
 * so they see whatever updateProfileData or logout last wrote. logout clears the session keys and
 * restarts the app at LoginActivity with a fresh task.
 */
package com.b2c.module.user.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.b2c.R;
import com.b2c.app.MyApplication;
import com.b2c.common.TaskStatusEnum;
import com.b2c.constant.AppConfigurations;
import com.b2c.constant.AppConstants;
import com.b2c.manager.EventManager;
import com.b2c.model.MoM.TaskData;
import com.b2c.model.addEvent.EventData;
import com.b2c.model.addEvent.OrganiserData;
import com.b2c.model.connect.ConnectUserData;
import com.b2c.model.profile.ProfileData;
import com.b2c.model.user.UserData;
import com.b2c.module.user.activities.LoginActivity;
import com.b2c.util.AppPreference;
import com.b2c.util.ImageHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import retrofit2.Retrofit;

public class UserManager implements AppConstants {

    private static Retrofit retrofit = null;

    private UserManager() {}

    /**
     * Returns the holder's INSTANCE. The JVM creates it when UserManagerSingleton is first loaded,
     * on the first call here, and class initialization guarantees a single instance across
     * threads.
     */
    public static UserManager getInstance() {
        return UserManagerSingleton.INSTANCE;
    }

    /**
     * An empty result from this key is what AppUtils.isLogout treats as logged out.
     */
    public String getAuth() {
        return AppPreference.getAppPreference(MyApplication.getInstance()).getString("pref_auth_token");
    }

    public UserData getUserData(){
        return AppPreference.getAppPreference(MyApplication.getInstance()).getObject("pref_user_data",UserData.class);
    }

    /**
     * This is a read-modify-write on the stored user. The profile is swapped on a freshly loaded
     * UserData, and the whole object is written back under the same key, so only its profile part
     * changes.
     */
    public void updateProfileData(ProfileData profileData) {
        UserData userData = AppPreference.getAppPreference(MyApplication.getInstance()).getObject("pref_user_data",UserData.class);
        userData.setProfileData(profileData);
        AppPreference.getAppPreference(MyApplication.getInstance()).putObject("pref_user_data",userData);
    }
    public void logout(Activity context) {
       // All four session keys are removed before navigation starts, so the login screen and any
       // later getAuth, getUserData or isLogout call see a logged-out state.
       AppPreference.getAppPreference(context).remove("pref_auth_token");
       AppPreference.getAppPreference(context).remove("premium_data");
       AppPreference.getAppPreference(context).remove("is_loged_in");
       AppPreference.getAppPreference(context).remove("pref_user_data");

        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK starts LoginActivity as the root of a new task and drops every
        // activity beneath it, so Back cannot return to screens of the old session. finish then
        // closes the calling activity too.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        context.finish();
    }

    /**
     * Loads the stored user and reports whether any media entry is flagged as the profile photo. A
     * null user, profile or media list, or an empty list, gives false.
     */
    public boolean haveProfilePhoto() {
        UserData userData = AppPreference.getAppPreference(MyApplication.getInstance()).getObject("pref_user_data",UserData.class);

        if (userData == null)
            return false;
        if (userData.getProfileData() == null)
            return false;
        if (userData.getProfileData().getMediaDatas() == null)
            return false;
        if (userData.getProfileData().getMediaDatas().size() == 0)
            return false;
        if (userData.getProfileData().getMediaDatas().size()>0){
            for (int i=0;i< userData.getProfileData().getMediaDatas().size();i++ ){
                if (userData.getProfileData().getMediaDatas().get(i).isProfilePhoto())
                    return true;
            }
        }
        return false;
    }

    /**
     * Applies the same rule to a supplied UserData, such as another user's. With media flags
     * [false, true] the loop returns true at index 1.
     */
    public boolean haveProfilePhoto(UserData userData){
        if (userData == null)
            return false;
        if(userData.getProfileData()==null)
            return false;
        if(userData.getProfileData().getMediaDatas()==null)
            return false;
        if(userData.getProfileData().getMediaDatas().size()==0)
            return false;
        if(userData.getProfileData().getMediaDatas().size()>0){
            for(int i=0;i<userData.getProfileData().getMediaDatas().size();i++){
                if(userData.getProfileData().getMediaDatas().get(i).isProfilePhoto()){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True only when the stored profile has a non-null, non-empty forte list. The entries
     * themselves are not examined.
     */
    public boolean haveForte() {
        UserData userData = AppPreference.getAppPreference(MyApplication.getInstance()).getObject("pref_user_data",UserData.class);
        if (userData == null)
            return false;
        if (userData.getProfileData() == null)
            return false;
        if (userData.getProfileData().getFortes() == null)
            return false;
        if (userData.getProfileData().getFortes().size() == 0)
            return false;
        if (userData.getProfileData().getFortes().size()>0){
            return true;
        }
        return false;
    }


    /*Method to get company */
    public String getCompanyName(UserData userData) {
        Context context = MyApplication.getInstance();
        // A missing user, profile or company object each falls back to the localized not_specified
        // string. Otherwise the company name is returned as stored.
        if (userData != null) {
            if (userData.getProfileData() != null) {
                final ProfileData profileData = userData.getProfileData();
                if (profileData.getComapnyData() == null)
                    return context.getString(R.string.not_specified);
                else
                    return profileData.getComapnyData().getName();
            }
            else
                return context.getString(R.string.not_specified);
        }
        else
            return context.getString(R.string.not_specified);
    }

    /*Method to check userid*/
    public boolean areUserSame(UserData userData, String id) {
        // Needs a non-empty id and a non-empty stored profile user id. The match is a
        // case-sensitive String.equals, so "abc" and "ABC" differ.
        if (TextUtils.isEmpty(id))
            return false;
        if (userData == null)
            return false;

        ProfileData profileData = userData.getProfileData();
        if (profileData == null)
            return false;
        if (TextUtils.isEmpty(profileData.getUserId()))
            return false;
        if (profileData.getUserId().equals(id))
            return true;
        else
            return false;
    }

    /*Method to check profile same*/
    public boolean isMyProfile(String id){
        // Compares against the user kept in preferences, so it returns false while no user is
        // stored, for example after logout.
        UserData userData = AppPreference.getAppPreference(MyApplication.getInstance()).getObject("pref_user_data",UserData.class);

        if(UserManager.getInstance().areUserSame(userData, id))
            return true;
        else
            return false;


    }

    public String getCompanyUrl(UserData userData) {
        Context context = MyApplication.getInstance();
        // Unlike getCompanyName, every missing step here, including a null URL, yields null rather
        // than a placeholder, so callers must check the result for null.
        if (userData != null) {
            if (userData.getProfileData() != null) {
                final ProfileData profileData = userData.getProfileData();
                if (profileData.getComapnyData() == null)
                    return null;

                if (profileData.getComapnyData().getCompanyUrl()==null)
                    return null;

                else
                    return profileData.getComapnyData().getCompanyUrl();
            }
            else
                return null;
        }
        else
            return null;
    }

    /**
     * Builds an invitee list for display. It holds the event's invitees as converted by
     * EventManager, plus the organiser appended last when no invitee shares the organiser's id.
     * The organiser's id fills newInviteeId, userId and id alike. The event's invitees and
     * organiser data must be non-null.
     */
    public ArrayList<ConnectUserData> addOrganiserAsInvitee(EventData event) {
        ArrayList<ConnectUserData> invitees = new ArrayList<>(EventManager
                .getInstance().getConnectAsInvitees(event.getInvitees()));
        OrganiserData organiserData = event.getOrganiserData();
        if (!checkOrganiserAddedAsInvitee(event, organiserData)) {
            ConnectUserData connectUserData = new ConnectUserData();
            connectUserData.setNewInviteeId(organiserData.getId());
            connectUserData.setUserId(organiserData.getId());
            connectUserData.setId(organiserData.getId());
            connectUserData.setProfileUrlPath(organiserData.getProfileUrlPath());
            connectUserData.setName(organiserData.getName());
            invitees.add(connectUserData);
        }

        return invitees;
    }

    public boolean checkOrganiserAddedAsInvitee(EventData eventData , OrganiserData organiserData) {
        // Compares ids with equals across the raw invitee list. An empty list gives false, so the
        // organiser is then appended by addOrganiserAsInvitee.
        return  eventData.getInvitees().stream().anyMatch(invitee -> invitee.getId().equals(organiserData.getId()));
    }


    public void displayUserImage(String profileUrlPath, int placeHolder, Context activity, CircleImageView view) {
        // With a non-empty path, the photo URL is BASE_URL plus "UserProfile/Photo/" plus the
        // path, and ic_user_ph shows while it loads. Otherwise the caller's placeholder is shown
        // inside a 2-unit colorPinkRed border, which only this branch sets.
        if (!TextUtils.isEmpty(profileUrlPath)) {
            String url = AppConfigurations.BASE_URL + "UserProfile/Photo/" + profileUrlPath;
            ImageHelper.showImage(activity, url, view, R.drawable.ic_user_ph, true, 200);
        } else {
            view.setBorderColor(ContextCompat.getColor(activity,
                    R.color.colorPinkRed));
            view.setBorderWidth(2);
            view.setImageResource(placeHolder);
        }
    }

    public String getTaskDueDateImage(TaskData taskData) {
        Context context = MyApplication.getInstance();
        if (TextUtils.isEmpty(taskData.getDueDate())){
            return context.getString(R.string.add_calnder_font);
        }
        else {
            if (taskData.getStatus()==TaskStatusEnum.TODO.getType()){
                return context.getString(R.string.added_date_calnder_font);
            }else if (taskData.getStatus()==TaskStatusEnum.COMPLETED.getType()){
                return context.getString(R.string.calendar_check_font);
            }
            else {
                return context.getString(R.string.added_date_calnder_font);
            }
        }
    }


    /**
     * Copies the identity fields into a ConnectUserData. Tag line and profile photo path are
     * copied only when the profile exists, and stay unset otherwise.
     */
    public ConnectUserData userToMapConnectUserData(UserData userData) {
        ConnectUserData connectUserData=new ConnectUserData();
        connectUserData.setUserId(userData.getId());
        connectUserData.setName(userData.getName());
        connectUserData.setTags(userData.getTags());
        if (userData.getProfileData()!=null) {
            connectUserData.setTagLine(userData.getProfileData().getTagLine());
            connectUserData.setProfileUrlPath(userData.getProfileData().getProfileUrlPath());
        }
        return connectUserData;
    }

    /**
     * The holder class is loaded only on the first getInstance call, which delays building
     * INSTANCE until it is needed.
     */
    private static class UserManagerSingleton {
        private static final UserManager INSTANCE = new UserManager();
    }
}
