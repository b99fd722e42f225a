/*
 * Shows one web page in a WebView with JavaScript enabled, taking the URL from the intent or from
 * a remote-config value. The progress dialog is created already showing in onCreate, shown again
 * on each page start and dismissed on each finish. Load errors appear as a short toast with the
 * WebView's description, and the back button calls onBackPressed.
 */
package com.velrabex.app;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrabex.app.config.RemoteConfig;

public class WebViewActivity extends AppCompatActivity {

    @BindView(R.id.webview)
    WebView webview;
    ProgressDialog progressDialog;

    /**
     * Read once, when the activity object is created, not on each load; the given string is only
     * the remote-config default.
     */
    String policyUrl = RemoteConfig.getString("privacypolicy", "https://policy.example/privacy_policy.html");

    private void loadPage(String url) {
        // The client is set before loadUrl so the first page's start and finish events reach the
        // dialog.
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                progressDialog.dismiss();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressDialog.show();
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(WebViewActivity.this, description, Toast.LENGTH_SHORT).show();
            }

        });
        webview.loadUrl(url);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);

        webview.getSettings().setJavaScriptEnabled(true);

        // Created before loadPage so the client callbacks never find progressDialog null.
        progressDialog = ProgressDialog.show(this, "", "Please wait...", true);
        // AgreementActivity names the page to show; without one, the privacy policy shows.
        String url = getIntent().getStringExtra("policyUrl");
        loadPage(url != null ? url : policyUrl);
    }


    @OnClick(R.id.backbtn)
    public void onViewClicked() {
        onBackPressed();
    }

}
