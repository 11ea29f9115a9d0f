/*
 * Row holder that caches child views by id in a SparseArray, so a found view is looked up with
 * findViewById only once per id and reused on later binds.
 */
package com.calrerex.merchantedition.app.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SuperViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views;

    public SuperViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: the caller's T must match the view's real type.
        return (T) view;
    }


}
