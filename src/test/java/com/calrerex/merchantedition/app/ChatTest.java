/*
 * Robolectric tests that drive the conversation screen through the app's own navigation.
 * chatWithPublisher seeds a job for a publisher account, signs in a fresh account, follows main
 * tab 2, the job list, the job detail and its chat button, and checks that the launched intent
 * targets the publisher before opening the conversation from that same intent. The location test
 * then hands control to the place picker and feeds its result back into the paused conversation.
 * The badge test seeds system messages and one unread incoming chat, then watches the count on
 * main tab 3 fall when that chat is opened.
 */
package com.calrerex.merchantedition.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrerex.merchantedition.app.ui.main.MainActivity;
import com.calrerex.merchantedition.app.ui.main.fragment.MyFragment;
import com.calrerex.merchantedition.app.wyq.im.activity.MyConversationActivity;
import com.calrerex.merchantedition.app.wyq.im.activity.PoiDetailSearchActivity;
import com.calrerex.merchantedition.app.wyq.job.fragment.JobDetailFragment;
import com.calrerex.merchantedition.app.wyq.job.fragment.JobFragment;
import com.calrerex.merchantedition.backend.Store;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.TitleBar;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Issue [I]: the conversation screen and its send-location plugin through the IM stand-in; the chat badge. */
public class ChatTest extends MainScreen {

    /** Signs in, opens a job of a new publisher and taps its 聊天 button; returns the conversation it opens. */
    private MyConversationActivity chatWithPublisher(Store.Account boss) {
        // The job must be stored before the main screen opens, because the list is only awaited,
        // never refreshed, before row 1 is checked.
        store.addRecord("recruit", new HashMap<>(Map.of("userId", boss.id, "jobName", "挖机司机招聘")));
        Store.Account me = signIn(store.createAccount(newPhone(), "123456", 1, 11, 0).acc);
        MainActivity main = openMain();
        // Navigation waits until my own user info is cached by the IM kit, so the conversation has
        // a connected client when it opens.
        waitFor("the IM connection with my name", () -> RongUserInfoManager.getInstance().getUserInfo(me.id) != null);
        tab(main, 2);
        JobFragment jobs = shown(main, JobFragment.class);
        RecyclerView list = view(jobs, R.id.recyclerView);
        waitFor("the jobs", () -> !data(list).isEmpty());
        // Checking the title first makes sure the tap below opens this publisher's job and not
        // some other job in the list.
        assertEquals("挖机司机招聘", text(row(list, 1), R.id.title));
        tap(row(list, 1));
        tap(view(shown(main, JobDetailFragment.class), R.id.chat));
        // started returns the intent main launched for the conversation activity; its target id
        // must be the publisher's id, not mine.
        Intent chat = started(main, MyConversationActivity.class.getName());
        assertEquals(boss.id, chat.getStringExtra(RouteUtils.TARGET_ID));
        // Opening from the captured intent gives the activity exactly the extras the chat button
        // put there.
        return open(MyConversationActivity.class, chat);
    }

    /**
     * Depth-first collection in preorder: the root itself comes first if it matches, then each
     * child subtree in index order. The caller's list is returned so a call can end in get(0),
     * which is the outermost first match; get(0) throws if nothing matched.
     */
    private static List<View> all(View v, Class<?> type, List<View> into) {
        if (type.isInstance(v)) {
            into.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                all(((ViewGroup) v).getChildAt(i), type, into);
            }
        }
        return into;
    }

    @Test
    public void aJobsChatButtonOpensTheConversationTitledWithThePublisher() {
        Store.Account boss = store.createAccount(newPhone(), "123456", 1, 11, 0);
        MyConversationActivity chat = chatWithPublisher(boss);
        View title = all(chat.getWindow().getDecorView(), TitleBar.class, new ArrayList<>()).get(0);
        // The trailing newline in the match follows the output format of texts, which ends each
        // text with a newline, as the panel check below also shows.
        assertTrue(StartAndLoginTest.texts(title).contains(boss.nickname + "\n"));
    }

    @Test
    public void theLocationPluginSendsThePickedPlaceToTheOpenConversation() {
        Store.Account boss = store.createAccount(newPhone(), "123456", 1, 11, 0);
        MyConversationActivity chat = chatWithPublisher(boss);
        RongExtension bar = (RongExtension) all(chat.getWindow().getDecorView(), RongExtension.class, new ArrayList<>()).get(0);
        // Every Button showing "+" is tapped, so the plugin panel is opened through the same
        // button a user would press.
        for (View b : all(bar, Button.class, new ArrayList<>())) {
            if ("+".contentEquals(((Button) b).getText())) {
                tap(b);
            }
        }
        // The plugin panel is expected to be the extension bar's second child, and it must hold a
        // single text: the send-location entry.
        ViewGroup panel = (ViewGroup) bar.getChildAt(1);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("发送位置\n", StartAndLoginTest.texts(panel));

        tap(panel.getChildAt(0));
        Intent pick = started(chat, PoiDetailSearchActivity.class.getName());
        // The conversation is paused while the picker is in front and resumed only after the
        // result is delivered, so the result reaches it in the same lifecycle order as on a
        // device.
        controller(chat).pause();
        PoiDetailSearchActivity places = open(PoiDetailSearchActivity.class, pick);
        RecyclerView list = places.findViewById(R.id.irc);
        waitFor("the places nearby", () -> list.getAdapter().getItemCount() > 0);
        tap(row(list, 0));
        // Picking a row must finish the picker with RESULT_OK and the chosen place in its result
        // intent.
        assertTrue(places.isFinishing());
        Intent place = shadowOf(places).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(places).getResultCode());

        // The picker's result is delivered against the original request intent, as the answer to
        // the request the plugin made.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, place);
        controller(chat).resume();
        // The conversation renders a location message as "[位置] " followed by the address from the
        // picked place.
        waitFor("the location message", () -> StartAndLoginTest.texts(chat.getWindow().getDecorView())
                .contains("[位置] " + place.getStringExtra("address")));
        List<Message> sent = new ArrayList<>();
        // sent.get(0) is read right after this call, so the check relies on onSuccess having run
        // before getHistoryMessages returns.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, boss.id, -1, 10,
                new RongIMClient.ResultCallback<List<Message>>() {
                    public void onSuccess(List<Message> messages) {
                        sent.addAll(messages);
                    }

                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        LocationMessage location = (LocationMessage) sent.get(0).getContent();
        // Coordinates must match the picked place within 1e-9.
        assertEquals(place.getDoubleExtra("latitude", 0), location.getLat(), 1e-9);
        assertEquals(place.getDoubleExtra("longitude", 0), location.getLng(), 1e-9);
        assertFalse(location.getPoi().isEmpty());
    }

    @Test
    public void myBadgeAddsTheImUnreadCountAndDropsItWhenThatChatIsRead() {
        Store.Account me = store.createAccount(newPhone(), "123456", 1, 11, 0);
        store.addSystemMessage(me.acc, "审核通过", "您的商家资料已审核通过。");
        store.addSystemMessage(me.acc, "会员到期", "您的会员即将到期。");
        // A chat message has come in: the stand-in keeps it unread until its conversation is opened.
        String peer = "im-peer-" + me.id;
        // The peer id is derived from my id, so each run gets its own conversation.
        Message incoming = Message.obtain(peer, Conversation.ConversationType.PRIVATE, TextMessage.obtain("在吗"));
        RongIMClient.getInstance().sendMessage(incoming, null, null, null);
        // The direction and read flag are set on the message object after sending; the test
        // depends on those flags being seen when the unread count is read.
        incoming.setMessageDirection(Message.MessageDirection.RECEIVE);
        incoming.setRead(false);
        try {
            signIn(me.acc);
            MainActivity main = openMain();
            tab(main, 3);
            TextView badge = view(shown(main, MyFragment.class), R.id.unread_count);
            // Two system messages plus one unread chat make 3.
            waitFor("the badge", () -> "3".equals(badge.getText().toString()));
            assertEquals(View.VISIBLE, badge.getVisibility());

            // Opening the conversation with the peer reads its message, so the badge falls back to
            // the 2 system messages.
            open(MyConversationActivity.class, new Intent().putExtra(RouteUtils.TARGET_ID, peer));
            waitFor("the badge without the chat", () -> "2".equals(badge.getText().toString()));
        } finally {
            // The read flag is restored even if an assertion fails, so the message adds no unread
            // count to later tests.
            incoming.setRead(true);
        }
    }
}
