package com.calrerex.merchantedition.app.wyq.widget.circleimg;

import android.widget.ImageView;

import java.util.List;

public interface OnItemPictureClickListener {

    /**
     * @param position     position of the grid's item in its list
     * @param itemPosition index of the tapped picture
     */
    void onItemPictureClick(int position, int itemPosition, String url, List<String> urlList, ImageView imageView);
}
