/*
 * Models one page of the comment-message list as a total and a list of ListBean rows;
 * DynamicMsgFragment hands list to its pager and DynamicMsgAdapter draws each row.
 */
package com.calrerex.merchantedition.app.wyq.circle;

import java.util.List;

/**
 * One page of comments left on my own dynamics (the unread-comment list).
 */
public class DynamicMsgBean {
    private int total;
    /**
     * The fragment passes a null page on as a null list.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One comment on one of my dynamics; dynamicId opens that dynamic.
     */
    public static class ListBean {
        private String id;
        /**
         * Id of the commented dynamic, not of the comment; tapping the row opens
         * CommentDetailFragment with it.
         */
        private String dynamicId;
        private String nickName;
        /**
         * A path relative to ApiConfig.BASE_URL; the adapter puts the base URL in front.
         */
        private String avatar;
        private String content;
        /**
         * Shown as received, with no parsing or formatting.
         */
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDynamicId() {
            return dynamicId;
        }

        public void setDynamicId(String dynamicId) {
            this.dynamicId = dynamicId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

    }
}
