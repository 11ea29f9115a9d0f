// Stand-in for RongCloud IMKit 5.x (outside service, not served): how a message row is drawn.
package io.rong.imkit.conversation.messgelist.provider;

public class MessageItemProviderConfig {
    public boolean showSummaryWithName = true;
}
