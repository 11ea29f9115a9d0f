/*
 * Carries one page of brand rows under list; each row is a ListBean with id, name, introduction,
 * logo path and like fields.
 */
package com.calrerex.merchantedition.app.wyq.brand.model;

import java.util.List;

/**
 * Page of brands of one part category (QueryApi.getBrandListData); the list screen reads list.
 */
public class BrandListModel {
    /**
     * Null or empty means the page had no rows; the brand home screen then stops loading more.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One brand row: logo is a path relative to ApiConfig.BASE_URL.
     */
    public static class ListBean {
        private String id;
        private String name;
        private String introduction;
        private String logo;
        private int likesCount;
        private int likeState;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getLogo() {
            return logo;
        }

        public int getLikesCount() {
            return likesCount;
        }

        /**
         * Only the two like fields have setters, and the brand home screen rewrites them in place
         * when a new like count is reported.
         */
        public void setLikesCount(int likesCount) {
            this.likesCount = likesCount;
        }

        public int getLikeState() {
            return likeState;
        }

        public void setLikeState(int likeState) {
            this.likeState = likeState;
        }
    }
}
