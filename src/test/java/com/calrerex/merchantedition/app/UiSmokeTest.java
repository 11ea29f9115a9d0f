package com.calrerex.merchantedition.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrerex.merchantedition.app.base.BaseActivity;
import com.calrerex.merchantedition.app.base.BaseApplicationLike;
import com.calrerex.merchantedition.app.ui.main.fragment.ClassifyFragment;
import com.calrerex.merchantedition.app.ui.main.fragment.MyFragment;
import com.calrerex.merchantedition.app.ui.my.MyPersonInfoFragment;
import com.calrerex.merchantedition.app.ui.my.fragment.CollectionFragment;
import com.calrerex.merchantedition.app.ui.my.fragment.MyAccountFragment;
import com.calrerex.merchantedition.app.ui.my.fragment.MyHomeFragment;
import com.calrerex.merchantedition.app.ui.my.fragment.MySettingsFragment;
import com.calrerex.merchantedition.app.ui.hire.zl.ZLCompanyFragment;
import com.calrerex.merchantedition.app.ui.main.fragment.DifficultPartsFragment;
import com.calrerex.merchantedition.app.utils.DataHelper;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.StartBrotherEvent;
import com.calrerex.merchantedition.app.wyq.model.UserInfos;
import com.calrerex.merchantedition.backend.Backend;
import com.calrerex.merchantedition.backend.Store;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;

@RunWith(RobolectricTestRunner.class)
public class UiSmokeTest {
    public static class Host extends BaseActivity {
        @Override public int getLayoutId() { return R.layout.activity_main; }
        @Override public void initPresenter() { }
        @Override public void initView() { }
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void on(Event e) { if (e.getCode() == 1118481) start(((StartBrotherEvent) e.getData()).targetFragment); }
    }

    Backend backend; Store store; Host host;

    @Before public void setUp() throws Exception {
        store = Store.fromSeed();
        backend = Backend.start(URI.create(System.getProperty("backend.url")).getPort(), store);
    }
    @After public void tearDown() { if (host != null) EventBus.getDefault().unregister(host); backend.stop(); }

    void login(String phone, int role, int vip) {
        Store.Account a = store.account(phone) != null ? store.account(phone) : store.createAccount(phone, "123456", 1, role, vip);
        BaseApplicationLike.setAccessToken("Basic" + store.issueToken(phone));
        DataHelper.setIntegerSF(RuntimeEnvironment.getApplication(), "ROLE", role);
        BaseApplicationLike.setUserInfo(new Gson().fromJson("{\"id\":\"" + a.id + "\",\"acc\":\"" + phone + "\",\"vip\":" + vip + ",\"nickname\":\"" + a.nickname + "\"}", UserInfos.class));
    }

    void settle() throws InterruptedException { for (int i = 0; i < 25; i++) { Shadows.shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(40); } }

    Fragment top() {
        Fragment f = null;
        for (Fragment x : host.getSupportFragmentManager().getFragments()) if (x.isVisible()) f = x;
        return f;
    }
    void dump(String title) { System.out.println("=== " + title + " : " + top().getClass().getSimpleName()); dump(top().getView(), "  "); }
    static void dump(View v, String ind) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println(ind + ((TextView) v).getText());
        if (v instanceof RecyclerView) { RecyclerView rv = (RecyclerView) v; rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST)); rv.layout(0, 0, 1080, 5000); System.out.println(ind + "[list " + (rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount()) + "]"); }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + (v instanceof RecyclerView ? "  | " : ""));
    }
    <T extends View> T v(int id) { return top().getView().findViewById(id); }
    void click(int id) throws Exception { Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100)); v(id).performClick(); settle(); }
    String toast() { return ShadowToast.getTextOfLatestToast(); }

    void start(BaseFragment root) throws Exception {
        host = Robolectric.buildActivity(Host.class).setup().get();
        EventBus.getDefault().register(host);
        host.loadRootFragment(R.id.fl_container, root);
        settle();
    }

    <A extends Activity> A launch(Intent i) throws Exception {
        Class<A> c = (Class<A>) Class.forName(i.getComponent().getClassName());
        A a = Robolectric.buildActivity(c, i).setup().get();
        settle();
        return a;
    }
    static void dumpA(Activity a, String title) { System.out.println("=== " + title + " : " + a.getClass().getSimpleName()); dump(a.findViewById(android.R.id.content), "  "); }

    void pickFirst() throws Exception {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView lv = ((androidx.appcompat.app.AlertDialog) d).getListView();
        lv.performItemClick(lv.getChildAt(0), 0, 0); settle();
    }

    @Test public void index() throws Exception {
        login("13900000014", 12, 1);
        com.calrerex.merchantedition.app.ui.main.fragment.IndexFragment f = new com.calrerex.merchantedition.app.ui.main.fragment.IndexFragment();
        start(f);
        View root = top().getView(); root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); root.layout(0,0,1080,1920); settle();
        dump("index");
        for (Fragment c : top().getChildFragmentManager().getFragments()) { System.out.println("child " + c.getClass().getSimpleName()); dump(c.getView(), "   "); }
        f.getProvinceData(); settle(); pickFirst(); pickFirst(); pickFirst();
        System.out.println("city: " + ((TextView) v(R.id.tv_city)).getText());
        click(R.id.relative_difficult);
        Intent i = Shadows.shadowOf(host).getNextStartedActivity();
        System.out.println("started " + i);
        Activity d = launch(i);
        dumpA(d, "difficult detail");
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        d.findViewById(R.id.img_collect).performClick(); settle();
        System.out.println("toast " + toast());
        d.findViewById(R.id.tv_feedBack).performClick(); settle();
        System.out.println("started " + Shadows.shadowOf(d).getNextStartedActivity());
        click(R.id.img_send);
        i = Shadows.shadowOf(host).getNextStartedActivity();
        System.out.println("started " + i);
        Activity is = launch(i);
        dumpA(is, "issue");
        ((EditText) is.findViewById(R.id.edit_name)).setText("三一代理");
        ((EditText) is.findViewById(R.id.edit_area)).setText("广东");
        ((EditText) is.findViewById(R.id.edit_phone)).setText("13900000014");
        ((EditText) is.findViewById(R.id.edit_content)).setText("诚招代理");
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        is.findViewById(R.id.tv_submit).performClick(); settle();
        System.out.println("toast " + toast() + " agency count " + store.records("agency").size());
        click(R.id.tv_classify);
        dump("after classify click");
    }

    @Test public void my() throws Exception {
        login("13900000011", 12, 1);
        start(new MyFragment());
        dump("my");
        click(R.id.layout_person);
        dump("person info");
        host.pop(); settle();
        click(R.id.tv_mine_collect);
        dump("collections");
        host.pop(); settle();
        click(R.id.tv_mine_homepage);
        dump("my home");
        host.pop(); settle();
        click(R.id.tv_account_manager);
        dump("account");
        click(R.id.tv_get_code);
        System.out.println("toast " + toast() + " sms " + store.lastSmsCode("13900000011"));
        ((EditText) v(R.id.edit_code)).setText(store.lastSmsCode("13900000011"));
        click(R.id.tv_update_password);
        dump("pwd next");
        host.pop(); settle();
        host.pop(); settle();
        click(R.id.tv_set);
        dump("settings");
    }

    @Test public void catalogue() throws Exception {
        login("13900000012", 12, 1);
        start(ClassifyFragment.newInstance());
        dump("classify");
        RecyclerView rv = v(R.id.irc);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick(); settle();
        dump("classify list");
        host.pop(); settle(); host.pop(); settle();
        host.start(ZLCompanyFragment.newInstance()); settle();
        dump("zl");
        RecyclerView zl = v(R.id.recyclerView);
        zl.findViewHolderForAdapterPosition(1).itemView.performClick(); settle();
        Intent i = Shadows.shadowOf(host).getNextStartedActivity();
        System.out.println("started " + i);
        Activity d = launch(i);
        dumpA(d, "hire detail");
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        d.findViewById(R.id.btn_like).performClick(); settle();
        dumpA(d, "hire detail liked");
        dump("zl after like");
    }

    @Test public void difficult() throws Exception {
        login("13900000013", 11, 0);
        start(DifficultPartsFragment.newInstance(true));
        dump("difficult");
    }
}
