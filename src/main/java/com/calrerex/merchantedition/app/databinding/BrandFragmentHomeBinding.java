/*
 * Holds typed references to the views of the brand_fragment_home layout. inflate builds the tree
 * from R.layout.brand_fragment_home and passes the root to bind, which looks up a LinearLayout, a
 * RecyclerView, a TabLayout and a toolbar by id in that order. An instance is created only when
 * all four are found and the root is a LinearLayout; otherwise bind throws, naming the first
 * missing id. The binding configures none of these views.
 */
package com.calrerex.merchantedition.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.calrerex.merchantedition.app.R;

import per.goweii.actionbarex.ActionBarEx;

public final class BrandFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed ActionBarEx, so the toolbar element in this layout must be that class or a subclass, or
   * bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final ActionBarEx toolbar;

  private BrandFragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tabLayout, @NonNull ActionBarEx toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters; attaching is done separately with addView, so bind
   * sees the inflated root. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static BrandFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.brand_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandFragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each null lookup breaks out with id still set. For example, with tabLayout absent,
    // content_layout and recyclerView pass, the third lookup breaks, and the message names
    // tabLayout.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ActionBarEx toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout; otherwise
      // ClassCastException is thrown after all four lookups succeed.
      return new BrandFragmentHomeBinding((LinearLayout) rootView, contentLayout, recyclerView,
          tabLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
