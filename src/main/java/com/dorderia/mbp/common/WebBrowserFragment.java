package com.dorderia.mbp.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.apache.commons.lang.StringUtils;

/**
 * A web page inside the app: the "url" argument in a WebView whose links stay in it. With the
 * "canGoBack" argument, Back walks the page's history before it leaves. The page's title stands
 * while it shows; the screen's own comes back when it goes.
 */
public class WebBrowserFragment extends Fragment {
    private WebView webView;
    private CharSequence screenTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getActivity());
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getArguments().getString("url"));
        String title = getArguments().getString("title");
        if (StringUtils.isNotEmpty(title)) {
            screenTitle = getActivity().getTitle();
            getActivity().setTitle(title);
        }
        return webView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (screenTitle != null) {
            getActivity().setTitle(screenTitle);
        }
    }

    public boolean canGoBack() {
        return getArguments().getBoolean("canGoBack") && webView != null && webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }
}
