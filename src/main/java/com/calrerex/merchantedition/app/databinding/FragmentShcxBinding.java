/*
 * Binds the fragment_shcx layout: a LinearLayout root, an ActionBarCommon toolbar and the included
 * content_layout, wrapped in a LayoutSmartrefreshlayoutBinding. Both inflate overloads finish in
 * bind, which resolves content_layout and then toolbar. Any absent id ends in a
 * NullPointerException naming it.
 */
package com.calrerex.merchantedition.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrerex.merchantedition.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public final class FragmentShcxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the content_layout view, so the included layout's views come from it
   * rather than from direct fields.
   */
  @NonNull
  public final LayoutSmartrefreshlayoutBinding contentLayout;

  @NonNull
  public final ActionBarCommon toolbar;

  private FragmentShcxBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSmartrefreshlayoutBinding contentLayout, @NonNull ActionBarCommon toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShcxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view's layout_ attributes are not applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShcxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the layout root is returned and passed to bind. The parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shcx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShcxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_layout;
      View contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }
      // Runs the nested bind on the found view before the toolbar is checked. A missing toolbar
      // discards this result.
      LayoutSmartrefreshlayoutBinding binding_contentLayout = LayoutSmartrefreshlayoutBinding.bind(contentLayout);

      id = R.id.toolbar;
      ActionBarCommon toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast ties this binding to a LinearLayout root.
      return new FragmentShcxBinding((LinearLayout) rootView, binding_contentLayout, toolbar);
    }
    // Turns the failed id into package:id/name, so a missing content_layout gives a message ending
    // in ":id/content_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
