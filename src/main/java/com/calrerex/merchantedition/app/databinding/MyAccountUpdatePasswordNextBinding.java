/*
 * Holds direct references to the views of one inflated layout: a password EditText, an
 * ActionBarCommon bar and a TextView, all in final public fields. Both inflate overloads create
 * the view tree and hand it to bind, which looks up each required id and only then builds the
 * binding. bind can also wrap a tree inflated elsewhere, as long as its root is a LinearLayout.
 */
package com.calrerex.merchantedition.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrerex.merchantedition.app.R;

import per.goweii.actionbarex.common.ActionBarCommon;

public final class MyAccountUpdatePasswordNextBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it as a LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final ActionBarCommon toolbar;

  @NonNull
  public final TextView tvNext;

  private MyAccountUpdatePasswordNextBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editPassword, @NonNull ActionBarCommon toolbar, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.editPassword = editPassword;
    this.toolbar = toolbar;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAccountUpdatePasswordNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAccountUpdatePasswordNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the new root itself; a
    // non-null parent still supplies its layout params. The addView below then attaches the root,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.my_account__update_password_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAccountUpdatePasswordNextBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edit_password;
      EditText editPassword = rootView.findViewById(id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ActionBarCommon toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a LinearLayout, even when
      // every id was found.
      return new MyAccountUpdatePasswordNextBinding((LinearLayout) rootView, editPassword, toolbar,
          tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
