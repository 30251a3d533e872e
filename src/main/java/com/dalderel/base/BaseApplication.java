/*
 * Process-wide state. On start it restores the saved session into mUserUuid and mUserName,
 * initialises the image loader, creates the Volley request queue and the Baidu location client,
 * and keeps a static reference so VolleyRequest can reach the queue without a Context. Location
 * results go to whichever single listener was set last. BaseActivity adds to and removes from
 * mActivities, and AppExit empties it.
 */
package com.dalderel.base;

import android.app.Activity;
import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.dalderel.base.util.SharePrefUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：保存登录信息、请求队列、定位客户端和打开的页面
 */
public class BaseApplication extends Application {

    /**
     * Set in onCreate; getInstence returns null before that.
     */
    private static BaseApplication mInstance;

    /**
     * Null when no session was saved.
     */
    public String mUserUuid;
    public String mUserName;
    public LocationClient mLocationClient;

    private RequestQueue mRequestQueue;
    /**
     * Holds one listener at a time: setting another replaces it, and null stops forwarding.
     */
    private LocationResultInterface mLocationResultInterface;
    /** 打开的页面，由BaseActivity登记 */
    final List<Activity> mActivities = new ArrayList<>();

    public interface LocationResultInterface {
        void getLocationData(BDLocation bdLocation);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // 上次登录保存的会话
        mUserUuid = SharePrefUtil.getString(this, SharePrefUtil.sp_uuid, null);
        mUserName = SharePrefUtil.getString(this, SharePrefUtil.sp_name, null);
        // Must run before any screen calls displayImage on the shared instance.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        mRequestQueue = Volley.newRequestQueue(this);
        mLocationClient = new LocationClient(this);
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (mLocationResultInterface != null) {
                    mLocationResultInterface.getLocationData(bdLocation);
                }
            }
        });
    }

    public static BaseApplication getInstence() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }

    public void setLocationResultInterface(LocationResultInterface locationResultInterface) {
        mLocationResultInterface = locationResultInterface;
    }

    /**
     * 退出程序：关闭所有打开的页面
     */
    public void AppExit() {
        // Iterates over a copy, so the loop stays valid even if an activity removes itself from
        // mActivities during it. clear then drops any entries still left.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        mActivities.clear();
    }
}
