/*
 * Shown after registration: it counts down from 3 and then opens IdentitySelectionActivity. A
 * Handler receives message 0 each second, decrements time, updates tv_jump and posts the next tick
 * until time hits 0. onDestroy clears isClose so a pending tick does nothing once the screen is
 * destroyed.
 */
package com.calrerex.merchantedition.app.ui.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;

import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.base.BaseActivity;
import com.calrerex.merchantedition.app.ui.identity.IdentitySelectionActivity;

public class RegisterSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_jump)
    TextView tv_jump;
    private int time = 3;
    private boolean isClose = true;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // After onDestroy a tick neither updates the view nor reposts, so the chain stops.
            if (isClose) {
                time--;
                tv_jump.setText(time + "秒后自动跳转至身份选择界面");
                // From 3 the ticks show 2, 1, then 0, so the jump comes about three seconds after
                // initView.
                if (time == 0) {
                    startActivity(new Intent(mContext, IdentitySelectionActivity.class));
                    finish();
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
        // Posts the first tick; each tick before 0 posts the next.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so any queued tick becomes a no-op.
        isClose = false;
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.register_success;
    }
}
