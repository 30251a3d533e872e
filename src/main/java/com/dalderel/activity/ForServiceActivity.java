/*
 * Shows the pending-service order list by placing a FinishIndentFragment over the whole content
 * area, with no layout of its own; the fragment gets this activity's intent extras as its
 * arguments.
 */
package com.dalderel.activity;

import com.dalderel.activity.fragment.FinishIndentFragment;
import com.dalderel.base.BaseActivity;
import com.dalderel.base.BaseFragment;

/**
 * 待服务订单：本月等待服务的订单，点击查看详情
 */
public class ForServiceActivity extends BaseActivity {

    @Override
    protected void initView() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("待服务");
        // The list fragment reads the order status ("orderStatus") from its arguments.
        BaseFragment fragment = new FinishIndentFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }

    @Override
    protected void initEvent() {
    }
}
