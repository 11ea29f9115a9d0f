/*
 * Shows one of the user's own posts read-only. initView reads the "id" and "state" extras, shows
 * that state at once, builds a three-column image grid and then calls the subclass's getData.
 * getData loads the post and passes its fields to show. show refills the images list that both the
 * grid adapter and the photo viewer read, then redraws the state from the server's value and
 * reject reason. Tapping an image opens PhotoViewActivity at that index.
 */
package com.calrerex.merchantedition.app.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.ApiConfig;
import com.calrerex.merchantedition.app.base.BaseActivity;
import com.calrerex.merchantedition.app.utils.StringUtil;

import java.util.ArrayList;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Read-only view of one of my posts with its review state (0 rejected with the reason, 1 passed,
 * otherwise under review). Subclasses fetch the post.
 */
public abstract class HomePostPreviewActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_reject)
    TextView tv_reject;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_extra)
    TextView tv_extra;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Post id from the "id" extra. It is set in initView before getData runs, so subclasses can
     * read it there.
     */
    protected String id;
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    /**
     * Backing list of the grid adapter. show clears and refills it in place, so the adapter and
     * the tap handler always see the same entries.
     */
    private ArrayList<String> images = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.home_preview;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        toolbar.getLeftIconView().setOnClickListener(v -> finish());
        id = getIntent().getStringExtra("id");
        // Shows the caller's state before the request returns. A missing extra gives -1, which
        // falls into the under-review branch, and no reason is passed yet.
        showState(getIntent().getIntExtra("state", -1), null);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_trend_irc, images) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView imageView = helper.getView(R.id.img_url);
                // Each item is appended to ApiConfig.BASE_URL. 5 is passed to the loader as the
                // rounding value.
                ImageLoaderUtils.displayRound(mContext, imageView, 5, ApiConfig.BASE_URL + item);
            }
        };
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                PhotoViewActivity.newInstance(HomePostPreviewActivity.this, images, position));
        // Called last, after mAdapter exists, because the subclass's result ends up in show, which
        // writes to mAdapter.
        getData();
    }

    protected abstract void getData();

    /**
     * A null or empty name or extra hides its row. Content is set as given. A null img array
     * leaves the grid empty. The state and rejectMsg from the server replace what initView showed.
     */
    protected void show(String name, String extra, String content, String[] img, int state, String rejectMsg) {
        tv_name.setText(name == null ? "" : name);
        tv_name.setVisibility(StringUtil.isNotEmpty(name) ? View.VISIBLE : View.GONE);
        tv_extra.setText(extra == null ? "" : extra);
        tv_extra.setVisibility(StringUtil.isNotEmpty(extra) ? View.VISIBLE : View.GONE);
        tv_content.setText(content);
        images.clear();
        if (img != null) {
            for (String s : img) {
                images.add(s);
            }
        }
        mAdapter.setNewData(images);
        showState(state, rejectMsg);
    }

    private void showState(int state, String rejectMsg) {
        if (state == 0) {
            tv_state.setText("审核失败");
            // The reason row is visible only when rejectMsg is non-empty, so a rejection without a
            // message shows just the state text.
            tv_reject.setVisibility(StringUtil.isNotEmpty(rejectMsg) ? View.VISIBLE : View.GONE);
            tv_reject.setText("失败原因：" + rejectMsg);
        } else if (state == 1) {
            tv_state.setText("审核通过");
            tv_reject.setVisibility(View.GONE);
        } else {
            tv_state.setText("审核中");
            tv_reject.setVisibility(View.GONE);
        }
    }
}
