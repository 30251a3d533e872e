/*
 * Base for fragments. onCreateView fills the context, the application and the names, binds views,
 * calls initViews and initEvents, and returns mView. Subclasses must assign mView before calling
 * super.onCreateView, because both the binding and the returned view use it. The helper methods
 * forward to the hosting activity, which therefore has to be a BaseActivity.
 */
package com.dalderel.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment基类：子类先设置mView，再调用super.onCreateView
 */
public abstract class BaseFragment extends Fragment {

    protected View mView;
    protected Context mContext;
    protected BaseApplication mApplication;
    protected String mLogName;
    protected String mFragmentName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        mApplication = (BaseApplication) getActivity().getApplication();
        mFragmentName = getClass().getSimpleName();
        mLogName = mFragmentName;
        ButterKnife.bind(this, mView);
        initViews();
        initEvents();
        return mView;
    }

    protected abstract void initViews();

    protected abstract void initEvents();

    /**
     * Uses the activity's single dialog; if the fragment is hosted by any other activity, the cast
     * throws ClassCastException.
     */
    protected void showLoadingDialog(String text) {
        ((BaseActivity) mContext).showLoadingDialog(text);
    }

    protected void dismissLoadingDialog() {
        ((BaseActivity) mContext).dismissLoadingDialog();
    }

    protected void showShortToast(String text) {
        ((BaseActivity) mContext).showShortToast(text);
    }

    protected void startActivity(Class<?> cls, Bundle bundle) {
        ((BaseActivity) mContext).startActivity(cls, bundle);
    }
}
