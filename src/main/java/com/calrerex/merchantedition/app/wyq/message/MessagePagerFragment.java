// Shell until issue [H]
package com.calrerex.merchantedition.app.wyq.message;

import android.os.Bundle;

import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;

/**
 * System messages (shell).
 */
public class MessagePagerFragment extends BaseFragment {

    public static MessagePagerFragment newInstance(int systemMsgCount) {

        Bundle args = new Bundle();
        MessagePagerFragment fragment = new MessagePagerFragment();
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
