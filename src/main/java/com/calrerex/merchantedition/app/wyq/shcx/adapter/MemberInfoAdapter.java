/*
 * Binds each MemberInfoModel to an item_sh_member_info view, showing only its companyName in
 * R.id.name; the id is not shown, so a click handler has to read it from the model at the tapped
 * position.
 */
package com.calrerex.merchantedition.app.wyq.shcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.wyq.shcx.model.MemberInfoModel;

import java.util.List;

/**
 * Entries (companies) of one member.
 */
public class MemberInfoAdapter extends BaseQuickAdapter<MemberInfoModel, BaseViewHolder> {

    public MemberInfoAdapter(List<MemberInfoModel> data) {
        super(R.layout.item_sh_member_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberInfoModel item) {
        helper.setText(R.id.name, item.getCompanyName());
    }
}
