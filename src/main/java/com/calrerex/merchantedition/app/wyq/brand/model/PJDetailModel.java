package com.calrerex.merchantedition.app.wyq.brand.model;

import java.util.List;

/**
 * Goods (parts) of one brand, filtered by partsName.
 */
public class PJDetailModel {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One part: name, model and price, shown in the three columns of brand_item_pj_detail.
     */
    public static class ItemsBean {
        private String partsName;
        private String model;
        private String price;

        public String getPartsName() {
            return partsName;
        }

        public void setPartsName(String partsName) {
            this.partsName = partsName;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

    }
}
