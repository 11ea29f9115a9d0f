package com.calrerex.merchantedition.app.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calrerex.merchantedition.app.wyq.base.BaseFragment;
import com.jaydenxiao.common.baseapp.AppManager;

import java.util.List;

/**
 * Base of the ui screens: layout + ButterKnife, then initPresenter() and initView(). Also hosts a
 * fragment stack (Fragmentation style): a root fragment and pages started over it.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private static final String ROOT_TAG = "root_fragment";

    protected Context mContext;
    private Unbinder unbinder;
    private boolean destroyed;

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initPresenter();
        initView();
    }

    /**
     * White status bar with dark icons.
     */
    protected void initStatusBar() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    protected boolean hasDestroy() {
        return destroyed || isFinishing();
    }

    /**
     * Puts the first fragment of the stack into the container.
     */
    public void loadRootFragment(int containerId, BaseFragment toFragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, toFragment, ROOT_TAG)
                .commitAllowingStateLoss();
    }

    /**
     * Adds the fragment over the top of the stack, in the root fragment's container, and hides
     * the one below until it is popped.
     */
    public void start(BaseFragment toFragment) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment root = fm.findFragmentByTag(ROOT_TAG);
        if (root == null) {
            return;
        }
        Fragment from = getStackTop(fm);
        String tag = toFragment.getClass().getName() + "#" + fm.getBackStackEntryCount();
        androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction()
                .add(root.getId(), toFragment, tag);
        if (from != null) {
            ft.hide(from);
        }
        ft.addToBackStack(tag).commitAllowingStateLoss();
    }

    /**
     * Removes the page on top of the stack; the one below shows again.
     */
    public void pop() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0 && !fm.isStateSaved()) {
            fm.popBackStack();
        }
    }

    private Fragment getStackTop(FragmentManager fm) {
        int count = fm.getBackStackEntryCount();
        if (count > 0) {
            return fm.findFragmentByTag(fm.getBackStackEntryAt(count - 1).getName());
        }
        return fm.findFragmentByTag(ROOT_TAG);
    }

    /**
     * The fragment the user sees: the last added one that is not hidden.
     */
    private BaseFragment getActiveFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof BaseFragment && f.isAdded() && !f.isHidden()) {
                return (BaseFragment) f;
            }
        }
        return null;
    }

    /**
     * Back goes to the visible fragment first; if it does not take it, onBackPressedSupport().
     */
    @Override
    public void onBackPressed() {
        BaseFragment active = getActiveFragment();
        if (active != null && active.onBackPressedSupport()) {
            return;
        }
        onBackPressedSupport();
    }

    /**
     * Pops the top started page, or finishes when only the root is left.
     */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            pop();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        AppManager.getAppManager().removeActivity(this);
    }
}
