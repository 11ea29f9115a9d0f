/*
 * Adds a ViewBinding to BaseFragment. onCreateView lets the parent inflate the layout, then calls
 * the binding class's static bind on that view. binding is therefore set before onViewCreated runs
 * initTitleBar and init. onDestroyView drops it again.
 */
package com.calrerex.merchantedition.app.wyq.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * BaseFragment whose layout is also bound to the ViewBinding class B (its static bind(View)).
 */
public abstract class BaseBindingFragment<B extends ViewBinding> extends BaseFragment {
    protected B binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding = bind(view);
        return view;
    }

    @SuppressWarnings("unchecked")
    private B bind(View view) {
        Type type = getClass().getGenericSuperclass();
        Class<?> cls = getClass();
        // Walks up from the runtime class until a superclass is declared as
        // BaseBindingFragment<X>. For BrandFeedbackFragment the first step already finds
        // BaseBindingFragment<FragmentBrandFeedbackBinding>.
        while (!(type instanceof ParameterizedType)
                || ((ParameterizedType) type).getRawType() != BaseBindingFragment.class) {
            cls = cls.getSuperclass();
            type = cls.getGenericSuperclass();
        }
        Class<B> bindingClass = (Class<B>) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            return (B) bindingClass.getMethod("bind", View.class).invoke(null, view);
        } catch (ReflectiveOperationException e) {
            // Reflection failures, such as a binding class without bind(View), become an unchecked
            // exception naming that class.
            throw new IllegalStateException("Cannot bind " + bindingClass.getName(), e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
