/*
 * Assigns HtmlFragment's toolbar and WebView from the inflated layout and clears them on unbind;
 * it binds no clicks. unbind throws if called twice, since the first call nulls target.
 */
package com.calrerex.merchantedition.app.wyq.main;

import android.view.View;
import android.webkit.WebView;

import per.goweii.actionbarex.common.ActionBarCommon;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrerex.merchantedition.app.R;

/**
 * ButterKnife binding for HtmlFragment.
 */
public class HtmlFragment_ViewBinding implements Unbinder {
  private HtmlFragment target;

  public HtmlFragment_ViewBinding(final HtmlFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ActionBarCommon.class);
    // This throws if the id is missing or the view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    HtmlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;

  }
}
