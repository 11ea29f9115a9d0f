/*
 * Robolectric tests of registration, SMS-code login, password reset and one-key login, together
 * with static helpers that IdentityApplicationTest also imports. Backend requests finish on
 * background threads, so started and the other helpers poll with waitFor instead of reading
 * results at once. An SMS code is obtained by sliding the captcha to the gap the store reports,
 * then reading the code the store recorded. The session is checked in two places: the shared
 * preferences read through DataHelper and the static access token of BaseApplicationLike.
 */
package com.calrerex.merchantedition.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrerex.merchantedition.app.base.BaseApplicationLike;
import com.calrerex.merchantedition.app.ui.identity.IdentitySelectionActivity;
import com.calrerex.merchantedition.app.ui.login.AccountLoginActivity;
import com.calrerex.merchantedition.app.ui.login.CodeLoginActivity;
import com.calrerex.merchantedition.app.ui.login.ModPassword1Activity;
import com.calrerex.merchantedition.app.ui.login.ModPassword2Activity;
import com.calrerex.merchantedition.app.ui.login.ModPassword3Activity;
import com.calrerex.merchantedition.app.ui.login.OneKeyLoginActivity;
import com.calrerex.merchantedition.app.ui.login.RegisterSuccessActivity;
import com.calrerex.merchantedition.app.ui.login.ResgisterActivity;
import com.calrerex.merchantedition.app.ui.main.MainActivity;
import com.calrerex.merchantedition.app.utils.DataHelper;
import com.calrerex.merchantedition.backend.Store;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Issue [B]: registration, SMS-code login, password reset and one-key login. */
public class LoginFlowsTest extends AppTest {

    /**
     * Runs the whole setup lifecycle (create, start, resume, visible) on an activity built from
     * the given intent.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the activity starts next (requests finish on background threads). */
    static Intent started(Activity a) {
        // The intent is kept in an array because the poll stops at the first non-null result. That
        // result is the one the method returns.
        Intent[] next = new Intent[1];
        waitFor("the next screen", () -> (next[0] = nextStarted(a)) != null);
        return next[0];
    }

    /** Asserts which screen the activity opened and builds it from the started intent. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Fails if a different screen was started, and otherwise builds the expected one from the
        // same intent, extras included.
        Intent next = started(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    static AccountLoginActivity openLogin(Intent intent) {
        AccountLoginActivity a = open(AccountLoginActivity.class, intent);
        // The login screen obtains the LOGIN_KEY preference after it opens. Callers receive the
        // activity only once that value is non-empty.
        waitFor("the login key", () -> !DataHelper.getStringSF(a, "LOGIN_KEY").isEmpty());
        return a;
    }

    /** Password login through the login screen; returns the screen it opens. */
    static Intent login(AccountLoginActivity a, String phone, String password) {
        // Fills both fields and ticks the agreement before tapping login. The result is the intent
        // the login starts, waited for through started.
        type(a, R.id.edit_phone, phone);
        type(a, R.id.edit_password, password);
        ((CheckBox) a.findViewById(R.id.check_agreement)).setChecked(true);
        tap(a.findViewById(R.id.tv_login));
        return started(a);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The row at position, after a layout pass of the list. */
    static View row(RecyclerView list, int position) {
        // An exact 1080×4000 measure and layout make the RecyclerView bind its view holders. A
        // position that does not fit in that height has no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Types the phone, taps "get code" and slides the captcha onto its gap as a user does. */
    private void solveCaptcha(Activity a, String phone) {
        slideCaptcha(a, phone, 0);
    }

    /** The same, the slide ending that many screen pixels right of the gap. */
    private void slideCaptcha(Activity a, String phone, int offBy) {
        type(a, R.id.edit_phone, phone);
        tap(a.findViewById(R.id.tv_getCode));
        // The wait ends only on a showing dialog that contains the captcha seek bar, so an earlier
        // dialog is not mistaken for it.
        waitFor("the captcha", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.captcha_seek) != null);
        Dialog captcha = ShadowDialog.getLatestDialog();
        SeekBar slider = captcha.findViewById(R.id.captcha_seek);
        ImageView picture = captcha.findViewById(R.id.captcha_bg);
        // The gap is in bitmap pixels and the slider works in shown pixels. For example, a gap of
        // 100 on a 300-pixel bitmap shown 600 pixels wide gives progress 200. When the view has
        // not been laid out (width 0), the bitmap width is used, so the progress equals the gap.
        int pictureWidth = ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth();
        int shownWidth = picture.getWidth() > 0 ? picture.getWidth() : pictureWidth;
        slider.setProgress(Math.round(store.captchaGap(phone) * (float) shownWidth / pictureWidth) + offBy);
        // setProgress alone does not end a drag. Calling onStopTrackingTouch stands for lifting
        // the finger, and that is what submits the slide.
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        // The captcha closes after every slide, including one that is off by offBy pixels.
        assertFalse(captcha.isShowing());
    }

    /** The SMS code the server sent after the captcha (the server's console / store). */
    private String requestCode(Activity a, String phone) {
        solveCaptcha(a, phone);
        // First waits for the store to record a code, then for the get-code button to turn
        // disabled, which shows the countdown has begun.
        waitFor("the SMS code", () -> store.lastSmsCode(phone) != null);
        waitFor("the resend countdown", () -> !a.findViewById(R.id.tv_getCode).isEnabled());
        return store.lastSmsCode(phone);
    }

    static String md5(String s) throws Exception {
        // The digest is read as a positive BigInteger and padded to 32 hex digits, so leading zero
        // bytes keep their zeros in the string.
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    /**
     * After registering, the account stores the MD5 of the password and has no state yet. The
     * session is kept in preferences, but the password is not.
     */
    @Test
    public void registrationCreatesTheAccountKeepsTheSessionAndLeadsToIdentitySelection() throws Exception {
        String phone = newPhone();
        AccountLoginActivity login = openLogin(new Intent());
        tap(login.findViewById(R.id.tv_register));
        ResgisterActivity register = follow(login, ResgisterActivity.class);
        type(register, R.id.edit_code, requestCode(register, phone));
        type(register, R.id.edit_password, "abc123");
        ((CheckBox) register.findViewById(R.id.check_agreement)).setChecked(true);
        tap(register.findViewById(R.id.tv_register));
        RegisterSuccessActivity done = follow(register, RegisterSuccessActivity.class);

        Store.Account account = store.account(phone);
        assertNotNull(account);
        assertEquals(md5("abc123"), account.pwd);
        assertNull(account.state);
        assertEquals(account.id, DataHelper.getStringSF(context, "USER_ID"));
        assertEquals(phone, DataHelper.getStringSF(context, "USER_LOGIN_NAME"));
        assertFalse(DataHelper.getStringSF(context, "tokenId").isEmpty());
        String token = DataHelper.getStringSF(context, "token");
        assertFalse(token.isEmpty());
        // The static access token is "Basic" followed by the saved token.
        assertEquals("Basic" + token, ReflectionHelpers.getStaticField(BaseApplicationLike.class, "accessToken"));
        assertEquals("the password is not kept", "", DataHelper.getStringSF(context, "USER_LOGIN_PASS"));

        // After 2.5 s nothing has started. At 3.5 s the countdown shows 0 seconds and identity
        // selection has been started.
        passTime(2500);
        assertNull(nextStarted(done));
        passTime(1000);
        assertEquals("0秒后自动跳转至身份选择界面", text(done, R.id.tv_jump));
        assertEquals(IdentitySelectionActivity.class.getName(), nextStarted(done).getComponent().getClassName());
    }

    @Test
    public void aMissedSlideOrAnExistingPhoneShowsTheServersMessageAndSendsNoCode() {
        String phone = newPhone();
        store.createAccount(phone, "123456", 1, 11, 0);
        ResgisterActivity register = open(ResgisterActivity.class, new Intent());
        // A slide 20 pixels right of the gap is refused. A correct slide with an
        // already-registered phone then gets the server's message, and no code is sent.
        slideCaptcha(register, phone, 20);
        waitFor("the missed slide's message", () -> "拼图未对准，请重新验证".equals(ShadowToast.getTextOfLatestToast()));
        solveCaptcha(register, phone);
        waitFor("the server's message", () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(store.lastSmsCode(phone));
        assertTrue(register.findViewById(R.id.tv_getCode).isEnabled());
    }

    @Test
    public void smsCodeLoginOfAnApprovedAccountOpensMain() {
        String phone = newPhone();
        // State 1, role 12 and VIP 1 are expected back as the LOGIN_STATE, ROLE and VIP
        // preferences once the login succeeds.
        store.createAccount(phone, "123456", 1, 12, 1);
        AccountLoginActivity login = openLogin(new Intent());
        tap(login.findViewById(R.id.tv_codeLogin));
        CodeLoginActivity codeLogin = follow(login, CodeLoginActivity.class);
        type(codeLogin, R.id.edit_code, requestCode(codeLogin, phone));
        ((CheckBox) codeLogin.findViewById(R.id.check_agreement)).setChecked(true);
        tap(codeLogin.findViewById(R.id.tv_login));

        assertEquals(MainActivity.class.getName(), started(codeLogin).getComponent().getClassName());
        assertEquals(phone, DataHelper.getStringSF(context, "USER_LOGIN_NAME"));
        assertFalse(DataHelper.getStringSF(context, "token").isEmpty());
        assertEquals(1, DataHelper.getIntegerSF(context, "LOGIN_STATE"));
        assertEquals(12, DataHelper.getIntegerSF(context, "ROLE"));
        assertEquals(1, DataHelper.getIntegerSF(context, "VIP"));
        // A code that has been used is no longer held by the store.
        assertNull("the code is used up", store.lastSmsCode(phone));
    }

    @Test
    public void smsCodeLoginOfARejectedAccountShowsTheReasonAndOpensIdentitySelection() {
        String phone = newPhone();
        // A submitted account (state 3) is given a rejection reason. Logging in shows that reason
        // in a dialog and saves LOGIN_STATE as 0.
        store.createAccount(phone, "123456", 3, 11, 0);
        store.reject(phone, "门头照片不清晰");
        CodeLoginActivity codeLogin = open(CodeLoginActivity.class, new Intent());
        type(codeLogin, R.id.edit_code, requestCode(codeLogin, phone));
        ((CheckBox) codeLogin.findViewById(R.id.check_agreement)).setChecked(true);
        tap(codeLogin.findViewById(R.id.tv_login));

        assertEquals(IdentitySelectionActivity.class.getName(), started(codeLogin).getComponent().getClassName());
        Dialog reason = ShadowDialog.getLatestDialog();
        assertTrue(reason.isShowing());
        assertTrue(StartAndLoginTest.texts(reason.getWindow().getDecorView()).contains("门头照片不清晰"));
        assertEquals(0, DataHelper.getIntegerSF(context, "LOGIN_STATE"));
    }

    @Test
    public void smsCodeLoginOfAnAccountThatHasNotAppliedOpensIdentitySelection() {
        String phone = newPhone();
        // The two-argument account has no application, so login opens identity selection with
        // LOGIN_STATE 0.
        store.createAccount(phone, "123456");
        CodeLoginActivity codeLogin = open(CodeLoginActivity.class, new Intent());
        type(codeLogin, R.id.edit_code, requestCode(codeLogin, phone));
        ((CheckBox) codeLogin.findViewById(R.id.check_agreement)).setChecked(true);
        tap(codeLogin.findViewById(R.id.tv_login));
        assertEquals(IdentitySelectionActivity.class.getName(), started(codeLogin).getComponent().getClassName());
        assertEquals(0, DataHelper.getIntegerSF(context, "LOGIN_STATE"));
    }

    @Test
    public void wrongSmsCodeShowsTheServersMessageAndLogsNobodyIn() {
        String phone = newPhone();
        store.createAccount(phone, "123456", 1, 11, 0);
        CodeLoginActivity codeLogin = open(CodeLoginActivity.class, new Intent());
        String code = requestCode(codeLogin, phone);
        // The code typed is always different from the real one, whatever value the store sent.
        type(codeLogin, R.id.edit_code, "000000".equals(code) ? "111111" : "000000");
        ((CheckBox) codeLogin.findViewById(R.id.check_agreement)).setChecked(true);
        tap(codeLogin.findViewById(R.id.tv_login));
        waitFor("the server's message", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(codeLogin));
        assertTrue(DataHelper.getStringSF(context, "token").isEmpty());
    }

    @Test
    public void forgottenPasswordIsReplacedAndOnlyTheNewOneLogsIn() {
        String phone = newPhone();
        store.createAccount(phone, "old123", 1, 11, 0);
        AccountLoginActivity login = openLogin(new Intent());
        tap(login.findViewById(R.id.tv_forgetPassWord));
        ModPassword1Activity step1 = follow(login, ModPassword1Activity.class);
        String code = requestCode(step1, phone);
        type(step1, R.id.edit_code, code);
        tap(step1.findViewById(R.id.tv_next));
        Intent toStep2 = started(step1);
        // Step one passes the phone and the code on to step two as extras.
        assertEquals(phone, toStep2.getStringExtra("phone"));
        assertEquals(code, toStep2.getStringExtra("code"));
        assertEquals(ModPassword2Activity.class.getName(), toStep2.getComponent().getClassName());

        ModPassword2Activity step2 = open(ModPassword2Activity.class, toStep2);
        TextView next = step2.findViewById(R.id.tv_next);
        // With five characters the next button stays disabled, and with six it is enabled.
        type(step2, R.id.edit_newPassword, "new12");
        assertFalse(next.isEnabled());
        type(step2, R.id.edit_newPassword, "new123");
        assertTrue(next.isEnabled());
        tap(next);
        ModPassword3Activity step3 = follow(step2, ModPassword3Activity.class);
        // The third step starts the login screen on its own after 3.5 s.
        passTime(3500);
        Intent back = nextStarted(step3);
        assertEquals(AccountLoginActivity.class.getName(), back.getComponent().getClassName());
        AccountLoginActivity again = openLogin(back);

        type(again, R.id.edit_phone, phone);
        type(again, R.id.edit_password, "old123");
        ((CheckBox) again.findViewById(R.id.check_agreement)).setChecked(true);
        // The old password is refused with the server's message. The new password then opens main,
        // because the account's state is 1.
        tap(again.findViewById(R.id.tv_login));
        waitFor("the refusal", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MainActivity.class.getName(), login(again, phone, "new123").getComponent().getClassName());
    }

    @Test
    public void oneKeyLoginMeetsNoCarrierEnvironmentAndCloses() {
        OneKeyLoginActivity oneKey = open(OneKeyLoginActivity.class, new Intent());
        // Under Robolectric the one-key screen closes by itself, hides its loading dialog, starts
        // no screen and saves no token.
        waitFor("the screen to close", oneKey::isFinishing);
        assertFalse("the loading dialog is hidden", ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted(oneKey));
        assertTrue(DataHelper.getStringSF(context, "token").isEmpty());
    }
}
