package com.calrerex.merchantedition.app.wyq.shcx.model;

import java.util.List;

/**
 * Company entry of a chamber member (QueryApi.getCompanyDetailData); img are paths relative to
 * ApiConfig.BASE_URL.
 */
public class CompanyDetailBean {
    private String name;
    private String title;
    private String content;
    private List<String> img;
    private int commentCount;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImg() {
        return img;
    }

    public int getCommentCount() {
        return commentCount;
    }
}
