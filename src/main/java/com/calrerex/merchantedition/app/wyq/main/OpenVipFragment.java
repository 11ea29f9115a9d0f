// Shell until issue [H]
package com.calrerex.merchantedition.app.wyq.main;

import android.os.Bundle;

import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;

/**
 * Open VIP (shell).
 */
public class OpenVipFragment extends BaseFragment {

    public static OpenVipFragment newInstance() {

        Bundle args = new Bundle();
        OpenVipFragment fragment = new OpenVipFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_wyq_shell;
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }
}
