/*
 * Lets the user apply for authentication on one item from a list, either face to face (auth type
 * 1) or remotely with an uploaded video (auth type 2). initView reads the mode and an optional
 * existing authentication id from the launching intent, then loads the not-yet-authenticated items
 * into the list. The finish button opens a popup for the checked row. In the face-to-face popup, a
 * typed code must pass a server check before submit is enabled; in the remote popup, a picked
 * video is uploaded and mHandler enables submit when that upload succeeds. Submit then either
 * creates a new authentication or updates the existing one.
 */
package com.dalderel.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalderel.base.BaseActivity;
import com.dalderel.base.Const;
import com.dalderel.base.util.GetFileSize;
import com.dalderel.base.util.SingleView;
import com.dalderel.base.util.volley.VolleyInterface;
import com.dalderel.base.util.volley.VolleyRequest;
import com.dalderel.base.view.HandyTextView;
import com.dalderel.baseandroid.R;
import com.dalderel.model.AuthCode;
import com.dalderel.model.Disease;
import com.dalderel.model.vo.ResultVoList;
import com.dalderel.model.vo.ResultVoNoData;
import com.dalderel.model.vo.ResultVoObject;
import com.dalderel.util.DisplayUtil;
import com.dalderel.util.Logger;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;

//认证
public class RenZActivity extends BaseActivity implements OnClickListener {
    /**
     * onClick reads the checked position of this list, and that position indexes mData.
     */
    @Bind(R.id.lv_renz)
    ListView lv_renz;
    @Bind(R.id.btn_finish)
    Button btn_finish;
    /**
     * The adapter receives mData itself rather than a copy, so refilling mData and calling
     * notifyDataSetChanged refreshes the rows.
     */
    private SingleAdapter mAdapter;
    private List<Disease> mData = new ArrayList<Disease>();
    /**
     * Created lazily on the first ycRenZ or dmRenZ call and reused on every later call;
     * initPopuWindow configures and shows it each time.
     */
    private PopupWindow popuWindow;
    private RelativeLayout rlayout;
    private LinearLayout layout;
    /**
     * Comes from the "status" extra, which defaults to -1; it only chooses the action bar title.
     */
    private int mOrderStatus;
    /**
     * mAuthType and authType are both read from the same "authType" extra with a default of 0.
     * mAuthType decides what onClick does and is the authType value getSubmit sends, while
     * authType decides which optional parameter getAmend and getSubmit add.
     */
    private int mAuthType;
    /**
     * Non-null when the screen edits an existing authentication. Submit then calls getAmend, which
     * sends this value as diseaseAuthUuid; when it is null, submit calls getSubmit instead.
     */
    private String diseaseUuid;
    private int authType;
    /**
     * Taken from the intent and passed as the interviewer argument by the remote popup's submit.
     */
    private String teacherName;
    /**
     * Holds the result of the last code check. dmRenZ's submit reads the owner name from it, and
     * only a check that returned data enables submit.
     */
    private ResultVoObject<AuthCode> mResult = new ResultVoObject<>();
    @Bind(R.id.rl_renz_top)
    RelativeLayout rl_renz_top;
    @Bind(R.id.tv_listview_empty)
    TextView tv_listview_empty;
    private Disease disease;
    /**
     * The checked list row, or ListView.INVALID_POSITION when no row is checked.
     */
    int position;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_ren_z);
        MaterialHeader header = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DisplayUtil.dip2px(this, 15), 0, DisplayUtil.dip2px(this, 10));

        // Every value that drives the screen's behaviour comes from these extras, so the launching
        // intent must supply "authType" as 1 or 2 for the finish button to do anything.
        Intent intent = getIntent();
        mOrderStatus = intent.getIntExtra("status", -1);
        mAuthType = intent.getIntExtra("authType", 0);
        authType = intent.getIntExtra("authType", 0);
        diseaseUuid = intent.getStringExtra("diseaseUuid");
        teacherName = intent.getStringExtra("teacherName");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Status 0, 1 and 2 each get their own title; any other value, including the default -1,
        // leaves the title unchanged.
        switch (mOrderStatus) {
            case 0:
                getSupportActionBar().setTitle("当面认证");
                break;
            case 1:
                getSupportActionBar().setTitle("远程认证");
                break;
            case 2:
                getSupportActionBar().setTitle("我的认证");
                break;
        }

        // The request is sent before the adapter is created. Volley delivers the response later on
        // the main thread, after initView returns, and by then mAdapter is set.
        getDiseaseInfo();
        mAdapter = new SingleAdapter(this, mData);
        lv_renz.setAdapter(mAdapter);
        // The empty view stays visible while mData is empty, which includes the time before the
        // load completes.
        lv_renz.setEmptyView(tv_listview_empty);
        position = lv_renz.getCheckedItemPosition();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initEvent() {
        btn_finish.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Only auth types 1 and 2 react; with any other value, such as the default 0, the button
        // does nothing. In both modes, having no checked row shows a prompt and opens no popup.
        if (mAuthType == 1) {
            position = lv_renz.getCheckedItemPosition();
            if (position == ListView.INVALID_POSITION) {
                showShortToast("请选择项目！");
            } else {
                dmRenZ(position);
            }
        }
        if (mAuthType == 2) {
            position = lv_renz.getCheckedItemPosition();
            System.out.println("pppppppppppppppppppp" + position);
            if (position == ListView.INVALID_POSITION) {
                showShortToast("请选择项目！");
            } else {
                ycRenZ(position);
            }
        }
    }


    /**
     * ycRenZ sets these from the remote popup. addImages and mHandler reach the thumbnail and
     * submit button through them, so they must be set before a pick result or an upload message
     * arrives.
     */
    private ImageView iv_shipin;
    private Button btnSubmit;

    //远程认证
    private void ycRenZ(final int position) {
        // The popup is inflated once and reused. The listeners below are therefore set again on
        // every call, replacing the earlier ones and capturing the newly chosen position.
        if (popuWindow == null) {
            layout = (LinearLayout) LayoutInflater.from(RenZActivity.this).inflate(R.layout.zdy_dialog_yuanc, null);
            popuWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // initPopuWindow dims the window and shows the popup before its contents are wired up.
        initPopuWindow();
        iv_shipin = (ImageView) layout.findViewById(R.id.iv_shipin);
        // Each opening resets the thumbnail to the add-video image, even if a video was picked
        // last time.
        iv_shipin.setImageResource(R.drawable.add_shipin);
        btnSubmit = (Button) layout.findViewById(R.id.btn_tijiao);
        final TextView textView = (TextView) layout.findViewById(R.id.view);
        if (ListView.INVALID_POSITION != position) {
            textView.setText("" + mData.get(position).getDiseaseName());
        }

        final RelativeLayout rl = (RelativeLayout) layout.findViewById(R.id.rl_clear_yuan);
        RelativeLayout layout_clear = (RelativeLayout) layout.findViewById(R.id.rl_clear);
        // The close area hides the rl_clear_yuan block, dismisses the popup and then makes the
        // block visible again, so the next show starts with it visible.
        layout_clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rl.setVisibility(View.GONE);
                popuWindow.dismiss();
                rl.setVisibility(View.VISIBLE);
            }
        });
        // Submit starts disabled and grey. addImages keeps it disabled during an upload, and
        // mHandler enables it again only when the upload of the current path succeeds.
        btnSubmit.setEnabled(false);
        btnSubmit.setBackgroundColor(Color.parseColor("#ffCCCCCC"));
        btnSubmit.setTextColor(Color.WHITE);
        iv_shipin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Limits the picker to videos with a minimum duration of 2000 and stores the
                // result in the options field, which the reopen handler in addImages reuses. The
                // picked items come back through onActivityResult under REQUEST_MEDIA.
                options = builder.selectVideo()
                        .setMinVideoDuration(2000)
                        .build();
                System.out.println("options=" + options);
                MediaPickerActivity.open(RenZActivity.this, REQUEST_MEDIA, options);
            }
        });
        btnSubmit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Exactly one branch runs: a null diseaseUuid creates a new authentication through
                // getSubmit, and a non-null one updates it through getAmend. The two methods take
                // their arguments in different orders (icon before uuid for getSubmit, uuid before
                // icon for getAmend).
                if (diseaseUuid == null) {
                    getSubmit(textView.getText().toString(), mData.get(position).getDiseaseIconUrl().toString(),
                            teacherName, mData.get(position).getUuid().toString());
                }
                if (diseaseUuid != null) {
                    getAmend(textView.getText().toString(), mData.get(position).getUuid().toString(),
                            mData.get(position).getDiseaseIconUrl().toString(), teacherName);
                }
                // Dismissing runs the listener set in initPopuWindow, which restores full window
                // opacity.
                popuWindow.dismiss();
            }
        });
    }

    private String videoName;

    /**
     * Dims the activity window to alpha 0.4, sets the shared popup to full width and focusable,
     * and shows it at the bottom centre of rl_renz_top's window. Each show also sets a new dismiss
     * listener that restores alpha to 1.
     */
    private void initPopuWindow() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popuWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popuWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popuWindow.setFocusable(true);
        popuWindow.setAnimationStyle(com.dalderel.adlib.R.style.Animation_AppCompat_Dialog);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popuWindow.setBackgroundDrawable(dw);
        // These modes let the soft keyboard come up for the code field and resize the popup around
        // it.
        popuWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popuWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Outside touches work together with the background drawable set above, so a tap outside
        // dismisses the popup and the dismiss listener still restores the window alpha.
        popuWindow.setOutsideTouchable(true);
        popuWindow.showAtLocation(rl_renz_top, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popuWindow.update();
        popuWindow.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    //当面认证
    private void dmRenZ(final int position) {
        // Builds the face-to-face popup. Submit stays disabled until the typed code passes a
        // server check, and that check also supplies the owner name that is sent as the
        // interviewer.
        if (popuWindow == null) {
            rlayout = (RelativeLayout) LayoutInflater.from(RenZActivity.this).inflate(R.layout.zdy_dialog, null);
            popuWindow = new PopupWindow(rlayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initPopuWindow();
        final TextView textView = (TextView) rlayout.findViewById(R.id.view);
        System.out.println("position=" + position);
        if (ListView.INVALID_POSITION != position) {

            textView.setText("" + mData.get(position).getDiseaseName());
        }
        final EditText editText = (EditText) rlayout.findViewById(R.id.et_teacher_name);
        final HandyTextView yanZ = (HandyTextView) rlayout.findViewById(R.id.btn_yanZ);
        final Button btnSubmit = (Button) rlayout.findViewById(R.id.btn_tijiao);
        // As in ycRenZ, diseaseUuid chooses between update and create. Both paths pass the owner
        // name from mResult as the interviewer, so they rely on a successful code check, which is
        // the only thing that enables this button.
        btnSubmit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {


                if (diseaseUuid != null) {
                    getAmend(textView.getText().toString(), mData.get(position).getUuid().toString(),
                            mData.get(position).getDiseaseIconUrl().toString(), mResult.getData().getOwnerName().toString());
                }

                if (diseaseUuid == null) {
                    // Clears the code field before submitting, so the reused popup opens blank
                    // next time; through afterTextChanged this also disables submit again.
                    editText.setText("");
                    getSubmit(textView.getText().toString(), mData.get(position).getDiseaseIconUrl().toString(),
                            mResult.getData().getOwnerName().toString(), mData.get(position).getUuid().toString());


                }
                popuWindow.dismiss();
            }
        });
        // Because the popup is reused, the field may still hold earlier text. Submit is disabled
        // only when the field is empty, but it is always greyed here.
        if (editText.getText().toString().equals("")) {
            btnSubmit.setEnabled(false);
        }
        btnSubmit.setBackgroundColor(Color.parseColor("#ffCCCCCC"));
        btnSubmit.setTextColor(Color.WHITE);
        editText.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Empty text disables and greys submit and hides the check control. Non-empty text
            // shows the control and gives it a new click listener, which reads the field's current
            // text at click time.
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    btnSubmit.setEnabled(false);
                    btnSubmit.setBackgroundColor(Color.parseColor("#ffCCCCCC"));
                    btnSubmit.setTextColor(Color.WHITE);
                    yanZ.setVisibility(View.GONE);
                } else {
                    yanZ.setVisibility(View.VISIBLE);
                    yanZ.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends the typed code as diseaseAuthCode to Const.getRenZCode.
                            Map<String, String> mParams = new HashMap<>();
                            mParams.put("diseaseAuthCode", editText.getText().toString());
                            VolleyRequest.PostRequest(Const.getRenZCode, mActivityName, mParams,
                                    new VolleyInterface() {
                                        @Override
                                        public void onSuccess(String result) {
                                            if (result == null) {
                                                showShortToast(R.string.toast_nodata);
                                            } else {
                                                // Replaces the field mResult, which the submit
                                                // handler later reads for the owner name.
                                                mResult = new Gson().fromJson(result,
                                                        new TypeToken<ResultVoObject<AuthCode>>() {
                                                        }.getType());
                                                // Non-null data counts as a valid code: the owner
                                                // name is shown and submit is enabled. Otherwise the
                                                // field is cleared, which through afterTextChanged
                                                // hides the check control and keeps submit disabled.
                                                if (mResult.getData() != null && !"".equals(mResult.getData())) {
                                                    Toast.makeText(getApplicationContext(), "面试人:" + mResult.getData().getOwnerName(), Toast.LENGTH_SHORT).show();

                                                    btnSubmit.setEnabled(true);
                                                    btnSubmit.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                                } else {
                                                    Toast.makeText(getApplicationContext(), "验证码不可用", Toast.LENGTH_SHORT).show();
                                                    editText.setText("");
                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(VolleyError error) {
                                            Toast.makeText(getApplicationContext(), "数据异常请稍后再试", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                        }
                    });
                }
            }
        });
        RelativeLayout rl = (RelativeLayout) rlayout.findViewById(R.id.rl_diss);
        // With no checked row, the rl_diss area is hidden; the close handler below makes it
        // visible again after dismissing.
        if (position == ListView.INVALID_POSITION) {
            rl.setVisibility(View.GONE);
        }
        RelativeLayout layout_clear = (RelativeLayout) rlayout.findViewById(R.id.rl_clear);
        layout_clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rl.setVisibility(View.GONE);
                editText.setText("");
                popuWindow.dismiss();
                rl.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Adapter over the activity's own mData list, which it receives from the constructor rather
     * than its initial empty list.
     */
    private class SingleAdapter extends BaseAdapter {
        private List<Disease> mData = new ArrayList<Disease>();
        private Context context;

        public SingleAdapter(Context context, List<Disease> mData) {
            super();
            this.context = context;
            this.mData = mData;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // A row's id is simply its position.
            return position;
        }

        String diseaseName;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Creates a new SingleView on every call without reusing convertView; each row shows
            // only the item's name.
            SingleView singleView = new SingleView(RenZActivity.this);
            diseaseName = mData.get(position).getDiseaseName();
            singleView.setTitle(diseaseName);
            return singleView;
        }
    }

    /**
     * Fetches the items not yet authenticated for the current user, sent as skillTeacherUuid. A
     * status of 0 replaces mData; any other status shows the server message and leaves the list as
     * it was.
     */
    private void getDiseaseInfo() {
        showLoadingDialog("数据加载中......");
        Map<String, String> mParams = new HashMap<>();
        mParams.put("skillTeacherUuid", mApplication.mUserUuid);
        System.out.println("mmmmm" + mParams);
        VolleyRequest.PostRequest(Const.getDiseaseFindNoAuthDisease, mActivityName, mParams, new VolleyInterface() {
            @Override
            public void onSuccess(String result) {
                // The loading dialog is dismissed first, so it closes on every success path,
                // including a null result.
                dismissLoadingDialog();
                if (result == null) {
                    showShortToast(getString(R.string.toast_nodata));
                } else {
                    ResultVoList<Disease> mResult = new Gson().fromJson(result, new TypeToken<ResultVoList<Disease>>() {
                    }.getType());
                    if (mResult.getStatus() != 0) {
                        showShortToast(mResult.getMsg());
                    } else {
                        // The list is emptied in place rather than replaced, because the adapter
                        // holds this same list object.
                        mData.removeAll(mData);
                        mData.addAll(mResult.getData());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                showShortToast("数据获取失败，请稍后重试！");
                dismissLoadingDialog();
            }
        });
    }


    /**
     * Request code that onActivityResult matches to recognise results from the media picker.
     */
    private static final int REQUEST_MEDIA = 100;
    private List<MediaItem> mMediaSelectedList;
    /**
     * A single builder shared by both picker openings; options is filled on the first opening in
     * ycRenZ.
     */
    MediaOptions.Builder builder = new MediaOptions.Builder();
    MediaOptions options = null;
    Map<String, String> mParams = new HashMap<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results with RESULT_OK are handled. Each selected item goes through
        // addImages, which starts its own upload, so with several items mPath and videoName end up
        // describing the last one.
        if (requestCode == REQUEST_MEDIA && resultCode == RESULT_OK) {
            // Get the result list of selected media items
            mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
            if (mMediaSelectedList != null) {
                for (MediaItem mediaItem : mMediaSelectedList) {
                    addImages(mediaItem);
                }
            } else {
                Log.e(mActivityName, "Error to get media, NULL");
            }
        }
    }

    String mPath;

    private void addImages(MediaItem mediaItem) {
        mPath = mediaItem.getPathOrigin(RenZActivity.this);
        // Takes the file name after the last '/' as videoName; for example, a path ending in
        // /DCIM/clip.mp4 gives clip.mp4. That name becomes the upload object key and the videoName
        // parameter sent on submit.
        videoName = mPath.substring(mPath.lastIndexOf("/") + 1);
        // Submit waits for this video's upload: mHandler enables it when the upload succeeds.
        btnSubmit.setEnabled(false);
        btnSubmit.setBackgroundColor(Color.parseColor("#ffCCCCCC"));
        // The thumbnail shows the cropped uri when there is one and the original uri otherwise.
        if (null == mediaItem.getUriCropped()) {
            ImageLoader.getInstance().displayImage(
                    mediaItem.getUriOrigin().toString(), iv_shipin);
        } else {
            ImageLoader.getInstance().displayImage(
                    mediaItem.getUriCropped().toString(), iv_shipin);
        }
        upLoadvideo(mPath);
        // Replaces the thumbnail's click handler, so tapping it again reopens the picker with the
        // stored options.
        iv_shipin.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                builder.selectVideo()
                        .setMinVideoDuration(2000)
                        .build();
                MediaPickerActivity.open(RenZActivity.this,
                        REQUEST_MEDIA, options);
            }
        });
    }


    /**
     * Uploads the file at mPath under the key videoName and reports progress and the outcome to
     * mHandler.
     */
    private void upLoadvideo(String mPath) {
        GetFileSize fileSize = new GetFileSize();
        File file = new File(mPath);
        // The size lookup only logs; any exception is printed and does not stop the upload.
        try {
            long size = fileSize.getFileSizes(file);
            fileSize.FormentFileSize(size);
            System.out.println(mPath + "字节：" + size);
            System.out.println(mPath + "zzzzz：" + fileSize.FormentFileSize(size));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String Endpoint = "https://oss-cn-beijing.aliyuncs.com";
        String AccessKeyID = "YOUR_ACCESS_KEY_ID";
        String AccessKeySecret = "YOUR_ACCESS_KEY_SECRET";
        String bucketName = "YOUR_BUCKET_NAME";
        // A new OSS client is built for every upload from the endpoint and key pair above.
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(AccessKeyID, AccessKeySecret);
        OSS oss = new OSSClient(RenZActivity.this, Endpoint,
                credentialProvider);
        PutObjectRequest put = new PutObjectRequest(bucketName, videoName, mPath);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize,
                                   long totalSize) {
                // Float division gives the fraction done; for example, 512 of 2048 bytes gives
                // 0.25. A total of zero gives NaN or infinity rather than an exception. It is sent
                // as message 3, which mHandler treats only as a list refresh.
                float progress = (float) currentSize / totalSize;
                mHandler.sendMessage(mHandler.obtainMessage(3, 0, 0, progress));
            }
        });
        // The completion callbacks report only through mHandler, which was created on the main
        // thread, so the button state and toasts change on that thread.
        oss.asyncPutObject(put,
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request,
                                          PutObjectResult result) {
                        // Message 0 carries the uploaded path, and mHandler compares it with the
                        // current mPath. If the user picks another video before this upload ends,
                        // its success does not enable submit.
                        mHandler.sendMessage(mHandler.obtainMessage(0, mPath));
                        Log.d("PutObject", "UploadSuccess");
                        Log.d("ETag", result.getETag());
                        Log.d("RequestId", result.getRequestId());
                    }

                    @Override
                    public void onFailure(PutObjectRequest request,
                                          ClientException clientExcepion,
                                          ServiceException serviceException) {
                        // A client error sends message 1 and a service error sends message 2; when
                        // both are present, two failure toasts appear.
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等
                            mHandler.sendEmptyMessage(1);
                            clientExcepion.printStackTrace();
                        }
                        if (serviceException != null) {
                            // 服务异常
                            mHandler.sendEmptyMessage(2);
                            Log.e("ErrorCode", serviceException.getErrorCode());
                            Log.e("RequestId",
                                    serviceException.getRequestId());
                            Log.e("HostId", serviceException.getHostId());
                            Log.e("RawMessage",
                                    serviceException.getRawMessage());
                        }
                    }
                });
    }

    // 收到上传进度或结果的消息后刷新列表；当前视频上传成功才可提交，失败时提示
    Handler mHandler = new Handler() {
        // Every message refreshes the list. Message 0 enables submit only when its path equals
        // mPath, messages 1 and 2 show the failure toast, and message 3 does nothing more. The
        // equals call needs mPath to be set, which addImages does before it starts any upload.
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            mAdapter.notifyDataSetChanged();
            if (msg.what == 0 && mPath.equals(msg.obj)) {
                btnSubmit.setEnabled(true);
                btnSubmit.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            } else if (msg.what == 1 || msg.what == 2) {
                showShortToast("视频上传失败，请重新选择");
            }
        }
    };

    /**
     * Updates the existing authentication identified by the field diseaseUuid, which is sent as
     * diseaseAuthUuid, while the parameter diseaseUuid names the chosen item. authType 1 adds the
     * interviewer and authType 2 adds videoName. A status of 0 opens MyRenZActivity and closes
     * this screen.
     */
    private void getAmend(String diseaseName, String diseaseUuid, String diseaseIcon, String interviewer) {
        showLoadingDialog("修改中......");
        Map<String, String> mParams = new HashMap<>();
        mParams.put("authType", "" + authType);
        // The this. prefix reads the field, not the parameter with the same name.
        mParams.put("diseaseAuthUuid", this.diseaseUuid);
        mParams.put("diseaseName", diseaseName);
        mParams.put("diseaseUuid", diseaseUuid);
        mParams.put("diseaseIcon", diseaseIcon);
        if (authType == 1) {
            mParams.put("interviewer", interviewer);
        } else if (authType == 2) {
            mParams.put("videoName", videoName);
        }
        System.out.println("tttttttttttttttttttt" + mParams);
        VolleyRequest.PostRequest(Const.getUpdateDiseaseAuth, mActivityName, mParams, new VolleyInterface() {
            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();
                if (result == null) {
                    showShortToast(getString(R.string.toast_nodata));
                } else {
                    Logger.d(mLogName, "res=" + result);
                    ResultVoNoData mResult = new Gson().fromJson(result, new TypeToken<ResultVoNoData>() {
                    }.getType());
                    if (mResult.getStatus() != 0) {
                        showShortToast(mResult.getMsg());
                    } else {
                        showShortToast("修改成功");
                        startActivity(MyRenZActivity.class);
                        finish();
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                dismissLoadingDialog();
                showShortToast("数据提交失败，请稍后重试！");
            }
        });
    }

    /**
     * Creates a new authentication for the current user. The sent authType comes from mAuthType,
     * while the optional parameter is chosen by authType; both come from the same extra. A status
     * of 0 shows a toast and closes the screen, and any other status shows the server message and
     * keeps the screen open.
     */
    private void getSubmit(String diseaseName, String diseaseIcon, String interviewer, String diseaseUuid) {
        showLoadingDialog("提交中......");
        Map<String, String> mParams = new HashMap<>();
        mParams.put("authType", "" + mAuthType);
        mParams.put("diseaseName", diseaseName);
        mParams.put("diseaseUuid", diseaseUuid);
        mParams.put("diseaseIcon", diseaseIcon);
        mParams.put("teacherName", mApplication.mUserName);
        mParams.put("teacherUuid", mApplication.mUserUuid);

        // For type 2, videoName holds the last picked file's name, which is the same key the
        // upload used.
        if (authType == 1) {
            mParams.put("interviewer", interviewer);
        } else if (authType == 2) {
            mParams.put("videoName", videoName);
        }

        System.out.println("rrrrrrrrrrrrrrrrrrrrrrrr" + mParams);
        VolleyRequest.PostRequest(Const.getDiseaseAddDiseaseAuth, mActivityName, mParams, new VolleyInterface() {
            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();
                if (result == null) {
                    showShortToast(getString(R.string.toast_nodata));
                } else {
                    Logger.d(mLogName, "res=" + result);
                    ResultVoNoData mResult = new Gson().fromJson(result, new TypeToken<ResultVoNoData>() {
                    }.getType());
                    if (mResult.getStatus() != 0) {
                        showShortToast(mResult.getMsg());
                    } else {
                        showShortToast("提交成功");
                        finish();
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                dismissLoadingDialog();
                showShortToast("数据提交失败，请稍后重试！");
            }
        });
    }
}
