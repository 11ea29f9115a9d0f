/*
 * Binds the classify_list_fragment layout, giving typed access to a RoundTextView addText, an
 * XRecyclerView irc, a LinearLayout linearEmpty and an ActionBarCommon toolbar under a
 * LinearLayout root. inflate creates the tree and passes it to bind, which resolves the four ids
 * in that order. All four must exist; the first that does not ends binding with a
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.widget.RoundTextView;

import per.goweii.actionbarex.common.ActionBarCommon;

public final class ClassifyListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView addText;

  @NonNull
  public final XRecyclerView irc;

  /**
   * A LinearLayout of its own, found by id linear_empty and distinct from the root returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout linearEmpty;

  @NonNull
  public final ActionBarCommon toolbar;

  private ClassifyListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView addText, @NonNull XRecyclerView irc,
      @NonNull LinearLayout linearEmpty, @NonNull ActionBarCommon toolbar) {
    this.rootView = rootView;
    this.addText = addText;
    this.irc = irc;
    this.linearEmpty = linearEmpty;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassifyListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassifyListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root for bind.
    View root = inflater.inflate(R.layout.classify_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassifyListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is addText in mixed case, unlike the snake_case ids that follow, and must
      // match the layout exactly.
      id = R.id.addText;
      RoundTextView addText = rootView.findViewById(id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.irc;
      // findViewById's generic result is checked against XRecyclerView at this assignment, so a
      // plain RecyclerView under this id fails with ClassCastException.
      XRecyclerView irc = rootView.findViewById(id);
      if (irc == null) {
        break missingId;
      }

      id = R.id.linear_empty;
      LinearLayout linearEmpty = rootView.findViewById(id);
      if (linearEmpty == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ActionBarCommon toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ClassifyListFragmentBinding((LinearLayout) rootView, addText, irc, linearEmpty,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
