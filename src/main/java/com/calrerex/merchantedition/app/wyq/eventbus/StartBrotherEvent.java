package com.calrerex.merchantedition.app.wyq.eventbus;

import com.calrerex.merchantedition.app.wyq.base.BaseFragment;

/**
 * Data of Event 1118481: the page MainFragment starts over the tabs.
 */
public class StartBrotherEvent {
    public BaseFragment targetFragment;

    public StartBrotherEvent(BaseFragment targetFragment) {
        this.targetFragment = targetFragment;
    }
}
