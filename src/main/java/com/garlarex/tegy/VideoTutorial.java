/*
 * A WebView filling the screen loads one page from the app's assets folder. No WebViewClient is
 * set, so a tapped link is handed to the system rather than loaded in this view.
 */
package com.garlarex.tegy;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Opened by the recipe screens' Videos button: the bundled page that links to a video tutorial
 * for each recipe. Back returns to the MainActivity beneath it.
 */
public class VideoTutorial extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl("file:///android_asset/NIGERIANFOOD/videos.html");
    }
}
