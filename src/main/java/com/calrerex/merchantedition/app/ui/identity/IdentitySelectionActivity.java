/*
 * Lists three identity options in a vertical RecyclerView and opens ApplyDataActivity for the
 * option the user taps. initView styles the status bar through Sofia and wires the back image. It
 * then calls initAdapter before setData, because setData fills the adapter that initAdapter
 * creates. setData builds one IdentityModel per index from four parallel arrays. The click
 * listener marks the tapped row as selected and passes that row's role as the "cardType" extra.
 */
package com.calrerex.merchantedition.app.ui.identity;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.adapter.IdentityListAdapter;
import com.calrerex.merchantedition.app.base.BaseActivity;
import com.calrerex.merchantedition.app.bean.IdentityModel;
import com.yanzhenjie.sofia.Sofia;

import java.util.ArrayList;
import java.util.List;

public class IdentitySelectionActivity extends BaseActivity {

    @BindView(R.id.irc)
    RecyclerView irc;
    @BindView(R.id.img_back)
    ImageView img_back;
    private IdentityListAdapter adapter;
    /**
     * Parallel arrays: index i of identity, name, content and role together describe one row.
     * setData loops over identity.length, so the other three arrays must be at least as long.
     */
    private int[] identity = {
            R.mipmap.icon_identity_agent,
            R.mipmap.icon_identity_part,
            R.mipmap.icon_identity_factory
    };
    private String[] name = {
            "配件店",
            "代理商配件部",
            "配件生产厂家"
    };
    private String[] content = {
            "我们不生产配件我们只是厂家的搬运工",
            "我们不一样因为我们只卖原装配件",
            "产品质量是一个企业发展的根本"
    };
    private int[] role = {
            11,
            13,
            12
    };
    private List<IdentityModel> identityModels = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.identity_selection;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        Sofia.with(this).
                statusBarLightFont()
                .invasionStatusBar()
                .statusBarBackground(0);
        img_back.setOnClickListener(v -> finish());

        initAdapter();
        setData();
    }

    private void setData() {
        for (int i = 0; i < identity.length; i++) {
            IdentityModel model = new IdentityModel();
            model.setImage(identity[i]);
            model.setRole(role[i]);
            model.setName(name[i]);
            model.setContent(content[i]);
            identityModels.add(model);
        }
        // The model list is built once per initView; calling setData again would append duplicate
        // rows.
        adapter.addAll(identityModels);
        adapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        irc.setLayoutManager(linearLayoutManager);
        adapter = new IdentityListAdapter(mContext);
        // The first row shows as selected before any tap.
        adapter.setSelectPosition(0);
        irc.setAdapter(adapter);

        // For example, tapping position 1 selects that row and starts ApplyDataActivity with
        // cardType 13, the role at index 1. This activity does not finish, so back returns here.
        adapter.setOnItemClickListener((position, model) -> {
            adapter.setSelectPosition(position);
            adapter.notifyDataSetChanged();
            Intent intent=new Intent(mContext,ApplyDataActivity.class);
            intent.putExtra("cardType",model.getRole());
            startActivity(intent);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
