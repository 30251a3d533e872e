/*
 * Lists the Renz records that the getDiseaseFindFailAuth endpoint returns for the uuid in
 * mApplication. onCreateView inflates fragment_renz into mView, and initViews creates the list and
 * adapter, starts a load and sets a fixed empty-list text. getData posts the uuid; on a zero reply
 * status it replaces the list contents and refreshes the adapter, otherwise it shows the server
 * message. onStart also calls getData, so a load is issued each time the fragment starts. Bound
 * views are released in onDestroyView.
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
import com.dalderel.adapter.MyRenzFalieListAdapter;
import com.dalderel.base.BaseFragment;
import com.dalderel.base.Const;
import com.dalderel.base.util.volley.VolleyInterface;
import com.dalderel.base.util.volley.VolleyRequest;
import com.dalderel.baseandroid.R;
import com.dalderel.model.Renz;
import com.dalderel.model.vo.ResultVoList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyRenZFaileFragment extends BaseFragment {

    @Bind(R.id.lv_renz)
    ListView lv_my_faile;
    @Bind(R.id.tv_listview_empty)
    TextView tv_listview_empty;
    private MyRenzFalieListAdapter mAdapter;
    private List<Renz> mData;

    private int orderStatus;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_renz, container, false);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initViews() {
        mData = new ArrayList<Renz>();
        mAdapter = new MyRenzFalieListAdapter(mContext, mData);
        System.out.println("MyRenZFaileFragment" + mData);

        lv_my_faile.setAdapter(mAdapter);
        getData();
        // The ListView shows this text in place of the list whenever the adapter reports no rows.
        tv_listview_empty.setText("暂无项目!");
        lv_my_faile.setEmptyView(tv_listview_empty);
    }

    @Override
    protected void initEvents() {
    }


    private void getData() {
        showLoadingDialog("数据加载中....");

        Map<String, String> mParams = new HashMap<String, String>();
        // Only the uuid is sent; the endpoint alone decides which records come back.
        mParams.put("skillTeacherUuid", mApplication.mUserUuid);

        VolleyRequest.PostRequest(Const.getDiseaseFindFailAuth, mFragmentName, mParams, new VolleyInterface() {
            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();
                if (result == null) {
                    showShortToast(getString(R.string.toast_nodata));
                } else {
                    ResultVoList<Renz> mResult = new Gson().fromJson(result, new TypeToken<ResultVoList<Renz>>() {
                    }.getType());
                    System.out.println("MyRenZFaileFragment" + mResult);
                    // On a non-zero status the server message is toasted and the existing rows are
                    // kept.
                    if (mResult.getStatus() != 0) {
                        showShortToast(mResult.getMsg());
                    } else {
                        // removeAll on the list itself empties it, and the list is refilled in
                        // place rather than replaced before the adapter is notified.
                        mData.removeAll(mData);
                        mData.addAll(mResult.getData());
                        System.out.println("MyRenZFaileFragment" + mData);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                // On a failed request the dialog is closed and a retry hint is shown; rows that
                // were already loaded stay.
                dismissLoadingDialog();
                showShortToast("数据获取失败，请稍后重试！");
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads each time the fragment starts, for example when the user returns from another
        // screen, and replaces the list with fresh server data.
        getData();
    }
}
