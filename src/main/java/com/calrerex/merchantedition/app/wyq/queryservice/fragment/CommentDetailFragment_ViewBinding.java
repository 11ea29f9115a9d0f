package com.calrerex.merchantedition.app.wyq.queryservice.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calrerex.merchantedition.app.wyq.widget.RoundTextView;
import com.calrerex.merchantedition.app.wyq.widget.circleimg.NineGridTestLayout;
import de.hdodenhof.circleimageview.CircleImageView;
import per.goweii.actionbarex.common.ActionBarCommon;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrerex.merchantedition.app.R;

/**
 * ButterKnife binding for CommentDetailFragment: the dynamic's header views, the comment list and
 * the bottom comment bar; taps on img, send_comment and btn_like go to onClick.
 */
public class CommentDetailFragment_ViewBinding implements Unbinder {
  private CommentDetailFragment target;

  private View view2131363200;

  private View view2131363201;

  private View view2131363202;

  public CommentDetailFragment_ViewBinding(final CommentDetailFragment target, View source) {
    this.target = target;

    View view;
    target.layoutCommentBottom = Utils.findRequiredViewAsType(source, R.id.layout_comment_bottom, "field 'layoutCommentBottom'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", CircleImageView.class);
    view2131363200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addfriend = Utils.findRequiredViewAsType(source, R.id.addfriend, "field 'addfriend'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.role_tag = Utils.findRequiredViewAsType(source, R.id.role_tag, "field 'role_tag'", RoundTextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutComment'", LinearLayout.class);
    target.gridImage = Utils.findRequiredViewAsType(source, R.id.grid_image, "field 'gridImage'", NineGridTestLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", EditText.class);
    target.commentTotal = Utils.findRequiredViewAsType(source, R.id.comment_total, "field 'commentTotal'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.layoutLike = Utils.findRequiredViewAsType(source, R.id.layout_like, "field 'layoutLike'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_like, "field 'btnLike' and method 'onClick'");
    target.btnLike = Utils.castView(view, R.id.btn_like, "field 'btnLike'", ImageView.class);
    view2131363202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.likeTotal = Utils.findRequiredViewAsType(source, R.id.like_total, "field 'likeTotal'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ActionBarCommon.class);
    target.bgComment = Utils.findRequiredViewAsType(source, R.id.bg_comment, "field 'bgComment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.send_comment, "method 'onClick'");
    view2131363201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutCommentBottom = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.address = null;
    target.img = null;
    target.addfriend = null;
    target.name = null;
    target.role_tag = null;
    target.content = null;
    target.layoutComment = null;
    target.gridImage = null;
    target.time = null;
    target.comment = null;
    target.commentTotal = null;
    target.etComment = null;
    target.layoutLike = null;
    target.btnLike = null;
    target.likeTotal = null;
    target.toolbar = null;
    target.bgComment = null;

    view2131363200.setOnClickListener(null);
    view2131363200 = null;
    view2131363201.setOnClickListener(null);
    view2131363201 = null;
    view2131363202.setOnClickListener(null);
    view2131363202 = null;
  }
}
