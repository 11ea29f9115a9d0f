package com.calrerex.merchantedition.app.bean;

/**
 * Parts-dealer detail (agent/v1/details); no screen reads it yet.
 */
public class AgentMerchantModel {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
