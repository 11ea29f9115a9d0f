// Shell until issue [E]
package com.calrerex.merchantedition.app.wyq.brand.fragment;

import android.os.Bundle;

import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;

/**
 * Brand data feedback form (shell).
 */
public class BrandFeedbackFragment extends BaseFragment {

    public static BrandFeedbackFragment newInstance(int type, String id) {

        Bundle args = new Bundle();
        BrandFeedbackFragment fragment = new BrandFeedbackFragment();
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
