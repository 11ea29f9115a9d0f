/*
 * Binds the fragment_search layout: a LinearLayout root holding three LinearLayouts, a
 * SlidingTabLayout, an ActionBarEx toolbar and a NoScrollViewPager. inflate creates the view tree
 * and passes its root to bind. bind finds the six ids one after another and stops at the first
 * that is absent, reporting it by name. A returned binding therefore always holds all six views,
 * and they stay fixed for its lifetime.
 */
package com.calrerex.merchantedition.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.wyq.widget.NoScrollViewPager;

import per.goweii.actionbarex.ActionBarEx;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRecommend;

  @NonNull
  public final LinearLayout searchContentLayout;

  @NonNull
  public final LinearLayout searchRecommendLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * The toolbar is typed ActionBarEx here, while other bindings in this package type their toolbar
   * id as ActionBarCommon. The view under this id in this layout must be an ActionBarEx, or the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ActionBarEx toolbar;

  @NonNull
  public final NoScrollViewPager viewPager;

  private FragmentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRecommend, @NonNull LinearLayout searchContentLayout,
      @NonNull LinearLayout searchRecommendLayout, @NonNull SlidingTabLayout tabLayout,
      @NonNull ActionBarEx toolbar, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.layoutRecommend = layoutRecommend;
    this.searchContentLayout = searchContentLayout;
    this.searchRecommendLayout = searchRecommendLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent. That lets
    // bind receive the right view even when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order is layout_recommend, search_content_layout, search_recommend_layout,
    // tab_layout, toolbar, view_pager. With only view_pager missing, all five earlier lookups
    // succeed and the message names view_pager.
    missingId: {
      id = R.id.layout_recommend;
      LinearLayout layoutRecommend = rootView.findViewById(id);
      if (layoutRecommend == null) {
        break missingId;
      }

      id = R.id.search_content_layout;
      LinearLayout searchContentLayout = rootView.findViewById(id);
      if (searchContentLayout == null) {
        break missingId;
      }

      id = R.id.search_recommend_layout;
      LinearLayout searchRecommendLayout = rootView.findViewById(id);
      if (searchRecommendLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // findViewById walks from the root, checking the root itself first and then its subtree
      // depth-first. If two views share tab_layout, the first one reached in that walk is the one
      // bound.
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ActionBarEx toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The declared type is the project's NoScrollViewPager, so a plain ViewPager under this id
      // throws ClassCastException at this assignment.
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Swapping two
      // LinearLayout arguments would still compile but bind the wrong views.
      return new FragmentSearchBinding((LinearLayout) rootView, layoutRecommend, searchContentLayout,
          searchRecommendLayout, tabLayout, toolbar, viewPager);
    }
    // getResourceName can only fail for an id the resources lack, and every id tried here comes
    // from R.id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
