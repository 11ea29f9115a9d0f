/*
 * Bottom sheet wrapping a DatePicker. The constructor inflates popup_composite and wires tv_cancel
 * to dismiss, and tv_confirm to dismiss and then call the stored listener. setSelectComposite
 * stores the listener and shows the window, so it is the call that opens the sheet each time.
 */
package com.calrerex.merchantedition.app.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import com.calrerex.merchantedition.app.R;

/**
 * A date picker that slides up from the bottom; setSelectComposite shows it and reports the
 * chosen date (month 1-12) when 确定 is tapped.
 */
public class CompositePopupWindow extends PopupWindow {
    private final Activity activity;
    private final DatePicker datePicker;
    private OnSelectCompositeListener listener;

    public interface OnSelectCompositeListener {
        void onSelect(int year, int month, int day);
    }

    public CompositePopupWindow(Activity activity) {
        // The final true makes the window focusable, so it takes touches and the back key while
        // shown.
        super(View.inflate(activity, R.layout.popup_composite, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        View view = getContentView();
        datePicker = view.findViewById(R.id.date_picker);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                // DatePicker counts months from 0, so the +1 turns March, returned as 2, into 3.
                listener.onSelect(datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
            }
        });
    }

    /**
     * Today is the latest date that can be chosen.
     */
    public void setMaxDate() {
        // The time is read once per call, so the limit is the moment of this call and does not
        // move forward later.
        datePicker.setMaxDate(System.currentTimeMillis());
    }

    public void setSelectComposite(OnSelectCompositeListener listener) {
        // A later call replaces the listener; only the latest one receives the date.
        this.listener = listener;
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
