/*
 * Lists the Renz records that the getDiseaseFindLodingAuth endpoint returns for the uuid in
 * mApplication. onCreateView inflates fragment_renz into mView, and initViews creates the backing
 * list and MyRenzLodingListAdapter, starts getData and sets a fixed text as the list's empty view.
 * getData shows a loading dialog and posts the uuid. On success it either toasts the server
 * message for a non-zero status or replaces the list contents and notifies the adapter. With no
 * onStart reload, data loads only from initViews; bound views are cleared in onDestroyView.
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
import com.dalderel.adapter.MyRenzLodingListAdapter;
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

/**
 * 申请认证中
 */
public class MyRenZLodingFragment extends BaseFragment {

        /**
         * Bound to the lv_renz list in fragment_renz, the layout also used for the failed list.
         */
        @Bind(R.id.lv_renz)
        ListView lv_my_loding;
        private MyRenzLodingListAdapter mAdapter;
        private List<Renz> mData;
        @Bind(R.id.tv_listview_empty)
        TextView tv_listview_empty;

         @Override
            @Nullable
            public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

                 mView = inflater.inflate(R.layout.fragment_renz, container, false);
                 return super.onCreateView(inflater, container, savedInstanceState);
            }

         @Override
            protected void initViews() {
                 // The list is created before the adapter that is given it, and before getData can
                 // fill it.
                 mData=new ArrayList<Renz>();
                 mAdapter=new MyRenzLodingListAdapter(mContext,mData);

                 lv_my_loding.setAdapter(mAdapter);
                 getData();
                 // The ListView shows this text in place of the list whenever the adapter reports
                 // no rows, including after an empty successful reply.
                 tv_listview_empty.setText("暂无项目!");
                 lv_my_loding.setEmptyView(tv_listview_empty);
            }

         @Override
            protected void initEvents() {
            }

        private void getData() {
                showLoadingDialog("数据加载中....");

                Map<String, String> mParams = new HashMap<String, String>();
                 mParams.put("skillTeacherUuid", mApplication.mUserUuid);

                // Only the uuid is sent; the endpoint alone selects which records are returned.
                VolleyRequest.PostRequest(Const.getDiseaseFindLodingAuth, mFragmentName, mParams, new VolleyInterface() {
                         @Override
                        public void onSuccess(String result) {
                                 dismissLoadingDialog();
                                 if (result == null) {
                                        showShortToast(getString(R.string.toast_nodata));
                                     } else {
                                         ResultVoList<Renz> mResult = new Gson().fromJson(result, new TypeToken<ResultVoList<Renz>>() {}.getType());
                                         // Any non-zero status is shown as the server's message
                                         // and leaves the current rows untouched.
                                         if (mResult.getStatus() != 0) {
                                                showShortToast(mResult.getMsg());
                                             } else {
                                                 // removeAll on the list itself empties it; the same
                                                 // list is refilled in place rather than replaced,
                                                 // and then the adapter is notified.
                                                 mData.removeAll(mData);
                                                 mData.addAll(mResult.getData());
                                                 mAdapter.notifyDataSetChanged();
                                             }
                                     }
                            }

                         @Override
                        public void onError(VolleyError error) {
                                // On a failed request the dialog is dismissed and a retry hint is
                                // toasted; rows already shown stay.
                                dismissLoadingDialog();
                                 showShortToast("数据获取失败，请稍后重试！");
                            }
                    });
            }

        @Override
            public void onDestroyView() {
                super.onDestroyView();
                 // Releases the bound view fields after the base teardown, so the fragment keeps
                 // no references to the destroyed views.
                 ButterKnife.unbind(this);
            }

    }
