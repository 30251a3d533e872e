/*
 * Shows the avatar and name that were saved to SharedPreferences at sign-in, with no request of
 * its own beyond the image load.
 */
package com.dalderel.activity;

import com.dalderel.base.BaseActivity;
import com.dalderel.base.util.SharePrefUtil;
import com.dalderel.base.view.HandyTextView;
import com.dalderel.baseandroid.R;
import com.dalderel.util.UrlUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的信息：登录时保存的头像和姓名
 */
public class MyInfoActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_myinfo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("我的信息");
        // With no saved avatar path, the image view keeps its layout default. A stored path is
        // passed through UrlUtils.getImgUrl before loading, and a missing name leaves the text
        // empty.
        String headUrl = SharePrefUtil.getString(this, SharePrefUtil.sp_userhead, null);
        if (headUrl != null) {
            mImageLoader.displayImage(UrlUtils.getImgUrl(headUrl), (CircleImageView) findViewById(R.id.myinfo_img),
                    mDisplayImageOptions);
        }
        ((HandyTextView) findViewById(R.id.myinfo_name)).setText(SharePrefUtil.getString(this, SharePrefUtil.sp_name, null));
    }

    @Override
    protected void initEvent() {
    }
}
