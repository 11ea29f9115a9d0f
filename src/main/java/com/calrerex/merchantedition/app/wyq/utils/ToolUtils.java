/*
 * Collects unrelated static helpers: opening an IM private chat, the dialer, a VIP prompt that
 * navigates through EventBus, the home screen, package lookups, the pictures folder and a
 * two-decimal number format. None of them keeps state; each works from the context or activity it
 * is given.
 */
package com.calrerex.merchantedition.app.wyq.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.Utils;
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.EventBusUtil;
import com.calrerex.merchantedition.app.wyq.eventbus.StartBrotherEvent;
import com.calrerex.merchantedition.app.wyq.main.OpenVipFragment;

import java.io.File;
import java.text.DecimalFormat;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

public class ToolUtils {

    /**
     * Opens the private chat with the user; the title goes with the route.
     */
    public static void jumpToImActivity(Context context, String targetUserId, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        RouteUtils.routeToConversationActivity(context, Conversation.ConversationType.PRIVATE, targetUserId, bundle);
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only fills in the number, so no call permission is needed; NEW_TASK lets a
        // non-Activity context start it.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Tells a non-VIP user the feature needs VIP and offers the VIP page.
     */
    public static void openVipTip(Activity activity) {
        // The positive button posts event code 1118481 with a StartBrotherEvent for
        // OpenVipFragment, the same event SHJoinFragment uses to open a page; the negative button
        // has no listener and only closes the dialog.
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("该功能仅对VIP会员开放,是否开通VIP会员?")
                .setPositiveButton("去开通", (dialog, which) -> EventBusUtil.sendEvent(
                        new Event<>(1118481, new StartBrotherEvent(OpenVipFragment.newInstance()))))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Sends the app to the background (home screen).
     */
    public static void goHomeDesk(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static boolean isWeixinAvilible(Context context) {
        try {
            // Presence is decided only by whether the package lookup succeeds;
            // NameNotFoundException means not installed.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static int getAppVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionCode is the int code, not the version name; 0 is returned if the app's own
            // package cannot be found.
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Folder for camera shots and compressed pictures.
     */
    public static String getImgPath() {
        // getExternalFilesDir returns null when external storage is unavailable, so the path falls
        // back to an images folder in internal files.
        File dir = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(Utils.getApp().getFilesDir(), "images");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * A distance in km with two decimals.
     */
    public static String initNumber(double distance) {
        // Rounds to two places with DecimalFormat's default HALF_EVEN mode and the default
        // locale's symbols, e.g. 1.5 gives "1.50"; some locales use a comma as the separator.
        return new DecimalFormat("0.00").format(distance);
    }
}
