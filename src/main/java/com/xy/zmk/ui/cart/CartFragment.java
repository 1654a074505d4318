/*
 * Shows the user's Taobao shopping cart after an Alibaba login. Tapping the login button calls
 * AlibcLogin.showLogin. On success the login panel is hidden, the web view shown and the cart page
 * opened through AlibcUtils; on failure the login panel stays visible. The back key steps back
 * through the web view's history, and onDestroyView tears down the web view, the bindings and the
 * trade SDK.
 */
package com.xy.zmk.ui.cart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.xy.zmk.BaseFragment;
import com.xy.zmk.R;
import com.xy.zmk.eventbus.Event;
import com.xy.zmk.ui.MainActivity;
import com.xy.zmk.ui.alibc.AlibcUtils;
import com.xy.zmk.utils.Constant;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartFragment extends BaseFragment {

    public static String TAG = "CartFragment";

    Unbinder unbinder;
    @BindView(R.id.shopCart_webview)
    WebView shopCartWebview;
    @BindView(R.id.error_lay)
    LinearLayout errorLayout;
    @BindView(R.id.ali_login_lay)
    LinearLayout aliLoginLayout;
    @BindView(R.id.ali_login_btn)
    Button aliLogin;

    public CartFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cart, container, false);
        unbinder = ButterKnife.bind(this, view);

        shopCartWebview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-down half of a back press is handled, so one press moves back one
                // page; with no history, false lets the host handle back.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                        && shopCartWebview.canGoBack()) {
                    //这是WebView的方法，可以后退到上一页
                    shopCartWebview.goBack();
                    //返回true的话，我们的应用不会继续处理这个事件
                    return true;
                }
                return false;
            }
        });

        return view;
    }

    @OnClick(R.id.ali_login_btn)
    public void onClick() {

        login(shopCartWebview);
    }

    public void login(View view) {
        Log.i(TAG, "login....");


        // Login runs asynchronously; each callback switches which of the web view and the login
        // panel is visible, so only one shows at a time.
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult, String openId, String userNick) {
                Log.i(TAG, "login onSuccess");
                shopCartWebview.setVisibility(View.VISIBLE);
                aliLoginLayout.setVisibility(View.GONE);
                // The cart is opened only after a successful login.
                webviewShow();
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.i(TAG, "login onFailure");
                // On failure the panel is shown again so the user can retry from the button.
                shopCartWebview.setVisibility(View.GONE);
                aliLoginLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void webviewShow() {
        Map<String, String> exParam = new HashMap<String, String>(); // 传递已获得的appisvcode来进行提升能力
        exParam.put("isv_code", "appisvcode");
        AlibcMyCartsPage cartsPage = new AlibcMyCartsPage();
        AlibcShowParams showParams = new AlibcShowParams();
        showParams.setOpenType(OpenType.Native);
        showParams.setClientType("taobao");
        // Empty back URL, matching the empty back URL argument passed to showAlibcPageWithCode
        // below.
        showParams.setBackUrl("");
        // The affiliate parameters start empty and only the pid from Constant is filled in.
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        alibcTaokeParams.setPid(Constant.taobaoPid);

        // getContext is cast to Activity, so the fragment must be attached to an Activity host
        // when this runs; AlibcUtils then opens the cart page by business code.
        AlibcUtils.showAlibcPageWithCode(
                (Activity)getContext(),
                cartsPage,
                null,
                new WebViewClient(),
                new WebChromeClient(),
                "",
                showParams,
                alibcTaokeParams,
                exParam);

    }

    private void webviewShow1() {
        Log.i(TAG, "webviewShow");

        Map<String, String> exParam = new HashMap<String, String>(); // 传递已获得的appisvcode来进行提升能力
        exParam.put("isv_code", "appisvcode");
        AlibcMyCartsPage page = new AlibcMyCartsPage();

        WebChromeClient webChromeClient = new WebChromeClient() {

            // 根据页面标题判断是否加载出错
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                Log.i(TAG, "onReceivedTitle " + title);
                if (title.contains("404") || title.contains("500") || title.contains("Error") || title.contains("无法打开")) {
                    view.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                }
            }

        };
        shopCartWebview.setWebChromeClient(webChromeClient);

        AlibcShowParams showParams = new AlibcShowParams();
        showParams.setOpenType(OpenType.Native);
        showParams.setClientType("taobao");
        showParams.setBackUrl("");
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        alibcTaokeParams.setPid(Constant.taobaoPid);

        AlibcUtils.showAlibcPageWithCode(
                (MainActivity)getContext(),
                page,
                shopCartWebview,
                new WebViewClient(),
                new WebChromeClient(),
                "",
                showParams,
                alibcTaokeParams,
                exParam);


    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(Event event) {

        event.getCode();
    }

    @Override
    public void onDestroyView() {
        Log.i(TAG, "onDestroyView ");

        // The web view is destroyed before unbind, because unbind sets shopCartWebview to null.
        if (shopCartWebview != null) {
            shopCartWebview.destroy();
        }
        // Unbinding also removes the login button's click listener.
        unbinder.unbind();
        //释放应用运行时占用电商平台组件资源
        AlibcTradeSDK.destory();
        // After the SDK is torn down, MainActivity starts in a fresh task, and the flags clear the
        // existing task; not when the user is leaving the app or the screen is rotating.
        // super.onDestroyView runs last.
        if (!getActivity().isFinishing() && !getActivity().isChangingConfigurations()) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only logs; the cart is not reopened on resume.
        Log.i("CartFragment", "onResumes");
    }
}
