/*
 * Binds a refresh container layout that nests the list layout through an include. bind finds the
 * SmartRefreshLayout, then the include's root, and hands that root to
 * LayoutRecyclerviewBinding.bind, so one call yields bindings for both levels; a missing view at
 * either level ends in a NullPointerException naming its id.
 */
package com.calrerex.merchantedition.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calrerex.merchantedition.app.R;

/**
 * Binds layout_smartrefreshlayout. smfLayout is an included layout_recyclerview, exposed as its
 * binding.
 */
public final class LayoutSmartrefreshlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutRecyclerviewBinding smfLayout;

  private LayoutSmartrefreshlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LayoutRecyclerviewBinding smfLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.smfLayout = smfLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartrefreshlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartrefreshlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent supplies layout params only, and attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_smartrefreshlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartrefreshlayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.smf_layout;
      // Looked up as a plain View because this id belongs to the included layout's root; its own
      // children are resolved by the nested bind.
      View smfLayout = rootView.findViewById(id);
      if (smfLayout == null) {
        break missingId;
      }
      // If the included RecyclerView is missing, the nested bind throws its own exception before
      // this method reaches its error path.
      LayoutRecyclerviewBinding binding_smfLayout = LayoutRecyclerviewBinding.bind(smfLayout);

      return new LayoutSmartrefreshlayoutBinding((LinearLayout) rootView, refreshLayout,
          binding_smfLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
