// Stand-in for ShareSDK's one-key share (outside service, not served): the system share sheet carries
// the text, and the listener hears complete once the sheet has it (error when no sheet can open).
package cn.sharesdk.onekeyshare;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {
    private static final Platform SYSTEM = new Platform() {
        @Override
        public String getName() {
            return "System";
        }
    };
    private String text;
    private PlatformActionListener callback;

    public void setText(String text) {
        this.text = text;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, "分享到").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            if (callback != null) callback.onError(SYSTEM, 9, e);
            return;
        }
        if (callback != null) callback.onComplete(SYSTEM, 9, new HashMap<>());
    }
}
