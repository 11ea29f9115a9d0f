/*
 * Holds typed references to the views of the bottom_dialog_layout layout, a LinearLayout holding
 * three Buttons. inflate builds the tree and passes its root to bind, which finds the buttons by
 * id in the order hideMenu, openCamera, openPhtots. An instance is created only when all three
 * exist. Callers reach the buttons through the public fields and the root through getRoot; the
 * binding sets no listeners itself.
 */
package com.calrerex.merchantedition.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrerex.merchantedition.app.R;

public final class BottomDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dfMyselfPersonalInfoHideMenu;

  @NonNull
  public final Button dfMyselfPersonalInfoOpenCamera;

  @NonNull
  public final Button dfMyselfPersonalInfoOpenPhtots;

  private BottomDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button dfMyselfPersonalInfoHideMenu,
      @NonNull Button dfMyselfPersonalInfoOpenCamera,
      @NonNull Button dfMyselfPersonalInfoOpenPhtots) {
    this.rootView = rootView;
    this.dfMyselfPersonalInfoHideMenu = dfMyselfPersonalInfoHideMenu;
    this.dfMyselfPersonalInfoOpenCamera = dfMyselfPersonalInfoOpenCamera;
    this.dfMyselfPersonalInfoOpenPhtots = dfMyselfPersonalInfoOpenPhtots;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only to obtain matching layout parameters, then attaches with addView
   * when asked, so bind receives the inflated root and never the parent. A null parent with
   * attachToParent true throws at addView.
   */
  @NonNull
  public static BottomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // If a lookup returns null, break leaves the block with id naming that view and skips the
    // constructor. For example, a layout lacking df_myself_personalInfo_openCamera passes the
    // first check, breaks on the second, and the exception reports that name.
    missingId: {
      id = R.id.df_myself_personalInfo_hideMenu;
      Button dfMyselfPersonalInfoHideMenu = rootView.findViewById(id);
      if (dfMyselfPersonalInfoHideMenu == null) {
        break missingId;
      }

      id = R.id.df_myself_personalInfo_openCamera;
      Button dfMyselfPersonalInfoOpenCamera = rootView.findViewById(id);
      if (dfMyselfPersonalInfoOpenCamera == null) {
        break missingId;
      }

      id = R.id.df_myself_personalInfo_openPhtots;
      Button dfMyselfPersonalInfoOpenPhtots = rootView.findViewById(id);
      if (dfMyselfPersonalInfoOpenPhtots == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout.
      return new BottomDialogLayoutBinding((LinearLayout) rootView, dfMyselfPersonalInfoHideMenu,
          dfMyselfPersonalInfoOpenCamera, dfMyselfPersonalInfoOpenPhtots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
