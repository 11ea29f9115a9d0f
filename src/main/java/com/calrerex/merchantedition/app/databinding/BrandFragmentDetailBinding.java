/*
 * Holds typed references to the views of the brand_fragment_detail layout, which besides plain
 * views includes three sub-layouts. bind resolves views by id in a fixed order. For btm_layout,
 * comment_layout and smf_layout it finds the included root as a plain View and wraps it with the
 * matching binding class's bind, so callers reach those children through nested bindings instead
 * of direct fields. Any missing id aborts with its resource name; a finished instance holds all
 * sixteen references.
 */
package com.calrerex.merchantedition.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.calrerex.merchantedition.app.R;
import com.youth.banner.Banner;

import per.goweii.actionbarex.common.ActionBarCommon;

public final class BrandFragmentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Holds the binding for the included btm_layout, not the view itself; the view is reachable
   * through that binding's getRoot.
   */
  @NonNull
  public final LayoutCommentBinding btmLayout;

  @NonNull
  public final ImageView collect;

  /**
   * Nested binding for the comment_layout include; smfLayout below follows the same pattern with
   * LayoutRecyclerviewBinding for smf_layout.
   */
  @NonNull
  public final LayoutSmartrefreshlayoutBinding commentLayout;

  @NonNull
  public final TextView commentTotal;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout goodsLayout;

  @NonNull
  public final TextView likeTotal;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView pplogo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView search;

  @NonNull
  public final ImageView share;

  @NonNull
  public final LayoutRecyclerviewBinding smfLayout;

  /**
   * Typed ActionBarCommon here, while BrandFragmentHomeBinding types its toolbar as ActionBarEx;
   * each binding casts to the class its own layout uses.
   */
  @NonNull
  public final ActionBarCommon toolbar;

  private BrandFragmentDetailBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull LayoutCommentBinding btmLayout, @NonNull ImageView collect,
      @NonNull LayoutSmartrefreshlayoutBinding commentLayout, @NonNull TextView commentTotal,
      @NonNull EditText content, @NonNull TextView desc, @NonNull LinearLayout goodsLayout,
      @NonNull TextView likeTotal, @NonNull TextView name, @NonNull ImageView pplogo,
      @NonNull NestedScrollView scrollView, @NonNull TextView search, @NonNull ImageView share,
      @NonNull LayoutRecyclerviewBinding smfLayout, @NonNull ActionBarCommon toolbar) {
    this.rootView = rootView;
    this.banner = banner;
    this.btmLayout = btmLayout;
    this.collect = collect;
    this.commentLayout = commentLayout;
    this.commentTotal = commentTotal;
    this.content = content;
    this.desc = desc;
    this.goodsLayout = goodsLayout;
    this.likeTotal = likeTotal;
    this.name = name;
    this.pplogo = pplogo;
    this.scrollView = scrollView;
    this.search = search;
    this.share = share;
    this.smfLayout = smfLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters; attaching is done separately with addView, so bind
   * always gets the inflated root. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static BrandFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.brand_fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandFragmentDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Every break carries id out to the throw below. The nested bind calls also run inside this
    // block, so an exception from one of them propagates directly and the later lookups never run.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btm_layout;
      // Found as a plain View because only its presence is checked here; its children are resolved
      // by LayoutCommentBinding.bind on the next step.
      View btmLayout = rootView.findViewById(id);
      if (btmLayout == null) {
        break missingId;
      }
      // Bound right after the presence check and before the remaining lookups. For example, if
      // btm_layout exists but collect is missing, this nested binding is still created and then
      // dropped when the throw is reached.
      LayoutCommentBinding binding_btmLayout = LayoutCommentBinding.bind(btmLayout);

      id = R.id.collect;
      ImageView collect = rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      View commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }
      // Same pattern as btm_layout: the include root is checked for presence, then wrapped by its
      // own binding class.
      LayoutSmartrefreshlayoutBinding binding_commentLayout = LayoutSmartrefreshlayoutBinding.bind(commentLayout);

      id = R.id.comment_total;
      TextView commentTotal = rootView.findViewById(id);
      if (commentTotal == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.goods_layout;
      LinearLayout goodsLayout = rootView.findViewById(id);
      if (goodsLayout == null) {
        break missingId;
      }

      id = R.id.like_total;
      TextView likeTotal = rootView.findViewById(id);
      if (likeTotal == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pplogo;
      ImageView pplogo = rootView.findViewById(id);
      if (pplogo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.smf_layout;
      View smfLayout = rootView.findViewById(id);
      if (smfLayout == null) {
        break missingId;
      }
      // Third and last include, wrapped the same way before the toolbar lookup.
      LayoutRecyclerviewBinding binding_smfLayout = LayoutRecyclerviewBinding.bind(smfLayout);

      id = R.id.toolbar;
      ActionBarCommon toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The constructor receives the nested bindings, not the raw include roots. The cast requires
      // the view given to bind to be a LinearLayout.
      return new BrandFragmentDetailBinding((LinearLayout) rootView, banner, binding_btmLayout,
          collect, binding_commentLayout, commentTotal, content, desc, goodsLayout, likeTotal, name,
          pplogo, scrollView, search, share, binding_smfLayout, toolbar);
    }
    // For example, when search is missing, id holds R.id.search at the break and the message ends
    // with its full resource name, of the form package:id/search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
