// Shell until issue [E]
package com.calrerex.merchantedition.app.wyq.queryservice.fragment;

import android.os.Bundle;

import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;

/**
 * Accessory dealers of the inquiry pager (shell).
 */
public class AccessoriesFragment extends BaseFragment {

    public static AccessoriesFragment newInstance(boolean isSearch, boolean isInquiry, boolean isAccessories) {

        Bundle args = new Bundle();
        AccessoriesFragment fragment = new AccessoriesFragment();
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
