package com.calrerex.merchantedition.app.wyq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calrerex.merchantedition.app.R;

/**
 * The bottom tab bar: 首页 / 挖机圈 / 招聘 / 我的, item 0 checked at start; a message bubble on the
 * circle tab.
 */
public class MenuView extends FrameLayout {
    private final RadioGroup rgMenu;
    private final TextView tvMsgNum;
    private OnMenuCheckedChangeListener listener;

    public interface OnMenuCheckedChangeListener {
        /**
         * @param checkedIndex index of the chosen tab, 0..3
         */
        void onCheckedChanged(RadioGroup rgMenu, int checkedIndex);
    }

    public MenuView(Context context) {
        this(context, null);
    }

    public MenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_menu_view, this, true);
        rgMenu = findViewById(R.id.rg_menu);
        tvMsgNum = findViewById(R.id.tv_msg_num);
        rgMenu.check(R.id.rb_menu_index);
        rgMenu.setOnCheckedChangeListener((group, checkedId) -> {
            if (listener != null) {
                listener.onCheckedChanged(group, group.indexOfChild(group.findViewById(checkedId)));
            }
        });
    }

    public void setOnMenuCheckedChangeListener(OnMenuCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Checks the tab at index 0..3, as a tap on it does.
     */
    public void check(int index) {
        rgMenu.check(rgMenu.getChildAt(index).getId());
    }

    /**
     * Shows the count on the circle tab; "" hides the bubble.
     */
    public void showMsgNum(String num) {
        if (num == null || num.isEmpty()) {
            tvMsgNum.setVisibility(View.GONE);
        } else {
            tvMsgNum.setText(num);
            tvMsgNum.setVisibility(View.VISIBLE);
        }
    }
}
