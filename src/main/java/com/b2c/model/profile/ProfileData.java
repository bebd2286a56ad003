/*
 * Profile details are carried as a plain Gson-mapped object, where each @SerializedName annotation
 * binds a JSON key to the field below it. The object can go through Java serialization, so every
 * nested type it holds must also be Serializable for that to succeed. Nested objects, string lists
 * and the three typed lists hang off the profile. Apart from field initializers there is no logic,
 * so what each getter returns depends only on the JSON that was read and on the setters called
 * since.
 */
package com.b2c.model.profile;

import com.b2c.model.forteAndObjective.ForteAndObejectiveData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ProfileData implements Serializable {

    @SerializedName("Id")
    private String id;
    @SerializedName("ProfileUrlPath")
    private String profileUrlPath;
    @SerializedName("DOB")
    private String dob;
    @SerializedName("Gender")
    private String gender;
    @SerializedName("UserId")
    private String userId;
    /**
     * Industry, Function and Company each decode a nested object into IdNameData, and each stays
     * null when its key is absent from the JSON.
     */
    @SerializedName("Industry")
    private IdNameData industryData;
    @SerializedName("Function")
    private IdNameData functionData;
    @SerializedName("Company")
    private IdNameData comapnyData;
    @SerializedName("ProfileBaseUrl")
    private String profileBaseUrl;
    @SerializedName("AboutMe")
    private String aboutMe;
    @SerializedName("TagLine")
    private String tagLine;
    /**
     * This list has no initializer, so it stays null unless the JSON or the setter supplies one,
     * and callers must null-check it.
     */
    @SerializedName("IdsExcludeForDeletion")
    private ArrayList<String> idsExludeForDeletion;

    /**
     * Fortes and Objectives share one element type, and both start as empty lists, so a payload
     * without these keys gives empty lists here.
     */
    @SerializedName("Fortes")
    private ArrayList<ForteAndObejectiveData> fortes = new ArrayList<>();
    @SerializedName("Objectives")
    private ArrayList<ForteAndObejectiveData> objectives = new ArrayList<>();

    /**
     * The JSON key "UserMedia" fills this list, which also starts empty for the same reason as the
     * lists above.
     */
    @SerializedName("UserMedia")
    private ArrayList<MediaData> mediaDatas = new ArrayList<>();

    public String getTagLine() {
        return tagLine;
    }

    public void setTagLine(String tagLine) {
        this.tagLine = tagLine;
    }

    public String getProfileUrlPath() {
        return profileUrlPath;
    }

    public void setProfileUrlPath(String profileUrlPath) {
        this.profileUrlPath = profileUrlPath;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The getter hands back the held list itself, so adding to or removing from the result changes
     * this profile directly.
     */
    public ArrayList<ForteAndObejectiveData> getFortes() {
        return fortes;
    }

    /**
     * The setter replaces the reference as given, including null, which discards the empty-list
     * default.
     */
    public void setFortes(ArrayList<ForteAndObejectiveData> fortes) {
        this.fortes = fortes;
    }

    public ArrayList<ForteAndObejectiveData> getObjectives() {
        return objectives;
    }

    public void setObjectives(ArrayList<ForteAndObejectiveData> objectives) {
        this.objectives = objectives;
    }

    public ArrayList<MediaData> getMediaDatas() {
        return mediaDatas;
    }

    public void setMediaDatas(ArrayList<MediaData> mediaDatas) {
        this.mediaDatas = mediaDatas;
    }

    public IdNameData getIndustryData() {
        return industryData;
    }

    public void setIndustryData(IdNameData industryData) {
        this.industryData = industryData;
    }

    public IdNameData getFunctionData() {
        return functionData;
    }

    public void setFunctionData(IdNameData functionData) {
        this.functionData = functionData;
    }

    public IdNameData getComapnyData() {
        return comapnyData;
    }

    public void setComapnyData(IdNameData comapnyData) {
        this.comapnyData = comapnyData;
    }

    public String getProfileBaseUrl() {
        return profileBaseUrl;
    }

    public void setProfileBaseUrl(String profileBaseUrl) {
        this.profileBaseUrl = profileBaseUrl;
    }

    public String getAboutMe() {
        return aboutMe;
    }

    public void setAboutMe(String aboutMe) {
        this.aboutMe = aboutMe;
    }

    /**
     * This can return null, unlike the fortes, objectives and media getters, whose lists start
     * non-null.
     */
    public ArrayList<String> getIdsExludeForDeletion() {
        return idsExludeForDeletion;
    }

    public void setIdsExludeForDeletion(ArrayList<String> idsExludeForDeletion) {
        this.idsExludeForDeletion = idsExludeForDeletion;
    }
}
