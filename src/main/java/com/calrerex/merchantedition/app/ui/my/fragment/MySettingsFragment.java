/*
 * Settings page that shows the app version and offers logout. init writes the version code into
 * tv_version. A logout click passes through AntiShake before AlertDialogUtils.exitLoginHttp is
 * called.
 */
package com.calrerex.merchantedition.app.ui.my.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.dialog.AlertDialogUtils;
import com.calrerex.merchantedition.app.utils.AntiShake;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;
import com.calrerex.merchantedition.app.wyq.utils.ToolUtils;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 设置: the app version and the logout.
 */
public class MySettingsFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.tv_version)
    TextView tv_version;

    public static MySettingsFragment newInstance() {
        MySettingsFragment fragment = new MySettingsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.my_settings;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        toolbar.getLeftIconView().setOnClickListener(v -> pop());
        tv_version.setText("版本号：" + ToolUtils.getAppVersionCode(_mActivity));
    }

    @OnClick({R.id.tv_logout})
    public void onClick(View view) {
        // AntiShake keeps the last click time per view id. A second tap on tv_logout within 1000
        // ms returns true and is dropped here, on top of the debouncing listener the binder
        // installs.
        if (AntiShake.check(view.getId())) return;
        if (view.getId() == R.id.tv_logout) {
            AlertDialogUtils.exitLoginHttp(_mActivity);
        }
    }
}
