// Stand-in for com.jaydenxiao.common (AndroidFire common module, not served by the registry): Glide-backed image loading.
package com.jaydenxiao.common.commonutils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Loads network images into ImageViews with Glide. Radii are in dp. A light grey colour stands
 * in while loading and when the image cannot be loaded.
 */
public class ImageLoaderUtils {
    private static final int PLACEHOLDER_COLOR = 0xFFEEEEEE;
    /** Corner radius in dp for displayRound without a radius. */
    private static final int DEFAULT_RADIUS = 5;

    /** Small photos such as avatars (often a CircleImageView): centre-cropped, no fade. */
    public static void displaySmallPhoto(Context context, ImageView imageView, String url) {
        Glide.with(context)
                .load(url)
                .placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                .error(new ColorDrawable(PLACEHOLDER_COLOR))
                .dontAnimate()
                .centerCrop()
                .into(imageView);
    }

    public static void displayRound(Context context, ImageView imageView, String url) {
        displayRound(context, imageView, DEFAULT_RADIUS, url);
    }

    /** Centre-cropped with rounded corners of {@code radius} dp. */
    public static void displayRound(Context context, ImageView imageView, int radius, String url) {
        Glide.with(context)
                .load(url)
                .placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                .error(new ColorDrawable(PLACEHOLDER_COLOR))
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, ScreenUtils.dp2px(context, radius))))
                .into(imageView);
    }

    /** A large photo (e.g. the profile head image) with rounded corners of {@code radius} dp. */
    public static void displayBigPhoto(Context context, ImageView imageView, int radius, String url) {
        Glide.with(context)
                .load(url)
                .placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                .error(new ColorDrawable(PLACEHOLDER_COLOR))
                .dontAnimate()
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, ScreenUtils.dp2px(context, radius))))
                .into(imageView);
    }
}
