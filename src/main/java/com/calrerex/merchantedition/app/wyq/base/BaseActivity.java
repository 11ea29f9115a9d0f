/*
 * Base activity whose onCreate registers with AppManager, inflates the layout, binds ButterKnife
 * fields and hooks a toolbar back icon before calling init. onDestroy undoes the binding and the
 * registration.
 */
package com.calrerex.merchantedition.app.wyq.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calrerex.merchantedition.app.R;
import com.jaydenxiao.common.baseapp.AppManager;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Base of the wyq-style screens: layout + ButterKnife, then init(savedInstanceState). The
 * toolbar's left icon goes back.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;
    private boolean destroyed;

    public abstract int getContentViewResId();

    public abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it.
        setContentView(getContentViewResId());
        unbinder = ButterKnife.bind(this);
        View toolbar = findViewById(R.id.toolbar);
        if (toolbar instanceof ActionBarCommon) {
            ((ActionBarCommon) toolbar).getLeftIconView().setOnClickListener(v -> onBackPressed());
        }
        // Runs last, so subclasses see bound views and can replace the toolbar listener.
        init(savedInstanceState);
    }

    protected boolean hasDestroy() {
        // Also true while finishing, before onDestroy runs, so a callback can tell the screen is
        // going away.
        return destroyed || isFinishing();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        AppManager.getAppManager().removeActivity(this);
    }
}
