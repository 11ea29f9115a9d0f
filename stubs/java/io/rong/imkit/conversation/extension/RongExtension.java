// Stand-in for RongCloud IMKit 5.x (outside service, not served): input bar of a conversation: text box, send button and the "+" plugin panel.
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class RongExtension extends LinearLayout {
    private Fragment fragment;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private final List<IPluginModule> plugins = new ArrayList<>();
    private final LinearLayout pluginPanel;
    private final EditText input;
    private IRongCallback.ISendMessageCallback sendCallback;

    /**
     * Unlike IMKit's input bar, this one has only a text box, a send button and the "+" panel,
     * with no voice or emoji input.
     */
    public RongExtension(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F5F5F5"));
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(context);
        input.setTextColor(Color.BLACK);
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> sendText());
        bar.addView(send);
        Button more = new Button(context);
        more.setText("+");
        more.setOnClickListener(v -> togglePlugins());
        bar.addView(more);
        addView(bar);
        pluginPanel = new LinearLayout(context);
        pluginPanel.setOrientation(HORIZONTAL);
        pluginPanel.setVisibility(GONE);
        addView(pluginPanel);
    }

    /** Binds the bar to its fragment and conversation and builds the plugin panel from the config. */
    public void bindToConversation(Fragment fragment, Conversation.ConversationType type, String targetId,
                                   IRongCallback.ISendMessageCallback sendCallback) {
        this.fragment = fragment;
        this.conversationType = type;
        this.targetId = targetId;
        this.sendCallback = sendCallback;
        plugins.clear();
        pluginPanel.removeAllViews();
        plugins.addAll(RongExtensionManager.getInstance().getExtensionConfig().getPluginModules(type, targetId));
        for (int i = 0; i < plugins.size(); i++) {
            IPluginModule plugin = plugins.get(i);
            int index = i;
            TextView item = new TextView(getContext());
            item.setText(plugin.obtainTitle(getContext()));
            item.setTextColor(Color.DKGRAY);
            item.setGravity(Gravity.CENTER);
            item.setPadding(24, 16, 24, 16);
            Drawable icon = plugin.obtainDrawable(getContext());
            if (icon != null) {
                icon.setBounds(0, 0, 96, 96);
                item.setCompoundDrawables(null, icon, null, null);
            }
            item.setOnClickListener(v -> {
                pluginPanel.setVisibility(GONE);
                plugin.onClick(fragment, this, index);
            });
            pluginPanel.addView(item);
        }
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /** The plugin's index rides in the high byte of the request code so the result finds its plugin. */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        int index = plugins.indexOf(plugin);
        if (index < 0 || fragment == null) {
            return;
        }
        fragment.startActivityForResult(intent, ((index + 1) << 8) + (requestCode & 0xff));
    }

    /** Called by the hosting fragment; true when the result belonged to a plugin. */
    public boolean onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 8) - 1;
        if (index < 0 || index >= plugins.size()) {
            return false;
        }
        plugins.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        return true;
    }

    private void togglePlugins() {
        pluginPanel.setVisibility(pluginPanel.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    private void sendText() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        input.setText("");
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)),
                null, null, sendCallback);
    }
}
