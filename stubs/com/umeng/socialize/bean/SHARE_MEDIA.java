// Stand-in for the share service SDK's platform list (com.umeng.socialize.bean), written from the
// app's calls only.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
