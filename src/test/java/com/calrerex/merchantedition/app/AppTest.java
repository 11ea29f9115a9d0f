package com.calrerex.merchantedition.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.calrerex.merchantedition.app.base.BaseApplicationLike;
import com.calrerex.merchantedition.app.utils.AntiShake;
import com.calrerex.merchantedition.app.utils.DataHelper;
import com.calrerex.merchantedition.backend.Backend;
import com.calrerex.merchantedition.backend.Store;
import com.luck.picture.lib.tools.DoubleUtils;

import java.io.IOException;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Base of the app's tests: the stand-in backend runs in this JVM on the port that the build reserved
 * (-Dbackend.url, which ApiConfig.BASE_URL reads), one instance for all tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static Backend backend;
    private static final AtomicInteger phones = new AtomicInteger((int) (System.nanoTime() % 1000) * 10000);

    protected Store store;
    protected Context context;

    @Before
    public void startBackend() throws IOException {
        synchronized (AppTest.class) {
            if (backend == null) {
                String url = System.getProperty("backend.url");
                backend = Backend.start(Integer.parseInt(url.substring(url.lastIndexOf(':') + 1)));
            }
        }
        store = backend.store();
        context = RuntimeEnvironment.getApplication();
        BaseApplicationLike.setUserInfo(null);
        BaseApplicationLike.setAccessToken(null);
    }

    /** A phone number no other test uses. */
    protected static String newPhone() {
        return String.format("139%08d", phones.incrementAndGet());
    }

    /** Stores the session of an approved account as a login does. */
    protected Store.Account signIn(String phone) {
        Store.Account account = store.account(phone);
        DataHelper.setStringSF(context, "token", store.issueToken(phone));
        DataHelper.setStringSF(context, "USER_ID", account.id);
        DataHelper.setStringSF(context, "IM_Token", account.imToken);
        DataHelper.setIntegerSF(context, "LOGIN_STATE", 1);
        DataHelper.setIntegerSF(context, "ROLE", account.role == null ? 0 : account.role);
        DataHelper.setIntegerSF(context, "VIP", account.vip);
        return account;
    }

    /** Runs the main looper until the condition holds (requests finish on background threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets the app's clock pass (countdowns, delayed posts, the double-tap guard). */
    protected static void passTime(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * A user's tap: time passes first so that the double-tap guards let it through (AntiShake and
     * the picture library keep wall-clock times of earlier taps, so they are forgotten here). A finger
     * reaches only a view that is shown and has a size.
     */
    protected static void tap(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            fail("a finger can't tap " + view + " (shown " + view.isShown() + ", " + view.getWidth() + "x" + view.getHeight() + ")");
        }
        ((Map<?, ?>) ReflectionHelpers.getStaticField(AntiShake.class, "lastClicks")).clear();
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        passTime(1100);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
