/*
 * Binds PoiDetailSearchActivity's search field and result list and hooks two views to the
 * activity's onClick through debouncing listeners. unbind clears the fields and listeners, and
 * throws on a second call. Each lookup throws when the layout lacks its id.
 */
package com.calrerex.merchantedition.app.wyq.im.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrerex.merchantedition.app.R;

/**
 * ButterKnife binding for PoiDetailSearchActivity; taps on img_back and tv_search go to onClick.
 */
public class PoiDetailSearchActivity_ViewBinding implements Unbinder {
  private PoiDetailSearchActivity target;

  private View view2131363500;

  private View view2131363501;

  public PoiDetailSearchActivity_ViewBinding(PoiDetailSearchActivity target) {
    // Uses the window's decor view as the root, so it must run after the content view is set, and
    // lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PoiDetailSearchActivity_ViewBinding(final PoiDetailSearchActivity target, View source) {
    this.target = target;

    View view;
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", RecyclerView.class);
    // img_back has no field; only its listener is bound, and this class keeps the view to clear
    // it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131363500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_search is bound the same way, listener only.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view2131363501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PoiDetailSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's edit_search and irc fields are null.
    target.edit_search = null;
    target.irc = null;

    // The anonymous listeners hold the activity; clearing them drops that reference from the
    // views.
    view2131363500.setOnClickListener(null);
    view2131363500 = null;
    view2131363501.setOnClickListener(null);
    view2131363501 = null;
  }
}
