/*
 * Shows the user's cases on three ViewPager pages, one per review status, kept in step with the
 * three radio buttons in rg_nav. Selecting a page checks the radio button at the same child index.
 * Checking a button moves the pager to that button's index, so the buttons and the fragments must
 * stay in the same order. initView builds everything and is called once from
 * BaseActivity.onCreate.
 */
package com.dalderel.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dalderel.activity.fragment.CaseFaileFragment;
import com.dalderel.activity.fragment.CaseLodingFragment;
import com.dalderel.activity.fragment.CasePassFragment;
import com.dalderel.base.BaseActivity;
import com.dalderel.base.BaseFragment;
import com.dalderel.baseandroid.R;

import java.util.Arrays;
import java.util.List;

/**
 * 我的案例：已通过、审核中、未通过三个标签页
 */
public class CaseActivity extends BaseActivity {

    private RadioGroup rg_nav;
    private ViewPager mviewpager;
    /**
     * Built once per activity and fixed in size; getItem hands back these same instances instead
     * of creating new fragments, so position must stay below three.
     */
    private List<BaseFragment> listFragments;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_serverlist);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("我的案例");
        rg_nav = (RadioGroup) findViewById(R.id.rg_nav);
        mviewpager = (ViewPager) findViewById(R.id.pager);
        ((RadioButton) findViewById(R.id.rb_finish)).setText("已通过");
        ((RadioButton) findViewById(R.id.rb_cancel)).setText("审核中");
        ((RadioButton) findViewById(R.id.rb_pay)).setText("未通过");
        // Page order matches the order of the radio buttons in rg_nav.
        listFragments = Arrays.<BaseFragment>asList(new CasePassFragment(), new CaseLodingFragment(),
                new CaseFaileFragment());
        mviewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return listFragments.get(position);
            }

            @Override
            public int getCount() {
                return listFragments.size();
            }
        });
        // The two listeners feed each other, but the loop ends: setChecked on a button that is
        // already checked changes nothing, so no further check callback follows.
        mviewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) rg_nav.getChildAt(position)).setChecked(true);
            }
        });
        rg_nav.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Turns the checked button's id into its child position, which is the page index;
                // checking the third child gives 2, the CaseFaileFragment page.
                mviewpager.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
        // Start on the third tab, as the other tab screens do.
        ((RadioButton) rg_nav.getChildAt(2)).setChecked(true);
    }

    @Override
    protected void initEvent() {
    }
}
