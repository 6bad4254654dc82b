/*
 * Builds the purchase address from the fragment's arguments and loads it in a WebView with
 * JavaScript turned on. It also gives the host activity back navigation and a flag for whether the
 * page may close. The WebViewClient clears the flag when a page starts and sets it again when the
 * page finishes, so the flag is false only while a page is loading.
 */
package com.dorderia.mbp.common;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorderia.mbp.R;

/**
 * The merchant's online purchase page for one product rule, in a WebView. Back walks the page's
 * history; the page can be closed except while one of its pages is loading.
 */
public class OnlinePurchaseFragment extends Fragment {
    private WebView webView;
    /**
     * Starts true, so the fragment can close before any page has begun to load.
     */
    private boolean canClose = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle b = getArguments();
        // Each argument becomes one query parameter, written with String.valueOf. An amount of
        // 12.5 becomes "12.5", and a missing int argument is read as 0.
        Uri url = Uri.parse(UrlUtil.getUrl(R.string.url_online_purchase, getActivity())).buildUpon()
                .appendQueryParameter("productId", String.valueOf(b.getInt("productId")))
                .appendQueryParameter("ruleId", String.valueOf(b.getInt("ruleId")))
                .appendQueryParameter("productName", b.getString("productName"))
                .appendQueryParameter("packageCode", b.getString("packageCode"))
                .appendQueryParameter("amount", String.valueOf(b.getDouble("amount")))
                .appendQueryParameter("deposit", String.valueOf(b.getDouble("deposit")))
                .appendQueryParameter("stock", String.valueOf(b.getInt("stock"))).build();
        webView = new WebView(getActivity());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                canClose = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                canClose = true;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url.toString());
        return webView;
    }

    public boolean canGoBack() {
        // False before onCreateView has built the WebView.
        return webView != null && webView.canGoBack();
    }

    public void goBack() {
        // Needs the view: webView is null until onCreateView has run.
        webView.goBack();
    }

    public boolean isCanClose() {
        return canClose;
    }
}
