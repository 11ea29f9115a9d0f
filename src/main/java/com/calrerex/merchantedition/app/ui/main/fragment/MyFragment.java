package com.calrerex.merchantedition.app.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.ApiConfig;
import com.calrerex.merchantedition.app.api.MainApi;
import com.calrerex.merchantedition.app.api.UserApi;
import com.calrerex.merchantedition.app.base.BaseApplicationLike;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.ui.main.FeedBackActivity;
import com.calrerex.merchantedition.app.ui.my.MyPersonInfoFragment;
import com.calrerex.merchantedition.app.ui.my.fragment.CollectionFragment;
import com.calrerex.merchantedition.app.ui.my.fragment.MyAccountFragment;
import com.calrerex.merchantedition.app.ui.my.fragment.MyHomeFragment;
import com.calrerex.merchantedition.app.ui.my.fragment.MySettingsFragment;
import com.calrerex.merchantedition.app.utils.AntiShake;
import com.calrerex.merchantedition.app.utils.DataHelper;
import com.calrerex.merchantedition.app.utils.StringUtil;
import com.calrerex.merchantedition.app.wyq.Constants;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.EventBusUtil;
import com.calrerex.merchantedition.app.wyq.eventbus.StartBrotherEvent;
import com.calrerex.merchantedition.app.wyq.main.HtmlFragment;
import com.calrerex.merchantedition.app.wyq.main.OpenVipFragment;
import com.calrerex.merchantedition.app.wyq.main.model.SystemMsg;
import com.calrerex.merchantedition.app.wyq.message.MessagePagerFragment;
import com.calrerex.merchantedition.app.wyq.model.UserInfos;
import com.calrerex.merchantedition.app.wyq.utils.ShareTools;
import com.calrerex.merchantedition.app.wyq.utils.ToolUtils;
import com.calrerex.merchantedition.app.wyq.widget.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;

public class MyFragment extends BaseFragment {
    @BindView(R.id.headimg)
    CircleImageView cir_head;
    @BindView(R.id.name)
    TextView tv_my_name;
    @BindView(R.id.unread_count)
    RoundTextView unreadCount;
    @BindView(R.id.sign)
    TextView tv_content;
    @BindView(R.id.imgVip)
    ImageView img_vip;
    @BindView(R.id.tv_vip_data)
    TextView tvVipData;
    @BindView(R.id.identity)
    RoundTextView identity;
    @BindView(R.id.tv_mine_order)
    TextView relative_my_order;
    @BindView(R.id.tv_open_vip)
    TextView tv_open_vip;
    private int msgCircleCount = 0;
    private int msgSystemCount = 0;
    private UnReadMessageManager.IUnReadMessageObserver unReadObserver;

    @Override
    public void init(Bundle savedInstanceState) {

        msgNumlistener();
        getUserInfo();
    }

    private void msgNumlistener() {
        RongIM.getInstance().addUnReadMessageCountChangedObserver(unReadObserver = count -> {
                    msgCircleCount = count;
                    showMsg(msgCircleCount + msgSystemCount);
                }
                , Conversation.ConversationType.PRIVATE);
    }

    @Override
    public void onSupportVisible() {
        getSystemMessageCount();
        super.onSupportVisible();

    }

    private void getSystemMessageCount() {
        RxHttpUtils.createApi(MainApi.class).getSystemMessageCount()
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<SystemMsg>() {
                    @Override
                    protected void onError(String errorMsg) {
                        com.allen.library.utils.ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(SystemMsg systemMsg) {
                        if (hasDestroy()) {
                            return;
                        }
                        msgSystemCount = systemMsg.getCount();
                        showMsg(msgCircleCount + msgSystemCount);
                    }
                });
    }

    private void showMsg(int count) {
        if (count < 1) {
            unreadCount.setVisibility(View.GONE);
        } else {
            unreadCount.setVisibility(View.VISIBLE);
            if (count > 99) {
                unreadCount.setText("99+");
            } else {
                unreadCount.setText("" + count);
            }
        }
    }

    private void initMyData() {
        tv_my_name.setText(BaseApplicationLike.getUserInfo().getNickname());
        if (BaseApplicationLike.getUserInfo().getVip() != 0) {
            img_vip.setVisibility(View.VISIBLE);
            tvVipData.setVisibility(View.VISIBLE);
            tvVipData.setText("有效期至:" + BaseApplicationLike.getUserInfo().getExpire());
            tv_open_vip.setVisibility(View.GONE);
        } else {
            img_vip.setVisibility(View.GONE);
            tvVipData.setVisibility(View.GONE);
            tv_open_vip.setVisibility(View.VISIBLE);

        }

        if (StringUtil.isNotEmpty(BaseApplicationLike.getUserInfo().getIntroduce())) {
            tv_content.setText(BaseApplicationLike.getUserInfo().getIntroduce());
            tv_content.setVisibility(View.VISIBLE);
        } else {
            tv_content.setVisibility(View.GONE);
        }

        String avatar = BaseApplicationLike.getUserInfo().getAvatar();
        ImageLoaderUtils.displaySmallPhoto(getActivity(), cir_head, ApiConfig.BASE_URL + avatar);
        int role = DataHelper.getIntegerSF(getActivity(), "ROLE");

        relative_my_order.setVisibility(View.GONE);
        if (role == 11) {
            identity.setText("配件店");
        } else if (role == 13) {
            identity.setText("代理商配件部");
        } else if (role == 12) {
            identity.setText("生产厂家");
        }

    }

    @Override
    public void onDestroyView() {
        // init adds the observer again with each new view, so each view's observer goes with it.
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(unReadObserver);
        super.onDestroyView();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.my_fragment;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @OnClick({R.id.layout_person, R.id.tv_mine_order, R.id.tv_account_manager, R.id.tv_mine_homepage
            , R.id.tv_mine_collect, R.id.tv_set, R.id.tv_share_app, R.id.tv_online_service, R.id.message, R.id.tv_feedback
            , R.id.tv_open_vip})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {//判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.layout_person:
                EventBusUtil.sendEvent(new Event(1118481, new StartBrotherEvent(MyPersonInfoFragment.newInstance())));
                break;
            case R.id.message:
                EventBusUtil.sendEvent(new Event(1118481, new StartBrotherEvent(MessagePagerFragment.newInstance(msgSystemCount))));
                break;
            case R.id.tv_account_manager:
                EventBusUtil.sendEvent(new Event(1118481, new StartBrotherEvent(MyAccountFragment.newInstance())));
                break;
            case R.id.tv_mine_homepage:
                EventBusUtil.sendEvent(new Event(1118481, new StartBrotherEvent(MyHomeFragment.newInstance())));
                break;
            case R.id.tv_mine_collect:
                EventBusUtil.sendEvent(new Event(1118481, new StartBrotherEvent(CollectionFragment.newInstance())));
                break;
            case R.id.tv_set:
                EventBusUtil.sendEvent(new Event(1118481, new StartBrotherEvent(MySettingsFragment.newInstance())));
                break;
            case R.id.tv_open_vip:
                EventBusUtil.sendEvent(new Event(1118481, new StartBrotherEvent(OpenVipFragment.newInstance())));
                break;
            case R.id.tv_online_service:
                EventBusUtil.sendEvent(new Event(1118481, new StartBrotherEvent(HtmlFragment.newInstance(Constants.CHAT_URL))));
                break;
            case R.id.tv_feedback:
                Intent intent = new Intent(getActivity(), FeedBackActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("id", " ");
                startActivity(intent);
                break;
            case R.id.tv_share_app:
                ShareTools.shareAPP(_mActivity, platformActionListener);
                break;
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        ToolUtils.goHomeDesk(_mActivity);
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        if (event.getCode() == 20) {
            getUserInfo();
        }

    }

    private void getUserInfo() {

        RxHttpUtils
                .createApi(UserApi.class)
                .getUserInfo()
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<UserInfos>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(UserInfos userInfos) {
                        if (hasDestroy()) {
                            return;
                        }
                        BaseApplicationLike.setUserInfo(userInfos);
                        initMyData();
                    }
                });
    }

    PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            ToastUtils.showShort("分享成功!");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            ToastUtils.showShort("分享失败!");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastUtils.showShort("分享取消!");
        }
    };
}
