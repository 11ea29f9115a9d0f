package com.calrerex.merchantedition.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calrerex.merchantedition.app.ui.main.MainActivity;
import com.calrerex.merchantedition.app.wyq.Constants;
import com.calrerex.merchantedition.app.wyq.circle.fragment.DynamicReleaseFragment;
import com.calrerex.merchantedition.app.wyq.circle.fragment.WJCircleFragment;
import com.calrerex.merchantedition.backend.Store;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Issue [F]: the circle tab, a dynamic's detail, comments and replies, a person's page. */
public class CircleTest extends MainScreen {

    private String dynamic(Store.Account owner, String content, String... img) {
        Map<String, Object> d = new HashMap<>();
        d.put("userId", owner.id);
        d.put("content", content);
        d.put("img", new ArrayList<>(Arrays.asList(img)));
        d.put("state", 1);
        return String.valueOf(store.addRecord("dynamic", d).get("id"));
    }

    private Store.Account account() {
        return store.createAccount(newPhone(), "123456", 1, 11, 0);
    }

    private WJCircleFragment circleTab(Store.Account me) {
        signIn(me.acc);
        MainActivity main = openMain();
        tab(main, 1);
        return shown(main, WJCircleFragment.class);
    }

    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private String picture(String name) throws IOException {
        File f = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    @Test
    public void feedPagesAndAPublishedDynamicWithPicturesComesFirst() throws IOException {
        Store.Account me = account();
        Store.Account other = account();
        for (int i = 0; i < 11; i++) {
            dynamic(other, "到货通知" + i);
        }
        WJCircleFragment circle = circleTab(me);
        RecyclerView feed = view(circle, R.id.recyclerView);
        waitFor("the first page", () -> rows(feed) > 0);
        assertEquals(10, rows(feed));
        assertEquals("到货通知10", text(row(feed, 0), R.id.content));
        long shown = store.records("dynamic").stream().filter(d -> Integer.valueOf(1).equals(d.get("state"))).count();
        drag(view(circle, R.id.refreshLayout), -600);
        waitFor("the second page", () -> rows(feed) == Math.min(20, shown));

        tap(view(circle, R.id.release));
        MainActivity main = (MainActivity) circle.requireActivity();
        DynamicReleaseFragment release = shown(main, DynamicReleaseFragment.class);
        ((EditText) view(release, R.id.content)).setText("今天开工，欢迎来电");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constants.PERMISSIONS_STORAGE);
        tap(view(release, R.id.img_add));
        Intent gallery = nextStarted(main);
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png"}) {
            LocalMedia m = new LocalMedia();
            m.setPath(picture(name));
            m.setMimeType("image/png");
            picked.add(m);
        }
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        tap(view(release, R.id.submit));
        waitFor("the feed", () -> circle.isVisible() && rows(feed) > 0
                && "今天开工，欢迎来电".equals(text(row(feed, 0), R.id.content)));
        assertEquals("发布成功", toast());
        View first = row(feed, 0);
        assertEquals(me.nickname, text(first, R.id.name));
        assertEquals(2, ((android.view.ViewGroup) first.findViewById(R.id.grid_image)).getChildCount());
        Map<String, Object> stored = store.records("dynamic").get(store.records("dynamic").size() - 1);
        assertEquals(me.id, stored.get("userId"));
        assertEquals("今天开工，欢迎来电", stored.get("content"));
        assertEquals(2, ((List<?>) stored.get("img")).size());
        assertTrue(String.valueOf(((List<?>) stored.get("img")).get(0)).startsWith("/upload/"));
    }
}
