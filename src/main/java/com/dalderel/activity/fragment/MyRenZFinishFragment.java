/*
 * Lists the Disease entries that the getDiseaseFindAuthDisease endpoint returns for the uuid in
 * mApplication, using the fragment_dingdan layout. onCreateView inflates that layout into mView,
 * and initViews builds an empty list with its adapter, starts one load and sets a fixed empty-list
 * text. getData posts the uuid. When the reply status is zero it replaces the list contents and
 * refreshes the adapter; otherwise it shows the server or error message. With no onStart override,
 * data loads only when initViews runs.
 */
package com.dalderel.activity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalderel.adapter.MyYRenzListAdapter;
import com.dalderel.base.BaseFragment;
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
 * 已认证证明
 */
public class MyRenZFinishFragment extends BaseFragment {

    /**
     * The list id lv_dingdan comes from the fragment_dingdan layout inflated below.
     */
    @Bind(R.id.lv_dingdan)
    ListView lv_my_finish;
    @Bind(R.id.tv_listview_empty)
    TextView tv_listview_empty;
    private MyYRenzListAdapter mAdapter;
    private List<Disease> mData;

    private int orderStatus;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_dingdan, container, false);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initViews() {
        mData = new ArrayList<Disease>();
        mAdapter = new MyYRenzListAdapter(mContext, mData);
        System.out.println("MyRenZFinishFragment" + mData);

        lv_my_finish.setAdapter(mAdapter);
        getData();
        tv_listview_empty.setText("暂无项目!");
        // While the adapter reports no rows, the ListView shows this text in place of the list.
        lv_my_finish.setEmptyView(tv_listview_empty);
    }

    @Override
    protected void initEvents() {
    }


    private void getData() {
        showLoadingDialog("数据加载中....");

        Map<String, String> mParams = new HashMap<String, String>();
        mParams.put("skillTeacherUuid", mApplication.mUserUuid);

        // Only the uuid is sent; the endpoint decides which entries come back.
        VolleyRequest.PostRequest(Const.getDiseaseFindAuthDisease, mFragmentName, mParams, new VolleyInterface() {
            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();
                if (result == null) {
                    showShortToast(getString(R.string.toast_nodata));
                } else {
                    ResultVoList<Disease> mResult = new Gson().fromJson(result, new TypeToken<ResultVoList<Disease>>() {
                    }.getType());
                    // On a non-zero status the current rows are kept and the server message is
                    // toasted.
                    if (mResult.getStatus() != 0) {
                        showShortToast(mResult.getMsg());
                    } else {
                        // removeAll on the list itself empties it, and it is refilled in place
                        // before the adapter redraws.
                        mData.removeAll(mData);
                        mData.addAll(mResult.getData());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                // The dialog is closed on failure as well as on success, so it never stays open
                // after a reply.
                dismissLoadingDialog();
                showShortToast("数据获取失败，请稍后重试！");
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is gone.
        ButterKnife.unbind(this);
    }

}
