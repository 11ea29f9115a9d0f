// Stand-in for Kongzue DialogV3 (not served by the registry): menu item click callback.
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
