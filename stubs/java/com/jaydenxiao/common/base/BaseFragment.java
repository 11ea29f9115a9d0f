// Stand-in for com.jaydenxiao.common (AndroidFire common module, not served by the registry): base fragment with ButterKnife binding.
package com.jaydenxiao.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates {@link #getLayoutResource()}, binds the ButterKnife fields, then calls
 * {@link #initPresenter()} and {@link #initView()}.
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;
    private Unbinder unbinder;
    private boolean viewDestroyed = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        viewDestroyed = false;
        initPresenter();
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        viewDestroyed = true;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /** True once the view is gone (or before it exists), so late responses can be dropped. */
    public boolean hasDestroy() {
        return viewDestroyed || getActivity() == null;
    }

    protected abstract int getLayoutResource();

    public abstract void initPresenter();

    protected abstract void initView();
}
