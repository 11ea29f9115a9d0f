/*
 * Connects CompanyInfoFragment's view fields to a layout. The constructor finds each view in
 * source by its id and assigns it to the matching field. A view that is absent or of the wrong
 * type makes Utils throw, naming the field in the message. unbind clears the same fields so the
 * fragment no longer holds the views.
 */
package com.calrerex.merchantedition.app.wyq.shcx;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrerex.merchantedition.app.R;
import com.lany.banner.BannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ButterKnife binding for CompanyInfoFragment.
 */
public class CompanyInfoFragment_ViewBinding implements Unbinder {
  private CompanyInfoFragment target;

  public CompanyInfoFragment_ViewBinding(CompanyInfoFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.commentTotal = Utils.findRequiredViewAsType(source, R.id.comment_total, "field 'commentTotal'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    // Bound as a plain View, so any view type with this id fits. The fragment only sets a click
    // listener on it.
    target.sendComment = Utils.findRequiredView(source, R.id.send_comment, "field 'sendComment'");
  }

  @Override
  public void unbind() {
    CompanyInfoFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.bannerView = null;
    target.tvName = null;
    target.tvContent = null;
    target.commentTotal = null;
    target.mRecyclerView = null;
    target.etComment = null;
    target.sendComment = null;
  }
}
