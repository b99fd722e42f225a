/*
 * Reads and writes string settings in the private SharedPreferences file "settings", and holds two
 * static flags that screens set and read. Integers are stored as strings and parsed on each read.
 */
package com.velrabex.app.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.velrabex.app.Application.MyApplication;

/**
 * The app's one settings store, over SharedPreferences, with the flags its screens share. Nothing
 * fetches remote values: a key reads as its stored value, or as the caller's default.
 */
public final class RemoteConfig {

    /** Set when a screen deleted saved files, so the list that opened it reloads. */
    public static Boolean refreshNeeded = false;
    /** True while one of the app's screens is in the foreground. */
    public static Boolean appInForeground = false;

    private RemoteConfig() {
    }

    private static SharedPreferences prefs() {
        return MyApplication.getAppContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static int getInt(String key, int defaultValue) {
        try {
            // A missing key parses its own default back. Stored text is trimmed first, e.g. " 12 "
            // gives 12, while "abc" falls back to defaultValue.
            return Integer.parseInt(getString(key, String.valueOf(defaultValue)).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // read right after sees the new value.
        prefs().edit().putString(key, value).apply();
    }
}
