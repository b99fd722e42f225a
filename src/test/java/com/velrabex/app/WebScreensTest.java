/*
 * Robolectric tests of the two WebView screens. WebViewActivity must load the page given in its
 * policyUrl extra, and VelrabexActivity must load a fixed web client address with the user agent
 * from R.string.useragent. Both must finish on the back button, which is clicked through
 * TestFiles.click so ButterKnife's debounce cannot swallow it.
 */
package com.velrabex.app;

import android.content.Intent;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    @Test
    public void webViewActivityShowsTheGivenPageAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("policyUrl", "http://policy.example/terms.html");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The shadow records the URL the activity passed to loadUrl, so nothing is fetched.
        assertEquals("http://policy.example/terms.html", shadowOf(activity.webview).getLastLoadedUrl());
        TestFiles.click(activity.findViewById(R.id.backbtn));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webScreenOpensTheWebClientWithItsUserAgent() {
        VelrabexActivity activity = Robolectric.buildActivity(VelrabexActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("https://web.whatsapp.com/", shadowOf(webView).getLastLoadedUrl());
        assertEquals(activity.getString(R.string.useragent), webView.getSettings().getUserAgentString());
        TestFiles.click(activity.findViewById(R.id.backbtn));
        assertTrue(activity.isFinishing());
    }
}
