/*
 * Wraps the my_person_info layout in an object that holds typed references to its root
 * LinearLayout and twenty child views. These are seven RelativeLayouts, eight TextViews, a
 * RecyclerView, an ActionBarCommon toolbar, an ImageView, and the app's RoundTextView and
 * RoundImageView widgets. Either inflate method inflates the layout and hands the result to bind,
 * which can also take a view tree inflated elsewhere. bind looks up the twenty IDs one by one in a
 * fixed order; on the first null it stops and throws with that ID's resource name. Only a full set
 * of lookups reaches the private constructor, so every public field of a returned binding is
 * non-null.
 */
package com.calrerex.merchantedition.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.wyq.widget.RoundImageView;
import com.calrerex.merchantedition.app.wyq.widget.RoundTextView;

import per.goweii.actionbarex.common.ActionBarCommon;

public final class MyPersonInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's RoundTextView despite the img prefix; bind looks it up under R.id.img_add.
   */
  @NonNull
  public final RoundTextView imgAdd;

  /**
   * Typed as RoundImageView, so the view with ID img_head in the layout must be that widget or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundImageView imgHead;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeAddress;

  @NonNull
  public final RelativeLayout relativeBirthday;

  @NonNull
  public final RelativeLayout relativeContent;

  /**
   * Filled from R.id.relative__detailAddress, spelled with two underscores, while tvDetailAddress
   * uses R.id.tv_detailAddress; renaming either ID in the layout must be matched in bind.
   */
  @NonNull
  public final RelativeLayout relativeDetailAddress;

  @NonNull
  public final RelativeLayout relativeHead;

  @NonNull
  public final RelativeLayout relativeName;

  @NonNull
  public final RelativeLayout relativePhone;

  @NonNull
  public final ActionBarCommon toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDetailAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTop;

  /**
   * Private and only reached from bind once all twenty lookups succeed; argument order must match
   * this signature, because the RelativeLayout and TextView parameters share types and a swap
   * would still compile.
   */
  private MyPersonInfoBinding(@NonNull LinearLayout rootView, @NonNull RoundTextView imgAdd,
      @NonNull RoundImageView imgHead, @NonNull ImageView imgLocation,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeAddress,
      @NonNull RelativeLayout relativeBirthday, @NonNull RelativeLayout relativeContent,
      @NonNull RelativeLayout relativeDetailAddress, @NonNull RelativeLayout relativeHead,
      @NonNull RelativeLayout relativeName, @NonNull RelativeLayout relativePhone,
      @NonNull ActionBarCommon toolbar, @NonNull TextView tvAddress, @NonNull TextView tvBirthday,
      @NonNull TextView tvContent, @NonNull TextView tvDetailAddress, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvTitleName, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgHead = imgHead;
    this.imgLocation = imgLocation;
    this.recyclerView = recyclerView;
    this.relativeAddress = relativeAddress;
    this.relativeBirthday = relativeBirthday;
    this.relativeContent = relativeContent;
    this.relativeDetailAddress = relativeDetailAddress;
    this.relativeHead = relativeHead;
    this.relativeName = relativeName;
    this.relativePhone = relativePhone;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvBirthday = tvBirthday;
    this.tvContent = tvContent;
    this.tvDetailAddress = tvDetailAddress;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTitleName = tvTitleName;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the root is added by the
    // explicit addView below and the inflater only uses parent for layout parameters.
    View root = inflater.inflate(R.layout.my_person_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root that is a LinearLayout and contains all twenty IDs; findViewById also checks the
   * root itself, and if an ID appears twice, the view it reaches first is bound.
   */
  @NonNull
  public static MyPersonInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_add;
      RoundTextView imgAdd = rootView.findViewById(R.id.img_add);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_head;
      RoundImageView imgHead = rootView.findViewById(R.id.img_head);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = rootView.findViewById(R.id.img_location);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relative_address;
      RelativeLayout relativeAddress = rootView.findViewById(R.id.relative_address);
      if (relativeAddress == null) {
        break missingId;
      }

      id = R.id.relative_birthday;
      RelativeLayout relativeBirthday = rootView.findViewById(R.id.relative_birthday);
      if (relativeBirthday == null) {
        break missingId;
      }

      id = R.id.relative_content;
      RelativeLayout relativeContent = rootView.findViewById(R.id.relative_content);
      if (relativeContent == null) {
        break missingId;
      }

      id = R.id.relative__detailAddress;
      RelativeLayout relativeDetailAddress = rootView.findViewById(R.id.relative__detailAddress);
      if (relativeDetailAddress == null) {
        break missingId;
      }

      id = R.id.relative_head;
      RelativeLayout relativeHead = rootView.findViewById(R.id.relative_head);
      if (relativeHead == null) {
        break missingId;
      }

      id = R.id.relative_name;
      RelativeLayout relativeName = rootView.findViewById(R.id.relative_name);
      if (relativeName == null) {
        break missingId;
      }

      id = R.id.relative_phone;
      RelativeLayout relativePhone = rootView.findViewById(R.id.relative_phone);
      if (relativePhone == null) {
        break missingId;
      }

      // toolbar is the twelfth lookup; when img_add through relative_phone are all present but
      // toolbar is absent, id holds R.id.toolbar at the break and the message names it.
      id = R.id.toolbar;
      ActionBarCommon toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(R.id.tv_birthday);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_detailAddress;
      TextView tvDetailAddress = rootView.findViewById(R.id.tv_detailAddress);
      if (tvDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = rootView.findViewById(R.id.tv_title_name);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(R.id.tv_top);
      if (tvTop == null) {
        break missingId;
      }

      // A ClassCastException from this cast comes only after all twenty children were found, so a
      // wrong root type is not reported as a missing view.
      return new MyPersonInfoBinding((LinearLayout) rootView, imgAdd, imgHead, imgLocation,
          recyclerView, relativeAddress, relativeBirthday, relativeContent, relativeDetailAddress,
          relativeHead, relativeName, relativePhone, toolbar, tvAddress, tvBirthday, tvContent,
          tvDetailAddress, tvName, tvPhone, tvTitleName, tvTop);
    }
    // getResourceName turns the int ID into package:id/name text; for tv_top, the twentieth and
    // last lookup, the message ends in id/tv_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
