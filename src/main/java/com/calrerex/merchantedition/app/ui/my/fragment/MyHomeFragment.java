/*
 * Builds a tabbed page of the user's own posts. init fills two parallel lists, pages and their tab
 * titles, and hands them to a BaseFragmentAdapter over the child fragment manager. It then links
 * the TabLayout to the pager. A fourth tab is added only when the stored ROLE is 12.
 */
package com.calrerex.merchantedition.app.ui.my.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jaydenxiao.common.base.BaseFragmentAdapter;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.utils.DataHelper;
import com.calrerex.merchantedition.app.widget.MyViewPager;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 我的主页: my posts in tabs (dynamics, used machines, used parts and, for manufacturers, agents).
 */
public class MyHomeFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    MyViewPager viewpager;

    public static MyHomeFragment newInstance() {
        MyHomeFragment fragment = new MyHomeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.my_home;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Runs after BaseFragment.initTitleBar, so this pop listener replaces the onBackPressed
        // listener set there.
        toolbar.getLeftIconView().setOnClickListener(v -> pop());
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        fragments.add(HomeTrendsFragment.newInstance());
        titles.add("动态");
        // The argument picks the listing kind: 1 for the 整机 tab and 2 for the 配件 tab.
        fragments.add(HomeSecondTaoBaoFragment.newInstance(1));
        titles.add("整机");
        fragments.add(HomeSecondTaoBaoFragment.newInstance(2));
        titles.add("配件");
        // Only manufacturers publish agents.
        if (DataHelper.getIntegerSF(_mActivity, "ROLE") == 12) {
            fragments.add(new HomeAgentFragment());
            titles.add("代理");
        }
        // The limit equals the page count, 3 or 4, so every tab page stays created while the user
        // swipes.
        viewpager.setOffscreenPageLimit(fragments.size());
        // Pages and titles are added in pairs, so index i of each list describes the same tab.
        viewpager.setAdapter(new BaseFragmentAdapter(getChildFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewpager);
    }
}
