// Shell until issue [E]
package com.calrerex.merchantedition.app.wyq.shcx;

import android.os.Bundle;

import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;

/**
 * Company form for joining a chamber of commerce (shell).
 */
public class IdentityInfoFragment extends BaseFragment {

    public static IdentityInfoFragment newInstance(String typeName, String typeId, String memberName, String memberId) {

        Bundle args = new Bundle();
        IdentityInfoFragment fragment = new IdentityInfoFragment();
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
