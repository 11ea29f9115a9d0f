/*
 * Binds the fragment_shcx_detail layout to sixteen members: fourteen direct views under a
 * LinearLayout root, plus the included btm_layout as a LayoutCommentBinding and rv_layout as a
 * LayoutSmartrefreshlayoutBinding. inflate builds the view tree and passes it to bind. bind
 * resolves the sixteen ids in a fixed order, building each nested binding as soon as its view is
 * found. It either constructs the instance with all of them or throws for the first absent id.
 */
package com.calrerex.merchantedition.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.wyq.widget.RoundTextView;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import per.goweii.actionbarex.common.ActionBarCommon;

public final class FragmentShcxDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addr;

  @NonNull
  public final Banner banner;

  /**
   * Holds the binding built from the btm_layout view, not the view itself, so its children are
   * reached through this member.
   */
  @NonNull
  public final LayoutCommentBinding btmLayout;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView commentTotal;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView email;

  @NonNull
  public final RoundTextView joinSh;

  @NonNull
  public final TextView likeTotal;

  @NonNull
  public final CircleImageView logo;

  @NonNull
  public final RecyclerView memberRecyclerView;

  @NonNull
  public final TextView phone;

  /**
   * Holds the binding built from the rv_layout view, with the same type as the included layouts in
   * the repair homepage and fragment_shcx bindings.
   */
  @NonNull
  public final LayoutSmartrefreshlayoutBinding rvLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView shName;

  @NonNull
  public final ActionBarCommon toolbar;

  /**
   * Parameters follow the field order. bind must pass its locals in the same order, because
   * several neighbours share the type TextView and a swap would still compile.
   */
  private FragmentShcxDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView addr,
      @NonNull Banner banner, @NonNull LayoutCommentBinding btmLayout,
      @NonNull LinearLayout commentLayout, @NonNull TextView commentTotal, @NonNull TextView desc,
      @NonNull TextView email, @NonNull RoundTextView joinSh, @NonNull TextView likeTotal,
      @NonNull CircleImageView logo, @NonNull RecyclerView memberRecyclerView,
      @NonNull TextView phone, @NonNull LayoutSmartrefreshlayoutBinding rvLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView shName,
      @NonNull ActionBarCommon toolbar) {
    this.rootView = rootView;
    this.addr = addr;
    this.banner = banner;
    this.btmLayout = btmLayout;
    this.commentLayout = commentLayout;
    this.commentTotal = commentTotal;
    this.desc = desc;
    this.email = email;
    this.joinSh = joinSh;
    this.likeTotal = likeTotal;
    this.logo = logo;
    this.memberRecyclerView = memberRecyclerView;
    this.phone = phone;
    this.rvLayout = rvLayout;
    this.scrollView = scrollView;
    this.shName = shName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShcxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so layout params for the root are left unset.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShcxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false. Attaching afterwards needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shcx_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShcxDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order follows the fields: addr, banner, btm_layout, comment_layout, comment_total,
    // desc, email, join_sh, like_total, logo, member_recyclerView, phone, rv_layout, scrollView,
    // sh_name, toolbar.
    missingId: {
      id = R.id.addr;
      TextView addr = rootView.findViewById(id);
      if (addr == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btm_layout;
      // Looked up as a plain View, because only the nested binding needs its typed children.
      View btmLayout = rootView.findViewById(id);
      if (btmLayout == null) {
        break missingId;
      }
      // Built before the remaining checks. If comment_layout is then absent, this nested binding
      // is discarded and the message names comment_layout.
      LayoutCommentBinding binding_btmLayout = LayoutCommentBinding.bind(btmLayout);

      id = R.id.comment_layout;
      LinearLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.comment_total;
      TextView commentTotal = rootView.findViewById(id);
      if (commentTotal == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.join_sh;
      // The generic lookup casts to RoundTextView, so a plain TextView under join_sh throws
      // ClassCastException rather than reaching the null check.
      RoundTextView joinSh = rootView.findViewById(id);
      if (joinSh == null) {
        break missingId;
      }

      id = R.id.like_total;
      TextView likeTotal = rootView.findViewById(id);
      if (likeTotal == null) {
        break missingId;
      }

      id = R.id.logo;
      CircleImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.member_recyclerView;
      // findViewById searches the whole tree from the root, including the included layouts. If an
      // included layout also holds a member_recyclerView, the first match in depth-first order is
      // the one bound.
      RecyclerView memberRecyclerView = rootView.findViewById(id);
      if (memberRecyclerView == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.rv_layout;
      View rvLayout = rootView.findViewById(id);
      if (rvLayout == null) {
        break missingId;
      }
      // As with btm_layout, this nested binding is built before scrollView, sh_name and toolbar
      // are checked, and it is lost if any of them is missing.
      LayoutSmartrefreshlayoutBinding binding_rvLayout = LayoutSmartrefreshlayoutBinding.bind(rvLayout);

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sh_name;
      TextView shName = rootView.findViewById(id);
      if (shName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ActionBarCommon toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException for a layout whose root has
      // another type.
      return new FragmentShcxDetailBinding((LinearLayout) rootView, addr, banner, binding_btmLayout,
          commentLayout, commentTotal, desc, email, joinSh, likeTotal, logo, memberRecyclerView,
          phone, binding_rvLayout, scrollView, shName, toolbar);
    }
    // Only reached after a break, so id holds the failed lookup's id and the message names it in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
