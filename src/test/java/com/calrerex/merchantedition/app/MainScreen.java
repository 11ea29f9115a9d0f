package com.calrerex.merchantedition.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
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
import com.calrerex.merchantedition.backend.Store;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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

    /** The row at that adapter position, laid out as on a phone screen. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A finger drag over the view: dy > 0 pulls down (refresh), dy < 0 pulls up (load more). */
    protected static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = 100;
        float y = dy > 0 ? 200 : 1000;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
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
}
