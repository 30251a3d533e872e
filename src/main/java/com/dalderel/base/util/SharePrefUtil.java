/*
 * Stores the signed-in user's name, uuid and avatar path as strings in one private
 * SharedPreferences file, and writes them synchronously with commit.
 */
package com.dalderel.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录信息的本地保存
 */
public class SharePrefUtil {

    private static final String SP_FILE = "user";

    public static final String sp_name = "name";
    public static final String sp_uuid = "uuid";
    public static final String sp_userhead = "userhead";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(SP_FILE, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        // commit finishes writing before it returns, so a saved value can be read at once,
        // including by BaseApplication on the next start.
        getPreferences(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    /**
     * Removes every key in the file, which ends the saved session.
     */
    public static void clear(Context context) {
        getPreferences(context).edit().clear().commit();
    }
}
