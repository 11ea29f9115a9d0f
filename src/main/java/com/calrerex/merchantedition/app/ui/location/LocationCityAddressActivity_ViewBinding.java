/*
 * Connects LocationCityAddressActivity to its layout. The constructor looks up the header TextView
 * and the ListView by id and routes clicks on the back image to onClick; unbind undoes both.
 */
package com.calrerex.merchantedition.app.ui.location;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrerex.merchantedition.app.R;

public class LocationCityAddressActivity_ViewBinding implements Unbinder {
  private LocationCityAddressActivity target;

  private View imgBackView;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity
   * layout.
   */
  public LocationCityAddressActivity_ViewBinding(LocationCityAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationCityAddressActivity_ViewBinding(LocationCityAddressActivity target, View source) {
    this.target = target;

    View view;
    target.city_locate_state = Utils.findRequiredViewAsType(source, R.id.city_locate_state, "field 'city_locate_state'", TextView.class);
    target.lv_city = Utils.findRequiredViewAsType(source, R.id.lv_city, "field 'lv_city'", ListView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick, ahead of the
    // activity's own AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationCityAddressActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.city_locate_state = null;
    target.lv_city = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
