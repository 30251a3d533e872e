// Stand-in for the share service SDK's share image (com.umeng.socialize.media), written from the
// app's calls only. It only keeps the drawable id: the stand-in ShareAction shares text.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final Context context;
    private final int resId;

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }
}
