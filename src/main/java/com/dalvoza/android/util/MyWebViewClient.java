package com.dalvoza.android.util;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebViewClient extends WebViewClient {


    // Load clicked links inside this WebView instead of opening a browser
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        view.loadUrl(url);
        // Returning true tells the WebView the navigation has already been handled here.
        return true;
    }
}
