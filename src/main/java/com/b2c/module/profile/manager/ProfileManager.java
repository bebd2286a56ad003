/*
 * Stateless helpers shared by profile screens, reached through one lazily created instance. Most
 * methods filter lists of MediaData with streams and return new ArrayLists, leaving the input list
 * untouched; getUpdatedIdNameDatas is the exception and changes items in place. The remaining
 * methods read the signed-in user and the auth token from AppPreference to build a request header
 * and profile text.
 */
package com.b2c.module.profile.manager;

import android.content.Context;
import android.text.TextUtils;

import com.b2c.R;
import com.b2c.app.MyApplication;
import com.b2c.common.MediaStatusEnum;
import com.b2c.constant.AppConstants;
import com.b2c.model.forteAndObjective.ForteAndObejectiveData;
import com.b2c.model.profile.IdNameData;
import com.b2c.model.profile.MediaData;
import com.b2c.model.profile.ProfileData;
import com.b2c.model.user.UserData;
import com.b2c.util.AppPreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ProfileManager implements AppConstants {

    private ProfileManager() {}

    /**
     * Holder class: the JVM creates INSTANCE the first time getInstance touches it, giving one
     * shared instance without explicit locking.
     */
    private static class ProfileManagerSingleton {
        private static final ProfileManager INSTANCE = new ProfileManager();
    }

    /* This will return singleton instance */
    public static ProfileManager getInstance() { return ProfileManager.ProfileManagerSingleton.INSTANCE; }

    /**
     * This will return comma separated medias ids from updated medias
     */

    public String getMediaIdsExcludeForDeletion(ArrayList<MediaData> mediaDatas) {

        // Entries with an empty or null id are skipped; for ids "a", "" and "c" the result is
        // "a,c", and an empty list gives an empty string.
        return TextUtils.join(",",mediaDatas.stream().filter(data ->
                !TextUtils.isEmpty(data.getId())).map(data -> data.getId()).collect(Collectors.toList()));
    }

    /**
     * This will return array list of medias ids from published medias
     */

    public ArrayList<String> getMediaIdsExcludeForDeletionAsArray(ArrayList<MediaData> mediaDatas) {

        // Same id filter as above, returned as a list instead of a joined string.
        return mediaDatas.stream().filter(data -> !TextUtils.isEmpty(data.getId())).map(data ->
                data.getId()).collect(Collectors.toCollection(ArrayList::new));
    }

    public ArrayList<MediaData> getMediaDatasExcludeProfile(ArrayList<MediaData> mediaData) {
        List<MediaData> mediaDatas = mediaData.stream().filter(data ->
                !data.isProfilePhoto()).collect(Collectors.toList());
        return new ArrayList<>(mediaDatas);
    }

    public ArrayList<MediaData> getNewUploadedMedias(ArrayList<MediaData> mediaData) {
        List<MediaData> mediaDatas = mediaData.stream().filter(data ->
                !TextUtils.isEmpty(data.getUri())).collect(Collectors.toList());
        return new ArrayList<>(mediaDatas);
    }

    public ArrayList<MediaData> getMediaDatasExcludeProfileAndStatus(ArrayList<MediaData> mediaData,
                                                                     MediaStatusEnum mediaStatusEnum) {
        // An item is kept only if it is not the profile photo and its status maps to a different
        // enum value than the one given.
        List<MediaData> mediaDatas = mediaData.stream().filter(data ->
                !data.isProfilePhoto() && data.getMediaStatusEnum(data.getStatus()) != mediaStatusEnum).collect(Collectors.toList());
        return new ArrayList<>(mediaDatas);
    }

    public ArrayList<MediaData> getMediaDatasExcludeStatus(ArrayList<MediaData> mediaData, MediaStatusEnum mediaStatusEnum) {
        List<MediaData> mediaDatas = mediaData.stream().filter(data ->
                data.getMediaStatusEnum(data.getStatus()) != mediaStatusEnum).collect(Collectors.toList());
        return new ArrayList<>(mediaDatas);
    }

    /**
     * Returns true when any updated item has a local path; otherwise true only when fewer
     * non-zero-type items remain than non-profile originals. For example, 3 non-profile originals
     * and 2 such items give 3 <= 2, which is false and negated to true, while 3 and 3 return
     * false.
     */
    public boolean doMediaFileUpdate(ArrayList<MediaData> originalMediaData,ArrayList<MediaData> updatedMediaData) {

        /* If new image is uploaded */

        if (checkIsLocalMediaUploaded(updatedMediaData)) {
            return true;
        }

        List<MediaData> mediaDatas = updatedMediaData.stream().filter(data ->
                data.getType() != 0).collect(Collectors.toList());

        return !(getMediaDatasExcludeProfile(originalMediaData).size() <= mediaDatas.size());

    }

    private boolean checkIsLocalMediaUploaded(ArrayList<MediaData> mediaData) {
        List<MediaData> mediaDatas = mediaData.stream().filter(data ->
                !TextUtils.isEmpty(data.getPath())).collect(Collectors.toList());

        return mediaDatas.size() > 0;
    }

    public Map<String,String> getVideoHeader() {
        AppPreference preferences = AppPreference.getAppPreference(MyApplication.getInstance());
        Map<String, String> header = new HashMap<>();
        // Produces a single Authorization header of the form "bearer <token>" from the stored auth
        // token.
        header.put("Authorization", "bearer " +
                preferences.getString("pref_auth_token"));
        return header;
    }

    public IdNameData getSelectedProffesionalData(ArrayList<IdNameData> idNameDatas) {
        // Returns the first checked item; the list must hold at least one, since get(0) on an
        // empty result throws IndexOutOfBoundsException.
        return idNameDatas.stream().filter(data ->
                data.isChecked()).collect(Collectors.toCollection(ArrayList::new)).get(0);
    }

    public ArrayList<IdNameData> getUpdatedIdNameDatas(ArrayList<IdNameData> datas, IdNameData data) {

        // map runs only for its side effect and the collected list is discarded. Items in datas
        // whose id matches are checked in place, no item is ever unchecked, and the returned list
        // is the same object that was passed in.
        datas.stream().map(idNameData -> {
            if (idNameData.getId().equals(data.getId())) {
                idNameData.setChecked(true);
            }
            return idNameData;
        }).collect(Collectors.toList());

        return datas;

    }


    /**
     * If Forte and Objective is added in our profile
     * @param forteName
     */

    public boolean isMutulaForteOrObjective(String forteName, boolean isForte) {


        boolean isMutual = false;

        AppPreference preferences = AppPreference.getAppPreference(MyApplication.getInstance());

        ArrayList<ForteAndObejectiveData> forteAndObejectiveDataArrayList = null;

        // Compares against the user stored in preferences under "pref_user_data", not against any
        // user passed in; with no stored user or profile the result is false.
        UserData userData = preferences.getObject("pref_user_data",UserData.class);

        if (userData == null || userData.getProfileData() == null) {
            return isMutual;
        }

        if (isForte) {
            forteAndObejectiveDataArrayList = userData.getProfileData().getFortes();
        } else {
            forteAndObejectiveDataArrayList = userData.getProfileData().getObjectives();
        }

        for (int i = 0 ; i < forteAndObejectiveDataArrayList.size() ; i ++) {

            // The match is exact and case-sensitive on the name.
            if (forteAndObejectiveDataArrayList.get(i).getName().equals(forteName)) {
                return true;
            }
        }

        return isMutual;

    }

    /**
     * Falls back to the not_specified string when the user, profile or company is missing;
     * otherwise fills the working_at format with the company name.
     */
    public String getUserWorkingAt(UserData userData) {

        Context context = MyApplication.getInstance();

        if (userData == null || userData.getProfileData() == null) {
            return context.getString(R.string.not_specified);
        }

        ProfileData profileData = userData.getProfileData();


        if (profileData.getComapnyData() == null) {
            return context.getString(R.string.not_specified);
        }

        return context.getString(R.string.working_at, profileData.getComapnyData().getName());
    }

    /**
     * Returns null when any link from the user to the company URL is missing, so callers have to
     * check the result before using it.
     */
    public String getCompanyUrl(UserData userData) {
        Context context = MyApplication.getInstance();

        if (userData == null || userData.getProfileData() == null) {
            return null;
        }

        ProfileData profileData = userData.getProfileData();


        if (profileData.getComapnyData() == null) {
            return null;
        }

        if (profileData.getComapnyData().getCompanyUrl() == null) {
            return null;
        }

        return profileData.getComapnyData().getCompanyUrl();

    }



}
