/*
 * Shows the app's paid-action and account dialogs and runs the server calls behind them. The paid
 * flows (pin a post, agent display) first stop with a VIP prompt when the user's VIP value is 0.
 * Otherwise they show a transparent dialog whose pay button requests an order from PayApi, then
 * hand the returned JSON to wxPay, which starts a WeChat payment through EasyPay. Each request
 * goes through RxHttpUtils with switched schedulers and a DataObserver, and the pinning requests
 * pair WaitDialog.show with a dismiss in both callbacks. The account methods confirm and cancel
 * the account, or sign out and clear local state.
 */
package com.calrerex.merchantedition.app.dialog;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import cn.jpush.android.api.JPushInterface;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jaydenxiao.common.baseapp.AppManager;
import com.kongzue.dialog.v3.WaitDialog;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.api.PayApi;
import com.calrerex.merchantedition.app.base.BaseApplicationLike;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.ui.login.AccountLoginActivity;
import com.calrerex.merchantedition.app.ui.my.fragment.MyAccountLogoutSuccessFragment;
import com.calrerex.merchantedition.app.utils.DataHelper;
import com.calrerex.merchantedition.app.utils.StringUtil;
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.EventBusUtil;
import com.calrerex.merchantedition.app.wyq.eventbus.StartBrotherEvent;
import com.calrerex.merchantedition.app.wyq.job.model.WXPayInfo;
import com.calrerex.merchantedition.app.wyq.main.model.PayStatus;
import com.calrerex.merchantedition.app.wyq.utils.ToolUtils;
import com.xgr.easypay.EasyPay;
import com.xgr.easypay.callback.IPayCallback;
import com.xgr.wechatpay.wxpay.WXPay;
import com.xgr.wechatpay.wxpay.WXPayInfoImpli;

import io.rong.imkit.RongIM;

public class AlertDialogUtils {

    /**
     * The type decides which order endpoint the pay button calls: 1 goes to topZJ, 2 to topPJ, 3
     * to topPerson (which ignores id), and 4 to topDL. Any other value only closes the dialog. The
     * type is also passed on to wxPay. The price is used only in the label.
     */
    public static void alertTop(Activity activity, int type, String id,
                                String price) {
        if (BaseApplicationLike.getUserInfo().getVip() == 0) {
            ToolUtils.openVipTip(activity);
            return;
        }

        AlertDialog builder = new AlertDialog.Builder(activity, R.style.Dialog_Transparent)
                .create();
        builder.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        // The custom layout is set after show(), so it replaces the content the dialog builds when
        // first shown, and the findViewById calls below find its views.
        builder.show();
        builder.getWindow().setContentView(R.layout.alert_top);
        TextView cancel = builder.findViewById(R.id.tv_cancel);
        TextView pay = builder.findViewById(R.id.tv_pay);
        TextView priceTo = builder.findViewById(R.id.tv_price);
        // The price string is shown as given, so "5" reads "置顶信息5元一条".
        priceTo.setText("置顶信息" + price + "元一条");
        cancel.setOnClickListener(v -> builder.dismiss());
        pay.setOnClickListener(v -> {
            builder.dismiss();
            switch (type) {
                case 1:
                    topZJ(activity, type, id);
                    break;
                case 2:
                    topPJ(activity, type, id);
                    break;
                case 3:
                    topPerson(activity, type);
                    break;
                case 4:
                    topDL(activity, type, id);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * obj is the order JSON returned by one of the PayApi order calls. All the work is posted to
     * the UI thread, so callers may call this from any thread. Without WeChat installed it only
     * shows a toast.
     */
    public static void wxPay(Activity _mActivity, String obj, int type) {
        _mActivity.runOnUiThread(() -> {
            if (!ToolUtils.isWeixinAvilible(_mActivity)) {
                ToastUtils.showShort("请先安装微信");
                return;
            }
            WXPay wxPay = WXPay.getInstance();
            // The same JSON is parsed twice. WXPayInfo supplies packageValue, noncestr and
            // prepayid, and those three are copied into the WXPayInfoImpli sent to EasyPay. Its
            // other fields come from its own parse.
            WXPayInfo payInfo = GsonUtils.fromJson(obj, WXPayInfo.class);
            WXPayInfoImpli wxPayInfoImpli = GsonUtils.fromJson(obj, WXPayInfoImpli.class);
            wxPayInfoImpli.setPackageValue(payInfo.getPackageValue());
            wxPayInfoImpli.setNonceStr(payInfo.getNoncestr());
            wxPayInfoImpli.setPrepayId(payInfo.getPrepayid());
            EasyPay.pay(wxPay,
                    _mActivity,
                    wxPayInfoImpli, new IPayCallback() {
                        @Override
                        public void success() {
                            ToastUtils.showShort("支付成功");
                            // Only types 1 to 5 post event 34 after a successful payment, and
                            // every caller in this class passes one of these. Any other type would
                            // only show the success toast.
                            if (type == 1 ||
                                    type == 2 ||
                                    type == 3 ||
                                    type == 4 ||
                                    type == 5) {
                                EventBusUtil.sendEvent(new Event<>(34));

                            }
                        }

                        @Override
                        public void failed(int errorCode, String error) {
                            ToastUtils.showShort("支付失败,errorCode:" + errorCode);
                        }

                        @Override
                        public void cancel() {
                            ToastUtils.showShort("支付取消");
                        }
                    });
        });

    }

    /**
     * This follows the same VIP gate and dialog pattern as alertTop. The price label starts with
     * the layout's text and is filled in when getDlInfo answers. Paying here always uses payment
     * type 5.
     */
    public static void alertAgentPay(Activity activity, String id) {
        if (BaseApplicationLike.getUserInfo().getVip() == 0) {
            ToolUtils.openVipTip(activity);
            return;
        }

        AlertDialog builder = new AlertDialog.Builder(activity, R.style.Dialog_Transparent)
                .create();
        builder.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        builder.show();
        builder.getWindow().setContentView(R.layout.alert_agent_pay);
        TextView cancel = builder.findViewById(R.id.tv_cancel);
        TextView pay = builder.findViewById(R.id.tv_pay);
        TextView priceText = builder.findViewById(R.id.price);
        // The wait dialog covers the price lookup. DataObserver closes it when the reply comes,
        // success or error.
        WaitDialog.show(((AppCompatActivity) activity), "请稍后...");
        getDlInfo(priceText);
        cancel.setOnClickListener(v -> builder.dismiss());
        pay.setOnClickListener(v -> {
            // The order request starts before the dialog closes. Its answer is handled through the
            // activity, not the dialog, so the dismiss does not cancel it.
            openVipDLcx(activity, id);
            builder.dismiss();
        });

    }

    /**
     * This requests an agent-display order for id and sends the returned JSON to wxPay as type 5,
     * which posts event 34 on success.
     */
    private static void openVipDLcx(Activity activity, String id) {
        RxHttpUtils
                .createApi(PayApi.class)
                .openVIPDL(id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    protected void onSuccess(String obj) {
                        WaitDialog.dismiss();
                        wxPay(activity, obj, 5);

                    }
                });
    }

    /**
     * This writes the amount from the server into the given label. An amount of 10 shows
     * "代理展示：10一条". On error the label keeps its old text.
     */
    private static void getDlInfo(TextView price) {
        RxHttpUtils
                .createApi(PayApi.class)
                .getDLInfo()
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<PayStatus>() {
                    @Override
                    protected void onError(String errorMsg) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    protected void onSuccess(PayStatus obj) {
                        price.setText("代理展示：" + obj.getAmount() + "一条");
                    }
                });
    }

    /**
     * This pins the item id through topZj. The activity must be an AppCompatActivity, or the
     * WaitDialog cast throws. The type is passed on to wxPay so a successful payment still posts
     * its event.
     */
    private static void topZJ(Activity _mActivity, int type, String id) {
        WaitDialog.show(((AppCompatActivity) _mActivity), "请稍后...");
        RxHttpUtils
                .createApi(PayApi.class)
                .topZj(id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    protected void onSuccess(String obj) {
                        WaitDialog.dismiss();
                        wxPay(_mActivity, obj, type);
                    }
                });
    }

    /**
     * This follows the same steps as topZJ but requests the order from topPj.
     */
    private static void topPJ(Activity _mActivity, int type, String id) {
        WaitDialog.show(((AppCompatActivity) _mActivity), "请稍后...");
        RxHttpUtils
                .createApi(PayApi.class)
                .topPj(id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    protected void onSuccess(String obj) {
                        WaitDialog.dismiss();
                        wxPay(_mActivity, obj, type);
                    }
                });
    }

    /**
     * This follows the same steps as topZJ but requests the order from topDlxx.
     */
    private static void topDL(Activity _mActivity, int type, String id) {
        WaitDialog.show(((AppCompatActivity) _mActivity), "请稍后...");
        RxHttpUtils
                .createApi(PayApi.class)
                .topDlxx(id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    protected void onSuccess(String obj) {
                        WaitDialog.dismiss();
                        wxPay(_mActivity, obj, type);
                    }
                });
    }


    /**
     * This pins the current user rather than an item, so the request takes no id.
     */
    private static void topPerson(Activity _mActivity, int type) {
        WaitDialog.show(((AppCompatActivity) _mActivity), "请稍后...");
        RxHttpUtils
                .createApi(PayApi.class)
                .topUser()
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    protected void onSuccess(String obj) {
                        WaitDialog.dismiss();
                        wxPay(_mActivity, obj, type);
                    }
                });
    }

    /**
     * When the message is null or empty, the text view keeps the text from the layout.
     */
    public static void alertRejectMessage(Activity activity, String message) {
        AlertDialog builder = new AlertDialog.Builder(activity, R.style.Dialog_Transparent)
                .create();
        builder.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        builder.show();
        builder.getWindow().setContentView(R.layout.alert_reject_message);
        TextView messageText = builder.findViewById(R.id.tv_message);
        TextView ok = builder.findViewById(R.id.tv_ok);
        if (StringUtil.isNotEmpty(message)) {
            messageText.setText(message);

        }
        ok.setOnClickListener(v -> builder.dismiss());
    }

    /**
     * The code goes unchanged to accountLogout, and only after the user taps the confirm button.
     */
    public static void alertAccountLogout(FragmentActivity activity, String code) {
        AlertDialog builder = new AlertDialog.Builder(activity, R.style.Dialog_Transparent)
                .create();
        builder.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        builder.show();
        builder.getWindow().setContentView(R.layout.alert_account_logout);
        TextView cancel = builder.findViewById(R.id.tv_cancel);
        TextView ok = builder.findViewById(R.id.tv_ok);
        cancel.setOnClickListener(v -> builder.dismiss());
        ok.setOnClickListener(v -> {
            builder.dismiss();
            accountLogout(activity, code);
        });
    }

    /**
     * This sends the code to LifeApi.AccountCancel. It is public and can run without the
     * confirmation dialog.
     */
    public static void accountLogout(FragmentActivity activity, String code) {
        RxHttpUtils
                .createApi(LifeApi.class)
                .AccountCancel(code)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onSuccess(String obj) {
                        // The success page is posted before local data is cleared. A failed
                        // request leaves stored data untouched; DataObserver toasts its message.
                        EventBusUtil.sendEvent(new Event<>(1118481, new StartBrotherEvent(MyAccountLogoutSuccessFragment.newInstance())));
                        DataHelper.clearShareprefrence(activity);
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });

    }

    /**
     * Local sign-out runs only after the server accepts the logout. On error the user stays signed
     * in and DataObserver toasts the message.
     */
    public static void exitLoginHttp(Activity activity) {
        RxHttpUtils.createApi(LifeApi.class)
                .exitLogin()
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onSuccess(String obj) {
                        // Before the login screen opens, the push alias is removed (1 is the JPush
                        // request sequence), the RongIM session ends, all of this app's
                        // notifications are cleared and the stored preferences are wiped.
                        AppManager.getAppManager().finishAllActivity();
                        JPushInterface.deleteAlias(activity, 1);
                        RongIM.getInstance().logout();
                        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancelAll();
                        DataHelper.clearShareprefrence(activity);
                        Intent intent = new Intent(activity, AccountLoginActivity.class);
                        // CLEAR_TOP removes any activities above an existing login screen in its
                        // task, so the user does not return to signed-in pages.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        AppManager.getAppManager().finishAllActivity();

                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });

    }
}
