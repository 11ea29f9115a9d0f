/*
 * Binds the fragment_brand_feedback layout to seven typed fields under a LinearLayout root.
 * inflate builds the tree and passes it to bind, which looks up each required id in turn and only
 * then calls the private constructor. The first missing id ends binding with a
 * NullPointerException. Once set, the fields never change, and getRoot returns the root given to
 * bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.wyq.widget.RoundTextView;

import per.goweii.actionbarex.common.ActionBarCommon;

public final class FragmentBrandFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText content;

  /**
   * Held as the app's RoundTextView, so the img_add element in the layout must be that class for
   * the assignment in bind to pass its cast.
   */
  @NonNull
  public final RoundTextView imgAdd;

  @NonNull
  public final EditText phone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ActionBarCommon toolbar;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTotal;

  private FragmentBrandFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText content,
      @NonNull RoundTextView imgAdd, @NonNull EditText phone, @NonNull RecyclerView recyclerView,
      @NonNull ActionBarCommon toolbar, @NonNull TextView tvNum, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.content = content;
    this.imgAdd = imgAdd;
    this.phone = phone;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvNum = tvNum;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is inflated standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView attaches after inflation instead of the inflater, so bind sees the same root either
    // way; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_brand_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This is the first lookup, and content comes before phone, so a layout missing both reports
      // content.
      id = R.id.content;
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img_add;
      RoundTextView imgAdd = rootView.findViewById(id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ActionBarCommon toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      return new FragmentBrandFeedbackBinding((LinearLayout) rootView, content, imgAdd, phone,
          recyclerView, toolbar, tvNum, tvTotal);
    }
    // Runs only after a break; getResourceName gives the id's full resource name, so the message
    // names the missing view instead of printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
