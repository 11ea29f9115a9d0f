// Stand-in for ActionBarEx 3.x (not served by the registry): click callback for a title-bar child view.
package per.goweii.actionbarex.common;

import android.view.View;

public interface OnActionBarChildClickListener {
    void onClick(View v);
}
