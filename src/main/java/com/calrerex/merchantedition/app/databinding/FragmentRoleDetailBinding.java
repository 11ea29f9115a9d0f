/*
 * Binds the fragment_role_detail layout, whose root is a FrameLayout, to seven typed view fields:
 * three LinearLayouts, two TextViews, a CircleImageView and an ActionBarCommon toolbar. inflate
 * creates the view tree and hands it to bind. bind resolves every id in a fixed order and only
 * calls the private constructor once all seven are found, so no field is ever null on a returned
 * instance.
 */
package com.calrerex.merchantedition.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrerex.merchantedition.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import per.goweii.actionbarex.common.ActionBarCommon;

public final class FragmentRoleDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is set once in the constructor from the lookup in bind and cannot be
   * reassigned.
   */
  @NonNull
  public final LinearLayout circle;

  @NonNull
  public final TextView desc;

  @NonNull
  public final CircleImageView headimg;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout repairCircle;

  @NonNull
  public final LinearLayout sendMsg;

  @NonNull
  public final ActionBarCommon toolbar;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument against null.
   */
  private FragmentRoleDetailBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout circle,
      @NonNull TextView desc, @NonNull CircleImageView headimg, @NonNull TextView name,
      @NonNull LinearLayout repairCircle, @NonNull LinearLayout sendMsg,
      @NonNull ActionBarCommon toolbar) {
    this.rootView = rootView;
    this.circle = circle;
    this.desc = desc;
    this.headimg = headimg;
    this.name = name;
    this.repairCircle = repairCircle;
    this.sendMsg = sendMsg;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself, because attachToRoot is false. An attachToParent of true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_role_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoleDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked as circle, desc, headimg, name, repairCircle, send_msg, toolbar. If both
    // desc and toolbar are absent, the exception names desc, because the block exits at the first
    // failure.
    missingId: {
      id = R.id.circle;
      LinearLayout circle = rootView.findViewById(id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.headimg;
      // findViewById casts to the declared type through generics. A view with id headimg that is
      // not a CircleImageView therefore throws ClassCastException here, before the null check is
      // reached.
      CircleImageView headimg = rootView.findViewById(id);
      if (headimg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.repairCircle;
      LinearLayout repairCircle = rootView.findViewById(id);
      if (repairCircle == null) {
        break missingId;
      }

      id = R.id.send_msg;
      LinearLayout sendMsg = rootView.findViewById(id);
      if (sendMsg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ActionBarCommon toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The FrameLayout cast ties this binding to a layout whose root is a FrameLayout. Any other
      // root type throws ClassCastException.
      return new FragmentRoleDetailBinding((FrameLayout) rootView, circle, desc, headimg, name,
          repairCircle, sendMsg, toolbar);
    }
    // Reached only after a break, when id still holds the failed lookup's resource id, which
    // getResourceName turns into package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
