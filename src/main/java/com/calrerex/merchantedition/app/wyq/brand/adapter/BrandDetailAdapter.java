/*
 * Fills one brand_item_pj_detail row per ItemsBean. BaseQuickAdapter creates the holders and calls
 * convert for each bound position; convert writes three strings and keeps no state.
 */
package com.calrerex.merchantedition.app.wyq.brand.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.wyq.brand.model.PJDetailModel;

import java.util.List;

/**
 * Goods rows of a brand (brand_item_pj_detail): part name, model, price.
 */
public class BrandDetailAdapter extends BaseQuickAdapter<PJDetailModel.ItemsBean, BaseViewHolder> {

    public BrandDetailAdapter(List<PJDetailModel.ItemsBean> data) {
        super(R.layout.brand_item_pj_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PJDetailModel.ItemsBean item) {
        // The setters chain on the same holder, and tv3 gets the price exactly as the model
        // returns it, with no formatting.
        helper.setText(R.id.tv1, item.getPartsName())
                .setText(R.id.tv2, item.getModel())
                .setText(R.id.tv3, item.getPrice());
    }
}
