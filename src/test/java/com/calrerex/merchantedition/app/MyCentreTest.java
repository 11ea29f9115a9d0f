/*
 * Drives the signed-in user's "my" tab end to end under Robolectric. Each test creates an account
 * in the backend store, signs in, opens the main screen and taps through the pages the tab starts,
 * then checks both what the pages show and what the store now holds. The helpers share the main
 * field that my() sets, so my() has to run before enter, back, started, editLine and payTop-driven
 * flows. Screens started by intent are only recorded, not launched, so tests catch the started
 * intent with next or started and either open that screen themselves or hand a result back with
 * receiveResult. Tests that add a chat to the IM client's shared message list remove it again in a
 * finally block, so the unread badge of later tests starts from the store's messages alone.
 */
package com.calrerex.merchantedition.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.calrerex.merchantedition.app.adapter.SearchAddressAdapter;
import com.calrerex.merchantedition.app.base.BaseApplicationLike;
import com.calrerex.merchantedition.app.ui.location.LocationCityAddressActivity;
import com.calrerex.merchantedition.app.ui.location.LocationDetailsActivity;
import com.calrerex.merchantedition.app.ui.login.AccountLoginActivity;
import com.calrerex.merchantedition.app.ui.main.FeedBackActivity;
import com.calrerex.merchantedition.app.ui.main.MainActivity;
import com.calrerex.merchantedition.app.ui.main.fragment.MyFragment;
import com.calrerex.merchantedition.app.ui.my.HomeSecondTaoBaoEditActivity;
import com.calrerex.merchantedition.app.ui.my.HomeSecondTaoBaoPreviewActivity;
import com.calrerex.merchantedition.app.ui.my.MyPersonInfoFragment;
import com.calrerex.merchantedition.app.ui.my.UpdateIntroduceActivity;
import com.calrerex.merchantedition.app.ui.my.UpdateNameActivity;
import com.calrerex.merchantedition.app.ui.my.UpdatePhoneActivity;
import com.calrerex.merchantedition.app.ui.my.UpdateSpecialityActivity;
import com.calrerex.merchantedition.app.ui.my.UpdateTransportToolActivity;
import com.calrerex.merchantedition.app.ui.my.fragment.CollectionFragment;
import com.calrerex.merchantedition.app.ui.my.fragment.HomeAgentFragment;
import com.calrerex.merchantedition.app.ui.my.fragment.HomeSecondTaoBaoFragment;
import com.calrerex.merchantedition.app.ui.my.fragment.HomeTrendsFragment;
import com.calrerex.merchantedition.app.ui.my.fragment.MyAccountFragment;
import com.calrerex.merchantedition.app.ui.my.fragment.MyAccountLogoutSuccessFragment;
import com.calrerex.merchantedition.app.ui.my.fragment.MyAccountUpdatePasswordNextFragment;
import com.calrerex.merchantedition.app.ui.my.fragment.MyCollectionFragment;
import com.calrerex.merchantedition.app.ui.my.fragment.MyCollectionPartsFragment;
import com.calrerex.merchantedition.app.ui.my.fragment.MyHomeFragment;
import com.calrerex.merchantedition.app.ui.my.fragment.MySettingsFragment;
import com.calrerex.merchantedition.app.utils.DataHelper;
import com.calrerex.merchantedition.app.utils.StringUtil;
import com.calrerex.merchantedition.app.wyq.Constants;
import com.calrerex.merchantedition.app.wyq.main.HtmlFragment;
import com.calrerex.merchantedition.app.wyq.main.OpenVipFragment;
import com.calrerex.merchantedition.app.wyq.message.MessagePagerFragment;
import com.calrerex.merchantedition.backend.Store;
import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Issue [H]: my centre, the profile and its edits, collections, my posts, account, settings, messages, VIP, service, feedback. */
public class MyCentreTest extends MainScreen {
    /**
     * The main screen of the running test. It is set by my() and replaced after a recreate, and
     * every helper that looks up pages or started intents reads it.
     */
    private MainActivity main;

    /**
     * Makes a new account with a fresh phone and the password "123456"; role and vip are passed
     * through to the store. In these tests vip 1 gives a VIP (the VIP badge shows) and vip 0 a
     * non-VIP (top-up asks to open VIP first).
     */
    private Store.Account account(int role, int vip) {
        return store.createAccount(newPhone(), "123456", 1, role, vip);
    }

    /** Signs in and opens the "我的" tab (location granted: no permission request waits in front). */
    private MyFragment my(Store.Account me) {
        // The sign-in has to come before openMain, because the main screen fetches this account's
        // profile as it opens.
        signIn(me.acc);
        // Granted before the main screen opens, so its location request is never started ahead of
        // the screens the tests look for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION");
        main = openMain();
        tap(main.findViewById(R.id.rb_menu_my));
        // shown waits until the page is visible, so callers get a page whose views are already
        // bound.
        return shown(main, MyFragment.class);
    }

    /** Taps an entry of a page and returns the page it starts. */
    private <F extends Fragment> F enter(Fragment from, int entry, Class<F> type) {
        // Only works for entries whose page is a fragment hosted by main; entries that start an
        // activity are caught with started instead.
        tap(view(from, entry));
        return shown(main, type);
    }

    /**
     * Pops one page from main without checking what comes back into view; callers wait for the
     * page below with shown.
     */
    private void back() {
        main.pop();
        waitFor("the pop", () -> true);
    }

    /** The child page of exactly that class (and, if arg is given, with that int argument). */
    private static <F extends Fragment> F page(Fragment parent, Class<F> type, String arg, int value) {
        // Matches the exact class, so a subclass is not taken, and with arg the int argument must
        // equal value. That is how the two HomeSecondTaoBaoFragment pages with "type" 1 and 2 are
        // told apart; with a null arg the value is ignored.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (f.getClass() == type && (arg == null || f.requireArguments().getInt(arg) == value)) {
                return type.cast(f);
            }
        }
        // There is no waiting here: the child pages have to be attached already, and the first one
        // that matches is returned.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The screen of that type that the activity starts next (other starts are passed over). */
    private static Intent next(Activity from, String type) {
        // A one-element array lets the lambda hand the match back out of the wait.
        Intent[] next = new Intent[1];
        // Each check takes started intents off the activity's queue while it scans, so intents
        // passed over here are no longer there for a later call.
        waitFor(type, () -> (next[0] = started(from, type)) != null);
        return next[0];
    }

    /**
     * Matches by the full class name; started compares it with startsWith against the component's
     * class name.
     */
    private Intent started(Class<?> type) {
        return next(main, type.getName());
    }

    /** Picks one picture in the gallery the view opens. */
    private void pickPicture(Activity screen, View opener, String name) throws IOException {
        // Storage access is granted before the tap so that the opener goes on to start the picture
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constants.PERMISSIONS_STORAGE);
        tap(opener);
        // The picker itself is never opened; its result is delivered by hand below.
        Intent gallery = next(screen, "com.luck.picture.lib.PictureSelectorActivity");
        // Writes a real 4x4 PNG into the cache directory, so the path handed back points at a file
        // that decodes as an image.
        File f = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setMimeType("image/png");
        // putIntentResult packs the one-item list into the result intent, and receiveResult
        // delivers it to the screen against the gallery intent, as if the picker had returned
        // RESULT_OK.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
    }

    /** Edits a profile line on its screen and hands the result back; the profile shows the value. */
    private void editLine(MyPersonInfoFragment info, int row, Class<? extends Activity> type, int shownIn, String value) {
        tap(view(info, row));
        // The intent is taken from the started queue and opened as-is, so the edit screen receives
        // the same extras the profile put in it.
        Intent intent = started(type);
        Activity edit = open(type, intent);
        ((EditText) edit.findViewById(R.id.update_edt_phone)).setText(value);
        // Every one of these edit screens keeps its field under update_edt_phone, which is why the
        // line above works for the name, the introduction and the phone alike.
        tap(edit.findViewById(R.id.tv_ok));
        // The edit screen finishes only after its save, so the store holds the new value once this
        // wait ends.
        waitFor("the saved " + value, edit::isFinishing);
        // The edit screen's result code and intent are returned to main against the original
        // intent, the way the system would hand them back on return.
        shadowOf(main).receiveResult(intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // Checked straight after the result is delivered, without a wait, so the profile row must
        // update while handling that result.
        assertEquals(value, text(info, shownIn));
    }

    /**
     * Reads the newest popup window only, so call it right after the tap that shows the popup.
     */
    private static View popupItem(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    private static Dialog dialog() {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Pays in the top dialog showing that price: the pay stand-in answers unpaid. */
    private static void payTop(String price) {
        // Waits for a dialog that has a tv_pay button, so an earlier dialog that is still the
        // latest does not count as the top-up dialog.
        waitFor("the top dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay) != null);
        Dialog top = ShadowDialog.getLatestDialog();
        assertEquals("置顶信息" + price + "元一条", text(top.getWindow().getDecorView(), R.id.tv_price));
        tap(top.findViewById(R.id.tv_pay));
        // The test goes on only once the latest toast reports the payment failure with errorCode
        // -1.
        waitFor("the unpaid answer", () -> "支付失败,errorCode:-1".equals(toast()));
    }

    /**
     * Counts data rows only, e.g. an adapter holding one record plus its footer gives 2 items and
     * 1 row, and an empty list gives 0.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount() - 1; // XRecyclerView's footer
    }

    private static void installWeChat() {
        // Registers a package named com.tencent.mm with the shadow package manager, so the app's
        // check for that package finds it; before this call, the VIP pay button only toasts an
        // install prompt.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    private List<Map<String, Object>> payments(Store.Account me, String item) {
        // Gets this account's payment records for one item key such as "top/personal". The pay
        // flow writes a record even when the payment fails, which the tests count.
        return store.records("payment").stream()
                .filter(p -> me.id.equals(p.get("userId")) && item.equals(p.get("item"))).collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    private Set<String> collects() {
        // Reads the store's private collects set by reflection; its keys look like
        // "kind:target:user", as the collections test writes them. Callers hold the store's lock
        // while they use it.
        return (Set<String>) ReflectionHelpers.getField(store, "collects");
    }

    private String post(String kind, Store.Account owner, Object... fields) {
        // Every post starts with its owner's id and an empty image list; the pairs that follow can
        // override those, e.g. the rejected machine passes its own "img".
        Map<String, Object> m = new HashMap<>();
        m.put("userId", owner.id);
        m.put("img", new ArrayList<>());
        // fields alternate key, value, key, value; an odd count runs past the end of the array on
        // the last key.
        for (int i = 0; i < fields.length; i += 2) {
            m.put((String) fields[i], fields[i + 1]);
        }
        // Returns the id the store gave the new record, which tests use to look it up or change
        // its state.
        return (String) store.addRecord(kind, m).get("id");
    }

    // job 1: my centre

    @Test
    @SuppressWarnings("unchecked")
    public void myCentreShowsProfileVipRoleAndUnreadBadgeAndOpensEachEntry() {
        // Role 13 with VIP: the identity line is expected to read "代理商配件部", and no "开通VIP" entry
        // is shown.
        Store.Account me = account(13, 1);
        me.introduce = "专营液压件";
        // Two system messages plus the unread chat below make the badge expected further down: 2 +
        // 1 = 3.
        store.addSystemMessage(me.acc, "审核通过", "您的资料已审核通过");
        store.addSystemMessage(me.acc, "系统通知", "新版本上线");
        // The IM client's message list is reached by reflection; the chat is added and removed
        // under the list's own lock, here and in the cleanup.
        List<Message> im = ReflectionHelpers.getField(RongIMClient.getInstance(), "messages");
        Message chat = Message.obtain("someone", Conversation.ConversationType.PRIVATE, TextMessage.obtain("在吗"));
        chat.setRead(false);
        synchronized (im) {
            im.add(chat);
        }
        MyFragment my;
        // try/finally removes the chat even when an assertion fails, so a later test does not
        // count it in its badge.
        try {
            my = my(me);
            // The profile loads after the page shows, so the first check waits for the nickname;
            // the others can then be read at once.
            waitFor("the profile", () -> me.nickname.equals(text(my, R.id.name)));
            assertEquals("专营液压件", text(my, R.id.sign));
            assertEquals(View.VISIBLE, view(my, R.id.imgVip).getVisibility());
            assertEquals("有效期至:2099-12-31", text(my, R.id.tv_vip_data));
            assertEquals(View.GONE, view(my, R.id.tv_open_vip).getVisibility());
            assertEquals("代理商配件部", text(my, R.id.identity));
            waitFor("the badge", () -> "3".equals(text(my, R.id.unread_count)));
        } finally {
            synchronized (im) {
                im.remove(chat);
            }
            // Makes the unread manager count again once the chat is gone, so the IM part of the
            // count drops back.
            UnReadMessageManager.getInstance().onMessageChanged();
            waitFor("the IM count reset", () -> true);
        }

        // Each pair is an entry's view id and the page class it must start.
        Object[][] entries = {{R.id.layout_person, MyPersonInfoFragment.class}, {R.id.message, MessagePagerFragment.class},
                {R.id.tv_account_manager, MyAccountFragment.class}, {R.id.tv_mine_homepage, MyHomeFragment.class},
                {R.id.tv_mine_collect, CollectionFragment.class}, {R.id.tv_set, MySettingsFragment.class},
                {R.id.tv_online_service, HtmlFragment.class}}; // a VIP has no "开通VIP" entry (the non-VIP test opens it)
        // Opens each entry, goes back, and waits for the my page to be visible again before
        // tapping the next entry.
        for (Object[] e : entries) {
            enter(my, (Integer) e[0], (Class<? extends Fragment>) e[1]);
            back();
            shown(main, MyFragment.class);
        }
        tap(view(my, R.id.tv_feedback));
        // Feedback starts an activity rather than a page; from the my centre it is started with
        // "type" 0.
        assertEquals(0, started(FeedBackActivity.class).getIntExtra("type", -1));
        tap(view(my, R.id.tv_share_app));
        // Sharing goes through a chooser; the real send intent is the one carried in its
        // EXTRA_INTENT.
        Intent send = next(main, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("/download"));
        // After the share the app reports success in a toast, which is what this waits for.
        waitFor("the share result", () -> "分享成功!".equals(toast()));
    }

    /**
     * Checks that after a recreate, only the new my page's badge takes the chat count.
     */
    @Test
    public void aRecreatedMyCentreCountsChatsOnlyOnItsNewView() {
        my(account(11, 0));
        ActivityController<?> screen = controller(main);
        // recreate destroys the activity and builds a new one, so the old instance stored in main
        // is no longer the screen on show.
        screen.recreate(); // the old page's views are unbound; its count observer must go with them
        // main is read again from the controller, since every helper after this looks up pages in
        // it.
        main = (MainActivity) screen.get();
        // The tab is tapped again on the new screen so that a new MyFragment is shown with fresh
        // views.
        tap(main.findViewById(R.id.rb_menu_my));
        MyFragment my = shown(main, MyFragment.class);
        List<Message> im = ReflectionHelpers.getField(RongIMClient.getInstance(), "messages");
        Message chat = Message.obtain("someone", Conversation.ConversationType.PRIVATE, TextMessage.obtain("在吗"));
        chat.setRead(false);
        synchronized (im) {
            im.add(chat);
        }
        try {
            UnReadMessageManager.getInstance().onMessageChanged();
            // This account has no system messages, so the single unread chat gives a badge of
            // exactly 1.
            waitFor("the badge", () -> "1".equals(text(my, R.id.unread_count)));
        } finally {
            synchronized (im) {
                im.remove(chat);
            }
            UnReadMessageManager.getInstance().onMessageChanged();
            waitFor("the IM count reset", () -> true);
        }
    }

    // job 2: profile edits

    @Test
    public void profileEditsAreSavedOnTheServerAndShownAgain() throws IOException {
        Store.Account me = account(11, 1);
        MyPersonInfoFragment info = enter(my(me), R.id.layout_person, MyPersonInfoFragment.class);
        // For role 11 the name row's title reads "配件店名称".
        assertEquals("配件店名称", text(info, R.id.tv_title_name));
        // Waits for the bound phone, which is there only once the profile has loaded.
        waitFor("the profile", () -> me.mobile.equals(text(info, R.id.tv_phone)));

        pickPicture(main, view(info, R.id.relative_head), "avatar.png");
        // The avatar address lands in the app's preferences after the upload; it must equal what
        // the store saved for the account.
        waitFor("the avatar", () -> !DataHelper.getStringSF(context, "AVATAR").isEmpty());
        assertEquals(me.avatar, DataHelper.getStringSF(context, "AVATAR"));

        editLine(info, R.id.relative_name, UpdateNameActivity.class, R.id.tv_name, "华东配件行");
        editLine(info, R.id.relative_content, UpdateIntroduceActivity.class, R.id.tv_content, "主营斗齿");
        editLine(info, R.id.relative_phone, UpdatePhoneActivity.class, R.id.tv_phone, "13911112222");
        // The store's account now has all three values, so each edit was saved on the server and
        // not only shown.
        assertEquals(Arrays.asList("华东配件行", "主营斗齿", "13911112222"), Arrays.asList(me.nickname, me.introduce, me.mobile));

        tap(view(info, R.id.relative_birthday));
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(1990, 4, 6);
        tap(picker.findViewById(R.id.tv_confirm));
        waitFor("the birthday", () -> "1990-05-06".equals(text(info, R.id.tv_birthday)));
        assertEquals("1990-05-06", me.birthday);

        tap(view(info, R.id.relative_address));
        // The region comes back with result code 3 and three ids plus a display text; the detail
        // address below uses code 4.
        shadowOf(main).receiveResult(started(LocationCityAddressActivity.class), 3, new Intent().putExtra("provinceId", "440000")
                .putExtra("cityId", "440100").putExtra("areaId", "440106").putExtra("detailAddress", "广东省 广州市 天河区"));
        waitFor("the region", () -> "广东省 广州市 天河区".equals(text(info, R.id.tv_address)));
        assertEquals(Arrays.asList("440000", "440100", "440106"), Arrays.asList(me.provinceId, me.cityId, me.areaId));
        tap(view(info, R.id.relative__detailAddress));
        shadowOf(main).receiveResult(started(LocationDetailsActivity.class), 4,
                new Intent().putExtra("latitude", "23.12").putExtra("longitude", "113.35").putExtra("address", "天河路100号"));
        waitFor("the address", () -> "天河路100号".equals(text(info, R.id.tv_detailAddress)));
        // The store keeps the coordinates as the strings passed in, checked here in the order
        // address, longitude, latitude.
        assertEquals(Arrays.asList("天河路100号", "113.35", "23.12"), Arrays.asList(me.address, me.lng, me.lat));

        RecyclerView images = view(info, R.id.recyclerView);
        for (int i = 1; i <= 3; i++) {
            // A final copy of i, so the lambda can use it.
            int n = i;
            pickPicture(main, view(info, R.id.img_add), "store" + i + ".png");
            waitFor("store image " + n, () -> images.getAdapter().getItemCount() == n);
        }
        // After three store images the add button is hidden.
        assertEquals(View.GONE, view(info, R.id.img_add).getVisibility());
        List<String> uploaded = new ArrayList<>(me.img);
        assertEquals(3, uploaded.size());
        // Deletes the middle image (position 1); the store then keeps the first and third uploads
        // in their order, and the add button returns.
        tap(row(images, 1).findViewById(R.id.del));
        waitFor("the delete", () -> images.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList(uploaded.get(0), uploaded.get(2)), me.img);
        assertEquals(View.VISIBLE, view(info, R.id.img_add).getVisibility());

        back();
        // A new profile page reads everything from the server again, so this checks the saved
        // values rather than the old page's views.
        MyPersonInfoFragment again = enter(shown(main, MyFragment.class), R.id.layout_person, MyPersonInfoFragment.class);
        waitFor("the profile again", () -> "天河路100号".equals(text(again, R.id.tv_detailAddress)));
        assertEquals(Arrays.asList("华东配件行", "主营斗齿", "13911112222", "1990-05-06", "广东省 广州市 天河区"),
                Arrays.asList(text(again, R.id.tv_name), text(again, R.id.tv_content), text(again, R.id.tv_phone),
                        text(again, R.id.tv_birthday), text(again, R.id.tv_address)));
        assertEquals(2, ((RecyclerView) view(again, R.id.recyclerView)).getAdapter().getItemCount());

        installWeChat();
        tap(view(again, R.id.tv_top));
        // The price in the dialog must be the store's "top/personal" price; one payment record for
        // that item is written though the payment fails.
        payTop(store.prices.get("top/personal")); // its own price (seed 19.9), not the agency top's
        assertEquals(1, payments(me, "top/personal").size());

        // No screen starts these two; their code takes the current value in "name".
        StringUtil.setToken();
        // These two edit screens are opened directly with a "name" extra, which prefills the
        // field.
        Class<?>[] types = {UpdateSpecialityActivity.class, UpdateTransportToolActivity.class};
        // Each row holds the result key, the result code expected for it, and the new value.
        String[][] results = {{"speciality", "6", "液压维修"}, {"transportTool", "7", "皮卡"}};
        for (int i = 0; i < 2; i++) {
            Activity edit = open(types[i].asSubclass(Activity.class), new Intent(context, types[i]).putExtra("name", "旧值"));
            EditText field = edit.findViewById(R.id.update_edt_phone);
            assertEquals("旧值", field.getText().toString());
            field.setText(results[i][2]);
            tap(edit.findViewById(R.id.tv_ok));
            waitFor("the saved " + results[i][0], edit::isFinishing);
            // The speciality screen finishes with code 6 and the transport screen with code 7,
            // each returning the value under its key.
            assertEquals(Integer.parseInt(results[i][1]), shadowOf(edit).getResultCode());
            assertEquals(results[i][2], shadowOf(edit).getResultIntent().getStringExtra(results[i][0]));
        }
        // Both values are saved on the account in the store as well as returned.
        assertEquals(Arrays.asList("液压维修", "皮卡"), Arrays.asList(me.speciality, me.transportTool));
    }

    @Test
    public void emptyNameIsRefused() {
        Store.Account me = account(11, 1);
        String name = me.nickname;
        // Only signed in: no main screen is opened, and the edit screen is opened directly.
        signIn(me.acc);
        StringUtil.setToken();
        UpdateNameActivity edit = open(UpdateNameActivity.class, new Intent(context, UpdateNameActivity.class).putExtra("name", name));
        ((EditText) edit.findViewById(R.id.update_edt_phone)).setText("   ");
        // The OK button is disabled for such input.
        assertFalse(edit.findViewById(R.id.tv_ok).isEnabled());
        // tap still reaches the click handler of the disabled button (touch, by contrast, is
        // ignored by a disabled view), so the handler itself has to refuse with the toast.
        tap(edit.findViewById(R.id.tv_ok));
        waitFor("the refusal", () -> "请输入名称".equals(toast()));
        assertFalse(edit.isFinishing());
        // The store keeps the old nickname and the screen stays open.
        assertEquals(name, me.nickname);
    }

    @Test
    public void topUpAsksANonVipToOpenVipFirst() {
        Store.Account me = account(11, 0);
        MyPersonInfoFragment info = enter(my(me), R.id.layout_person, MyPersonInfoFragment.class);
        waitFor("the top button", () -> "置顶".equals(text(info, R.id.tv_top)));
        tap(view(info, R.id.tv_top));
        // Waits for the tip to be an AlertDialog that is showing, not merely the latest dialog.
        waitFor("the VIP tip", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && dialog().isShowing());
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(StartAndLoginTest.texts(tip.getWindow().getDecorView()).contains("该功能仅对VIP会员开放"));
        tap(tip.getButton(Dialog.BUTTON_POSITIVE));
        shown(main, OpenVipFragment.class);
        assertTrue(payments(me, "top/personal").isEmpty());
    }

    @Test
    public void aPlaceWithoutALocationIsRefusedWithoutACrash() {
        // The place picker is opened on its own; it lists nearby places before the test adds a
        // place with no location.
        LocationDetailsActivity map = open(LocationDetailsActivity.class, new Intent(context, LocationDetailsActivity.class));
        RecyclerView places = map.findViewById(R.id.irc);
        waitFor("nearby places", () -> places.getAdapter().getItemCount() > 0);
        // A new PoiInfo has a name and address but its location is left unset.
        PoiInfo noLocation = new PoiInfo();
        noLocation.name = "无坐标地点";
        noLocation.address = "深圳市南山区";
        ((SearchAddressAdapter) places.getAdapter()).addAll(Collections.singletonList(noLocation));
        // Taps the added place, the last row, which must give the toast and leave the picker open
        // rather than crash.
        tap(row(places, places.getAdapter().getItemCount() - 1));
        assertEquals("请输入正确的地址", toast());
        assertFalse(map.isFinishing());
    }

    // job 3: collections

    @Test
    public void collectionTabsListWhatICollectedAndUncollectRemovesTheRow() {
        Store.Account me = account(11, 1);
        Store.Account shop = account(11, 0);
        // The seller's user id is built from this account's id so that it is unique to the test.
        String seller = "p" + me.id;
        store.addRecord("provider", new HashMap<>(Map.of("userId", seller, "nickname", "王销售", "role", 28,
                "roleTag", "销售员", "otherTag", "", "mobile", "13900000099", "address", "广州")));
        // The collect keys name what was collected, then its id, then who collected it: here one
        // seller and one shop for this account.
        synchronized (store) {
            collects().add("provider:" + seller + ":" + me.id);
            collects().add("merchant:" + shop.id + ":" + me.id);
        }

        CollectionFragment collection = enter(my(me), R.id.tv_mine_collect, CollectionFragment.class);
        TabLayout tabs = view(collection, R.id.tabLayout);
        // The collection page has ten tabs.
        assertEquals(10, tabs.getTabCount());
        tap(view(collection, R.id.img_more));
        RecyclerView grid = dialog().findViewById(R.id.rcy);
        // Picking item 3 in the grid dialog that the more button opens selects tab 3.
        tap(row(grid, 3).findViewById(R.id.item_layout));
        assertEquals(3, tabs.getSelectedTabPosition());

        // The seller list is the MyCollectionFragment whose "role" argument is 28, the role given
        // to the seller record above; the shop shows on the parts page.
        Fragment sellers = page(collection, MyCollectionFragment.class, "role", 28);
        for (Fragment page : new Fragment[]{sellers, page(collection, MyCollectionPartsFragment.class, null, 0)}) {
            RecyclerView list = view(page, R.id.irc);
            // Each list holds exactly the one collected row before the remove.
            waitFor("the collected row", () -> rows(list) == 1);
            assertEquals(page == sellers ? "王销售" : shop.nickname, text(row(list, 0), R.id.item_name));
            tap(row(list, 0).findViewById(R.id.img_more));
            // Removing from the popup takes the row out, and the empty view shows in its place.
            tap(popupItem(R.id.item_delete));
            waitFor("the row removed", () -> rows(list) == 0);
            assertEquals(View.VISIBLE, view(page, R.id.linear_empty).getVisibility());
        }
        synchronized (store) {
            // No collect key of this account is left in the store, so the remove reached the
            // server for both kinds.
            assertTrue(collects().stream().noneMatch(k -> k.endsWith(":" + me.id)));
        }
    }

    // job 4: my posts

    @Test
    public void myPostsShowReviewStatePreviewEditDeleteAndTopUpMeetsUnpaid() {
        // Posts of each kind with different states; the last machine belongs to another account
        // and must not be listed.
        Store.Account me = account(12, 1);
        post("dynamic", me, "content", "我的动态", "state", 1);
        String rejected = post("machine", me, "title", "二手PC200", "content", "车况一般", "state", 0,
                "rejectMsg", "图片不清晰", "img", new ArrayList<>(Collections.singletonList("/static/m1.png")));
        String approved = post("machine", me, "title", "二手320D", "content", "车况良好", "state", 1);
        post("parts", me, "title", "主泵", "content", "九成新", "state", 3);
        String agency = post("agency", me, "storeName", "我的代理", "area", "华东", "content", "诚招代理", "state", 0, "rejectMsg", "区域不全");
        post("machine", account(12, 1), "title", "别人的", "state", 1);

        MyHomeFragment home = enter(my(me), R.id.tv_mine_homepage, MyHomeFragment.class);
        // The machine and parts lists are the same fragment class told apart by their "type"
        // argument, 1 and 2.
        RecyclerView dynamics = view(page(home, HomeTrendsFragment.class, null, 0), R.id.irc);
        RecyclerView machines = view(page(home, HomeSecondTaoBaoFragment.class, "type", 1), R.id.irc);
        RecyclerView parts = view(page(home, HomeSecondTaoBaoFragment.class, "type", 2), R.id.irc);
        RecyclerView agents = view(page(home, HomeAgentFragment.class, null, 0), R.id.irc);
        for (RecyclerView list : Arrays.asList(dynamics, machines, parts, agents)) {
            waitFor("my posts", () -> rows(list) > 0);
        }
        assertEquals("评论", text(row(dynamics, 0), R.id.item_comment));
        // The parts post in state 3 shows a status and no comment button.
        assertEquals(View.VISIBLE, row(parts, 0).findViewById(R.id.item_status).getVisibility());
        assertEquals(View.GONE, row(parts, 0).findViewById(R.id.item_comment).getVisibility());
        tap(row(agents, 0).findViewById(R.id.item_comment));
        // For the rejected agency, tapping its comment button shows the reject message in a
        // dialog.
        assertEquals("区域不全", text(dialog().getWindow().getDecorView(), R.id.tv_message));
        store.setRecordState("agency", agency, 1, null);
        // pause and resume make the lists load again, so the agent's row is bound again, now in
        // its approved state.
        controller(main).pause().resume(); // the lists reload; the agent's row is bound again, now approved
        waitFor("the approved agent", () -> row(agents, 0).findViewById(R.id.item_comment).getVisibility() == View.GONE);
        assertEquals(View.GONE, row(agents, 0).findViewById(R.id.item_status).getVisibility());

        // Two machines: the other account's machine is not among them.
        assertEquals(2, rows(machines));
        assertEquals("查看失败原因", text(row(machines, 1), R.id.item_comment));
        // Tapping the rejected machine starts the preview, which shows the state and the reject
        // reason.
        tap(row(machines, 1));
        View preview = open(HomeSecondTaoBaoPreviewActivity.class, started(HomeSecondTaoBaoPreviewActivity.class))
                .getWindow().getDecorView();
        waitFor("the preview", () -> "车况一般".equals(text(preview, R.id.tv_content)));
        assertEquals("审核失败", text(preview, R.id.tv_state));
        assertEquals("失败原因：图片不清晰", text(preview, R.id.tv_reject));

        tap(row(machines, 1).findViewById(R.id.img_more));
        // A rejected post offers edit but no top-up; the approved one below offers top-up but no
        // edit.
        assertEquals(View.GONE, popupItem(R.id.item_top).getVisibility());
        tap(popupItem(R.id.item_edit));
        HomeSecondTaoBaoEditActivity edit = open(HomeSecondTaoBaoEditActivity.class, started(HomeSecondTaoBaoEditActivity.class));
        EditText content = edit.findViewById(R.id.edit_content);
        waitFor("the form", () -> "车况一般".equals(content.getText().toString()));
        content.setText("已补拍清晰图片");
        tap(edit.findViewById(R.id.tv_submit));
        waitFor("the edit", edit::isFinishing);
        // The edited record keeps its image, takes the new content, and goes back to state 1.
        Map<String, Object> edited = record("machine", rejected);
        assertEquals("已补拍清晰图片", edited.get("content"));
        assertEquals(1, edited.get("state"));
        assertEquals(Collections.singletonList("/static/m1.png"), edited.get("img"));

        installWeChat();
        tap(row(machines, 0).findViewById(R.id.img_more));
        assertEquals(View.GONE, popupItem(R.id.item_edit).getVisibility());
        tap(popupItem(R.id.item_top));
        // The top-up dialog for a machine shows the store's "top/machine" price.
        payTop(store.prices.get("top/machine"));
        List<Map<String, Object>> orders = payments(me, "top/machine");
        assertEquals(1, orders.size());
        // The single payment record points at the approved machine and stays in state 0, since the
        // payment failed.
        assertEquals(approved, orders.get(0).get("targetId"));
        assertEquals(0, orders.get(0).get("state"));

        tap(row(machines, 0).findViewById(R.id.img_more));
        tap(popupItem(R.id.item_delete));
        // Deleting the row also removes the record from the store.
        waitFor("the row removed", () -> rows(machines) == 1);
        assertNull(record("machine", approved));
    }

    @Test
    public void deletingAPostTheServerNoLongerHasClosesTheWaitAndSaysSo() {
        Store.Account me = account(12, 1);
        String gone = post("machine", me, "title", "二手PC200", "content", "车况一般", "state", 1);
        MyHomeFragment home = enter(my(me), R.id.tv_mine_homepage, MyHomeFragment.class);
        RecyclerView machines = view(page(home, HomeSecondTaoBaoFragment.class, "type", 1), R.id.irc);
        waitFor("my post", () -> rows(machines) == 1);
        // The record is taken from the store after the list has loaded, so the delete that follows
        // finds nothing on the server.
        store.records("machine").remove(record("machine", gone));
        tap(row(machines, 0).findViewById(R.id.img_more));
        tap(popupItem(R.id.item_delete));
        // The failure is reported in a toast, the waiting dialog is closed, and the row stays.
        waitFor("the failure", () -> "内容不存在或已删除".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // "删除中..."
        assertEquals(1, rows(machines));
    }

    @Test
    public void myAgentListFinishesAFailedRefreshAndAnEmptyNextPage() {
        Store.Account me = account(12, 1);
        List<String> mine = new ArrayList<>();
        // Eleven agencies fill the ten-row first page and leave one more.
        for (int i = 0; i < 11; i++) {
            mine.add(post("agency", me, "content", "代理" + i, "state", 1));
        }
        MyHomeFragment home = enter(my(me), R.id.tv_mine_homepage, MyHomeFragment.class);
        // Tab index 3 shows the agent list.
        tap(((TabLayout) view(home, R.id.tabLayout)).getTabAt(3).view);
        XRecyclerView agents = view(page(home, HomeAgentFragment.class, null, 0), R.id.irc);
        waitFor("the first page", () -> rows(agents) == 10);

        // Without the token the refresh request fails, and the list has to end its refresh with
        // the toast.
        BaseApplicationLike.setAccessToken(null); // the next call goes without the session and fails
        drag(agents, 600);
        waitFor("the failed refresh", () -> "请先登录".equals(toast()));
        StringUtil.setToken();
        // After the token is back a new agency is added, and a second pull must show it at the
        // top.
        post("agency", me, "content", "新代理", "state", 1);
        drag(agents, 600);
        waitFor("the refreshed list", () -> "新代理".equals(text(row(agents, 0), R.id.item_content)));

        // Now there are 12 agencies: the first page holds the newest ten, from "新代理" down to
        // "代理2". Removing "代理0" and "代理1" leaves the second page empty.
        synchronized (store) { // two deleted meanwhile: the second page comes back empty
            store.records("agency").removeIf(a -> mine.subList(0, 2).contains(a.get("id")));
        }
        View footer = agents.getDefaultFootView();
        TextView hint = (TextView) ((ViewGroup) footer).getChildAt(0);
        // Once the empty page has ended the load-more, a further one may already say there is no more.
        scrollUntil(agents, -1, "the finished load-more", () -> "没有更多了".equals(hint.getText().toString())
                || footer.getVisibility() == View.GONE && "正在加载...".equals(hint.getText().toString()));
    }

    // job 5: account and settings

    @Test
    public void accountChangesPhoneAndPasswordWithSmsCodesThenCancelReturnsToLogin() throws Exception {
        Store.Account me = account(11, 1);
        String newPhone = newPhone();
        MyAccountFragment account = enter(my(me), R.id.tv_account_manager, MyAccountFragment.class);
        // The bound phone shown is the account's login name.
        waitFor("the bound phone", () -> me.acc.equals(text(account, R.id.tv_phone)));
        EditText code = view(account, R.id.edit_code);

        tap(view(account, R.id.tv_get_code));
        waitFor("the code", () -> store.lastSmsCode(me.acc) != null);
        // The codes are read from the store, first the one sent to the old phone, then the one
        // sent to the new phone.
        code.setText(store.lastSmsCode(me.acc));
        ((EditText) view(account, R.id.edit_new_phone)).setText(newPhone);
        tap(view(account, R.id.tv_get_new_code));
        waitFor("the new phone's code", () -> store.lastSmsCode(newPhone) != null);
        ((EditText) view(account, R.id.edit_new_code)).setText(store.lastSmsCode(newPhone));
        tap(view(account, R.id.tv_update_phone));
        waitFor("the new phone", () -> newPhone.equals(text(account, R.id.tv_phone)));
        // The store's login name changes to the new phone.
        assertEquals(newPhone, me.acc);

        // Puts the store's public key into the app's preferences under LOGIN_KEY; the wait below
        // then expects the app's user info to hold the new phone.
        DataHelper.setStringSF(context, "LOGIN_KEY", ReflectionHelpers.callInstanceMethod(store, "publicKey"));
        waitFor("the refreshed user", () -> newPhone.equals(BaseApplicationLike.getUserInfo().getAcc()));
        tap(view(account, R.id.tv_get_code));
        waitFor("the code", () -> store.lastSmsCode(newPhone) != null);
        code.setText(store.lastSmsCode(newPhone));
        MyAccountUpdatePasswordNextFragment password = enter(account, R.id.tv_update_password, MyAccountUpdatePasswordNextFragment.class);
        ((EditText) view(password, R.id.edit_password)).setText("newpass88");
        tap(view(password, R.id.tv_next));
        // Success shows a toast and returns to the account page.
        waitFor("the new password", () -> "修改成功".equals(toast()) && account.isVisible());
        byte[] md5 = MessageDigest.getInstance("MD5").digest("newpass88".getBytes("UTF-8"));
        // The store keeps the new password as its MD5 in lowercase hex, padded with zeros to 32
        // digits.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), me.pwd);

        tap(view(account, R.id.tv_get_code));
        waitFor("the code", () -> store.lastSmsCode(newPhone) != null);
        code.setText(store.lastSmsCode(newPhone));
        // Cancelling the account needs a fresh code and a confirm in the dialog.
        tap(view(account, R.id.tv_cancel_account));
        tap(dialog().findViewById(R.id.tv_ok));
        MyAccountLogoutSuccessFragment done = shown(main, MyAccountLogoutSuccessFragment.class);
        // The store no longer has the account, and the app's saved token is empty.
        assertNull(store.account(newPhone));
        assertEquals("", DataHelper.getStringSF(context, "token"));
        tap(view(done, R.id.tv_ok));
        // The done page's OK starts the login screen and finishes the main screen.
        started(AccountLoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsLogOutToLoginWithTheSessionCleared() {
        Store.Account me = account(11, 1);
        MySettingsFragment settings = enter(my(me), R.id.tv_set, MySettingsFragment.class);
        // The token is read before logging out so the test can check that the store dropped it.
        String token = DataHelper.getStringSF(context, "token");
        assertTrue(text(settings, R.id.tv_version).startsWith("版本号："));
        tap(view(settings, R.id.tv_logout));
        started(AccountLoginActivity.class);
        assertEquals("", DataHelper.getStringSF(context, "token"));
        // The store's private tokens map is read by reflection; the old token must be gone from
        // it.
        assertFalse(((Map<?, ?>) ReflectionHelpers.getField(store, "tokens")).containsKey(token));
        assertTrue(main.isFinishing());
    }

    // job 6: messages, VIP, service, feedback

    @Test
    public void messagesReadVipMeetsUnpaidServicePageAndFeedbackIsStored() throws IOException {
        // A non-VIP with two system messages and no chats, so the badge shows 2.
        Store.Account me = account(11, 0);
        store.addSystemMessage(me.acc, "审核通过", "您的资料已审核通过");
        Map<String, Object> latest = store.addSystemMessage(me.acc, "系统通知", "新版本上线");
        MyFragment my = my(me);
        waitFor("the badge", () -> "2".equals(text(my, R.id.unread_count)));

        MessagePagerFragment messages = enter(my, R.id.message, MessagePagerFragment.class);
        RecyclerView list = view(messages, R.id.recyclerView);
        waitFor("the messages", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("2", text(messages, R.id.tv_system_count));
        // The newest message, added last, is in row 0.
        assertEquals("系统通知", text(row(list, 0), R.id.title));
        assertEquals("未读", text(row(list, 0), R.id.state));
        tap(row(list, 0));
        waitFor("the read state", () -> "已读".equals(text(row(list, 0), R.id.state)));
        assertEquals("1", text(messages, R.id.tv_system_count));
        assertEquals("未读", text(row(list, 1), R.id.state));
        // Reading marks the store's record as state 1, and the system count and the badge each
        // drop by one.
        assertEquals(1, latest.get("state"));
        back();
        waitFor("the badge after reading", () -> "1".equals(text(my, R.id.unread_count)));

        OpenVipFragment vip = enter(my, R.id.tv_open_vip, OpenVipFragment.class);
        // The price text is built from the store's "vip" price.
        waitFor("the price", () -> ("VIP会员：" + store.prices.get("vip") + "元").equals(text(vip, R.id.tv_price)));
        tap(view(vip, R.id.tv_pay));
        waitFor("the WeChat check", () -> "请先安装微信".equals(toast()));
        installWeChat();
        tap(view(vip, R.id.tv_pay));
        waitFor("the unpaid answer", () -> "支付失败,errorCode:-1".equals(toast()));
        // Two payment records: the first tap, made before the package was installed, also wrote
        // one.
        assertEquals(2, payments(me, "vip").size());
        back();

        HtmlFragment service = enter(my, R.id.tv_online_service, HtmlFragment.class);
        // The service page loads Constants.CHAT_URL into its WebView.
        assertEquals(Constants.CHAT_URL, shadowOf((WebView) view(service, R.id.web_view)).getLastLoadedUrl());
        back();

        tap(view(my, R.id.tv_feedback));
        FeedBackActivity feedback = open(FeedBackActivity.class, started(FeedBackActivity.class));
        int before = store.records("feedback").size();
        // The feedback screen is opened from the started intent and gets one picture and a phone
        // number, but no content yet.
        pickPicture(feedback, feedback.findViewById(R.id.img_add), "feedback.png");
        ((EditText) feedback.findViewById(R.id.edit_phone)).setText("13912345678");
        View submit = feedback.findViewById(R.id.tv_submit);
        assertFalse(submit.isEnabled());
        // touch is ignored by a disabled view, so with no content nothing is sent and the store's
        // feedback count stays the same.
        touch(submit);
        assertEquals(before, store.records("feedback").size());
        ((EditText) feedback.findViewById(R.id.edit_content)).setText("希望增加夜间模式");
        touch(submit);
        waitFor("the feedback", () -> "反馈成功".equals(toast()));
        assertTrue(feedback.isFinishing());
        // The new record sits at index before, right after the ones already stored.
        Map<String, Object> stored = store.records("feedback").get(before);
        assertEquals(Arrays.asList("app", me.id, "希望增加夜间模式", "13912345678"),
                Arrays.asList(stored.get("kind"), stored.get("userId"), stored.get("description"), stored.get("phone")));
        assertEquals(1, ((List<?>) stored.get("img")).size());
    }
}
