// Shell until issue [E]
package com.calrerex.merchantedition.app.wyq.shcx;

import android.os.Bundle;

import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;

/**
 * Choose the member type to join a chamber of commerce (shell).
 */
public class SHJoinFragment extends BaseFragment {

    public static SHJoinFragment newInstance() {

        Bundle args = new Bundle();
        SHJoinFragment fragment = new SHJoinFragment();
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
