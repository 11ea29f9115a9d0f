/*
 * Binds each MemberTypeModel to an item_sh_identity view, setting only its name into the R.id.name
 * text; it has no click handling of its own, so the owning screen attaches an item listener.
 */
package com.calrerex.merchantedition.app.wyq.shcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.wyq.shcx.model.MemberTypeModel;

import java.util.List;

/**
 * Member-type chips of a chamber of commerce.
 */
public class IdentityAdapter extends BaseQuickAdapter<MemberTypeModel, BaseViewHolder> {

    public IdentityAdapter(List<MemberTypeModel> data) {
        super(R.layout.item_sh_identity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberTypeModel item) {
        helper.setText(R.id.name, item.getName());
    }
}
