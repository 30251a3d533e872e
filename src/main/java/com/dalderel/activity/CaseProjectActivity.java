/*
 * Lists the user's certified service projects fetched from the server and opens SubmitCaseActivity
 * for the project that is tapped. initView binds the adapter to mData and then calls getData. On a
 * status-0 reply, getData refills mData in place and notifies the adapter. The adapter holds this
 * same list object, so mData is refilled rather than reassigned. The empty-view text shows while
 * the list has no rows, including before the reply arrives.
 */
package com.dalderel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalderel.adapter.MyYRenzListAdapter;
import com.dalderel.base.BaseActivity;
import com.dalderel.base.Const;
import com.dalderel.base.util.volley.VolleyInterface;
import com.dalderel.base.util.volley.VolleyRequest;
import com.dalderel.baseandroid.R;
import com.dalderel.model.Disease;
import com.dalderel.model.vo.ResultVoList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提交案例：选择一个已认证的项目，再填写案例
 */
public class CaseProjectActivity extends BaseActivity {

    private MyYRenzListAdapter mAdapter;
    /**
     * Shared by reference with mAdapter; it is cleared and refilled in place on each successful
     * load.
     */
    private List<Disease> mData = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.fragment_renz);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("提交案例");
        ListView lv_project = (ListView) findViewById(R.id.lv_renz);
        TextView tv_listview_empty = (TextView) findViewById(R.id.tv_listview_empty);
        tv_listview_empty.setText("暂无已认证项目!");
        lv_project.setEmptyView(tv_listview_empty);
        mAdapter = new MyYRenzListAdapter(this, mData);
        lv_project.setAdapter(mAdapter);
        lv_project.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the project's name and uuid under the keys diseaseName and Uuid. position
                // indexes mData directly because the adapter's rows are that list.
                Bundle bundle = new Bundle();
                bundle.putString("diseaseName", mData.get(position).getDiseaseName());
                bundle.putString("Uuid", mData.get(position).getUuid());
                startActivity(SubmitCaseActivity.class, bundle);
            }
        });
        getData();
    }

    @Override
    protected void initEvent() {
    }

    /**
     * 已认证的项目
     */
    private void getData() {
        // The dialog is dismissed on both the success path and the error path.
        showLoadingDialog("数据加载中....");
        Map<String, String> mParams = new HashMap<>();
        // mUserUuid comes from the saved session and may be null. VolleyRequest drops null values
        // from the form, so in that case the key is not sent at all.
        mParams.put("skillTeacherUuid", mApplication.mUserUuid);
        VolleyRequest.PostRequest(Const.getDiseaseFindAuthDisease, mActivityName, mParams, new VolleyInterface() {
            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();
                ResultVoList<Disease> mResult = new Gson().fromJson(result, new TypeToken<ResultVoList<Disease>>() {
                }.getType());
                // A non-zero status shows the server's msg and leaves the old rows in place. A
                // body that is not JSON makes Gson throw, and VolleyRequest routes that throw to
                // onError.
                if (mResult.getStatus() != 0) {
                    showShortToast(mResult.getMsg());
                } else {
                    mData.clear();
                    mData.addAll(mResult.getData());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(VolleyError error) {
                dismissLoadingDialog();
                showShortToast("数据获取失败，请稍后重试！");
            }
        });
    }
}
