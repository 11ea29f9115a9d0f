// Stand-in for NiceDialog (com.shehuan.nicedialog, not served by the registry): callback that fills the dialog's views.
package com.shehuan.nicedialog;

public abstract class ViewConvertListener {
    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
