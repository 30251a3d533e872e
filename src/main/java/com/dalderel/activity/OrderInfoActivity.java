/*
 * Shows one service order passed in through the launching Intent and lets the user start or end
 * that service. initView reads the order and a status from the Intent and shows the start bar for
 * status 1 or the end bar for status 5. initEvent then attaches the two button listeners, requests
 * the order's disease list, and fills the static text fields from the order. It must run after
 * initView, because both of its calls read mServiceOrder. The start and end buttons switch the
 * bars immediately, post the user uuid and order number to the server, and restore the bars only
 * if the request fails with a network error.
 */
package com.dalderel.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalderel.base.BaseActivity;
import com.dalderel.base.Const;
import com.dalderel.base.util.volley.VolleyInterface;
import com.dalderel.base.util.volley.VolleyRequest;
import com.dalderel.base.view.HandyTextView;
import com.dalderel.baseandroid.R;
import com.dalderel.model.Disease;
import com.dalderel.model.UserServiceOrder;
import com.dalderel.model.vo.ResultVoList;
import com.dalderel.model.vo.ResultVoNoData;
import com.dalderel.util.Logger;
import com.dalderel.util.UrlUtils;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderInfoActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.activity_orderinfo_info)
    LinearLayout     mInfo;
    @Bind(R.id.activity_orderinfo_time)
    HandyTextView    mTime;
    @Bind(R.id.activity_orderinfo_price)
    HandyTextView    mPrice;//价格
    @Bind(R.id.activity_orderinfo_ordertime)
    HandyTextView    mOrdertime;
    @Bind(R.id.activity_orderinfo_ordernumber)
    HandyTextView    mOrderNumber;//订单编号
    @Bind(R.id.activity_orderinfo_otherinfo)
    HandyTextView    mOtherInfo;
    @Bind(R.id.activity_orderinfo_username)
    HandyTextView mUserName;//预约人名字
    @Bind(R.id.activity_orderinfo_usercall)
    HandyTextView    activity_orderinfo_usercall;
    @Bind(R.id.activity_orderinfo_useraddress)
    HandyTextView    mUserAddress;
    @Bind(R.id.activity_orderinfo_ownercall)
    HandyTextView    activity_orderinfo_ownercall;
    @Bind(R.id.other_img)
    CircleImageView otherImg;
    @Bind(R.id.item_serverlist_name)
    HandyTextView    mOwnerName;
    @Bind(R.id.item_serverlist_serveraddress)
    HandyTextView    item_serverlist_serveraddress;
    @Bind(R.id.item_serverlist_info)
    HandyTextView    item_serverlist_info;
    @Bind(R.id.activity_orderinfo_service_body)
    HandyTextView    activity_orderinfo_service_body;
    @Bind(R.id.activity_orderinfo_history)
    HandyTextView    activity_orderinfo_history;
    @Bind(R.id.activity_orderinfo_preplace)
    HandyTextView    activity_orderinfo_preplace;
    @Bind(R.id.activity_orderinfo_thisplace)
    HandyTextView    activity_orderinfo_thisplace;
    @Bind(R.id.activity_orderinfo_accompany)
    HandyTextView    activity_orderinfo_accompany;
    @Bind(R.id.bt_start_service)
    Button bt_start_service;
    @Bind(R.id.ll_start_service)
    LinearLayout ll_start_service;
    @Bind(R.id.bt_end_service)
    Button bt_end_service;
    @Bind(R.id.ll_end_service)
    LinearLayout ll_end_service;

    /**
     * Assigned in initView; addDiseaseList inflates each row with it.
     */
    private LayoutInflater  mInflater;
    /**
     * Taken from the "data" extra; almost every method reads it, so a launch without that extra
     * fails at the next line.
     */
    private UserServiceOrder mServiceOrder;
    /**
     * Holds -1 until initView runs. A value of 1 shows the start bar, 5 shows the end bar, and any
     * other value shows neither.
     */
    private int mStatus = -1;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_orderinfo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        // The extra must have been put as a Serializable UserServiceOrder, or this cast throws.
        mServiceOrder = (UserServiceOrder) intent.getSerializableExtra("data");
        // An explicit "status" extra wins over the order's own status. For example, with no status
        // extra and an order status of 5, mStatus becomes 5 and the end bar is shown.
        mStatus = intent.getIntExtra("status", mServiceOrder.getOrderStatus());
        mInflater = LayoutInflater.from(this);
        // Both bars are hidden first, so only the two checks below can make one of them visible.
        ll_end_service.setVisibility(View.GONE);
        ll_start_service.setVisibility(View.GONE);
        if (mStatus == 1) {
        	ll_start_service.setVisibility(View.VISIBLE);
        	ll_end_service.setVisibility(View.GONE);
        }
        if(mStatus == 5) {
        	ll_start_service.setVisibility(View.GONE);
        	ll_end_service.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initEvent() {   
    	// Both buttons are routed to onClick(View), which tells them apart by view id.
    	bt_start_service.setOnClickListener(this);
    	bt_end_service.setOnClickListener(this);
        // The request is asynchronous, so showOrderInfo fills the fields at once without waiting
        // for the disease rows.
        getDiseaseInfo();
        showOrderInfo();

    }



    
    /**
     * The loading dialog is dismissed in both callbacks. A reply with status 0 fills the disease
     * rows, and any other status shows the server's message.
     */
    private void getDiseaseInfo()
    {
        showLoadingDialog("数据加载中......");
        Map<String, String > mParams = new HashMap<>();
        mParams.put("serviceOrderUuid",mServiceOrder.getUuid());
        /**第一个参数是请求路径，第二个参数是当前页 （动态变化），第三个是请求参数，第四个是volleyInterface监听*/
        VolleyRequest.PostRequest(Const.getDiseaseByOrderUuid, mActivityName, mParams, new VolleyInterface() {

            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();
                // A null reply body is treated as "no data" and adds no rows.
                if (result == null)
                {
                    showShortToast(getString(R.string.toast_nodata));
                }
                else
                {
                    // The anonymous TypeToken keeps the generic Disease element type for Gson; a
                    // body that is not valid JSON makes fromJson throw.
                    ResultVoList<Disease> mResult = new Gson().fromJson(result,new
                            TypeToken<ResultVoList<Disease>>() {}.getType());
                    if (mResult.getStatus() != 0)
                    {
                        showShortToast(mResult.getMsg());
                    }else
                    {
                        // The list goes straight to addDiseaseList, which calls toString and
                        // iterates it, so it must not be null.
                        addDiseaseList(mResult.getData());
                    }
                }
            }

            @Override
            public void onError(VolleyError error)
            {
                dismissLoadingDialog();
                showShortToast("数据获取失败，请稍后重试！");
            }
        });
    }

    /**
     * Appends a header row, then one row per disease, then a total row. Rows are added after any
     * children mInfo already has, so a second call repeats them.
     */
    private void addDiseaseList(List<Disease> mDiseaseList)
    {
        // The total is kept as a float, so prices 30 and 45 display as "75.0元", and an empty list
        // still shows a total of "0.0元".
        float countPrice = 0;
        View viewTop = mInflater.inflate(R.layout.item_yuyue, null);
        ((HandyTextView)viewTop.findViewById(R.id.item_yuyue_1)).setText("服务");
        ((HandyTextView)viewTop.findViewById(R.id.item_yuyue_2)).setText("价格");
        mInfo.addView(viewTop);
        Logger.d("tag",mDiseaseList.toString());
        for (Disease disease:mDiseaseList)
        {
            View view = mInflater.inflate(R.layout.item_yuyue, null);
            ((HandyTextView)view.findViewById(R.id.item_yuyue_1)).setText(disease.getDiseaseName());
            ((HandyTextView)view.findViewById(R.id.item_yuyue_2)).setText(disease.getServicePrice()+"元");
            countPrice +=disease.getServicePrice();
            mInfo.addView(view);
        }
        View view = mInflater.inflate(R.layout.item_yuyue, null);
        ((HandyTextView)view.findViewById(R.id.item_yuyue_1)).setText("总计");
        ((HandyTextView)view.findViewById(R.id.item_yuyue_2)).setText(countPrice+"元");
        ((HandyTextView)view.findViewById(R.id.item_yuyue_2)).setTextColor(getResources().getColor(R.color.colorAccent));
        mInfo.addView(view);
    }

    private void showOrderInfo()
    {
        // The contact field is split on '#' and element 0 is taken as the name; a value with no
        // '#' shows in full here.
        String[] userInfo  = mServiceOrder.getLinkNamePhone().split("#");
        mUserName.setText(userInfo[0]);//预约人名字
        mOwnerName.setText(mServiceOrder.getUserName());
        item_serverlist_serveraddress.setText(mServiceOrder.getUserAddressDetail());
        item_serverlist_info.setText(mServiceOrder.getOtherInfo());

        mUserAddress.setText("地址:"+mServiceOrder.getUserAddressDetail());
        mTime.setText(mServiceOrder.getAddOrderTime());//下单时间
        // This shows the order's own total price, which is separate from the sum that
        // addDiseaseList computes from the disease prices.
        mPrice.setText("¥"+mServiceOrder.getTotalPrice());//价格
        mOrdertime.setText(mServiceOrder.getServiceTime());//服务时间
        mOrderNumber.setText(mServiceOrder.getServerOrderId());//订单编号
        mOtherInfo.setText(mServiceOrder.getOtherInfo());//其他信息
        activity_orderinfo_service_body.setText(mServiceOrder.getServerBody());//服务主体
        activity_orderinfo_accompany.setText(mServiceOrder.getAccompany());//陪同人
        activity_orderinfo_history.setText(mServiceOrder.getDiseaseHistory());//病史
        activity_orderinfo_preplace.setText(mServiceOrder.getPrePlace());//服务地
        activity_orderinfo_thisplace.setText(mServiceOrder.getThisPlace());//现居地
        // The image loads asynchronously; only the completion callback writes to otherImg, so if
        // loading fails the view keeps whatever image it already had.
        mImageLoader.loadImage(UrlUtils.getImgUrl(mServiceOrder.getUserHeadImage()), mDisplayImageOptions, new SimpleImageLoadingListener(){
        	/**
        	 * 当图片加载完成时触发
        	 */
        	@Override
        	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        		super.onLoadingComplete(imageUri, view, loadedImage);
        		otherImg.setImageBitmap(loadedImage);
        	}

        });
    }

    
    /**
     * Dials the contact phone, which is the part after '#' in getLinkNamePhone. A value with no
     * '#' opens the dialer without a number. ACTION_DIAL only opens the dialer and needs no call
     * permission.
     */
    @OnClick(R.id.activity_orderinfo_usercall)
    void userCall()
    {

        // The contact field is split again here, so each tap reads the current mServiceOrder.
        String[] userInfo  = mServiceOrder.getLinkNamePhone().split("#");
        Intent intent = new Intent(Intent.ACTION_DIAL);
        //通过setData()方法指定要操作的数据，
        Uri data = Uri.parse("tel:" + (userInfo.length > 1 ? userInfo[1] : ""));
        intent.setData(data);
        startActivity(intent);
    }

    
    /**
     * Dials the order's getUserPhoneNum, which is a different source from the contact phone that
     * userCall dials.
     */
    @OnClick(R.id.activity_orderinfo_ownercall)
    void ownerCall()
    {

        String userPhoneNum = mServiceOrder.getUserPhoneNum();
        Intent intent = new Intent(Intent.ACTION_DIAL);
        //通过setData()方法指定要操作的数据，
        Uri data = Uri.parse("tel:" + userPhoneNum);
        intent.setData(data);
        startActivity(intent);
    }
    /**
     * ButterKnife.bind searches the activity's current content view, so the activity_orderinfo
     * layout must already be set when this line runs.
     */
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // Binding also attaches the debounced handlers for userCall and ownerCall.
        ButterKnife.bind(this);//使用ButterKnife框架
	}

	@Override
	public void onClick(View v) {
		// The layout is switched before the request finishes and is restored on a network error.
		// After "start" only the end bar shows; after "end" neither does.
		switch (v.getId()) {
		case R.id.bt_start_service:
			//开始服务按钮
			ll_start_service.setVisibility(View.GONE);
			ll_end_service.setVisibility(View.VISIBLE);
			startService();
			break;
		case R.id.bt_end_service:
			//结束服务按钮
			ll_start_service.setVisibility(View.GONE);
			ll_end_service.setVisibility(View.GONE);
			endService();
			break;
		default:
			break;
		}
	}
	 /**
     * 结束服务
     */
    private void endService() {
        // Posts the user uuid and the order number to the end-service endpoint; the dialog is
        // dismissed in both callbacks.
        showLoadingDialog("提交中......");
        Map<String, String > mParams = new HashMap<>();
        mParams.put("tUuid",mApplication.mUserUuid);
        mParams.put("orderNo",mServiceOrder.getServerOrderId());
        // Prints the request parameters to standard output.
        System.out.println("aaaaaaaaaaaaaaa"+mParams);
        VolleyRequest.PostRequest(Const.getEndService, mActivityName, mParams, new VolleyInterface() {
            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();                
                if (result == null)
                {
                    showShortToast("无法获取数据");
                }
                else
                {
                    Logger.d(mLogName,"res="+result);
                    ResultVoNoData mResult = new Gson().fromJson(result,new
                            TypeToken<ResultVoNoData>() {}.getType());
                    // When the server rejects the request, only its message is shown; the bars
                    // stay as onClick left them, with both hidden.
                    if (mResult.getStatus() != 0)
                    {
                        Logger.d(mActivityName, "..." + mResult.getMsg());
                        System.out.println("结束"+mResult.getMsg());
                        showShortToast(mResult.getMsg());
                    }else
                    {
                        showShortToast("结束服务");
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                dismissLoadingDialog();
                showShortToast("数据提交失败，请稍后重试！");
                // Only the end bar comes back, which restores the layout the user saw before
                // tapping end.
                ll_end_service.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * Same request as endService but sent to the start-service endpoint, with a different rollback
     * on error.
     */
    private void startService() {
        showLoadingDialog("提交中......");
        Map<String, String > mParams = new HashMap<>();
        mParams.put("tUuid",mApplication.mUserUuid);
        mParams.put("orderNo",mServiceOrder.getServerOrderId());
        System.out.println("aaaaaaaaaaaaaaa"+mParams);
        VolleyRequest.PostRequest(Const.getStartService, mActivityName, mParams, new VolleyInterface() {
            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();                
                if (result == null)
                {
                    showShortToast("无法获取数据");
                }
                else
                {
                    Logger.d(mLogName,"res="+result);
                    ResultVoNoData mResult = new Gson().fromJson(result,new
                            TypeToken<ResultVoNoData>() {}.getType());
                    // A non-zero status leaves the end bar showing even though the server refused
                    // to start the service.
                    if (mResult.getStatus() != 0)
                    {
                        Logger.d(mActivityName, "..." + mResult.getMsg());
                        System.out.println("开始服务"+mResult.getMsg());
                        showShortToast(mResult.getMsg());
                    }else
                    {
                        showShortToast("开始服务");
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                dismissLoadingDialog();
                showShortToast("数据提交失败，请稍后重试！");
                // Restores the status-1 layout: start bar shown, end bar hidden.
                ll_start_service.setVisibility(View.VISIBLE);
                ll_end_service.setVisibility(View.GONE);
            }
        });
    }
}
