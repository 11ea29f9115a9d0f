/*
 * Lists the chamber member types held in the shared static Constants.memberTypeModelList as a
 * two-column vertical staggered grid, and on a tap posts an EventBus event with code 1118481
 * carrying a StartBrotherEvent that wraps an IdentityInfoFragment for the tapped type's name and
 * id. Nothing comes through the fragment's arguments, so the shared list must already hold the
 * types when init runs.
 */
package com.calrerex.merchantedition.app.wyq.shcx;

import android.os.Bundle;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jaydenxiao.common.commonutils.ScreenUtils;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.databinding.FragmentShJoinBinding;
import com.calrerex.merchantedition.app.wyq.Constants;
import com.calrerex.merchantedition.app.wyq.base.BaseBindingFragment;
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.EventBusUtil;
import com.calrerex.merchantedition.app.wyq.eventbus.StartBrotherEvent;
import com.calrerex.merchantedition.app.wyq.shcx.adapter.IdentityAdapter;
import com.calrerex.merchantedition.app.wyq.shcx.model.MemberTypeModel;
import com.calrerex.merchantedition.app.wyq.widget.GridSpacingItemDecoration;

/**
 * 选择身份: the member types of the chamber in Constants.selectedSHId (filled by its detail page);
 * a type opens the company form for it.
 */
public class SHJoinFragment extends BaseBindingFragment<FragmentShJoinBinding> {

    public static SHJoinFragment newInstance() {

        Bundle args = new Bundle();
        SHJoinFragment fragment = new SHJoinFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sh_join;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding.rvlayout.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Spacing is 15dp converted to pixels, and includeEdge true also pads the outer edges and
        // the top of the first row.
        binding.rvlayout.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtils.dp2px(_mActivity, 15), true));
        IdentityAdapter adapter = new IdentityAdapter(Constants.memberTypeModelList);
        binding.rvlayout.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The position indexes the same static list the adapter was built from, so the tap
            // matches the row only while that list is not replaced or reordered.
            MemberTypeModel type = Constants.memberTypeModelList.get(position);
            EventBusUtil.sendEvent(new Event<>(1118481, new StartBrotherEvent(
                    IdentityInfoFragment.newInstance(type.getName(), type.getId(), "", ""))));
        });
    }
}
