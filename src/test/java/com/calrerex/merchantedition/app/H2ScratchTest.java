package com.calrerex.merchantedition.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrerex.merchantedition.app.ui.main.LauncherActivity;
import com.calrerex.merchantedition.app.ui.main.MainActivity;
import com.calrerex.merchantedition.app.wyq.main.OpenVipFragment;
import com.calrerex.merchantedition.app.wyq.message.MessagePagerFragment;
import com.calrerex.merchantedition.app.wyq.utils.ToolUtils;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class H2ScratchTest extends AppTest {
    private <T extends Fragment> T find(MainActivity a, Class<T> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f) && !f.isHidden()) return c.cast(f);
        return null;
    }

    @Test
    public void messagesAndVip() {
        String phone = newPhone();
        store.createAccount(phone, "pass1234", 1, 11, 0);
        Map<String, Object> m = store.addSystemMessage(phone, "审核通过", "您的资料已审核通过");
        signIn(phone);
        Intent next = nextStarted(Robolectric.buildActivity(LauncherActivity.class).setup().get());
        MainActivity a = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        tap(a.findViewById(R.id.rb_menu_my));
        waitFor("badge", () -> "1".equals(((TextView) a.findViewById(R.id.unread_count)).getText().toString()));
        tap(a.findViewById(R.id.message));
        waitFor("msg page", () -> find(a, MessagePagerFragment.class) != null);
        View page = find(a, MessagePagerFragment.class).getView();
        RecyclerView rv = page.findViewById(R.id.recyclerView);
        waitFor("rows", () -> rv.getChildCount() == 1 && rv.getChildAt(0).findViewById(R.id.title) != null);
        TextView count = page.findViewById(R.id.tv_system_count);
        assertEquals("1", count.getText().toString());
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("未读", ((TextView) rv.getChildAt(0).findViewById(R.id.state)).getText().toString());
        assertEquals("审核通过", ((TextView) rv.getChildAt(0).findViewById(R.id.title)).getText().toString());
        tap(rv.getChildAt(0));
        waitFor("read", () -> count.getVisibility() == View.GONE);
        waitFor("read row", () -> "已读".equals(((TextView) rv.getChildAt(0).findViewById(R.id.state)).getText().toString()));
        assertEquals(1, ((Number) m.get("state")).intValue());
        tap(((per.goweii.actionbarex.common.ActionBarCommon) page.findViewById(R.id.toolbar)).getLeftIconView());
        waitFor("popped", () -> find(a, MessagePagerFragment.class) == null);

        tap(a.findViewById(R.id.tv_open_vip));
        waitFor("vip page", () -> find(a, OpenVipFragment.class) != null);
        View vip = find(a, OpenVipFragment.class).getView();
        TextView price = vip.findViewById(R.id.tv_price);
        waitFor("price", () -> price.getText().length() > 0);
        System.out.println("PRICE " + price.getText());
        tap(vip.findViewById(R.id.tv_pay));
        waitFor("no wx", () -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        PackageInfo pi = new PackageInfo();
        pi.packageName = "com.tencent.mm";
        shadowOf(a.getPackageManager()).installPackage(pi);
        tap(vip.findViewById(R.id.tv_pay));
        waitFor("failed", () -> "支付失败,errorCode:-1".equals(ShadowToast.getTextOfLatestToast()));
        a.onBackPressed();
        waitFor("popped vip", () -> find(a, OpenVipFragment.class) == null);

        ToolUtils.openVipTip(a);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(d.getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor("vip page 2", () -> find(a, OpenVipFragment.class) != null);
    }
}
