/*
 * Builds an inquiry screen whose twelve pages sit in a pager that a row of tabs drives. init first
 * attaches a scroll watcher to the tab row, which swaps two indicator views once the horizontal
 * offset passes 80. It then creates eleven RoleFragment pages with role codes 21 to 31 and one
 * AccessoriesFragment, hands them to MyPageAdapter in a fixed order and opens page 0. onClick is
 * bound by ButterKnife to the twelve tab layouts. Each tab case stores the tab's role code in
 * roleType, moves the pager to that tab's index and repaints every tab label and icon so that one
 * tab looks selected. The page order built in init and the indexes used in onClick must stay in
 * step.
 */
package com.calrerex.merchantedition.app.wyq.queryservice.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;
import com.calrerex.merchantedition.app.wyq.queryservice.adapter.MyPageAdapter;
import com.calrerex.merchantedition.app.wyq.queryservice.view.ObservableScrollView;
import com.calrerex.merchantedition.app.wyq.queryservice.view.ScrollViewListener;
import com.calrerex.merchantedition.app.wyq.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 询价
 */
public class InquiryServiceFragment extends BaseFragment {

    /**
     * Role code of the page now shown. It starts at 28 because init opens on page 0, the seller
     * page built with code 28. Each onClick case rewrites it with the same code that init gave the
     * matching RoleFragment, and the accessories tab stores -1.
     */
    private int roleType = 28; //询价角色类型

    /**
     * Pager holding the twelve inquiry pages. Its adapter is set in init, and its current item is
     * changed only by setCurrentItem calls in init and onClick.
     */
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    /**
     * Horizontally scrolling tab row. init attaches the listener that toggles viewF1 and viewF2
     * from this view's scroll offset.
     */
    @BindView(R.id.query_functionView)
    ObservableScrollView functionView;
    /**
     * viewF1 and viewF2 are shown one at a time: viewF1 while the tab row's scrollX is 80 or less,
     * and viewF2 once it goes past 80.
     */
    @BindView(R.id.query_view_f1)
    View viewF1;
    @BindView(R.id.query_view_f2)
    View viewF2;

    /**
     * Tab labels. onClick colours the label of the chosen tab with color_FF1C1C1C and the other
     * labels with color_FFA8A8A8.
     */
    @BindView(R.id.query_tv_electricwelding)
    TextView queryTvElectricwelding; //电焊
    @BindView(R.id.query_tv_tubing)
    TextView queryTvTubing;  //管道
    @BindView(R.id.query_tv_hardware)
    TextView queryTvHardware; //五金
    @BindView(R.id.query_tv_logistics)
    TextView queryTvLogistics; //物流
    @BindView(R.id.query_tv_cc)
    TextView queryTvCc; //车城
    @BindView(R.id.query_tv_kyj)
    TextView queryTvKyj; //看样机
    /**
     * Label of the tab that opens page 0, the role 28 page. It is darkened only in the seller
     * case.
     */
    @BindView(R.id.query_tv_seller)
    TextView queryTvSeller;
    /**
     * Label of the tab that opens page 2, the role 22 page. It is darkened only in the driver
     * case.
     */
    @BindView(R.id.query_tv_driver)
    TextView queryTvDriver;
    @BindView(R.id.query_tv_trailer)
    TextView queryTvTrailer; //挂车
    @BindView(R.id.query_tv_machining)
    TextView queryTvMachining; //机加工
    @BindView(R.id.query_tv_repairman)
    TextView queryTvRepairman; //修理工
    @BindView(R.id.query_tv_accrssories)
    TextView queryTvAccrssories; //配件

    /**
     * Tab icons. Each icon has a plain drawable and a selected variant. After any tab case in
     * onClick, the chosen tab's icon holds its selected variant and every other icon holds its
     * plain one.
     */
    @BindView(R.id.query_iv_xsy)
    ImageView queryIvXsy; //询售员
    @BindView(R.id.query_iv_xlg)
    ImageView queryIvXlg; //询修理工
    @BindView(R.id.query_iv_jsy)
    ImageView queryIvJsy; //询驾驶员
    @BindView(R.id.query_iv_tc)
    ImageView queryIvTc; //询挂车
    @BindView(R.id.query_iv_ccjg)
    ImageView queryIvCcjg; //询车床加工
    @BindView(R.id.query_iv_pj)
    ImageView queryIvPj; //询配件
    @BindView(R.id.query_iv_dh)
    ImageView queryIvDh; //询电焊
    @BindView(R.id.query_iv_yyg)
    ImageView queryIvYyg; //询管道
    @BindView(R.id.query_iv_wjd)
    ImageView queryIvWjd; //询五金
    @BindView(R.id.query_iv_wl)
    ImageView queryIvWl; //询物流
    @BindView(R.id.query_iv_cc)
    ImageView queryIvCc; //询车城
    @BindView(R.id.query_iv_kyj)
    ImageView queryIvKyj; //询看样机

    /**
     * Creates the fragment with an empty argument Bundle. Nothing in this class reads arguments;
     * all pages are built later in init.
     */
    public static InquiryServiceFragment newInstance() {

        Bundle args = new Bundle();

        // Arguments are attached right after construction, before the fragment can be added to a
        // manager, which is the point at which Android accepts setArguments.
        InquiryServiceFragment fragment = new InquiryServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.query_fragment_inquiryservice;
    }

    /**
     * Sets up the tab row's scroll listener and the page pager. It dereferences functionView,
     * viewF1, viewF2 and mViewPager, so those views must already be bound when it runs.
     */
    @Override
    public void init(Bundle savedInstanceState) {

        // The listener is called on each scroll change of the tab row and decides which of the two
        // indicator views is visible.
        functionView.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

                // The offset is read from the view rather than from the callback arguments, so
                // only the current position matters, not the direction of travel.
                int scrollX = scrollView.getScrollX();

                // The threshold is 80 pixels. At scrollX 81, viewF1 hides and viewF2 shows; at 80
                // or less, including a scroll back to 0, viewF1 returns. Both branches set both
                // views, so this listener never leaves them both visible or both hidden.
                if (scrollX > 80) {
                    viewF1.setVisibility(View.INVISIBLE);
                    viewF2.setVisibility(View.VISIBLE);
                } else {
                    viewF1.setVisibility(View.VISIBLE);
                    viewF2.setVisibility(View.INVISIBLE);

                }

            }
        });

        // The capacity of 10 is only a starting size; the list grows to hold the twelve pages
        // added below.
        List<Fragment> fragmentsList = new ArrayList<>(10);

        // Each role page gets its role code as the first argument. These are the same codes
        // onClick stores in roleType when the matching tab is tapped. Code 28, the seller page,
        // goes first in the list even though its code is not the lowest.
        RoleFragment sellerFragment = RoleFragment.newInstance(28, false, true);
        RoleFragment repairman = RoleFragment.newInstance(21, false, true);
        RoleFragment driverFragment = RoleFragment.newInstance(22, false, true);
        RoleFragment trailerFragment = RoleFragment.newInstance(23, false, true);
        RoleFragment machiningFragment = RoleFragment.newInstance(24, false, true);
        RoleFragment electricweldingFragment = RoleFragment.newInstance(25, false, true);
        RoleFragment tubingFragment = RoleFragment.newInstance(26, false, true);
        RoleFragment hardwareFragment = RoleFragment.newInstance(27, false, true);
        RoleFragment logisticsFragment = RoleFragment.newInstance(29, false, true);
        RoleFragment ccFragment = RoleFragment.newInstance(30, false, true);
        RoleFragment kyjFragment = RoleFragment.newInstance(31, false, true);

        // The accessories page is built from a different fragment type that takes no role code,
        // which is why its tab stores -1 in roleType.
        AccessoriesFragment accessoriesFragment = AccessoriesFragment.newInstance(false, true, true);

        // Insertion order fixes each page's index: seller 0, repairman 1, driver 2, accessories 3,
        // trailer 4, machining 5, electricwelding 6, tubing 7, hardware 8, logistics 9, cc 10, kyj
        // 11. The setCurrentItem values in onClick depend on this order, so moving or inserting a
        // page means updating every case there.
        fragmentsList.add(sellerFragment);
        fragmentsList.add(repairman);
        fragmentsList.add(driverFragment);
        fragmentsList.add(accessoriesFragment);
        fragmentsList.add(trailerFragment);
        fragmentsList.add(machiningFragment);
        fragmentsList.add(electricweldingFragment);
        fragmentsList.add(tubingFragment);
        fragmentsList.add(hardwareFragment);
        fragmentsList.add(logisticsFragment);
        fragmentsList.add(ccFragment);
        fragmentsList.add(kyjFragment);

        // The child fragment manager is passed so that the pages are nested inside this fragment
        // and follow its lifecycle, rather than belonging to the hosting activity.
        mViewPager.setAdapter(new MyPageAdapter(getChildFragmentManager(), fragmentsList));

        // Turns off the pager's own scrolling, so in this class pages change only through
        // setCurrentItem.
        mViewPager.setCanScroll(false);
        // Opens on page 0, the seller page, which matches the starting roleType of 28.
        mViewPager.setCurrentItem(0);


    }

    /**
     * Handles a tap on any of the twelve tab layouts. Each case does three things in the same
     * order: it stores the tab's role code, moves the pager to the tab's page index, and repaints
     * the labels and icons so that only the chosen tab looks selected. For example, tapping
     * query_layout_tubing sets roleType to 26, shows page 7, darkens queryTvTubing and gives
     * queryIvYyg ic_yyg_selected, while every other icon gets its plain image.
     */
    @OnClick(value = {R.id.query_layout_tubing, R.id.query_layout_kyj, R.id.query_layout_cc,
            R.id.query_layout_accrssories, R.id.query_layout_driver, R.id.query_layout_hardware,
            R.id.query_layout_repairman, R.id.query_layout_electricwelding, R.id.query_layout_machining,
            R.id.query_layout_logistics, R.id.query_layout_seller, R.id.query_layout_trailer})
    public void onClick(View view) {
        // The cc and kyj labels are greyed before the switch. The ten cases that repaint only the
        // other ten labels therefore still leave these two grey, and the cc and kyj cases then
        // darken their own label.
        queryTvCc.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
        queryTvKyj.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
        // An id that matches no case falls to default. It changes nothing beyond the two labels
        // greyed above, and it leaves roleType and the page as they were.
        switch (view.getId()) {
            // Seller tab: role 28, page 0, which is also the page shown when the fragment first
            // opens.
            case R.id.query_layout_seller:
                roleType = 28;
                // Index 0 must match the seller page's position in fragmentsList; changing one
                // without the other shows the wrong page for this tab.
                mViewPager.setCurrentItem(0);
                queryTvAccrssories.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvSeller.setTextColor(getResources().getColor(R.color.color_FF1C1C1C));
                queryTvRepairman.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvDriver.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvTrailer.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvMachining.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvElectricwelding.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvTubing.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvHardware.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvLogistics.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));

                queryIvPj.setBackground(getResources().getDrawable(R.mipmap.iv_pjd)); //配件单
                // The seller icon's drawables are named iv_xyy and iv_xyy_selected even though the
                // field is queryIvXsy.
                queryIvXsy.setBackground(getResources().getDrawable(R.mipmap.iv_xyy_selected));  //询售员
                queryIvXlg.setBackground(getResources().getDrawable(R.mipmap.iv_xlg)); //询修理工
                queryIvJsy.setBackground(getResources().getDrawable(R.mipmap.iv_jsy)); //询驾驶员
                queryIvTc.setBackground(getResources().getDrawable(R.mipmap.iv_tc));   //询挂车
                queryIvCcjg.setBackground(getResources().getDrawable(R.mipmap.iv_ccjg)); //询车床加工
                queryIvDh.setBackground(getResources().getDrawable(R.mipmap.iv_dh)); //询电焊
                queryIvYyg.setBackground(getResources().getDrawable(R.mipmap.ic_yyg));   //询管道
                queryIvWjd.setBackground(getResources().getDrawable(R.mipmap.iv_wjd)); //询五金
                queryIvWl.setBackground(getResources().getDrawable(R.mipmap.iv_wl));   //询物流
                // The cc and kyj icons use ic_*_unselected drawables as their plain state, while
                // the other icons' plain drawables carry no suffix.
                queryIvCc.setBackground(getResources().getDrawable(R.mipmap.ic_cc_unselected));   //询车城
                queryIvKyj.setBackground(getResources().getDrawable(R.mipmap.ic_kyj_unselected));   //询看样机

                break;
            // Repairman tab: role 21 maps to page 1, so role codes and page indexes do not run in
            // the same order.
            case R.id.query_layout_repairman:
                roleType = 21;
                mViewPager.setCurrentItem(1);
                queryTvAccrssories.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvSeller.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvRepairman.setTextColor(getResources().getColor(R.color.color_FF1C1C1C));
                queryTvDriver.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvTrailer.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvMachining.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvElectricwelding.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvTubing.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvHardware.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvLogistics.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));

                queryIvPj.setBackground(getResources().getDrawable(R.mipmap.iv_pjd)); //配件
                queryIvXsy.setBackground(getResources().getDrawable(R.mipmap.iv_xyy));  //询售员
                // Only queryIvXlg receives a selected drawable in this case.
                queryIvXlg.setBackground(getResources().getDrawable(R.mipmap.iv_xlg_selected)); //询修理工
                queryIvJsy.setBackground(getResources().getDrawable(R.mipmap.iv_jsy)); //询驾驶员
                queryIvTc.setBackground(getResources().getDrawable(R.mipmap.iv_tc));   //询挂车
                queryIvCcjg.setBackground(getResources().getDrawable(R.mipmap.iv_ccjg)); //询车床加工
                queryIvDh.setBackground(getResources().getDrawable(R.mipmap.iv_dh)); //询电焊
                queryIvYyg.setBackground(getResources().getDrawable(R.mipmap.ic_yyg));   //询管道
                queryIvWjd.setBackground(getResources().getDrawable(R.mipmap.iv_wjd)); //询五金
                queryIvWl.setBackground(getResources().getDrawable(R.mipmap.iv_wl));   //询物流
                queryIvCc.setBackground(getResources().getDrawable(R.mipmap.ic_cc_unselected));   //询车城
                queryIvKyj.setBackground(getResources().getDrawable(R.mipmap.ic_kyj_unselected));   //询看样机
                break;
            // Driver tab: role 22, page 2. Only queryTvDriver is darkened, and only queryIvJsy
            // gets its selected image.
            case R.id.query_layout_driver:
                roleType = 22;
                mViewPager.setCurrentItem(2);
                queryTvAccrssories.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvSeller.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvRepairman.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvDriver.setTextColor(getResources().getColor(R.color.color_FF1C1C1C));
                queryTvTrailer.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvMachining.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvElectricwelding.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvTubing.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvHardware.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvLogistics.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));

                queryIvPj.setBackground(getResources().getDrawable(R.mipmap.iv_pjd)); //配件
                queryIvXsy.setBackground(getResources().getDrawable(R.mipmap.iv_xyy));  //询售员
                queryIvXlg.setBackground(getResources().getDrawable(R.mipmap.iv_xlg)); //询修理工
                queryIvJsy.setBackground(getResources().getDrawable(R.mipmap.iv_jsy_selected)); //询驾驶员
                queryIvTc.setBackground(getResources().getDrawable(R.mipmap.iv_tc));   //询挂车
                queryIvCcjg.setBackground(getResources().getDrawable(R.mipmap.iv_ccjg)); //询车床加工
                queryIvDh.setBackground(getResources().getDrawable(R.mipmap.iv_dh)); //询电焊
                queryIvYyg.setBackground(getResources().getDrawable(R.mipmap.ic_yyg));   //询管道
                queryIvWjd.setBackground(getResources().getDrawable(R.mipmap.iv_wjd)); //询五金
                queryIvWl.setBackground(getResources().getDrawable(R.mipmap.iv_wl));   //询物流
                queryIvCc.setBackground(getResources().getDrawable(R.mipmap.ic_cc_unselected));   //询车城
                queryIvKyj.setBackground(getResources().getDrawable(R.mipmap.ic_kyj_unselected));   //询看样机
                break;
            // Accessories tab: page 3. This is the only page built from AccessoriesFragment, and
            // it sits between the driver and trailer pages.
            case R.id.query_layout_accrssories:
                // The accessories page has no role code, so -1 is stored while it is shown.
                // Anything that reads roleType has to treat -1 as this page, not as a role.
                roleType = -1;
                // Index 3 matches the position where init inserted accessoriesFragment.
                mViewPager.setCurrentItem(3);
                queryTvAccrssories.setTextColor(getResources().getColor(R.color.color_FF1C1C1C));
                queryTvSeller.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvRepairman.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvDriver.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvTrailer.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvMachining.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvElectricwelding.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvTubing.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvHardware.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvLogistics.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));

                // queryIvPj is the accessories icon, so this is the only case that gives it
                // iv_pjd_selected.
                queryIvPj.setBackground(getResources().getDrawable(R.mipmap.iv_pjd_selected)); //配件
                queryIvXsy.setBackground(getResources().getDrawable(R.mipmap.iv_xyy));  //询售员
                queryIvXlg.setBackground(getResources().getDrawable(R.mipmap.iv_xlg)); //询修理工
                queryIvJsy.setBackground(getResources().getDrawable(R.mipmap.iv_jsy)); //询驾驶员
                queryIvTc.setBackground(getResources().getDrawable(R.mipmap.iv_tc));   //询挂车
                queryIvCcjg.setBackground(getResources().getDrawable(R.mipmap.iv_ccjg)); //询车床加工
                queryIvDh.setBackground(getResources().getDrawable(R.mipmap.iv_dh)); //询电焊
                queryIvYyg.setBackground(getResources().getDrawable(R.mipmap.ic_yyg));   //询管道
                queryIvWjd.setBackground(getResources().getDrawable(R.mipmap.iv_wjd)); //询五金
                queryIvWl.setBackground(getResources().getDrawable(R.mipmap.iv_wl));   //询物流
                queryIvCc.setBackground(getResources().getDrawable(R.mipmap.ic_cc_unselected));   //询车城
                queryIvKyj.setBackground(getResources().getDrawable(R.mipmap.ic_kyj_unselected));   //询看样机
                break;
            // Trailer tab: role 23 but page 4, because the accessories page takes index 3 and
            // pushes every later page up by one.
            case R.id.query_layout_trailer:
                roleType = 23;
                mViewPager.setCurrentItem(4);
                queryTvAccrssories.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvSeller.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvRepairman.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvDriver.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvTrailer.setTextColor(getResources().getColor(R.color.color_FF1C1C1C));
                queryTvMachining.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvElectricwelding.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvTubing.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvHardware.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvLogistics.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));

                queryIvPj.setBackground(getResources().getDrawable(R.mipmap.iv_pjd)); //配件
                queryIvXsy.setBackground(getResources().getDrawable(R.mipmap.iv_xyy));  //询售员
                queryIvXlg.setBackground(getResources().getDrawable(R.mipmap.iv_xlg)); //询修理工
                queryIvJsy.setBackground(getResources().getDrawable(R.mipmap.iv_jsy)); //询驾驶员
                // Only queryIvTc receives a selected drawable in this case.
                queryIvTc.setBackground(getResources().getDrawable(R.mipmap.iv_tc_selected));   //询挂车
                queryIvCcjg.setBackground(getResources().getDrawable(R.mipmap.iv_ccjg)); //询车床加工
                queryIvDh.setBackground(getResources().getDrawable(R.mipmap.iv_dh)); //询电焊
                queryIvYyg.setBackground(getResources().getDrawable(R.mipmap.ic_yyg));   //询管道
                queryIvWjd.setBackground(getResources().getDrawable(R.mipmap.iv_wjd)); //询五金
                queryIvWl.setBackground(getResources().getDrawable(R.mipmap.iv_wl));   //询物流
                queryIvCc.setBackground(getResources().getDrawable(R.mipmap.ic_cc_unselected));   //询车城
                queryIvKyj.setBackground(getResources().getDrawable(R.mipmap.ic_kyj_unselected));   //询看样机
                break;
            // Machining tab: role 24, page 5. queryTvMachining is darkened and queryIvCcjg gets
            // its selected image.
            case R.id.query_layout_machining:
                roleType = 24;
                mViewPager.setCurrentItem(5);
                queryTvAccrssories.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvSeller.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvRepairman.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvDriver.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvTrailer.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvMachining.setTextColor(getResources().getColor(R.color.color_FF1C1C1C));
                queryTvElectricwelding.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvTubing.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvHardware.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvLogistics.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));

                queryIvPj.setBackground(getResources().getDrawable(R.mipmap.iv_pjd)); //配件
                queryIvXsy.setBackground(getResources().getDrawable(R.mipmap.iv_xyy));  //询售员
                queryIvXlg.setBackground(getResources().getDrawable(R.mipmap.iv_xlg)); //询修理工
                queryIvJsy.setBackground(getResources().getDrawable(R.mipmap.iv_jsy)); //询驾驶员
                queryIvTc.setBackground(getResources().getDrawable(R.mipmap.iv_tc));   //询挂车
                queryIvCcjg.setBackground(getResources().getDrawable(R.mipmap.iv_ccjg_selected)); //询车床加工
                queryIvDh.setBackground(getResources().getDrawable(R.mipmap.iv_dh)); //询电焊
                queryIvYyg.setBackground(getResources().getDrawable(R.mipmap.ic_yyg));   //询管道
                queryIvWjd.setBackground(getResources().getDrawable(R.mipmap.iv_wjd)); //询五金
                queryIvWl.setBackground(getResources().getDrawable(R.mipmap.iv_wl));   //询物流
                queryIvCc.setBackground(getResources().getDrawable(R.mipmap.ic_cc_unselected));   //询车城
                queryIvKyj.setBackground(getResources().getDrawable(R.mipmap.ic_kyj_unselected));   //询看样机
                break;
            // Electricwelding tab: role 25, page 6. queryTvElectricwelding is darkened and
            // queryIvDh gets its selected image.
            case R.id.query_layout_electricwelding:
                roleType = 25;
                mViewPager.setCurrentItem(6);
                queryTvAccrssories.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvSeller.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvRepairman.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvDriver.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvTrailer.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvMachining.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvElectricwelding.setTextColor(getResources().getColor(R.color.color_FF1C1C1C));
                queryTvTubing.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvHardware.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvLogistics.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));

                queryIvPj.setBackground(getResources().getDrawable(R.mipmap.iv_pjd)); //配件
                queryIvXsy.setBackground(getResources().getDrawable(R.mipmap.iv_xyy));  //询售员
                queryIvXlg.setBackground(getResources().getDrawable(R.mipmap.iv_xlg)); //询修理工
                queryIvJsy.setBackground(getResources().getDrawable(R.mipmap.iv_jsy)); //询驾驶员
                queryIvTc.setBackground(getResources().getDrawable(R.mipmap.iv_tc));   //询挂车
                queryIvCcjg.setBackground(getResources().getDrawable(R.mipmap.iv_ccjg)); //询车床加工
                queryIvDh.setBackground(getResources().getDrawable(R.mipmap.iv_dh_selected)); //询电焊
                queryIvYyg.setBackground(getResources().getDrawable(R.mipmap.ic_yyg));   //询管道
                queryIvWjd.setBackground(getResources().getDrawable(R.mipmap.iv_wjd)); //询五金
                queryIvWl.setBackground(getResources().getDrawable(R.mipmap.iv_wl));   //询物流
                queryIvCc.setBackground(getResources().getDrawable(R.mipmap.ic_cc_unselected));   //询车城
                queryIvKyj.setBackground(getResources().getDrawable(R.mipmap.ic_kyj_unselected));   //询看样机
                break;
            // Tubing tab: role 26, page 7. Its icon pair is ic_yyg and ic_yyg_selected, with an
            // ic_ prefix rather than the iv_ prefix most icons use.
            case R.id.query_layout_tubing:
                roleType = 26;
                mViewPager.setCurrentItem(7);
                queryTvAccrssories.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvSeller.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvRepairman.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvDriver.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvTrailer.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvMachining.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvElectricwelding.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvTubing.setTextColor(getResources().getColor(R.color.color_FF1C1C1C));
                queryTvHardware.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvLogistics.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));

                queryIvPj.setBackground(getResources().getDrawable(R.mipmap.iv_pjd)); //配件
                queryIvXsy.setBackground(getResources().getDrawable(R.mipmap.iv_xyy));  //询售员
                queryIvXlg.setBackground(getResources().getDrawable(R.mipmap.iv_xlg)); //询修理工
                queryIvJsy.setBackground(getResources().getDrawable(R.mipmap.iv_jsy)); //询驾驶员
                queryIvTc.setBackground(getResources().getDrawable(R.mipmap.iv_tc));   //询挂车
                queryIvCcjg.setBackground(getResources().getDrawable(R.mipmap.iv_ccjg)); //询车床加工
                queryIvDh.setBackground(getResources().getDrawable(R.mipmap.iv_dh)); //询电焊
                queryIvYyg.setBackground(getResources().getDrawable(R.mipmap.ic_yyg_selected));   //询管道
                queryIvWjd.setBackground(getResources().getDrawable(R.mipmap.iv_wjd)); //询五金
                queryIvWl.setBackground(getResources().getDrawable(R.mipmap.iv_wl));   //询物流
                queryIvCc.setBackground(getResources().getDrawable(R.mipmap.ic_cc_unselected));   //询车城
                queryIvKyj.setBackground(getResources().getDrawable(R.mipmap.ic_kyj_unselected));   //询看样机
                break;
            // Hardware tab: role 27, page 8. queryTvHardware is darkened and queryIvWjd gets its
            // selected image.
            case R.id.query_layout_hardware:
                roleType = 27;
                mViewPager.setCurrentItem(8);
                queryTvAccrssories.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvSeller.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvRepairman.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvDriver.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvTrailer.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvMachining.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvElectricwelding.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvTubing.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvHardware.setTextColor(getResources().getColor(R.color.color_FF1C1C1C));
                queryTvLogistics.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));

                queryIvPj.setBackground(getResources().getDrawable(R.mipmap.iv_pjd)); //配件
                queryIvXsy.setBackground(getResources().getDrawable(R.mipmap.iv_xyy));  //询售员
                queryIvXlg.setBackground(getResources().getDrawable(R.mipmap.iv_xlg)); //询修理工
                queryIvJsy.setBackground(getResources().getDrawable(R.mipmap.iv_jsy)); //询驾驶员
                queryIvTc.setBackground(getResources().getDrawable(R.mipmap.iv_tc));   //询挂车
                queryIvCcjg.setBackground(getResources().getDrawable(R.mipmap.iv_ccjg)); //询车床加工
                queryIvDh.setBackground(getResources().getDrawable(R.mipmap.iv_dh)); //询电焊
                queryIvYyg.setBackground(getResources().getDrawable(R.mipmap.ic_yyg));   //询管道
                queryIvWjd.setBackground(getResources().getDrawable(R.mipmap.iv_wjd_selected)); //询五金
                queryIvWl.setBackground(getResources().getDrawable(R.mipmap.iv_wl));   //询物流
                queryIvCc.setBackground(getResources().getDrawable(R.mipmap.ic_cc_unselected));   //询车城
                queryIvKyj.setBackground(getResources().getDrawable(R.mipmap.ic_kyj_unselected));   //询看样机
                break;
            // Logistics tab: role 29, page 9. Code 28 is skipped in this run because it belongs to
            // the seller page at index 0.
            case R.id.query_layout_logistics:
                roleType = 29;
                mViewPager.setCurrentItem(9);
                queryTvAccrssories.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvSeller.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvRepairman.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvDriver.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvTrailer.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvMachining.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvElectricwelding.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvTubing.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvHardware.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvLogistics.setTextColor(getResources().getColor(R.color.color_FF1C1C1C));

                queryIvPj.setBackground(getResources().getDrawable(R.mipmap.iv_pjd)); //配件
                queryIvXsy.setBackground(getResources().getDrawable(R.mipmap.iv_xyy));  //询售员
                queryIvXlg.setBackground(getResources().getDrawable(R.mipmap.iv_xlg)); //询修理工
                queryIvJsy.setBackground(getResources().getDrawable(R.mipmap.iv_jsy)); //询驾驶员
                queryIvTc.setBackground(getResources().getDrawable(R.mipmap.iv_tc));   //询挂车
                queryIvCcjg.setBackground(getResources().getDrawable(R.mipmap.iv_ccjg)); //询车床加工
                queryIvDh.setBackground(getResources().getDrawable(R.mipmap.iv_dh)); //询电焊
                queryIvYyg.setBackground(getResources().getDrawable(R.mipmap.ic_yyg));   //询管道
                queryIvWjd.setBackground(getResources().getDrawable(R.mipmap.iv_wjd)); //询五金
                queryIvWl.setBackground(getResources().getDrawable(R.mipmap.iv_wl_selected));   //询物流
                queryIvCc.setBackground(getResources().getDrawable(R.mipmap.ic_cc_unselected));   //询车城
                queryIvKyj.setBackground(getResources().getDrawable(R.mipmap.ic_kyj_unselected));   //询看样机
                break;
            // Cc tab: role 30, page 10. This case and the kyj case also set queryTvCc and
            // queryTvKyj, the two labels that the other cases leave to the reset before the
            // switch.
            case R.id.query_layout_cc:
                roleType = 30;
                mViewPager.setCurrentItem(10);
                queryTvAccrssories.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvSeller.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvRepairman.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvDriver.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvTrailer.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvMachining.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvElectricwelding.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvTubing.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvHardware.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvLogistics.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                // queryTvKyj was already greyed before the switch, so setting it grey again leaves
                // the same result.
                queryTvKyj.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                // queryTvCc was greyed before the switch and is darkened here, so after this tap
                // it ends up dark.
                queryTvCc.setTextColor(getResources().getColor(R.color.color_FF1C1C1C));

                queryIvPj.setBackground(getResources().getDrawable(R.mipmap.iv_pjd)); //配件
                queryIvXsy.setBackground(getResources().getDrawable(R.mipmap.iv_xyy));  //询售员
                queryIvXlg.setBackground(getResources().getDrawable(R.mipmap.iv_xlg)); //询修理工
                queryIvJsy.setBackground(getResources().getDrawable(R.mipmap.iv_jsy)); //询驾驶员
                queryIvTc.setBackground(getResources().getDrawable(R.mipmap.iv_tc));   //询挂车
                queryIvCcjg.setBackground(getResources().getDrawable(R.mipmap.iv_ccjg)); //询车床加工
                queryIvDh.setBackground(getResources().getDrawable(R.mipmap.iv_dh)); //询电焊
                queryIvYyg.setBackground(getResources().getDrawable(R.mipmap.ic_yyg));   //询管道
                queryIvWjd.setBackground(getResources().getDrawable(R.mipmap.iv_wjd)); //询五金
                queryIvWl.setBackground(getResources().getDrawable(R.mipmap.iv_wl));   //询物流
                // queryIvCc gets ic_cc_selected only in this case; every other case gives it
                // ic_cc_unselected.
                queryIvCc.setBackground(getResources().getDrawable(R.mipmap.ic_cc_selected));   //询车城
                queryIvKyj.setBackground(getResources().getDrawable(R.mipmap.ic_kyj_unselected));   //询看样机
                break;
            // Kyj tab: role 31, page 11, the last page in the list built by init.
            case R.id.query_layout_kyj:
                roleType = 31;
                mViewPager.setCurrentItem(11);
                queryTvAccrssories.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvSeller.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvRepairman.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvDriver.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvTrailer.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvMachining.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvElectricwelding.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvTubing.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvHardware.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                queryTvLogistics.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));
                // queryTvKyj is darkened here and queryTvCc is set grey again, matching the state
                // the cc case produces the other way round.
                queryTvKyj.setTextColor(getResources().getColor(R.color.color_FF1C1C1C));
                queryTvCc.setTextColor(getResources().getColor(R.color.color_FFA8A8A8));

                queryIvPj.setBackground(getResources().getDrawable(R.mipmap.iv_pjd)); //配件
                queryIvXsy.setBackground(getResources().getDrawable(R.mipmap.iv_xyy));  //询售员
                queryIvXlg.setBackground(getResources().getDrawable(R.mipmap.iv_xlg)); //询修理工
                queryIvJsy.setBackground(getResources().getDrawable(R.mipmap.iv_jsy)); //询驾驶员
                queryIvTc.setBackground(getResources().getDrawable(R.mipmap.iv_tc));   //询挂车
                queryIvCcjg.setBackground(getResources().getDrawable(R.mipmap.iv_ccjg)); //询车床加工
                queryIvDh.setBackground(getResources().getDrawable(R.mipmap.iv_dh)); //询电焊
                queryIvYyg.setBackground(getResources().getDrawable(R.mipmap.ic_yyg));   //询管道
                queryIvWjd.setBackground(getResources().getDrawable(R.mipmap.iv_wjd)); //询五金
                queryIvWl.setBackground(getResources().getDrawable(R.mipmap.iv_wl));   //询物流
                queryIvCc.setBackground(getResources().getDrawable(R.mipmap.ic_cc_unselected));   //询车城
                // queryIvKyj gets ic_kyj_selected only in this case, matching the dark queryTvKyj
                // set above.
                queryIvKyj.setBackground(getResources().getDrawable(R.mipmap.ic_kyj_selected));   //询看样机
                break;
            // Default leaves roleType, the current page, the ten other labels and all icons
            // unchanged.
            default:
                break;
        }
    }


}
