/*
 * Static helpers for a two-press exit, reading the app's version code and reading the device ID.
 * The exit check keeps the time of the last press in a static field shared by every caller.
 */
package com.dalderel.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.dalderel.base.BaseApplication;

public class AppUtils {

	
	
	
	/**
	 * Starts at 0, so the first press always shows the toast.
	 */
	private static long exitTime = 0;	
	public static void ExitApp(Context context){
		// A second press more than 2000 ms after the first shows the toast again and restarts the
		// window.
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			Toast.makeText(context, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			exitTime = System.currentTimeMillis();
		} else {
			BaseApplication.getInstence().AppExit();
		}
	}
	
	public static int getVersion(Context context){  
		int versionCode = 0;  
        try {  
            PackageInfo pi=context.getPackageManager().getPackageInfo(context.getPackageName(), 0);  
        	versionCode = pi.versionCode;  
        	
        } catch (PackageManager.NameNotFoundException e) {  
            e.printStackTrace();  
        }  
		// Stays 0 when the package lookup fails.
		return versionCode;
	}
	
	public static String getImei(Context context){
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}

}
