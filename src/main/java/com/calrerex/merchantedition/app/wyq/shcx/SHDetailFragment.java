/*
 * Shows the detail screen for one record whose id arrives as the "sid" argument, and lets the user
 * like it, comment on it, apply to it, join it and browse its members. newInstance stores the id,
 * init wires the views and loads the first comment page, and onSupportVisible re-requests the
 * header detail every time the screen becomes visible. The header detail lands in shDetailBean,
 * which the like, join and apply handlers need, so each of them returns early until that request
 * has succeeded. Member browsing is a chain of steps: tapping a type fetches its members into a
 * list dialog, tapping a member fetches their entries into an info dialog, and tapping an entry
 * pushes a company screen through the event bus.
 */
package com.calrerex.merchantedition.app.wyq.shcx;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.commonutils.ScreenUtils;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.ApiConfig;
import com.calrerex.merchantedition.app.api.MainApi;
import com.calrerex.merchantedition.app.api.QueryApi;
import com.calrerex.merchantedition.app.databinding.FragmentShcxDetailBinding;
import com.calrerex.merchantedition.app.observer.CommonObserver;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.wyq.Constants;
import com.calrerex.merchantedition.app.wyq.base.BaseBindingFragment;
import com.calrerex.merchantedition.app.wyq.decoration.HorizontalDividerItemDecoration;
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.EventBusUtil;
import com.calrerex.merchantedition.app.wyq.eventbus.StartBrotherEvent;
import com.calrerex.merchantedition.app.wyq.glide.GlideLoader;
import com.calrerex.merchantedition.app.wyq.model.EvaluationBean;
import com.calrerex.merchantedition.app.wyq.queryservice.adapter.EvaluationAdapter;
import com.calrerex.merchantedition.app.wyq.queryservice.adapter.ImageBannerAdapter;
import com.calrerex.merchantedition.app.wyq.shcx.adapter.IdentityAdapter;
import com.calrerex.merchantedition.app.wyq.shcx.adapter.MemberInfoAdapter;
import com.calrerex.merchantedition.app.wyq.shcx.adapter.MemberListAdapter;
import com.calrerex.merchantedition.app.wyq.shcx.model.MemberInfoModel;
import com.calrerex.merchantedition.app.wyq.shcx.model.MemberListModel;
import com.calrerex.merchantedition.app.wyq.shcx.model.MemberTypeModel;
import com.calrerex.merchantedition.app.wyq.shcx.model.SHDetailBean;
import com.calrerex.merchantedition.app.wyq.utils.CheckUtils;
import com.calrerex.merchantedition.app.wyq.utils.ToolUtils;
import com.calrerex.merchantedition.app.wyq.widget.GridSpacingItemDecoration;
import com.calrerex.merchantedition.app.wyq.widget.PageIndicator;
import com.calrerex.merchantedition.app.wyq.widget.RoundTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：商会详情页面
 */
public class SHDetailFragment extends BaseBindingFragment<FragmentShcxDetailBinding> implements OnLoadMoreListener {

    /**
     * Grid adapter for member types. It starts empty and is refilled from memberTypeModelList each
     * time the detail loads, and its click positions index that same list.
     */
    private IdentityAdapter identityAdapter;
    /**
     * Cleared and refilled on every successful detail load and handed to identityAdapter via
     * setNewData. On the join path it is also copied into Constants.memberTypeModelList.
     */
    private List<MemberTypeModel> memberTypeModelList = new ArrayList<>();
    private MemberListAdapter memberListAdapter;
    private MemberInfoAdapter memberInfoAdapter;
    /**
     * Stays null until the first detail response arrives; every click path that reads it checks
     * for null first.
     */
    private SHDetailBean shDetailBean;
    private EvaluationAdapter mAdapter; // 评论区适配器
    /**
     * 1-based comment page sent with a page size of 10. A reload resets it to 1, a load-more
     * increments it before the request, and a failed load-more decrements it again.
     */
    private int page = 1; // 分页
    /**
     * The list the comment adapter holds after setNewData. Like toggles find entries by adapter
     * position, so positions in this list must match the rows on screen.
     */
    private List<EvaluationBean.ListBean> commentListBeans = new ArrayList<>(); // 评论区数据集合
    /**
     * Members of the tapped type. It is replaced on each fetch and read directly by the member
     * list dialog's adapter and click handler.
     */
    private List<MemberListModel> memberListModelList = new ArrayList<>();
    /**
     * Entries of the tapped member. It is replaced on each fetch and read by the info dialog's
     * adapter and click handler.
     */
    private List<MemberInfoModel> memberInfoModelList = new ArrayList<>();

    /**
     * Read once from the arguments in init and sent with every request this screen makes.
     */
    private String sid;

    /**
     * The id is stored under "sid" as a Serializable, and init reads it back with getString
     * because the stored value is a String.
     */
    public static SHDetailFragment newInstance(String id) {
        Bundle args = new Bundle();
        SHDetailFragment fragment = new SHDetailFragment();
        args.putSerializable("sid", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // requireArguments throws when no arguments were set, so the fragment has to be created
        // with arguments, as newInstance does.
        sid = requireArguments().getString("sid");
        binding.memberRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.memberRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtils.dp2px(_mActivity, 15), true));
        // Created with no data; the types only appear once getDetailData succeeds.
        identityAdapter = new IdentityAdapter(null);
        binding.memberRecyclerView.setAdapter(identityAdapter);

        // Pull-to-refresh is switched off, so only load-more reaches onLoadMore. Full reloads of
        // the comments come from getData(0) in init and after a comment is sent.
        binding.rvLayout.refreshLayout.setEnableRefresh(false);
        binding.rvLayout.refreshLayout.setOnLoadMoreListener(this);

        binding.rvLayout.smfLayout.recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        binding.rvLayout.smfLayout.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(_mActivity)
                .color(getResources().getColor(R.color.color_F6F6F6))
                .sizeResId(R.dimen.dp_0_5)
                .build());

        ((SimpleItemAnimator) binding.rvLayout.smfLayout.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Creates mAdapter before any comment request is issued, because the callbacks in getData
        // call setNewData on it.
        initAdapter();

        // 发送评论
        binding.btmLayout.etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's send action submits, and text that trims to empty is
                // ignored. Returning false leaves the event unconsumed, so the editor's default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                        String commentContent = v.getText().toString().trim();
                        if (!TextUtils.isEmpty(commentContent)) {
                            sendComment(commentContent);
                        }
                }
                return false;
            }
        });

        // 请求数据
        getData(0);

        // 点赞
        binding.btmLayout.btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target like state is the inverse of the loaded one: a likeState of 0 sends
                // 1, and any other value sends 0. For example, a likeState of 1 sends 0, which
                // unlikes.
                if (shDetailBean == null) {
                    return;
                }
                likeSH(sid, shDetailBean.getLikeState() == 0 ? 1 : 0);
            }
        });

        // 发送评论
        binding.btmLayout.sendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the keyboard send path: the trimmed text is submitted only when it
                // is not empty.
                String commentContent = binding.btmLayout.etComment.getText().toString().trim();
                if (!TextUtils.isEmpty(commentContent)) {
                    sendComment(commentContent);
                }
            }
        });

        // 身份点击事件
        identityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes memberTypeModelList, which is the adapter's current data.
                // The type's id is used to fetch its members and its name becomes the dialog
                // title.
                getMemberTypeList(sid, memberTypeModelList.get(position).getId(), memberTypeModelList.get(position).getName());
            }
        });

        // 申请会员
        binding.toolbar.getRightTextView().setOnClickListener(v -> {
            // applySH does nothing until the detail has loaded, because the form shows the
            // record's name.
            applySH();
        });

        // 加入商会
        binding.joinSh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shDetailBean == null) {
                    return;
                }
                // A joinState of 0 opens the join screen. Its newInstance takes no arguments, so
                // the current record id and a fresh copy of the type list are left in the static
                // Constants fields first. Clearing before addAll ensures no entries from an
                // earlier screen remain.
                if (shDetailBean.getJoinState() == 0) {
                    // 去选择身份
                    Constants.memberTypeModelList.clear();
                    Constants.memberTypeModelList.addAll(memberTypeModelList);
                    Constants.selectedSHId = sid;
                    EventBusUtil.sendEvent(new Event<>(1118481, new StartBrotherEvent(SHJoinFragment.newInstance())));
                } else if (shDetailBean.getJoinState() == 1) {
                    // 添加公司
                    Constants.selectedSHId = sid;
                    // A joinState of 1 opens the identity info screen with the type name resolved
                    // by getIdentityName and the member fields from the detail. A joinState of 3,
                    // or any other value, does nothing in this handler.
                    binding.joinSh.setClickable(true);
                    EventBusUtil.sendEvent(new Event<>(1118481, new StartBrotherEvent(IdentityInfoFragment.newInstance(getIdentityName(),
                            shDetailBean.getMemberType(), shDetailBean.getMemberName(), shDetailBean.getMemberId()))));

                }
            }
        });
    }

    /**
     * 获取选择的身份名称
     * @return 身份名称
     */
    private String getIdentityName() {
        // Linear search matching each type's id against the detail's memberType. For example,
        // types [{id "a", name "X"}] with memberType "a" returns "X", and the method returns the
        // empty string when nothing matches.
        for (int i = 0; i < memberTypeModelList.size(); i++) {
            if (memberTypeModelList.get(i).getId().equals(shDetailBean.getMemberType())) {
                return memberTypeModelList.get(i).getName();
            }
        }
        return "";
    }

    /**
     * 设置Banner数据
     *
     * @param urlList 图片地址集合
     */
    private void setBannerData(List<String> urlList) {
        // When CheckUtils reports the list empty, the banner keeps its layout visibility; it is
        // only made visible when there are images to show.
        if (CheckUtils.isEmpty(urlList)) {
            return;
        }
        // Registering the fragment as a lifecycle observer ties the banner's behaviour to this
        // fragment's lifecycle.
        binding.banner.setVisibility(View.VISIBLE);
        // 设置数据
        binding.banner.setAdapter(new ImageBannerAdapter(urlList))
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new PageIndicator(_mActivity)) // 自定义指示器
                .setOnBannerListener((data, position) -> {

                });

    }

    /**
     * Called from onSupportVisible, so the header, like, apply and join states are re-fetched each
     * time the screen is shown again, for example after returning from a screen pushed on top.
     */
    private void getDetailData() {
        RxHttpUtils.createApi(QueryApi.class).getSHDetailData(sid).compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<SHDetailBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // The request can complete after the view is gone, so nothing is touched
                        // once hasDestroy reports true. Errors otherwise leave the screen as it
                        // was.
                        if (hasDestroy()) {
                            return;
                        }
                    }

                    @Override
                    protected void onSuccess(SHDetailBean data) {
                        if (hasDestroy()) {
                            return;
                        }
                        // A null body keeps the previous bean and views unchanged.
                        if (data == null) {
                            return;
                        }

                        shDetailBean = data;

                        setBannerData(shDetailBean.getImg()); // 设置Banner数据

                        binding.desc.setText(shDetailBean.getContent());

                        // The counts are written straight into labels; for example, a likesCount
                        // of 5 shows "赞 (5)".
                        binding.likeTotal.setText("赞 (" + shDetailBean.getLikesCount() + ")");
                        binding.commentTotal.setText("评论数 (" + shDetailBean.getCommentCount() + ")");
                        binding.shName.setText(shDetailBean.getName());
                        binding.phone.setText("电话: " + shDetailBean.getPhone());
                        binding.addr.setText("地址: " + shDetailBean.getAddress());
                        binding.email.setText("邮箱: " + shDetailBean.getEmail());
                        // The logo value is appended to ApiConfig.BASE_URL, so it is treated as a
                        // path relative to that base.
                        GlideLoader.loadUrlImage(_mActivity, ApiConfig.BASE_URL + data.getLogo(), binding.logo);

                        // 是否已点赞
                        if (shDetailBean.getLikeState() == 0) {
                            binding.btmLayout.btnLike.setImageResource(R.mipmap.ic_wdz);
                        } else {
                            binding.btmLayout.btnLike.setImageResource(R.mipmap.ic_ydz);
                        }

                        // 会员身份
                        memberTypeModelList.clear();
                        memberTypeModelList.addAll(shDetailBean.getMemberTypes());
                        identityAdapter.setNewData(memberTypeModelList);

                        if (CheckUtils.isEmpty(memberTypeModelList)) {
                            binding.joinSh.setVisibility(View.GONE);
                        }

                        // 是否已申请
                        if (shDetailBean.getApplyState() == 0) {
                            binding.toolbar.getRightTextView().setVisibility(View.VISIBLE);
                        } else if (shDetailBean.getApplyState() == 1) {
                            binding.toolbar.getRightTextView().setVisibility(View.INVISIBLE);
                        }

                        // 是否已加入
                        if (shDetailBean.getJoinState() == 0) {
                            binding.joinSh.setClickable(true);
                            binding.joinSh.setEnabled(true);
                        } else if (shDetailBean.getJoinState() == 3) {
                            binding.joinSh.setClickable(false);
                            binding.joinSh.setEnabled(false);
                            binding.joinSh.setText("审核中");
                        } else if (shDetailBean.getJoinState() == 1) {
                            binding.joinSh.setClickable(true);
                            binding.joinSh.setEnabled(true);
                            binding.joinSh.setText("添加公司");
                        }

                    }
                });
    }

    /**
     * 发送评论
     *
     * @param comment 评论内容
     */
    private void sendComment(String comment) {
        // The wait dialog is dismissed in both callbacks, except when the fragment has already
        // been destroyed.
        WaitDialog.show((AppCompatActivity) _mActivity, "正在提交...");
        RxHttpUtils.createApi(MainApi.class).releaseSHComment(sid, comment).compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (hasDestroy()) {
                            return;
                        }
                        WaitDialog.dismiss();
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        if (hasDestroy()) {
                            return;
                        }
                        WaitDialog.dismiss();
                        // Reloads comment page 1 so the new comment appears and the total is
                        // refreshed, then clears the input box.
                        getData(0); // 重新获取数据
                        binding.btmLayout.etComment.setText("");
                    }
                });
    }

    /**
     * A refreshType of 0 reloads from page 1, and any other value fetches the next page. For
     * example, with page at 3, a load-more requests page 4; if that fails, page goes back to 3 so
     * the next load-more asks for 4 again.
     */
    private void getData(int refreshType) {
        if (refreshType == 0) {
            page = 1;
        } else {
            page++;
        }
        // Requests 10 comments per page for this record.
        RxHttpUtils.createApi(MainApi.class).getSHComment(page, 10, sid).compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<EvaluationBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (hasDestroy()) {
                            return;
                        }
                        // A failed reload leaves the current comments on screen and only stops the
                        // refresh indicator.
                        if (refreshType == 0) {
                            binding.rvLayout.refreshLayout.finishRefresh(false);
                        } else {
                            // The failed page is asked for again by the next load-more.
                            page--;
                            binding.rvLayout.refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    protected void onSuccess(EvaluationBean data) {
                        if (hasDestroy()) {
                            return;
                        }
                        // Both indicators are finished whichever way the request started, so
                        // neither keeps spinning.
                        binding.rvLayout.refreshLayout.finishRefresh();
                        binding.rvLayout.refreshLayout.finishLoadMore();
                        // An empty page on reload clears the list so the adapter's empty view
                        // shows. An empty page on load-more marks that there is no more data,
                        // which stops further load-more calls.
                        if (data == null || CheckUtils.isEmpty(data.getList())) {
                            if (refreshType == 0) {
                                commentListBeans.clear();
                                mAdapter.setNewData(null);
                            } else {
                                binding.rvLayout.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            return;
                        }

                        // 赋值
                        if (refreshType == 0) { // 刷新
                            // The total is only refreshed on a reload, and the list is cleared
                            // there. A load-more appends to the same list, and the list is then
                            // passed to the adapter again.
                            binding.commentTotal.setText("评论数 (" + data.getTotal() + ")");
                            commentListBeans.clear();
                        }
                        commentListBeans.addAll(data.getList());
                        mAdapter.setNewData(commentListBeans);
                    }
                });

    }

    /**
     * 初始化评论区适配器
     */
    private void initAdapter() {
        // The adapter starts empty. Its empty view is attached to the recycler's parent and shows
        // while there are no comments.
        mAdapter = new EvaluationAdapter(null, "");
        // 添加空布局，没有评论时显示空布局
        mAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) binding.rvLayout.smfLayout.recyclerView.getParent());
        binding.rvLayout.smfLayout.recyclerView.setAdapter(mAdapter);

        // 设置item-child的点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the like area are handled. The target state is the inverse of the
                // entry's current likeState (0 becomes 1, anything else becomes 0), and the entry
                // is found by position in commentListBeans.
                if (view.getId() == R.id.layout_like) {
                    likeComment(commentListBeans.get(position).getId(), commentListBeans.get(position).getLikeState() == 0 ? 1 : 0, position); // 点赞/取消点赞
                }
            }
        });
    }

    /**
     * 点赞评论
     *
     * @param commentId 评论id
     * @param state     状态（0取消  1点赞）
     */
    private void likeComment(String commentId, int state, int position) {
        // The entry is only changed after the server succeeds. On success the likeState is set to
        // the sent state and the count moves by one; for example, a count of 4 with state 1
        // becomes 5. Only that row is then redrawn.
        RxHttpUtils.createApi(MainApi.class).likeSHComment(commentId, state).compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(Object data) {
                        commentListBeans.get(position).setLikeState(state);
                        if (state == 0) {
                            commentListBeans.get(position).setLikesCount(commentListBeans.get(position).getLikesCount() - 1);
                        } else {
                            commentListBeans.get(position).setLikesCount(commentListBeans.get(position).getLikesCount() + 1);
                        }
                        mAdapter.notifyItemChanged(position);
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Fetches the next comment page and appends it to the list.
        getData(1);
    }

    /**
     * SH点赞
     *
     * @param shId  商会id
     * @param state 状态（0取消  1点赞）
     */
    private void likeSH(String shId, int state) {
        // After the server succeeds, the bean's state and count are updated and the label and icon
        // are redrawn. For example, a count of 7 with state 0 becomes 7 − 1 = 6.
        RxHttpUtils.createApi(MainApi.class).likeSH(shId, state).compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(Object data) {
                        shDetailBean.setLikeState(state);
                        if (state == 0) {
                            shDetailBean.setLikesCount(shDetailBean.getLikesCount() - 1);
                        } else {
                            shDetailBean.setLikesCount(shDetailBean.getLikesCount() + 1);
                        }

                        binding.likeTotal.setText("赞 (" + shDetailBean.getLikesCount() + ")");

                        if (shDetailBean.getLikeState() == 0) {
                            binding.btmLayout.btnLike.setImageResource(R.mipmap.ic_wdz);
                        } else {
                            binding.btmLayout.btnLike.setImageResource(R.mipmap.ic_ydz);
                        }

                        // Posts the updated like count on the event bus under code 65.
                        EventBusUtil.sendEvent(new Event<>(65, shDetailBean.getLikesCount()));
                    }
                });
    }

    /**
     * Shows a wait dialog while the members of the tapped type are fetched. On success it replaces
     * memberListModelList and opens the list dialog titled with the type name.
     */
    private void getMemberTypeList(String shId, String memberTypeId, String typeName) {
        WaitDialog.show((AppCompatActivity) _mActivity, "正在获取数据...");
        RxHttpUtils.createApi(MainApi.class).getSHMemberList(shId, memberTypeId).compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<List<MemberListModel>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (hasDestroy()) {
                            return;
                        }
                        WaitDialog.dismiss();
                    }

                    @Override
                    protected void onSuccess(List<MemberListModel> data) {
                        if (hasDestroy()) {
                            return;
                        }
                        WaitDialog.dismiss();
                        memberListModelList.clear();
                        memberListModelList.addAll(data);
                        showMemberListDialog(typeName);
                    }
                });
    }

    /**
     * Uses the same dialog layout as showMemberInfoDialog but hides its chat button. The dialog
     * can only be closed with its close button, because outside taps do not cancel it.
     */
    private void showMemberListDialog(String name) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_member_type_list)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        RoundTextView roundTextView = holder.getView(R.id.name);
                        roundTextView.setText(name);

                        RecyclerView recyclerView = holder.getView(R.id.membertype_recyclerView);
                        holder.getView(R.id.close).setOnClickListener(view -> dialog.dismiss());
                        holder.getView(R.id.chat).setVisibility(View.GONE);
                        // The members are laid out in a four-column grid with 10dp spacing.
                        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
                        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dp2px(_mActivity, 10), true));

                        // A new adapter is built over the shared member list each time the
                        // dialog's view is converted.
                        memberListAdapter = new MemberListAdapter(memberListModelList);
                        recyclerView.setAdapter(memberListAdapter);

                        // 条目点击事件
                        memberListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                dialog.dismiss();
                                // Closes this dialog before fetching the tapped member's entries.
                                // It passes the member's id, name and user id, together with the
                                // type name for the next dialog's title.
                                getMemberInfo(memberListModelList.get(position).getId(), memberListModelList.get(position).getName(), name, memberListModelList.get(position).getUserId());
                            }
                        });
                    }
                })
                .setOutCancel(false)
                .setGravity(Gravity.CENTER)
                .show(getChildFragmentManager());
    }

    /**
     * Same pattern as getMemberTypeList: a wait dialog is shown during the request, and on success
     * memberInfoModelList is replaced and the info dialog opens.
     */
    private void getMemberInfo(String id, String memberName, String typeName, String userId) {
        WaitDialog.show((AppCompatActivity) _mActivity, "正在获取数据...");
        RxHttpUtils.createApi(MainApi.class).getSHMemberInfo(id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<List<MemberInfoModel>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (hasDestroy()) {
                            return;
                        }
                        WaitDialog.dismiss();
                    }

                    @Override
                    protected void onSuccess(List<MemberInfoModel> data) {
                        if (hasDestroy()) {
                            return;
                        }
                        WaitDialog.dismiss();
                        memberInfoModelList.clear();
                        memberInfoModelList.addAll(data);
                        showMemberInfoDialog(memberName, typeName, userId);
                    }
                });
    }

    /**
     * Reuses the member list layout. The title combines the type name and member name, the chat
     * button opens a chat with the member's user id, and the entries are shown in a vertical list
     * with dividers.
     */
    private void showMemberInfoDialog(String memberName, String typeName, String userId) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_member_type_list)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        RoundTextView roundTextView = holder.getView(R.id.name);
                        roundTextView.setText(typeName + "：" + memberName);

                        RecyclerView recyclerView = holder.getView(R.id.membertype_recyclerView);
                        holder.getView(R.id.close).setOnClickListener(view -> dialog.dismiss());
                        holder.getView(R.id.chat).setOnClickListener(view -> {
                            ToolUtils.jumpToImActivity(_mActivity, userId, memberName);
                        });
                        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
                        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration
                                .Builder(getActivity())
                                .color(getResources().getColor(R.color.color_F9F9F9))
                                .sizeResId(R.dimen.dp_1)
                                .build());

                        memberInfoAdapter = new MemberInfoAdapter(memberInfoModelList);
                        recyclerView.setAdapter(memberInfoAdapter);

                        memberInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                dialog.dismiss();
                                // Closes the dialog and pushes the company screen for the tapped
                                // entry's id through the event bus.
                                EventBusUtil.sendEvent(new Event<>(1118481, new StartBrotherEvent(CompanyInfoFragment.newInstance(memberInfoModelList.get(position).getId()))));

                            }
                        });
                    }
                })
                .setOutCancel(false)
                .setGravity(Gravity.CENTER)
                .show(getChildFragmentManager());
    }

    /**
     * 申请商会
     */
    private void applySH() {
        // Needs the loaded detail because the form shows the record's name. The form dialog cannot
        // be cancelled by tapping outside it.
        if (shDetailBean == null) return;
        NiceDialog.init()
                .setLayoutId(R.layout.layout_apply_sh)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        EditText nameInput = holder.getView(R.id.name);
                        EditText phoneInput = holder.getView(R.id.phone);
                        EditText companyInput = holder.getView(R.id.company);
                        TextView shName = holder.getView(R.id.sh_name);
                        shName.setText(shDetailBean.getName());
                        holder.getView(R.id.close).setOnClickListener(view -> dialog.dismiss());
                        // The three fields are read when submit is tapped. The dialog is passed
                        // along so it is closed only after a successful submission.
                        holder.getView(R.id.submit).setOnClickListener(view -> applyMemberVip(nameInput.getText().toString(), phoneInput.getText().toString(), companyInput.getText().toString(), dialog));
                    }
                })
                .setOutCancel(false)
                .setGravity(Gravity.CENTER)
                .show(getChildFragmentManager());
    }

    private void applyMemberVip(String name, String phone, String company, BaseNiceDialog dialog) {
        // If any field is empty, an error tip shows for 1000 ms and no request is sent. The values
        // are not trimmed, so a field of only spaces passes this check.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(company)) {
            TipDialog.show((AppCompatActivity) _mActivity,"请输入完整的信息", TipDialog.TYPE.ERROR)
            .setTipTime(1000);
            return;
        }
        WaitDialog.show((AppCompatActivity) _mActivity,"正在提交...");
        RxHttpUtils.createApi(MainApi.class).applyMemberVip(sid, name, phone, company)
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<Object>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // On failure only the wait dialog closes, so the form stays open with its
                        // input for another try.
                        WaitDialog.dismiss();
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        // On success both the wait dialog and the form close, and a success tip
                        // shows for 1000 ms.
                        WaitDialog.dismiss();
                        dialog.dismiss();
                        TipDialog.show((AppCompatActivity) _mActivity,"已提交申请", TipDialog.TYPE.SUCCESS)
                        .setTipTime(1000);
                    }
                });
    }

    @Override
    public void onSupportVisible() {
        // The header detail is re-fetched on every visibility change, whereas the comments are
        // loaded once in init and reloaded after a comment is sent.
        getDetailData();
        super.onSupportVisible();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_shcx_detail;
    }
}
