/*
 * Builds and shows a custom AlertDialog from layout dialog_super. Builder collects the message
 * with its colour and pixel size, a background colour and up to two buttons. build() then inflates
 * the layout, paints a rounded background, wires the buttons and shows the dialog in one call.
 * Each button closes the dialog before calling its listener, and the negative button exists only
 * when text for it was set.
 */
package com.calrerex.merchantedition.app.wyq.superdialog;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.calrerex.merchantedition.app.R;

/**
 * A message with a positive and a negative button; build() shows it.
 */
public class SuperDialog {

    public interface OnClickPositiveListener {
        void onClick(View v);
    }

    public interface OnClickNegativeListener {
        void onClick(View v);
    }

    public static class Builder {
        private final FragmentActivity activity;
        private String message;
        private int messageColor;
        private int messageSize;
        /**
         * Defaults to opaque white; the other colour and size fields default to 0, which as a
         * colour is fully transparent, so an unset text colour makes that text invisible.
         */
        private int backgroundColor = 0xFFFFFFFF;
        private String positiveText;
        private int positiveColor;
        private OnClickPositiveListener positiveListener;
        private String negativeText;
        private int negativeColor;
        private OnClickNegativeListener negativeListener;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        /**
         * The size is in pixels, since build applies it with COMPLEX_UNIT_PX; callers convert from
         * sp or dp themselves.
         */
        public Builder setMessage(String message, int color, int textSizePx) {
            this.message = message;
            this.messageColor = color;
            this.messageSize = textSizePx;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setPositiveButton(String text, int color, OnClickPositiveListener listener) {
            this.positiveText = text;
            this.positiveColor = color;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, int color, OnClickNegativeListener listener) {
            this.negativeText = text;
            this.negativeColor = color;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Shows the dialog.
         */
        public AlertDialog build() {
            View view = View.inflate(activity, R.layout.dialog_super, null);
            GradientDrawable background = new GradientDrawable();
            background.setColor(backgroundColor);
            // The corner radius is 10dp in pixels, e.g. 30 px at density 3.
            background.setCornerRadius(10 * activity.getResources().getDisplayMetrics().density);
            view.setBackground(background);

            TextView tvMessage = view.findViewById(R.id.tv_super_message);
            tvMessage.setText(message);
            tvMessage.setTextColor(messageColor);
            tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, messageSize);

            // Created before the buttons are wired so their click handlers can capture it and
            // dismiss it.
            AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();

            TextView tvPositive = view.findViewById(R.id.tv_super_positive);
            tvPositive.setText(positiveText);
            tvPositive.setTextColor(positiveColor);
            tvPositive.setOnClickListener(v -> {
                dialog.dismiss();
                // A null listener leaves the button as a plain close button.
                if (positiveListener != null) positiveListener.onClick(v);
            });

            TextView tvNegative = view.findViewById(R.id.tv_super_negative);
            // With no negative text the button is hidden and never gets a click handler; the
            // positive button is always shown, even with null text.
            if (negativeText == null) {
                tvNegative.setVisibility(View.GONE);
            } else {
                tvNegative.setText(negativeText);
                tvNegative.setTextColor(negativeColor);
                tvNegative.setOnClickListener(v -> {
                    dialog.dismiss();
                    if (negativeListener != null) negativeListener.onClick(v);
                });
            }
            dialog.show();
            if (dialog.getWindow() != null) {
                // A transparent window background lets only the rounded view background show at
                // the corners; the null check covers a dialog without a window.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
            return dialog;
        }
    }
}
