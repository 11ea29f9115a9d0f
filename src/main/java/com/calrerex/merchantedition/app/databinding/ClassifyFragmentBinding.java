/*
 * Binds the classify_fragment layout: a LinearLayout root with a RecyclerView irc and an
 * ActionBarCommon toolbar. inflate builds the tree and calls bind, which resolves irc first and
 * then toolbar. The holder is constructed only if both exist; the first missing one aborts binding
 * with a NullPointerException carrying its resource name.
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

import com.calrerex.merchantedition.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public final class ClassifyFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain RecyclerView, although the same id irc is bound as an XRecyclerView in
   * ClassifyListFragmentBinding, so the type depends on which layout is bound.
   */
  @NonNull
  public final RecyclerView irc;

  @NonNull
  public final ActionBarCommon toolbar;

  private ClassifyFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView irc,
      @NonNull ActionBarCommon toolbar) {
    this.rootView = rootView;
    this.irc = irc;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassifyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classify_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassifyFragmentBinding bind(@NonNull View rootView) {
    // Order matters only for the message: if both views are absent, the error names irc because
    // toolbar is never looked up.
    int id;
    missingId: {
      id = R.id.irc;
      RecyclerView irc = rootView.findViewById(id);
      if (irc == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ActionBarCommon toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ClassifyFragmentBinding((LinearLayout) rootView, irc, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
