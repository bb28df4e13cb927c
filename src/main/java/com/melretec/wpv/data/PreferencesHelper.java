package com.melretec.wpv.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Flags and values in the store picked with setActivePrefs: settings or recorded networks
 */
public class PreferencesHelper {
    public final SharedPreferences defaultPrefs;
    public final SharedPreferences networkPrefs;
    SharedPreferences activePrefs;

    public PreferencesHelper(Context context) {
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        networkPrefs = context.getSharedPreferences("networks", Context.MODE_PRIVATE);
    }

    public void setActivePrefs(SharedPreferences prefs) {
        activePrefs = prefs;
    }

    public boolean getFlag(String key) {
        return activePrefs.getBoolean(key, false);
    }

    public void putFlag(String key, boolean value) {
        activePrefs.edit().putBoolean(key, value).apply();
    }

    public String getValue(String key) {
        return activePrefs.getString(key, "");
    }

    public void putValue(String key, String value) {
        activePrefs.edit().putString(key, value).apply();
    }
}
