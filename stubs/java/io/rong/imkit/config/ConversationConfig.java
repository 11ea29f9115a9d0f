// Stand-in for RongCloud IMKit 5.x (outside service, not served): registered message row providers.
package io.rong.imkit.config;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;

public class ConversationConfig {
    private final List<IMessageProvider<?>> providers = new ArrayList<>();

    public void addMessageProvider(IMessageProvider<?> provider) {
        if (provider != null) {
            providers.add(provider);
        }
    }

    public List<IMessageProvider<?>> getMessageListProvider() {
        return providers;
    }
}
