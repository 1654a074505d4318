/*
 * Holds process-wide login state and update flags, set up once at launch. onCreate restores the
 * saved authorization and token through SPUtil, then gives OkHttpUtils a single client whose
 * interceptor reads the static authorization on every request. Because the field is read when each
 * request is sent, setAuthorization affects the next request without rebuilding the client. Only
 * setXTOKEN writes back to storage; authorization and user info change in memory only here.
 */
package com.xy.zmk;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.xy.zmk.models.bybirds.user.UserInfoRespBean;
import com.xy.zmk.utils.Constant;
import com.xy.zmk.utils.FilePathUtils;
import com.xy.zmk.utils.SPUtil;
import com.xy.zmk.utils.StringUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MyApplication extends Application {
    private static final String TAG = "MyApplication";

    /**
     * Set in onCreate and used by setXTOKEN; it is null until the application object has been
     * created.
     */
    public static Context context;

    /**
     * Loaded at launch with an empty-string default, so when nothing was saved it is "" rather
     * than null.
     */
    private static String XTOKEN;
    /**
     * null while logged out: callers compare it with == null
     */
    private static String authorization;
    private static UserInfoRespBean.UserInfoBean userinfo;

    /**
     * Update flags live in memory only: each launch starts with false and null until something
     * sets them.
     */
    private static boolean isHasNewVersion;
    private static boolean isForceUpdate;
    private static String downUrl;
    private static String updateMark;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        FilePathUtils.setContext(this);
        String savedAuthorization = (String) SPUtil.get(this, Constant.sp_authorization, "");
        // A stored "" becomes null, while a stored non-empty value is kept as it is.
        authorization = StringUtil.isNullOrEmpty(savedAuthorization) ? null : savedAuthorization;
        // Unlike authorization, an empty saved token stays "" and is not turned into null.
        XTOKEN = (String) SPUtil.get(this, Constant.sp_xtoken, "");

        //使用okhttp自带的拦截器设置全局请求header
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Logs only whether a token is present, never its value.
                        Log.i(TAG, "authorization=" + (StringUtil.isNullOrEmpty(authorization) ? "empty" : "***"));
                        Request request;
                        if (!StringUtil.isNullOrEmpty(authorization)) {
                            // header() replaces any authorization header the caller already set,
                            // so the global value always wins.
                            request = chain.request().newBuilder()
                                    .header("authorization", authorization)
                                    .build();
                        } else {
                            // 未登陆自动去掉token
                            request = chain.request().newBuilder()
                                    .removeHeader("authorization")
                                    .build();
                        }
                        return chain.proceed(request);
                    }
                })
                .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(10 * 1000, TimeUnit.MILLISECONDS).build();
        // Every OkHttpUtils call uses this client, so the header rule and the 10 * 1000 ms = 10 s
        // connect and read timeouts apply app-wide.
        OkHttpUtils.initClient(client);
    }

    public static String getXTOKEN() {
        return XTOKEN;
    }

    /**
     * 保存到 sp，下次启动读回
     */
    public static void setXTOKEN(String xtoken) {
        XTOKEN = xtoken;
        // Writes through to storage only after onCreate has set context; before that the value
        // lives in memory alone.
        if (context != null) {
            SPUtil.put(context, Constant.sp_xtoken, xtoken);
        }
    }

    public static String getAuthorization() {
        return authorization;
    }

    public static void setAuthorization(String authorization) {
        // Memory only, unlike setXTOKEN; the next launch restores whatever is saved under
        // Constant.sp_authorization.
        MyApplication.authorization = authorization;
    }

    public static UserInfoRespBean.UserInfoBean getUserinfo() {
        return userinfo;
    }

    public static void setUserinfo(UserInfoRespBean.UserInfoBean userinfo) {
        MyApplication.userinfo = userinfo;
    }

    public static boolean getIsHasNewVersion() {
        return isHasNewVersion;
    }

    public static void setIsHasNewVersion(boolean isHasNewVersion) {
        MyApplication.isHasNewVersion = isHasNewVersion;
    }

    public static boolean getIsForceUpdate() {
        return isForceUpdate;
    }

    public static void setIsForceUpdate(boolean isForceUpdate) {
        MyApplication.isForceUpdate = isForceUpdate;
    }

    public static String getDownUrl() {
        return downUrl;
    }

    public static void setDownUrl(String downUrl) {
        MyApplication.downUrl = downUrl;
    }

    public static String getUpdateMark() {
        return updateMark;
    }

    public static void setUpdateMark(String updateMark) {
        MyApplication.updateMark = updateMark;
    }
}
