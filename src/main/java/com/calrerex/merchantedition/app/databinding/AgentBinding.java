/*
 * Binds the agent layout: a scrolling list, an empty-state container with its label, and a
 * toolbar. inflate builds the tree and forwards its root to bind. bind resolves the four ids in
 * order and fails with a NullPointerException naming the first one it cannot find.
 */
package com.calrerex.merchantedition.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calrerex.merchantedition.app.R;

import per.goweii.actionbarex.ActionBarEx;

public final class AgentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it by casting the inflated root, so that root must be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView irc;

  @NonNull
  public final LinearLayout linearEmpty;

  @NonNull
  public final ActionBarEx toolbar;

  @NonNull
  public final TextView tvEmpty;

  private AgentBinding(@NonNull LinearLayout rootView, @NonNull XRecyclerView irc,
      @NonNull LinearLayout linearEmpty, @NonNull ActionBarEx toolbar, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.irc = irc;
    this.linearEmpty = linearEmpty;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is forced to false here and done by hand below, so bind always sees the inflated
    // root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // At the first null lookup, control leaves the block with id set to that view's id and skips
    // the remaining lookups. For example, a missing linear_empty means toolbar and tv_empty are
    // never searched.
    missingId: {
      id = R.id.irc;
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
      ActionBarEx toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AgentBinding((LinearLayout) rootView, irc, linearEmpty, toolbar, tvEmpty);
    }
    // Only reached through a break, so id names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
