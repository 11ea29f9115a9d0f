/*
 * Shows a dialog whose text holds two tappable links, to the user agreement and the privacy
 * policy, plus agree and disagree buttons. convertView builds the text in one
 * SpannableStringBuilder, and appendLink puts a ClickableSpan over exactly the characters of each
 * label. Tapping a link writes its URL into the static Constants.JUMP_URL, then starts
 * HtmlActivity. Both buttons go through answer, which closes the dialog and then reports to the
 * listener, if one is set.
 */
package com.calrerex.merchantedition.app.wyq.widget.protocoldialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.wyq.Constants;
import com.calrerex.merchantedition.app.wyq.main.HtmlActivity;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.ViewHolder;

/**
 * Asks the user to agree to the user agreement and privacy policy (both open in HtmlActivity);
 * the answer goes to the OnProtocolStatusListener.
 */
public class ProtocolDialog extends BaseNiceDialog {
    private OnProtocolStatusListener protocolStatusListener;

    /**
     * Returns a new dialog with no listener; call setProtocolStatusListener before showing it, or
     * the answer is dropped when the dialog closes.
     */
    public static ProtocolDialog newInstance(Activity activity) {
        return new ProtocolDialog();
    }

    public void setProtocolStatusListener(OnProtocolStatusListener listener) {
        this.protocolStatusListener = listener;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_protocol;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        TextView content = holder.getView(R.id.tv_protocol_content);
        SpannableStringBuilder text = new SpannableStringBuilder("登录前请您仔细阅读并同意");
        appendLink(text, "《用户协议》", Constants.PROTOCOL_YH);
        text.append("和");
        appendLink(text, "《隐私政策》", Constants.PROTOCOL_YS);
        text.append("，我们将严格按照协议内容保护您的个人信息。");
        content.setText(text);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so
        // neither link would open.
        content.setMovementMethod(LinkMovementMethod.getInstance());

        holder.getView(R.id.tv_agree).setOnClickListener(v -> answer(dialog, true));
        holder.getView(R.id.tv_disagree).setOnClickListener(v -> answer(dialog, false));
    }

    /**
     * The dialog closes first, so the listener can start the next step with the dialog already
     * gone; a null listener only skips the report.
     */
    private void answer(BaseNiceDialog dialog, boolean isAgree) {
        dialog.dismiss();
        if (protocolStatusListener != null) {
            protocolStatusListener.onProtocolStatus(isAgree);
        }
    }

    private void appendLink(SpannableStringBuilder text, String label, String url) {
        // Recording the length before appending makes the span cover the label alone: the
        // 12-character prefix followed by the 6-character first label gives the range 12 to 18.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later, such as the joining word, outside
        // the link.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The URL is set before the activity starts because it travels through this shared
                // static field, not through an Intent extra; each tap overwrites it.
                Constants.JUMP_URL = url;
                startActivity(new Intent(widget.getContext(), HtmlActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Replaces the default link look with a fixed colour and no underline.
                ds.setColor(Color.parseColor("#F08300"));
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
