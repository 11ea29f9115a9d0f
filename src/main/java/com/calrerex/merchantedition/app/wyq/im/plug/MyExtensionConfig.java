/*
 * Builds the plugin list for a conversation's extension panel: it takes the default modules from
 * DefaultExtensionConfig, drops every FilePlugin and appends one MyPlugin at the end.
 */
package com.calrerex.merchantedition.app.wyq.im.plug;

import io.rong.imkit.conversation.extension.DefaultExtensionConfig;
import io.rong.imkit.conversation.extension.component.plugin.FilePlugin;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.ListIterator;

public class MyExtensionConfig extends DefaultExtensionConfig {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        List<IPluginModule> extension = super.getPluginModules(conversationType, targetId);
        // Removing through the ListIterator avoids a ConcurrentModificationException during the
        // loop, and every FilePlugin instance is dropped, not just the first one found.
        for (ListIterator<IPluginModule> iterator = extension.listIterator(); iterator.hasNext();){
            if (iterator.next() instanceof FilePlugin) {
                iterator.remove();
            }
        }

        extension.add(new MyPlugin());
        return extension;
    }

}
