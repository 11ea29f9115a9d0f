/*
 * Binds MachineDetailFragment's refresh layout, banner and three text views, plus the collect
 * icon, which is both a field and the click source for onClick; unbind clears them once.
 */
package com.calrerex.merchantedition.app.wyq.queryservice.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrerex.merchantedition.app.R;
import com.lany.banner.BannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ButterKnife binding for MachineDetailFragment.
 */
public class MachineDetailFragment_ViewBinding implements Unbinder {
  private MachineDetailFragment target;

  /**
   * Holds the collect icon so unbind can remove the listener set on it.
   */
  private View view2;

  public MachineDetailFragment_ViewBinding(final MachineDetailFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The id is looked up once and then cast separately, because the same view is both imgCollect
    // and the view whose clicks go to onClick.
    view = Utils.findRequiredView(source, R.id.img_collect, "field 'imgCollect' and method 'onClick'");
    target.imgCollect = Utils.castView(view, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws, because the first call sets target to null. The listener is removed
   * last, after every field is nulled.
   */
  @Override
  public void unbind() {
    MachineDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.bannerView = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvAddress = null;
    target.imgCollect = null;

    view2.setOnClickListener(null);
    view2 = null;
  }
}
