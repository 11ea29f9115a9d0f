/*
 * Binds the fragment_search_parameter layout: a LinearLayout root with an ImageView, a TextView
 * and an ActionBarEx toolbar. Either inflate overload builds the view tree and passes it to bind.
 * bind checks the three ids in order and either returns a binding holding all of them or throws
 * with the first missing id.
 */
package com.calrerex.merchantedition.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrerex.merchantedition.app.R;

import per.goweii.actionbarex.ActionBarEx;

public final class FragmentSearchParameterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ppimg and ppname are found anywhere under the root by id, not by position, so moving them
   * within the layout does not affect binding.
   */
  @NonNull
  public final ImageView ppimg;

  @NonNull
  public final TextView ppname;

  @NonNull
  public final ActionBarEx toolbar;

  /**
   * The constructor is private and only stores its arguments. bind is the single path that creates
   * instances.
   */
  private FragmentSearchParameterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ppimg,
      @NonNull TextView ppname, @NonNull ActionBarEx toolbar) {
    this.rootView = rootView;
    this.ppimg = ppimg;
    this.ppname = ppname;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchParameterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the result is detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Attaching, when requested,
    // happens next through parent.addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_parameter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchParameterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is ppimg, ppname, toolbar. For example, if ppname is absent, toolbar is never looked
    // up and the message names ppname.
    missingId: {
      id = R.id.ppimg;
      ImageView ppimg = rootView.findViewById(id);
      if (ppimg == null) {
        break missingId;
      }

      id = R.id.ppname;
      TextView ppname = rootView.findViewById(id);
      if (ppname == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ActionBarEx toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast means a layout root of any other type throws ClassCastException
      // instead of the missing-view exception.
      return new FragmentSearchParameterBinding((LinearLayout) rootView, ppimg, ppname, toolbar);
    }
    // Produces the package:id/name form for the failed id, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
