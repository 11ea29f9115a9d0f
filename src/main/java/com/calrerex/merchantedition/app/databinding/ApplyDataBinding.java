/*
 * Holds typed references to the views of the apply_data layout, so callers can reach its input
 * fields, lists, toolbar and buttons without looking them up by id. Either inflate overload builds
 * the view tree from R.layout.apply_data and passes its root to bind. A caller can also pass an
 * already inflated root to bind directly. bind resolves every field in a fixed order and fails
 * with the resource name of the first id it cannot find, so an instance exists only when all
 * twenty-two views were found. The fields never change after construction.
 */
package com.calrerex.merchantedition.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.calrerex.merchantedition.app.wyq.widget.RoundImageView;
import com.calrerex.merchantedition.app.wyq.widget.RoundTextView;

import per.goweii.actionbarex.common.ActionBarCommon;

public final class ApplyDataBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot. bind casts the view it was given to
   * LinearLayout once all lookups succeed, so a root of any other type throws ClassCastException
   * and no instance is made.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkAgreement;

  @NonNull
  public final EditText editCompanyName;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final EditText editDetailAddress;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPartsName;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editResidentAddress;

  /**
   * Typed as RoundTextView, as is jjImgAdd. bind's assignment from findViewById throws
   * ClassCastException if the layout declares another class for img_add.
   */
  @NonNull
  public final RoundTextView imgAdd;

  @NonNull
  public final RoundImageView imgHead;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final RoundTextView jjImgAdd;

  /**
   * jjRecyclerView and recyclerView come from the separate ids jj_recyclerView and recyclerView.
   * bind sets up neither of them, so adapters and layout managers are left to the caller.
   */
  @NonNull
  public final RecyclerView jjRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeAddress;

  @NonNull
  public final RelativeLayout relativeAddressDetail;

  @NonNull
  public final RelativeLayout relativeCompanyName;

  @NonNull
  public final LinearLayout selectImg;

  @NonNull
  public final ActionBarCommon toolbar;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXieYi;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor only stores them.
   */
  private ApplyDataBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkAgreement,
      @NonNull EditText editCompanyName, @NonNull EditText editContent,
      @NonNull EditText editDetailAddress, @NonNull EditText editName,
      @NonNull EditText editPartsName, @NonNull EditText editPhone,
      @NonNull EditText editResidentAddress, @NonNull RoundTextView imgAdd,
      @NonNull RoundImageView imgHead, @NonNull ImageView imgLocation,
      @NonNull RoundTextView jjImgAdd, @NonNull RecyclerView jjRecyclerView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeAddress,
      @NonNull RelativeLayout relativeAddressDetail, @NonNull RelativeLayout relativeCompanyName,
      @NonNull LinearLayout selectImg, @NonNull ActionBarCommon toolbar, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle, @NonNull TextView tvXieYi) {
    this.rootView = rootView;
    this.checkAgreement = checkAgreement;
    this.editCompanyName = editCompanyName;
    this.editContent = editContent;
    this.editDetailAddress = editDetailAddress;
    this.editName = editName;
    this.editPartsName = editPartsName;
    this.editPhone = editPhone;
    this.editResidentAddress = editResidentAddress;
    this.imgAdd = imgAdd;
    this.imgHead = imgHead;
    this.imgLocation = imgLocation;
    this.jjImgAdd = jjImgAdd;
    this.jjRecyclerView = jjRecyclerView;
    this.recyclerView = recyclerView;
    this.relativeAddress = relativeAddress;
    this.relativeAddressDetail = relativeAddressDetail;
    this.relativeCompanyName = relativeCompanyName;
    this.selectImg = selectImg;
    this.toolbar = toolbar;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvXieYi = tvXieYi;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the view a caller attaches to the
   * screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout_ attributes of the root element
   * produce no layout parameters. Delegates to the three-argument overload.
   */
  @NonNull
  public static ApplyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so it can build layout parameters matching the parent's
   * type, always with attach false. Attaching happens afterwards through addView, because
   * attaching during inflate would return the parent instead of the inflated root, and bind needs
   * the root. When attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ApplyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.apply_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyDataBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets every failed lookup jump past the return to the throw below, with id
    // still holding the id that failed. The local views are only in scope inside the block.
    missingId: {
      // findViewById searches rootView and its descendants. Its generic result is cast to the
      // declared type at each assignment, so a type mismatch fails here rather than later.
      id = R.id.check_agreement;
      CheckBox checkAgreement = rootView.findViewById(id);
      if (checkAgreement == null) {
        break missingId;
      }

      id = R.id.edit_companyName;
      EditText editCompanyName = rootView.findViewById(id);
      if (editCompanyName == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_detailAddress;
      EditText editDetailAddress = rootView.findViewById(id);
      if (editDetailAddress == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_partsName;
      EditText editPartsName = rootView.findViewById(id);
      if (editPartsName == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_residentAddress;
      EditText editResidentAddress = rootView.findViewById(id);
      if (editResidentAddress == null) {
        break missingId;
      }

      id = R.id.img_add;
      RoundTextView imgAdd = rootView.findViewById(id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_head;
      RoundImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = rootView.findViewById(id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.jj_img_add;
      RoundTextView jjImgAdd = rootView.findViewById(id);
      if (jjImgAdd == null) {
        break missingId;
      }

      id = R.id.jj_recyclerView;
      RecyclerView jjRecyclerView = rootView.findViewById(id);
      if (jjRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relative_address;
      RelativeLayout relativeAddress = rootView.findViewById(id);
      if (relativeAddress == null) {
        break missingId;
      }

      id = R.id.relative_addressDetail;
      RelativeLayout relativeAddressDetail = rootView.findViewById(id);
      if (relativeAddressDetail == null) {
        break missingId;
      }

      id = R.id.relative_companyName;
      RelativeLayout relativeCompanyName = rootView.findViewById(id);
      if (relativeCompanyName == null) {
        break missingId;
      }

      id = R.id.select_img;
      LinearLayout selectImg = rootView.findViewById(id);
      if (selectImg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ActionBarCommon toolbar = rootView.findViewById(id);
      if (toolbar == null) {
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

      id = R.id.tv_xieYi;
      TextView tvXieYi = rootView.findViewById(id);
      if (tvXieYi == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. The cast requires the view
      // passed to bind to be a LinearLayout.
      return new ApplyDataBinding((LinearLayout) rootView, checkAgreement, editCompanyName,
          editContent, editDetailAddress, editName, editPartsName, editPhone, editResidentAddress,
          imgAdd, imgHead, imgLocation, jjImgAdd, jjRecyclerView, recyclerView, relativeAddress,
          relativeAddressDetail, relativeCompanyName, selectImg, toolbar, tvSubmit, tvTitle,
          tvXieYi);
    }
    // getResourceName turns the failed int id back into its full name. For example, if edit_phone
    // is absent, the block stops at the seventh lookup and the message ends with a name of the
    // form package:id/edit_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
