/*
 * Turns a status code into a toast: status 0 returns true silently, and any other status shows msg
 * and returns false.
 */
package com.dalderel.util;

import android.content.Context;
import android.widget.Toast;

public class ErrorUtils{
	
	private Context mContext;

	
	public ErrorUtils(Context context) {
		mContext = context;
	}

	public boolean showErrorToast(int status,  String msg){
		if(status == 0){
			return true;
		}else{
			Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
			return false;
		}
	}

	

}
