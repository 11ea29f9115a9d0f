/*
 * Holds typed references to the views of the apply_wait layout. inflate builds the tree from
 * R.layout.apply_wait and hands its root to bind, which resolves three ImageViews, a
 * RelativeLayout and two TextViews by id in a fixed order. An instance is created only when all
 * six are found and the root is a LinearLayout; otherwise bind throws before any instance exists.
 * The object just stores those references and exposes the root through getRoot.
 */
package com.calrerex.merchantedition.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrerex.merchantedition.app.R;

public final class ApplyWaitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgIssue;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView time;

  private ApplyWaitBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgIssue, @NonNull ImageView imgSuccess,
      @NonNull RelativeLayout relativeTop, @NonNull TextView text3, @NonNull TextView time) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgIssue = imgIssue;
    this.imgSuccess = imgSuccess;
    this.relativeTop = relativeTop;
    this.text3 = text3;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters; attaching is done separately with addView, so bind
   * always sees the inflated root. Passing true for attachToParent with a null parent fails at
   * addView.
   */
  @NonNull
  public static ApplyWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.apply_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyWaitBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block to the throw below with id still set. For example,
    // if img_success is missing, the first two lookups pass, the third breaks, and the message
    // names img_success.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_issue;
      ImageView imgIssue = rootView.findViewById(id);
      if (imgIssue == null) {
        break missingId;
      }

      id = R.id.img_success;
      ImageView imgSuccess = rootView.findViewById(id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.relative_top;
      RelativeLayout relativeTop = rootView.findViewById(id);
      if (relativeTop == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout. A layout with another root
      // type throws ClassCastException here, after all lookups have succeeded.
      return new ApplyWaitBinding((LinearLayout) rootView, imgBack, imgIssue, imgSuccess,
          relativeTop, text3, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
