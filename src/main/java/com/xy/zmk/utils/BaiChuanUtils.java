/*
 * Opens Taobao or Tmall goods pages through the Alibaba Baichuan trade SDK, and starts its login.
 * Both showPageByUrl overloads turn an open-type string into AlibcShowParams, build taoke params
 * with the pid from Constant, add an isv_code extra and pass everything to
 * AlibcUtils.showAlibcPageWithUrl. The Activity overload also passes a WebView and clients that
 * send each link into the view or to another app. A link no app can open is read with subString
 * for a login result, shown as a toast, and then the activity is finished.
 */
package com.xy.zmk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.xy.zmk.R;
import com.xy.zmk.ui.alibc.AlibcUtils;

import java.net.URLDecoder;
import java.util.HashMap;

public class BaiChuanUtils {
    /**
     * Static and shared by both overloads; each call overwrites it with the OpenType chosen by its
     * switch.
     */
    private static Object openTypeObject;
    private static final String TAOBAO = "taobao";
    private static final String TMALL = "tmall";
    private static final String AUTO = "auto";
    private static final String H5 = "H5";

    /**
     * 显示商品详情
     *
     * @param context
     * @param url
     * @param openType     打开方式
     *                     taobao ：手机淘宝
     *                     tmall：天猫
     *                     auto：默认打开方式
     * @param redirect_url 回跳地址
     */
    public static void showPageByUrl(Context context, String url, String openType, String redirect_url) {
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        // A switch on a String throws NullPointerException when openType is null. For taobao and
        // tmall the SDK gets a native client, returns to redirect_url, and jumps to the download
        // page if the native app cannot open. Any other value, auto included, leaves the show
        // params at their defaults with OpenType.Auto.
        switch (openType) {
            case TAOBAO:
                openTypeObject = OpenType.Native;
                alibcShowParams.setClientType(TAOBAO);
                alibcShowParams.setBackUrl(redirect_url);
                alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD);
                break;
            case TMALL:
                openTypeObject = OpenType.Native;
                alibcShowParams.setClientType(TMALL);
                alibcShowParams.setBackUrl(redirect_url);
                alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD);
                break;
            case AUTO:
                openTypeObject = OpenType.Auto;
                break;
            default:
                openTypeObject = OpenType.Auto;
                break;
        }
        HashMap<String, String> map=new HashMap<String, String>();
        map.put("isv_code", "appisvcode");
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        // The pid comes from Constant.taobaoPid and is set after construction; extraParams starts
        // as a new empty map.
        alibcTaokeParams.pid = Constant.taobaoPid;
        alibcTaokeParams.extraParams = new HashMap<>();

        // No WebView and only plain client instances are passed, so this overload adds no link or
        // permission handling of its own.
        AlibcUtils.showAlibcPageWithUrl(context,"",url,null,new WebViewClient(), new WebChromeClient(),alibcShowParams,alibcTaokeParams,map);
    }

    /**
     * 显示商品详情
     *
     * @param context
     * @param url
     * @param openType     打开方式
     *                     taobao ：手机淘宝
     *                     tmall：天猫
     *                     auto：默认打开方式
     * @param redirect_url 回跳地址
     */
    public static void showPageByUrl(final Activity context, String url, String openType, String redirect_url, WebView webView) {
        AlibcShowParams alibcShowParams = new AlibcShowParams();

        // Only taobao sets a client type, back URL and download fallback here; tmall and auto both
        // take the default branch. Unlike the Context overload, the taobao case uses
        // OpenType.Auto.
        switch (openType) {
            case TAOBAO:
                openTypeObject = OpenType.Auto;
                alibcShowParams.setClientType(TAOBAO);
                alibcShowParams.setBackUrl(redirect_url);
                alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD);
                break;
            default:
                openTypeObject = OpenType.Auto;
                break;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("isv_code", "appisvcode");
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        alibcTaokeParams.pid = Constant.taobaoPid;
        alibcTaokeParams.extraParams = new HashMap<>();
        AlibcUtils.showAlibcPageWithUrl(context, "", url, webView,
                new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
                            // True when at least one installed activity resolves the VIEW intent
                            // for this URL.
                            boolean canOpen = !context.getPackageManager().queryIntentActivities( intent, 0 ).isEmpty();
                            LogUtil.i(canOpen+",url="+url);
                            if (canOpen) {
                                // Resolvable http or https URLs stay inside this WebView;
                                // resolvable non-web schemes are handed to their app through the
                                // intent.
                                if (URLUtil.isNetworkUrl(url)) {
                                    view.loadUrl(url);
                                } else {
                                    context.startActivity(intent);
                                }
                            } else {
                                String result = subString(url, "hshq:", "result=", "&");
                                if ("true".equals(result)) {
                                    Toast.makeText(context, R.string.ali_login_sucess, Toast.LENGTH_LONG).show();
                                } else if ("false".equals(result)) {
                                    // Everything after error= is taken as the message and
                                    // URL-decoded as UTF-8. decode declares a checked exception,
                                    // which the catch below absorbs.
                                    String errorInfo = url.substring(url.indexOf("error=") + "error=".length());
                                    errorInfo = URLDecoder.decode(errorInfo, "utf-8");
                                    Toast.makeText(context, errorInfo, Toast.LENGTH_LONG).show();
                                }
                                // Runs for every unresolvable link, so the activity closes even
                                // when neither true nor false was found.
                                context.finish();
                            }
                            // Returning true stops the WebView's own navigation; web pages load
                            // only through view.loadUrl above, app links open in their app.
                            return true;
                        } catch (Exception e) {
                            // Returning false lets the WebView load the URL itself when parsing,
                            // querying or decoding throws.
                            return false;
                        }

                    }
                }, new WebChromeClient() {

                    @Override
                    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                        // Shows the requesting origin and answers through callback: OK allows,
                        // while Cancel or dismissing the dialog denies. The third argument, false,
                        // means the choice is not remembered.
                        new AlertDialog.Builder(context)
                                .setMessage(origin)
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        callback.invoke(origin, true, false);
                                    }
                                })
                                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        callback.invoke(origin, false, false);
                                    }
                                })
                                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        callback.invoke(origin, false, false);
                                    }
                                })
                                .show();
                        super.onGeolocationPermissionsShowPrompt(origin, callback);
                    }
                }, alibcShowParams, alibcTaokeParams, map);
    }

    public static String subString(String source, String substring1, String substring2, String substring3) {
        int startIndex = 0;

        int endIndex = 0;

        if (substring1.length() > 0) {

            startIndex = source.indexOf(substring1);

            if (startIndex == -1) {

                return "";

            }

        }

        startIndex = source.indexOf(substring2, startIndex + substring1.length());

        if (startIndex == -1) {

            return "";

        }

        endIndex = source.indexOf(substring3, startIndex + substring2.length());

        if (endIndex == -1) {

            return "";

        }

        return source.substring(startIndex + substring2.length(), endIndex).trim();

    }

    /**
     * Shows the SDK login with empty callbacks, so success and failure are both ignored.
     */
    public static void Login() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String nickname) {

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * Same login, with the outcome delivered to the caller's callback.
     */
    public static void Login(AlibcLoginCallback callback) {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(callback);
    }
}
