/*
 * Gives typed access to the index_parts_fragment layout: an XRecyclerView with ID irc, a
 * LinearLayout with ID llem and a TextView with ID tv_empty under a RelativeLayout root. bind
 * looks them up in that order and stops at the first one absent.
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
import androidx.viewbinding.ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calrerex.merchantedition.app.R;

public final class IndexPartsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * R.id.irc is also bound by IndexManufactorFragmentBinding as a plain RecyclerView; each binding
   * casts to its own declared type.
   */
  @NonNull
  public final XRecyclerView irc;

  @NonNull
  public final LinearLayout llem;

  @NonNull
  public final TextView tvEmpty;

  private IndexPartsFragmentBinding(@NonNull RelativeLayout rootView, @NonNull XRecyclerView irc,
      @NonNull LinearLayout llem, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.irc = irc;
    this.llem = llem;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexPartsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexPartsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.index_parts_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexPartsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // If llem were absent, the block exits after irc is found, leaving id at R.id.llem, so the
    // message names llem and tv_empty is never searched.
    missingId: {
      id = R.id.irc;
      XRecyclerView irc = rootView.findViewById(id);
      if (irc == null) {
        break missingId;
      }

      id = R.id.llem;
      LinearLayout llem = rootView.findViewById(id);
      if (llem == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // All three references are non-null here; the root itself is only cast, never searched for.
      return new IndexPartsFragmentBinding((RelativeLayout) rootView, irc, llem, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
