/*
 * Robolectric tests of the circle tab, a dynamic's detail, its comments and replies, and a
 * person's page. Helpers write dynamics and comments straight into the backend store, then
 * circleTab signs in, opens main tab 1 and keeps the MainActivity in main, which openNewest,
 * replyDialog and the tests read afterwards, so circleTab must run before them. Each test drives
 * the UI with taps, text entry, drags and back presses, waits for the visible result, and then
 * checks the store's records. Feed and comment paging are tested by making a load-more fail while
 * no access token is set, then loading again after the token is restored.
 */
package com.calrerex.merchantedition.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calrerex.merchantedition.app.base.BaseApplicationLike;
import com.calrerex.merchantedition.app.ui.main.MainActivity;
import com.calrerex.merchantedition.app.utils.StringUtil;
import com.calrerex.merchantedition.app.wyq.Constants;
import com.calrerex.merchantedition.app.wyq.circle.fragment.DynamicMsgFragment;
import com.calrerex.merchantedition.app.wyq.circle.fragment.DynamicReleaseFragment;
import com.calrerex.merchantedition.app.wyq.circle.fragment.WJCircleFragment;
import com.calrerex.merchantedition.app.wyq.model.DynamicBean;
import com.calrerex.merchantedition.app.wyq.queryservice.fragment.CommentDetailFragment;
import com.calrerex.merchantedition.app.wyq.queryservice.fragment.PeopleHomepage;
import com.calrerex.merchantedition.app.wyq.queryservice.fragment.PhotoViewFragment;
import com.calrerex.merchantedition.backend.Store;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.shehuan.nicedialog.BaseNiceDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Issue [F]: the circle tab, a dynamic's detail, comments and replies, a person's page. */
public class CircleTest extends MainScreen {
    /**
     * Set by circleTab; it stays null until then.
     */
    private MainActivity main;

    private Store.Account account() {
        // Each call makes a new account with a new phone number, so tests do not share users.
        return store.createAccount(newPhone(), "123456", 1, 11, 0);
    }

    /**
     * The varargs pictures become an immutable list under "img"; with none given the dynamic has
     * an empty picture list. Map.of rejects nulls, so content must not be null.
     */
    private String dynamic(Store.Account owner, String content, String... img) {
        return add("dynamic", Map.of("userId", owner.id, "content", content, "img", List.of(img), "state", 1));
    }

    private String comment(String dynamicId, Store.Account from, String content) {
        return add("comment", Map.of("target", "dynamic", "targetId", dynamicId, "userId", from.id, "content", content));
    }

    /**
     * The row is copied into a HashMap because Map.of maps are immutable. The id comes back
     * through String.valueOf, so a record without an id gives the string "null".
     */
    private String add(String kind, Map<String, Object> row) {
        return String.valueOf(store.addRecord(kind, new HashMap<>(row)).get("id"));
    }

    private WJCircleFragment circleTab(Store.Account me) {
        signIn(me.acc);
        main = openMain();
        tab(main, 1);
        return shown(main, WJCircleFragment.class);
    }

    private static int rows(RecyclerView list) {
        return data(list).size();
    }

    private static String first(RecyclerView list) {
        // Returns null for an empty list, so the waits compare with content.equals(first(...)) and
        // get false instead of an exception.
        return rows(list) == 0 ? null : ((DynamicBean.ListBean) data(list).get(0)).getContent();
    }

    /** Opens the newest dynamic of the feed (the one the test just stored) and waits for its detail. */
    private CommentDetailFragment openNewest(WJCircleFragment circle, String content) {
        RecyclerView feed = view(circle, R.id.recyclerView);
        // The feed is awaited until its first row is the given content, so the tap below opens
        // that dynamic and not an older one.
        waitFor("the feed", () -> content.equals(first(feed)));
        tap(row(feed, 0));
        CommentDetailFragment detail = shown(main, CommentDetailFragment.class);
        waitFor("the detail", () -> content.equals(text(detail, R.id.content)));
        return detail;
    }

    private BaseNiceDialog replyDialog() {
        // Returns the first BaseNiceDialog that is currently added to main's fragment manager, or
        // null. Tests use null to prove that no reply dialog opened or that it has closed.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseNiceDialog && f.isAdded()) {
                return (BaseNiceDialog) f;
            }
        }
        return null;
    }

    @Test
    public void feedPagesAndAPublishedDynamicWithPicturesComesFirst() throws IOException {
        Store.Account me = account();
        Store.Account other = account();
        // 11 dynamics with a page size of 10: the first page shows 到货通知10 down to 到货通知1, and 到货通知0
        // is left for the second page at index 10.
        for (int i = 0; i < 11; i++) {
            dynamic(other, "到货通知" + i);
        }
        WJCircleFragment circle = circleTab(me);
        RecyclerView feed = view(circle, R.id.recyclerView);
        waitFor("the first page", () -> rows(feed) > 0);
        assertEquals(10, rows(feed));
        assertEquals("到货通知10", text(row(feed, 0), R.id.content));
        // A load-more that fails leaves its page to the next load-more (after the update check).
        passTime(2000);
        // With the access token cleared, the load-more fails with the "请先登录" toast.
        // StringUtil.setToken then restores it before the next scroll.
        BaseApplicationLike.setAccessToken(null);
        scrollUntil(view(circle, R.id.refreshLayout), -1, "the failed page", () -> "请先登录".equals(toast()));
        StringUtil.setToken();
        scrollUntil(view(circle, R.id.refreshLayout), -1, "the second page", () -> rows(feed) > 10);
        assertEquals("到货通知0", ((DynamicBean.ListBean) data(feed).get(10)).getContent());

        tap(view(circle, R.id.release));
        DynamicReleaseFragment release = shown(main, DynamicReleaseFragment.class);
        ((EditText) view(release, R.id.content)).setText("今天开工，欢迎来电");
        // Storage permissions are granted before img_add is tapped, so tapping it starts the
        // picture picker activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constants.PERMISSIONS_STORAGE);
        tap(view(release, R.id.img_add));
        List<LocalMedia> picked = new ArrayList<>();
        // Each file only needs to exist for the release form; three bytes are written, not real
        // image data.
        for (String name : new String[]{"a.png", "b.png"}) {
            File file = new File(context.getCacheDir(), name);
            Files.write(file.toPath(), new byte[]{1, 2, 3});
            LocalMedia m = new LocalMedia();
            m.setPath(file.getPath());
            m.setMimeType("image/png");
            picked.add(m);
        }
        // started matches the picker's intent by its class-name prefix, and
        // PictureSelector.putIntentResult packs the two LocalMedia as that picker's result.
        shadowOf(main).receiveResult(started(main, "com.luck.picture.lib."), Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        tap(view(release, R.id.submit));
        // The wait needs the circle visible again, meaning the release screen has closed, and the
        // new dynamic at the top of the feed.
        waitFor("the feed", () -> circle.isVisible() && "今天开工，欢迎来电".equals(first(feed)));
        assertEquals("发布成功", toast());
        View first = row(feed, 0);
        assertEquals(me.nickname, text(first, R.id.name));
        // One grid child per picked picture.
        assertEquals(2, ((ViewGroup) first.findViewById(R.id.grid_image)).getChildCount());
        // me has no other dynamic, so the first record with my user id is the one just published.
        Map<String, Object> stored = store.records("dynamic").stream()
                .filter(d -> me.id.equals(d.get("userId"))).findFirst().get();
        assertEquals("今天开工，欢迎来电", stored.get("content"));
        assertEquals(2, ((List<?>) stored.get("img")).size());
    }

    @Test
    public void likesAndCommentsInTheDetailReachTheServerAndTheFeedRow() {
        Store.Account author = account();
        Store.Account me = account();
        String id = dynamic(author, "二手挖机转让");
        WJCircleFragment circle = circleTab(me);
        CommentDetailFragment detail = openNewest(circle, "二手挖机转让");
        assertEquals(View.VISIBLE, view(detail, R.id.layout_comment_bottom).getVisibility());

        // Like, unlike, like again: the stored likesCount is checked after the unlike and after
        // the final like, so both directions of the toggle reach the server.
        tap(view(detail, R.id.btn_like));
        waitFor("the like", () -> "赞 (1)".equals(text(detail, R.id.like_total)));
        tap(view(detail, R.id.btn_like));
        waitFor("the unlike", () -> "赞 (0)".equals(text(detail, R.id.like_total)));
        assertEquals(0, store.record("dynamic", id).get("likesCount"));
        tap(view(detail, R.id.btn_like));
        waitFor("the like again", () -> "赞 (1)".equals(text(detail, R.id.like_total)));
        assertEquals(1, store.record("dynamic", id).get("likesCount"));

        EditText box = view(detail, R.id.et_comment);
        // A comment that is only whitespace must not start a submission: the latest dialog is
        // still the same object, so no progress dialog appeared.
        box.setText("   ");
        Dialog before = ShadowDialog.getLatestDialog();
        tap(view(detail, R.id.send_comment));
        assertSame("no 正在提交... for a blank comment", before, ShadowDialog.getLatestDialog());

        box.setText("多少钱？");
        tap(view(detail, R.id.send_comment));
        RecyclerView comments = view(detail, R.id.recyclerView);
        waitFor("the comment", () -> rows(comments) == 1);
        assertEquals("评论数 (1)", text(detail, R.id.comment_total));
        // After a successful send the input box is emptied.
        assertEquals("", box.getText().toString());
        Map<String, Object> stored = store.records("comment").stream()
                .filter(c -> id.equals(c.get("targetId"))).findFirst().get();
        assertEquals("多少钱？", stored.get("content"));
        assertEquals(me.id, stored.get("userId"));

        View mine = row(comments, 0);
        tap(mine.findViewById(R.id.layout_like));
        waitFor("the comment's like", () -> "1".equals(text(row(comments, 0), R.id.tv_like)));
        assertEquals(1, stored.get("likesCount"));
        // me is not the dynamic's author, so replying is refused with a toast and no reply dialog
        // opens.
        tap(row(comments, 0).findViewById(R.id.reply));
        assertEquals("不能回复他人的评论", toast());
        assertNull(replyDialog());
        box.setText("还在吗？");
        tap(view(detail, R.id.send_comment));
        waitFor("the second comment", () -> rows(comments) == 2);

        // Back from the detail, the feed row shows the final like count of 1 and both comments.
        main.onBackPressed();
        RecyclerView feed = view(circle, R.id.recyclerView);
        waitFor("the feed", () -> circle.isVisible());
        assertEquals("赞 (1)", text(row(feed, 0), R.id.like_total));
        assertEquals("评论数 (2)", text(row(feed, 0), R.id.comment_total));
    }

    @Test
    public void aFailedLoadOfMoreCommentsIsAskedForAgain() {
        Store.Account fan = account();
        String id = dynamic(account(), "翻页动态");
        // 15 comments make a first page of 10 and a second page of 5.
        for (int i = 0; i < 15; i++) {
            comment(id, fan, "评论" + i);
        }
        CommentDetailFragment detail = openNewest(circleTab(account()), "翻页动态");
        RecyclerView comments = view(detail, R.id.recyclerView);
        waitFor("the first page", () -> rows(comments) == 10);
        BaseApplicationLike.setAccessToken(null);
        pullUp(view(detail, R.id.refreshLayout), "the failed page", () -> "请先登录".equals(toast()));
        StringUtil.setToken();
        pullUp(view(detail, R.id.refreshLayout), "the second page", () -> rows(comments) == 15);
    }

    /** The comment list under a dynamic is short: a longer finger pull at its end loads more. */
    private static void pullUp(View refreshLayout, String what, BooleanSupplier condition) {
        // Drags upward by 400 up to 20 times, stopping early once the condition holds; the final
        // waitFor covers a load that finishes after the last drag.
        for (int i = 0; i < 20 && !condition.getAsBoolean(); i++) {
            drag(refreshLayout, -400);
        }
        waitFor(what, condition);
    }

    @Test
    public void theAuthorRepliesOnceAndDeletesACommentByLongPress() {
        Store.Account author = account();
        Store.Account fan = account();
        String id = dynamic(author, "求购液压泵");
        String commentId = comment(id, fan, "我有货");
        WJCircleFragment circle = circleTab(author);
        CommentDetailFragment detail = openNewest(circle, "求购液压泵");
        // For the author the bottom comment bar is GONE, while a non-author sees it VISIBLE in the
        // likes test.
        assertEquals(View.GONE, view(detail, R.id.layout_comment_bottom).getVisibility());
        RecyclerView comments = view(detail, R.id.recyclerView);
        waitFor("the comment", () -> rows(comments) == 1);

        tap(row(comments, 0).findViewById(R.id.reply));
        // The reply dialog's views are looked up from its window's decor view, not from main.
        View dialog = replyDialog().requireDialog().getWindow().getDecorView();
        EditText reply = dialog.findViewById(R.id.content);
        assertEquals("回复:" + fan.nickname, reply.getHint().toString());
        // Submitting an empty reply shows "请输入评论内容!" and keeps the dialog open.
        tap(dialog.findViewById(R.id.submit));
        assertEquals("请输入评论内容!", toast());
        reply.setText("明天发货");
        tap(dialog.findViewById(R.id.submit));
        // A successful reply closes the dialog and shows the text under the comment, after the
        // "回复: " prefix.
        waitFor("the reply", () -> replyDialog() == null
                && "回复: 明天发货".equals(text(row(comments, 0), R.id.reply_content)));
        assertEquals("明天发货", store.record("comment", commentId).get("reply"));

        // A comment the author has already answered can't be answered again: a toast appears and
        // no dialog opens.
        tap(row(comments, 0).findViewById(R.id.reply));
        assertEquals("您已回复,不能再次回复", toast());
        assertNull(replyDialog());

        // A long press on the comment's text opens an AlertDialog menu whose item 0 is "删除评论";
        // clicking that item deletes the comment in the list, the count and the store.
        row(comments, 0).findViewById(R.id.content).performLongClick();
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("删除评论", menu.getAdapter().getItem(0));
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        waitFor("the deletion", () -> rows(comments) == 0);
        assertEquals("已删除!", toast());
        assertEquals("评论数 (0)", text(detail, R.id.comment_total));
        assertNull(store.record("comment", commentId));
    }

    @Test
    public void theBadgeCountsNewCommentsOnMyDynamicsAndTheirListOpensEach() {
        Store.Account me = account();
        Store.Account fan = account();
        // Two comments from a fan on my dynamic make the badge read "2条新评论".
        String id = dynamic(me, "出售破碎锤");
        comment(id, fan, "还在吗");
        comment(id, fan, "能便宜点吗");
        WJCircleFragment circle = circleTab(me);
        View badge = view(circle, R.id.msg_num);
        waitFor("the badge", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2条新评论", text(circle, R.id.msg_num));

        tap(badge);
        DynamicMsgFragment list = shown(main, DynamicMsgFragment.class);
        RecyclerView rows = view(list, R.id.recyclerView);
        waitFor("the comments", () -> rows(rows) == 2);
        // The list shows the newest comment first, so row 1 is the first comment, and tapping it
        // opens the dynamic it belongs to.
        assertEquals("能便宜点吗", text(row(rows, 0), R.id.content));
        tap(row(rows, 1));
        CommentDetailFragment detail = shown(main, CommentDetailFragment.class);
        waitFor("the dynamic", () -> "出售破碎锤".equals(text(detail, R.id.content)));

        // Two back presses leave the detail and then the comment list. Once the list has been
        // seen, both the circle badge and main's tv_msg_num are GONE.
        main.onBackPressed();
        main.onBackPressed();
        waitFor("the circle", () -> circle.isVisible() && badge.getVisibility() == View.GONE);
        assertEquals(View.GONE, main.findViewById(R.id.tv_msg_num).getVisibility());
    }

    @Test
    public void theAuthorsAvatarOpensTheirPageAndAPictureOpensTheViewerAtIt() {
        Store.Account other = account();
        Store.Account me = account();
        // other has two dynamics and a third account has one in between; other's page must list
        // only other's two, newest first, so the old one is at row 1.
        dynamic(other, "旧的动态");
        dynamic(account(), "别人的动态");
        dynamic(other, "新到三台挖机", "/static/p1.png", "/static/p2.png", "/static/p3.png");
        WJCircleFragment circle = circleTab(me);
        CommentDetailFragment detail = openNewest(circle, "新到三台挖机");

        tap(view(detail, R.id.img));
        PeopleHomepage page = shown(main, PeopleHomepage.class);
        RecyclerView list = view(page, R.id.recyclerView);
        waitFor("their dynamics", () -> rows(list) > 0);
        assertEquals(2, rows(list));
        assertEquals("旧的动态", text(row(list, 1), R.id.content));

        // Tapping the second picture (index 1) opens the viewer at page 1, and the indicator
        // counts from 1, giving "2/3".
        tap(((ViewGroup) row(list, 0).findViewById(R.id.grid_image)).getChildAt(1));
        PhotoViewFragment viewer = shown(main, PhotoViewFragment.class);
        assertEquals(1, ((ViewPager) view(viewer, R.id.view_pager)).getCurrentItem());
        assertEquals("2/3", text(viewer, R.id.indicator));
        // The viewer covers the person's page, which is no longer visible.
        assertFalse(page.isVisible());
    }
}
