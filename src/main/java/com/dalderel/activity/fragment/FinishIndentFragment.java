/*
 * Shows the orders for the current month that match the order status passed in the fragment
 * arguments, and opens an order's detail screen when a row is tapped. onCreateView inflates the
 * layout into mView and reads the "orderStatus" argument. initViews builds an empty list and its
 * adapter, wires the ListView and starts getData. getData posts the uuid from mApplication, a
 * two-digit month and the status; on a zero reply status it replaces the list contents and
 * refreshes the adapter. Bound views are released in onDestroyView.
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

public class FinishIndentFragment extends BaseFragment {

    @Bind(R.id.lv_dingdan)
    ListView lv_dingdan;
    /**
     * Set from the "orderStatus" argument and null when the fragment has no arguments; it is sent
     * with the request and forwarded to the detail screen.
     */
    private String orderStatus;
    private ServerListAdapter mAdapter;//订单
    private List<UserServiceOrder> mData;//订单
    @Bind(R.id.tv_listview_empty)
    TextView tv_listview_empty;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_dingdan, container, false);
        Bundle bundle=getArguments();
        if (bundle!=null) {
            orderStatus=bundle.getString("orderStatus");
        }

        System.out.println("EEEEEEEEEEEEEEEEEEEE"+orderStatus);
        // The inflated layout is handed over through mView; what the framework receives is the
        // base class's return value.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initViews() {
        //订单
        mData=new ArrayList<UserServiceOrder>();
        mAdapter=new ServerListAdapter(mContext,mData);
        System.out.println("sssssssssssssss"+mData);
        lv_dingdan.setAdapter(mAdapter);
        // A tap opens OrderInfoActivity with the current status under "status" and the tapped
        // adapter row under "data".
        lv_dingdan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle=new Bundle();
                bundle.putString("status",orderStatus);
                bundle.putSerializable("data", mAdapter.getItem(position));
                startActivity(OrderInfoActivity.class,bundle);
            }
        });
        // Once setEmptyView below runs, tv_listview_empty replaces the list whenever the adapter
        // reports no rows, including when the server returns an empty list.
        getData();
        //listview空页
        lv_dingdan.setEmptyView(tv_listview_empty);
    }

    @Override
    protected void initEvents() {
    }

    private void getData() {
        showLoadingDialog("订单数据加载中....");

        //获取当前时间---月份数字
        Date mDate=new Date();
        // Date.getMonth() counts from 0 for January, so one is added; the month comes from the
        // device clock in its default time zone.
        int month=mDate.getMonth()+1;
        String monthStr=null;
        // Pads the month to two digits: March gives 3 and "03", November gives 11 and "11".
        if (month<10) {
            monthStr=String.format("0%d", month);
        }else {
            monthStr=month+"";
        }

        Map<String, String> mParams = new HashMap<String, String>();
        mParams.put("tUuid", mApplication.mUserUuid);
        mParams.put("monNum", monthStr + "");//月份例如01
        // Concatenating with "" turns a null status into the text "null".
        mParams.put("orderStatus",orderStatus+"");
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
                    // Gson throws here if the body is not valid JSON.
                    ResultVoList<UserServiceOrder> mResult = new Gson().fromJson(result, new TypeToken<ResultVoList<UserServiceOrder>>() {}.getType());
                    System.out.println("sssssssssssssss"+mResult);
                    // A non-zero status counts as failure: the server message is shown and the
                    // current rows are kept.
                    if (mResult.getStatus() != 0) {
                        showShortToast(mResult.getMsg());
                        System.out.println("ddddddddddddd"+mResult.getMsg());
                    } else {
                            // removeAll on the list itself empties it, so the same list is
                            // refilled in place before the adapter redraws.
                            mData.removeAll(mData);
                            mData.addAll(mResult.getData());
                            System.out.println("sssssssssssssss"+mData.toString());
                            mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Both callbacks dismiss the dialog; on error, rows that were already loaded stay
                // on screen.
                dismissLoadingDialog();
                showShortToast("数据获取失败，请稍后重试！");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields after the view is destroyed, so the fragment no longer holds
        // the old views.
        ButterKnife.unbind(this);
    }
}
