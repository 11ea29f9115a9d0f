/*
 * Gives one screen direct access to twenty views of an inflated layout whose root is a
 * LinearLayout: one CircleImageView, two ImageViews, two LinearLayouts, two RoundTextViews and
 * thirteen TextViews. inflate creates the tree and calls bind. bind walks the ids in field order
 * and either returns a binding with every field filled or throws for the first id it misses, so
 * callers never see a partly bound instance.
 */
package com.calrerex.merchantedition.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.wyq.widget.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MyFragmentBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot typed as LinearLayout; the other fields are public
   * final and fixed once bind returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView headimg;

  @NonNull
  public final RoundTextView identity;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final LinearLayout layoutPerson;

  @NonNull
  public final LinearLayout linearVip;

  @NonNull
  public final ImageView message;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView sign;

  @NonNull
  public final TextView tvAccountManager;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvMineCollect;

  @NonNull
  public final TextView tvMineHomepage;

  @NonNull
  public final TextView tvMineOrder;

  @NonNull
  public final TextView tvOnlineService;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvShareApp;

  @NonNull
  public final TextView tvVipData;

  @NonNull
  public final RoundTextView unreadCount;

  @NonNull
  public final TextView versionName;

  /**
   * Thirteen of these parameters are TextViews, so the compiler cannot catch a reordered argument
   * list; the call in bind must match this order position by position.
   */
  private MyFragmentBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView headimg,
      @NonNull RoundTextView identity, @NonNull ImageView imgVip,
      @NonNull LinearLayout layoutPerson, @NonNull LinearLayout linearVip,
      @NonNull ImageView message, @NonNull TextView name, @NonNull TextView sign,
      @NonNull TextView tvAccountManager, @NonNull TextView tvFeedback,
      @NonNull TextView tvMineCollect, @NonNull TextView tvMineHomepage,
      @NonNull TextView tvMineOrder, @NonNull TextView tvOnlineService,
      @NonNull TextView tvOpenVip, @NonNull TextView tvSet, @NonNull TextView tvShareApp,
      @NonNull TextView tvVipData, @NonNull RoundTextView unreadCount,
      @NonNull TextView versionName) {
    this.rootView = rootView;
    this.headimg = headimg;
    this.identity = identity;
    this.imgVip = imgVip;
    this.layoutPerson = layoutPerson;
    this.linearVip = linearVip;
    this.message = message;
    this.name = name;
    this.sign = sign;
    this.tvAccountManager = tvAccountManager;
    this.tvFeedback = tvFeedback;
    this.tvMineCollect = tvMineCollect;
    this.tvMineHomepage = tvMineHomepage;
    this.tvMineOrder = tvMineOrder;
    this.tvOnlineService = tvOnlineService;
    this.tvOpenVip = tvOpenVip;
    this.tvSet = tvSet;
    this.tvShareApp = tvShareApp;
    this.tvVipData = tvVipData;
    this.unreadCount = unreadCount;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds getRoot to a container itself
    // if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Asking the inflater not to attach makes it return this layout's root instead of parent,
    // which is what bind must receive; the addView that follows needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.my_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.headimg;
      // CircleImageView and RoundTextView come from outside the Android framework. The generic
      // findViewById casts on assignment, so if the layout declares a different class under this
      // id, a ClassCastException is thrown here rather than the missing-view error.
      CircleImageView headimg = rootView.findViewById(id);
      if (headimg == null) {
        break missingId;
      }

      id = R.id.identity;
      RoundTextView identity = rootView.findViewById(id);
      if (identity == null) {
        break missingId;
      }

      id = R.id.imgVip;
      ImageView imgVip = rootView.findViewById(id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.layout_person;
      LinearLayout layoutPerson = rootView.findViewById(id);
      if (layoutPerson == null) {
        break missingId;
      }

      id = R.id.linear_vip;
      LinearLayout linearVip = rootView.findViewById(id);
      if (linearVip == null) {
        break missingId;
      }

      id = R.id.message;
      ImageView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // findViewById returns the first match in a depth-first search from rootView, so if two
      // views in this layout share the name id, the first one found is bound.
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sign;
      TextView sign = rootView.findViewById(id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.tv_account_manager;
      TextView tvAccountManager = rootView.findViewById(id);
      if (tvAccountManager == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_mine_collect;
      TextView tvMineCollect = rootView.findViewById(id);
      if (tvMineCollect == null) {
        break missingId;
      }

      id = R.id.tv_mine_homepage;
      TextView tvMineHomepage = rootView.findViewById(id);
      if (tvMineHomepage == null) {
        break missingId;
      }

      id = R.id.tv_mine_order;
      TextView tvMineOrder = rootView.findViewById(id);
      if (tvMineOrder == null) {
        break missingId;
      }

      id = R.id.tv_online_service;
      TextView tvOnlineService = rootView.findViewById(id);
      if (tvOnlineService == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = rootView.findViewById(id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = rootView.findViewById(id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_share_app;
      TextView tvShareApp = rootView.findViewById(id);
      if (tvShareApp == null) {
        break missingId;
      }

      id = R.id.tv_vip_data;
      TextView tvVipData = rootView.findViewById(id);
      if (tvVipData == null) {
        break missingId;
      }

      id = R.id.unread_count;
      RoundTextView unreadCount = rootView.findViewById(id);
      if (unreadCount == null) {
        break missingId;
      }

      // This is the final lookup; control reaches the constructor call below only after all twenty
      // succeed.
      id = R.id.version_name;
      TextView versionName = rootView.findViewById(id);
      if (versionName == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every id is found, so a wrong root class fails
      // with ClassCastException rather than a message naming an id.
      return new MyFragmentBinding((LinearLayout) rootView, headimg, identity, imgVip,
          layoutPerson, linearVip, message, name, sign, tvAccountManager, tvFeedback,
          tvMineCollect, tvMineHomepage, tvMineOrder, tvOnlineService, tvOpenVip, tvSet,
          tvShareApp, tvVipData, unreadCount, versionName);
    }
    // Reached by any break above. id still holds the value of the failed lookup, so for a missing
    // version_name the message ends with its full name in the form package:id/version_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
