/*
 * Binds the agent_detail_contact layout. It is a row showing a name, a branch company, an address
 * and a distance, plus three phone entries, each made of a container, a number label and a round
 * icon view. inflate creates the tree and passes its root to bind, which checks each required id
 * in order and builds the instance. The first id without a matching view ends binding with a
 * NullPointerException that names it. The root also fills the itemLayout field, so that field and
 * getRoot return the same object.
 */
package com.calrerex.merchantedition.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.wyq.widget.RoundTextView;

public final class AgentDetailContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView imgPartsPhone;

  @NonNull
  public final RoundTextView imgSalePhone;

  @NonNull
  public final RoundTextView imgServicePhone;

  /**
   * Set from the root itself rather than from a lookup, so it is the same object as rootView;
   * changes made through either reference affect the same view.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final RelativeLayout relativePartsPhone;

  @NonNull
  public final RelativeLayout relativeSalePhone;

  @NonNull
  public final RelativeLayout relativeServicePhone;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBranchCompanyName;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvPartsPhone;

  @NonNull
  public final TextView tvSalePhone;

  @NonNull
  public final TextView tvServicePhone;

  /**
   * Receives the root twice, once as rootView and once as itemLayout, both from the same cast in
   * bind.
   */
  private AgentDetailContactBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView imgPartsPhone, @NonNull RoundTextView imgSalePhone,
      @NonNull RoundTextView imgServicePhone, @NonNull LinearLayout itemLayout,
      @NonNull RelativeLayout relativePartsPhone, @NonNull RelativeLayout relativeSalePhone,
      @NonNull RelativeLayout relativeServicePhone, @NonNull TextView text, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView tvAddress, @NonNull TextView tvBranchCompanyName,
      @NonNull TextView tvDistance, @NonNull TextView tvItemName, @NonNull TextView tvPartsPhone,
      @NonNull TextView tvSalePhone, @NonNull TextView tvServicePhone) {
    this.rootView = rootView;
    this.imgPartsPhone = imgPartsPhone;
    this.imgSalePhone = imgSalePhone;
    this.imgServicePhone = imgServicePhone;
    this.itemLayout = itemLayout;
    this.relativePartsPhone = relativePartsPhone;
    this.relativeSalePhone = relativeSalePhone;
    this.relativeServicePhone = relativeServicePhone;
    this.text = text;
    this.text2 = text2;
    this.text3 = text3;
    this.tvAddress = tvAddress;
    this.tvBranchCompanyName = tvBranchCompanyName;
    this.tvDistance = tvDistance;
    this.tvItemName = tvItemName;
    this.tvPartsPhone = tvPartsPhone;
    this.tvSalePhone = tvSalePhone;
    this.tvServicePhone = tvServicePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentDetailContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false still lets the inflater give the root that parent's
   * layout params without adding it.
   */
  @NonNull
  public static AgentDetailContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, then added below when requested. This keeps the value passed to
    // bind the row's own root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.agent_detail_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentDetailContactBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A null lookup breaks out with id holding the failing resource. For example, a missing
    // tv_distance leaves id equal to R.id.tv_distance, and the item name and phone labels are
    // never searched.
    missingId: {
      id = R.id.img_partsPhone;
      RoundTextView imgPartsPhone = rootView.findViewById(id);
      if (imgPartsPhone == null) {
        break missingId;
      }

      id = R.id.img_salePhone;
      RoundTextView imgSalePhone = rootView.findViewById(id);
      if (imgSalePhone == null) {
        break missingId;
      }

      id = R.id.img_servicePhone;
      RoundTextView imgServicePhone = rootView.findViewById(id);
      if (imgServicePhone == null) {
        break missingId;
      }

      // This cast happens between the phone icon lookups and the container lookups, and it does
      // not change id. If the root is not a LinearLayout, a ClassCastException is thrown here
      // rather than the missing-view exception, and the remaining ids are never checked.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.relative_partsPhone;
      RelativeLayout relativePartsPhone = rootView.findViewById(id);
      if (relativePartsPhone == null) {
        break missingId;
      }

      id = R.id.relative_salePhone;
      RelativeLayout relativeSalePhone = rootView.findViewById(id);
      if (relativeSalePhone == null) {
        break missingId;
      }

      id = R.id.relative_servicePhone;
      RelativeLayout relativeServicePhone = rootView.findViewById(id);
      if (relativeServicePhone == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_branchCompanyName;
      TextView tvBranchCompanyName = rootView.findViewById(id);
      if (tvBranchCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_partsPhone;
      TextView tvPartsPhone = rootView.findViewById(id);
      if (tvPartsPhone == null) {
        break missingId;
      }

      id = R.id.tv_salePhone;
      TextView tvSalePhone = rootView.findViewById(id);
      if (tvSalePhone == null) {
        break missingId;
      }

      id = R.id.tv_servicePhone;
      TextView tvServicePhone = rootView.findViewById(id);
      if (tvServicePhone == null) {
        break missingId;
      }

      // Reached after all sixteen id lookups succeed. The root cast repeats the one already made
      // for itemLayout, so it cannot fail at this point.
      return new AgentDetailContactBinding((LinearLayout) rootView, imgPartsPhone, imgSalePhone,
          imgServicePhone, itemLayout, relativePartsPhone, relativeSalePhone, relativeServicePhone,
          text, text2, text3, tvAddress, tvBranchCompanyName, tvDistance, tvItemName, tvPartsPhone,
          tvSalePhone, tvServicePhone);
    }
    // Reached only through a break; the resource name of the last assigned id identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
