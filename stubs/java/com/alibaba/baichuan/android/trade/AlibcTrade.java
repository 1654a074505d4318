/*
 * Stand-in for the Alibaba Baichuan trade and sign-in SDK (a Taobao service no registry here serves):
 * opens a page, given by URL or as a page object (cart, orders). A page is loaded into the WebView
 * the caller gives, after setting the given WebViewClient and WebChromeClient on it; without a
 * WebView an ACTION_VIEW intent for the URL is started from the activity. The trade callback hears
 * only of a failure to open (no URL, or no activity for the intent): nothing in the stand-in ever
 * pays or adds to a cart. Show, taoke and track parameters are accepted and not used.
 */
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {
    /** Every caller in the app passes "" as identity and the page's address as url. */
    public static void openByUrl(Activity activity, String identity, String url, WebView webView,
            WebViewClient webViewClient, WebChromeClient webChromeClient, AlibcShowParams showParams,
            AlibcTaokeParams taokeParams, Map<String, String> trackParams, AlibcTradeCallback callback) {
        open(activity, url, webView, webViewClient, webChromeClient, callback);
    }

    public static void openByBizCode(Activity activity, AlibcBasePage page, WebView webView,
            WebViewClient webViewClient, WebChromeClient webChromeClient, String bizCode,
            AlibcShowParams showParams, AlibcTaokeParams taokeParams, Map<String, String> trackParams,
            AlibcTradeCallback callback) {
        open(activity, page == null ? null : page.getUrl(), webView, webViewClient, webChromeClient, callback);
    }

    private static void open(Activity activity, String url, WebView webView, WebViewClient webViewClient,
            WebChromeClient webChromeClient, AlibcTradeCallback callback) {
        if (url == null || url.trim().isEmpty()) {
            fail(callback, "no page URL to open");
            return;
        }
        if (webView != null) {
            if (webViewClient != null) {
                webView.setWebViewClient(webViewClient);
            }
            if (webChromeClient != null) {
                webView.setWebChromeClient(webChromeClient);
            }
            webView.loadUrl(url);
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            fail(callback, "no activity can open " + url);
        }
    }

    private static void fail(AlibcTradeCallback callback, String msg) {
        if (callback != null) {
            callback.onFailure(-1, msg);
        }
    }
}
