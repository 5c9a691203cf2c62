// Stand-in for the maker's SDK preferences helper (Bafenyi SDK, not served): only the members this
// app calls, on the app's SharedPreferences.
package com.bafenyi.zh.bafenyilib.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {
    public static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("bfy_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public static void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void put(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
