/*
 * Binds each annotated view field of ClassifyMalefactorDetailFragment to the view with the
 * matching id in the source layout. It routes clicks on the like button and the send-comment view
 * to target.onClick. unbind reverses this by clearing the fields and click listeners. The
 * findRequired lookups throw if an id is missing from the layout or the view has the wrong type.
 */
package com.calrerex.merchantedition.app.ui.main.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lany.banner.BannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calrerex.merchantedition.app.R;

/**
 * Keeps the target and the two click views so that unbind can detach their listeners.
 */
public class ClassifyMalefactorDetailFragment_ViewBinding implements Unbinder {
  private ClassifyMalefactorDetailFragment target;

  private View btnLikeView;
  private View sendCommentView;

  public ClassifyMalefactorDetailFragment_ViewBinding(
      final ClassifyMalefactorDetailFragment target, View source) {
    this.target = target;

    View view;
    target.banner_view = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'banner_view'", BannerView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    // btn_like is looked up once and serves both as the btnLike field and as a click source.
    view = Utils.findRequiredView(source, R.id.btn_like, "field 'btnLike' and method 'onClick'");
    target.btnLike = Utils.castView(view, R.id.btn_like, "field 'btnLike'", ImageView.class);
    btnLikeView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.commentTotal = Utils.findRequiredViewAsType(source, R.id.comment_total, "field 'commentTotal'", TextView.class);
    target.likeTotal = Utils.findRequiredViewAsType(source, R.id.like_total, "field 'likeTotal'", TextView.class);
    target.layoutCommentBottom = Utils.findRequiredViewAsType(source, R.id.layout_comment_bottom, "field 'layoutCommentBottom'", LinearLayout.class);
    // send_comment has no field in the fragment and is kept here only so that its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.send_comment, "method 'onClick'");
    sendCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ClassifyMalefactorDetailFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment holds no view references after unbinding.
    target.banner_view = null;
    target.tv_content = null;
    target.tv_address = null;
    target.tv_name = null;
    target.etComment = null;
    target.btnLike = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.commentTotal = null;
    target.likeTotal = null;
    target.layoutCommentBottom = null;

    // Removing the listeners stops these views from calling back into the fragment.
    btnLikeView.setOnClickListener(null);
    btnLikeView = null;
    sendCommentView.setOnClickListener(null);
    sendCommentView = null;
  }
}
