/*
 * Binds InquiryServiceFragment's views from a root view and routes taps on twelve tab layouts to
 * the fragment's single onClick. The constructor looks up each required view by id, casts it to
 * the field's declared type and assigns it into the fragment. It then finds each of the twelve
 * query_layout views, keeps it in its own field and gives it a debouncing listener that passes the
 * tapped view to target.onClick. unbind works only once: it clears the target, every bound field
 * and every listener it set.
 */
package com.calrerex.merchantedition.app.wyq.queryservice.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrerex.merchantedition.app.wyq.queryservice.view.ObservableScrollView;
import com.calrerex.merchantedition.app.wyq.widget.NoScrollViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrerex.merchantedition.app.R;

/**
 * ButterKnife binding for InquiryServiceFragment: the pager, the tab strip with its two scroll
 * indicators, the twelve tab labels and icons; taps on the twelve tabs go to onClick.
 */
public class InquiryServiceFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and a second unbind detects that null and
   * throws.
   */
  private InquiryServiceFragment target;

  /**
   * Each of the twelve view fields holds one clickable layout so that unbind can remove its
   * listener. In declaration order they pair with the tubing, kyj, cc, accrssories, driver,
   * hardware, repairman, electricwelding, machining, logistics, seller and trailer layouts.
   */
  private View view2131363100;

  private View view2131363101;

  private View view2131363102;

  private View view2131363103;

  private View view2131363104;

  private View view2131363105;

  private View view2131363106;

  private View view2131363107;

  private View view2131363108;

  private View view2131363109;

  private View view2131363110;

  private View view2131363111;

  /**
   * Runs with the fragment's inflated root as source. Each findRequiredViewAsType throws if the id
   * is absent or the view has another type, and the quoted description names the field in that
   * error.
   */
  public InquiryServiceFragment_ViewBinding(final InquiryServiceFragment target, View source) {
    this.target = target;

    // One local is reused for all twelve click lookups, and each result is copied into its own
    // field before the next lookup overwrites it.
    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    target.functionView = Utils.findRequiredViewAsType(source, R.id.query_functionView, "field 'functionView'", ObservableScrollView.class);
    target.viewF1 = Utils.findRequiredViewAsType(source, R.id.query_view_f1, "field 'viewF1'", View.class);
    target.viewF2 = Utils.findRequiredViewAsType(source, R.id.query_view_f2, "field 'viewF2'", View.class);
    target.queryTvElectricwelding = Utils.findRequiredViewAsType(source, R.id.query_tv_electricwelding, "field 'queryTvElectricwelding'", TextView.class);
    target.queryTvTubing = Utils.findRequiredViewAsType(source, R.id.query_tv_tubing, "field 'queryTvTubing'", TextView.class);
    target.queryTvHardware = Utils.findRequiredViewAsType(source, R.id.query_tv_hardware, "field 'queryTvHardware'", TextView.class);
    target.queryTvLogistics = Utils.findRequiredViewAsType(source, R.id.query_tv_logistics, "field 'queryTvLogistics'", TextView.class);
    target.queryTvCc = Utils.findRequiredViewAsType(source, R.id.query_tv_cc, "field 'queryTvCc'", TextView.class);
    target.queryTvKyj = Utils.findRequiredViewAsType(source, R.id.query_tv_kyj, "field 'queryTvKyj'", TextView.class);
    target.queryTvSeller = Utils.findRequiredViewAsType(source, R.id.query_tv_seller, "field 'queryTvSeller'", TextView.class);
    target.queryTvDriver = Utils.findRequiredViewAsType(source, R.id.query_tv_driver, "field 'queryTvDriver'", TextView.class);
    target.queryTvTrailer = Utils.findRequiredViewAsType(source, R.id.query_tv_trailer, "field 'queryTvTrailer'", TextView.class);
    target.queryTvMachining = Utils.findRequiredViewAsType(source, R.id.query_tv_machining, "field 'queryTvMachining'", TextView.class);
    target.queryTvRepairman = Utils.findRequiredViewAsType(source, R.id.query_tv_repairman, "field 'queryTvRepairman'", TextView.class);
    target.queryTvAccrssories = Utils.findRequiredViewAsType(source, R.id.query_tv_accrssories, "field 'queryTvAccrssories'", TextView.class);
    target.queryIvXsy = Utils.findRequiredViewAsType(source, R.id.query_iv_xsy, "field 'queryIvXsy'", ImageView.class);
    target.queryIvXlg = Utils.findRequiredViewAsType(source, R.id.query_iv_xlg, "field 'queryIvXlg'", ImageView.class);
    target.queryIvJsy = Utils.findRequiredViewAsType(source, R.id.query_iv_jsy, "field 'queryIvJsy'", ImageView.class);
    target.queryIvTc = Utils.findRequiredViewAsType(source, R.id.query_iv_tc, "field 'queryIvTc'", ImageView.class);
    target.queryIvCcjg = Utils.findRequiredViewAsType(source, R.id.query_iv_ccjg, "field 'queryIvCcjg'", ImageView.class);
    target.queryIvPj = Utils.findRequiredViewAsType(source, R.id.query_iv_pj, "field 'queryIvPj'", ImageView.class);
    target.queryIvDh = Utils.findRequiredViewAsType(source, R.id.query_iv_dh, "field 'queryIvDh'", ImageView.class);
    target.queryIvYyg = Utils.findRequiredViewAsType(source, R.id.query_iv_yyg, "field 'queryIvYyg'", ImageView.class);
    target.queryIvWjd = Utils.findRequiredViewAsType(source, R.id.query_iv_wjd, "field 'queryIvWjd'", ImageView.class);
    target.queryIvWl = Utils.findRequiredViewAsType(source, R.id.query_iv_wl, "field 'queryIvWl'", ImageView.class);
    target.queryIvCc = Utils.findRequiredViewAsType(source, R.id.query_iv_cc, "field 'queryIvCc'", ImageView.class);
    target.queryIvKyj = Utils.findRequiredViewAsType(source, R.id.query_iv_kyj, "field 'queryIvKyj'", ImageView.class);
    // The layout view itself is not given to the fragment; only its click is wired. onClick
    // receives the tapped view, so the fragment has to tell the twelve tabs apart by that view's
    // id.
    view = Utils.findRequiredView(source, R.id.query_layout_tubing, "method 'onClick'");
    view2131363100 = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all such listeners
    // and re-enables it on the next main-thread pass, so a second tap in the same frame is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining eleven layouts repeat the same steps. Each stores the view in the next field
    // and forwards to the same onClick.
    view = Utils.findRequiredView(source, R.id.query_layout_kyj, "method 'onClick'");
    view2131363101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.query_layout_cc, "method 'onClick'");
    view2131363102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.query_layout_accrssories, "method 'onClick'");
    view2131363103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.query_layout_driver, "method 'onClick'");
    view2131363104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.query_layout_hardware, "method 'onClick'");
    view2131363105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.query_layout_repairman, "method 'onClick'");
    view2131363106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.query_layout_electricwelding, "method 'onClick'");
    view2131363107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.query_layout_machining, "method 'onClick'");
    view2131363108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.query_layout_logistics, "method 'onClick'");
    view2131363109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.query_layout_seller, "method 'onClick'");
    view2131363110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.query_layout_trailer, "method 'onClick'");
    view2131363111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reads target into a local before clearing the field, so the rest of the method can still null
   * the fragment's views after this binding no longer refers to it.
   */
  @Override
  public void unbind() {
    InquiryServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that touches any of these fields gets null. Code that runs after
    // the view is destroyed must check for that.
    target.mViewPager = null;
    target.functionView = null;
    target.viewF1 = null;
    target.viewF2 = null;
    target.queryTvElectricwelding = null;
    target.queryTvTubing = null;
    target.queryTvHardware = null;
    target.queryTvLogistics = null;
    target.queryTvCc = null;
    target.queryTvKyj = null;
    target.queryTvSeller = null;
    target.queryTvDriver = null;
    target.queryTvTrailer = null;
    target.queryTvMachining = null;
    target.queryTvRepairman = null;
    target.queryTvAccrssories = null;
    target.queryIvXsy = null;
    target.queryIvXlg = null;
    target.queryIvJsy = null;
    target.queryIvTc = null;
    target.queryIvCcjg = null;
    target.queryIvPj = null;
    target.queryIvDh = null;
    target.queryIvYyg = null;
    target.queryIvWjd = null;
    target.queryIvWl = null;
    target.queryIvCc = null;
    target.queryIvKyj = null;

    // The anonymous listeners capture the final target parameter, so removing them stops the
    // layout views from keeping the fragment reachable.
    view2131363100.setOnClickListener(null);
    view2131363100 = null;
    view2131363101.setOnClickListener(null);
    view2131363101 = null;
    view2131363102.setOnClickListener(null);
    view2131363102 = null;
    view2131363103.setOnClickListener(null);
    view2131363103 = null;
    view2131363104.setOnClickListener(null);
    view2131363104 = null;
    view2131363105.setOnClickListener(null);
    view2131363105 = null;
    view2131363106.setOnClickListener(null);
    view2131363106 = null;
    view2131363107.setOnClickListener(null);
    view2131363107 = null;
    view2131363108.setOnClickListener(null);
    view2131363108 = null;
    view2131363109.setOnClickListener(null);
    view2131363109 = null;
    view2131363110.setOnClickListener(null);
    view2131363110 = null;
    view2131363111.setOnClickListener(null);
    view2131363111 = null;
  }
}
