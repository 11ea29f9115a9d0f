/*
 * Binds the feed_back layout. inflate creates the tree with a LinearLayout root, and bind finds
 * ten required children in a fixed order before the private constructor stores them. The fields
 * mix two EditTexts, an androidx RecyclerView, the app's RoundTextView and plain TextViews, each
 * typed exactly as bind assigns it. A missing child stops binding with a NullPointerException
 * naming its id, so no binding ever exists with an absent field.
 */
package com.calrerex.merchantedition.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.wyq.widget.RoundTextView;

public final class FeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final EditText editPhone;

  /**
   * The element with id img_add is held as the app's RoundTextView, so in the layout it must be
   * that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundTextView imgAdd;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView qusTitle;

  /**
   * Bound from R.id.recyclerView, which is written in camel case unlike the other ids here, so
   * renaming it means changing the layout and this lookup together.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private FeedBackBinding(@NonNull LinearLayout rootView, @NonNull EditText editContent,
      @NonNull EditText editPhone, @NonNull RoundTextView imgAdd, @NonNull ImageView imgBack,
      @NonNull TextView qusTitle, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relativeTop, @NonNull TextView tvCount, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.editPhone = editPhone;
    this.imgAdd = imgAdd;
    this.imgBack = imgBack;
    this.qusTitle = qusTitle;
    this.recyclerView = recyclerView;
    this.relativeTop = relativeTop;
    this.tvCount = tvCount;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but never attaches here; attaching is left to
    // addView, which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these ten lookups decides which id the error reports: if edit_phone and
      // tv_submit are both missing, the message names edit_phone.
      id = R.id.edit_content;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.img_add;
      RoundTextView imgAdd = rootView.findViewById(id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.qus_title;
      TextView qusTitle = rootView.findViewById(id);
      if (qusTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relative_top;
      RelativeLayout relativeTop = rootView.findViewById(id);
      if (relativeTop == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; several share the TextView
      // type, so a swap would still compile yet bind the wrong views.
      return new FeedBackBinding((LinearLayout) rootView, editContent, editPhone, imgAdd, imgBack,
          qusTitle, recyclerView, relativeTop, tvCount, tvSubmit, tvTitle);
    }
    // Converts the id left at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
