package com.calrerex.merchantedition.app.wyq.queryservice.model;

import java.util.List;

/**
 * Page of service providers of one role (MainApi.getRoleData).
 */
public class RoleBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One provider (or dealer) row; avatar is a path relative to ApiConfig.BASE_URL, distance in
     * km ("0" when unknown); state 1 marks an agent's parts department.
     */
    public static class ListBean {
        private String userId;
        private String name;
        private String avatar;
        private String roleTag;
        private String introduce;
        private String address;
        private String mobile;
        private String distance;
        private int state;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getRoleTag() {
            return roleTag;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getAddress() {
            return address;
        }

        public String getMobile() {
            return mobile;
        }

        public String getDistance() {
            return distance;
        }

        public int getState() {
            return state;
        }
    }
}
