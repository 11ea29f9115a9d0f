/*
 * Gives typed access to the index_manufactor_fragment layout: a RecyclerView plus a LinearLayout
 * and a TextView, all found by ID. Both inflate overloads end in bind. bind returns a holder only
 * when all three are present; otherwise it throws, naming the first absent ID.
 */
package com.calrerex.merchantedition.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calrerex.merchantedition.app.R;

public final class IndexManufactorFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by ID irc under the RelativeLayout root. It is declared as the AndroidX
   * RecyclerView, so the view must be that class or a subclass.
   */
  @NonNull
  public final RecyclerView irc;

  @NonNull
  public final LinearLayout linearEmpty;

  @NonNull
  public final TextView tvEmpty;

  private IndexManufactorFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView irc, @NonNull LinearLayout linearEmpty, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.irc = irc;
    this.linearEmpty = linearEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexManufactorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexManufactorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.index_manufactor_fragment, parent, false);
    if (attachToParent) {
      // Attaching happens here rather than inside inflate so that the inflater returns the layout
      // root that bind expects.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexManufactorFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.irc;
      RecyclerView irc = rootView.findViewById(id);
      if (irc == null) {
        break missingId;
      }

      id = R.id.linear_empty;
      LinearLayout linearEmpty = rootView.findViewById(id);
      if (linearEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is cast only after the three lookups succeed, so a root of another type raises
      // ClassCastException rather than the missing-view error.
      return new IndexManufactorFragmentBinding((RelativeLayout) rootView, irc, linearEmpty,
          tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
