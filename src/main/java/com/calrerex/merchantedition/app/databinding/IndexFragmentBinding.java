/*
 * Gives typed access to the views of the index_fragment layout, including BannerView,
 * RefreshLayout and StickyScrollView fields alongside image and text views. inflate builds the
 * tree, and bind collects twelve required children by ID, failing on the first absent one. The
 * resulting holder keeps final references into that single tree and exposes its root through
 * getRoot.
 */
package com.calrerex.merchantedition.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.jmw.mylibrary.StickyScrollView;

import com.donkingliang.refresh.RefreshLayout;
import com.lany.banner.BannerView;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.wyq.widget.RoundTextView;

public final class IndexFragmentBinding implements ViewBinding {
  /**
   * Reachable only through getRoot(); no public field points at the root itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView imgMessage;

  /**
   * bind casts the img_send view to TextView, so any TextView or subclass satisfies this field.
   */
  @NonNull
  public final TextView imgSend;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgShcx;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final StickyScrollView scrollLayout;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final RoundTextView tvClassify;

  @NonNull
  public final RoundTextView unreadCount;

  private IndexFragmentBinding(@NonNull RelativeLayout rootView, @NonNull BannerView bannerView,
      @NonNull ImageView imgDown, @NonNull ImageView imgMessage, @NonNull TextView imgSend,
      @NonNull ImageView imgShare, @NonNull ImageView imgShcx, @NonNull RefreshLayout refreshLayout,
      @NonNull RelativeLayout relativeTop, @NonNull StickyScrollView scrollLayout,
      @NonNull TextView tvCity, @NonNull RoundTextView tvClassify, @NonNull RoundTextView unreadCount) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.imgDown = imgDown;
    this.imgMessage = imgMessage;
    this.imgSend = imgSend;
    this.imgShare = imgShare;
    this.imgShcx = imgShcx;
    this.refreshLayout = refreshLayout;
    this.relativeTop = relativeTop;
    this.scrollLayout = scrollLayout;
    this.tvCity = tvCity;
    this.tvClassify = tvClassify;
    this.unreadCount = unreadCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot build layout parameters for the root, so its XML
    // layout_ attributes go unused until the caller sets parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root; attaching is done
    // by hand below when asked.
    View root = inflater.inflate(R.layout.index_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress, so leaving the block early tells the error path
    // which view was missing.
    missingId: {
      id = R.id.banner_view;
      // Searches rootView and its descendants; a view with this ID that is not a BannerView raises
      // ClassCastException instead of the missing-view error.
      BannerView bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.img_down;
      ImageView imgDown = rootView.findViewById(id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.img_message;
      ImageView imgMessage = rootView.findViewById(id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.img_send;
      TextView imgSend = rootView.findViewById(id);
      if (imgSend == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_shcx;
      ImageView imgShcx = rootView.findViewById(id);
      if (imgShcx == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relative_top;
      RelativeLayout relativeTop = rootView.findViewById(id);
      if (relativeTop == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      StickyScrollView scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_classify;
      RoundTextView tvClassify = rootView.findViewById(id);
      if (tvClassify == null) {
        break missingId;
      }

      id = R.id.unread_count;
      RoundTextView unreadCount = rootView.findViewById(id);
      if (unreadCount == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve lookups, so a root that is not a
      // RelativeLayout throws ClassCastException even when every child exists.
      return new IndexFragmentBinding((RelativeLayout) rootView, bannerView, imgDown, imgMessage,
          imgSend, imgShare, imgShcx, refreshLayout, relativeTop, scrollLayout, tvCity, tvClassify,
          unreadCount);
    }
    // For example, if scroll_layout were absent, the lookups from banner_view through relative_top
    // would succeed. id would then be R.id.scroll_layout, and the exception message would end with
    // that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
