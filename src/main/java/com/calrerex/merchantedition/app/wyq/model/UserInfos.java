package com.calrerex.merchantedition.app.wyq.model;

/**
 * The signed-in user (user/v1/info, refresh/token).
 */
public class UserInfos {
    private String id;
    private String acc;
    private String nickname;
    /**
     * Server-relative path, shown with ApiConfig.BASE_URL in front.
     */
    private String avatar;
    private String introduce;
    /**
     * 0 = not a VIP.
     */
    private int vip;
    private String expire;
    private String token;
    private String tokenId;
    private String imToken;
    /**
     * 1 approved, 0 rejected, 3 under review.
     */
    private int state;
    /**
     * 11 配件店, 12 配件生产厂家, 13 代理商配件部.
     */
    private int role;
    private String rejectMsg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAcc() {
        return acc;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getExpire() {
        return expire;
    }

    public String getToken() {
        return token;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getImToken() {
        return imToken;
    }

    public int getState() {
        return state;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getRejectMsg() {
        return rejectMsg;
    }
}
