// Shell until issue [E]
package com.calrerex.merchantedition.app.wyq.queryservice.fragment;

import android.os.Bundle;

import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;

/**
 * Detail of a parts shop / machine (shell).
 */
public class MachineDetailFragment extends BaseFragment {

    public static MachineDetailFragment newInstance(String id) {

        Bundle args = new Bundle();
        MachineDetailFragment fragment = new MachineDetailFragment();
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
