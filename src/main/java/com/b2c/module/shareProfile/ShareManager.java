/*
 * Builds share text from a UserData for the profile-sharing screen. There are plain greeting text
 * for another user's profile, a colored spannable message for the user's own profile, a
 * native-share message carrying the profile link, and a calendar invitation. All four are static
 * helpers on an interface, so ShareProfileActivity calls them through the type name without an
 * instance. The three UserData builders return an empty result when the user is null.
 */
package com.b2c.module.shareProfile;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.b2c.R;
import com.b2c.app.MyApplication;
import com.b2c.constant.AppConstants;
import com.b2c.model.profile.ProfileData;
import com.b2c.model.user.UserData;

public interface ShareManager extends AppConstants {

    /**
     * Starts from an empty string and appends the name part, then the company part, each only when
     * present. With name N and company C the result is " Hi this is N from C", leading space kept;
     * with no name but a company it begins with " from".
     */
    static String getOtherProfileShareMessage(UserData userData){

        String shareMessage ="";

        if(userData==null){
            return shareMessage;
        }
        //Name
        if(!TextUtils.isEmpty(userData.getName())) {
            shareMessage = shareMessage + " Hi this is "+userData.getName();
        }
        //Company Name
        if( userData.getProfileData()!=null &&
             userData.getProfileData().getComapnyData() !=null &&
               !TextUtils.isEmpty(userData.getProfileData().getComapnyData().getName())) {

            shareMessage = shareMessage +" from "+ userData.getProfileData().getComapnyData().getName();

        }
        return shareMessage;
    }


   /**
    * All text sits inside the name check, so a user without a name yields an empty builder.
    * isMeetingLocation picks the opening: false adds the welcome line, true the shorter greeting.
    */
   static SpannableStringBuilder getMyProfileShareMessage(UserData userData, String address, boolean isMeetingLocation){

       SpannableStringBuilder shareMessage =new SpannableStringBuilder("");
        if(userData==null){
            return shareMessage;
        }

       //Name
        if(!TextUtils.isEmpty(userData.getName())) {
            if (!isMeetingLocation){
                //Direct Share
                shareMessage.append("Welcome to World of Meetora!! ");
                shareMessage.append("\nHey! I am ");
            }else {
                shareMessage.append("Hi! I am ");
            }
            shareMessage.append(userData.getName());
            shareMessage.append(" from Meetora- ");

            ProfileData profileData = userData.getProfileData();
            if( profileData !=null && !TextUtils.isEmpty(profileData.getProfileBaseUrl()) &&
                !TextUtils.isEmpty(profileData.getProfileUrlPath())) {
                // count is the combined length of base URL and path, so after both are appended
                // the span from length - count to length covers exactly the link. For example, a
                // 20-char base and 8-char path appended to a 40-char builder give a span over
                // 40..68.
                int count = profileData.getProfileBaseUrl().length() + profileData.getProfileUrlPath().length();

                shareMessage.append(profileData.getProfileBaseUrl());
                shareMessage.append(profileData.getProfileUrlPath());

                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the blue color from spreading onto the "." and
                // sentences appended right after the link.
                shareMessage.setSpan(new ForegroundColorSpan(MyApplication.getInstance().getColor(R.color.colorBlue)), shareMessage.length()-count,shareMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );

            }
            shareMessage.append(".");
            // Three outcomes. No meeting location and no address gives the invitation text. Any
            // non-empty address gives the "We met at" text, whatever isMeetingLocation is. A
            // meeting location with an empty address adds nothing after the period.
            if (!isMeetingLocation &&  TextUtils.isEmpty(address)){
                //Direct Share
                shareMessage.append(" Visit app to check my profile and start your journey of connecting, collaborating and managing tasks. ");
                shareMessage.append(" Happy Meetoring!");
            }else if(!TextUtils.isEmpty(address)){
                //Meeting Share
                shareMessage.append(" We met at ");
                shareMessage.append(address);
                shareMessage.append(".");
                shareMessage.append(" Check my profile on Meetora - a smart way to connect and collaborate with like-minded people. Happy Meetoring!");
            }

        }
        return shareMessage;
    }

   /**
    * Unlike the other builders, the link is appended even when the name is empty, on its own line
    * after the sentence; with both missing the builder stays empty.
    */
   static StringBuilder getOtherProfileNativeShareMessage(UserData userData){

        StringBuilder shareMessage =new StringBuilder("");

        if(userData==null){
            return shareMessage;
        }
        //Name
        if(!TextUtils.isEmpty(userData.getName())) {
            shareMessage.append("Hey, I am sharing ");
            shareMessage.append(userData.getName());
            shareMessage.append("'s profile as it seems to be relevant for you. Happy Meetoring!!");
        }
        //Profile Url
        ProfileData profileData = userData.getProfileData();
        if( profileData !=null && !TextUtils.isEmpty(profileData.getProfileBaseUrl()) &&
                !TextUtils.isEmpty(profileData.getProfileUrlPath())){

            shareMessage.append("\n").append(profileData.getProfileBaseUrl() + profileData.getProfileUrlPath());
        }
        return shareMessage;
    }

    static StringBuilder getCalendarShareMessage(String mCalendarLink){

        StringBuilder shareMessage =new StringBuilder("");

        // The fixed sentence already ends in a space, so the link follows it directly with no
        // separator added.
        shareMessage.append("Hi, Here’s my scheduling link so we can avoid the back and forth of finding a time to meet. ");
        shareMessage.append(mCalendarLink);
        return shareMessage;
    }



}
