// Stand-in for RongCloud IMLib 5.x (outside service, not served): base of every message body.
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {
    public abstract byte[] encode();
}
