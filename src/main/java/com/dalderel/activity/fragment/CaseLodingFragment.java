/*
 * Lists the current user's AnLi records from the getskillFindLoadingCase endpoint in the shared
 * fragment_anli layout. initViews builds the adapter around mData, sets the empty-state text and
 * requests data once. A reply with a non-zero status shows the server's message. Otherwise the
 * reply replaces mData's contents and redraws the list. Unlike the failed-case list, this fragment
 * does not reload in onStart.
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

public class CaseLodingFragment extends BaseFragment {


    private AnliAdapter mAdapter;
    private List<AnLi> mData;
    @Bind(R.id.lv_anli)
    ListView lv_Loding;
    @Bind(R.id.tv_listview_empty)
    TextView tv_listview_empty;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // mView is set before the BaseFragment call, whose return value becomes this fragment's
        // view.
        mView = inflater.inflate(R.layout.fragment_anli, container, false);
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override

    protected void initViews() {
        mData = new ArrayList<>();
        System.out.println("ddddddddddddd" + mData);
        mAdapter = new AnliAdapter(getActivity(), mData);
        // The empty-state text is set in code because the layout is shared with the other case
        // lists.
        tv_listview_empty.setText("案例均已认证或在审核!");
        lv_Loding.setAdapter(mAdapter);
        lv_Loding.setEmptyView(tv_listview_empty);
        getData();
    }

    @Override
    protected void initEvents() {

    }


    private void getData() {
        showLoadingDialog("案例加载中....");
        Map<String, String> mParams = new HashMap<String, String>();
        // Sends the user id as the single parameter, with no month or status filter.
        mParams.put("skillTeacherUuid", mApplication.mUserUuid);
        Logger.d(mLogName, "mParams=" + mParams.toString());
        System.out.println("ddddddddddddd" + mParams);
        VolleyRequest.PostRequest(Const.getskillFindLoadingCase, mFragmentName, mParams, new VolleyInterface() {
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
                    // On a non-zero status the server's message is shown and the rows from the
                    // last good load stay.
                    if (mResult.getStatus() != 0) {
                        showShortToast(mResult.getMsg());
                        System.out.println("ddddddddddddd" + mResult.getMsg());

                    } else {
                        // Emptying and refilling the same list keeps the object the adapter was
                        // built with; notifyDataSetChanged then redraws.
                        mData.removeAll(mData);
                        mData.addAll(mResult.getData());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                // The loading dialog is closed on failure too, and a generic failure toast is
                // shown.
                dismissLoadingDialog();
                showShortToast("数据获取失败，请稍后重试！");
            }

        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the matching ViewBinder.
        ButterKnife.unbind(this);
    }
}
