// Stand-in for the share service SDK's log helper (com.umeng.socialize.utils), written from the
// app's calls only: it forwards to android.util.Log.
package com.umeng.socialize.utils;

public class Log {
    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
