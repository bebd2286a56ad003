package com.b2c.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The app's key/value store (one SharedPreferences file); objects are kept as Gson JSON.
 */
public class AppPreference {

    private static final String PREF_FILE = "b2c_preferences";

    private final SharedPreferences mPreferences;
    private final Gson mGson = new Gson();

    private AppPreference(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    public static AppPreference getAppPreference(Context context) {
        return new AppPreference(context);
    }

    /**
     * @return the value, or null when absent
     */
    public String getString(String key) {
        return mPreferences.getString(key, null);
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return mPreferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public void putObject(String key, Object value) {
        mPreferences.edit().putString(key, mGson.toJson(value)).apply();
    }

    /**
     * @return the stored object, or null when absent
     */
    public <T> T getObject(String key, Class<T> classOfT) {
        String json = mPreferences.getString(key, null);
        return json == null ? null : mGson.fromJson(json, classOfT);
    }

    /**
     * For generic types, e.g. {@code new TypeToken<ArrayList<X>>(){}.getType()}.
     */
    public <T> T getObject(String key, Type typeOfT) {
        String json = mPreferences.getString(key, null);
        return json == null ? null : mGson.fromJson(json, typeOfT);
    }

    public void remove(String key) {
        mPreferences.edit().remove(key).apply();
    }
}
