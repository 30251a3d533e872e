/*
 * Shows the current user's orders for this month, filtered by an order status, and opens an
 * order's details when a row is tapped. onCreateView reads the status from the arguments.
 * initViews builds the adapter around mData and calls getData, which posts the user id, a
 * two-digit month and the status. The reply then refills mData. mData stays the one list handed to
 * the adapter, so each load refills it rather than replacing it.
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

public class CancelIndentFragment extends BaseFragment{


    @Bind(R.id.lv_dingdan)
    ListView lv_dingdan;
    @Bind(R.id.tv_listview_empty)
    TextView tv_listview_empty;
    /**
     * Read from the arguments under "orderStatus". It stays null when no arguments were given, and
     * is then sent to the server as the text "null".
     */
    private String orderStatus;
    private List<UserServiceOrder> mData;
    private ServerListAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mView must be assigned before the BaseFragment implementation runs, because that call's
        // return value becomes this fragment's view.
        mView = inflater.inflate(R.layout.fragment_dingdan, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderStatus = bundle.getString("orderStatus");
        }
        System.out.println("DDDDDDDDDDDDDDDDD"+orderStatus);
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    protected void initViews() {
        mData=new ArrayList<>();
        mAdapter=new ServerListAdapter(mContext,mData);
        System.out.println("sssssssssssssss"+mData);
        lv_dingdan.setAdapter(mAdapter);
        getData();
        // While the adapter holds no rows, the list shows tv_listview_empty in its place, for
        // example when the server returns an empty data list.
        lv_dingdan.setEmptyView(tv_listview_empty);
        lv_dingdan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("status", orderStatus);

                // The tapped row's order goes in as "data" next to the same status string, so
                // OrderInfoActivity receives both through one bundle.
                bundle.putSerializable("data", mAdapter.getItem(position));
                startActivity(OrderInfoActivity.class, bundle);
            }
        });


    }

    @Override
    protected void initEvents() {

    }


    private void getData() {
        showLoadingDialog("订单数据加载中....");
        Date mDate = new Date();
        // Date.getMonth counts from 0, so one is added. In March it returns 2, which becomes 3 and
        // then "03" through the branch below; months 10 to 12 are used as they are, for example
        // "11".
        int month=mDate.getMonth()+1;
        String monthStr;
        if(month<10){
            monthStr=String.format("0%d",month);
        }else{
            monthStr=month+"";
        }
        Map<String, String> mParams = new HashMap<String, String>();
        mParams.put("tUuid", mApplication.mUserUuid);
        mParams.put("monNum", monthStr + "");
        mParams.put("orderStatus", orderStatus + "");
        Logger.d(mLogName, "mParams=" + mParams.toString());
        // Both callbacks first close the loading dialog opened above, so it is dismissed whether
        // the request succeeds or fails.
        VolleyRequest.PostRequest(Const.getTeacherOrder, mFragmentName, mParams, new VolleyInterface() {
            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();
                if (result == null) {
                    showShortToast(getString(R.string.toast_nodata));
                } else {
                    Logger.d(mLogName, "获取的数据为==" + result);
                    System.out.println("ddddddddddddd"+result);
                    // A body that is not valid JSON makes Gson throw here; VolleyRequest then hands
                    // the failure to onError.
                    ResultVoList<UserServiceOrder> mResult = new Gson().fromJson(
                            result, new TypeToken<ResultVoList<UserServiceOrder>>() {
                            }.getType());
                    System.out.println("sssssssssssssss"+mResult);
                    // Any non-zero status counts as failure: the server's message is shown and the
                    // list keeps its previous rows.
                    if (mResult.getStatus() != 0) {
                       showShortToast(mResult.getMsg());
                        System.out.println("ddddddddddddd" + mResult.getMsg());

                    } else {
                        // Removing every element of mData from itself empties the list in place.
                        // Refilling that same object keeps the list given to the adapter, and
                        // notifyDataSetChanged asks the list view to redraw.
                        mData.removeAll(mData);
                        mData.addAll(mResult.getData());
                       System.out.println("sssssssssssssss"+mData.toString());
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
        // Nulls the bound view fields through the matching ViewBinder once the view is gone.
        ButterKnife.unbind(this);
    }

}
