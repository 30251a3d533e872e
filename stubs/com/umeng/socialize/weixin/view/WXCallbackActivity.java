// Stand-in for the share service SDK's WeChat callback screen (com.umeng.socialize.weixin.view),
// written from the app's use only (WXEntryActivity extends it). There is no WeChat reply to
// handle here, so the screen finishes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
