// Stand-in for RongCloud IMKit 5.x (outside service, not served): conversation screen: title bar over a ConversationFragment, from the RouteUtils extras.
package io.rong.imkit.conversation;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import io.rong.imkit.activity.RongBaseActivity;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.TitleBar;
import io.rong.imlib.model.Conversation;

public class RongConversationActivity extends RongBaseActivity {
    protected String mTargetId;
    protected Conversation.ConversationType mConversationType;
    protected ConversationFragment mConversationFragment;
    protected TitleBar mTitleBar;
    private static final int CONTAINER_ID = 0x00ff0001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTargetId = getIntent().getStringExtra(RouteUtils.TARGET_ID);
        mConversationType = RouteUtils.getConversationType(getIntent());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleBar = new TitleBar(this);
        String title = getIntent().getStringExtra(RouteUtils.TITLE);
        mTitleBar.setTitle(TextUtils.isEmpty(title) ? mTargetId : title);
        mTitleBar.setOnBackClickListener(v -> finish());
        root.addView(mTitleBar);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        if (savedInstanceState == null) {
            mConversationFragment = new ConversationFragment();
            mConversationFragment.initConversation(mTargetId, mConversationType, getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(CONTAINER_ID, mConversationFragment).commitNow();
        } else {
            mConversationFragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(CONTAINER_ID);
        }
    }
}
