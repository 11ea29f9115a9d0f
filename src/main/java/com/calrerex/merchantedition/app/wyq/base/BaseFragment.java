/*
 * Lifecycle methods run in a fixed order. onAttach keeps the host, onCreate registers for events,
 * onCreateView inflates and marks the view live, and onViewCreated binds views and calls the
 * subclass hooks. onDestroyView and onDestroy undo those steps. Visibility is worked out from
 * isHidden, isResumed and the parent chain, and onHiddenChanged passes it on to pages nested in
 * this view. The viewDestroyed flag is shared by onCreateView, onDestroyView and hasDestroy.
 */
package com.calrerex.merchantedition.app.wyq.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.base.BaseActivity;
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Base of the app's pages (Fragmentation style): layout + ButterKnife, then initTitleBar() and
 * init(savedInstanceState); start()/pop() on the host activity's stack; onSupportVisible() each
 * time the page comes into view; EventBus events through receiveEvent() when
 * isRegisterEventBus().
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onAttach; the cast fails unless the host is a FragmentActivity.
     */
    protected FragmentActivity _mActivity;
    protected Context mContext;
    private Unbinder unbinder;
    /**
     * Starts true so hasDestroy reports true before the first onCreateView.
     */
    private boolean viewDestroyed = true;

    public abstract int getLayoutResId();

    public abstract void init(Bundle savedInstanceState);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) context;
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so isRegisterEventBus must give the same
        // answer both times.
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        viewDestroyed = false;
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before the hooks so initTitleBar and init can use the annotated fields.
        unbinder = ButterKnife.bind(this, view);
        initTitleBar();
        init(savedInstanceState);
    }

    /**
     * The left icon of an ActionBarCommon with id toolbar goes back.
     */
    protected void initTitleBar() {
        // getView is already set here, because onViewCreated runs after onCreateView has returned
        // the view.
        View toolbar = getView() == null ? null : getView().findViewById(R.id.toolbar);
        if (toolbar instanceof ActionBarCommon) {
            ((ActionBarCommon) toolbar).getLeftIconView().setOnClickListener(v -> _mActivity.onBackPressed());
        }
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        // Events arrive on the main thread, and null is ignored, so receiveEvent always gets a
        // non-null event.
        if (event != null) {
            receiveEvent(event);
        }
    }

    protected void receiveEvent(Event event) {
    }

    protected boolean hasDestroy() {
        // True before the view exists, after onDestroyView, or once detached, so callbacks such as
        // network results can check it before touching views.
        return viewDestroyed || getActivity() == null;
    }

    /**
     * start and pop require the host to be the app's base.BaseActivity, not the wyq one; any other
     * host makes the cast throw ClassCastException.
     */
    public void start(BaseFragment toFragment) {
        ((BaseActivity) _mActivity).start(toFragment);
    }

    public void pop() {
        ((BaseActivity) _mActivity).pop();
    }

    /**
     * Called each time the page comes into view (resumed and shown, or uncovered by a pop).
     */
    public void onSupportVisible() {
    }

    /**
     * @return true when the page took the back press
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A tab inside a hidden parent is resumed but not shown, so the whole parent chain is
        // checked too.
        if (!isHidden() && !isParentHidden()) {
            onSupportVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onSupportVisible();
            // Pages shown inside this one's view (the tabs, kept in the same manager) come back
            // into view with it.
            for (Fragment f : getParentFragmentManager().getFragments()) {
                if (f instanceof BaseFragment && f != this && !f.isHidden() && f.isResumed()
                        && isInsideView(f.getView())) {
                    ((BaseFragment) f).onSupportVisible();
                }
            }
        }
    }

    private boolean isInsideView(View view) {
        // Walks up the parents of the other view; reaching this fragment's root means that view is
        // nested inside it. A null view gives false.
        for (ViewParent p = view == null ? null : view.getParent(); p != null; p = p.getParent()) {
            if (p == getView()) {
                return true;
            }
        }
        return false;
    }

    private boolean isParentHidden() {
        Fragment parent = getParentFragment();
        while (parent != null) {
            if (parent.isHidden()) {
                return true;
            }
            parent = parent.getParentFragment();
        }
        return false;
    }

    public void showSoftInput(View view) {
        if (view == null) return;
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideSoftInput() {
        View focus = _mActivity.getCurrentFocus();
        // Falls back to the root view when nothing has focus; the keyboard is hidden through that
        // view's window token.
        View target = focus != null ? focus : getView();
        InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && target != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroyView() {
        // Set before super so hasDestroy already reads true for the rest of the teardown.
        viewDestroyed = true;
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled so a second onDestroyView does not unbind again, which Butter Knife would
            // reject.
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        super.onDestroy();
    }
}
