// Stand-in for RongCloud IMKit 5.x (outside service, not served): message list of one conversation (the messages kept in this process) with the input bar.
package io.rong.imkit.conversation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment {
    protected String mTargetId;
    protected Conversation.ConversationType mConversationType;
    protected RongExtension mRongExtension;
    private final List<UiMessage> items = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private RecyclerView list;

    public void initConversation(String targetId, Conversation.ConversationType type, Bundle bundle) {
        mTargetId = targetId;
        mConversationType = type;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Builds the message list and input bar in code on a fixed grey background, unlike the
        // IMKit fragment, which inflates its own layout resource.
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#EEEEEE"));
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        mRongExtension = new RongExtension(context);
        root.addView(mRongExtension);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mTargetId == null && getActivity() != null) {
            Intent intent = getActivity().getIntent();
            mTargetId = intent.getStringExtra(RouteUtils.TARGET_ID);
            mConversationType = RouteUtils.getConversationType(intent);
        }
        mRongExtension.bindToConversation(this, mConversationType, mTargetId, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                refresh();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (mRongExtension == null || !mRongExtension.onActivityPluginResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void refresh() {
        if (list == null || mTargetId == null) {
            return;
        }
        // Loads the whole history in one call and rebuilds the list on every refresh, unlike
        // IMKit, which pages older messages in as the user scrolls up.
        RongIMClient.getInstance().getHistoryMessages(mConversationType, mTargetId, -1, Integer.MAX_VALUE,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        items.clear();
                        for (Message m : messages) {
                            items.add(new UiMessage(m));
                        }
                        Collections.reverse(items);
                        adapter.notifyDataSetChanged();
                        if (!items.isEmpty()) {
                            list.scrollToPosition(items.size() - 1);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        RongIMClient.getInstance().clearMessagesUnreadStatus(mConversationType, mTargetId, null);
        UnReadMessageManager.getInstance().onMessageChanged();
    }

    /** Row text for contents no provider draws. */
    private static String summary(MessageContent content) {
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        }
        if (content instanceof LocationMessage) {
            return "[位置] " + ((LocationMessage) content).getPoi();
        }
        return "[消息]";
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Clicks and long clicks on provider rows do nothing in this stub, whereas IMKit opens a
         * message on click and shows an action menu on long click.
         */
        private final IViewProviderListener<UiMessage> listener = new IViewProviderListener<UiMessage>() {
            @Override
            public void onViewClick(int clickType, UiMessage data) {
            }

            @Override
            public boolean onViewLongClick(int clickType, UiMessage data) {
                return false;
            }
        };

        private List<IMessageProvider<?>> providers() {
            return RongConfigCenter.conversationConfig().getMessageListProvider();
        }

        @Override
        public int getItemViewType(int position) {
            List<IMessageProvider<?>> providers = providers();
            for (int i = 0; i < providers.size(); i++) {
                if (providers.get(i).isItemViewType(items.get(position))) {
                    return i + 1;
                }
            }
            return 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(24, 12, 24, 12);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView time = new TextView(parent.getContext());
            time.setTextColor(Color.GRAY);
            time.setTextSize(12);
            row.addView(time);
            ViewHolder content;
            if (viewType == 0) {
                TextView text = new TextView(parent.getContext());
                text.setTextColor(Color.BLACK);
                text.setBackgroundColor(Color.WHITE);
                text.setPadding(24, 16, 24, 16);
                content = ViewHolder.createViewHolder(parent.getContext(), text);
            } else {
                content = providers().get(viewType - 1).onCreateViewHolder(row, viewType);
            }
            row.addView(content.getConvertView());
            return new Row(row, time, content);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Row row = (Row) holder;
            UiMessage item = items.get(position);
            boolean mine = item.getMessageDirection() == Message.MessageDirection.SEND;
            ((LinearLayout) row.itemView).setGravity(mine ? Gravity.END : Gravity.START);
            // Every row shows its own send time here, unlike IMKit, which shows a time only
            // between messages sent far enough apart.
            row.time.setText(DateFormat.format("yyyy-MM-dd HH:mm", item.getSentTime()));
            int viewType = getItemViewType(position);
            if (viewType == 0) {
                ((TextView) row.content.getConvertView()).setText(summary(item.getContent()));
            } else {
                providers().get(viewType - 1).bindViewHolder(row.content, item, position, items, listener);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static class Row extends RecyclerView.ViewHolder {
        final TextView time;
        final ViewHolder content;

        Row(View itemView, TextView time, ViewHolder content) {
            super(itemView);
            this.time = time;
            this.content = content;
        }
    }
}
