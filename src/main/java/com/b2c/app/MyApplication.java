/*
 * Acts as a process-wide holder for shared app state. onCreate stores the instance in a static
 * field, initialises Firebase, registers the object for activity lifecycle callbacks and installs
 * a StrictMode VM policy. Other code reaches the state through getInstance and then reads or
 * replaces cached lists, a profile bitmap, the pager, the tab layout and two boolean flags. Only
 * the created and destroyed callbacks have bodies, and they keep count up to date.
 */
package com.b2c.app;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.StrictMode;

import com.b2c.model.addEvent.EventData;
import com.b2c.model.connect.ConnectUserData;
import com.b2c.model.countryCode.CountryCodeData;
import com.b2c.model.notification.NotificationData;
import com.b2c.model.user.UserData;
import com.b2c.view.NonSwipingViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Assigned in onCreate, so later calls to getInstance see this object.
     */
    private static MyApplication sInstance;
    private ArrayList<CountryCodeData> countryCodeData;
    private Bitmap profileBitmap;
    private NonSwipingViewPager pager;
    private TabLayout tabLayout;
    private boolean isUpdated;
    private boolean updateCalendar;
    /**
     * Number of activities created but not yet destroyed, for activities created after
     * registration in onCreate. For example, three creations and one destruction leave 3 - 1 = 2.
     */
    public int count = 0;

    /**
     * The list fields start as empty lists, so their getters return non-null until a setter stores
     * null. countryCodeData has no initialiser and stays null until setCountryCodeData is called.
     */
    private ArrayList<ConnectUserData> mMyConnectionData = new ArrayList<>();

    private ArrayList<EventData> myAllEvents = new ArrayList<>();
    private ArrayList<EventData> mySuggestionEvents = new ArrayList<>();
    private ArrayList<UserData> myConnectSuggestion = new ArrayList<>();
    private ArrayList<NotificationData> myNotificationDatas = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the other start-up steps so the instance is available as early as possible.
        sInstance = this;
        FirebaseApp.initializeApp(this);
        // Registering in onCreate makes the callbacks below fire for activities created from then
        // on, which is what count depends on.
        registerActivityLifecycleCallbacks(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public static MyApplication getInstance() {
        return sInstance;
    }

    public ArrayList<CountryCodeData> getCountryCodeData() {
        return countryCodeData;
    }

    public void setCountryCodeData(ArrayList<CountryCodeData> countryCodeData) {
        this.countryCodeData = countryCodeData;
    }

    public Bitmap getProfileBitmap() {
        return profileBitmap;
    }

    public void setProfileBitmap(Bitmap profileBitmap) {
        this.profileBitmap = profileBitmap;
    }

    public NonSwipingViewPager getPager() {
        return pager;
    }

    public void setPager(NonSwipingViewPager pager) {
        this.pager = pager;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public void setTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }




    /**
     * Each getter returns the stored list itself, not a copy, so changes a caller makes are seen
     * by every other reader. Each setter swaps in a new reference.
     */
    public ArrayList<EventData> getMyAllEvents() {
        return myAllEvents;
    }

    public void setMyAllEvents(ArrayList<EventData> myAllEvents) {
        this.myAllEvents = myAllEvents;
    }

    public ArrayList<EventData> getMySuggestionEvents() {
        return mySuggestionEvents;
    }

    public void setMySuggestionEvents(ArrayList<EventData> mySuggestionEvents) {
        this.mySuggestionEvents = mySuggestionEvents;
    }

    public ArrayList<UserData> getMyConnectSuggestion() {
        return myConnectSuggestion;
    }

    public void setMyConnectSuggestion(ArrayList<UserData> myConnectSuggestion) {
        this.myConnectSuggestion = myConnectSuggestion;
    }

    public ArrayList<NotificationData> getMyNotificationDatas() {
        return myNotificationDatas;
    }

    public void setMyNotificationDatas(ArrayList<NotificationData> myNotificationDatas) {
        this.myNotificationDatas = myNotificationDatas;
    }

    public ArrayList<ConnectUserData> getmMyConnectionData() {
        return mMyConnectionData;
    }

    public void setmMyConnectionData(ArrayList<ConnectUserData> mMyConnectionData) {
        this.mMyConnectionData = mMyConnectionData;
    }


    public boolean isUpdated() {
        return isUpdated;
    }

    public void setUpdated(boolean updated) {
        isUpdated = updated;
    }

    public boolean isUpdateCalendar() {
        return updateCalendar;
    }

    public void setUpdateCalendar(boolean updateCalendar) {
        this.updateCalendar = updateCalendar;


    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Runs for every activity creation, including recreation after a configuration change. The
        // old instance is then destroyed, which balances the increment.
        count++;
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Pairs with the increment above, so count returns to zero once every created activity is
        // destroyed.
        count--;
    }
}
