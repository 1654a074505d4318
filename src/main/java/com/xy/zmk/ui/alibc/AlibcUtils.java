/*
 * Opens Alibaba trade pages by forwarding the caller's display, affiliate and extra parameters to
 * AlibcTrade, either as a page object chosen by business code or as a plain URL. Each call
 * attaches a new MyAlibcTradeCallback, so the outcome of the user's trade action is only logged.
 */
package com.xy.zmk.ui.alibc;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

/*
 * 工具类
 */

public class AlibcUtils {

    private static final String TAG = "AlibcUtils";

    public static void showAlibcPageWithCode(Activity activity, AlibcBasePage alibcBasePage,
            WebView showWebView,
            WebViewClient webViewClient, WebChromeClient webChromeClient, String mBackUrl,
            AlibcShowParams mAlibcShowParams,
            AlibcTaokeParams mAlibcTaokeParams, Map<String, String> mExParams) {
        // Passes the page, clients, back URL and parameters to AlibcTrade.openByBizCode; nothing
        // is returned, and the outcome arrives in the callback.
        AlibcTrade.openByBizCode(activity, alibcBasePage, null, webViewClient, webChromeClient, mBackUrl,
                mAlibcShowParams,
                mAlibcTaokeParams, mExParams, new MyAlibcTradeCallback());
    }

    public static void showAlibcPageWithUrl(Context activity, String url, String mBackUrl,
            WebView showWebView,
            WebViewClient webViewClient, WebChromeClient webChromeClient,
            AlibcShowParams mAlibcShowParams,
            AlibcTaokeParams mAlibcTaokeParams, Map<String, String> mExParams) {
        // The Context is cast to Activity, so callers must pass an Activity or this throws
        // ClassCastException.
        AlibcTrade.openByUrl((Activity)activity, url, mBackUrl, showWebView, webViewClient, webChromeClient,
                mAlibcShowParams,
                mAlibcTaokeParams, mExParams, new MyAlibcTradeCallback());
    }
}
