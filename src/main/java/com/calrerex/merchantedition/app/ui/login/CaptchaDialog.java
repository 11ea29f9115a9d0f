/*
 * Builds and shows a slider captcha dialog from a JSON payload. Both images are decoded from
 * Base64, and the block image is scaled to the shown width and placed over the background at the
 * server's y. The SeekBar moves the block sideways, and releasing it dismisses the dialog and
 * reports the offset and width to the listener. Sizing waits for a layout pass through post,
 * because before that the ImageView has no width and shownWidth falls back to the bitmap's own
 * width.
 */
package com.calrerex.merchantedition.app.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.alibaba.fastjson.JSONObject;
import com.calrerex.merchantedition.app.R;

/**
 * 滑块拼图验证 (nk/user/v1/captcha 返回 bg 背景图, block 拼块图, y 拼块的纵向位置, 均为原图像素)
 * 松开滑块后回传拼块的横向位移 x 和显示的图片宽度 width, 两者同为屏幕像素
 */
public class CaptchaDialog {

    public interface OnSlideListener {
        void onSlide(String x, String width);
    }

    public static Dialog show(Activity activity, JSONObject data, OnSlideListener listener) {
        Dialog dialog = new Dialog(activity);
        View view = View.inflate(activity, R.layout.dialog_captcha, null);
        ImageView bgView = view.findViewById(R.id.captcha_bg);
        ImageView blockView = view.findViewById(R.id.captcha_block);
        SeekBar seekBar = view.findViewById(R.id.captcha_seek);

        Bitmap bg = decode(data.getString("bg"));
        Bitmap block = decode(data.getString("block"));
        // getIntValue yields 0 when y is missing, so the block then sits at the top.
        int y = data.getIntValue("y");
        bgView.setImageBitmap(bg);
        blockView.setImageBitmap(block);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress value is used directly as pixels of shift on screen.
                blockView.setTranslationX(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                dialog.dismiss();
                listener.onSlide(String.valueOf(seekBar.getProgress()), String.valueOf(shownWidth(bgView, bg)));
            }
        });

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 背景图按控件宽度缩放后, 拼块按同一比例摆放, 滑块的最大值为可移动的像素数
        bgView.post(() -> {
            int width = shownWidth(bgView, bg);
            // Example: a 300 px wide background shown 900 px wide gives scale 3, so a 60 by 60
            // block becomes 180 by 180, y 40 becomes a top margin of 120, and the slider max is
            // 900 - 180 = 720.
            float scale = bg == null || bg.getWidth() == 0 ? 1f : (float) width / bg.getWidth();
            int blockWidth = block == null ? 0 : Math.round(block.getWidth() * scale);
            int blockHeight = block == null ? 0 : Math.round(block.getHeight() * scale);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(blockWidth, blockHeight);
            params.topMargin = Math.round(y * scale);
            blockView.setLayoutParams(params);
            // Kept at least 1 so the SeekBar range never collapses to zero when the block is as
            // wide as the image.
            seekBar.setMax(Math.max(width - blockWidth, 1));
        });
        return dialog;
    }

    private static int shownWidth(ImageView bgView, Bitmap bg) {
        if (bgView.getWidth() > 0) {
            return bgView.getWidth();
        }
        return bg == null ? 0 : bg.getWidth();
    }

    private static Bitmap decode(String base64) {
        if (base64 == null) {
            return null;
        }
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null for bytes that are not an image.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
