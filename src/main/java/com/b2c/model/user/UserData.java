/*
 * Models a user as the server returns it, with nested auth data, profile and connection tags, plus
 * flags and counts about the relation to the current user. Gson fills the annotated fields, and
 * the unannotated fields near the end are mapped under their Java names. Two methods derive values
 * instead of returning a field. getViewType turns status and requestType into a display code, and
 * for one case it asks the UserManager singleton whether actionTakenBy is the signed-in user.
 * isCalendarSharedToMe reads isCalendarSharing, calendarSharedBy and the nested profile's user id.
 */
package com.b2c.model.user;

import com.b2c.model.profile.ProfileData;
import com.b2c.model.tag.TagData;
import com.b2c.module.user.manager.UserManager;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UserData implements Serializable {

    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Mobile")
    private String mobile;
    @SerializedName("CountryCode")
    private String countryCode;
    @SerializedName("Email")
    private String email;
    @SerializedName("Password")
    private String password;
    @SerializedName("OTP")
    private String otp;
    @SerializedName("OTPHash")
    private String otpHash;
    @SerializedName("OTPSentOn")
    private String otpSentOn;
    /**
     * getViewType reads status together with requestType, so changes to either code's values
     * affect its result.
     */
    @SerializedName("Status")
    private int status;
    @SerializedName("IsDeleted")
    private boolean isDeleted;
    @SerializedName("CreatedOn")
    private String createdOn;
    @SerializedName("CreatedBy")
    private String createdBy;
    @SerializedName("CreatedByUserName")
    private String createdByUserName;
    @SerializedName("UpdatedBy")
    private String updatedBy;
    @SerializedName("UpdatedByUserName")
    private String UpdatedByUserName;
    @SerializedName("UpdatedOn")
    private String updatedOn;
    @SerializedName("IsAccountVerified")
    private boolean isAccountVerified;
    @SerializedName("AuthToken")
    private AuthData authData;
    @SerializedName("Profile")
    private ProfileData profileData;
    @SerializedName("ProfileCompletionPercentage")
    private int profileCompletionPercentage;

    @SerializedName("IsEmailVerified")
    private boolean isEmailVerified;

    @SerializedName("MutualConnectCount")
    private int mutualConnectCount;

    @SerializedName("ConnectCount")
    private int connectCount;

    @SerializedName("RequestType")
    private int requestType;

    @SerializedName("RequestTypeText")
    private String requestTypeText;

    @SerializedName("StatusText")
    private String statusText;

    /**
     * This is compared against the current user only when status is 3 in getViewType.
     */
    @SerializedName("ActionTakenBy")
    private String actionTakenBy;

    @SerializedName("IsSameForteObjective")
    private boolean isSameForteObjective;

    /**
     * This list starts empty, so a payload without "ConnectTags" still yields a non-null list.
     */
    @SerializedName("ConnectTags")
    private ArrayList<TagData> tags = new ArrayList<>();

    @SerializedName("CalendarShareType")
    private int calendarShareType;

    /**
     * Although named like a flag, this is an int, and isCalendarSharedToMe only acts on the values
     * 2 and 1.
     */
    @SerializedName("IsCalendarSharing")
    private int isCalendarSharing;

    @SerializedName("CalendarSharedBy")
    private String calendarSharedBy;

    private boolean isRequestSent;
    private boolean checked;
    private int viewType;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedByUserName() {
        return createdByUserName;
    }

    public void setCreatedByUserName(String createdByUserName) {
        this.createdByUserName = createdByUserName;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isAccountVerified() {
        return isAccountVerified;
    }

    public void setAccountVerified(boolean accountVerified) {
        isAccountVerified = accountVerified;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getOtpHash() {
        return otpHash;
    }

    public void setOtpHash(String otpHash) {
        this.otpHash = otpHash;
    }

    public String getOtpSentOn() {
        return otpSentOn;
    }

    public void setOtpSentOn(String otpSentOn) {
        this.otpSentOn = otpSentOn;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUpdatedByUserName() {
        return UpdatedByUserName;
    }

    public void setUpdatedByUserName(String updatedByUserName) {
        UpdatedByUserName = updatedByUserName;
    }

    public AuthData getAuthData() {
        return authData;
    }

    public void setAuthData(AuthData authData) {
        this.authData = authData;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public ProfileData getProfileData() {
        return profileData;
    }

    public void setProfileData(ProfileData profileData) {
        this.profileData = profileData;
    }

    public int getProfileCompletionPercentage() {
        return profileCompletionPercentage;
    }

    public void setProfileCompletionPercentage(int profileCompletionPercentage) {
        this.profileCompletionPercentage = profileCompletionPercentage;
    }

    public boolean isRequestSent() {
        return isRequestSent;
    }

    public void setRequestSent(boolean requestSent) {
        isRequestSent = requestSent;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getMutualConnectCount() {
        return mutualConnectCount;
    }

    public void setMutualConnectCount(int mutualConnectCount) {
        this.mutualConnectCount = mutualConnectCount;
    }

    public int getConnectCount() {
        return connectCount;
    }

    public void setConnectCount(int connectCount) {
        this.connectCount = connectCount;
    }

    public boolean isEmailVerified() {
        return isEmailVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        isEmailVerified = emailVerified;
    }

    public String getActionTakenBy() {
        return actionTakenBy;
    }

    public void setActionTakenBy(String actionTakenBy) {
        this.actionTakenBy = actionTakenBy;
    }

    /**
     * The branches are tested in order, and the first match wins. For example, status 3 with
     * requestType 2 returns 10 when actionTakenBy is not the current user. Status 0 with
     * requestType 2 skips both status-0 branches and also returns 10.
     */
    public int getViewType() {

        // Status 1 returns 1 whatever requestType is, because this test comes first.
        if(status == 1)
            return 1;
        else if (status == 0 && requestType == 1)
            return 0;
        else if (status == 0 && requestType == 0)
            return 2;
        else if (status == 2 && (requestType == 0 || requestType == 1))
            return 11;
        else if (status == 3 && UserManager.getInstance().isMyProfile(actionTakenBy)) {
            // Short-circuiting means UserManager is consulted only when status is 3, so the
            // singleton must be usable by then.
            return 3;
        } else if (status == 4)
            return 4;
        else if (status == 5)
            return 5;
        else if (requestType == 2)
            return 10;
        else if (requestType == 3)
            return 12;
        else {
            // Only this fallback branch writes the viewType field, and the earlier branches return
            // without updating it.
            viewType = 16;
            return viewType;
        }

    }

    public ArrayList<TagData> getTags() {
        return tags;
    }

    public void setTags(ArrayList<TagData> tags) {
        this.tags = tags;
    }

    public boolean isSameForteObjective() {
        return isSameForteObjective;
    }

    public void setSameForteObjective(boolean sameForteObjective) {
        isSameForteObjective = sameForteObjective;
    }

    public int getCalendarShareType() {
        return calendarShareType;
    }

    public void setCalendarShareType(int calendarShareType) {
        this.calendarShareType = calendarShareType;
    }

    public int getIsCalendarSharing() {
        return isCalendarSharing;
    }

    public void setIsCalendarSharing(int isCalendarSharing) {
        this.isCalendarSharing = isCalendarSharing;
    }

    public String getCalendarSharedBy() {
        return calendarSharedBy;
    }

    public void setCalendarSharedBy(String calendarSharedBy) {
        this.calendarSharedBy = calendarSharedBy;
    }

    /**
     * With isCalendarSharing 2 the result is always true. With 1, it is true only when
     * calendarSharedBy equals the profile's user id, and any other value gives false.
     */
    public boolean isCalendarSharedToMe() {
        if(isCalendarSharing == 2) {
            return true;
        }
        else if(isCalendarSharing == 1) {
         // When calendarSharedBy is non-null, profileData must be set, because its user id is read
         // here. For example, calendarSharedBy "u1" and a profile user id of "u1" give true.
         if(calendarSharedBy != null && calendarSharedBy.equals(profileData.getUserId()))  {
             return true;
         }
         return false;
        }
        return false;
    }
}
