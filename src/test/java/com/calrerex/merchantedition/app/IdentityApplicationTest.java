/*
 * Robolectric tests of identity selection, the merchant application form and what the backend
 * store keeps once that form is submitted. Each screen is built from the intent the previous one
 * started, and results are handed back with shadowOf(...).receiveResult, so a test plays the
 * system's part between activities. The helpers open, follow, login, type, text and row are shared
 * from LoginFlowsTest, and store, tap, waitFor and nextStarted come from AppTest. pickImages
 * answers the gallery with files it writes itself, and choose clicks region entries once they have
 * loaded.
 */
package com.calrerex.merchantedition.app;

import static com.calrerex.merchantedition.app.LoginFlowsTest.follow;
import static com.calrerex.merchantedition.app.LoginFlowsTest.login;
import static com.calrerex.merchantedition.app.LoginFlowsTest.open;
import static com.calrerex.merchantedition.app.LoginFlowsTest.openLogin;
import static com.calrerex.merchantedition.app.LoginFlowsTest.row;
import static com.calrerex.merchantedition.app.LoginFlowsTest.text;
import static com.calrerex.merchantedition.app.LoginFlowsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrerex.merchantedition.app.base.BaseApplicationLike;
import com.calrerex.merchantedition.app.ui.identity.ApplyDataActivity;
import com.calrerex.merchantedition.app.ui.identity.ApplyDataWaitActivity;
import com.calrerex.merchantedition.app.ui.identity.IdentitySelectionActivity;
import com.calrerex.merchantedition.app.ui.location.LocationCityAddressActivity;
import com.calrerex.merchantedition.app.ui.location.LocationDetailsActivity;
import com.calrerex.merchantedition.app.ui.login.AccountLoginActivity;
import com.calrerex.merchantedition.app.wyq.Constants;
import com.calrerex.merchantedition.backend.Store;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import per.goweii.actionbarex.common.ActionBarCommon;

/** Issue [C]: identity selection, the merchant application with its pickers, and the review. */
public class IdentityApplicationTest extends AppTest {

    /**
     * The five text fields every form test fills. Two of them, the resident and detail address,
     * are filled by the region and map screens in the full flow. The other tests type into them
     * directly.
     */
    private static final int[] FIELDS = {R.id.edit_partsName, R.id.edit_name, R.id.edit_phone,
            R.id.edit_residentAddress, R.id.edit_detailAddress};

    /** Picks pictures in the gallery that the tapped view opens. */
    private void pickImages(ApplyDataActivity a, int viewId, String... names) throws Exception {
        shadowOf((Application) context).grantPermissions(Constants.PERMISSIONS_STORAGE);
        tap(a.findViewById(viewId));
        // The gallery intent is captured here because receiveResult below must be given the same
        // request intent the activity started.
        Intent gallery = LoginFlowsTest.started(a);
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            // Each name becomes a small file in the cache directory, and a file already there with
            // that name is overwritten. The upload later turns each path into an "/upload/" path
            // on the account.
            File f = new File(context.getCacheDir(), name);
            Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
            LocalMedia m = new LocalMedia();
            // Path and real path both point at the written file, so it does not matter which of
            // the two the activity reads.
            m.setPath(f.getPath());
            m.setRealPath(f.getPath());
            picked.add(m);
        }
        // The whole list arrives as one gallery result. For example, "shop1.png" and "shop2.png"
        // give the two images counted on the account at the end of the full flow.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    /**
     * Waits until a list entry's toString equals name, then clicks that position. Each call can
     * refill the list: first the province, then the city, then the district.
     */
    private static void choose(ListView list, String name) {
        // This is a one-element array because the lambda below cannot assign a local variable.
        int[] at = {-1};
        waitFor(name, () -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (name.equals(list.getAdapter().getItem(i).toString())) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        });
        // The click is sent with a null view, and the index serves as both position and id.
        list.performItemClick(null, at[0], at[0]);
    }

    /**
     * Checks the three identity rows in order: each one's label, the cardType extra it sends, and
     * the title of the application screen opened from that extra.
     */
    @Test
    public void identitySelectionOpensTheApplicationOfTheTappedIdentity() {
        IdentitySelectionActivity selection = open(IdentitySelectionActivity.class, new Intent());
        RecyclerView list = selection.findViewById(R.id.irc);
        assertEquals(3, list.getAdapter().getItemCount());
        String[] names = {"配件店", "代理商配件部", "配件生产厂家"};
        // The card types follow row order, so the second row sends 13 and the third sends 12.
        int[] cardTypes = {11, 13, 12};
        for (int i = 0; i < 3; i++) {
            View row = row(list, i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.item_name)).getText().toString());
            tap(row);
            Intent next = nextStarted(selection);
            assertEquals(ApplyDataActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(cardTypes[i], next.getIntExtra("cardType", 0));
            // The application is built from the captured intent, so its title comes from the
            // cardType extra just checked.
            ApplyDataActivity apply = open(ApplyDataActivity.class, next);
            ActionBarCommon title = apply.findViewById(R.id.toolbar);
            assertEquals(names[i] + "申请", title.getTitleTextView().getText().toString());
        }
    }

    @Test
    public void applicationWithPicturesRegionAndAddressIsStoredAndAwaitsReview() throws Exception {
        String phone = newPhone();
        // The account gets only a phone and password here. It has no application yet, which is why
        // the login below opens identity selection.
        store.createAccount(phone, "pass1234");
        AccountLoginActivity login = openLogin(new Intent());
        Intent toSelection = login(login, phone, "pass1234");
        assertEquals(IdentitySelectionActivity.class.getName(), toSelection.getComponent().getClassName());
        IdentitySelectionActivity selection = open(IdentitySelectionActivity.class, toSelection);
        tap(row(selection.findViewById(R.id.irc), 0));
        ApplyDataActivity apply = follow(selection, ApplyDataActivity.class);

        // The three pickers are the head picture, the licence (one file each) and the shop
        // pictures (two files).
        pickImages(apply, R.id.select_img, "head.png");
        pickImages(apply, R.id.img_add, "licence.png");
        pickImages(apply, R.id.jj_img_add, "shop1.png", "shop2.png");

        tap(apply.findViewById(R.id.relative_address));
        Intent toRegion = nextStarted(apply);
        LocationCityAddressActivity region = open(LocationCityAddressActivity.class, toRegion);
        ListView regions = region.findViewById(R.id.lv_city);
        choose(regions, "广东省");
        choose(regions, "深圳市");
        choose(regions, "福田区");
        // The region screen finishes by itself once a district is chosen. The test waits for that
        // before reading its result.
        waitFor("the region", region::isFinishing);
        // Robolectric does not route results between activities. The region screen's result code
        // and intent are therefore passed to the form by hand.
        shadowOf(apply).receiveResult(toRegion, shadowOf(region).getResultCode(), shadowOf(region).getResultIntent());
        // The three chosen names are shown joined by single spaces.
        assertEquals("广东省 深圳市 福田区", text(apply, R.id.edit_residentAddress));

        tap(apply.findViewById(R.id.relative_addressDetail));
        Intent toMap = nextStarted(apply);
        LocationDetailsActivity map = open(LocationDetailsActivity.class, toMap);
        RecyclerView places = map.findViewById(R.id.irc);
        // The nearby places load asynchronously, so the test waits until the list has at least one
        // row.
        waitFor("nearby places", () -> places.getAdapter().getItemCount() > 0);
        tap(row(places, 0));
        // Tapping a place finishes the map screen straight away, so no wait is needed before
        // reading its result.
        assertTrue(map.isFinishing());
        shadowOf(apply).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        String address = text(apply, R.id.edit_detailAddress);
        assertEquals("深圳市福田区福中三路深圳市民中心", address);

        type(apply, R.id.edit_partsName, "顺达配件店");
        type(apply, R.id.edit_name, "李四");
        type(apply, R.id.edit_phone, phone);
        type(apply, R.id.edit_content, "主营挖机配件");
        ((CheckBox) apply.findViewById(R.id.check_agreement)).setChecked(true);
        // Submit is enabled at this point because all five FIELDS hold text and the agreement is
        // ticked.
        assertTrue(apply.findViewById(R.id.tv_submit).isEnabled());
        tap(apply.findViewById(R.id.tv_submit));
        follow(apply, ApplyDataWaitActivity.class);

        Store.Account account = store.account(phone);
        // State 3 is what a submitted application leaves on the account. Role 11 is the cardType
        // of the first identity row.
        assertEquals(Integer.valueOf(3), account.state);
        assertEquals(Integer.valueOf(11), account.role);
        assertEquals("顺达配件店", account.name);
        assertEquals("李四", account.contactName);
        assertEquals(phone, account.mobile);
        // The ids of the picked province, city and district are joined with "/" so all three are
        // checked in one assertion.
        assertEquals("440000/440300/440304", account.provinceId + "/" + account.cityId + "/" + account.areaId);
        assertEquals(address, account.address);
        // The latitude and longitude come from the place tapped on the map screen.
        assertEquals("22.5431/114.065", account.lat + "/" + account.lng);
        assertEquals("主营挖机配件", account.introduce);
        assertTrue(account.avatar.startsWith("/upload/"));
        assertTrue(account.license.startsWith("/upload/"));
        assertEquals(2, account.img.size());
    }

    @Test
    public void aRefusedApplicationClosesTheWaitShowsWhyAndCanBeSentAgain() {
        // An access token the backend does not accept. The expected toast is the server's reply to
        // it.
        BaseApplicationLike.setAccessToken("Basic" + "expired");
        ApplyDataActivity apply = open(ApplyDataActivity.class, new Intent().putExtra("cardType", 12));
        for (int id : FIELDS) {
            type(apply, id, "x");
        }
        ((CheckBox) apply.findViewById(R.id.check_agreement)).setChecked(true);
        tap(apply.findViewById(R.id.tv_submit));
        waitFor("the server's message", () -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the loading dialog is closed, no wait screen opens, and submit is
        // enabled again, so the form can be sent again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted(apply));
        assertTrue(apply.findViewById(R.id.tv_submit).isEnabled());
    }

    /** The code has no message for a missing field: its rule is that submit stays disabled. */
    @Test
    public void applicationCannotBeSentWhileARequiredFieldOrTheAgreementIsMissing() {
        // This is the cardType of the third identity row.
        ApplyDataActivity apply = open(ApplyDataActivity.class, new Intent().putExtra("cardType", 12));
        View submit = apply.findViewById(R.id.tv_submit);
        CheckBox agreement = apply.findViewById(R.id.check_agreement);
        for (int id : FIELDS) {
            type(apply, id, "x");
        }
        // All five fields hold text, so the ticked agreement is the only thing missing.
        assertFalse("agreement not ticked", submit.isEnabled());
        agreement.setChecked(true);
        assertTrue(submit.isEnabled());
        agreement.setChecked(false);
        assertFalse(submit.isEnabled());
        agreement.setChecked(true);
        // Each field is emptied in turn while the others stay filled. The assertion message names
        // that field's resource entry.
        for (int id : FIELDS) {
            type(apply, id, "");
            assertFalse(apply.getResources().getResourceEntryName(id), submit.isEnabled());
            type(apply, id, "x");
            assertTrue(submit.isEnabled());
        }

        // CardType 13 additionally needs the company name field, checked below.
        ApplyDataActivity agent = open(ApplyDataActivity.class, new Intent().putExtra("cardType", 13));
        ((CheckBox) agent.findViewById(R.id.check_agreement)).setChecked(true);
        for (int id : FIELDS) {
            type(agent, id, "x");
        }
        assertFalse("company name missing", agent.findViewById(R.id.tv_submit).isEnabled());
        type(agent, R.id.edit_companyName, "x");
        assertTrue(agent.findViewById(R.id.tv_submit).isEnabled());
    }
}
