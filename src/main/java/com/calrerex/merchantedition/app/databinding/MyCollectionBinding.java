/*
 * Binds four views of one inflated layout (an ImageView, a TabLayout, an ActionBarCommon and a
 * MyViewPager) to final fields, so a screen can use them without repeated lookups. Either inflate
 * overload passes the new tree to bind. bind resolves the four ids in turn and throws on the first
 * one missing, so a successful bind always yields all four fields non-null.
 */
package com.calrerex.merchantedition.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.widget.MyViewPager;

import per.goweii.actionbarex.common.ActionBarCommon;

public final class MyCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ActionBarCommon toolbar;

  @NonNull
  public final MyViewPager viewpager;

  private MyCollectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMore,
      @NonNull TabLayout tabLayout, @NonNull ActionBarCommon toolbar,
      @NonNull MyViewPager viewpager) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element produce no layout params here; a
    // container that adds the root later supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCollectionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // The label and the String local after the block share the name missingId without clashing,
    // because Java keeps statement labels in a separate namespace from variables.
    missingId: {
      id = R.id.img_more;
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The same toolbar id is used by other bindings too; findViewById searches only this root
      // and its descendants, so each binding gets the bar from its own tree.
      id = R.id.toolbar;
      ActionBarCommon toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      MyViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new MyCollectionBinding((LinearLayout) rootView, imgMore, tabLayout, toolbar,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
