/*
 * Lets a user add a new treatment case or edit an existing one, entering before-treatment and
 * after-treatment text for a disease. initView reads the intent extras, and when no diseaseName is
 * given it fills the form from the existing case's extras instead. initEvent routes the submit
 * button and two clear areas to onClick. On submit, a null caseUuid sends a new case through
 * AnliSubmit, and a non-null one sends an update through updateCase. Both methods check the form
 * with et_null first and treat a parsed response status of 0 as success.
 */
package com.dalderel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalderel.base.BaseActivity;
import com.dalderel.base.Const;
import com.dalderel.base.util.volley.VolleyInterface;
import com.dalderel.base.util.volley.VolleyRequest;
import com.dalderel.base.view.HandyTextView;
import com.dalderel.baseandroid.R;
import com.dalderel.model.AnLi;
import com.dalderel.model.vo.ResultVoList;
import com.dalderel.model.vo.ResultVoNoData;

import java.util.HashMap;
import java.util.Map;

public class SubmitCaseActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.btn_submit)
    Button btn_submit;
    @Bind(R.id.et_after)
    EditText et_after;
    @Bind(R.id.et_befor)
    EditText et_befor;
    @Bind(R.id.ll_my_anli_top)
    LinearLayout ll_my_anli_top;
    @Bind(R.id.tv_name)
    HandyTextView tv_name;
    @Bind(R.id.rl_clear_befor)
    RelativeLayout rl_clear_befor;
    @Bind(R.id.rl_clear_after)
    RelativeLayout rl_clear_after;
    private CaseProjectActivity caseProjectActivity;
    private String diseaseName;
    /**
     * Holds the disease uuid that gets sent as diseaseUuid: the "Uuid" extra when adding, or
     * replaced by the case's own diseaseUuid when editing.
     */
    private String Uuid;
    /**
     * The caseUuid field decides add versus update in onClick: when it is null a new case is
     * posted, otherwise the existing case is updated.
     */
    private String caseUuid;
    private String caseName;
    private String caseBeforeCure;
    private String caseAfterCure;
    private String caseDiseaseUuid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_anli);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("我的案例");
        Intent intent = getIntent();
        diseaseName = intent.getStringExtra("diseaseName");
        Uuid = intent.getStringExtra("Uuid");
        tv_name.setText(diseaseName);
        caseUuid = intent.getStringExtra("caseUuid");
        caseName = intent.getStringExtra("caseName");
        caseBeforeCure = intent.getStringExtra("beforeCure");
        caseAfterCure = intent.getStringExtra("afterCure");
        caseDiseaseUuid = intent.getStringExtra("diseaseUuid");
        // no disease name given: editing an existing case
        if (diseaseName == null) {
            tv_name.setText(caseName);
            et_befor.setText(caseBeforeCure);
            // Places the cursor at the end of the prefilled text. This path requires the
            // beforeCure and afterCure extras to be present, because calling length() on a null
            // string throws.
            et_befor.setSelection(caseBeforeCure.length());
            et_after.setText(caseAfterCure);
            et_after.setSelection(caseAfterCure.length());
            // When editing, the update sends the disease uuid that came with the case rather than
            // the "Uuid" extra.
            Uuid = caseDiseaseUuid;
        }
    }


    @Override
    protected void initEvent() {
        btn_submit.setOnClickListener(this);
        rl_clear_befor.setOnClickListener(this);
        rl_clear_after.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_clear_befor:
                et_befor.setText("");
                break;
            case R.id.rl_clear_after:
                et_after.setText("");
                break;
            case R.id.btn_submit:
                String beforCure = et_befor.getText().toString();
                String afterCure = et_after.getText().toString();
                // The name is read back from the label, which shows diseaseName when adding and
                // caseName when editing.
                String diseaseName = tv_name.getText().toString();
                if (caseUuid == null) {
                    AnliSubmit(diseaseName, Uuid, beforCure, afterCure);
                } else {
                    updateCase(diseaseName, Uuid, beforCure, afterCure);
                }
                break;
        }

    }

    //添加案例的数据提交
    private void AnliSubmit(String diseaseName, String diseaseUuid, String beforCure, String afterCure) {
        // Nothing is sent and no loading dialog appears unless both text boxes are non-empty.
        if (et_null()) {
            showLoadingDialog("数据提交中......");
            Map<String, String> mParams = new HashMap<>();
            // The case is tied to the logged-in user through mUserUuid and mUserName held on
            // mApplication.
            mParams.put("skillTeacherUuid", mApplication.mUserUuid);
            mParams.put("skillTeacherName", mApplication.mUserName);
            mParams.put("beforeCure", beforCure);
            mParams.put("afterCure", afterCure);
            mParams.put("diseaseName", diseaseName);
            mParams.put("diseaseUuid", diseaseUuid);
            System.out.println("tttttttttttttttttttttttttttt" + mParams);
            VolleyRequest.PostRequest(Const.getskillAddCase, mActivityName, mParams, new VolleyInterface() {
                @Override
                public void onSuccess(String result) {
                    dismissLoadingDialog();
                    // A null body shows the no-data toast. Otherwise the body is parsed as a list
                    // result, and a nonzero status shows the server's message.
                    if (result == null) {
                        showShortToast(getString(R.string.toast_nodata));
                    } else {
                        ResultVoList<AnLi> mResult = new Gson().fromJson(result, new TypeToken<ResultVoList<AnLi>>() {
                        }.getType());
                        System.out.println("eeeeeeeeeeeeeeeee" + mResult);
                        if (mResult.getStatus() != 0) {
                            showShortToast(mResult.getMsg());
                        } else {
                            showShortToast("提交成功");
                            // After a successful add the screen just closes, returning to whatever
                            // screen is below it.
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


    //修改案例
    public void updateCase(String diseaseName, String diseaseUuid, String beforCure, String afterCure) {
        if (et_null()) {
            showLoadingDialog("数据修改中......");
            Map<String, String> mParams = new HashMap<>();
            mParams.put("caseUuid", caseUuid);
            mParams.put("beforeCure", beforCure);
            mParams.put("afterCure", afterCure);
            mParams.put("diseaseName", diseaseName);
            mParams.put("diseaseUuid", diseaseUuid);
            System.out.println("xxxxxxxxxxxxxxxxxxxxxxxxxx" + mParams);
            // Sends caseUuid in place of the user fields used by AnliSubmit, so the server knows
            // which case to change.
            VolleyRequest.PostRequest(Const.getSkillUpdateCase, mActivityName, mParams, new VolleyInterface() {
                @Override
                public void onSuccess(String result) {
                    dismissLoadingDialog();
                    if (result == null) {
                        showShortToast(getString(R.string.toast_nodata));
                    } else {
                        // The update reply is parsed as ResultVoNoData, since only its status and
                        // message are used.
                        ResultVoNoData mResult = new Gson().fromJson(result, new TypeToken<ResultVoNoData>() {
                        }.getType());
                        if (mResult.getStatus() != 0) {
                            showShortToast(mResult.getMsg());
                        } else {
                            showShortToast("修改成功");
                            // A successful edit opens CaseActivity and then closes this screen.
                            startActivity(CaseActivity.class);
                            finish();
                        }
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    showShortToast("数据提交失败，请稍后重试！");
                    dismissLoadingDialog();
                }
            });
        }


    }

    //判断是否为空
    private boolean et_null() {
        // Returns true only when both boxes hold text. For example, with both empty the general
        // message is shown and focus ends on et_after because it is requested last. With only
        // et_befor empty, the before-specific message is shown.
        boolean isTrue = false;
        // The non-short-circuit & still evaluates both checks, which is harmless because isNull
        // has no side effects.
        if ((isNull(et_after)) & (isNull(et_befor))) {
            showShortToast("描述信息不能为空");
            et_befor.requestFocus();
            et_after.requestFocus();
        } else if (isNull(et_befor)) {
            showShortToast("治疗前描述信息不能为空");
            et_befor.requestFocus();
        } else if (isNull(et_after)) {
            showShortToast("治疗后描述信息不能为空");
            et_after.requestFocus();
        } else {
            isTrue = true;
        }
        return isTrue;
    }

    /**
     * Treats only a zero-length string as empty, so text made of spaces counts as filled.
     */
    private boolean isNull(EditText editText) {
        boolean isTrue = false;
        String string = editText.getText().toString();
        if (string == null || string.length() <= 0) {
            isTrue = true;
        }
        return isTrue;
    }
}
