/*
 * Holds typed references to the views of the fragment_repair_homepage layout: a LinearLayout root,
 * an ActionBarCommon toolbar, and the included root_layout wrapped in its own
 * LayoutSmartrefreshlayoutBinding. Both inflate overloads end in bind. bind looks up each required
 * id under the root and either builds the instance or throws with the first id it could not find.
 * All fields are final, so an instance stays tied to the views found when bind ran.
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

public final class FragmentRepairHomepageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding built from the root_layout view, not the raw View, so callers reach the
   * included layout's children through it.
   */
  @NonNull
  public final LayoutSmartrefreshlayoutBinding rootLayout;

  @NonNull
  public final ActionBarCommon toolbar;

  private FragmentRepairHomepageBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSmartrefreshlayoutBinding rootLayout, @NonNull ActionBarCommon toolbar) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepairHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root is inflated with nothing to resolve its layout_
    // attributes against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepairHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, while the parent still supplies layout params. Attaching is done by hand
    // afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_repair_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepairHomepageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.root_layout;
      View rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }
      // The nested bind runs before the toolbar check, so if the toolbar is then missing, the
      // nested binding is discarded.
      LayoutSmartrefreshlayoutBinding binding_rootLayout = LayoutSmartrefreshlayoutBinding.bind(rootLayout);

      id = R.id.toolbar;
      ActionBarCommon toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a layout whose root is another type fails here with
      // ClassCastException.
      return new FragmentRepairHomepageBinding((LinearLayout) rootView, binding_rootLayout, toolbar);
    }
    // getResourceName gives the package:id/name form, so a missing toolbar yields a message ending
    // in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
