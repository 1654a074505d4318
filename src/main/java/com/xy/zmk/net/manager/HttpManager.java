/*
 * Wraps OkHttpUtils for the app's request managers: get, post and postFile each stamp a User-agent
 * built from the app's version name plus a form-urlencoded Content-Type onto the headers, then
 * hand the request and the caller's HttpCallBack to OkHttpUtils. get folds its params into the URL
 * through getReqUrl, while post and postFile send them as form fields. eventPost and
 * eventStickyPost let subclasses pass results to EventBusUtils from inside their callbacks.
 */
package com.xy.zmk.net.manager;

import android.util.Log;

import com.xy.zmk.MyApplication;
import com.xy.zmk.eventbus.Event;
import com.xy.zmk.eventbus.EventBusUtils;
import com.xy.zmk.net.HttpCallBack;
import com.xy.zmk.utils.StringUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求管理
 */

public class HttpManager {
    private static final String TAG = "HttpManager";

    protected void get(String url, Map<String, String> initHeadrs, Map<String, String> params, HttpCallBack httpCallBack) {
        // A null params leaves the URL untouched, and so does an empty map, because getReqUrl then
        // appends nothing.
        if (params != null) {
            url = getReqUrl(url, params);
        }
        // Log without the query string, it may carry credentials
        String logUrl = url != null && url.indexOf('?') >= 0 ? url.substring(0, url.indexOf('?')) : url;
        Log.i(TAG, "get url: " + logUrl);

        // A header map supplied by the caller is written into directly, so any User-agent or
        // Content-Type entries it already holds are replaced by these values.
        Map xheader = initHeadrs != null ? initHeadrs : new HashMap();
        xheader.put("User-agent", "tbk/" + StringUtil.versionName(MyApplication.context));
        xheader.put("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");

        OkHttpUtils.get().
                url(url).
                headers(xheader).
                build().
                execute(httpCallBack);
    }

    protected void post(String url, Map<String, String> initHeadrs, Map<String, String> params, HttpCallBack httpCallBack) {
        Map xheader = initHeadrs != null ? initHeadrs : new HashMap();
        xheader.put("User-agent", "tbk/" + StringUtil.versionName(MyApplication.context));
        xheader.put("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");

        OkHttpUtils.post().
                url(url).
                headers(xheader).
                params(params).
                build().
                execute(httpCallBack);
    }

    /**
     * Sends mParams as form fields with file attached under the part name "file" and its own file
     * name; file must be non-null because getName is called on it.
     */
    protected void postFile(final String url, Map<String, String> headers, final Map<String, String> mParams, final File file, HttpCallBack callBack) {
        Map xheader = headers != null ? headers : new HashMap();
        xheader.put("User-agent", "tbk/" + StringUtil.versionName(MyApplication.context));
        xheader.put("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");

        OkHttpUtils.post()
                .url(url)
                .headers(xheader)
                .params(mParams)
                .addFile("file", file.getName(), file)
                .build()
                .execute(callBack);
    }

    protected void eventPost(Event event){
        EventBusUtils.sendEvent(event);
    }

    protected void eventStickyPost(Event event){
        EventBusUtils.sendStickyEvent(event);
    }

    /**
     * Appends each pair whose key and value are both non-null as key=value, with "?" before the
     * first and "&" before the rest; only values are URL-encoded, and order follows the map's key
     * iteration. Example: "u" with {a: "1 2", b: null} gives "u?a=1+2".
     */
    private String getReqUrl(String url, Map<String, String> params) {
        StringBuilder sb = new StringBuilder(url);
        boolean isFirstFr = true;
        for (String key : params.keySet()) {
            if (key == null || params.get(key) == null) {
                continue;
            }
            if (isFirstFr) {
                isFirstFr = false;
                sb.append("?");
            } else {
                sb.append("&");
            }
            sb.append(key);
            sb.append("=");
            sb.append(URLEncoder.encode(params.get(key)));
        }
        return sb.toString();
    }
}
