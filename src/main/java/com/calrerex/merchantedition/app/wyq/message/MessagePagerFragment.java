package com.calrerex.merchantedition.app.wyq.message;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.MainApi;
import com.calrerex.merchantedition.app.observer.CommonDataModel;
import com.calrerex.merchantedition.app.observer.CommonObserver;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;
import com.calrerex.merchantedition.app.wyq.message.adapter.MessageAdapter;
import com.calrerex.merchantedition.app.wyq.message.model.MessageBean;
import com.calrerex.merchantedition.app.wyq.utils.PageUtils;
import com.calrerex.merchantedition.app.wyq.widget.RoundTextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 消息中心: unread counts of private chats and of system messages, then the system messages
 * (refresh and load-more, pages of 10); tapping an unread one marks it read.
 */
public class MessagePagerFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.tv_im_count)
    RoundTextView tvImCount;
    @BindView(R.id.tv_system_count)
    RoundTextView tvSystemCount;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private MessageAdapter mAdapter;
    private int page = 1;
    private int systemCount;
    private List<MessageBean.ListBean> listBeans = new ArrayList<>();

    public static MessagePagerFragment newInstance(int systemMsgCount) {

        Bundle args = new Bundle();
        MessagePagerFragment fragment = new MessagePagerFragment();
        args.putInt("systemMsgCount", systemMsgCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_message_pager;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        toolbar.getTitleTextView().setText("消息中心");
        systemCount = requireArguments().getInt("systemMsgCount");
        showCount(tvSystemCount, systemCount);
        RongIM.getInstance().getUnreadCount(new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE},
                new RongIMClient.ResultCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer count) {
                        showCount(tvImCount, count);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MessageAdapter(null);
        mAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> readMessage(listBeans.get(position), position));
        getData(0);
    }

    private void showCount(RoundTextView view, int count) {
        view.setVisibility(count < 1 ? View.GONE : View.VISIBLE);
        view.setText(count > 99 ? "99+" : "" + count);
    }

    private void readMessage(MessageBean.ListBean bean, int position) {
        if (bean.getState() == 1) {
            return;
        }
        RxHttpUtils.createApi(MainApi.class)
                .readMessage(bean.getId())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<CommonDataModel>() {
                    @Override
                    protected void onSuccess(CommonDataModel data) {
                        if (hasDestroy()) return;
                        bean.setState(1);
                        mAdapter.notifyItemChanged(position);
                        showCount(tvSystemCount, --systemCount);
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }

    private void getData(int refreshType) {
        if (refreshType == 0) {
            page = 1;
        } else {
            page = page + 1;
        }
        RxHttpUtils.createApi(MainApi.class)
                .getSystemMessage(page, 10)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MessageBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (hasDestroy()) return;
                        page = PageUtils.failed(mRefreshLayout, refreshType, page);
                    }

                    @Override
                    protected void onSuccess(MessageBean data) {
                        if (hasDestroy()) return;
                        PageUtils.loaded(mRefreshLayout, mAdapter, listBeans, refreshType, data == null ? null : data.getList());
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData(1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData(0);
    }
}
