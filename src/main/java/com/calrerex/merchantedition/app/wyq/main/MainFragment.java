/*
 * Hosts the main screen: it keeps four tab fragments in a list and switches among them through a
 * FragmentTabAdapter, driven by the index the MenuView reports as checked. That index is saved, so
 * a recreated fragment shows the same tab. On start it fetches the user profile; success sets the
 * push alias, stores the user in BaseApplicationLike and connects the IM client, and two seconds
 * later it checks for an app update. Location starts only after the location permissions are
 * granted, and that grant also starts the Baidu navigation engine, whose success then starts
 * text-to-speech. Event-bus codes later refresh the message badge, start or stop location, reload
 * the user or open a sibling fragment.
 */
package com.calrerex.merchantedition.app.wyq.main;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.utils.ToastUtils;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNTTSManager;
import com.baidu.navisdk.adapter.IBaiduNaviManager;
import com.baidu.navisdk.adapter.struct.BNTTsInitConfig;
import com.baidu.navisdk.adapter.struct.BNaviInitConfig;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.permissionx.guolindev.PermissionX;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.ApiConfig;
import com.calrerex.merchantedition.app.api.MainApi;
import com.calrerex.merchantedition.app.api.UserApi;
import com.calrerex.merchantedition.app.base.BaseApplicationLike;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.ui.main.fragment.DifficultPartsFragment;
import com.calrerex.merchantedition.app.ui.main.fragment.IndexFragment;
import com.calrerex.merchantedition.app.ui.main.fragment.MyFragment;
import com.calrerex.merchantedition.app.utils.DataHelper;
import com.calrerex.merchantedition.app.utils.StringUtil;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;
import com.calrerex.merchantedition.app.wyq.circle.fragment.WJCircleFragment;
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.EventBusUtil;
import com.calrerex.merchantedition.app.wyq.eventbus.StartBrotherEvent;
import com.calrerex.merchantedition.app.wyq.im.activity.MyConversationActivity;
import com.calrerex.merchantedition.app.wyq.im.model.ContactMessage;
import com.calrerex.merchantedition.app.wyq.im.model.ContactMessageItemProvider;
import com.calrerex.merchantedition.app.wyq.im.plug.MyExtensionConfig;
import com.calrerex.merchantedition.app.wyq.job.fragment.JobFragment;
import com.calrerex.merchantedition.app.wyq.main.model.UpdateInfo;
import com.calrerex.merchantedition.app.wyq.model.UserInfos;
import com.calrerex.merchantedition.app.wyq.navi.BaiduMapUtils;
import com.calrerex.merchantedition.app.wyq.superdialog.SuperDialog;
import com.calrerex.merchantedition.app.wyq.utils.MarketUtils;
import com.calrerex.merchantedition.app.wyq.utils.ToolUtils;
import com.calrerex.merchantedition.app.wyq.widget.MenuView;

import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * des:首页
 */
public class MainFragment extends BaseFragment {
    /**
     * Folder created under the external storage root for navigation and TTS data, also used as the
     * log tag in onPlayStart.
     */
    private static final String APP_FOLDER_NAME = "lmap";
    /**
     * Assigned in init before locationPermission runs, because the permission callback starts
     * location through it; event handlers still check it for null since an event may arrive before
     * init.
     */
    private BaiduMapUtils baiduMapUtils;
    private FragmentTabAdapter tabAdapter;
    /**
     * Fragments in menu order: 0 index, 1 circle, 2 job, 3 my. The list is built once, so a later
     * initNavigation keeps the instances it first received.
     */
    private List<Fragment> mFragments;
    @BindView(R.id.menuView)
    MenuView menuView;

    private IndexFragment indexFragment;
    private WJCircleFragment wjCircleFragment;
    private MyFragment myFragment;
    private JobFragment jobFragment;
    private DifficultPartsFragment difficultPartsFragment;
    private int role;
    /**
     * Last checked menu index. Values 0 to 3 are indices into mFragments; it is saved under
     * "activityFragmentReplace" and read back in init.
     */
    private int mCurrentItem = 0;
    /**
     * Stays null until initDirs sets it. initNavi and initTTs both read it as the SDK root path,
     * so initDirs must succeed before either runs.
     */
    private File mSDCardPath = null;


    /**
     * Factory that attaches an empty arguments bundle.
     */
    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The two location permissions asked for at start.
     */
    private final String[] locationPermissions = new String[]{
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
    };

    /**
     * Counts failed getUserInfo calls across every call made by this fragment, both the first
     * fetch and event-driven reloads.
     */
    private int getUserInfoCount = 0;

    @Override
    public void init(Bundle savedInstanceState) {
        StringUtil.setToken();
        // Fetches the profile (false means connect IM on success) and registers with the IM kit
        // the custom conversation screen, the contact message type and its item provider.
        _mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getUserInfo(false);
                RongExtensionManager.getInstance().setExtensionConfig(new MyExtensionConfig());
                RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, MyConversationActivity.class);
                ArrayList messageContents = new ArrayList<>();
                messageContents.add(ContactMessage.class);
                RongIMClient.registerMessageType(messageContents);
                RongIM.registerMessageTemplate(new ContactMessageItemProvider());
                RongConfigCenter.conversationConfig().addMessageProvider(new ContactMessageItemProvider());
            }
        });

        // A no-argument Handler posts to the calling thread's looper; the update check runs 2000
        // ms later, and its callbacks check hasDestroy in case the fragment is gone by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                checkAppUpdateInfo();
            }
        }, 2000);

        // On a fresh start every tab fragment is new. On recreation the fragment manager may
        // already hold restored instances, so each is looked up by class and only a missing one is
        // created, letting the adapter reuse what was restored.
        if (savedInstanceState == null) {
            indexFragment = new IndexFragment();
            wjCircleFragment = WJCircleFragment.newInstance();
            jobFragment = JobFragment.newInstance();
            myFragment = new MyFragment();
            difficultPartsFragment = DifficultPartsFragment.newInstance(false);
        } else {
            // Reads back the tab index saved by onSaveInstanceState; Bundle.getInt yields 0, the
            // index tab, when the key is absent.
            mCurrentItem = savedInstanceState.getInt("activityFragmentReplace");
            FragmentManager fm = _mActivity.getSupportFragmentManager();
            indexFragment = (IndexFragment) FragmentUtils.findFragment(fm, IndexFragment.class);
            wjCircleFragment = (WJCircleFragment) FragmentUtils.findFragment(fm, WJCircleFragment.class);
            jobFragment = (JobFragment) FragmentUtils.findFragment(fm, JobFragment.class);
            myFragment = (MyFragment) FragmentUtils.findFragment(fm, MyFragment.class);
            difficultPartsFragment = (DifficultPartsFragment) FragmentUtils.findFragment(fm, DifficultPartsFragment.class);
            if (indexFragment == null) {
                indexFragment = new IndexFragment();
            }
            if (wjCircleFragment == null) {
                wjCircleFragment = WJCircleFragment.newInstance();
            }
            if (jobFragment == null) {
                jobFragment = JobFragment.newInstance();
            }
            if (myFragment == null) {
                myFragment = new MyFragment();
            }
            if (difficultPartsFragment == null) {
                difficultPartsFragment = DifficultPartsFragment.newInstance(false);
            }
        }

        // Must come after the fragments are resolved, because initNavigation copies these
        // instances into mFragments.
        initNavigation();

        baiduMapUtils = new BaiduMapUtils(_mActivity);


        // Runs after baiduMapUtils is assigned, since a granted request starts location through
        // it.
        locationPermission();
    }

    private void initNavigation() {
        role = DataHelper.getIntegerSF(getActivity(), "ROLE");

        // Only the first call fills the list; later calls reuse it unchanged.
        if (mFragments == null) {
            mFragments = new ArrayList<>();
            mFragments.add(indexFragment);
            mFragments.add(wjCircleFragment);
            mFragments.add(jobFragment);
            mFragments.add(myFragment);
        }
        // The adapter shows mFragments inside R.id.fl_tab_container, and the index given to
        // setCurrentFragment is a position in that list.
        tabAdapter = new FragmentTabAdapter(_mActivity, mFragments, R.id.fl_tab_container);



        // mCurrentItem is updated before anything else so onSaveInstanceState always saves the
        // latest pick. Example: checking 2 stores 2 and shows jobFragment; checking 1 stores 1,
        // refreshes the circle count and shows wjCircleFragment.
        menuView.setOnMenuCheckedChangeListener((rgMenu, checkedIndex) -> {
            mCurrentItem = checkedIndex;
            // Index 1 is the circle tab, so selecting it refreshes its message count.
            if (checkedIndex == 1) {
                wjCircleFragment.getMsgNumber();
            }
            // Only indices 0 to 3 map to a fragment; a higher index is still stored in mCurrentItem
            // but leaves the shown tab unchanged.
            if (mCurrentItem <= 3) {
                tabAdapter.setCurrentFragment(mCurrentItem);
            }
        });
        // A restored tab is shown again.
        menuView.check(mCurrentItem);

    }

    /**
     * 保存当前选中的选项卡
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key must match the one init reads, or a recreated screen falls back to tab 0.
        outState.putInt("activityFragmentReplace", mCurrentItem);
    }

    @Override
    protected void receiveEvent(Event eventCenter) {
        super.receiveEvent(eventCenter);
        // Codes are plain ints; any code not listed reaches default and is ignored.
        switch (eventCenter.getCode()) {
            // Refreshes the menu badge and the circle tab's count from the server.
            case 24:
                getMsgNumber();
                break;
            case 1118481:
                //兄弟fragment切换
                StartBrotherEvent startBrotherEvent = (StartBrotherEvent) eventCenter.getData();
                start(startBrotherEvent.targetFragment);
                break;

            case 32:
                //开启百度定位
                if (baiduMapUtils != null) {
                    // Starts location only if it is not already running, so repeated events don't
                    // restart it.
                    if (!baiduMapUtils.locationIsStarted()) {
                        baiduMapUtils.startLocation();
                    }
                }
                break;
            case 25:
                //停止百度定位
                if (baiduMapUtils != null) {
                    // Stops location only when it is running, so a second stop event does nothing.
                    if (baiduMapUtils.locationIsStarted()) {
                        baiduMapUtils.stopLocation();
                    }
                }
                break;
            case 20:
                // Passing true makes a successful reload refresh the IM user card instead of
                // opening a new IM connection.
                getUserInfo(true);
                break;
            default:
                break;
        }
    }

    private void locationPermission() {
        PermissionX.init(this)
                .permissions(locationPermissions)
                .setDialogTintColor(Color.parseColor("#008577"), Color.parseColor("#83e8dd"))
                .request((allGranted, grantedList, deniedList) -> {
                    // Location and navigation start only when both permissions are granted.
                    // initNavi is tied to starting location, so if location is already running the
                    // navigation engine is not initialized here.
                    if (allGranted) {
                        if (baiduMapUtils != null) {
                            if (!baiduMapUtils.locationIsStarted()) {
                                baiduMapUtils.startLocation();
                                initNavi();
                            }
                        }
                    } else {
                        // Shown when either permission is denied. The positive button asks
                        // indexFragment for province data so a region can be picked by hand; the
                        // negative button has no listener.
                        new SuperDialog.Builder(_mActivity)
                                .setMessage("未获取到定位信息,请手动选择地区，否则将无法展示更多详细的数据信息", Color.parseColor("#333333"), ConvertUtils.sp2px(16))
                                .setBackgroundColor(Color.WHITE)
                                .setPositiveButton("去选择", Color.parseColor("#F08300"),
                                        view -> indexFragment.getProvinceData())
                                .setNegativeButton("暂不选择", Color.parseColor("#666666"), null)
                                .build();
                    }
                });
    }


    /**
     * Returns false only when the storage root is null or mkdir throws; an existing folder, or a
     * mkdir call that returns normally, gives true. It also sets mSDCardPath, which the SDK
     * configs below need.
     */
    private boolean initDirs() {
        mSDCardPath = Environment.getExternalStorageDirectory();
        if (mSDCardPath == null) {
            return false;
        }
        File f = new File(mSDCardPath, APP_FOLDER_NAME);
        if (!f.exists()) {
            try {
                f.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    private void initNavi() {
        // Stops here when the directory can't be prepared, because the config below builds its
        // root path from mSDCardPath.
        if (!initDirs()) {
            return;
        }

        BNaviInitConfig config = new BNaviInitConfig.Builder()
                .sdcardRootPath(mSDCardPath.toString())
                .appFolderName(APP_FOLDER_NAME)
                .naviInitListener(new IBaiduNaviManager.INaviInitListener() {
                    @Override
                    public void onAuthResult(int status, String msg) {
                        // Status 0 logs a key check success and 1 a failure; any other status logs
                        // nothing.
                        if (0 == status) {
                            LogUtils.e(">>>>>>>>>key校验成功");
                        } else if (1 == status) {
                            LogUtils.e(">>>>>>>>>key校验失败");
                        }
                    }

                    // TTS is set up only from this callback, so if the engine fails to start TTS
                    // is never initialized.
                    public void initSuccess() {
                        LogUtils.e(">>>>>>>>>百度导航引擎初始化成功");

                        // 初始化tts
                        initTTs();
                    }

                    public void initStart() {
                    }

                    public void initFailed(int status) {
                        LogUtils.e(">>>>>>>>>百度导航引擎初始化失败");
                    }

                })
                .build();
        BaiduNaviManagerFactory.getBaiduNaviManager().init(_mActivity, config);
    }

    private void initTTs() {
        // TTS shares the navigation engine's root path and folder name, so it relies on initDirs
        // having run in initNavi.
        BNTTsInitConfig config = new BNTTsInitConfig.Builder()
                .context(_mActivity)
                .sdcardRootPath(mSDCardPath.toString())
                .appFolderName(APP_FOLDER_NAME)
                .appId("YOUR_BAIDU_TTS_APP_ID")
                .appKey("YOUR_BAIDU_TTS_APP_KEY")
                .secretKey("YOUR_BAIDU_TTS_SECRET_KEY")
                .build();
        // After initTTS, a handler on the main looper and a play-state listener are attached, so
        // state messages arrive on the UI thread; both only write logs.
        BaiduNaviManagerFactory.getTTSManager().initTTS(config);
        // 设置合成事件回调handler
        BaiduNaviManagerFactory.getTTSManager().setOnTTSStateChangedHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                LogUtils.e(">>>>ttsHandler.msg.what=" + msg.what);
            }
        });
        // 设置合成事件回调listener
        BaiduNaviManagerFactory.getTTSManager().setOnTTSStateChangedListener(new IBNTTSManager.IOnTTSPlayStateChangedListener() {
            @Override
            public void onPlayStart() {
                Log.e(APP_FOLDER_NAME, "ttsCallback.onPlayStart");
            }

            @Override
            public void onPlayEnd(String speechId) {
                LogUtils.e(">>>>>>>>>ttsCallback.onPlayEnd");
            }

            @Override
            public void onPlayError(int code, String message) {
                LogUtils.e(">>>>>>>>>ttsCallback.onPlayError:" + message);
            }
        });

    }

    /**
     * 连接融云服务器
     */
    private void connectIM() {
        // Uses the IM token held by BaseApplicationLike. When this is called from getUserInfo, the
        // profile has already been stored there.
        RongIM.connect(BaseApplicationLike.getImToken(), 0, new RongIMClient.ConnectCallback() {
            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                //消息数据库打开，可以进入到主页面
                if (RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS.equals(databaseOpenStatus)) {
                    LogUtils.e(">>>>>>>IM>>>>>>本地数据库打开，跳转到会话列表页面>>>" + databaseOpenStatus);
                } else {
                    LogUtils.e(">>>>>>>IM>>>>>>数据库打开失败，可以弹出 toast 提示>>>" + databaseOpenStatus);
                }
            }

            @Override
            public void onSuccess(String userId) {
                LogUtils.e(">>>>>>>IM>>>>>>连接成功，如果 onDatabaseOpened() 时没有页面跳转，也可在此时进行跳转>>" + userId);
                // Builds the current IM user from the stored profile's id, nickname and avatar
                // path appended to ApiConfig.BASE_URL, then refreshes the cache so other IM
                // screens show the same card.
                UserInfo userInfo = new UserInfo(BaseApplicationLike.getUserInfo().getId()
                        , BaseApplicationLike.getUserInfo().getNickname(),
                        Uri.parse(ApiConfig.BASE_URL + BaseApplicationLike.getUserInfo().getAvatar()));
                RongIM.getInstance().setCurrentUserInfo(userInfo);
                RongIM.getInstance().refreshUserInfoCache(userInfo);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                // Every error branch only logs; this callback makes no reconnect attempt.
                if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_EXPIRE)) {
                    // 从 APP 服务请求新 token，获取到新 token 后重新 connect()
                    LogUtils.e(">>>>>>>IM>>>>>>从 APP 服务请求新 token，获取到新 token 后重新 connect()");
                } else if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONNECT_TIMEOUT)) {
                    // 连接超时，弹出提示，可以引导用户等待网络正常的时候再次点击进行连接
                    LogUtils.e(">>>>>>>IM>>>>>>连接超时，弹出提示，可以引导用户等待网络正常的时候再次点击进行连接");
                } else {
                    // 其它业务错误码，请根据相应的错误码作出对应处理。
                    LogUtils.e(">>>>>>>IM>>>>>>其它业务错误码，请根据相应的错误码作出对应处理。" + errorCode);
                }

            }
        });

    }

    /**
     * The flag chooses what success does: false connects IM, true only refreshes the IM user card.
     * A retry passes the same flag on.
     */
    private void getUserInfo(boolean isUpdateImInfo) {
        RxHttpUtils.createApi(UserApi.class)
                .getUserInfo()
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<UserInfos>() {

                    @Override
                    protected void onError(String errorMsg) {
                        // After the fragment is destroyed, failures are neither retried nor
                        // reported.
                        if (hasDestroy()) return;
                        //重试3次仍失败则发送通知事件
                        if (3 == getUserInfoCount) {
                            // Trace: failures with the counter at 0, 1 and 2 retry and raise it to
                            // 1, 2 and 3; the fourth failure sees 3 and posts event 10066328
                            // instead.
                            EventBusUtil.sendEvent(new Event<>(10066328));
                        } else {
                            getUserInfo(isUpdateImInfo);
                            getUserInfoCount++;
                        }
                    }

                    @Override
                    protected void onSuccess(UserInfos data) {
                        if (hasDestroy()) return;
                        if (data != null) {
                            //设置极光别名
                            JPushInterface.setAlias(_mActivity, 1, data.getId());
                            // Stored before connectIM, whose onSuccess reads this profile back
                            // from BaseApplicationLike.
                            BaseApplicationLike.setUserInfo(data);
                            if (isUpdateImInfo) {
                                UserInfo userInfo = new UserInfo(data.getId()
                                        , data.getNickname(),
                                        Uri.parse(ApiConfig.BASE_URL + data.getAvatar()));
                                RongIM.getInstance().setCurrentUserInfo(userInfo);
                                RongIM.getInstance().refreshUserInfoCache(userInfo);
                            } else {

                                connectIM();
                            }
                        }
                    }


                });
    }


    /**
     * 检查版本更新
     */
    private void checkAppUpdateInfo() {
        RxHttpUtils.createApi(MainApi.class)
                .checkUpdateInfo()
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<UpdateInfo>() {

                    @Override
                    protected void onSuccess(UpdateInfo data) {
                        // Drops the result if the fragment has been destroyed, so no dialog is
                        // shown on a dead activity.
                        if (hasDestroy()) return;
                        if (data == null) return;
                        showUpdateMessage(data);
                    }

                    // Failures are ignored: there is no retry and no prompt.
                    @Override
                    protected void onError(String errorMsg) {

                    }
                });
    }

    /**
     * 新版本更新提示
     */
    private void showUpdateMessage(UpdateInfo data) {
        if (data == null) return;
        // Prompts only when the installed version code is known (above 0) and below the server's.
        // Example: installed 12 and server 13 prompts; installed 13 and server 13 does not; a code
        // of 0 never prompts.
        if (ToolUtils.getAppVersionCode(_mActivity) > 0
                && ToolUtils.getAppVersionCode(_mActivity) < data.getVersionCode()) {
            String left = "";
            // State 0 adds a 稍后再说 cancel label; any other state passes an empty label instead.
            if (data.getState() == 0) {
                left = "稍后再说";
            }
            // setCancelable(false) stops the dialog from closing by back press or outside touch,
            // so only its buttons close it.
            MessageDialog.show((AppCompatActivity) _mActivity, "新版本更新", "蛙机通 v" + data.getVersionName() +
                    "更新了,快去应用市场更新吧!", "去更新", left)
                    .setCancelable(false)
                    .setOkButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            //跳转到市场更新
                            MarketUtils.getTools().startMarket(_mActivity, "com.calrerex.merchantedition.app");
                            return false;
                        }
                    })
                    .setCancelButton(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            return false;
                        }
                    });
        }
    }


    /**
     * 获取动态消息数量并更新菜单气泡
     */
    public void getMsgNumber() {
        // Fetches the dynamic message count as a string, updates the menu badge and passes the raw
        // value to the circle fragment.
        RxHttpUtils.createApi(MainApi.class)
                .getDynamicNum()
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        // A positive value is shown on the badge, while null or a value of 0 or
                        // less clears it. Example: "5" shows 5 and "0" clears it.
                        if (data != null && Long.valueOf(data) > 0) {
                            //更新消息气泡
                            menuView.showMsgNum(data);
                        } else {
                            //更新消息气泡
                            menuView.showMsgNum("");
                        }
                        // Receives the raw string in both branches, including null.
                        wjCircleFragment.setMsgNumber(data);
                    }

                });
    }


    @Override
    public void onSupportVisible() {
        // The badge is refreshed every time this fragment becomes visible, before the base class's
        // own handling runs.
        getMsgNumber();
        super.onSupportVisible();
    }

    @Override
    public int getLayoutResId() {
        // The layout must contain R.id.menuView, because the view binding requires it.
        return R.layout.fragment_main;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opts in to event-bus delivery, which is how receiveEvent gets its codes.
        return true;
    }
}
