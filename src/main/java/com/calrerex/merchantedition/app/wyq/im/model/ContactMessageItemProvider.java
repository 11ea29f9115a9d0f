/*
 * Renders a contact-card message inside a conversation and gives its one-line summary for
 * conversation lists. The bubble text is built from the message's name and phone, while the
 * summary is a fixed label that ignores the message content.
 */
package com.calrerex.merchantedition.app.wyq.im.model;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.List;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;

/**
 * Draws a ContactMessage in the conversation ("名片" with name and phone) and summarises it as
 * "[名片]" in conversation lists.
 */
public class ContactMessageItemProvider extends BaseMessageItemProvider<ContactMessage> {

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ContactMessage message,
                                                UiMessage uiMessage, int position, List<UiMessage> list,
                                                IViewProviderListener<UiMessage> listener) {
        // The text is set only when the row's root view is a TextView; any other view is left as
        // it is. A null name shows as an empty string after the label, so the 名片 line is always
        // present in the text.
        if (holder.getConvertView() instanceof TextView) {
            String text = "名片: " + (message.getName() == null ? "" : message.getName());
            // The phone line is added only for a non-null, non-empty phone. For example, a name
            // and a phone give two lines, and a name with no phone gives one.
            if (!TextUtils.isEmpty(message.getPhone())) {
                text += "\n电话: " + message.getPhone();
            }
            ((TextView) holder.getConvertView()).setText(text);
        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, ContactMessage message) {
        // A new summary object is made on each call, and it is the same for every contact card.
        return new SpannableString("[名片]");
    }
}
