/*
 * Connects AccountLoginActivity's annotated fields and its onClick method to the views in its
 * layout. The constructor looks up each id under a root view and assigns the typed views to the
 * activity's fields. It attaches a debouncing listener to the six clickable views that forwards to
 * target.onClick, and keeps those views so unbind can detach the listeners later. unbind can
 * succeed only once: it clears the fields, removes the listeners and drops every reference.
 */
package com.calrerex.merchantedition.app.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrerex.merchantedition.app.R;

public class AccountLoginActivity_ViewBinding implements Unbinder {

    private AccountLoginActivity target;
    private View registerView;
    private View codeLoginView;
    private View forgetPassWordView;
    private View loginView;
    private View protocolYhView;
    private View protocolYsView;

    public AccountLoginActivity_ViewBinding(AccountLoginActivity target) {
        // The window's decor view is used as the search root, so the activity's content must
        // already be set or the required lookups will fail.
        this(target, target.getWindow().getDecorView());
    }

    public AccountLoginActivity_ViewBinding(AccountLoginActivity target, View source) {
        this.target = target;
        // The description string becomes part of the error that findRequiredView reports when the
        // id is missing from the layout; castView reports a view of the wrong type the same way.
        View view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onClick'");
        target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
        registerView = view;
        // The anonymous listener captures target, so the view holds on to the activity until
        // unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two edit fields and the checkbox take no clicks, so they are only looked up with a
        // type check and not kept for unbind.
        target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
        target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_codeLogin, "field 'tv_codeLogin' and method 'onClick'");
        target.tv_codeLogin = Utils.castView(view, R.id.tv_codeLogin, "field 'tv_codeLogin'", TextView.class);
        codeLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forgetPassWord, "field 'tv_forgetPassWord' and method 'onClick'");
        target.tv_forgetPassWord = Utils.castView(view, R.id.tv_forgetPassWord, "field 'tv_forgetPassWord'", TextView.class);
        forgetPassWordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
        target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.check_agreement = Utils.findRequiredViewAsType(source, R.id.check_agreement, "field 'check_agreement'", CheckBox.class);
        // These two views have no field on the activity and are bound only for clicks, so this
        // class keeps the only reference to them.
        view = Utils.findRequiredView(source, R.id.protocol_yh, "method 'onClick'");
        protocolYhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.protocol_ys, "method 'onClick'");
        protocolYsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccountLoginActivity target = this.target;
        // target is cleared before anything else, so a second call fails here instead of acting on
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_register = null;
        target.edit_phone = null;
        target.edit_password = null;
        target.tv_codeLogin = null;
        target.tv_forgetPassWord = null;
        target.tv_login = null;
        target.check_agreement = null;
        // Each listener holds the activity through its captured target; removing it before
        // dropping the view reference is what releases that link.
        registerView.setOnClickListener(null);
        registerView = null;
        codeLoginView.setOnClickListener(null);
        codeLoginView = null;
        forgetPassWordView.setOnClickListener(null);
        forgetPassWordView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        protocolYhView.setOnClickListener(null);
        protocolYhView = null;
        protocolYsView.setOnClickListener(null);
        protocolYsView = null;
    }
}
