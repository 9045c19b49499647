/*
 * Same shape as the tutorial screen: a full-screen WebView with default settings loads one
 * packaged asset page. With no WebViewClient, a tapped link goes to the system.
 */
package com.garlarex.tegy;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Opened by Policy in the recipe screens' options menu: the app's privacy policy, from a bundled
 * page. Back returns to the MainActivity beneath it.
 */
public class policy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl("file:///android_asset/NIGERIANFOOD/policy.html");
    }
}
