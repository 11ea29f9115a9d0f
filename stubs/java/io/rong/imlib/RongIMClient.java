// Stand-in for RongCloud IMLib 5.x (outside service, not served): connection, message types and the messages sent in this process (nothing leaves the device).
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<Class<? extends MessageContent>> MESSAGE_TYPES = new ArrayList<>();

    private final List<Message> messages = new ArrayList<>();
    private String currentUserId;
    private int nextMessageId = 1;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        if (types != null) {
            MESSAGE_TYPES.addAll(types);
        }
    }

    /**
     * The stand-in has no IM server: a non-empty token is accepted and the user id is the text
     * before its first ':' (the whole token when it has none); an empty token fails.
     */
    public static void connect(String token, int timeLimit, ConnectCallback callback) {
        MAIN.post(() -> {
            if (TextUtils.isEmpty(token)) {
                if (callback != null) {
                    callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                }
                return;
            }
            int colon = token.indexOf(':');
            String userId = colon > 0 ? token.substring(0, colon) : token;
            INSTANCE.currentUserId = userId;
            if (callback != null) {
                callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                callback.onSuccess(userId);
            }
        });
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void logout() {
        currentUserId = null;
    }

    /** Keeps the message in this process; it is delivered nowhere. */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (message == null || message.getContent() == null || TextUtils.isEmpty(message.getTargetId())) {
            if (callback != null) {
                MAIN.post(() -> callback.onError(message, ErrorCode.PARAMETER_ERROR));
            }
            return;
        }
        synchronized (messages) {
            message.setMessageId(nextMessageId++);
            message.setSenderUserId(currentUserId);
            message.setSentTime(System.currentTimeMillis());
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setRead(true);
            messages.add(message);
        }
        if (callback != null) {
            MAIN.post(() -> {
                callback.onAttached(message);
                callback.onSuccess(message);
            });
        }
    }

    /** Newest first, like the SDK; oldestMessageId -1 starts from the newest. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        synchronized (messages) {
            for (int i = messages.size() - 1; i >= 0 && result.size() < count; i--) {
                Message m = messages.get(i);
                // Unlike the SDK, only messages sent by the current user are returned, since this
                // stub keeps no received messages.
                if (m.getConversationType() == type && TextUtils.equals(m.getTargetId(), targetId)
                        && TextUtils.equals(m.getSenderUserId(), currentUserId)
                        && (oldestMessageId <= 0 || m.getMessageId() < oldestMessageId)) {
                    result.add(m);
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        getUnreadCount(callback, Conversation.ConversationType.values());
    }

    public void getUnreadCount(ResultCallback<Integer> callback, Conversation.ConversationType... types) {
        if (callback != null) {
            callback.onSuccess(countUnread(types));
        }
    }

    /**
     * Only messages kept in this process are counted, and sendMessage marks each one read as it is
     * stored.
     */
    public int countUnread(Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        int count = 0;
        synchronized (messages) {
            for (Message m : messages) {
                if (!m.isRead() && wanted.contains(m.getConversationType())) {
                    count++;
                }
            }
        }
        return count;
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (messages) {
            for (Message m : messages) {
                if (m.getConversationType() == type && TextUtils.equals(m.getTargetId(), targetId)) {
                    m.setRead(true);
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    public abstract static class ConnectCallback {
        public abstract void onDatabaseOpened(DatabaseOpenStatus code);

        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT, RC_CONN_TOKEN_EXPIRE, RC_CONNECT_TIMEOUT
    }

    /**
     * The SDK defines many error codes; this stub has only this one.
     */
    public enum ErrorCode {
        PARAMETER_ERROR(33003, "parameter error");

        private final int code;
        private final String message;

        ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
