/*
 * Builds image URLs by prefixing Const.imghost to a path and appending a width-based suffix. The
 * width comes from an explicit value, a scaled value or the Activity's display width, and
 * getCustomWidth caps it.
 */
package com.dalderel.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.dalderel.base.Const;

public class UrlUtils {

	
	public static String getUrl(String url){
		// Maps null to "" so that concatenation never inserts the text "null".
		if(url==null || url == "")
			return "";
		else 
			return url;
	} 
	
	// Maps a screen width to the image width requested from the image host
	public static int getCustomWidth(int w){
		int width = 0;
			// Examples: 0→800, 500→500, 700→600, 950→750, 1200→900. Negative input falls to the
			// last branch unchanged.
			if(w==0){
				width = 800;
			}else if(w> 600){
				if(w<=800)
					width = w-100;
				else if(w > 800 && w<=1000)
					width = w - 200;
				else
					width = 900; 
			}else{
				width = w;
			}
		return width;
	}

	public static String getImgUrl(String url){
		String mUrl = Const.imghost + getUrl(url);
		return mUrl;
	} 
	
	public static String getHeadImgUrl(String url){
		String mUrl = Const.imghost + getUrl(url)+"@_90Q";
		return mUrl;
	} 
	
	public static String getCustomImgUrl(String url,int w){
		String mUrl = getUrl(url);
		String mUrl2= Const.imghost + mUrl+"@"+getCustomWidth(w)+"w_90Q";
		return mUrl2;
	} 
	
	public static String getCustomImgUrlByPercent(String url,int w,float px){
		String mUrl = getUrl(url);
		int width = getCustomWidth(w);
		// The cast truncates, so 750 × 0.5 gives 375 and 751 × 0.5 also gives 375.
		int width2 = (int) (width * px);
		String mUrl2= Const.imghost + mUrl+"@"+width2+"w_90Q";
		return mUrl2;
	} 
	
	/**
	 * The Context must be an Activity or the cast throws a ClassCastException. The screen's pixel
	 * width is passed through getCustomWidth.
	 */
	public static String getCustomImgUrl(String url,Context c){
		String mUrl = getUrl(url);
		DisplayMetrics mDM = new DisplayMetrics();  
		((Activity)c).getWindowManager().getDefaultDisplay().getMetrics(mDM);
		int mWidth= mDM.widthPixels; 
		String mUrl2= Const.imghost + mUrl+"@"+getCustomWidth(mWidth)+"w_90Q";
		return mUrl2;
	} 
	
}
