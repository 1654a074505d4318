/*
 * Shows a full-screen web page inside a fragment. onCreateView inflates the layout, binds the
 * WebView field through ButterKnife and hands off to initView. initView requests the fixed page
 * and then configures JavaScript, zoom, viewport and storage settings on the same WebView. A
 * custom WebViewClient keeps http and https navigation inside the WebView and passes any other
 * scheme to an external app, while a key listener maps the back key onto the page history.
 * onDestroyView tears the WebView down before the binding is released.
 */
package com.xy.zmk.ui.doubleEleven;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.xy.zmk.BaseFragment;
import com.xy.zmk.R;
import com.xy.zmk.eventbus.Event;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 双11web页面
 */
public class DoubleElevenFragment extends BaseFragment {
    private static final String TAG = "DoubleElevenFragment";
    private Context context;
    @BindView(R.id.double_eleven_webview)
    WebView double_eleven_webview;
    private static final String DOUBLE_ELEVEN_URL = "http://mall.example/mall/mashup?page_id=5406&app_key=YOUR_APP_KEY";

    Unbinder unbinder;

    public DoubleElevenFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_double_eleven, container, false);
        context = view.getContext();
        // Binding has to happen before initView, because initView dereferences
        // double_eleven_webview and that field stays null until ButterKnife fills it.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        double_eleven_webview.loadUrl(DOUBLE_ELEVEN_URL);
        double_eleven_webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        double_eleven_webview.getSettings().setJavaScriptEnabled(true);
        double_eleven_webview.getSettings().setSupportZoom(true);
        double_eleven_webview.getSettings().setBuiltInZoomControls(false);
        double_eleven_webview.getSettings().setUseWideViewPort(true);
        double_eleven_webview.getSettings().setLoadWithOverviewMode(true);
        double_eleven_webview.getSettings().setAppCacheEnabled(true);
        double_eleven_webview.getSettings().setDomStorageEnabled(true);

        // Returning true tells the WebView the navigation was handled here. For a non-web scheme,
        // the intent carries the BROWSABLE category and a cleared component so the system picks a
        // matching app. If no app matches, startActivity throws, the catch returns false and the
        // WebView attempts the URL itself.
        double_eleven_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("TAG", "shouldOverrideUrlLoading url =" + url);

                try {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);

                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        startActivity(intent);
                    }
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        });


        // Only a back key press (ACTION_DOWN) with web history is consumed, stepping one page
        // back. With no history it returns false, so the back press passes on to the host.
        double_eleven_webview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (double_eleven_webview.canGoBack()) {
                            double_eleven_webview.goBack();
                            return true;
                        } else
                            return false;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView must be destroyed before unbind, since unbind sets double_eleven_webview to
        // null and a later destroy call would throw.
        double_eleven_webview.destroy();
        unbinder.unbind();
        double_eleven_webview = null;
    }

    /**
     * Runs on whichever thread posted the Event and reads its code.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(Event myEvent) {
        myEvent.getCode();
    }
}
