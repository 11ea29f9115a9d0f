/*
 * Binds the children_poi_item layout, a LinearLayout root with one TextView children_poi_name, and
 * exposes that TextView as childrenPoiName. inflate creates the tree and passes it to bind. bind
 * either finds the TextView and builds the holder or throws a NullPointerException naming the id.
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

import com.calrerex.merchantedition.app.R;

public final class ChildrenPoiItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView childrenPoiName;

  private ChildrenPoiItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView childrenPoiName) {
    this.rootView = rootView;
    this.childrenPoiName = childrenPoiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildrenPoiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildrenPoiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.children_poi_item, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildrenPoiItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.children_poi_name;
      // Searches the root and its descendants; with a single lookup, the only id the error can
      // name is children_poi_name.
      TextView childrenPoiName = rootView.findViewById(id);
      if (childrenPoiName == null) {
        break missingId;
      }

      return new ChildrenPoiItemBinding((LinearLayout) rootView, childrenPoiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
