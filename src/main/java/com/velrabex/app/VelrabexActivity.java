/*
 * Shows the page at WEB_URL full-screen in a WebView. onCreate inflates the layout, turns on
 * JavaScript and DOM storage, takes the user agent from R.string.useragent and loads the page. A
 * plain WebViewClient keeps followed links inside the view instead of handing them to another app.
 */
package com.velrabex.app;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

/**
 * The web screen: the web client's page in a WebView, with a back button.
 */
public class VelrabexActivity extends BaseActivity {

    static final String WEB_URL = "https://web.whatsapp.com/";

    WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_velrabex);
        ButterKnife.bind(this);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUserAgentString(getString(R.string.useragent));
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(WEB_URL);
    }

    /**
     * Leaves the screen the way the system back action does.
     */
    public void onViewClicked() {
        onBackPressed();
    }
}
