/*
 * Connects LocationDetailsActivity to its layout. It sets the public search field and the
 * RecyclerView, and routes clicks on the back image and the search text to onClick, which still
 * applies AntiShake before tap. unbind clears the two fields, detaches both listeners and fails if
 * it runs twice.
 */
package com.calrerex.merchantedition.app.ui.location;

import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrerex.merchantedition.app.R;

public class LocationDetailsActivity_ViewBinding implements Unbinder {
  private LocationDetailsActivity target;

  private View imgBackView;

  private View tvSearchView;

  /**
   * The decor view is the lookup root, so every id is searched across the whole activity window.
   */
  public LocationDetailsActivity_ViewBinding(LocationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationDetailsActivity_ViewBinding(LocationDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view variable is reused for the second clickable view; each view is also kept in
    // its own field so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_search = null;
    target.irc = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
