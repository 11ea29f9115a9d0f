// Stand-in for RongCloud IMKit 5.x (outside service, not served): unread-count observers, told the count when added and whenever it changes.
package io.rong.imkit.manager;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class UnReadMessageManager {
    private static final UnReadMessageManager INSTANCE = new UnReadMessageManager();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final List<Entry> observers = new ArrayList<>();

    public static UnReadMessageManager getInstance() {
        return INSTANCE;
    }

    public void addObserver(Conversation.ConversationType[] types, IUnReadMessageObserver observer) {
        if (observer == null) {
            return;
        }
        Entry entry = new Entry(observer, types == null || types.length == 0 ? Conversation.ConversationType.values() : types);
        observers.add(entry);
        MAIN.post(() -> {
            entry.lastCount = RongIMClient.getInstance().countUnread(entry.types);
            observer.onCountChanged(entry.lastCount);
        });
    }

    public void removeObserver(IUnReadMessageObserver observer) {
        observers.removeIf(entry -> entry.observer == observer);
    }

    /** Tells each observer its count again, only where it changed. */
    public void onMessageChanged() {
        MAIN.post(() -> {
            for (Entry entry : new ArrayList<>(observers)) {
                // The count comes from messages kept by RongIMClient in this process, not from the
                // server as in IMKit.
                int count = RongIMClient.getInstance().countUnread(entry.types);
                if (count != entry.lastCount) {
                    entry.lastCount = count;
                    entry.observer.onCountChanged(count);
                }
            }
        });
    }

    private static class Entry {
        final IUnReadMessageObserver observer;
        final Conversation.ConversationType[] types;
        int lastCount = -1;

        Entry(IUnReadMessageObserver observer, Conversation.ConversationType[] types) {
            this.observer = observer;
            this.types = types;
        }
    }

    public interface IUnReadMessageObserver {
        void onCountChanged(int count);
    }
}
