/*
 * Confirmation screen after a password change: it counts down from 3 and then opens
 * AccountLoginActivity. A Handler receives message 0 each second; each tick decrements time, shows
 * the remaining seconds, and posts the next tick until time reaches 0. onDestroy clears isClose so
 * that ticks arriving after the screen is gone do nothing.
 */
package com.calrerex.merchantedition.app.ui.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.base.BaseActivity;
import com.calrerex.merchantedition.app.utils.AntiShake;

public class ModPassword3Activity extends BaseActivity {
    @BindView(R.id.tv_jump)
    TextView tv_jump;
    private int time = 3;
    private boolean isClose = true;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Ticks after onDestroy skip everything, including the repost, which ends the loop.
            if (isClose) {
                time--;
                tv_jump.setText(time + "秒后自动跳转至登录界面");
                // Starting at 3, ticks show 2, then 1, then 0, so the jump happens about three
                // seconds after initView.
                if (time == 0) {
                    startActivity(new Intent(mContext, AccountLoginActivity.class));
                    finish();
                    // Removes any queued tick so no further message follows the jump.
                    handler.removeMessages(0);
                    return;
                }
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        initStatusBar();
        // The first tick is posted here, and each tick before 0 posts the next.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @OnClick({R.id.img_back})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so any pending tick becomes a no-op.
        isClose = false;
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mod_password3;
    }
}
