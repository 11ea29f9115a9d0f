/*
 * Drives the app's home tab through Robolectric against an in-process Store, checking what the
 * screens show and what reaches the store. Each test seeds accounts and records through the small
 * helpers at the top, signs in and opens the main screen with home(). It then steps the UI with
 * tap, drag, scroll and waitFor, and checks view texts, toasts, dialogs and the store's record
 * lists. The detail, collect, banner and feedback checks share helpers, so each detail screen is
 * verified the same way. Tests that change store state directly, such as clearing agencies or
 * seeding collects, either undo it or work only on accounts they created.
 */
package com.calrerex.merchantedition.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calrerex.merchantedition.app.base.BaseApplicationLike;
import com.calrerex.merchantedition.app.ui.main.DifficultPartsDetailActivity;
import com.calrerex.merchantedition.app.ui.main.ErythritolAgentDetailActivity;
import com.calrerex.merchantedition.app.ui.main.FeedBackActivity;
import com.calrerex.merchantedition.app.ui.main.IndexManufactorDetailActivity;
import com.calrerex.merchantedition.app.ui.main.IssueErythritolAgentActivity;
import com.calrerex.merchantedition.app.ui.main.MainActivity;
import com.calrerex.merchantedition.app.ui.main.fragment.DifficultPartsFragment;
import com.calrerex.merchantedition.app.ui.main.fragment.ErythritolAgentFragment;
import com.calrerex.merchantedition.app.ui.main.fragment.IndexFragment;
import com.calrerex.merchantedition.app.ui.main.fragment.IndexManufactorFragment;
import com.calrerex.merchantedition.app.ui.main.fragment.Index_PartsFragment;
import com.calrerex.merchantedition.app.ui.my.PhotoViewActivity;
import com.calrerex.merchantedition.app.utils.DataHelper;
import com.calrerex.merchantedition.app.utils.StringUtil;
import com.calrerex.merchantedition.app.wyq.Constants;
import com.calrerex.merchantedition.app.wyq.queryservice.fragment.MachineDetailFragment;
import com.calrerex.merchantedition.backend.Store;
import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Issue [D]: the home tab, its lists and the detail screens they open. */
public class HomeTest extends MainScreen {
    /**
     * Two picture paths shared by seeded posts and accounts; tapSecondBannerPicture expects a
     * banner of exactly these two pages.
     */
    private static final List<String> TWO_PICTURES = Arrays.asList("/static/d1.png", "/static/d2.png");

    /**
     * Creates an account with a fresh phone and the fixed password; role and vip go straight to
     * the store, and the constant 1 is passed through as is.
     */
    private Store.Account account(int role, int vip) {
        return store.createAccount(newPhone(), "123456", 1, role, vip);
    }

    /**
     * Signs the account in first, so the main screen opens already logged in, then returns the
     * IndexFragment it shows.
     */
    private IndexFragment home(Store.Account me) {
        signIn(me.acc);
        return shown(openMain(), IndexFragment.class);
    }

    /**
     * Looks only at the home fragment's child fragments and returns the first one of the wanted
     * type; if none is attached, it throws an AssertionError and the test fails.
     */
    private static <F extends Fragment> F tabPage(IndexFragment home, Class<F> type) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /**
     * Selects a tab by tapping its view, the way a user would, rather than calling selectTab on
     * the TabLayout.
     */
    private static void selectTab(IndexFragment home, int index) {
        tap(((TabLayout) view(home, R.id.tabLayout)).getTabAt(index).view);
    }

    /** Rows of a list, without XRecyclerView's footer. */
    private static int rows(RecyclerView list) {
        // XRecyclerView's adapter counts one extra footer item, so an adapter count of 11 means 10
        // data rows; plain RecyclerViews are counted as is.
        int n = list.getAdapter().getItemCount();
        return list instanceof XRecyclerView ? n - 1 : n;
    }

    /**
     * Waits until the page's list has at least one row, so callers can read row 0 without racing
     * the first load.
     */
    private static RecyclerView filled(Fragment page) {
        RecyclerView list = view(page, R.id.irc);
        waitFor("rows of " + page.getClass().getSimpleName(), () -> rows(list) > 0);
        return list;
    }

    /**
     * Extra fields come as alternating key and value pairs; because they are put after the
     * defaults, a field named userId, img or state replaces the default. An odd count of fields
     * makes fields[i + 1] throw.
     */
    private Map<String, Object> post(String kind, Store.Account owner, Object... fields) {
        Map<String, Object> m = new HashMap<>();
        m.put("userId", owner.id);
        // A fresh copy of the two paths for each record, so records never share one list.
        m.put("img", new ArrayList<>(TWO_PICTURES));
        m.put("state", 1);
        for (int i = 0; i < fields.length; i += 2) {
            m.put((String) fields[i], fields[i + 1]);
        }
        return store.addRecord(kind, m);
    }

    /** The screen of that type that the activity starts next (other starts, e.g. permission requests, are passed over). */
    private <A extends Activity> A follow(Activity from, Class<A> type) {
        // A one-element array lets the lambda hand the matching intent back out, since locals
        // captured by lambdas must be effectively final.
        Intent[] next = new Intent[1];
        // Each poll takes the next started intent; one for another screen is consumed and skipped,
        // and polling goes on until an intent for the wanted class turns up.
        waitFor(type.getSimpleName(), () -> (next[0] = nextStarted(from)) != null && opens(next[0], type));
        return open(type, next[0]);
    }

    private static boolean opens(Intent intent, Class<?> type) {
        // An intent without a component, for example an implicit one, never counts as opening a
        // screen.
        return intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName());
    }

    private static void waitText(View root, int id, String expected) {
        waitFor(expected, () -> expected.equals(text(root, id)));
    }

    /**
     * Reads the store's private collects set by reflection, under the store's monitor, the same
     * lock the seeding test takes when it writes to the set. Entries have the form
     * merchant:<merchantId>:<userId>.
     */
    @SuppressWarnings("unchecked")
    private boolean collected(String merchantId, Store.Account me) {
        synchronized (store) {
            return ((Set<String>) ReflectionHelpers.getField(store, "collects"))
                    .contains("merchant:" + merchantId + ":" + me.id);
        }
    }

    /** Collects and un-collects on the screen; the server keeps the merchant in the user's collection in between. */
    private void collectAndUncollect(View screen, String merchantId, Store.Account me) {
        // The first tap must show the collected toast and add the entry; the second must show the
        // cancelled toast and remove it again, so each test leaves the collection as it found it.
        tap(screen.findViewById(R.id.img_collect));
        waitFor("the collect", () -> "已收藏!".equals(toast()));
        assertTrue(collected(merchantId, me));
        tap(screen.findViewById(R.id.img_collect));
        waitFor("the un-collect", () -> "已取消收藏!".equals(toast()));
        assertFalse(collected(merchantId, me));
    }

    /** Swipes the screen's banner to the second picture and taps it. */
    private static void tapSecondBannerPicture(View screen) {
        // The banner view wraps its ViewPager as its first child.
        ViewPager pager = (ViewPager) ((ViewGroup) screen.findViewById(R.id.banner_view)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        // Jumps without animation, then lets time pass so the pager lays out and scrolls before
        // its children are inspected.
        pager.setCurrentItem(1, false);
        passTime(100);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The child whose left edge equals the pager's scroll position is the page now on
            // screen; requiring a positive scroll leaves out page 0, whose left edge is 0.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX() && pager.getScrollX() > 0) {
                tap(pager.getChildAt(i));
                return;
            }
        }
        fail("no second banner picture");
    }

    private void viewerOpensAtSecondPicture(Activity detail) {
        PhotoViewActivity photos = follow(detail, PhotoViewActivity.class);
        // The viewer's index reads 2/2 only if the tapped banner position, the second of two
        // pictures, was passed to it.
        assertEquals("2/2", text(photos.getWindow().getDecorView(), R.id.tv_index));
    }

    private String picture(String name) throws IOException {
        // Writes a real 4x4 PNG into the cache directory, so the picked file exists and can be
        // read and uploaded.
        File f = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /** Picks one picture in the gallery that the screen opens from img_add. */
    private void pickPicture(Activity screen) throws IOException {
        // Storage permissions are granted first, and the next intent started after the tap is then
        // taken to be the gallery request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constants.PERMISSIONS_STORAGE);
        tap(screen.findViewById(R.id.img_add));
        Intent gallery = nextStarted(screen);
        LocalMedia m = new LocalMedia();
        m.setPath(picture("feedback.png"));
        m.setMimeType("image/png");
        // Delivers one picked picture as the gallery's OK result, in the intent format
        // PictureSelector itself builds.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
    }

    private static void choose(String name) {
        // Waits for a showing AlertDialog with a list whose texts include the name, because each
        // choice in a chain of pickers opens the next dialog only after the previous one is
        // chosen.
        waitFor(name, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null
                && StartAndLoginTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(name));
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are matched by their string value, and the matching item is clicked through
            // the shadow, as a user's tap on that row would be.
            if (name.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                shadowOf(list).performItemClick(i);
                return;
            }
        }
        fail("no choice " + name);
    }

    // ------------------------------------------------------------------ job 1: the home tab

    @Test
    public void homeShowsServerContentAndPagesThroughPartsShops() {
        // Twenty-one shops make three pages of ten: rows 0 to 9 are shops 20 to 11, rows 10 to 19
        // are shops 10 to 1, and the third page holds shop 0 alone.
        List<Store.Account> shops = new ArrayList<>();
        for (int i = 0; i < 21; i++) {
            Store.Account shop = account(11, 0);
            shop.name = "首页配件店" + i;
            shops.add(shop);
        }
        Store.Account maker = account(12, 0);
        maker.name = "首页生产厂家";
        post("accessory", maker, "storeName", "首页难找配件", "content", "求购日立EX200回转马达");
        post("agency", maker, "storeName", "首页代理", "area", "西南地区", "content", "诚招代理");
        // The city is stored in preferences before the screen opens, so the home tab shows it
        // instead of locating the user.
        DataHelper.setStringSF(context, "CITY", "济宁市");
        // Counts the banners for site 1. String.valueOf makes the match work whether the record
        // stores site as a number or as a string.
        long homeBanners = store.records("banner").stream().filter(b -> "1".equals(String.valueOf(b.get("site")))).count();

        IndexFragment home = home(shops.get(0));
        View screen = home.requireView();
        assertEquals("济宁市", text(screen, R.id.tv_city));
        // For this account the publish button stays hidden; the VIP tests below tap it on other
        // accounts.
        assertEquals(View.GONE, view(home, R.id.img_send).getVisibility());
        waitText(screen, R.id.tv_difficult_name, "首页难找配件");
        assertEquals("求购日立EX200回转马达", text(screen, R.id.tv_difficult_detail));
        ViewPager banner = (ViewPager) ((ViewGroup) view(home, R.id.banner_view)).getChildAt(0);
        waitFor("the banner", () -> banner.getAdapter() != null && banner.getAdapter().getCount() == homeBanners);
        TabLayout tabs = view(home, R.id.tabLayout);
        assertEquals("配件店", tabs.getTabAt(0).getText().toString());
        assertEquals("代理商", tabs.getTabAt(1).getText().toString());
        assertEquals("生产厂家", tabs.getTabAt(2).getText().toString());

        RecyclerView parts = filled(tabPage(home, Index_PartsFragment.class));
        assertEquals(10, rows(parts));
        assertEquals("首页配件店20", text(row(parts, 0), R.id.item_name));
        View scroll = view(home, R.id.scroll_layout);
        View content = ((ViewGroup) scroll).getChildAt(0);
        // Scrolling by one full content height reaches the bottom, and that triggers loading the
        // next page.
        int onePage = content.getHeight();
        scroll.scrollTo(0, onePage);
        waitFor("the second page", () -> rows(parts) >= 20);
        assertEquals("首页配件店10", text(row(parts, 10), R.id.item_name));
        // The next scroll target has to be past the grown content, so the test waits for the
        // second page to be laid out before scrolling again.
        waitFor("the second page laid out", () -> content.getHeight() > onePage);
        scroll.scrollTo(0, content.getHeight());
        waitFor("the third page", () -> rows(parts) > 20);
        assertEquals("首页配件店0", text(row(parts, 20), R.id.item_name));

        // Created after the third page has loaded, so only a refresh can bring it to the top.
        Store.Account newest = account(11, 0);
        newest.name = "首页新配件店";
        scroll.scrollTo(0, 0);
        row(parts, 0);
        drag(view(home, R.id.refresh_layout), 600);
        // A pull refresh must reset the list to a single page of ten with the newest shop first,
        // rather than append to the 21 rows already loaded.
        waitFor("the refreshed first page", () -> rows(parts) == 10 && "首页新配件店".equals(text(row(parts, 0), R.id.item_name)));

        selectTab(home, 1);
        RecyclerView agents = filled(tabPage(home, ErythritolAgentFragment.class));
        assertEquals("首页代理", text(row(agents, 0), R.id.item_name));
        // The address row joins the post's content and its area behind a fixed label.
        assertEquals("诚招代理区域：西南地区", text(row(agents, 0), R.id.item_address));
        selectTab(home, 2);
        RecyclerView makers = filled(tabPage(home, IndexManufactorFragment.class));
        assertEquals("首页生产厂家", text(row(makers, 0), R.id.item_name));
    }

    @Test
    public void emptyAgentListShowsItsEmptyView() {
        // Empties the store's agency list in place; this works only because records returns the
        // store's own list, and the finally block puts every record back for later tests.
        List<Map<String, Object>> agencies = store.records("agency");
        List<Map<String, Object>> kept = new ArrayList<>(agencies);
        agencies.clear();
        try {
            IndexFragment home = home(account(11, 0));
            selectTab(home, 1);
            ErythritolAgentFragment page = tabPage(home, ErythritolAgentFragment.class);
            waitFor("the empty view", () -> view(page, R.id.empty_line).getVisibility() == View.VISIBLE);
            assertEquals(0, rows(view(page, R.id.irc)));
        } finally {
            agencies.addAll(kept);
        }
    }

    /** The hard-to-find parts list behind the home tab's "more", after the seeker posted eleven parts. */
    private DifficultPartsFragment hardToFindParts(Store.Account seeker) {
        // Eleven posts fill a whole first page of ten and leave one for the next page, with 求购10
        // the newest and first.
        for (int i = 0; i < 11; i++) {
            post("accessory", seeker, "storeName", "难找配件" + i, "content", "求购" + i);
        }
        IndexFragment home = home(account(11, 0));
        tap(view(home, R.id.tv_more));
        DifficultPartsFragment parts = shown((MainActivity) home.requireActivity(), DifficultPartsFragment.class);
        waitFor("the first page", () -> firstIs(view(parts, R.id.irc), "求购10"));
        return parts;
    }

    private static boolean firstIs(RecyclerView list, String content) {
        // Both rows and content are checked, so a list that kept extra pages or an old order does
        // not pass.
        return rows(list) == 10 && content.equals(text(row(list, 0), R.id.item_introduce));
    }

    @Test
    public void hardToFindPartsShowTheirFirstPageAgainWhenTheUserComesBack() {
        Store.Account seeker = account(11, 0);
        DifficultPartsFragment parts = hardToFindParts(seeker);
        RecyclerView list = view(parts, R.id.irc);
        MainActivity main = (MainActivity) parts.requireActivity();
        // Leaving for the detail screen, posting while the main screen is paused, and resuming
        // must reload the first page, so the new post appears at the top.
        tap(row(list, 0).findViewById(R.id.item_layout));
        follow(main, DifficultPartsDetailActivity.class);
        controller(main).pause();
        post("accessory", seeker, "storeName", "新难找配件", "content", "求购新件");
        controller(main).resume();
        waitFor("the first page again", () -> firstIs(list, "求购新件"));
    }

    @Test
    public void aFailedRefreshOfHardToFindPartsLetsTheNextPullRefresh() {
        Store.Account seeker = account(11, 0);
        RecyclerView list = view(hardToFindParts(seeker), R.id.irc);
        // A bogus token makes the refresh fail with the login-expired toast; the second pull,
        // after the token is restored, must still run and load the new post.
        BaseApplicationLike.setAccessToken("Basic" + "gone");
        drag(list, 600);
        waitFor("the failure", () -> "登录已失效，请重新登录".equals(toast()));
        StringUtil.setToken();
        post("accessory", seeker, "storeName", "新难找配件", "content", "求购新件");
        drag(list, 600);
        waitFor("the refresh", () -> firstIs(list, "求购新件"));
    }

    // ------------------------------------------------------------------ job 2: region

    @Test
    public void manualRegionChoiceFromThePromptSetsTheCity() {
        IndexFragment home = home(account(11, 0));
        MainActivity main = (MainActivity) home.requireActivity();
        ShadowActivity.PermissionsRequest location = shadowOf(main).getLastRequestedPermission();
        // Answers the last permission request, for location, with -1 (PERMISSION_DENIED) for both
        // permissions, which brings up the prompt to pick a region by hand.
        main.onRequestPermissionsResult(location.requestCode, location.requestedPermissions, new int[]{-1, -1});
        waitFor("the region prompt", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_super_positive) != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("去选择", text(prompt.getWindow().getDecorView(), R.id.tv_super_positive));
        tap(prompt.findViewById(R.id.tv_super_positive));

        // Province, city and district pickers open one after another; each choose waits for its
        // own dialog.
        choose("广东省");
        choose("深圳市");
        choose("南山区");
        waitText(home.requireView(), R.id.tv_city, "深圳市");
        assertEquals("深圳市", DataHelper.getStringSF(context, "CITY"));
        // The ids for each picked level are stored next to the city name.
        assertEquals("440000", DataHelper.getStringSF(context, "PROVINCE_ID"));
        assertEquals("440300", DataHelper.getStringSF(context, "CITY_ID"));
        assertEquals("440305", DataHelper.getStringSF(context, "AREA_ID"));
    }

    // ------------------------------------------------------------------ job 3: detail screens

    @Test
    public void partsShopOpensItsDetailCollectsAndShowsItsPictures() {
        Store.Account me = account(11, 0);
        Store.Account shop = account(13, 0);
        shop.name = "详情配件部";
        shop.introduce = "原厂液压件";
        shop.address = "经十路1号";
        shop.img.addAll(TWO_PICTURES);
        IndexFragment home = home(me);
        MainActivity main = (MainActivity) home.requireActivity();
        RecyclerView parts = filled(tabPage(home, Index_PartsFragment.class));
        waitFor("the shop", () -> "详情配件部".equals(text(row(parts, 0), R.id.item_name)));
        // The row's agent label is checked against this account's type.
        assertEquals("代理商配件部", text(row(parts, 0), R.id.item_agent));
        tap(row(parts, 0).findViewById(R.id.item_layout));

        // This detail is a fragment inside the main activity, not a new activity, unlike the other
        // detail screens.
        MachineDetailFragment detail = shown(main, MachineDetailFragment.class);
        View screen = detail.requireView();
        waitText(screen, R.id.tv_name, "详情配件部");
        assertEquals("原厂液压件", text(screen, R.id.tv_content));
        // Only the end of the address is checked, since other text may come before the street.
        assertTrue(text(screen, R.id.tv_address).endsWith("经十路1号"));
        collectAndUncollect(screen, shop.id, me);
        tapSecondBannerPicture(screen);
        // The viewer is started from the main activity, because the detail is a fragment in it.
        viewerOpensAtSecondPicture(main);
    }

    @Test
    public void agentOpensItsDetailCollectsAndShowsItsPictures() {
        Store.Account me = account(11, 0);
        Store.Account maker = account(12, 0);
        post("agency", maker, "storeName", "详情代理", "area", "华北地区", "content", "诚招液压泵代理",
                "contactName", "王经理", "address", "石家庄裕华路");
        IndexFragment home = home(me);
        selectTab(home, 1);
        RecyclerView agents = filled(tabPage(home, ErythritolAgentFragment.class));
        waitFor("the agent", () -> "详情代理".equals(text(row(agents, 0), R.id.item_name)));
        tap(row(agents, 0).findViewById(R.id.item_layout));

        ErythritolAgentDetailActivity detail = follow(home.requireActivity(), ErythritolAgentDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        waitText(screen, R.id.tv_name, "详情代理");
        assertEquals("诚招液压泵代理", text(screen, R.id.tv_content));
        assertEquals("华北地区", text(screen, R.id.tv_address));
        assertEquals("王经理", text(screen, R.id.tv_contact_name));
        assertEquals("石家庄裕华路", text(screen, R.id.tv_contact_address));
        collectAndUncollect(screen, maker.id, me);
        tapSecondBannerPicture(screen);
        viewerOpensAtSecondPicture(detail);
    }

    @Test
    public void hardToFindPartOpensItsDetailCollectsAndShowsItsPictures() {
        Store.Account me = account(11, 0);
        Store.Account seeker = account(11, 0);
        // The mobile field is added on top of the defaults so the detail screen has the seeker's
        // number.
        post("accessory", seeker, "storeName", "详情难找配件", "content", "寻找神钢SK200先导阀", "mobile", seeker.mobile);
        IndexFragment home = home(me);
        waitText(home.requireView(), R.id.tv_difficult_name, "详情难找配件");
        tap(view(home, R.id.relative_difficult));

        DifficultPartsDetailActivity detail = follow(home.requireActivity(), DifficultPartsDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        waitText(screen, R.id.tv_name, "详情难找配件");
        assertEquals("寻找神钢SK200先导阀", text(screen, R.id.tv_content));
        collectAndUncollect(screen, seeker.id, me);
        tapSecondBannerPicture(screen);
        viewerOpensAtSecondPicture(detail);
    }

    @Test
    public void manufacturerOpensItsDetailCollectsAndShowsItsPictures() {
        Store.Account me = account(11, 0);
        Store.Account maker = account(12, 0);
        maker.name = "详情生产厂家";
        maker.introduce = "专业生产液压油缸";
        maker.address = "工业园8号";
        maker.img.addAll(TWO_PICTURES);
        IndexFragment home = home(me);
        selectTab(home, 2);
        RecyclerView makers = filled(tabPage(home, IndexManufactorFragment.class));
        waitFor("the manufacturer", () -> "详情生产厂家".equals(text(row(makers, 0), R.id.item_name)));
        tap(row(makers, 0).findViewById(R.id.item_layout));

        IndexManufactorDetailActivity detail = follow(home.requireActivity(), IndexManufactorDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        waitText(screen, R.id.tv_name, "详情生产厂家");
        assertEquals("专业生产液压油缸", text(screen, R.id.tv_content));
        assertTrue(text(screen, R.id.tv_address).endsWith("工业园8号"));
        collectAndUncollect(screen, maker.id, me);
        tapSecondBannerPicture(screen);
        viewerOpensAtSecondPicture(detail);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void manufacturerCollectedBeforeShowsTheCollectedIcon() {
        Store.Account me = account(11, 0);
        Store.Account maker = account(12, 0);
        maker.name = "已收藏厂家";
        // Seeds the collection directly, under the store's monitor, so the screen has to learn the
        // collected state from the server when it loads.
        synchronized (store) {
            ((Set<String>) ReflectionHelpers.getField(store, "collects")).add("merchant:" + maker.id + ":" + me.id);
        }
        signIn(me.acc);
        StringUtil.setToken();
        IndexManufactorDetailActivity detail = open(IndexManufactorDetailActivity.class,
                new Intent(context, IndexManufactorDetailActivity.class).putExtra("id", maker.id));
        waitText(detail.getWindow().getDecorView(), R.id.tv_name, "已收藏厂家");
        View icon = detail.findViewById(R.id.img_collect);
        // The icon's background must be built from the collected image, which shows the initial
        // state was read from the server and not left at its default.
        assertEquals(R.mipmap.ic_collected, shadowOf(icon.getBackground()).getCreatedFromResId());
        tap(icon);
        waitFor("the un-collect", () -> "已取消收藏!".equals(toast()));
        assertFalse(collected(maker.id, me));
    }

    // ------------------------------------------------------------------ job 4: data feedback

    private FeedBackActivity feedbackOnAgent(Store.Account me, String agencyId) {
        // Opens the agent detail directly by its id extra instead of going through the home list,
        // then follows its feedback button.
        signIn(me.acc);
        StringUtil.setToken();
        ErythritolAgentDetailActivity detail = open(ErythritolAgentDetailActivity.class,
                new Intent(context, ErythritolAgentDetailActivity.class).putExtra("id", agencyId));
        // The feedback tests only ever post an agency named 反馈代理, so this wait fits every caller.
        waitText(detail.getWindow().getDecorView(), R.id.tv_name, "反馈代理");
        tap(detail.findViewById(R.id.tv_feedBack));
        return follow(detail, FeedBackActivity.class);
    }

    @Test
    public void dataFeedbackStoresDescriptionPhoneAndPictureWithTheRecordsId() throws IOException {
        Store.Account me = account(11, 0);
        // The new record's id is the target the feedback must be stored against.
        String agencyId = String.valueOf(post("agency", account(12, 0), "storeName", "反馈代理", "area", "东北").get("id"));
        FeedBackActivity feedback = feedbackOnAgent(me, agencyId);
        int before = store.records("feedback").size();
        pickPicture(feedback);
        ((EditText) feedback.findViewById(R.id.edit_content)).setText("联系电话已停机");
        ((EditText) feedback.findViewById(R.id.edit_phone)).setText("13912345678");
        // The counter counts the description's characters against a 200 limit; 联系电话已停机 has 7
        // characters, giving 7/200.
        assertEquals("7/200", text(feedback.getWindow().getDecorView(), R.id.tv_count));
        touch(feedback.findViewById(R.id.tv_submit));
        waitFor("the feedback", () -> "反馈成功".equals(toast()));
        assertTrue(feedback.isFinishing());

        // Records are appended, so the one at the earlier size is the new feedback.
        Map<String, Object> stored = store.records("feedback").get(before);
        assertEquals("联系电话已停机", stored.get("description"));
        assertEquals("13912345678", stored.get("phone"));
        assertEquals(agencyId, stored.get("targetId"));
        assertEquals(me.id, stored.get("userId"));
        assertEquals(1, ((List<?>) stored.get("img")).size());
    }

    @Test
    public void feedbackWithoutDescriptionCannotBeSent() throws IOException {
        Store.Account me = account(11, 0);
        String agencyId = String.valueOf(post("agency", account(12, 0), "storeName", "反馈代理", "area", "东北").get("id"));
        FeedBackActivity feedback = feedbackOnAgent(me, agencyId);
        int before = store.records("feedback").size();
        pickPicture(feedback);
        ((EditText) feedback.findViewById(R.id.edit_phone)).setText("13912345678");
        View submit = feedback.findViewById(R.id.tv_submit);
        // With a picture and a phone but no description, the button is disabled, and touching it
        // anyway must neither finish the screen nor store anything, even after 500 ms.
        assertFalse(submit.isEnabled());
        touch(submit);
        passTime(500);
        assertFalse(feedback.isFinishing());
        assertEquals(before, store.records("feedback").size());
    }

    @Test
    public void feedbackSubmitFollowsPicturesAddedOrRemovedAfterTheText() throws IOException {
        String agencyId = String.valueOf(post("agency", account(12, 0), "storeName", "反馈代理", "area", "东北").get("id"));
        FeedBackActivity feedback = feedbackOnAgent(account(11, 0), agencyId);
        ((EditText) feedback.findViewById(R.id.edit_content)).setText("联系电话已停机");
        ((EditText) feedback.findViewById(R.id.edit_phone)).setText("13912345678");
        View submit = feedback.findViewById(R.id.tv_submit);
        // Submit stays disabled while text is filled but no picture is chosen, turns on when one
        // is picked, and turns off again when that picture's row is deleted.
        assertFalse(submit.isEnabled());
        pickPicture(feedback);
        assertTrue(submit.isEnabled());
        tap(row(feedback.findViewById(R.id.recyclerView), 0).findViewById(R.id.del));
        assertFalse(submit.isEnabled());
    }

    // ------------------------------------------------------------------ job 5: publishing an agent

    @Test
    public void vipManufacturerPublishesAnAgentAndMeetsTheUnpaidDisplayFee() {
        Store.Account me = account(12, 1);
        // Registers this package as installed before the pay button is tapped, so the payment flow
        // goes on to the failed-payment answer checked below.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(context.getPackageManager()).installPackage(weChat);
        IndexFragment home = home(me);
        tap(view(home, R.id.img_send));
        IssueErythritolAgentActivity issue = follow(home.requireActivity(), IssueErythritolAgentActivity.class);
        ((EditText) issue.findViewById(R.id.edit_name)).setText("液压件总厂");
        ((EditText) issue.findViewById(R.id.edit_area)).setText("西北地区");
        ((EditText) issue.findViewById(R.id.edit_phone)).setText("13987654321");
        ((EditText) issue.findViewById(R.id.edit_content)).setText("诚招西北五省代理");
        tap(issue.findViewById(R.id.tv_submit));

        // The expected price text is built from the store's own price for this item, so the test
        // does not hard-code an amount.
        String price = "代理展示：" + store.prices.get("issue/agency") + "一条";
        Dialog[] fee = new Dialog[1];
        waitFor("the display fee", () -> {
            // Scans every shown dialog, not just the latest, because a loading dialog can be
            // created after the fee dialog; the last matching dialog that is showing wins.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.price) != null && price.equals(text(d.getWindow().getDecorView(), R.id.price))) {
                    fee[0] = d;
                }
            }
            return fee[0] != null;
        });
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the price lookup's "请稍后..."
        List<Map<String, Object>> agencies = store.records("agency");
        // The published agency is the store's last record, and it must carry exactly the fields
        // typed in.
        Map<String, Object> published = agencies.get(agencies.size() - 1);
        assertEquals(me.id, published.get("userId"));
        assertEquals("液压件总厂", published.get("storeName"));
        assertEquals("西北地区", published.get("area"));
        assertEquals("13987654321", published.get("mobile"));
        assertEquals("诚招西北五省代理", published.get("content"));

        tap(fee[0].findViewById(R.id.tv_pay));
        waitFor("the unpaid answer", () -> "支付失败,errorCode:-1".equals(toast()));
        // The failed payment still leaves a payment record for this item and agency, with state 0.
        Map<String, Object> payment = store.records("payment").get(store.records("payment").size() - 1);
        assertEquals("issue/agency", payment.get("item"));
        assertEquals(published.get("id"), payment.get("targetId"));
        assertEquals(0, payment.get("state"));
    }

    @Test
    public void nonVipMeetsTheVipPromptInsteadOfPublishing() {
        IndexFragment home = home(account(12, 0));
        int before = store.records("agency").size();
        tap(view(home, R.id.img_send));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertTrue(StartAndLoginTest.texts(prompt.getWindow().getDecorView()).contains("该功能仅对VIP会员开放,是否开通VIP会员?"));
        // Drains every intent started so far; none may open the publishing screen, and the store's
        // agency count must not change.
        for (Intent next; (next = nextStarted(home.requireActivity())) != null; ) {
            assertFalse(opens(next, IssueErythritolAgentActivity.class));
        }
        assertEquals(before, store.records("agency").size());
    }
}
