/*
 * Logs a user in with an account and a password. A tap on the button reaches onClick through its
 * bound listener. validate then trims both fields, stores them in mUsername and mPassword, and
 * stops with a toast at the first empty one. login posts both values to the password-login
 * endpoint. A status of 0 saves the user's name, uuid and head image URL to preferences and the
 * application object, then swaps this screen for MainActivity; any other status shows the server's
 * message.
 */
package com.dalderel.activity;

import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalderel.base.BaseActivity;
import com.dalderel.base.Const;
import com.dalderel.base.util.SharePrefUtil;
import com.dalderel.base.util.volley.VolleyInterface;
import com.dalderel.base.util.volley.VolleyRequest;
import com.dalderel.baseandroid.R;
import com.dalderel.model.User;
import com.dalderel.model.vo.ResultVoObject;
import com.dalderel.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class LoginByPass extends BaseActivity {

    @Bind(R.id.login_username)
    EditText loginUsername;
    @Bind(R.id.login_password)
    EditText loginPassword;
    @Bind(R.id.login_loginbtn_bypass)
    Button loginLoginbtnBypass;
    private String mPassword;
    private String mUsername;
    private Handler mHandler;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_login_pass);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("账号登陆");
        mHandler = new Handler();
    }

    @Override
    protected void initEvent() {

    }

    @OnClick(R.id.login_loginbtn_bypass)
    public void onClick() {
        validate();
    }

    /**
     * Called only from validate after both fields are set; the account name is posted under the
     * tPhone key, the same key the code login uses for the phone number.
     */
    private void login() {
        showLoadingDialog("正在登录");
        //验证通过，才调用，
        Map<String, String> mParams = new HashMap<>();
        mParams.put("password", mPassword);
        mParams.put("tPhone", mUsername);

        Logger.d(mActivityName, "param的参数 tPhone=" + mUsername);
        VolleyRequest.PostRequest(Const.loginByPW, mActivityName, mParams, new VolleyInterface() {
            @Override
            public void onSuccess(String result) {
                // The loading dialog closes first in both callbacks, whatever the result.
                dismissLoadingDialog();
                Logger.d(mActivityName, result);
                if (result == null) {
                    showShortToast(R.string.toast_nodata);
                    return;
                }
                ResultVoObject<User> mResult = new Gson().fromJson(result, new TypeToken<ResultVoObject<User>>() {
                }.getType());
                // Unlike the code login, a failed status here only shows a toast with the server's
                // message, with no dialog.
                if (mResult.getStatus() != 0) {//0代表成功
                    showShortToast(mResult.getMsg());
                } else {
                    showShortToast("登录成功，欢迎:" + mResult.getData().getName());
                    SharePrefUtil.saveString(LoginByPass.this, SharePrefUtil.sp_name, mResult.getData().getName());
                    SharePrefUtil.saveString(LoginByPass.this, SharePrefUtil.sp_uuid, mResult.getData().getUuid());
                    SharePrefUtil.saveString(LoginByPass.this, SharePrefUtil.sp_userhead, mResult.getData().getHeadImageUrl());
                    mApplication.mUserUuid = mResult.getData().getUuid();
                    mApplication.mUserName = mResult.getData().getName();
                    Logger.d(mLogName, "数据缓冲到了偏好");
                    finish();
                    startActivity(MainActivity.class);
                }
            }

            @Override
            public void onError(VolleyError error) {
                dismissLoadingDialog();
                showShortToast("登录失败，请稍后重试！");
                Logger.d("showError", "showError:" + error);
            }
        });

    }

    private void validate() {
        // For example, an account field of "  " trims to empty, so the toast appears and no
        // request is sent; the password is checked only once the account passes.
        if (loginUsername.getText().toString().trim() ==null|| "".equals(loginUsername.getText().toString().trim())){
            showShortToast("请输入账号");
            return;
        }else {
            mUsername = loginUsername.getText().toString().trim();
        }
        if (loginPassword.getText().toString().trim() ==null|| "".equals(loginPassword.getText().toString().trim())){
            showShortToast("请输入密码");
            return;
        }else {
            mPassword = loginPassword.getText().toString().trim();
        }

        //验证通过
        login();

    }
}
