/*
 * Stores and reads strings in one private SharedPreferences file. setPrefString writes with apply,
 * so getPrefString sees the new value at once while the disk write finishes in the background.
 */
package com.wd.cn;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept between launches, in one preferences file of the app.
 */
public class LocalDataUtils {
    private static final String PREF_NAME = "wd_local_data";

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void setPrefString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static String getPrefString(Context context, String key, String defValue) {
        return getPrefs(context).getString(key, defValue);
    }
}
