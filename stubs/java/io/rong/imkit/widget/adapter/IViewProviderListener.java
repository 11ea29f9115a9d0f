// Stand-in for RongCloud IMKit 5.x (outside service, not served): row click callbacks.
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
    void onViewClick(int clickType, T data);

    boolean onViewLongClick(int clickType, T data);
}
