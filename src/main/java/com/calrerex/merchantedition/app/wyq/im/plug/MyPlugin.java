/*
 * Adds a location-sending entry to the conversation extension panel. A click opens
 * PoiDetailSearchActivity for a result, and the returned coordinates, address and location URI are
 * wrapped in a LocationMessage and sent to the conversation that was open at click time. onClick
 * must run before onActivityResult, because it stores the conversation type and target that the
 * message is addressed to.
 */
package com.calrerex.merchantedition.app.wyq.im.plug;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.wyq.im.activity.PoiDetailSearchActivity;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class MyPlugin implements IPluginModule {

    /**
     * Set in onClick and read in onActivityResult; both stay null until the first click.
     */
    private Conversation.ConversationType conversationType;
    private String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.im_position);
    }

    @Override
    public String obtainTitle(Context context) {
        return "发送位置";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        Intent intent = new Intent(currentFragment.getActivity(),
                PoiDetailSearchActivity.class);
        // The extension is given this plugin along with request code 6, so the result comes back
        // to this plugin's onActivityResult.
        extension.startActivityForPluginResult(intent, 6, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent sends nothing, and latitude or longitude extras that are absent read as 0.
        if (data != null) {
            double latitude = data.getDoubleExtra("latitude",0);
            double longitude = data.getDoubleExtra("longitude",0);
            String address = data.getStringExtra("address");
            String locuri = data.getStringExtra("locuri");
            LocationMessage locationMessage = LocationMessage.obtain(latitude,longitude, address,Uri.parse(locuri));
            RongIM.getInstance().sendLocationMessage(Message.obtain(targetId,conversationType, locationMessage),null,null,null);
        }

    }
}
