package com.calrerex.merchantedition.app.ui.industry;

/**
 * Industry news detail (news/v1/details); no screen reads it.
 */
public class IndustryDetailModel {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
