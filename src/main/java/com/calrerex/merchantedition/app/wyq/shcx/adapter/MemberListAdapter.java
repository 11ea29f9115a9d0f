/*
 * Binds each MemberListModel to an item_sh_member view by writing its name into R.id.name; id and
 * userId stay in the model for whatever handles a tap on the row.
 */
package com.calrerex.merchantedition.app.wyq.shcx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.wyq.shcx.model.MemberListModel;

import java.util.List;

/**
 * Members of one member type.
 */
public class MemberListAdapter extends BaseQuickAdapter<MemberListModel, BaseViewHolder> {

    public MemberListAdapter(List<MemberListModel> data) {
        super(R.layout.item_sh_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberListModel item) {
        helper.setText(R.id.name, item.getName());
    }
}
