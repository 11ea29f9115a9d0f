/*
 * Drives the catalogue screens under Robolectric against the test Store: manufacturers by
 * category, leasing companies, the twelve inquiry tabs, brands and chambers of commerce. Each test
 * seeds records straight into the store with add, signs in and opens a page through enter, taps
 * its way forward, and uses waitFor to let the app's background requests land. It then checks both
 * the screen text and what the store holds. Helpers chain: manufacturer builds on category, and
 * category builds on enter. The three comment lists that load in pages of ten share
 * pageAgainAfterAFailure.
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
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calrerex.merchantedition.app.base.BaseApplicationLike;
import com.calrerex.merchantedition.app.ui.hire.HireCompanyDetailActivity;
import com.calrerex.merchantedition.app.ui.hire.zl.ZLCompanyFragment;
import com.calrerex.merchantedition.app.ui.location.LocationCityAddressActivity;
import com.calrerex.merchantedition.app.ui.main.AddManufactureActivity;
import com.calrerex.merchantedition.app.ui.main.MainActivity;
import com.calrerex.merchantedition.app.ui.main.fragment.ClassifyFragment;
import com.calrerex.merchantedition.app.ui.main.fragment.ClassifyListFragment;
import com.calrerex.merchantedition.app.ui.main.fragment.ClassifyMalefactorDetailFragment;
import com.calrerex.merchantedition.app.ui.main.fragment.IndexFragment;
import com.calrerex.merchantedition.app.utils.StringUtil;
import com.calrerex.merchantedition.app.wyq.Constants;
import com.calrerex.merchantedition.app.wyq.brand.fragment.BrandDetailFragment;
import com.calrerex.merchantedition.app.wyq.brand.fragment.BrandFeedbackFragment;
import com.calrerex.merchantedition.app.wyq.brand.fragment.BrandHomeFragment;
import com.calrerex.merchantedition.app.wyq.queryservice.adapter.MyPageAdapter;
import com.calrerex.merchantedition.app.wyq.queryservice.fragment.InquiryServiceFragment;
import com.calrerex.merchantedition.app.wyq.queryservice.fragment.PhotoViewFragment;
import com.calrerex.merchantedition.app.wyq.shcx.CompanyInfoFragment;
import com.calrerex.merchantedition.app.wyq.shcx.IdentityInfoFragment;
import com.calrerex.merchantedition.app.wyq.shcx.SHCXFragment;
import com.calrerex.merchantedition.app.wyq.shcx.SHDetailFragment;
import com.calrerex.merchantedition.app.wyq.shcx.SHJoinFragment;
import com.calrerex.merchantedition.backend.Store;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.youth.banner.Banner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import per.goweii.actionbarex.common.ActionBarCommon;

/** Issue [E]: categories and manufacturers, leasing, inquiry service, brands, chambers of commerce. */
public class CatalogueTest extends MainScreen {
    /**
     * Set by enter; helpers and tests that call shown(main, ...) or started(main, ...) need enter
     * to have run first.
     */
    private MainActivity main;

    /**
     * A phone from newPhone keeps each account apart from those of other tests sharing the same
     * store; the password and the third argument are fixed, while role and vip go to the store
     * unchanged.
     */
    private Store.Account account(int role, int vip) {
        return store.createAccount(newPhone(), "123456", 1, role, vip);
    }

    /**
     * fields alternate name and value, so add("mill", "name", "x", "state", 1) stores {name=x,
     * state=1}. An odd count throws ArrayIndexOutOfBoundsException, and a name that is not a
     * String throws ClassCastException. Returns the record as the store keeps it, with its id.
     */
    private Map<String, Object> add(String kind, Object... fields) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            m.put((String) fields[i], fields[i + 1]);
        }
        return store.addRecord(kind, m);
    }

    /**
     * String.valueOf turns a numeric id into text; a record without an id gives the text "null"
     * rather than throwing.
     */
    private static String id(Map<String, Object> record) {
        return String.valueOf(record.get("id"));
    }

    /**
     * Stores a comment on the record of the given kind and id, written by the given account, and
     * returns the comment's id.
     */
    private String comment(String kind, String targetId, Store.Account from, String content) {
        return id(add("comment", "target", kind, "targetId", targetId, "userId", from.id, "content", content));
    }

    /**
     * Keeps the store's own order, so a comment added later comes later in this list, although
     * screens show newest first. targetId is matched with equals, so ids must be stored as
     * Strings, as comment stores them.
     */
    private List<Map<String, Object>> comments(String kind, String targetId) {
        return store.records("comment").stream()
                .filter(c -> kind.equals(c.get("target")) && targetId.equals(c.get("targetId"))).collect(Collectors.toList());
    }

    /** Signs in, opens the main screen and starts the page behind the home tab's entry. */
    private <F extends Fragment> F enter(Store.Account me, int entry, Class<F> page) {
        // The session is stored before the main screen opens, so the screen starts signed in as
        // me.
        signIn(me.acc);
        main = openMain();
        // entry is the id of a view on the home tab; the page it opens must then be the one shown.
        tap(view(shown(main, IndexFragment.class), entry));
        return shown(main, page);
    }

    /**
     * For a BaseQuickAdapter this counts its data. For any other adapter one item is not a data
     * row: in the leasing list row 0 holds the type tabs and the banner, so four items mean three
     * companies.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter() instanceof BaseQuickAdapter
                ? ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() : list.getAdapter().getItemCount() - 1;
    }

    /**
     * screen may be an Activity, a Fragment or a View; any other object throws ClassCastException.
     * setText fills the field directly, without key events.
     */
    private static void type(Object screen, int id, String text) {
        View root = screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView()
                : screen instanceof Fragment ? ((Fragment) screen).requireView() : (View) screen;
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Fails through waitFor's timeout when the text never matches; the expected text doubles as
     * the message.
     */
    private static void waitText(Fragment page, int id, String expected) {
        waitFor(expected, () -> expected.equals(text(page.requireView(), id)));
    }

    /**
     * The toolbar's right-hand text is the entry these pages use for apply, feedback and submit.
     */
    private static View rightText(Fragment page) {
        return ((ActionBarCommon) view(page, R.id.toolbar)).getRightTextView();
    }

    /** The NiceDialog the page shows last (reply, member lists, application form). */
    private static View dialog(Fragment page) {
        // The loop keeps the last added DialogFragment in the child fragment list, so a dialog
        // opened from another dialog wins. null means no dialog is open, which tests use to see
        // that one closed.
        DialogFragment shown = null;
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isAdded()) {
                shown = (DialogFragment) f;
            }
        }
        return shown == null ? null : shown.requireDialog().getWindow().getDecorView();
    }

    /**
     * Returns "" when there is no dialog or it is closed, so contains checks fail cleanly instead
     * of throwing.
     */
    private static String tip() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? StartAndLoginTest.texts(d.getWindow().getDecorView()) : "";
    }

    /**
     * Writes a real 4x4 PNG into the cache so the upload has a readable file; path and MIME type
     * are set on LocalMedia as the picture library would set them.
     */
    private LocalMedia picture(String name) throws IOException {
        File f = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setMimeType("image/png");
        return m;
    }

    // ------------------------------------------------------------------ job 1: categories and manufacturers

    private String millType() {
        // newPhone gives "139" plus eight digits; substring(7) keeps the last four, so each call
        // makes a category with a name of its own.
        return id(add("millType", "name", "类" + newPhone().substring(7)));
    }

    private ClassifyListFragment category(Store.Account me, String typeId) {
        // The category page opens from the home tab's classify entry.
        ClassifyFragment categories = enter(me, R.id.tv_classify, ClassifyFragment.class);
        RecyclerView list = view(categories, R.id.irc);
        String name = String.valueOf(store.record("millType", typeId).get("name"));
        // Waits until the list holds as many rows as the store has categories; only then is the
        // last row surely the one just created.
        waitFor("the categories", () -> rows(list) == store.records("millType").size());
        // The newest category is expected last, and the assertion on its name confirms that.
        View newest = row(list, rows(list) - 1);
        assertEquals(name, text(newest, R.id.tv_name));
        tap(newest);
        ClassifyListFragment page = shown(main, ClassifyListFragment.class);
        // The page title is the category name followed by a fixed suffix.
        assertEquals(name + "厂家", ((ActionBarCommon) view(page, R.id.toolbar)).getTitleTextView().getText().toString());
        return page;
    }

    private ClassifyMalefactorDetailFragment manufacturer(Store.Account me, String typeId, String name) {
        ClassifyListFragment page = category(me, typeId);
        RecyclerView list = view(page, R.id.irc);
        // The named manufacturer must be the first row; waiting on its name also covers the list
        // still being empty.
        waitFor("the manufacturer", () -> rows(list) > 0 && name.equals(text(row(list, 0), R.id.item_name)));
        // The tap goes to the row's item_layout, not to the row view itself.
        tap(row(list, 0).findViewById(R.id.item_layout));
        ClassifyMalefactorDetailFragment detail = shown(main, ClassifyMalefactorDetailFragment.class);
        waitText(detail, R.id.tv_name, name);
        return detail;
    }

    @Test
    public void manufacturerDetailLikesCommentsThePublishersReplyAndCommentLikes() {
        Store.Account maker = account(12, 1);
        Store.Account fan = account(11, 0);
        String type = millType();
        // state 1 makes the manufacturer listed; the empty-page test hides one by setting state 0.
        // likesCount starts at 2 so the like toggle can be traced as 2, 3, 2, 3.
        String mill = id(add("mill", "typeId", type, "userId", maker.id, "name", "济宁液压件厂", "content", "主营液压油缸",
                "address", "山东省济宁市", "phone", maker.mobile, "img", new ArrayList<>(Arrays.asList("/static/m1.png")),
                "likesCount", 2, "state", 1));
        String asked = comment("mill", mill, fan, "有现货吗");
        // Signed in as the publisher, who alone may reply to comments on the manufacturer.
        ClassifyMalefactorDetailFragment detail = manufacturer(maker, type, "济宁液压件厂");
        assertEquals("主营液压油缸", text(detail.requireView(), R.id.tv_content));
        assertEquals("地址: 山东省济宁市", text(detail.requireView(), R.id.tv_address));
        // The count already shows the one seeded comment before any comment list is checked.
        assertEquals("评论数 (1)", text(detail.requireView(), R.id.comment_total));

        waitText(detail, R.id.like_total, "赞 (2)");
        // Each tap toggles the like: 2 becomes 3, then back to 2, then 3 again. The store count
        // follows every step.
        tap(view(detail, R.id.btn_like));
        waitText(detail, R.id.like_total, "赞 (3)");
        assertEquals(3, store.record("mill", mill).get("likesCount"));
        tap(view(detail, R.id.btn_like));
        waitText(detail, R.id.like_total, "赞 (2)");
        assertEquals(2, store.record("mill", mill).get("likesCount"));
        tap(view(detail, R.id.btn_like));
        waitText(detail, R.id.like_total, "赞 (3)");

        type(detail, R.id.et_comment, "价格多少");
        tap(view(detail, R.id.send_comment));
        RecyclerView list = view(detail, R.id.recyclerView);
        // Two rows now: the new comment at row 0 and the seeded question at row 1, because the
        // list shows newest first.
        waitFor("the new comment", () -> rows(list) == 2);
        assertEquals("评论数 (2)", text(detail.requireView(), R.id.comment_total));
        assertEquals("价格多少", text(row(list, 0), R.id.content));
        // A sent comment also clears the input field.
        assertEquals("", text(detail.requireView(), R.id.et_comment));
        // In store order the new comment is second, and it belongs to the signed-in publisher.
        assertEquals(maker.id, comments("mill", mill).get(1).get("userId"));

        // Tapping the older comment opens the reply dialog; its hint names the commenter's
        // nickname.
        tap(row(list, 1).findViewById(R.id.content));
        EditText reply = dialog(detail).findViewById(R.id.content);
        assertEquals("回复:" + fan.nickname, reply.getHint().toString());
        reply.setText("有，欢迎来厂");
        tap(dialog(detail).findViewById(R.id.submit));
        // The dialog must close and the row must show the reply; the reply is stored as a field of
        // the comment itself.
        waitFor("the reply", () -> dialog(detail) == null && "回复: 有，欢迎来厂".equals(text(row(list, 1), R.id.reply_content)));
        assertEquals("有，欢迎来厂", store.record("comment", asked).get("reply"));
        tap(row(list, 1).findViewById(R.id.content));
        // A second tap on a comment that already has a reply gives only a toast and opens no
        // dialog.
        assertEquals("您已回复,不能再次回复", toast());
        assertNull(dialog(detail));

        // Liking a comment takes its count from 0 to 1, both on screen and in the store.
        tap(row(list, 1).findViewById(R.id.layout_like));
        waitFor("the comment's like", () -> "1".equals(text(row(list, 1), R.id.tv_like)));
        assertEquals(1, store.record("comment", asked).get("likesCount"));

        // Going back must show the detail page's like count of 3 in the list row it came from.
        main.onBackPressed();
        ClassifyListFragment page = shown(main, ClassifyListFragment.class);
        waitFor("the list row", () -> "3".equals(text(row(view(page, R.id.irc), 0), R.id.tv_like)));
    }

    @Test
    public void othersCannotReplyToAManufacturersComments() {
        String type = millType();
        String mill = id(add("mill", "typeId", type, "userId", account(12, 0).id, "name", "回复测试厂", "state", 1));
        comment("mill", mill, account(11, 0), "能发物流吗");
        // Signed in as an account other than the publisher, so tapping a comment must not open a
        // reply dialog.
        ClassifyMalefactorDetailFragment detail = manufacturer(account(11, 0), type, "回复测试厂");
        RecyclerView list = view(detail, R.id.recyclerView);
        waitFor("the comment", () -> rows(list) == 1);
        tap(row(list, 0).findViewById(R.id.content));
        // Time passes so that a dialog opened by a delayed post would have appeared before the
        // null check.
        passTime(500);
        assertNull(dialog(detail));
    }

    @Test
    public void aManufacturersBannerPictureOpensTheViewer() {
        String type = millType();
        add("mill", "typeId", type, "userId", account(12, 0).id, "name", "图片测试厂", "state", 1,
                "img", new ArrayList<>(Arrays.asList("/static/m1.png", "/static/m2.png")));
        ClassifyMalefactorDetailFragment detail = manufacturer(account(11, 0), type, "图片测试厂");
        // The banner's first child is its ViewPager; the picture pages only exist once the banner
        // has loaded.
        ViewPager pager = (ViewPager) ((ViewGroup) view(detail, R.id.banner_view)).getChildAt(0);
        waitFor("the banner", () -> pager.getChildCount() > 0);
        tap(pager.getChildAt(0));
        shown(main, PhotoViewFragment.class);
    }

    @Test
    public void aFailedLoadOfMoreCommentsIsAskedForAgain() {
        String type = millType();
        String mill = id(add("mill", "typeId", type, "userId", account(12, 0).id, "name", "翻页测试厂", "state", 1));
        Store.Account fan = account(11, 0);
        // Fifteen comments make two pages of ten.
        for (int i = 0; i < 15; i++) {
            comment("mill", mill, fan, "评论" + i);
        }
        ClassifyMalefactorDetailFragment detail = manufacturer(account(11, 0), type, "翻页测试厂");
        RecyclerView list = view(detail, R.id.recyclerView);
        pageAgainAfterAFailure(view(detail, R.id.refreshLayout), list);
        // After both pages the oldest comment, "评论0", is last: comment i ends up at row 14 - i.
        assertEquals("评论0", text(row(list, 14), R.id.content));
    }

    @Test
    public void vipManufacturerAddsAManufacturerWithPictures() throws IOException {
        Store.Account me = account(12, 1);
        String type = millType();
        ClassifyListFragment page = category(me, type);
        // The add entry starts AddManufactureActivity with the category's id as the "id" extra.
        tap(view(page, R.id.addText));
        Intent form = started(main, AddManufactureActivity.class.getName());
        assertEquals(type, form.getStringExtra("id"));
        AddManufactureActivity add = open(AddManufactureActivity.class, form);
        type(add, R.id.edit_name, "新增油缸厂");
        type(add, R.id.edit_phone, "13911112222");
        type(add, R.id.edit_content, "专业生产油缸");

        tap(add.findViewById(R.id.relative_address));
        Intent where = nextStarted(add);
        assertEquals(LocationCityAddressActivity.class.getName(), where.getComponent().getClassName());
        // Answers the location picker with result code 3 and the chosen province, city and area
        // ids plus the address text; only cityId is checked later.
        shadowOf(add).receiveResult(where, 3, new Intent().putExtra("provinceId", "440000").putExtra("cityId", "440100")
                .putExtra("areaId", "440106").putExtra("detailAddress", "广东省 广州市 天河区"));
        // Storage permissions are granted in advance so that tapping img_add goes straight to the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constants.PERMISSIONS_STORAGE);
        tap(add.findViewById(R.id.img_add));
        // PictureSelector.putIntentResult builds the result the picker would send back; two
        // pictures give two rows in the form's grid.
        shadowOf(add).receiveResult(nextStarted(add), Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(picture("m1.png"), picture("m2.png")))));
        assertEquals(2, rows(add.findViewById(R.id.recyclerView)));

        // The new record is expected at index before, since the store appends.
        int before = store.records("mill").size();
        tap(add.findViewById(R.id.tv_submit));
        // The success toast comes after the server's reply, and the form closes itself.
        waitFor("the submission", () -> "提交成功".equals(toast()));
        assertTrue(add.isFinishing());
        Map<String, Object> stored = store.records("mill").get(before);
        assertEquals("新增油缸厂", stored.get("name"));
        assertEquals("13911112222", stored.get("phone"));
        assertEquals("专业生产油缸", stored.get("content"));
        assertEquals(type, stored.get("typeId"));
        assertEquals("440100", stored.get("cityId"));
        assertEquals(me.id, stored.get("userId"));
        assertEquals(2, ((List<?>) stored.get("img")).size());
    }

    @Test
    public void aNonVipManufacturerIsAskedToJoinVipInsteadOfAdding() {
        ClassifyListFragment page = category(account(12, 0), millType());
        // The add entry is shown to a non-VIP manufacturer too; tapping it asks about joining VIP
        // instead of opening the form.
        assertEquals(View.VISIBLE, view(page, R.id.addText).getVisibility());
        tap(view(page, R.id.addText));
        assertTrue(tip().contains("该功能仅对VIP会员开放,是否开通VIP会员?"));
        // started returning null means no AddManufactureActivity was launched.
        assertNull(started(main, AddManufactureActivity.class.getName()));
    }

    /** A category of eleven manufacturers (two pages) with its first page on screen. */
    private XRecyclerView elevenManufacturers(String type) {
        // With eleven listed manufacturers the first page holds ten and the second page only the
        // oldest, "翻页厂0".
        for (int i = 0; i < 11; i++) {
            add("mill", "typeId", type, "name", "翻页厂" + i, "content", "主营" + i, "state", 1);
        }
        XRecyclerView list = view(category(account(11, 0), type), R.id.irc);
        waitFor("the first page", () -> rows(list) == 10);
        return list;
    }

    @Test
    public void anEmptyPageOfManufacturersEndsTheLoadMore() {
        String type = millType();
        XRecyclerView list = elevenManufacturers(type);
        // Hiding the one manufacturer the second page would bring makes that page come back empty.
        store.records("mill").stream().filter(m -> "翻页厂0".equals(m.get("name")) && type.equals(m.get("typeId")))
                .findFirst().get().put("state", 0); // the second page is empty now
        View footer = list.getDefaultFootView();
        // Scrolls until the footer is visible and no longer shows its loading text, so an empty
        // page ends the load-more instead of leaving it spinning.
        scrollUntil(list, -1, "the end of the list",
                () -> footer.isShown() && !StartAndLoginTest.texts(footer).contains("正在加载"));
    }

    @Test
    public void aFailedLoadMoreOfManufacturersLetsTheNextOneLoadThePage() {
        XRecyclerView list = elevenManufacturers(millType());
        // A token the server will not accept makes the next page request fail with the
        // expired-session toast.
        BaseApplicationLike.setAccessToken("Basic" + "gone");
        scrollUntil(list, -1, "the failure", () -> "登录已失效，请重新登录".equals(toast()));
        StringUtil.setToken();
        // After StringUtil.setToken the next scroll must bring the page that failed: eleven rows,
        // with "翻页厂0" at row 10. If the failure had moved on to a later page, the row count would
        // stay at ten.
        scrollUntil(list, -1, "the second page", () -> rows(list) == 11);
        assertEquals("翻页厂0", text(row(list, 10), R.id.item_name));
    }

    @Test
    public void aManufacturerWithoutIntroductionShowsNoneInARecycledRow() {
        String type = millType();
        add("mill", "typeId", type, "name", "有简介厂", "content", "主营齿轮泵", "state", 1);
        XRecyclerView list = view(category(account(11, 0), type), R.id.irc);
        waitFor("the manufacturer", () -> rows(list) == 1);
        // The first row shows the introduction with its fixed prefix.
        assertEquals("简介：主营齿轮泵", text(row(list, 0), R.id.item_introduce));
        // The new manufacturer has no content and comes first after the refresh, in the row view
        // that showed the introduction before.
        add("mill", "typeId", type, "name", "无简介厂", "state", 1);
        drag(list, 600); // pull to refresh
        waitFor("the refresh", () -> rows(list) == 2 && "无简介厂".equals(text(row(list, 0), R.id.item_name)));
        // A row whose manufacturer has no introduction must show empty text, not the text left
        // from the reused row.
        assertEquals("", text(row(list, 0), R.id.item_introduce));
    }

    // ------------------------------------------------------------------ job 2: leasing

    @Test
    public void leasingShowsBothTypesWithBannersSearchesAndALikeInTheDetailReachesTheRow() {
        // Type 1 records are leasing companies and type 2 construction firms, as the two tabs'
        // checks below show.
        String crane = id(add("lease", "type", 1, "companyName", "测试吊车租赁", "content", "25吨吊车出租", "area", "广州",
                "img", new ArrayList<>(Arrays.asList("/static/l1.png")), "likesCount", 7));
        add("lease", "type", 1, "companyName", "测试挖机租赁", "content", "挖机出租", "area", "深圳");
        add("lease", "type", 2, "companyName", "测试土方施工", "content", "承接土方", "area", "济南");
        // Only the construction tab should load this site "7" banner; the leasing tab shows the
        // site "6" banners.
        add("banner", "site", "7", "img", "/static/build2.png");
        ZLCompanyFragment zl = enter(account(11, 0), R.id.tv_entry_zl, ZLCompanyFragment.class);
        RecyclerView list = view(zl, R.id.recyclerView);
        // Row 0 of the list holds the banner and the type tabs, so companies start at row 1.
        Banner<?, ?> banner = row(list, 0).findViewById(R.id.banner);
        waitFor("the leasing companies", () -> rows(list) > 0 && banner.getAdapter() != null);
        assertEquals(count("banner", "site", "6"), banner.getRealCount());
        // The later-added company comes first, since the list shows newest first.
        assertEquals("测试挖机租赁", text(row(list, 1), R.id.item_name));
        assertEquals(count("lease", "type", 1), rows(list));

        // Switching tabs reloads both the list and the banner; both waits are needed because they
        // arrive separately.
        tap(row(list, 0).findViewById(R.id.gcgs));
        waitFor("the construction firms", () -> rows(list) == count("lease", "type", 2)
                && "测试土方施工".equals(text(row(list, 1), R.id.item_name)));
        waitFor("their banners", () -> banner.getRealCount() == count("banner", "site", "7"));
        tap(row(list, 0).findViewById(R.id.zlgs));
        waitFor("the leasing companies again", () -> rows(list) == count("lease", "type", 1)
                && "测试挖机租赁".equals(text(row(list, 1), R.id.item_name)));
        // The search for "吊车" keeps only the crane company, whose seeded like count is 7.
        type(zl, R.id.edit_search, "吊车");
        tap(view(zl, R.id.tv_search));
        waitFor("the search", () -> rows(list) == 1 && "测试吊车租赁".equals(text(row(list, 1), R.id.item_name)));
        assertEquals("7", text(row(list, 1), R.id.tv_like));

        tap(row(list, 1));
        // The row starts HireCompanyDetailActivity with the company's id as the "id" extra.
        Intent next = started(main, HireCompanyDetailActivity.class.getName());
        assertEquals(crane, next.getStringExtra("id"));
        HireCompanyDetailActivity detail = open(HireCompanyDetailActivity.class, next);
        View screen = detail.getWindow().getDecorView();
        waitFor("the detail", () -> "测试吊车租赁".equals(text(screen, R.id.tv_name)));
        assertEquals("25吨吊车出租", text(screen, R.id.tv_content));
        // One like in the detail takes the count from 7 to 8 on screen and in the store.
        tap(detail.findViewById(R.id.btn_like));
        waitFor("the like", () -> "赞 (8)".equals(text(screen, R.id.like_total)));
        assertEquals(8, store.record("lease", crane).get("likesCount"));
        type(detail, R.id.et_comment, "一天多少钱");
        tap(detail.findViewById(R.id.send_comment));
        waitFor("the comment", () -> "评论数 (1)".equals(text(screen, R.id.comment_total)));
        assertEquals("一天多少钱", text(row(detail.findViewById(R.id.recyclerView), 0), R.id.content));
        assertEquals("一天多少钱", comments("lease", crane).get(0).get("content"));

        // The list row, still showing the search result, must pick up the detail's new like count
        // of 8.
        waitFor("the row's count", () -> "8".equals(text(row(list, 1), R.id.tv_like)));
    }

    @Test
    public void aLeasingCompanysReplyIsStoredOnTheCommentNotAsANewComment() {
        // The owner of the leasing company is the one signed in, so it may reply.
        Store.Account owner = account(11, 0);
        Store.Account fan = account(11, 0);
        String lease = id(add("lease", "type", 1, "userId", owner.id, "companyName", "回复测试租赁", "content", "吊车出租"));
        String asked = comment("lease", lease, fan, "周末能用吗");
        ZLCompanyFragment zl = enter(owner, R.id.tv_entry_zl, ZLCompanyFragment.class);
        RecyclerView list = view(zl, R.id.recyclerView);
        waitFor("the leasing companies", () -> rows(list) == count("lease", "type", 1));
        // Searching by name finds this company among the other type 1 records the store holds.
        type(zl, R.id.edit_search, "回复测试租赁");
        tap(view(zl, R.id.tv_search));
        waitFor("the company", () -> rows(list) == 1 && "回复测试租赁".equals(text(row(list, 1), R.id.item_name)));
        tap(row(list, 1));
        HireCompanyDetailActivity detail = open(HireCompanyDetailActivity.class, started(main, HireCompanyDetailActivity.class.getName()));
        RecyclerView comments = detail.findViewById(R.id.recyclerView);
        waitFor("the comment", () -> "回复测试租赁".equals(text(detail.getWindow().getDecorView(), R.id.tv_name)) && rows(comments) == 1);
        tap(row(comments, 0).findViewById(R.id.content));
        // The reply dialog belongs to the activity's fragment manager, not to a fragment, so it is
        // looked up there.
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().get();
        ((EditText) dialog.requireDialog().findViewById(R.id.content)).setText("能，提前一天预约");
        tap(dialog.requireDialog().findViewById(R.id.submit));
        waitFor("the reply", () -> "回复: 能，提前一天预约".equals(text(row(comments, 0), R.id.reply_content)));
        assertEquals("能，提前一天预约", store.record("comment", asked).get("reply"));
        // The reply is stored on the existing comment; the comment count stays at 1.
        assertEquals(1, comments("lease", lease).size());
    }

    /**
     * Both sides go through String.valueOf, so a stored 1 matches "1"; a missing field is counted
     * as the text "null".
     */
    private long count(String kind, String field, Object value) {
        return store.records(kind).stream().filter(x -> String.valueOf(value).equals(String.valueOf(x.get(field)))).count();
    }

    // ------------------------------------------------------------------ job 3: inquiry service

    @Test
    public void eachOfTheTwelveInquiryTabsListsItsRolesProvidersFromTheServer() {
        // labels and roles pair up by index: tab i lists providers with role roles[i].
        int[] labels = {R.id.query_tv_seller, R.id.query_tv_repairman, R.id.query_tv_driver, R.id.query_tv_accrssories,
                R.id.query_tv_trailer, R.id.query_tv_machining, R.id.query_tv_electricwelding, R.id.query_tv_tubing,
                R.id.query_tv_hardware, R.id.query_tv_logistics, R.id.query_tv_cc, R.id.query_tv_kyj};
        int[] roles = {28, 21, 22, 0, 23, 24, 25, 26, 27, 29, 30, 31};
        String[] names = new String[labels.length];
        for (int i = 0; i < labels.length; i++) {
            // Role 0 marks the accessory-shop tab, which lists shop accounts rather than provider
            // records; the shop's name is set on its account.
            if (roles[i] == 0) {
                Store.Account shop = account(11, 0);
                shop.name = names[i] = "询价配件店";
            } else {
                names[i] = "服务商" + roles[i];
                // userId is "9", the role, then the last three digits of a new phone, so runs of
                // this test give ids that differ.
                add("provider", "userId", "9" + roles[i] + newPhone().substring(8), "name", names[i], "nickname", names[i],
                        "role", roles[i], "roleTag", "角色" + roles[i], "address", "济南市", "mobile", "13900000000");
            }
        }
        InquiryServiceFragment inquiry = enter(account(12, 0), R.id.tv_entry_inquiry, InquiryServiceFragment.class);
        ViewPager pager = view(inquiry, R.id.view_pager);
        // Starting from the last tab means the first tap must move away from the page shown at
        // start; a tap that changed nothing would fail the current-item check.
        for (int i = labels.length - 1; i >= 0; i--) {
            // The tap goes to the label's parent, the container around the label.
            tap((View) view(inquiry, labels[i]).getParent());
            assertEquals(i, pager.getCurrentItem());
            // Every label is checked on each switch: only the chosen tab's label has the dark
            // colour, all others the light one.
            for (int l = 0; l < labels.length; l++) {
                int colour = context.getColor(l == i ? R.color.color_FF1C1C1C : R.color.color_FFA8A8A8);
                assertEquals("label " + l + " with tab " + i, colour, ((TextView) view(inquiry, labels[l])).getCurrentTextColor());
            }
            // The list is looked up in the page fragment that MyPageAdapter holds at index i.
            RecyclerView list = view(((MyPageAdapter) pager.getAdapter()).getItem(i), R.id.recyclerView);
            String name = names[i];
            waitFor(name, () -> rows(list) > 0 && name.equals(text(row(list, 0), R.id.item_name)));
            // The agent field shows the provider's role tag, or a fixed shop label on the
            // accessory tab.
            assertEquals(roles[i] == 0 ? "配件店" : "角色" + roles[i], text(row(list, 0), R.id.item_agent));
        }
    }

    // ------------------------------------------------------------------ job 4: brands

    @Test
    public void brandDetailSearchesGoodsLikesCommentsAndTakesDataFeedback() {
        // Uses the first brand type the store already holds.
        String type = String.valueOf(store.records("brandType").get(0).get("id"));
        String brand = id(add("brand", "typeId", type, "name", "测试品牌", "introduction", "国产挖机品牌",
                "logo", "/static/b.png", "img", new ArrayList<>(Arrays.asList("/static/b1.png")), "likesCount", 4));
        // Two parts of the same model, so the search by part name decides which remains.
        add("brandParts", "brandId", brand, "partsName", "斗齿", "model", "SY215", "price", "300");
        add("brandParts", "brandId", brand, "partsName", "回转支承", "model", "SY215", "price", "9000");
        BrandHomeFragment brands = enter(account(11, 0), R.id.tv_entry_brand, BrandHomeFragment.class);
        RecyclerView list = view(brands, R.id.recyclerView);
        waitFor("the brand", () -> rows(list) > 0 && "测试品牌".equals(text(row(list, 0), R.id.name)));
        tap(row(list, 0));
        BrandDetailFragment detail = shown(main, BrandDetailFragment.class);
        waitText(detail, R.id.name, "测试品牌");
        assertEquals("国产挖机品牌", text(detail.requireView(), R.id.desc));
        // The goods list and the comment list both use the id recyclerView, so each is found
        // through its own container.
        RecyclerView goods = view(detail, R.id.smf_layout).findViewById(R.id.recyclerView);
        waitFor("the goods", () -> rows(goods) == 2);
        type(detail, R.id.content, "回转");
        tap(view(detail, R.id.search));
        waitFor("the search", () -> rows(goods) == 1 && "回转支承".equals(text(row(goods, 0), R.id.tv1)));

        waitText(detail, R.id.like_total, "赞 (4)");
        tap(view(detail, R.id.btn_like));
        waitText(detail, R.id.like_total, "赞 (5)");
        assertEquals(5, store.record("brand", brand).get("likesCount"));
        type(detail, R.id.et_comment, "配件好买吗");
        tap(view(detail, R.id.send_comment));
        RecyclerView talk = view(detail, R.id.comment_layout).findViewById(R.id.recyclerView);
        waitFor("the comment", () -> rows(talk) == 1 && "配件好买吗".equals(text(row(talk, 0), R.id.content)));
        assertEquals("评论数 (1)", text(detail.requireView(), R.id.comment_total));
        assertEquals("配件好买吗", comments("brand", brand).get(0).get("content"));

        // The toolbar's right text on the brand detail opens the data feedback page.
        tap(rightText(detail));
        BrandFeedbackFragment feedback = shown(main, BrandFeedbackFragment.class);
        int before = store.records("feedback").size();
        type(feedback, R.id.content, "介绍有误");
        // With the phone still empty, the submit only gives a toast and stores nothing.
        tap(rightText(feedback));
        assertEquals("请输入完整的信息", toast());
        assertEquals(before, store.records("feedback").size());
        type(feedback, R.id.phone, "13922223333");
        tap(rightText(feedback));
        waitFor("the feedback", () -> "反馈成功".equals(toast()));
        Map<String, Object> stored = store.records("feedback").get(before);
        assertEquals("介绍有误", stored.get("description"));
        assertEquals("13922223333", stored.get("phone"));
        // Brand feedback is stored with type "1" and the brand's id as targetId.
        assertEquals("1", stored.get("type"));
        assertEquals(brand, stored.get("targetId"));
        // A successful feedback returns to the brand detail.
        waitFor("the detail again", detail::isVisible);

        main.onBackPressed();
        // Back on the brand list, the row must show the like count of 5 set on the detail page.
        waitFor("the list row", () -> brands.isVisible() && "5".equals(text(row(list, 0), R.id.tv_like)));
    }

    @Test
    public void aFailedLoadOfMoreBrandCommentsIsAskedForAgain() {
        String type = String.valueOf(store.records("brandType").get(0).get("id"));
        String brand = id(add("brand", "typeId", type, "name", "翻页品牌", "logo", "/static/b.png", "likesCount", 0));
        Store.Account fan = account(11, 0);
        // Fifteen brand comments give a first page of ten and a second of five.
        for (int i = 0; i < 15; i++) {
            comment("brand", brand, fan, "评论" + i);
        }
        BrandHomeFragment brands = enter(account(11, 0), R.id.tv_entry_brand, BrandHomeFragment.class);
        RecyclerView list = view(brands, R.id.recyclerView);
        waitFor("the brand", () -> rows(list) > 0 && "翻页品牌".equals(text(row(list, 0), R.id.name)));
        tap(row(list, 0));
        View talk = view(shown(main, BrandDetailFragment.class), R.id.comment_layout);
        pageAgainAfterAFailure(talk.findViewById(R.id.refreshLayout), talk.findViewById(R.id.recyclerView));
    }

    /** Fails the load-more after a first page of ten, then expects the next one to bring the other five. */
    private void pageAgainAfterAFailure(View refresh, RecyclerView comments) {
        // Needs exactly fifteen comments and pages of ten: the first page gives 10 rows, the
        // retried page the other 5.
        waitFor("the first page", () -> rows(comments) == 10);
        BaseApplicationLike.setAccessToken(null); // the next call goes without the session and fails
        scrollUntil(refresh, -1, "the failed page", () -> "请先登录".equals(toast()));
        // Restores the session so the repeated page request succeeds; rows reaching 15 show it
        // asked for the page that failed.
        StringUtil.setToken();
        scrollUntil(refresh, -1, "the second page", () -> rows(comments) == 15);
    }

    // ------------------------------------------------------------------ job 5: chambers of commerce

    private String firm(String name) {
        // Every chamber starts with a like count of 4 and one picture, so like checks go from 4 to
        // 5.
        return id(add("firm", "name", name, "phone", "05311234567", "address", "济南市历下区", "email", "c@example.com",
                "logo", "/static/f.png", "content", "服务会员", "img", new ArrayList<>(Arrays.asList("/static/f1.png")),
                "likesCount", 4));
    }

    private SHDetailFragment chamber(Store.Account me, String name) {
        // The chamber list opens from the home tab's img_shcx entry; the named chamber must be the
        // first row.
        SHCXFragment chambers = enter(me, R.id.img_shcx, SHCXFragment.class);
        RecyclerView list = view(chambers, R.id.recyclerView);
        waitFor("the chamber", () -> rows(list) > 0 && name.equals(text(row(list, 0), R.id.item_name)));
        tap(row(list, 0));
        SHDetailFragment detail = shown(main, SHDetailFragment.class);
        waitText(detail, R.id.sh_name, name);
        return detail;
    }

    /** Fills and sends the company form of a chamber member; returns the chamber once it is back. */
    private void joinAs(SHDetailFragment detail, String name, String company, String phone) {
        // A null name leaves the name field as it is, which the second join needs because that
        // field is filled and locked.
        IdentityInfoFragment identity = shown(main, IdentityInfoFragment.class);
        if (name != null) {
            type(identity, R.id.et_name, name);
        }
        type(identity, R.id.et_company, company);
        type(identity, R.id.et_phone, phone);
        tap(view(identity, R.id.submit));
        // The submit returns to the chamber detail, and waiting for its visibility also waits for
        // the request.
        waitFor("back at the chamber", detail::isVisible);
    }

    private static void tapRow(View dialog, int position) {
        // Rows are taken from the member list inside the given dialog view.
        RecyclerView list = dialog.findViewById(R.id.membertype_recyclerView);
        tap(row(list, position));
    }

    @Test
    public void chamberDetailLikesCommentsAndItsMembersByType() {
        Store.Account member = account(11, 0);
        String f = firm("测试机械商会");
        // The second member type from the store; the member is added with state 1 so that it is
        // listed.
        String vice = String.valueOf(store.records("memberType").get(1).get("id"));
        String m = id(add("firmMember", "firmId", f, "typeId", vice, "name", "副会长机械", "userId", member.id, "state", 1));
        add("memberMsg", "memberId", m, "name", "副会长机械有限公司", "content", "成立于2008年");
        SHDetailFragment detail = chamber(account(11, 0), "测试机械商会");
        assertEquals("电话: 05311234567", text(detail.requireView(), R.id.phone));

        waitText(detail, R.id.like_total, "赞 (4)");
        tap(view(detail, R.id.btn_like));
        waitText(detail, R.id.like_total, "赞 (5)");
        assertEquals(5, store.record("firm", f).get("likesCount"));
        type(detail, R.id.et_comment, "怎么入会");
        tap(view(detail, R.id.send_comment));
        RecyclerView talk = view(detail, R.id.rv_layout).findViewById(R.id.recyclerView);
        waitFor("the comment", () -> rows(talk) == 1 && "怎么入会".equals(text(row(talk, 0), R.id.content)));
        assertEquals("评论数 (1)", text(detail.requireView(), R.id.comment_total));
        assertEquals(1, comments("firm", f).size());

        RecyclerView types = view(detail, R.id.member_recyclerView);
        // Tapping type row 1 opens a dialog titled with that type's name and listing its members.
        tap(row(types, 1));
        waitFor("the members", () -> dialog(detail) != null);
        assertEquals(store.records("memberType").get(1).get("name"), text(dialog(detail), R.id.name));
        assertEquals("副会长机械", text(row(dialog(detail).findViewById(R.id.membertype_recyclerView), 0), R.id.name));
        View members = dialog(detail);
        tapRow(members, 0);
        // Tapping a member opens a second dialog; it must be a different view from the first
        // before its title is checked.
        waitFor("the member's companies", () -> dialog(detail) != null && dialog(detail) != members);
        // The second dialog's title joins the type name and the member name.
        assertEquals(store.records("memberType").get(1).get("name") + "：副会长机械", text(dialog(detail), R.id.name));
        tapRow(dialog(detail), 0);
        // The member's company row opens CompanyInfoFragment with the stored company name and
        // content.
        CompanyInfoFragment info = shown(main, CompanyInfoFragment.class);
        waitText(info, R.id.tv_name, "副会长机械有限公司");
        assertEquals("成立于2008年", text(info.requireView(), R.id.tv_content));
    }

    @Test
    public void aFailedLoadOfMoreChamberCommentsIsAskedForAgain() {
        String f = firm("翻页商会");
        Store.Account fan = account(11, 0);
        for (int i = 0; i < 15; i++) {
            comment("firm", f, fan, "评论" + i);
        }
        View talk = view(chamber(account(11, 0), "翻页商会"), R.id.rv_layout);
        pageAgainAfterAFailure(talk.findViewById(R.id.refreshLayout), talk.findViewById(R.id.recyclerView));
    }

    @Test
    public void applyingNeedsEveryFieldAndJoiningAsATypeMakesAMemberWhoCanAddCompanies() {
        String f = firm("入会测试商会");
        Store.Account me = account(11, 0);
        SHDetailFragment detail = chamber(me, "入会测试商会");
        // The apply entry is shown only once the chamber's data has loaded, so the test waits for
        // it.
        waitFor("the apply entry", () -> rightText(detail).getVisibility() == View.VISIBLE);
        tap(rightText(detail));
        View form = dialog(detail);
        assertEquals("入会测试商会", text(form, R.id.sh_name));
        type(form, R.id.name, "王五");
        type(form, R.id.company, "王五机械");
        // With the phone missing, submit shows a tip and stores no application for this chamber.
        tap(form.findViewById(R.id.submit));
        assertTrue(tip().contains("请输入完整的信息"));
        assertEquals(0, count("firmApply", "firmId", f));
        type(form, R.id.phone, "13933334444");
        tap(form.findViewById(R.id.submit));
        // A full form is stored, shows a tip and closes the dialog.
        waitFor("the application", () -> tip().contains("已提交申请") && dialog(detail) == null);
        Map<String, Object> applied = store.records("firmApply").stream().filter(a -> f.equals(a.get("firmId"))).findFirst().get();
        assertEquals("王五", applied.get("name"));
        assertEquals("13933334444", applied.get("phone"));
        assertEquals("王五机械", applied.get("companyName"));
        assertEquals(me.id, applied.get("userId"));

        tap(view(detail, R.id.join_sh));
        SHJoinFragment join = shown(main, SHJoinFragment.class);
        RecyclerView types = view(join, R.id.recyclerView);
        String typeName = String.valueOf(store.records("memberType").get(2).get("name"));
        // Join types are listed in store order, so row 2 matches the third stored member type.
        assertEquals(typeName, text(row(types, 2), R.id.name));
        tap(row(types, 2));
        assertEquals("身份：" + typeName, text(shown(main, IdentityInfoFragment.class).requireView(), R.id.tv_type));
        // Joining as that type makes a firmMember record for this chamber with the signed-in user
        // and the chosen type id.
        joinAs(detail, "王五", "王五机械有限公司", "13933334444");
        assertEquals("已提交", toast());
        // After joining, the join entry reads as an add-company entry and the apply entry is
        // hidden.
        waitText(detail, R.id.join_sh, "添加公司");
        assertEquals(View.INVISIBLE, rightText(detail).getVisibility());
        Map<String, Object> joined = store.records("firmMember").stream().filter(x -> f.equals(x.get("firmId"))).findFirst().get();
        assertEquals(me.id, joined.get("userId"));
        assertEquals(store.records("memberType").get(2).get("id"), joined.get("typeId"));

        tap(view(detail, R.id.join_sh));
        IdentityInfoFragment more = shown(main, IdentityInfoFragment.class);
        // The name stays filled from the first join and can't be edited.
        assertEquals("王五", text(more.requireView(), R.id.et_name));
        assertFalse(view(more, R.id.et_name).isEnabled());
        // A second submission adds a company under the existing member instead of making a new
        // member.
        joinAs(detail, null, "王五二公司", "13933335555");
        assertEquals(1, store.records("memberMsg").stream()
                .filter(x -> id(joined).equals(x.get("memberId")) && "王五二公司".equals(x.get("name"))).count());
    }

    @Test
    public void aJoinAwaitingReviewShowsUnderReviewAndCannotBeTapped() {
        String f = firm("审核中商会");
        // All tests share one store, so the changed newContentState is restored in finally, even
        // when an assertion fails.
        int kept = store.newContentState;
        // New content is stored with state 3 here, and the chamber page shows such a join as under
        // review.
        store.newContentState = 3;
        try {
            SHDetailFragment detail = chamber(account(11, 0), "审核中商会");
            tap(view(detail, R.id.join_sh));
            tap(row(view(shown(main, SHJoinFragment.class), R.id.recyclerView), 0));
            joinAs(detail, "赵六", "赵六机械", "13944445555");
            waitText(detail, R.id.join_sh, "审核中");
            // An entry under review is disabled; the store still holds exactly one member for this
            // chamber.
            assertFalse(view(detail, R.id.join_sh).isEnabled());
            assertEquals(1, count("firmMember", "firmId", f));
        } finally {
            store.newContentState = kept;
        }
    }
}
