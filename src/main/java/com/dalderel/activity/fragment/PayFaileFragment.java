/*
 * Shows the teacher's service orders for one order status in the current month. The status comes
 * from the fragment's arguments. getData posts the status, the user id and a two-digit month, and
 * a successful reply replaces the rows that ServerListAdapter renders. Tapping a row opens
 * OrderInfoActivity with that order and the same status. The bound views are released in
 * onDestroyView.
 */
package com.dalderel.activity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalderel.activity.OrderInfoActivity;
import com.dalderel.adapter.ServerListAdapter;
import com.dalderel.base.BaseFragment;
import com.dalderel.base.Const;
import com.dalderel.base.util.volley.VolleyInterface;
import com.dalderel.base.util.volley.VolleyRequest;
import com.dalderel.baseandroid.R;
import com.dalderel.model.UserServiceOrder;
import com.dalderel.model.vo.ResultVoList;
import com.dalderel.util.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayFaileFragment extends BaseFragment {
    @Bind(R.id.lv_dingdan)
    ListView lv_dingdan;
    /**
     * Backing list handed to the adapter's constructor; getData refills this same object instead
     * of replacing it.
     */
    private List<UserServiceOrder> mData;
    private ServerListAdapter mAdapter;
    // 订单状态
    private String orderStatus;
    @Bind(R.id.tv_listview_empty)
	TextView tv_listview_empty;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_dingdan, container, false);
        Bundle bundle = this.getArguments();
        if (null != bundle) {
            // Without arguments orderStatus stays null, and getData then sends the text "null",
            // because the value is joined to an empty string.
            orderStatus = bundle.getString("orderStatus");
            System.out.println("TTTTTTTTTTTTTTTTTTTTTT"+orderStatus);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initViews() {
        mData = new ArrayList<>();
        mAdapter = new ServerListAdapter(mContext, mData);
        System.out.println("sssssssssssssss" + mData);
        lv_dingdan.setAdapter(mAdapter);
        getData();
        // While the adapter has no rows, the list shows tv_listview_empty, both before the reply
        // arrives and after an empty reply.
        lv_dingdan.setEmptyView(tv_listview_empty);
        lv_dingdan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail screen receives the status under "status" and, under "data", the
                // adapter's item at the tapped position.
                Bundle bundle = new Bundle();
                bundle.putString("status", orderStatus);
                bundle.putSerializable("data", mAdapter.getItem(position));
                startActivity(OrderInfoActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initEvents() {

    }
    /**
     * 获取数据
     */
    private void getData() {
        showLoadingDialog("订单数据加载中....");
        Date mDate = new Date();
        String monthStr = "";
        // Date.getMonth counts from 0, so one is added. Months below 10 get a leading zero: March
        // gives 3 and then "03", while November gives "11".
        int month = mDate.getMonth() + 1;
        if (month < 10) {
            monthStr = String.format("0%d", month);
        }else {
            monthStr=""+month;
        }
        Map<String, String> mParams = new HashMap<>();
        mParams.put("tUuid", mApplication.mUserUuid);
        mParams.put("monNum", "" + monthStr);
        mParams.put("orderStatus", "" + orderStatus);
        System.out.println("mParams=" + mParams.toString());
        Logger.d(mLogName, "mParams=" + mParams.toString());
        VolleyRequest.PostRequest(Const.getTeacherOrder, mFragmentName, mParams, new VolleyInterface() {
            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();
                if (result == null) {
                    showShortToast(getString(R.string.toast_nodata));
                } else {
                    Logger.d(mLogName, "获取的数据为==" + result);
                    System.out.println("ddddddddddddd"+result);
                    ResultVoList<UserServiceOrder> mResult = new Gson().fromJson(result, new TypeToken<ResultVoList<UserServiceOrder>>() {
                    }.getType());
                    System.out.println("sssssssssssssss"+mResult);
                    // A status other than 0 counts as a refusal; the server's message is shown and
                    // the current rows stay as they were.
                    if (mResult.getStatus() != 0) {
                        showShortToast(mResult.getMsg());
                        System.out.println("ddddddddddddd"+mResult.getMsg());
                    } else {
                        // Removing the list from itself empties it. The new rows are then added in
                        // place, and notifyDataSetChanged redraws the list.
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
        // The generated binder nulls lv_dingdan and tv_listview_empty here, so nothing may touch
        // them after this call.
        ButterKnife.unbind(this);
    }
}
