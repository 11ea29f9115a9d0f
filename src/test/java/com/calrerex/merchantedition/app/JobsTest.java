/*
 * Robolectric tests of the jobs tab inside MainActivity: paging the list, a job's detail, a
 * publisher's own jobs and publishing a job. Jobs are written straight into the store's "recruit"
 * records, and the app reads them back through its requests. Helpers from MainScreen sign in, open
 * the main screen, switch tabs, find the shown fragment and scroll the refresh layout. The field
 * main is set by jobsTab, and later steps use it to find fragments and started intents.
 */
package com.calrerex.merchantedition.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrerex.merchantedition.app.base.BaseApplicationLike;
import com.calrerex.merchantedition.app.ui.main.MainActivity;
import com.calrerex.merchantedition.app.utils.StringUtil;
import com.calrerex.merchantedition.app.wyq.job.fragment.JobDetailFragment;
import com.calrerex.merchantedition.app.wyq.job.fragment.JobFragment;
import com.calrerex.merchantedition.app.wyq.job.fragment.JobReleaseFragment;
import com.calrerex.merchantedition.app.wyq.job.fragment.PersonalJobFragment;
import com.calrerex.merchantedition.app.wyq.model.JobDetailBean;
import com.calrerex.merchantedition.backend.Store;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Issue [G]: the jobs tab, a job's detail, a publisher's jobs, publishing a job. */
public class JobsTest extends MainScreen {
    /**
     * This is null until jobsTab runs. Each test calls jobsTab first.
     */
    private MainActivity main;

    /**
     * Makes an account with a fresh phone, state 1, role 11 and the given VIP flag. The tests pass
     * 0 or 1.
     */
    private Store.Account account(int vip) {
        return store.createAccount(newPhone(), "123456", 1, 11, vip);
    }

    private void job(Store.Account boss, String name, String salary) {
        // Map.of builds an immutable map and rejects null values, so the boss's id and mobile must
        // be set. Copying it into a HashMap gives the store a record it can change. An empty
        // salary is how a negotiable job is made.
        store.addRecord("recruit", new HashMap<>(Map.of("userId", boss.id, "jobName", name, "salaryMsg", salary,
                "content", "两年以上经验", "address", "广州市天河区", "phone", boss.mobile)));
    }

    /**
     * Signs in as me, opens the main screen and switches to tab index 2, which holds the
     * JobFragment.
     */
    private JobFragment jobsTab(Store.Account me) {
        signIn(me.acc);
        main = openMain();
        tab(main, 2);
        return shown(main, JobFragment.class);
    }

    /**
     * Counts the adapter's data, not laid-out views. That keeps it apart from the banner header
     * that occupies row 0.
     */
    private static int rows(RecyclerView list) {
        return data(list).size();
    }

    /**
     * Returns the first job's name, or null on an empty list. Because of the header, data item 0
     * is the view at row 1.
     */
    private static String first(RecyclerView list) {
        return rows(list) == 0 ? null : ((JobDetailBean) data(list).get(0)).getJobName();
    }

    /** Picks the first entry of the region list that the tap brings up. */
    private void pickFirst(View field) {
        // The previous dialog is remembered so that only a newly shown dialog ends the wait.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(field);
        waitFor("the region list", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getChildAt(0), 0, 0);
    }

    /**
     * Covers the first page, the banner header, a failed and then a retried load-more, refresh, an
     * empty refresh, and back leading to home.
     */
    @Test
    public void theTabShowsTheBannerPagesRefreshesEmptiesAndBackLeavesForHome() {
        // The seeded jobs are set aside and restored in the finally block, so other tests still
        // find them.
        List<Map<String, Object>> seeded = new ArrayList<>(store.records("recruit"));
        store.records("recruit").clear();
        try {
            Store.Account boss = account(0);
            // Twelve jobs with a page size of 10 give a first page of 10 and a second page of 2.
            // The newest, "挖机司机11", comes first, at row 1 under the banner.
            for (int i = 0; i < 12; i++) {
                job(boss, "挖机司机" + i, "8000");
            }
            JobFragment jobs = jobsTab(account(0));
            RecyclerView list = view(jobs, R.id.recyclerView);
            View refresh = view(jobs, R.id.refreshLayout);
            waitFor("the first page", () -> rows(list) == 10);
            assertEquals("挖机司机11", text(row(list, 1), R.id.title));
            // The expected banner count is the number of banner records whose site is "5".
            // String.valueOf accepts a site stored as a number or as a string.
            long banners = store.records("banner").stream().filter(b -> "5".equals(String.valueOf(b.get("site")))).count();
            Banner banner = row(list, 0).findViewById(R.id.banner);
            waitFor("the banner", () -> banner.getRealCount() == banners);
            assertEquals(View.VISIBLE, banner.getVisibility());

            // A load-more that fails leaves its page to the next load-more (after the update check).
            passTime(2000);
            // Clearing the token makes the next load-more fail with a login toast. Setting the
            // token again lets the retry bring the list to 12.
            BaseApplicationLike.setAccessToken(null);
            scrollUntil(refresh, -1, "the failed page", () -> "请先登录".equals(toast()));
            StringUtil.setToken();
            // Direction -1 loads more and direction 1 refreshes. The refresh goes back to one page
            // of 10, now headed by the newest job, which has an empty salary.
            scrollUntil(refresh, -1, "the second page", () -> rows(list) == 12);
            job(boss, "夜班司机", "");
            scrollUntil(refresh, 1, "the refresh", () -> rows(list) == 10 && "夜班司机".equals(first(list)));

            store.records("recruit").clear();
            // With no jobs, the refresh leaves no rows, the list shows the empty text, and the
            // banner stays visible.
            scrollUntil(refresh, 1, "the empty list", () -> rows(list) == 0);
            passTime(300);
            assertTrue(StartAndLoginTest.texts(list).contains("暂无数据"));
            assertEquals(View.VISIBLE, banner.getVisibility());
            // After an empty refresh, the next page holds only its own jobs.
            for (int i = 0; i < 11; i++) {
                job(boss, "挖机司机" + i, "8000");
            }
            // Eleven jobs at a page size of 10 leave exactly one job for the second page, so one
            // row is expected.
            scrollUntil(refresh, -1, "the next page", () -> rows(list) == 1);

            // Back starts the home screen and does not finish the activity.
            main.onBackPressed();
            assertTrue(started(main, Intent.ACTION_MAIN).hasCategory(Intent.CATEGORY_HOME));
            assertFalse(main.isFinishing());
        } finally {
            store.records("recruit").clear();
            store.records("recruit").addAll(seeded);
        }
    }

    /**
     * Two jobs are added by one publisher, and the second one added shows first. Its empty salary
     * is shown as the negotiable text.
     */
    @Test
    public void aJobsDetailSaysNegotiableAndLeadsToThePublishersJobsAndTheDialer() {
        Store.Account boss = account(0);
        job(boss, "装载机司机", "9000");
        job(boss, "挖机维修工", "");
        JobFragment jobs = jobsTab(account(0));
        RecyclerView list = view(jobs, R.id.recyclerView);
        waitFor("the jobs", () -> "挖机维修工".equals(first(list)));
        // Row 1 is the first job, because row 0 holds the banner.
        tap(row(list, 1));

        JobDetailFragment detail = shown(main, JobDetailFragment.class);
        View page = detail.requireView();
        assertEquals("挖机维修工", text(page, R.id.title));
        assertEquals("面议", text(page, R.id.wage));
        assertEquals("工作地点: 广州市天河区", text(page, R.id.address));
        assertEquals("发布者:   " + boss.nickname, text(page, R.id.name));
        // The publish time only appears once the detail has been fetched. Its year is expected to
        // start with "20".
        waitFor("the fetched detail", () -> text(page, R.id.time).startsWith("发布时间: 20"));

        tap(page.findViewById(R.id.call));
        Intent dial = started(main, Intent.ACTION_DIAL);
        // The call button dials the publisher's mobile, which job() stored as the job's phone.
        assertEquals("tel:" + boss.mobile, dial.getDataString());

        tap(page.findViewById(R.id.name));
        PersonalJobFragment theirs = shown(main, PersonalJobFragment.class);
        RecyclerView their = view(theirs, R.id.recyclerView);
        // The publisher's list holds both jobs, newest first, with the publisher's nickname as its
        // header.
        waitFor("the publisher's jobs", () -> rows(their) == 2);
        assertEquals("挖机维修工", text(row(their, 0), R.id.title));
        assertEquals("装载机司机", text(row(their, 1), R.id.title));
        assertEquals(boss.nickname, text(theirs, R.id.name));
    }

    @Test
    public void aVipPublishesAJobAndFindsItInTheList() {
        Store.Account vip = account(1);
        JobFragment jobs = jobsTab(vip);
        tap(view(jobs, R.id.release));
        JobReleaseFragment form = shown(main, JobReleaseFragment.class);
        ((EditText) view(form, R.id.job_name)).setText("挖机操作手");
        ((EditText) view(form, R.id.content)).setText("持证上岗");
        ((EditText) view(form, R.id.address)).setText("南山区科技园");
        ((EditText) view(form, R.id.mobile)).setText("13911112222");
        tap(view(form, R.id.submit));
        // Submitting before a region is picked gives a toast, and nothing is stored for this user.
        assertEquals("请选择工作地区", toast());
        assertTrue(store.records("recruit").stream().noneMatch(j -> vip.id.equals(j.get("userId"))));

        // Province, city and area are picked in this order, each time taking the first entry of
        // the list that appears.
        pickFirst(view(form, R.id.province));
        pickFirst(view(form, R.id.city));
        pickFirst(view(form, R.id.area));
        tap(view(form, R.id.submit));
        RecyclerView list = view(jobs, R.id.recyclerView);
        // After submitting, the jobs tab is visible again with the new job first.
        waitFor("the list", () -> jobs.isVisible() && "挖机操作手".equals(first(list)));
        assertEquals("发布成功", toast());
        Map<String, Object> stored = store.records("recruit").stream()
                .filter(j -> vip.id.equals(j.get("userId"))).findFirst().get();
        assertEquals("挖机操作手", stored.get("jobName"));
        assertEquals("持证上岗", stored.get("content"));
        assertEquals("13911112222", stored.get("phone"));
        // The area id comes from the picks. The other checks compare stored fields with the typed
        // text.
        assertNotNull(stored.get("areaId"));
    }

    @Test
    public void aNonVipMeetsTheVipPromptInsteadOfTheForm() {
        JobFragment jobs = jobsTab(account(0));
        tap(view(jobs, R.id.release));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // A non-VIP tapping release gets a confirmation dialog with the VIP prompt text.
        assertTrue(StartAndLoginTest.texts(prompt.getWindow().getDecorView()).contains("该功能仅对VIP会员开放,是否开通VIP会员?"));
        // Time is let pass so that a fragment transaction would have had time to run, and then no
        // JobReleaseFragment may be found.
        passTime(500);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof JobReleaseFragment);
        }
    }
}
