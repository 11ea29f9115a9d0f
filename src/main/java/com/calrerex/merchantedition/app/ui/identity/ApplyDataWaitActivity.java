/*
 * Shows a waiting screen that returns to AccountLoginActivity in three ways: the back press, a tap
 * on the back image, or the end of a countdown. initView posts the first delayed message. Each
 * handled message lowers time, shows it in the countdown text and reposts itself one second later.
 * When time reaches zero it opens the login screen and finishes. onDestroy clears isClose, so a
 * message still queued does nothing and the loop ends.
 */
package com.calrerex.merchantedition.app.ui.identity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.base.BaseActivity;
import com.calrerex.merchantedition.app.ui.login.AccountLoginActivity;

public class ApplyDataWaitActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.time)
    TextView tv_jump;
    /**
     * Seconds left. The first tick turns 3 into 2, so the text shows 2, 1, then 0, and navigation
     * happens about three seconds after initView.
     */
    private int time = 3;
    /**
     * Only onDestroy sets this to false, after which handleMessage neither updates the text nor
     * reposts.
     */
    private boolean isClose = true;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isClose) {
                time--;
                tv_jump.setText(time + "秒后退出到登录界面请");
                if (time == 0) {
                    handler.removeMessages(0);
                    startActivity(new Intent(mContext, AccountLoginActivity.class));
                    finish();
                    return;
                }
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.apply_wait;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        img_back.setOnClickListener(v -> {
            startActivity(new Intent(mContext, AccountLoginActivity.class));
            finish();
        });

        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void onBackPressedSupport() {
        startActivity(new Intent(mContext, AccountLoginActivity.class));
        finish();
        super.onBackPressedSupport();
    }

    @Override
    protected void onDestroy() {
        isClose = false;
        super.onDestroy();
    }
}
