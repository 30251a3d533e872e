/*
 * Handles phone-number login with a verification code. The send button validates the number and
 * posts it to the verification-code endpoint; the login button validates both the number and a
 * six-character code, then posts them to the login endpoint. The checks fill mPhoneNum and
 * mVerifyCodeStr, which the request builders read, so each check must run just before its request.
 * A successful code request starts a once-per-second countdown in MyHandler on the send button. A
 * successful login stores the user's name, uuid and head image URL, then MainActivity replaces
 * this screen.
 */
package com.dalderel.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalderel.base.BaseActivity;
import com.dalderel.base.BaseDialog;
import com.dalderel.base.Const;
import com.dalderel.base.util.SharePrefUtil;
import com.dalderel.base.util.volley.VolleyInterface;
import com.dalderel.base.util.volley.VolleyRequest;
import com.dalderel.baseandroid.R;
import com.dalderel.model.User;
import com.dalderel.model.vo.ResultVoNoData;
import com.dalderel.model.vo.ResultVoObject;
import com.dalderel.util.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.login_by_pass)
    TextView mBtnByPass;//通过账户密码登陆

    @Bind(R.id.login_phone)
    EditText mPhone;
    @Bind(R.id.login_chicknum)
    EditText mChickNum;
    @Bind(R.id.login_sendchicknum)
    Button mSendChickBtn;
    @Bind(R.id.login_loginbtn)
    Button mLoginBtn;

    /**
     * Seconds left before another code can be requested; MyHandler counts it down from 60 and puts
     * it back to 60 when the wait ends.
     */
    private int mReSendTime = 60;//重发等待时间

    /**
     * Set only by chickPhone when the number passes the pattern, and null after a failed check, so
     * a stale number is never sent.
     */
    private String mPhoneNum;
    private String mVerifyCodeStr;
    /**
     * Created in initView; onDestroy clears its pending messages, so initView must have run before
     * the activity is destroyed.
     */
    private Handler mHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Ends the resend countdown with the screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 初始化参数
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_login);
        mLoadingDialog.setDialogCancelable(false,true);
        mHandler = new MyHandler();
    }

    /**
     * 初始化事件
     */
    @Override
    protected void initEvent() {
        // One listener serves all three views; onClick tells them apart by view id.
        mSendChickBtn.setOnClickListener(this);
        mLoginBtn.setOnClickListener(this);
        mBtnByPass.setOnClickListener(this);
    }

    /**
     * 按钮的点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.login_sendchicknum:
                //发送验证码
                getVerifyCodeFunc();
                break;
            case R.id.login_loginbtn:
                //登陆
                login();
                break;
            case R.id.login_by_pass:
                startActivity(LoginByPass.class);
                break;
            default:
                break;
        }
    }

    /**
     * 请求验证码
     */
    private void getVerifyCodeFunc(){
        // The request goes out only for a number that passes chickPhone, which also stores it in
        // mPhoneNum for the parameter map.
        if(chickPhone()){
            //验证通过，才调用，
            Map<String,String> mParams=new HashMap<>();
            mParams.put("tPhone", mPhoneNum);
            Logger.d(mLogName,mParams.toString());
            showLoadingDialog("发送验证码中,请稍后...");
            // The loading dialog is dismissed first in both callbacks, so it closes whatever the
            // outcome.
            VolleyRequest.PostRequest(Const.getVerifyCode, mActivityName, mParams, new VolleyInterface() {
                @Override
                public void onSuccess(String result) {
                    dismissLoadingDialog();
                    if (result==null){
                        showShortToast("暂时无法获取验证码");
                    }else {
                        Logger.d(mLogName,"res="+result);
                        // The body is parsed as a status-and-message result with no data; any
                        // status other than 0 shows the server's message instead.
                        ResultVoNoData mResult=new Gson().fromJson(result,new TypeToken<ResultVoNoData>(){}.getType());
                        if (mResult.getStatus()!=0){//0代表成功
                            Logger.d(mActivityName,"..."+mResult.getMsg());
                            showShortToast(mResult.getMsg());
                        }else {
                            showShortToast("已发送验证码");
                            // Message 0 with no delay starts the countdown: MyHandler runs at
                            // once, shows 59 and disables the button.
                            mHandler.sendEmptyMessage(0);
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    dismissLoadingDialog();
                    showShortToast("发送失败，请稍后重试！");
                }
            });
        }
    }
    /**
     * 判断登陆
     */
    private void login() {
        // With &&, the code is checked only after the number passes, so a tap shows at most one
        // error toast.
        if (chickPhone()&&valiVerifyCode()){
            showLoadingDialog("正在登录");
            //验证通过，才调用，
            Map<String,String> mParams=new HashMap<>();
            mParams.put("checkNum",mVerifyCodeStr);
            mParams.put("tPhone", mPhoneNum);

            Logger.d(mActivityName, "param的参数=" + mParams.toString());
            VolleyRequest.PostRequest(Const.login, mActivityName, mParams, new VolleyInterface() {
                @Override
                public void onSuccess(String result) {
                    dismissLoadingDialog();
                    Logger.d(mActivityName,result);
                    if (result==null){
                        showShortToast(R.string.toast_nodata);
                        return;
                    }
                    ResultVoObject<User> mResult=new Gson().fromJson(result,new TypeToken<ResultVoObject<User>>(){}.getType());
                    if (mResult.getStatus()!=0){//0代表成功
                        failedDialog(mResult.getMsg());
                    }else {
                        // Name, uuid and head image URL are written both to shared preferences and
                        // to the application object before the screen changes.
                        showShortToast("登录成功，欢迎:"+mResult.getData().getName());
                        SharePrefUtil.saveString(LoginActivity.this,SharePrefUtil.sp_name,mResult.getData().getName());
                        SharePrefUtil.saveString(LoginActivity.this,SharePrefUtil.sp_uuid,mResult.getData().getUuid());
                        SharePrefUtil.saveString(LoginActivity.this, SharePrefUtil.sp_userhead, mResult.getData().getHeadImageUrl());
                        mApplication.mUserUuid = mResult.getData().getUuid();
                        mApplication.mUserName = mResult.getData().getName();
                        Logger.d(mLogName, "数据缓冲到了偏好");
                        // This screen is finished before MainActivity starts, so it is not left in
                        // the back stack.
                        finish();
                        startActivity(MainActivity.class);
                    }
                }
                @Override
                public void onError(VolleyError error) {
                    dismissLoadingDialog();
                    showShortToast("登录失败，请稍后重试！");
                    Logger.d("showError","showError:"+error);
                }
            });
        }
    }

    /**
     * 弹出框
     */
    private void failedDialog(String msg) {
        // Shows the server's failure message with two choices: confirm wipes stored preferences
        // and the in-memory user, then reopens LoginActivity; cancel only closes the dialog.
        final BaseDialog mBackDialog = BaseDialog.getDialog(this, "提示", msg, "确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //进入登陆界面
                        SharePrefUtil.clear(LoginActivity.this);
                        mApplication.mUserUuid = null;
                        mApplication.mUserName = null;
                        Intent intent = new Intent(LoginActivity.this, LoginActivity.class);
                        // With CLEAR_TOP, if a LoginActivity is already in the task, the
                        // activities above it are cleared rather than another login screen being
                        // stacked on top.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        mBackDialog.show();
    }

    /**
     * 验证手机号码
     * @return
     */
    private boolean chickPhone(){
        mPhoneNum=null;
        if (isNull(mPhone)){
            showShortToast("请填写手机号码");
            mPhone.requestFocus();
        }else {
            String phone=mPhone.getText().toString().trim();
            // For example, "12345678901" passes as eleven digits, while "12345" fails, shows a
            // toast and moves focus back to the field.
            if (matchPhone(phone)){
                mPhoneNum=phone;

                return true;
            }else {
                showShortToast("手机号码格式不正确");
                mPhone.requestFocus();
            }
        }
        return false;
    }

    /**
     * 验证验证码
     * @return
     */
    private boolean valiVerifyCode(){
        mVerifyCodeStr=null;
        if (isNull(mChickNum)){
            showShortToast("请填写验证码");
            mChickNum.requestFocus();
        }else {
            String code=mChickNum.getText().toString().trim();
            // Only the length is checked: any six characters after trimming pass, such as
            // "12ab56", while "12345" is rejected.
            if (code.length()==6){
                mVerifyCodeStr=code;

                return true;
            }else {
                showShortToast("验证码格式不正确");
                mChickNum.requestFocus();
            }
        }
        return false;
    }

    /**
     * 比较文本内容是否为空
     * @param editText
     * @return
     */
    private boolean isNull(EditText editText){
        // Because of the trim, a field holding only spaces counts as empty.
        String txt=editText.getText().toString().trim();
        if (txt==null||txt.length()<=0){
            return true;
        }return false;
    }

    /**
     * 正则表达式 验证手机
     * @param string
     * @return
     */
    protected boolean matchPhone(String string) {
        // Accepts either exactly eleven digits or a plus sign followed by at least three digits;
        // matches() needs the whole string to fit, so "12345678901x" fails.
        String regex="(\\d{11})|(\\+\\d{3,})";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(string);
        return m.matches();
    }

    /**
     * 获取验证码按钮的等待时间内容
     */
    private class MyHandler extends Handler{
        /**
         * Each message is one tick, and each tick except the last schedules the next one a second
         * later. Traced from 60, the button shows 59, 58 and so on down to 1. The tick that finds
         * 1 restores 60, re-enables the button and sets its resend label without scheduling again.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mReSendTime>1){
                mReSendTime--;
                mSendChickBtn.setEnabled(false);
                mSendChickBtn.setText("" + mReSendTime);
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }else {
                mReSendTime=60;
                mSendChickBtn.setEnabled(true);
                mSendChickBtn.setText("重    发");
            }
        }

    }
}
