/*
 * Butter Knife binder for the profile fragment. The constructor finds nine views into fragment
 * fields and sets a click listener on ten views; two of them, tv_top and img_add, are also stored
 * as fields. Every listener forwards to the fragment's single onClick, which receives the clicked
 * view to tell them apart. The ten clickable views are kept here so unbind can detach their
 * listeners after it nulls the fragment's eleven fields.
 */
package com.calrerex.merchantedition.app.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.calrerex.merchantedition.app.wyq.widget.RoundImageView;
import com.calrerex.merchantedition.app.wyq.widget.RoundTextView;
import com.calrerex.merchantedition.app.R;

/**
 * Butter Knife binder for MyPersonInfoFragment: finds the profile views and routes the row clicks to onClick.
 */
public class MyPersonInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private MyPersonInfoFragment target;

  /**
   * These ten view fields hold clickable views only so that unbind can remove their listeners.
   */
  private View relativeHeadView;

  private View relativeNameView;

  private View relativeBirthdayView;

  private View tvTopView;

  private View imgAddView;

  private View relativeAddressView;

  private View relativeDetailAddressView;

  private View imgLocationView;

  private View relativeContentView;

  private View relativePhoneView;

  public MyPersonInfoFragment_ViewBinding(final MyPersonInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws when the id is missing or the view has another type, and
    // names the field in the message. These nine views get no listener.
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", RoundImageView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_detailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detailAddress, "field 'tv_detailAddress'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView only checks that the view exists. The row is not stored on the fragment,
    // only in relativeHeadView here.
    view = Utils.findRequiredView(source, R.id.relative_head, "method 'onClick'");
    relativeHeadView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives right after another one,
    // across all views that use it. The fragment's onClick gets the clicked view so it can branch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_name, "method 'onClick'");
    relativeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_birthday, "method 'onClick'");
    relativeBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_top is both a field and a click target, so it is found once, cast into the field and
    // given the same forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_top, "field 'tv_top' and method 'onClick'");
    target.tv_top = Utils.castView(view, R.id.tv_top, "field 'tv_top'", TextView.class);
    tvTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The img_add view goes into the field imgAdd as a RoundTextView; castView throws if it has
    // another type.
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onClick'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", RoundTextView.class);
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_address, "method 'onClick'");
    relativeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative__detailAddress, "method 'onClick'");
    relativeDetailAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_location gets its own listener apart from the address rows, so onClick sees its own id.
    view = Utils.findRequiredView(source, R.id.img_location, "method 'onClick'");
    imgLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_content, "method 'onClick'");
    relativeContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_phone, "method 'onClick'");
    relativePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPersonInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first so the fragment drops its view references. The eleven fields
    // include tv_top and imgAdd, which were also click targets.
    target.img_head = null;
    target.imgAdd = null;
    target.tv_birthday = null;
    target.tv_address = null;
    target.tv_detailAddress = null;
    target.tv_phone = null;
    target.tv_content = null;
    target.tv_top = null;
    target.tv_title_name = null;
    target.tv_name = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped, so a detached view no longer calls
    // back into the fragment.
    relativeHeadView.setOnClickListener(null);
    relativeHeadView = null;
    relativeNameView.setOnClickListener(null);
    relativeNameView = null;
    relativeBirthdayView.setOnClickListener(null);
    relativeBirthdayView = null;
    tvTopView.setOnClickListener(null);
    tvTopView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    relativeAddressView.setOnClickListener(null);
    relativeAddressView = null;
    relativeDetailAddressView.setOnClickListener(null);
    relativeDetailAddressView = null;
    imgLocationView.setOnClickListener(null);
    imgLocationView = null;
    relativeContentView.setOnClickListener(null);
    relativeContentView = null;
    relativePhoneView.setOnClickListener(null);
    relativePhoneView = null;
  }
}
