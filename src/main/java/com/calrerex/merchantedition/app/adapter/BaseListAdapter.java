/*
 * Supplies a generic RecyclerView adapter: subclasses give a row layout id and bind each row from
 * the shared mDataList. onCreateViewHolder inflates getLayoutId() into a SuperViewHolder, and both
 * bind paths lead to the subclass's onBindItemHolder. The list methods change mDataList first and
 * then send the matching RecyclerView notification, so the item count and the rows on screen stay
 * in step.
 */
package com.calrerex.merchantedition.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    private LayoutInflater mInflater;
    /**
     * Subclasses read this list by bind position. getDataList returns this same list, so any
     * change made to it outside the methods below needs its own notify call.
     */
    protected List<T> mDataList = new ArrayList<T>();
    protected Context mContext;

    public BaseListAdapter(Context context) {
        this.mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(getLayoutId(), parent, false);
        return new SuperViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind. Otherwise the three-argument onBindItemHolder
        // handles the partial update, and its default does nothing unless a subclass overrides it.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            onBindItemHolder(holder, position, payloads);
        }
    }

    public void onBindItemHolder(SuperViewHolder holder, int position, List<Object> payloads) {
    }

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    public abstract int getLayoutId();

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public void setDataList(Collection<T> list) {
        // A null or empty collection is ignored and the current rows stay in place, so emptying
        // the list takes clear().
        if (list != null && list.size() > 0) {
            mDataList.clear();
            mDataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void addAll(Collection<T> list) {
        // The old size is the first inserted index: with 5 items and 3 added, rows 5 to 7 are
        // announced as inserted.
        int lastIndex = mDataList.size();
        if (mDataList.addAll(list)) {
            notifyItemRangeInserted(lastIndex, list.size());
        }
    }

    public void remove(int index) {
        mDataList.remove(index);
        notifyItemRemoved(index);
        // Later rows shift down by one, so they are rebound to refresh positions captured at bind
        // time. For example, removing index 2 of 6 leaves 5 items and rebinds indices 2 to 4.
        if (index != getDataList().size()) { // 如果移除的是最后一个，忽略
            notifyItemRangeChanged(index, mDataList.size() - index);
        }
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }
    /**
     * 判断Context有效性
     *
     * @param context Activity
     * @return if true=>Activity正在运行 false=>Activity已经销毁
     */
    protected boolean isValidContext(Context context) {
        // The context must be an Activity for this cast. isDestroyed exists only from API 17, so
        // older versions check isFinishing alone.
        Activity activity = (Activity) context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed() || activity.isFinishing()) {
                return false;
            } else {
                return true;
            }
        } else {
            if (activity.isFinishing()) {
                return false;
            } else {
                return true;
            }
        }
    }

}
