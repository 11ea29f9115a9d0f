package com.calrerex.merchantedition.app.ui.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calrerex.merchantedition.app.base.BaseApplicationLike;
import com.calrerex.merchantedition.app.ui.login.AccountLoginActivity;
import com.calrerex.merchantedition.app.ui.login.OneKeyLoginActivity;
import com.calrerex.merchantedition.app.utils.DataHelper;
import com.calrerex.merchantedition.app.utils.StringUtil;

/**
 * Start screen: a saved, approved session goes to the main screen; anything else to one-key login above
 * the password login, with isFirst on the first run after install.
 */
public class LauncherActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String token = DataHelper.getStringSF(this, "token");
        if (StringUtil.isNotEmpty(token) && DataHelper.getIntegerSF(this, "LOGIN_STATE") == 1) {
            BaseApplicationLike.setAccessToken("Basic" + token);
            startActivity(new Intent(this, MainActivity.class));
        } else {
            boolean isFirst = DataHelper.getIntegerSF(this, "LAUNCHED") == 0;
            DataHelper.setIntegerSF(this, "LAUNCHED", 1);
            // One-key login finishes when it can't sign in, leaving the password login under it.
            startActivities(new Intent[]{new Intent(this, AccountLoginActivity.class).putExtra("isFirst", isFirst),
                    new Intent(this, OneKeyLoginActivity.class)});
        }
        finish();
    }
}
