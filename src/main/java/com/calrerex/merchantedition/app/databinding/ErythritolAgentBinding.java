/*
 * Binds the erythritol_agent layout to typed fields. inflate builds the view tree, and bind checks
 * that each of the six required children exists before the private constructor stores them with
 * the RelativeLayout root. Callers read the public final fields, such as the XRecyclerView irc,
 * and call getRoot for the root view. The lookups happen once per binding, so reading a field
 * later costs no search.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calrerex.merchantedition.app.R;

public final class ErythritolAgentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgIssue;

  @NonNull
  public final XRecyclerView irc;

  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final TextView tvIssue;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View view;

  private ErythritolAgentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgIssue, @NonNull XRecyclerView irc, @NonNull RelativeLayout relativeTop,
      @NonNull TextView tvIssue, @NonNull View view) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgIssue = imgIssue;
    this.irc = irc;
    this.relativeTop = relativeTop;
    this.tvIssue = tvIssue;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErythritolAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErythritolAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView below attaches the root when attachToParent
    // is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.erythritol_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErythritolAgentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step overwrites id before it searches, so at a break id names exactly the missing
      // view; for example, it is relative_top when the first three were found.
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

      id = R.id.irc;
      XRecyclerView irc = rootView.findViewById(id);
      if (irc == null) {
        break missingId;
      }

      id = R.id.relative_top;
      RelativeLayout relativeTop = rootView.findViewById(id);
      if (relativeTop == null) {
        break missingId;
      }

      id = R.id.tv_issue;
      TextView tvIssue = rootView.findViewById(id);
      if (tvIssue == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast throws ClassCastException if
      // the bound root is not a RelativeLayout.
      return new ErythritolAgentBinding((RelativeLayout) rootView, imgBack, imgIssue, irc,
          relativeTop, tvIssue, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
