/*
 * Carries a new count and, for likes, a state that WJCircleFragment copies onto the opened row;
 * event 53 reads only the count.
 */
package com.calrerex.merchantedition.app.wyq.eventbus;

/**
 * Like/comment count of a dynamic (Events 52 and 53).
 */
public class LikeComment {
    private int count;
    private int state;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
