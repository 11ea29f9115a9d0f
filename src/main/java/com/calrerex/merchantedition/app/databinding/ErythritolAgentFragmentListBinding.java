/*
 * Binds the erythritol_agent_fragment_list layout, whose RelativeLayout root holds four required
 * children that bind finds. inflate builds the tree and forwards it to bind. bind returns a
 * binding only when every child is found; otherwise it throws a NullPointerException naming the
 * first absent id.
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

import per.goweii.actionbarex.common.ActionBarCommon;

public final class ErythritolAgentFragmentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyLine;

  /**
   * Declared as TextView, so the layout's img_send element must be a TextView or a subclass.
   */
  @NonNull
  public final TextView imgSend;

  @NonNull
  public final XRecyclerView irc;

  @NonNull
  public final ActionBarCommon toolbar;

  private ErythritolAgentFragmentListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyLine, @NonNull TextView imgSend, @NonNull XRecyclerView irc,
      @NonNull ActionBarCommon toolbar) {
    this.rootView = rootView;
    this.emptyLine = emptyLine;
    this.imgSend = imgSend;
    this.irc = irc;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErythritolAgentFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErythritolAgentFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; the attach flag is handled by the addView call below, which
    // fails if parent is null.
    View root = inflater.inflate(R.layout.erythritol_agent_fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErythritolAgentFragmentListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // empty_line is looked up first, so if it and toolbar are both absent the exception names
      // empty_line.
      id = R.id.empty_line;
      LinearLayout emptyLine = rootView.findViewById(id);
      if (emptyLine == null) {
        break missingId;
      }

      id = R.id.img_send;
      TextView imgSend = rootView.findViewById(id);
      if (imgSend == null) {
        break missingId;
      }

      id = R.id.irc;
      XRecyclerView irc = rootView.findViewById(id);
      if (irc == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ActionBarCommon toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to RelativeLayout matches the return type of getRoot; any other root type throws
      // ClassCastException here.
      return new ErythritolAgentFragmentListBinding((RelativeLayout) rootView, emptyLine, imgSend,
          irc, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
