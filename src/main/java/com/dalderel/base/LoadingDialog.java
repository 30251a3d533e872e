/*
 * ProgressDialog whose back-key cancelling and outside-touch cancelling can be set separately.
 */
package com.dalderel.base;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 请求进行中显示的加载框
 */
public class LoadingDialog extends ProgressDialog {

    private boolean mBackCancelable = true;

    public LoadingDialog(Context context) {
        super(context);
    }

    /**
     * @param backCancelable    返回键能否取消
     * @param outsideCancelable 点击外部能否取消
     */
    public void setDialogCancelable(boolean backCancelable, boolean outsideCancelable) {
        mBackCancelable = backCancelable;
        // The dialog must be cancelable if either way is allowed, and onBackPressed then filters
        // the back key. For example, (false, true) keeps outside-touch cancelling but ignores
        // back.
        setCancelable(backCancelable || outsideCancelable);
        setCanceledOnTouchOutside(outsideCancelable);
    }

    @Override
    public void onBackPressed() {
        if (mBackCancelable) {
            super.onBackPressed();
        }
    }
}
