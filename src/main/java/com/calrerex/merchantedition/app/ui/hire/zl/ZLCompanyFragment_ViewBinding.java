/*
 * Connects ZLCompanyFragment's annotated view fields to a given root view and later clears them.
 * The constructor looks up each id under source and assigns the cast view to the fragment; unbind
 * nulls the same five fields and drops the fragment.
 */
package com.calrerex.merchantedition.app.ui.hire.zl;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calrerex.merchantedition.app.R;

public class ZLCompanyFragment_ViewBinding implements Unbinder {
  private ZLCompanyFragment target;

  public ZLCompanyFragment_ViewBinding(ZLCompanyFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail with a message naming the
    // field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    ZLCompanyFragment target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.edit_search = null;
    target.tv_search = null;
    target.img_back = null;
  }
}
