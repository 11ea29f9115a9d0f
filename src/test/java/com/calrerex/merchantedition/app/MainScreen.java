package com.calrerex.merchantedition.app;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calrerex.merchantedition.app.base.BaseApplicationLike;
import com.calrerex.merchantedition.app.ui.main.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Base of the tests that drive the main screen's tabs and the pages they start (Event 1118481). */
public abstract class MainScreen extends AppTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void freshEventBus() {
        // Pages of earlier tests' screens stay subscribed to the default bus and would start each page too.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    protected <A extends Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The controller of a screen this test opened (to pause it while another screen is in front). */
    protected ActivityController<?> controller(Activity a) {
        for (ActivityController<?> c : opened) {
            if (c.get() == a) {
                return c;
            }
        }
        throw new IllegalArgumentException("not opened here: " + a);
    }

    /**
     * The screen the activity started with that action or class name (the main screen's location
     * permission request may come in between).
     */
    protected static Intent started(Activity a, String actionOrClass) {
        for (Intent i = nextStarted(a); i != null; i = nextStarted(a)) {
            if (actionOrClass.equals(i.getAction())
                    || i.getComponent() != null && i.getComponent().getClassName().startsWith(actionOrClass)) {
                return i;
            }
        }
        return null;
    }

    /** The main screen of the signed-in account, once it has fetched the profile. */
    protected MainActivity openMain() {
        MainActivity main = open(MainActivity.class, new Intent());
        waitFor("the profile", () -> BaseApplicationLike.getUserInfo() != null);
        return main;
    }

    protected static void tab(MainActivity main, int index) {
        tap(((RadioGroup) main.findViewById(R.id.rg_menu)).getChildAt(index));
    }

    /** The page of that type once it is on screen. */
    protected static <F extends Fragment> F shown(FragmentActivity a, Class<F> type) {
        Object[] page = new Object[1];
        waitFor(type.getSimpleName(), () -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isVisible()) {
                    page[0] = f;
                }
            }
            return page[0] != null;
        });
        return type.cast(page[0]);
    }

    protected static <V extends View> V view(Fragment page, int id) {
        return page.requireView().findViewById(id);
    }

    /** The row at that adapter position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        waitFor("row " + position, () -> {
            passTime(20);
            return (holder[0] = list.findViewHolderForAdapterPosition(position)) != null;
        });
        return holder[0].itemView;
    }

    protected static String text(Fragment page, int id) {
        return text(page.requireView(), id);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A finger tap: a disabled view ignores it. */
    protected static void touch(View v) {
        passTime(1100);
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        passTime(100);
    }

    /** A finger drag over the view: dy > 0 pulls down (refresh), dy < 0 pulls up (load more). */
    protected static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() * (dy > 0 ? 0.1f : 0.9f);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        passTime(300);
    }

    /**
     * Drags the list by finger until the condition holds: direction -1 towards its end (where it
     * loads more), 1 back to its top (where pulling refreshes).
     */
    protected static void scrollUntil(View refreshLayout, int direction, String what, BooleanSupplier condition) {
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) {
            drag(refreshLayout, direction * refreshLayout.getHeight() / 2);
        }
        waitFor(what, condition);
    }

    /** The text of the latest toast, whichever toast helper showed it. */
    protected static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        if ((text == null || text.isEmpty()) && ShadowToast.getLatestToast() != null
                && ShadowToast.getLatestToast().getView() != null) {
            text = StartAndLoginTest.texts(ShadowToast.getLatestToast().getView()).trim();
        }
        return text;
    }

    /** A record of that kind as stored by the backend. */
    protected Map<String, Object> record(String kind, Object id) {
        return store.record(kind, String.valueOf(id));
    }

    /** The rows a list shows (its adapter's data). */
    protected static List<?> data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }
}
