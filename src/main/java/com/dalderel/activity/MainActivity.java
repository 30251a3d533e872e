/*
 * Drives the main screen: it shows the cached avatar and name, routes taps on its tiles to other
 * screens or popups, reports the device location to the server and toggles the user's online
 * state. onCreate binds the views, starts a location fix and restores the online control from the
 * "line" preferences. getLocation's callback stops the location client and passes the fix to
 * updateLocationFunc, which posts it. The online tile runs getUpdateOnLine and then volleyRequest,
 * keeping UserOnLine, the stored "isline" value, the icon and the label in step. A refused toggle
 * opens failedDialog, whose confirm button logs the user out to LoginActivity.
 */
package com.dalderel.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalderel.base.BaseActivity;
import com.dalderel.base.BaseApplication;
import com.dalderel.base.BaseDialog;
import com.dalderel.base.Const;
import com.dalderel.base.util.SharePrefUtil;
import com.dalderel.base.util.volley.VolleyInterface;
import com.dalderel.base.util.volley.VolleyRequest;
import com.dalderel.base.view.AnliSelectPicPopupWindow;
import com.dalderel.base.view.HandyTextView;
import com.dalderel.base.view.SelectPicPopupWindow;
import com.dalderel.baseandroid.R;
import com.dalderel.model.vo.ResultVoNoData;
import com.dalderel.util.UrlUtils;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.main_username)
    HandyTextView mUserNameTv;
    @Bind(R.id.iv_line)
    ImageView iv_line;
    @Bind(R.id.main_gps)
    LinearLayout main_gps;
    @Bind(R.id.main_line)
    LinearLayout main_line;
    @Bind(R.id.main_service)
    LinearLayout main_service;
    @Bind(R.id.main_renz)
    LinearLayout main_renz;
    @Bind(R.id.main_anli)
    LinearLayout main_anli;
    @Bind(R.id.main_other)
    LinearLayout main_other;
    @Bind(R.id.main_jiesuan)
    LinearLayout main_jiesuan;
    @Bind(R.id.main_otherservice)
    LinearLayout main_otherservice;

    @Bind(R.id.tv_line)
    HandyTextView tv_line;

    private HandyTextView TV;
    private Button btm;
    /**
     * Online state as 0 or 1, shared by getUpdateOnLine, both request callbacks and
     * saveUserOnLine; it starts at the Java default 0 until saveUserOnLine reads the stored value.
     */
    private int UserOnLine;

    @Bind(R.id.main_img)
    CircleImageView main_img;

    @Override
    protected void initView() {
        // If a head image path was cached, it is loaded through the shared image loader and the
        // bitmap reaches main_img only in the completion callback; without a cached path the image
        // view keeps its layout default.
        setContentView(R.layout.activity_main);
        String headUrl = SharePrefUtil.getString(MainActivity.this,SharePrefUtil.sp_userhead,null);
        if(headUrl!=null) {
            mImageLoader.loadImage(UrlUtils.getImgUrl(headUrl), mDisplayImageOptions, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    main_img.setImageBitmap(loadedImage);
                }
            });
        }
        mUserNameTv.setText(SharePrefUtil.getString(MainActivity.this,SharePrefUtil.sp_name,null));
    }

    /**
     * 上下线
     */
    private void getUpdateOnLine() {
        // The request always carries tUuid and the new state in ifOnline. For example, UserOnLine
        // 0 sends ifOnline=1, and the icon and label switch to the offline action before the
        // server answers.
        Map<String, String> mParams = new HashMap<>();
        mParams.put("tUuid", mApplication.mUserUuid);
        // sp is reassigned here because the callbacks in volleyRequest write "isline" through this
        // field.
        sp = getSharedPreferences("line",MODE_PRIVATE);
        SharedPreferences.Editor editor= sp.edit();
        editor.putInt("isline",UserOnLine);
        editor.commit();
        // UserOnLine holds the last requested state (put back when a request fails) and the
        // button label offers the opposite action, so 0 means the next click asks to go online.
        // The value is saved before the flip, so the stored "isline" is the state before this
        // request.
        if (UserOnLine == 0) {
            UserOnLine = 1;
            mParams.put("ifOnline", "" + UserOnLine);
            showLoadingDialog("正在上线");
            iv_line.setImageResource(R.drawable.line_down);
            tv_line.setText("下线");
        } else if (UserOnLine == 1) {
            UserOnLine = 0;
            mParams.put("ifOnline", "" + UserOnLine);
            showLoadingDialog("正在下线");
            iv_line.setImageResource(R.drawable.line_up);
            tv_line.setText("上线");
        }
        System.out.println("tttttttttttttt" + mParams);
        volleyRequest(mParams);
    }

    /**
     * Posts the toggle built by getUpdateOnLine. The icon and label were already switched, so the
     * callbacks either confirm the new state or undo it.
     */
    private void volleyRequest(Map<String, String> mParams) {
        VolleyRequest.PostRequest(Const.getupDateOnLine, mActivityName, mParams, new VolleyInterface() {
            @Override
            public void onSuccess(String result) {
                main_line.setEnabled(true);
                dismissLoadingDialog();
                if (result != null) {
                    ResultVoNoData mResult = new Gson().fromJson(result, new TypeToken<ResultVoNoData>() {
                    }.getType());
                    System.out.println("rrrrrrrrrrrrrrrrrrrrrr" + mResult);
                    // A non-zero status puts UserOnLine, the stored "isline", the icon and the
                    // label back to what they were before the request, and the login dialog opens
                    // with the server message.
                    if (mResult.getStatus() != 0) {
                        if (UserOnLine == 0) {
                            UserOnLine = 1;
                            iv_line.setImageResource(R.drawable.line_down);
                            tv_line.setText("下线");
                            failedDialog(mResult.getMsg());
                        } else if (UserOnLine == 1) {
                            UserOnLine = 0;
                            iv_line.setImageResource(R.drawable.line_up);
                            tv_line.setText("上线");
                            failedDialog(mResult.getMsg());
                        }
                        // Writing 1 - UserOnLine keeps "isline" opposite to the shown state. For
                        // example, starting at 0, the click stores 0 and flips to 1; on failure
                        // UserOnLine goes back to 0 and 1 - 0 = 1 is stored, which saveUserOnLine
                        // turns back into 0 on the next start.
                        sp.edit().putInt("isline", 1 - UserOnLine).commit();
                    } else {
                        // Status 0 keeps the flipped state and the "isline" value written before
                        // the request, and only confirms it with a toast.
                        if (UserOnLine == 1) {
                            showShortToast("已上线");
                        } else if (UserOnLine == 0) {
                            showShortToast("已下线");
                        }
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                dismissLoadingDialog();
                showShortToast("数据请求失败，请稍后重试！");
                // A network error puts the state back the same way a non-zero status does, but it
                // shows a toast instead of the login dialog.
                if (UserOnLine == 0) {
                    UserOnLine = 1;
                    iv_line.setImageResource(R.drawable.line_down);
                    tv_line.setText("下线");
                } else if (UserOnLine == 1) {
                    UserOnLine = 0;
                    iv_line.setImageResource(R.drawable.line_up);
                    tv_line.setText("上线");
                }
                // Same rule as the non-zero status case: the stored value ends as the opposite of
                // the restored state.
                sp.edit().putInt("isline", 1 - UserOnLine).commit();
            }
        });
    }

    /**
     * 请登录dialog
     */
    private void failedDialog(String msg) {
        // Shows the server message with a confirm button and a cancel button. Cancel only closes
        // the dialog and leaves the online state as the callback already restored it.
        BaseDialog mBackDialog = BaseDialog.getDialog(this,
                "提示",
                msg,
                "确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // Confirm clears the preferences SharePrefUtil manages and the
                        // application's user id and name before opening LoginActivity.
                        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
                        // LoginActivity in the task, and finish closes this screen as well.
                        SharePrefUtil.clear(MainActivity.this);
                        mApplication.mUserUuid = null;
                        mApplication.mUserName = null;
                        Intent intent = new Intent(MainActivity.this,
                                LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        dialog.dismiss();
                        finish();
                    }
                },
                "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        mBackDialog.show();
    }

    /**
     * Kept as fields so the click listeners built inside the popups can dismiss their own popup.
     */
    private SelectPicPopupWindow menuWindow;
    private AnliSelectPicPopupWindow anliWindow;

    /**
     * 弹出认证dialog
     */
    private void renZDialog() {
        // btn_facetoface opens RenZActivity with status 0 and authType 1, and btn_fardistence
        // opens it with status 1 and authType 2. btn_my opens MyRenZActivity instead. Each of
        // these choices dismisses the popup; any other id leaves it open.
        menuWindow = new SelectPicPopupWindow(MainActivity.this,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.btn_facetoface:
                                bundle = new Bundle();
                                bundle.putSerializable("status", 0);
                                bundle.putInt("authType",1);
                                startActivity(RenZActivity.class, bundle);
                                menuWindow.dismiss();
                                break;
                            case R.id.btn_fardistence:
                                bundle = new Bundle();
                                bundle.putSerializable("status", 1);
                                bundle.putInt("authType",2);
                                startActivity(RenZActivity.class, bundle);
                                menuWindow.dismiss();
                                break;
                            case R.id.btn_my:
                                Intent intent = new Intent(MainActivity.this, MyRenZActivity.class);
                                startActivity(intent);
                                menuWindow.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                });
        // Anchored to the root view ll_ll_main at the bottom, centred horizontally, with no
        // offset.
        menuWindow.showAtLocation(findViewById(R.id.ll_ll_main),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void initEvent() {
        // Nine views route to this activity's onClick; mUserNameTv and tv_line get no listener
        // here.
        main_gps.setOnClickListener(this);
        main_line.setOnClickListener(this);
        main_service.setOnClickListener(this);
        main_renz.setOnClickListener(this);
        main_anli.setOnClickListener(this);
        main_other.setOnClickListener(this);
        main_jiesuan.setOnClickListener(this);
        main_otherservice.setOnClickListener(this);
        main_img.setOnClickListener(this);
    }

    /**
     * bundle is reused by the certification popup's handlers, and each choice replaces it with a
     * new Bundle.
     */
    private Bundle bundle;
    private SharedPreferences sp;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_img:
                Bundle myinfo_bundle = new Bundle();
                myinfo_bundle.putString("info","info");
                startActivity(MyInfoActivity.class,myinfo_bundle);
                break;
            // The location tile repeats the same fix-and-post flow that onCreate starts.
            case R.id.main_gps:
                getLocation();

                break;
            case R.id.main_line:
                getUpdateOnLine();
                break;
            case R.id.main_service:
                Bundle bundle1 = new Bundle();
                bundle1.putString("orderStatus", "WAIT_SERVICE");
                startActivity(ForServiceActivity.class, bundle1);
                break;
            case R.id.main_renz:
                renZDialog();
                break;
            case R.id.main_anli:
                anLiDialog();
                break;
            case R.id.main_other:
                Bundle bundle4 = new Bundle();
                // Here "status" holds the String "FINISH" put as a Serializable, while the
                // certification popup stores Integer values under the same key.
                bundle4.putSerializable("status", "FINISH");
                startActivity(ServerListActivity.class, bundle4);
                break;
            // These two tiles open nothing and only show a toast.
            case R.id.main_jiesuan:
                showShortToast("功能暂未开放");
                break;
            case R.id.main_otherservice:
                showShortToast("功能暂未开放");
                break;
        }
    }

    /**
     * 案例dialog
     */
    private void anLiDialog() {
        // The submit button opens CaseProjectActivity and the my-cases button opens CaseActivity,
        // each dismissing the popup; any other id leaves the popup open.
        anliWindow = new AnliSelectPicPopupWindow(MainActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_tijiao_anli:
                        Intent intent = new Intent(MainActivity.this, CaseProjectActivity.class);
                        startActivity(intent);
                        anliWindow.dismiss();
                        break;
                    case R.id.btn_my_anli:
                        Intent i = new Intent(MainActivity.this, CaseActivity.class);
                        startActivity(i);
                        anliWindow.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        anliWindow.showAtLocation(findViewById(R.id.ll_ll_main),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Called with each fix from getLocation. Longitude and latitude are sent as strings built with
     * "" + double, so 31.2 becomes "31.2". cityCode goes as the location returned it, and address
     * is the district and street joined with no separator.
     */
    private void updateLocationFunc(BDLocation bdLocation) {
        // The loading dialog opened here is closed in onError, or in onSuccess once a non-null
        // result is parsed.
        showLoadingDialog("正在更新技师位置");
        // A missing district or street is left out of the address. The null check only decides
        // which toast is shown.
        String address = (bdLocation.getAddress().district == null ? "" : bdLocation.getAddress().district)
                + (bdLocation.getAddress().street == null ? "" : bdLocation.getAddress().street);
        if (null != bdLocation.getAddress().district & null != bdLocation.getAddress().street) {
            showShortToast(address);
        } else {
            showShortToast("获取地址失败，请稍后重试！");
        }

        // The post runs whether or not the address parts were present, so an empty address can be
        // sent.
        Map<String, String> mParams = new HashMap<>();
        mParams.put("tUuid", mApplication.mUserUuid);
        mParams.put("longitude", "" + bdLocation.getLongitude());
        mParams.put("latitude", "" + bdLocation.getLatitude());
        mParams.put("cityCode", bdLocation.getCityCode());
        mParams.put("address", address);
        VolleyRequest.PostRequest(Const.updateLocation, mActivityName, mParams, new VolleyInterface() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    ResultVoNoData mResult = new Gson().fromJson(result, new TypeToken<ResultVoNoData>() {
                    }.getType());
                    dismissLoadingDialog();
                    // On a non-zero status the message is shown as a toast.
                    if (mResult.getStatus() != 0) {
                        showShortToast(mResult.getMsg());
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                dismissLoadingDialog();
            }
        });
    }

    private void getLocation() {
        showLoadingDialog("正在定位中.....");
        // The location client is shared through the application, and the result callback is set on
        // the application object rather than on the client.
        final LocationClient mLocClient = mApplication.mLocationClient;
        mLocClient.start();
        mLocClient.requestLocation();
        mApplication.setLocationResultInterface(new BaseApplication.LocationResultInterface() {
            @Override
            public void getLocationData(BDLocation bdLocation) {
                // Stopping the client before posting keeps each getLocation call to a single
                // update.
                mLocClient.stop();
                updateLocationFunc(bdLocation);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind has to run before saveUserOnLine, which writes to iv_line and tv_line.
        ButterKnife.bind(this);

        getLocation();
        saveUserOnLine();
    }

    /**
     * Restores the online control without contacting the server: the stored "isline" is read,
     * defaulting to 0, and inverted into UserOnLine. For example, with nothing stored the value is
     * 0, so UserOnLine becomes 1 and the control shows the offline action.
     */
    private void saveUserOnLine(){
        sp = getSharedPreferences("line",MODE_PRIVATE);
        UserOnLine=sp.getInt("isline",0);
        Map<String, String> mParams = new HashMap<>();
        mParams.put("tUuid", mApplication.mUserUuid);
        if (UserOnLine == 0) {
            UserOnLine = 1;
            mParams.put("ifOnline", "" + UserOnLine);
            iv_line.setImageResource(R.drawable.line_down);
            tv_line.setText("下线");
        } else if (UserOnLine == 1) {
            UserOnLine = 0;
            mParams.put("ifOnline", "" + UserOnLine);
            iv_line.setImageResource(R.drawable.line_up);
            tv_line.setText("上线");
        }
    }
}
