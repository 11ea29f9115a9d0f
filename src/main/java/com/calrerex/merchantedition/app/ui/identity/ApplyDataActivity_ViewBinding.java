/*
 * Connects ApplyDataActivity's view fields to views in its layout and sends clicks on nine views
 * to its single onClick(View) method. The one-argument constructor searches the window's decor
 * view. The two-argument one looks up each view by id and assigns it to the activity's field. For
 * clickable views it also keeps the view in a private field so unbind() can later detach the
 * listener. unbind() may run only once after construction; it nulls the activity's view fields and
 * removes every listener set here.
 */
package com.calrerex.merchantedition.app.ui.identity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.wyq.widget.RoundImageView;
import com.calrerex.merchantedition.app.wyq.widget.RoundTextView;

import per.goweii.actionbarex.common.ActionBarCommon;

public class ApplyDataActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind() sets it to null and uses that null to detect a second call.
     */
    private ApplyDataActivity target;

    /**
     * Each view that received a click listener is held here only so unbind() can clear that
     * listener.
     */
    private View view7f080174;
    private View view7f0803a9;
    private View view7f08010c;
    private View view7f080552;
    private View view7f08016d;
    private View view7f08015a;
    private View view7f080528;
    private View view7f0804d5;
    private View view7f08050b;

    @UiThread
    public ApplyDataActivity_ViewBinding(ApplyDataActivity target) {
        // The search root is the whole window, so the activity's content view must already be set,
        // or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyDataActivity_ViewBinding(final ApplyDataActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, and the quoted text names the field in that error.
        target.edit_partsName = Utils.findRequiredViewAsType(source, R.id.edit_partsName, "field 'edit_partsName'", EditText.class);
        target.edit_companyName = Utils.findRequiredViewAsType(source, R.id.edit_companyName, "field 'edit_companyName'", EditText.class);
        target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
        target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
        // A view that is both a field and a click target is found once, cast for the field, then
        // stored for unbind() before its listener is attached.
        view = Utils.findRequiredView(source, R.id.edit_residentAddress, "field 'edit_residentAddress' and method 'onClick'");
        target.edit_residentAddress = Utils.castView(view, R.id.edit_residentAddress, "field 'edit_residentAddress'", EditText.class);
        view7f0803a9 = view;
        // Every listener forwards to the same target.onClick, so the activity must tell views
        // apart by their id. The debouncing base class drops rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edit_detailAddress = Utils.findRequiredViewAsType(source, R.id.edit_detailAddress, "field 'edit_detailAddress'", EditText.class);
        target.check_agreement = Utils.findRequiredViewAsType(source, R.id.check_agreement, "field 'check_agreement'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        view7f0804d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.relative_companyName = Utils.findRequiredViewAsType(source, R.id.relative_companyName, "field 'relative_companyName'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_location, "field 'img_location' and method 'onClick'");
        target.img_location = Utils.castView(view, R.id.img_location, "field 'img_location'", ImageView.class);
        view7f080174 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.jj_img_add, "field 'jj_img_add' and method 'onClick'");
        target.jj_img_add = Utils.castView(view, R.id.jj_img_add, "field 'jj_img_add'", RoundTextView.class);
        view7f08016d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onClick'");
        target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", RoundTextView.class);
        view7f08010c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
        target.jj_recyclerView = Utils.findRequiredViewAsType(source, R.id.jj_recyclerView, "field 'jj_recyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ActionBarCommon.class);
        // These four views only get a click listener; the activity keeps no field for them, so the
        // view is stored just for unbind().
        view = Utils.findRequiredView(source, R.id.relative_address, "method 'onClick'");
        view7f080552 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_img, "method 'onClick'");
        view7f08015a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_addressDetail, "method 'onClick'");
        view7f080528 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xieYi, "method 'onClick'");
        view7f08050b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyDataActivity target = this.target;
        // A second unbind() fails here, before it can call setOnClickListener on listener fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so even a partial run counts as unbound.
        this.target = null;

        target.edit_partsName = null;
        target.edit_companyName = null;
        target.edit_name = null;
        target.edit_phone = null;
        target.edit_residentAddress = null;
        target.edit_detailAddress = null;
        target.check_agreement = null;
        target.tv_submit = null;
        target.tv_title = null;
        target.relative_companyName = null;
        target.img_location = null;
        target.recyclerView = null;
        target.jj_img_add = null;
        target.imgAdd = null;
        target.imgHead = null;
        target.editContent = null;
        target.jj_recyclerView = null;
        target.toolbar = null;

        // Removing each listener drops the anonymous class that captures target, so the views no
        // longer reach the activity.
        view7f0803a9.setOnClickListener(null);
        view7f0803a9 = null;
        view7f0804d5.setOnClickListener(null);
        view7f0804d5 = null;
        view7f080174.setOnClickListener(null);
        view7f080174 = null;
        view7f08016d.setOnClickListener(null);
        view7f08016d = null;
        view7f08010c.setOnClickListener(null);
        view7f08010c = null;
        view7f080552.setOnClickListener(null);
        view7f080552 = null;
        view7f08015a.setOnClickListener(null);
        view7f08015a = null;
        view7f080528.setOnClickListener(null);
        view7f080528 = null;
        view7f08050b.setOnClickListener(null);
        view7f08050b = null;
    }
}
