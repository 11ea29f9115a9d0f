package com.calrerex.merchantedition.app.wyq.main.model;

/**
 * Price of a paid action, e.g. "9.90".
 */
public class PayStatus {
    private String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
