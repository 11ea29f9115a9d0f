// Stand-in for RongCloud IMKit 5.x (outside service, not served): base of a message row provider; every hook has a default so a subclass overrides what it needs.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

public abstract class BaseMessageItemProvider<T extends MessageContent> implements IMessageProvider<T> {
    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();

    /**
     * IMKit wraps the content view in a full message row with avatar, name and bubble; this stub
     * returns the content holder as the whole row.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateMessageContentViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindViewHolder(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list,
                               IViewProviderListener<UiMessage> listener) {
        T content = (T) uiMessage.getContent();
        bindMessageContentViewHolder(holder, holder, content, uiMessage, position, list, listener);
        holder.getConvertView().setOnClickListener(v -> onItemClick(holder, content, uiMessage, position, list, listener));
    }

    @Override
    public boolean isItemViewType(UiMessage item) {
        return isMessageViewType(item.getContent());
    }

    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(parent.getContext(), new TextView(parent.getContext()));
    }

    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T t, UiMessage uiMessage,
                                                int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        if (holder.getConvertView() instanceof TextView) {
            ((TextView) holder.getConvertView()).setText(getSummarySpannable(holder.getContext(), t));
        }
    }

    protected boolean onItemClick(ViewHolder holder, T t, UiMessage uiMessage, int position, List<UiMessage> list,
                                  IViewProviderListener<UiMessage> listener) {
        return false;
    }

    /** Default: the content is of this provider's type argument T. */
    protected boolean isMessageViewType(MessageContent messageContent) {
        Class<?> type = contentType();
        return messageContent != null && type != null && type.isInstance(messageContent);
    }

    @Override
    public boolean isSummaryType(MessageContent messageContent) {
        return isMessageViewType(messageContent);
    }

    @Override
    public Spannable getSummarySpannable(Context context, T t) {
        return new SpannableString("[消息]");
    }

    @Override
    public boolean showSummaryWithName() {
        return mConfig.showSummaryWithName;
    }

    private Class<?> contentType() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            Type s = c.getGenericSuperclass();
            if (s instanceof ParameterizedType && ((ParameterizedType) s).getRawType() == BaseMessageItemProvider.class) {
                Type arg = ((ParameterizedType) s).getActualTypeArguments()[0];
                return arg instanceof Class ? (Class<?>) arg : null;
            }
        }
        return null;
    }
}
