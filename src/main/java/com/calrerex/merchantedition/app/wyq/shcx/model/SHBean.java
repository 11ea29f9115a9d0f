/*
 * Wraps one list page of chamber rows as ListBean objects; every field of a row is read-only
 * except likesCount.
 */
package com.calrerex.merchantedition.app.wyq.shcx.model;

import java.util.List;

/**
 * Page of chambers of commerce (QueryApi.getSHListData); the list screen reads list.
 */
public class SHBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One chamber row: logo is a path relative to ApiConfig.BASE_URL.
     */
    public static class ListBean {
        private String id;
        private String name;
        private String content;
        private String address;
        private String phone;
        private String logo;
        /**
         * The only field with a setter, so a screen can change a row's shown like count in place
         * without reloading the page.
         */
        private int likesCount;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public String getLogo() {
            return logo;
        }

        public int getLikesCount() {
            return likesCount;
        }

        public void setLikesCount(int likesCount) {
            this.likesCount = likesCount;
        }
    }
}
