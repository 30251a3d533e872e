// Stand-in for the share service SDK's global settings (com.umeng.socialize), written from the
// app's calls only. The app assigns a progress dialog here; this stand-in does not show it.
package com.umeng.socialize;

import android.app.Dialog;

public class Config {
    public static Dialog dialog;
}
