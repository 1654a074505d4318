/*
 * Base string callback whose handlers only log: onError logs a fixed message and onResponse logs
 * the raw body, so subclasses call super first and then add their own handling.
 */
package com.xy.zmk.net;

import com.xy.zmk.utils.LogUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public abstract class HttpCallBack extends StringCallback {

    private static final String TAG = "HttpCallBack";

    @Override
    public void onError(Call call, Exception e, int id) {
        LogUtil.i("HttpCallBack:onError: ");
    }

    @Override
    public void onResponse(String response, int id) {
        LogUtil.i("HttpCallBack:onResponse: "+response);
    }
}
