/*
 * Shows three certification tabs: certified, pending review and certification failed. A radio
 * group and a ViewPager are kept in step in both directions. Selecting a page checks the radio
 * button at the same index, and checking a button moves the pager to that page. The three
 * fragments are built once into listFragments, which the inner adapter serves by position. The
 * screen opens on the third, failed-certification tab.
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

import com.dalderel.activity.fragment.MyRenZFaileFragment;
import com.dalderel.activity.fragment.MyRenZFinishFragment;
import com.dalderel.activity.fragment.MyRenZLodingFragment;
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

public class MyRenZActivity extends BaseActivity{

	@Bind(R.id.rb_finish) RadioButton rb_finish;
	@Bind(R.id.rb_cancel) RadioButton rb_cancel;  
	@Bind(R.id.rb_pay) RadioButton rb_pay;
	@Bind(R.id.rg_nav)RadioGroup rg_nav;
	@Bind(R.id.pager) ViewPager mviewpager;
	
	private BaseFragment oneFragment;
	private BaseFragment twoFragment;
	private BaseFragment threeFragment;
	private FragmentManager manager;
	private FragmentTransaction transaction;
	
	private List<BaseFragment> listFragments;
	
	
	private ServerListAdapter mAdapter;

	private List<UserServiceOrder> mData;
	
	private int orderStatus;

	private int mOrderStatus;

	
	@Override
	protected void initView() {

		setContentView(R.layout.activity_serverlist);
		
		// Falls back to -1 when the launching intent carries no status extra.
		mOrderStatus =getIntent().getIntExtra("status", -1);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("我的认证");
		rb_finish.setText("已认证");
		rb_cancel.setText("待审核");
		rb_pay.setText("认证失败");
		
		initHeader();
		
		// The order of insertion fixes the index of each tab. Index 0, 1 and 2 must match the
		// radio buttons and the cases in the checked-change switch below.
		listFragments=new ArrayList<BaseFragment>();
		oneFragment=new MyRenZFinishFragment();
		twoFragment=new MyRenZLodingFragment();
		threeFragment=new MyRenZFaileFragment();
		
		listFragments.add(oneFragment);
		listFragments.add(twoFragment);
		listFragments.add(threeFragment);
		
		mviewpager.setAdapter(new MyFrageStatePagerAdapter(getSupportFragmentManager()));
		// onPageSelected assumes the radio group's children are RadioButtons laid out in page
		// order. Any other child at that index would cause a ClassCastException.
		mviewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				((RadioButton)rg_nav.getChildAt(position)).setChecked(true);
			}

			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}
			public void onPageScrollStateChanged(int state) {}
		});
		rg_nav.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Ids other than these three are ignored. setCurrentItem fires onPageSelected,
				// which re-checks the same button; since it is already checked, this does not loop
				// back.
				switch (checkedId) {
				case R.id.rb_finish:
					mviewpager.setCurrentItem(0);
					break;
				case R.id.rb_cancel:
					mviewpager.setCurrentItem(1);
					break;
				case R.id.rb_pay:
					mviewpager.setCurrentItem(2);
					break;
				}
			}
		});
		// Start on the third tab
		RadioButton radioButton= (RadioButton) rg_nav.getChildAt(2);
		// This must come after both listeners are set. Checking child 2 fires the checked-change
		// listener, which calls setCurrentItem(2) and so shows the failed-certification page.
		radioButton.setChecked(true);
		
				
	}
	
	
	@Override
	protected void initEvent() {
	
	}
	/**
	 * Creates an empty order list with its ServerListAdapter, and a MaterialHeader with the colour
	 * scheme, full-width layout and dip-converted vertical padding.
	 */
	private void initHeader() {
		mData = new ArrayList<UserServiceOrder>();
		mAdapter = new ServerListAdapter(this, mData);
		final MaterialHeader header = new MaterialHeader(this);
	
		int[] colors = getResources().getIntArray(R.array.google_colors);
		header.setColorSchemeColors(colors);
		header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		header.setPadding(0, DisplayUtil.dip2px(this, 15), 0, DisplayUtil.dip2px(this, 10));
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the @Bind fields through the generated ViewBinder; those fields stay null until
		// this call.
		ButterKnife.bind(this);
	}
	
	/**
	 * getItem returns the prebuilt instances from listFragments instead of creating new fragments
	 * for each position.
	 */
	class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter{

		public MyFrageStatePagerAdapter(android.support.v4.app.FragmentManager fm) {
			super(fm);
		}
		@Override
		public Fragment getItem(int position) {
			// Positions run from 0 to getCount() - 1, which is 0 to 2 for the three fragments
			// added in initView.
			return listFragments.get(position);
		}
		@Override
		public int getCount() {
			return listFragments.size();
		}
	}
	

}
