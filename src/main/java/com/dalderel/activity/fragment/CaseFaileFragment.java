/*
 * Lists the current user's AnLi records from the getskillFindFailCase endpoint, with a fixed
 * message when there are none. initViews sets up the adapter around mData and loads once, and
 * onStart loads again each time the fragment starts. Each successful reply replaces the list's
 * contents. Both loads share the same parsing and status handling in getData.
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
import com.dalderel.adapter.AnliAdapter;
import com.dalderel.base.BaseFragment;
import com.dalderel.base.Const;
import com.dalderel.base.util.volley.VolleyInterface;
import com.dalderel.base.util.volley.VolleyRequest;
import com.dalderel.baseandroid.R;
import com.dalderel.model.AnLi;
import com.dalderel.model.vo.ResultVoList;
import com.dalderel.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaseFaileFragment extends BaseFragment {


    private AnliAdapter mAdapter;
    private List<AnLi> mData;
    private int orderStatus;
    @Bind(R.id.lv_anli)
    ListView lv_faile;
    @Bind(R.id.tv_listview_empty)
    TextView tv_listview_empty;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the shared fragment_anli layout, which must contain both lv_anli and
        // tv_listview_empty for the binder to succeed.
        mView = inflater.inflate(R.layout.fragment_anli, container, false);
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    protected void initViews() {
        mData = new ArrayList<>();
        System.out.println("ddddddddddddd" + mData);
        mAdapter = new AnliAdapter(getActivity(), mData);
        // The empty-state text is set in code rather than in the layout, which is shared with the
        // other case lists.
        tv_listview_empty.setText("案例均已认证或在审核!");
        lv_faile.setAdapter(mAdapter);
        lv_faile.setEmptyView(tv_listview_empty);
         getData();
    }

    @Override
    protected void initEvents() {

    }


    private void getData() {
        showLoadingDialog("案例加载中....");
        Map<String, String> mParams = new HashMap<String, String>();
        // The user's id is the only parameter; unlike the order list, no month or status filter is
        // sent.
        mParams.put("skillTeacherUuid", mApplication.mUserUuid);
        Logger.d(mLogName, "mParams=" + mParams.toString());
        System.out.println("ddddddddddddd" + mParams);
        VolleyRequest.PostRequest(Const.getskillFindFailCase, mFragmentName, mParams, new VolleyInterface() {
            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();
                if (result == null) {
                    showShortToast(getString(R.string.toast_nodata));
                } else {
                    Logger.d(mLogName, "获取的数据为==" + result);
                    System.out.println("ddddddddddddd" + result);
                    ResultVoList<AnLi> mResult = new Gson().fromJson(
                            result, new TypeToken<ResultVoList<AnLi>>() {
                            }.getType());
                    System.out.println("sssssssssssssss" + mResult);
                    // Any non-zero status shows the server's message and leaves the previous rows
                    // in place.
                    if (mResult.getStatus() != 0) {
                        showShortToast(mResult.getMsg());
                        System.out.println("ddddddddddddd" + mResult.getMsg());

                    } else {
                        // Clearing in place and refilling keeps the list object handed to the
                        // adapter; notifyDataSetChanged then redraws the rows.
                        mData.removeAll(mData);
                        mData.addAll(mResult.getData());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                dismissLoadingDialog();
                showShortToast("数据获取失败，请稍后重试！");
            }

        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears lv_faile and tv_listview_empty through the matching ViewBinder.
        ButterKnife.unbind(this);
    }
    @Override
    public void onStart() {
        super.onStart();
         getData();
    }

}
