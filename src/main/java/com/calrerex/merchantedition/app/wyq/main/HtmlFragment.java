/*
 * Loads the URL passed to newInstance into a WebView with JavaScript enabled. Back leaves the
 * fragment only when the page history is empty.
 */
package com.calrerex.merchantedition.app.wyq.main;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Shows one web page (e.g. the online service) in a WebView under a toolbar.
 */
public class HtmlFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.web_view)
    WebView webView;

    public static HtmlFragment newInstance(String url) {

        Bundle args = new Bundle();
        HtmlFragment fragment = new HtmlFragment();
        // The URL is stored in the arguments, and init reads it with requireArguments, so the
        // fragment must be created through this factory.
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_html;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a client, links would open outside the app; this client keeps them in the view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(requireArguments().getString("url"));
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back walks the page history first.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            // Returning true reports that back was consumed, so the fragment stays.
            return true;
        }
        return super.onBackPressedSupport();
    }
}
