package com.calrerex.merchantedition.app.wyq.shcx.model;

/**
 * An entry (company) of a member; id opens its info page.
 */
public class MemberInfoModel {
    private String id;
    private String companyName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
