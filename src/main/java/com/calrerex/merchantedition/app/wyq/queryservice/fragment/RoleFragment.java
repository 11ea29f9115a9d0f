// Shell until issue [E]
package com.calrerex.merchantedition.app.wyq.queryservice.fragment;

import android.os.Bundle;

import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;

/**
 * Providers of one inquiry role (shell).
 */
public class RoleFragment extends BaseFragment {

    public static RoleFragment newInstance(int role, boolean isSearch, boolean isInquiry) {

        Bundle args = new Bundle();
        RoleFragment fragment = new RoleFragment();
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
