// Stand-in for RongCloud IMKit 5.x (outside service, not served): routes to the registered conversation screen.
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import io.rong.imkit.conversation.RongConversationActivity;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RouteUtils {
    /** Extra: the conversation type's lower-case name, e.g. "private". */
    public static final String CONVERSATION_TYPE = "ConversationType";
    /** Extra: the target id (the other user's id in a private chat). */
    public static final String TARGET_ID = "targetId";
    /** Extra: the screen title. */
    public static final String TITLE = "title";

    private static final Map<RongActivityType, Class<? extends Activity>> ACTIVITIES = new HashMap<>();

    public enum RongActivityType {
        ConversationListActivity, ConversationActivity
    }

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activity) {
        ACTIVITIES.put(type, activity);
    }

    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId) {
        routeToConversationActivity(context, type, targetId, null);
    }

    /**
     * Starts the registered conversation activity with CONVERSATION_TYPE, TARGET_ID and TITLE extras,
     * plus everything in bundle. TITLE is bundle's TITLE, else the cached user name, else targetId.
     */
    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId,
                                                   Bundle bundle) {
        Class<? extends Activity> activity = ACTIVITIES.get(RongActivityType.ConversationActivity);
        Intent intent = new Intent(context, activity != null ? activity : RongConversationActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra(CONVERSATION_TYPE, type.getName().toLowerCase(Locale.US));
        intent.putExtra(TARGET_ID, targetId);
        String title = bundle == null ? null : bundle.getString(TITLE);
        if (TextUtils.isEmpty(title)) {
            UserInfo info = RongUserInfoManager.getInstance().getUserInfo(targetId);
            title = info != null && !TextUtils.isEmpty(info.getName()) ? info.getName() : targetId;
        }
        intent.putExtra(TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Reads the CONVERSATION_TYPE extra back (PRIVATE when absent). */
    public static Conversation.ConversationType getConversationType(Intent intent) {
        String name = intent == null ? null : intent.getStringExtra(CONVERSATION_TYPE);
        if (name != null) {
            for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
                if (type.getName().equalsIgnoreCase(name)) {
                    return type;
                }
            }
        }
        return Conversation.ConversationType.PRIVATE;
    }
}
