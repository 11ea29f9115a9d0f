/*
 * Gives typed access to the views of the index_difficult_accessories layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child by ID
 * and constructs the holder only when every one is found; otherwise it throws. The instance holds
 * only final references into that one tree.
 */
package com.calrerex.merchantedition.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.wyq.widget.RoundTextView;

public final class IndexDifficultAccessoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView imgDifficult;

  @NonNull
  public final RoundTextView itemChat;

  @NonNull
  public final RoundTextView itemPhone;

  @NonNull
  public final RelativeLayout relativeCenter;

  @NonNull
  public final RelativeLayout relativeDifficult;

  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final TextView tvDifficultDetail;

  @NonNull
  public final TextView tvDifficultName;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private IndexDifficultAccessoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull FrameLayout contentFrame,
      @NonNull ImageView imgDifficult, @NonNull RoundTextView itemChat, @NonNull RoundTextView itemPhone,
      @NonNull RelativeLayout relativeCenter, @NonNull RelativeLayout relativeDifficult,
      @NonNull RelativeLayout relativeTop, @NonNull TextView tvDifficultDetail,
      @NonNull TextView tvDifficultName, @NonNull TextView tvMore, @NonNull View view) {
    this.rootView = rootView;
    this.content = content;
    this.contentFrame = contentFrame;
    this.imgDifficult = imgDifficult;
    this.itemChat = itemChat;
    this.itemPhone = itemPhone;
    this.relativeCenter = relativeCenter;
    this.relativeDifficult = relativeDifficult;
    this.relativeTop = relativeTop;
    this.tvDifficultDetail = tvDifficultDetail;
    this.tvDifficultName = tvDifficultName;
    this.tvMore = tvMore;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexDifficultAccessoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // parameters, so the caller supplies them when adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexDifficultAccessoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would then return the
    // parent rather than the new root, and bind needs the root. parent is still passed so the root
    // receives layout parameters suited to that parent.
    View root = inflater.inflate(R.layout.index_difficult_accessories, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexDifficultAccessoriesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found, and later views are not searched.
    missingId: {
      // A root of another type fails here with ClassCastException, before any lookup.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.content_frame;
      // findViewById searches rootView and its descendants, and the result is cast to FrameLayout,
      // so a view with this ID but another class throws ClassCastException.
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.img_difficult;
      ImageView imgDifficult = rootView.findViewById(id);
      if (imgDifficult == null) {
        break missingId;
      }

      id = R.id.item_chat;
      RoundTextView itemChat = rootView.findViewById(id);
      if (itemChat == null) {
        break missingId;
      }

      id = R.id.item_phone;
      RoundTextView itemPhone = rootView.findViewById(id);
      if (itemPhone == null) {
        break missingId;
      }

      id = R.id.relative_center;
      RelativeLayout relativeCenter = rootView.findViewById(id);
      if (relativeCenter == null) {
        break missingId;
      }

      id = R.id.relative_difficult;
      RelativeLayout relativeDifficult = rootView.findViewById(id);
      if (relativeDifficult == null) {
        break missingId;
      }

      id = R.id.relative_top;
      RelativeLayout relativeTop = rootView.findViewById(id);
      if (relativeTop == null) {
        break missingId;
      }

      id = R.id.tv_difficult_detail;
      TextView tvDifficultDetail = rootView.findViewById(id);
      if (tvDifficultDetail == null) {
        break missingId;
      }

      id = R.id.tv_difficult_name;
      TextView tvDifficultName = rootView.findViewById(id);
      if (tvDifficultName == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new IndexDifficultAccessoriesBinding((RelativeLayout) rootView, content, contentFrame,
          imgDifficult, itemChat, itemPhone, relativeCenter, relativeDifficult, relativeTop,
          tvDifficultDetail, tvDifficultName, tvMore, view);
    }
    // Converts the numeric ID to its full resource name. If item_phone were absent, id would still
    // hold R.id.item_phone, and the message would end with a name of the form
    // package:id/item_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
