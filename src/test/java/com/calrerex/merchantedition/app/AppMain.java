package com.calrerex.merchantedition.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app outside Surefire: runs the manifest's launcher activity under Robolectric against the
 * backend at -Dbackend.url, follows the screens it opens, prints the visible screen's text and writes a
 * PNG screenshot.
 */
public class AppMain {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(Launch.class);
        for (Failure f : r.getFailures()) System.out.println("FAILED: " + f.getTrace());
        System.out.println("app run " + (r.wasSuccessful() ? "ok" : "failed"));
        // Robolectric's main thread is not a daemon: without exit() the JVM waits forever.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(main, 0).get(0);
            Intent intent = main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
            java.util.Deque<Activity> screens = new java.util.ArrayDeque<>();
            screens.push(open(intent));
            // Follow the screens the app opens by itself: a finishing screen gives way to the ones it
            // started (the last started on top, and handed out first), or else to the one below it.
            while (screens.peek().isFinishing()) {
                Activity done = screens.pop();
                java.util.Deque<Intent> started = new java.util.ArrayDeque<>();
                for (Intent next; (next = Shadows.shadowOf(done).getNextStartedActivity()) != null; ) {
                    started.push(next);
                }
                for (Intent next : started) {
                    screens.push(open(next));
                }
            }
            Activity a = screens.peek();
            System.out.println("screen: " + a.getClass().getName());
            View root = a.getWindow().getDecorView();
            dump(root);
            for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    System.out.println("dialog:");
                    dump(dialog.getWindow().getDecorView());
                }
            }
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            File out = new File(System.getProperty("app.screenshot", "target/screenshots/app.png"));
            out.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("screenshot: " + out.getAbsolutePath());
        }

        private static Activity open(Intent intent) throws Exception {
            Activity a = Robolectric.buildActivity(Activity.class.getClassLoader()
                    .loadClass(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            settle();
            return a;
        }

        /** Lets background requests finish and their results reach the main thread. */
        private static void settle() throws InterruptedException {
            for (int i = 0; i < 30; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
        }

        private static void dump(View v) {
            if (v.getVisibility() != View.VISIBLE) return;
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                System.out.println("  " + ((TextView) v).getText());
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i));
            }
        }
    }
}
