/*
 * Robolectric tests that drive the launcher, the password login screen and the main screen against
 * an in-memory backend store, checking which activity each step starts, what the session leaves in
 * shared preferences, and which dialogs or toasts appear. Each test first creates its accounts or
 * records in the store, then opens a screen. openLogin waits for the login key before anything is
 * typed, and login types, taps and waits for the next started intent. Tests that change shared
 * server state restore it in a finally block. texts and collect flatten a view tree's text so
 * dialog contents can be matched by substring.
 */
package com.calrerex.merchantedition.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.calrerex.merchantedition.app.ui.identity.ApplyDataWaitActivity;
import com.calrerex.merchantedition.app.ui.identity.IdentitySelectionActivity;
import com.calrerex.merchantedition.app.ui.login.AccountLoginActivity;
import com.calrerex.merchantedition.app.ui.login.OneKeyLoginActivity;
import com.calrerex.merchantedition.app.ui.main.LauncherActivity;
import com.calrerex.merchantedition.app.ui.main.MainActivity;
import com.calrerex.merchantedition.app.utils.DataHelper;
import com.calrerex.merchantedition.app.wyq.Constants;
import com.calrerex.merchantedition.app.wyq.main.HtmlActivity;
import com.calrerex.merchantedition.app.wyq.widget.protocoldialog.ProtocolDialog;
import com.calrerex.merchantedition.backend.Store;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Issue [A]: start, password login and the main screen. */
public class StartAndLoginTest extends AppTest {

    /**
     * Builds the screen through its full setup and returns only after a non-empty LOGIN_KEY
     * preference has been stored, so every test that uses it starts from a screen whose key has
     * already arrived.
     */
    private AccountLoginActivity openLogin(Intent intent) {
        AccountLoginActivity a = Robolectric.buildActivity(AccountLoginActivity.class, intent).setup().get();
        waitFor("the login key", () -> !DataHelper.getStringSF(a, "LOGIN_KEY").isEmpty());
        return a;
    }

    /**
     * Sets the fields directly rather than simulating keystrokes; agree=false leaves the agreement
     * box unchecked, which is the path that raises the protocol prompt.
     */
    private void type(AccountLoginActivity a, String phone, String password, boolean agree) {
        ((EditText) a.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.edit_password)).setText(password);
        ((CheckBox) a.findViewById(R.id.check_agreement)).setChecked(agree);
    }

    /** Logs in through the screen and returns the screen it opens. */
    private Intent login(AccountLoginActivity a, String phone, String password) {
        // Always ticks the agreement, so this helper never meets the protocol prompt.
        type(a, phone, password, true);
        tap(a.findViewById(R.id.tv_login));
        // A one-element array lets the polling lambda hand back the intent it found, since a
        // lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        waitFor("the next screen", () -> (next[0] = nextStarted(a)) != null);
        return next[0];
    }

    private MainActivity openMain() {
        // With a saved session the launcher must start MainActivity; the main screen is then built
        // from that same intent so any extras the launcher set are kept.
        Intent next = nextStarted(Robolectric.buildActivity(LauncherActivity.class).setup().get());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void freshInstallOpensLoginWithRolePromptOnce() {
        // Successive nextStarted calls return successive started intents, as these asserts rely
        // on: first the one-key login, then the password login flagged as the first run.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(OneKeyLoginActivity.class.getName(), nextStarted(launcher).getComponent().getClassName());
        Intent next = nextStarted(launcher);
        assertEquals(AccountLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFirst", false));

        openLogin(next);
        // The role prompt is expected as the latest dialog right after the flagged login screen
        // opens; tapping its "know" button must dismiss it.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        tap(prompt.findViewById(R.id.know));
        assertFalse(prompt.isShowing());

        LauncherActivity second = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Skips the one-key login intent to reach the password login intent.
        nextStarted(second);
        // The default here is true, so the assert passes only if the second launch explicitly sets
        // isFirst to false, proving the first run was recorded.
        assertFalse(nextStarted(second).getBooleanExtra("isFirst", true));
    }

    @Test
    public void noRolePromptOnHuawei() {
        // MANUFACTURER is a static final field on Build, so it can only be changed by reflection.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "HUAWEI");
        openLogin(new Intent().putExtra("isFirst", true));
        // No dialog at all, even though isFirst is true.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void savedApprovedSessionOpensMainWithFourTabs() {
        String phone = newPhone();
        store.createAccount(phone, "123456", 1, 11, 0);
        // signIn saves the session without going through the login screen, so openMain takes the
        // saved-session path.
        signIn(phone);
        MainActivity main = openMain();
        RadioGroup tabs = main.findViewById(R.id.rg_menu);
        assertEquals(4, tabs.getChildCount());
        assertEquals("首页", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("我的", ((TextView) tabs.getChildAt(3)).getText().toString());
        // The index tab is the one checked when the main screen opens.
        assertEquals(R.id.rb_menu_index, tabs.getCheckedRadioButtonId());
    }

    @Test
    public void approvedLoginOpensMainAndSavesTheSession() {
        String phone = newPhone();
        Store.Account account = store.createAccount(phone, "pass1234", 1, 12, 1);
        // Logs in through the UI this time, so the saved values below come from the login
        // response, not from signIn.
        Intent next = login(openLogin(new Intent()), phone, "pass1234");

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(DataHelper.getStringSF(context, "token").isEmpty());
        assertFalse(DataHelper.getStringSF(context, "tokenId").isEmpty());
        assertEquals(account.nickname, DataHelper.getStringSF(context, "NICKNAME"));
        assertEquals(account.id, DataHelper.getStringSF(context, "USER_ID"));
        assertEquals(account.imToken, DataHelper.getStringSF(context, "IM_Token"));
        assertEquals(1, DataHelper.getIntegerSF(context, "VIP"));
        assertEquals(12, DataHelper.getIntegerSF(context, "ROLE"));
        assertEquals(1, DataHelper.getIntegerSF(context, "LOGIN_STATE"));
        // An empty string is expected, meaning the login did not store the typed password.
        assertEquals("the password is not kept", "", DataHelper.getStringSF(context, "USER_LOGIN_PASS"));
    }

    @Test
    public void rejectedLoginShowsTheReasonAndOpensIdentitySelection() {
        String phone = newPhone();
        store.createAccount(phone, "pass1234", 1, 11, 0);
        // The reason passed to reject is the text the rejection dialog must show.
        store.reject(phone, "营业执照不清晰");
        AccountLoginActivity a = openLogin(new Intent());
        Intent next = login(a, phone, "pass1234");

        assertEquals(IdentitySelectionActivity.class.getName(), next.getComponent().getClassName());
        Dialog reason = ShadowDialog.getLatestDialog();
        assertTrue(reason.isShowing());
        // The reason can sit in any TextView of the dialog, so the whole view tree is searched.
        assertTrue(texts(reason.getWindow().getDecorView()).contains("营业执照不清晰"));
        // A rejected login leaves LOGIN_STATE at 0.
        assertEquals(0, DataHelper.getIntegerSF(context, "LOGIN_STATE"));
    }

    @Test
    public void loginUnderReviewWaitsThenReturnsToLogin() {
        String phone = newPhone();
        store.createAccount(phone, "pass1234", 3, 13, 0);
        Intent next = login(openLogin(new Intent()), phone, "pass1234");
        assertEquals(ApplyDataWaitActivity.class.getName(), next.getComponent().getClassName());

        ApplyDataWaitActivity wait = Robolectric.buildActivity(ApplyDataWaitActivity.class, next).setup().get();
        // Advances the clock by 4000 ms, after which the wait screen must already have started the
        // login screen again.
        passTime(4000);
        assertEquals(AccountLoginActivity.class.getName(), nextStarted(wait).getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        String phone = newPhone();
        store.createAccount(phone, "pass1234", 1, 11, 0);
        AccountLoginActivity a = openLogin(new Intent());
        type(a, phone, "wrong-one", true);
        tap(a.findViewById(R.id.tv_login));
        // The toast text is the server's error message; polling is needed because the reply
        // arrives asynchronously.
        waitFor("the error toast", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Whatever dialog was shown last must be closed by the time the error arrives; this also
        // requires that some dialog was shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted(a));
        assertTrue(DataHelper.getStringSF(context, "token").isEmpty());
    }

    /**
     * The button's enabled state depends only on both fields being non-empty; the phone format is
     * checked only when the button is tapped.
     */
    @Test
    public void malformedPhoneAndEmptyFieldsAreRefusedOnTheScreen() {
        AccountLoginActivity a = openLogin(new Intent());
        TextView loginButton = a.findViewById(R.id.tv_login);
        assertFalse(loginButton.isEnabled());
        type(a, "13900000000", "", true);
        assertFalse(loginButton.isEnabled());
        // "12345" is non-empty, so the button enables, and the bad format is reported only by the
        // toast after the tap.
        type(a, "12345", "pass1234", true);
        assertTrue(loginButton.isEnabled());
        tap(loginButton);
        assertEquals("手机号码输入不正确", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(a));
    }

    @Test
    public void loginWithoutAgreementAsksFirstAndGoesOnWhenAgreed() {
        String phone = newPhone();
        store.createAccount(phone, "pass1234", 1, 11, 0);
        AccountLoginActivity a = openLogin(new Intent());
        type(a, phone, "pass1234", false);
        tap(a.findViewById(R.id.tv_login));
        ProtocolDialog dialog = null;
        // The prompt is a fragment, not a plain Dialog, so it is found among the screen's
        // fragments; if several matched, the last would be kept.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProtocolDialog) {
                dialog = (ProtocolDialog) f;
            }
        }
        assertNotNull(dialog);
        assertNull(nextStarted(a));
        // Agreeing both ticks the box and continues the login, so no second tap is needed before
        // waiting for the main screen.
        tap(dialog.getDialog().findViewById(R.id.tv_agree));
        assertTrue(((CheckBox) a.findViewById(R.id.check_agreement)).isChecked());
        Intent[] next = new Intent[1];
        waitFor("the main screen", () -> (next[0] = nextStarted(a)) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void protocolLinksOpenTheirPages() throws IOException {
        AccountLoginActivity a = openLogin(new Intent());
        tap(a.findViewById(R.id.protocol_yh));
        assertEquals(HtmlActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        // Tapping a link sets the static Constants.JUMP_URL, which is compared with the matching
        // protocol constant and then fetched.
        assertEquals(Constants.PROTOCOL_YH, Constants.JUMP_URL);
        assertTrue(page(Constants.JUMP_URL).contains("<h3>用户协议</h3>"));
        tap(a.findViewById(R.id.protocol_ys));
        assertEquals(HtmlActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertEquals(Constants.PROTOCOL_YS, Constants.JUMP_URL);
        assertTrue(page(Constants.JUMP_URL).contains("<h3>隐私政策</h3>"));
    }

    /**
     * Fetches the page over a real connection and decodes the whole body as UTF-8; the stream is
     * closed even if reading fails.
     */
    private static String page(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void mainScreenShowsUnreadCommentCount() {
        String phone = newPhone();
        Store.Account me = store.createAccount(phone, "123456", 1, 11, 0);
        Store.Account other = store.createAccount(newPhone(), "123456", 1, 11, 0);
        Map<String, Object> dynamic = new HashMap<>();
        dynamic.put("userId", me.id);
        dynamic.put("content", "新到一批配件");
        // addRecord returns the stored record; String.valueOf turns its id into the string form
        // used as targetId, whatever type it comes back as.
        String dynamicId = String.valueOf(store.addRecord("dynamic", dynamic).get("id"));
        // Two comments by another account on my dynamic, so the badge must read "2".
        for (int i = 0; i < 2; i++) {
            Map<String, Object> comment = new HashMap<>();
            comment.put("target", "dynamic");
            comment.put("targetId", dynamicId);
            comment.put("userId", other.id);
            comment.put("content", "有货吗");
            store.addRecord("comment", comment);
        }
        signIn(phone);
        MainActivity main = openMain();
        TextView badge = main.findViewById(R.id.tv_msg_num);
        // The badge becomes visible only once the count has loaded, so the test polls for
        // visibility before reading the text.
        waitFor("the badge", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());
    }

    @Test
    public void newerServerVersionShowsTheUpdateDialog() {
        String phone = newPhone();
        store.createAccount(phone, "123456", 1, 11, 0);
        signIn(phone);
        try {
            // With the last argument 1 the update dialog must have no visible negative button and
            // must stay open after back; with 0 it must offer "稍后再说".
            store.setVersion(5, "2.0.0", 1);
            openMain();
            // Moves the clock 2500 ms forward before polling for the dialog.
            passTime(2500);
            waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && ShadowDialog.getLatestDialog().isShowing());
            AlertDialog forced = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(texts(forced.getWindow().getDecorView()).contains("蛙机通 v2.0.0更新了,快去应用市场更新吧!"));
            View later = forced.getButton(DialogInterface.BUTTON_NEGATIVE);
            assertTrue(later == null || later.getVisibility() != View.VISIBLE);
            forced.onBackPressed();
            assertTrue(forced.isShowing());

            store.setVersion(5, "2.0.0", 0);
            openMain();
            passTime(2500);
            // Comparing against the forced dialog makes sure this is the dialog from the second
            // main screen, not the one still showing.
            waitFor("the optional update dialog", () -> ShadowDialog.getLatestDialog() != forced
                    && ShadowDialog.getLatestDialog().isShowing());
            AlertDialog optional = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("稍后再说", optional.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        } finally {
            // Restores the store's version so later tests that share it see no update.
            store.setVersion(1, "1.0", 0);
        }
    }

    /**
     * Depth-first walk that appends every TextView's text followed by a newline; buttons and edit
     * fields are TextViews too, so their labels count. A dialog with title "A" and message "B"
     * gives "A\nB\n".
     */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }
}
