package com.calrerex.merchantedition.app.wyq.im.activity;

import io.rong.imkit.conversation.RongConversationActivity;

/**
 * The app's conversation screen, registered with RouteUtils by MainFragment: the IM kit's
 * conversation screen, titled with the name handed over by ToolUtils.jumpToImActivity.
 */
public class MyConversationActivity extends RongConversationActivity {
}
