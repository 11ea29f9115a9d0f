/*
 * Carries a contact card through the IM library. encode writes the three strings as JSON bytes for
 * sending, and the byte[] constructor reads them back on receipt. The Parcel constructor,
 * writeToParcel and CREATOR move a card between components, reading and writing the fields in one
 * order. The MessageTag registers the type under its object name and counts it toward unread
 * totals.
 */
package com.calrerex.merchantedition.app.wyq.im.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * A contact card sent in a chat: the card owner's user id, name and phone. Sent as JSON
 * {"userId","name","phone"}.
 */
@MessageTag(value = "app:ContactMsg", flag = MessageTag.ISCOUNTED)
public class ContactMessage extends MessageContent {
    private String userId;
    private String name;
    private String phone;

    public ContactMessage() {
    }

    public ContactMessage(byte[] data) {
        try {
            // Decoded as UTF-8; a missing key yields null because of the null fallback given to
            // optString.
            JSONObject json = new JSONObject(new String(data, "UTF-8"));
            userId = json.optString("userId", null);
            name = json.optString("name", null);
            phone = json.optString("phone", null);
        } catch (Exception e) {
            // An unreadable body leaves an empty card.
        }
    }

    /**
     * Must read in the same order writeToParcel writes; changing one order without the other swaps
     * the fields.
     */
    protected ContactMessage(Parcel in) {
        userId = in.readString();
        name = in.readString();
        phone = in.readString();
    }

    /**
     * The way to build a card for sending; no field is checked, so any of them may be null.
     */
    public static ContactMessage obtain(String userId, String name, String phone) {
        ContactMessage message = new ContactMessage();
        message.userId = userId;
        message.name = name;
        message.phone = phone;
        return message;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // Android's JSONObject drops a key whose value is null, so a null field is left out
            // and decodes back as null.
            json.put("userId", userId);
            json.put("name", name);
            json.put("phone", phone);
        } catch (JSONException e) {
            // On failure a zero-length body is sent, which the decoding constructor cannot parse,
            // so the receiver gets a card with every field null.
            return new byte[0];
        }
        return json.toString().getBytes();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(name);
        dest.writeString(phone);
    }

    /**
     * Required by Parcelable; it rebuilds a card through the Parcel constructor.
     */
    public static final Parcelable.Creator<ContactMessage> CREATOR = new Parcelable.Creator<ContactMessage>() {
        @Override
        public ContactMessage createFromParcel(Parcel source) {
            return new ContactMessage(source);
        }

        @Override
        public ContactMessage[] newArray(int size) {
            return new ContactMessage[size];
        }
    };
}
