/*
 * Common base for the app's screens. onCreate fills the shared members, registers the activity in
 * the application's list, and then calls initView and initEvent in that order, so subclasses can
 * use mLoadingDialog, mImageLoader and mApplication inside initView. onDestroy removes the
 * registration and dismisses any loading dialog that is showing. The toast, dialog and start
 * helpers are also used by BaseFragment through a cast.
 */
package com.dalderel.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 页面基类：onCreate中依次准备公共成员、initView、initEvent
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected BaseApplication mApplication;
    /**
     * Simple class name; subclasses also pass it as the tag of their network requests.
     */
    protected String mActivityName;
    protected String mLogName;
    protected LoadingDialog mLoadingDialog;
    protected ImageLoader mImageLoader;
    protected DisplayImageOptions mDisplayImageOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApplication = (BaseApplication) getApplication();
        // Registration lets BaseApplication.AppExit finish every open screen; onDestroy removes
        // the entry again.
        mApplication.mActivities.add(this);
        mActivityName = getClass().getSimpleName();
        mLogName = mActivityName;
        mLoadingDialog = new LoadingDialog(this);
        mImageLoader = ImageLoader.getInstance();
        mDisplayImageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
        initView();
        initEvent();
    }

    protected abstract void initView();

    protected abstract void initEvent();

    /**
     * 设置布局后立即绑定控件，initView中可直接使用
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding here fills any ButterKnife fields before the rest of initView runs. A subclass
        // that never calls setContentView, such as ForServiceActivity, is not bound.
        ButterKnife.bind(this);
    }

    /**
     * 返回View（SDK 23的形式），如 showAtLocation(findViewById(..)) 的调用不会有歧义
     */
    @Override
    @SuppressWarnings("unchecked")
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow that subclasses enable in the action bar closes this screen instead of
        // navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so the dialog is not left attached to the window of a
        // finished activity.
        dismissLoadingDialog();
        mApplication.mActivities.remove(this);
        super.onDestroy();
    }

    public void showLoadingDialog(String text) {
        mLoadingDialog.setMessage(text);
        mLoadingDialog.show();
    }

    public void dismissLoadingDialog() {
        // Guarded so it can be called when nothing is showing, for example from a request callback
        // and again from onDestroy.
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showShortToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
