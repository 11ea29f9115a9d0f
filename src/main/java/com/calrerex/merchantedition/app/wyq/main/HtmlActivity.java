/*
 * Opens the page in Constants.JUMP_URL in a WebView with JavaScript on. Back walks the page
 * history before leaving the activity.
 */
package com.calrerex.merchantedition.app.wyq.main;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.base.BaseActivity;
import com.calrerex.merchantedition.app.wyq.Constants;

/**
 * Shows the web page in Constants.JUMP_URL (agreement, privacy policy).
 */
public class HtmlActivity extends BaseActivity {
    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.agreement;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.agreement_web);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Constants.JUMP_URL);
    }

    @Override
    public void onBackPressedSupport() {
        // webView is null until initView runs, so back before then goes straight to the default
        // handling.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }
}
