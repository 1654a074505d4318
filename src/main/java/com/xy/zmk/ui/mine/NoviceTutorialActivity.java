/*
 * Displays a web page in a WebView under a title passed by the caller. onCreate reads the "title"
 * and "uri" extras, then webviewShow loads the address and sets up JavaScript, zoom, DOM storage
 * and geolocation. http and https links stay inside the WebView, and other schemes go to whatever
 * app can open them. Geolocation requests are put to the user in a dialog, and the back key walks
 * the WebView history before leaving the screen.
 */
package com.xy.zmk.ui.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xy.zmk.BaseActivity;
import com.xy.zmk.R;
import com.xy.zmk.utils.LogUtil;

public class NoviceTutorialActivity extends BaseActivity {
    private static final String TAG = "NoviceTutorialActivity";
    //标题
    @BindView(R.id.title_bar_txt)
    TextView titlebar_name;
    //返回
    @BindView(R.id.title_bar_back)
    ImageView titlebar_back;
    @BindView(R.id.noviceTutorial_webview)
    WebView noviceWebview;
    /**
     * Stays null unless the intent carried a non-empty title, because it is read only inside that
     * check.
     */
    String baseUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novice_tutorial);
        ButterKnife.bind(this);
        Bundle bundle = this.getIntent().getExtras();
        // The caller must pass extras, and the uri is taken only when the title is non-empty.
        if (!TextUtils.isEmpty(bundle.getString("title"))) {
            titlebar_name.setText(bundle.getString("title"));
            baseUri=bundle.getString("uri");
        }
        webviewShow();
    }

    private void webviewShow() {
        LogUtil.i("baseUri=" + baseUri);
        noviceWebview.loadUrl(baseUri);
        noviceWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        noviceWebview.getSettings().setJavaScriptEnabled(true);
        // 设置可以支持缩放
        noviceWebview.getSettings().setSupportZoom(true);
        // 不显示缩放工具
        noviceWebview.getSettings().setBuiltInZoomControls(false);
        //扩大比例的缩放
        noviceWebview.getSettings().setUseWideViewPort(true);
        //自适应屏幕
        noviceWebview.getSettings().setLoadWithOverviewMode(true);
        noviceWebview.getSettings().setAppCacheEnabled(false);
        noviceWebview.getSettings().setDomStorageEnabled(true);
        noviceWebview.getSettings().setGeolocationEnabled(true);
        noviceWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.i("url=" + url);
                try {
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                        return true;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // NEW_TASK starts the external app in its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Checking for a handler first keeps startActivity from throwing when no app
                    // can open the scheme.
                    if (getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
                        return true;
                    }
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        });
        noviceWebview.setWebChromeClient(new MyChromeViewClient());
    }

    @OnClick({R.id.title_bar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the activity's own teardown, and the field is cleared so
        // it no longer refers to it.
        noviceWebview.destroy();
        noviceWebview = null;
    }

    /*点击返回键时，若webview不是处于第一层，则返回上一页，而不是退出此页面*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, the back key goes back a page; only on the first page
        // does the activity handle the key and close.
        if (keyCode == KeyEvent.KEYCODE_BACK && noviceWebview.canGoBack()) {
            noviceWebview.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Asks the user when a page requests location and passes the answer back to the WebView.
     */
    class MyChromeViewClient extends WebChromeClient {
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            AlertDialog.Builder builder = new AlertDialog.Builder(NoviceTutorialActivity.this);
            builder.setTitle("位置信息");
            builder.setMessage(origin + "允许获取您的地理位置信息吗？")
                    .setCancelable(true)
                    .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // invoke(origin, allow, retain): grants access and remembers it for
                            // this origin.
                            callback.invoke(origin, true, true);
                        }
                    })
                    .setNegativeButton("不允许", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Denies access and remembers the refusal for this origin.
                            callback.invoke(origin, false, true);
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface dialog) {
                            // Cancelling denies without remembering, so the page can ask again.
                            callback.invoke(origin, false, false);
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }
}
