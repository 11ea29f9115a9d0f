package com.calrerex.merchantedition.app.ui.main;

import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.base.BaseActivity;
import com.calrerex.merchantedition.app.wyq.main.MainFragment;

/**
 * The main screen: hosts MainFragment (the four tabs) as the root of the fragment stack.
 */
public class MainActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            loadRootFragment(R.id.fl_container, MainFragment.newInstance());
        }
    }
}
