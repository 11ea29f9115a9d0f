/*
 * Shows ten collection lists as a swipeable tab strip, plus a bottom dialog grid that jumps
 * straight to any tab. `init` runs `initTable`, which copies `titles` into `listTitle` before
 * `getFragments` builds one page per title, so both lists share the same index order. Each tab
 * gets a custom view whose `tabTitle` selected state follows tab selection. Tapping `img_more`
 * opens the dialog, where a grid cell selects the tab at its own position and closes the dialog.
 */
package com.calrerex.merchantedition.app.ui.my.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jaydenxiao.common.base.BaseFragmentAdapter;
import com.jcodecraeer.xrecyclerview.adpter.CommonRecycleViewAdapter;
import com.jcodecraeer.xrecyclerview.adpter.ViewHolderHelper;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.widget.MyViewPager;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CollectionFragment extends BaseFragment {
    @BindView(R.id.viewpager)
    MyViewPager viewpager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    private BaseFragmentAdapter mAdapter;
    private List<Fragment> fragments;
    private List<String> listTitle;
    /**
     * Tab order comes from this array and `ids` is read at the same index, so the two arrays must
     * stay the same length and in step.
     */
    private String[] titles = {"销售员", "修理工", "驾驶员","配件店","拖车","电焊","压油管","车床加工","五金店","物流"};
    // Collection type per tab; index 3 (parts shop) uses its own fragment
    private int[] ids = {28, 21, 22, 0, 23, 25, 26, 24, 27, 29};
    /**
     * Arguments are an empty bundle because the tab set is fixed by the arrays above.
     */
    public static CollectionFragment newInstance() {
        CollectionFragment collectionFragment = new CollectionFragment();
        Bundle args = new Bundle();
        collectionFragment.setArguments(args);
        return collectionFragment;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        initTable();
    }

    @OnClick({R.id.img_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_more:
                alertMore();
                break;
        }
    }


    /**
     * `listTitle` must be filled before `getFragments` runs, because that method loops over
     * `listTitle.size()`.
     */
    private void initTable() {
        listTitle = new ArrayList<String>();
        for (String text : titles) {
            listTitle.add(text);
        }

        mAdapter = new BaseFragmentAdapter(getChildFragmentManager(), getFragments(), listTitle);
        // Setting the limit to the tab count keeps all ten pages alive, so switching tabs never
        // rebuilds a page.
        viewpager.setOffscreenPageLimit(listTitle.size());
        viewpager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabsFromPagerAdapter(mAdapter);
        // The listener only toggles the `tabTitle` selected state and moves the pager without
        // animation, so it relies on the custom views set in the loop below.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tabTitle).setSelected(true);
                viewpager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tabTitle).setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // This loop sets the starting state for tab 0 directly, because the listener only reacts
        // to later selection changes.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_collection_item);
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.tabTitle).setSelected(true);
            }
            ((TextView) tab.getCustomView().findViewById(R.id.tabTitle)).setText(titles[i]);
        }

    }

    /**
     * Builds one page per title in tab order: index 3 gets the parts page, and every other index
     * gets a page typed by `ids[i]`, so i = 1 yields `newInstance(21)`. Each call replaces
     * `fragments` with a new list.
     */
    public List<Fragment> getFragments() {
        fragments = new ArrayList<>();
        for (int i = 0; i < listTitle.size(); i++) {
            if (i==3){
                fragments.add(MyCollectionPartsFragment.newInstance());
            }else {
                fragments.add(MyCollectionFragment.newInstance(ids[i]));

            }
        }

        return fragments;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.my_collection;
    }

    /**
     * Each call builds a new bottom-anchored, full-width dialog and a new grid adapter, then fills
     * the grid with every tab title.
     */
    private void alertMore() {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.quick_option_dialog).create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        View view = View.inflate(getActivity(), R.layout.alert_collection_more, null);
        alertDialog.setView(view, 0, 0, 0, 0);
        alertDialog.show();
        RecyclerView rcy = view.findViewById(R.id.rcy);
        ImageView img_close = view.findViewById(R.id.img_close);
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.anim_popup_dir);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1.0f;
        // The width is taken from the display, so the sheet spans the whole screen whatever the
        // dialog style sets.
        lp.width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(lp);
        img_close.setOnClickListener((View v) -> {
            alertDialog.dismiss();
        });

        initAdapter(rcy,alertDialog);
        adapter.addAll(listTitle);
        adapter.notifyDataSetChanged();
    }

    /**
     * Lays the titles out in a 4-column grid and stores the adapter in the `adapter` field, which
     * `alertMore` then fills.
     */
    private void initAdapter(RecyclerView rcy,AlertDialog alertDialog) {
        rcy.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rcy.setNestedScrollingEnabled(false);
        rcy.setAdapter(adapter = new CommonRecycleViewAdapter<String>(getActivity(), R.layout.item_collection_more_irc) {
            int selPosition = 0;
            int temp = -1;
            @Override
            public void convert(ViewHolderHelper helper, String model) {
                ((TextView) helper.getView(R.id.tabTitle)).setText(model);

                // The cell's adapter position equals the tab index because the grid holds
                // `listTitle` in tab order; cell 5 selects tab 5.
                helper.setOnClickListener(R.id.item_layout, (View v) -> {
                    viewpager.setCurrentItem(helper.getAdapterPosition(),false);
                    tabLayout.getTabAt(helper.getAdapterPosition()).select();
                    alertDialog.dismiss();
                });

            }
        });


    }

    /**
     * Replaced every time the dialog opens; only the grid in the latest dialog is held here.
     */
    private CommonRecycleViewAdapter<String> adapter;
}
