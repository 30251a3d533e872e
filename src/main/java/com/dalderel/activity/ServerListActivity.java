/*
 * Shows a three-tab order screen for finished, cancelled and payment-failed orders, with a
 * ViewPager for the pages and a RadioGroup for the tab buttons. initView sets the layout, labels
 * the buttons and builds three fragments, each given an "orderStatus" argument. It stores them in
 * listFragments, which the inner pager adapter reads by index. It then links pager and group both
 * ways, so a page swipe checks the radio button at the same child index and a checked button moves
 * the pager. The radio buttons' child order in the layout must match the fragment order: 0
 * finished, 1 cancelled, 2 payment failed.
 */
package com.dalderel.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalderel.activity.fragment.CancelIndentFragment;
import com.dalderel.activity.fragment.FinishIndentFragment;
import com.dalderel.activity.fragment.PayFaileFragment;
import com.dalderel.adapter.ServerListAdapter;
import com.dalderel.base.BaseActivity;
import com.dalderel.base.BaseFragment;
import com.dalderel.baseandroid.R;
import com.dalderel.model.UserServiceOrder;
import com.dalderel.util.DisplayUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多订单列表
 */
public class ServerListActivity extends BaseActivity {
    @Bind(R.id.rb_finish)
    RadioButton rb_finish;
    @Bind(R.id.rb_cancel)
    RadioButton rb_cancel;
    @Bind(R.id.rb_pay)
    RadioButton rb_pay;
    @Bind(R.id.rg_nav)
    RadioGroup rg_nav;
    @Bind(R.id.pager)
    ViewPager mviewpager;
    private ServerListAdapter mAdapter;
    private List<UserServiceOrder> mData;
    private FragmentTransaction transaction;
    private FragmentManager manager;
    private BaseFragment oneFragment;
    private BaseFragment twoFragment;
    private BaseFragment threeFragment;
    private List<BaseFragment> listFragments;
    private String mOrderStatus;
    private String orderStatus;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_serverlist);
        mOrderStatus=getIntent().getStringExtra("orderStatus");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("其他订单");
        rb_finish.setText("已完成");
        rb_cancel.setText("已取消");
        rb_pay.setText("支付失败");

        initHeader();
        listFragments = new ArrayList<>();
        // Each status string is stored under the key "orderStatus" exactly as written, so each
        // fragment gets its own status, including the value "CANALE".
        oneFragment = new FinishIndentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderStatus", "FINISH");
        oneFragment.setArguments(bundle);
        twoFragment = new CancelIndentFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("orderStatus", "CANALE");
        twoFragment.setArguments(bundle2);
        threeFragment = new PayFaileFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("orderStatus", "PAY_FAIL");
        threeFragment.setArguments(bundle3);
        // The add order fixes the page index of each fragment, and the radio switch below and the
        // group's child order both rely on it.
        listFragments.add(oneFragment);
        listFragments.add(twoFragment);
        listFragments.add(threeFragment);
        // The adapter reads listFragments lazily, so the list must be complete before the adapter
        // is attached.
        mviewpager.setAdapter(new MyFrageStatePagerAdapter(getSupportFragmentManager()));

        mviewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Maps the page index straight to the group's child index. Any child of rg_nav
                // that is not a RadioButton would break the cast.
                RadioButton rb = (RadioButton) rg_nav.getChildAt(position);
                // Checking a different button fires the group listener below, which calls
                // setCurrentItem with the page already shown, so the two listeners do not keep
                // bouncing.
                rb.setChecked(true);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        rg_nav.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                // Translates the checked button's id into a page index, and ids outside the three
                // tabs leave the pager where it is.
                switch (id) {
                    case R.id.rb_finish:
                        mviewpager.setCurrentItem(0);
                        break;
                    case R.id.rb_cancel:
                        mviewpager.setCurrentItem(1);
                        break;
                    case R.id.rb_pay:
                        mviewpager.setCurrentItem(2);
                        break;

                    default:
                        break;
                }

            }
        });

        // start on the "pay failed" tab
        RadioButton rb = (RadioButton) rg_nav.getChildAt(2);
        // This works only because the group listener is already registered: checking child 2 fires
        // it, and it moves the pager to item 2.
        rb.setChecked(true);
    }

    @Override
    protected void initEvent() {
    }


    /**
     * Creates an empty order list with its adapter and builds a pull-to-refresh header. The header
     * is colored from the google_colors array and spans the full width at wrap-content height.
     */
    private void initHeader() {
        mData = new ArrayList<>();
        mAdapter = new ServerListAdapter(ServerListActivity.this, mData);
        MaterialHeader header = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The 15 and 10 values pass through DisplayUtil.dip2px to set the header's top and bottom
        // padding.
        header.setPadding(0, DisplayUtil.dip2px(ServerListActivity.this, 15), 0,
                DisplayUtil.dip2px(ServerListActivity.this, 10));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView's setContentView has already bound the views; this binds them again.
        ButterKnife.bind(this);
    }

    /**
     * Serves pages straight from listFragments, and getItem returns the stored instances instead
     * of creating new ones.
     */
    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {
        public MyFrageStatePagerAdapter(android.support.v4.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count is 3, one per fragment added in initView.
            return listFragments.size();
        }

        @Override
        public Fragment getItem(int item) {

            return listFragments.get(item);
        }

    }


}
