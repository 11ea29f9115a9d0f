// Shell until issue [E]
package com.calrerex.merchantedition.app.wyq.shcx;

import android.os.Bundle;

import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;

/**
 * Company info of a chamber member (shell).
 */
public class CompanyInfoFragment extends BaseFragment {

    public static CompanyInfoFragment newInstance(String id) {

        Bundle args = new Bundle();
        CompanyInfoFragment fragment = new CompanyInfoFragment();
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
