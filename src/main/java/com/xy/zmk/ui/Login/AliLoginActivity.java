/*
 * Shows a page inside a WebView under a title bar. onCreate takes a title and uri from the intent
 * extras. webviewShow then configures the WebView and passes it, together with the uri, to
 * BaiChuanUtils.showPageByUrl. The back arrow finishes the activity, and onDestroy destroys the
 * WebView.
 */
package com.xy.zmk.ui.Login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xy.zmk.BaseActivity;
import com.xy.zmk.R;
import com.xy.zmk.utils.BaiChuanUtils;

public class AliLoginActivity extends BaseActivity{
    private static final String TAG = "NoviceTutorialActivity";
    String baseUri;

    @BindView(R.id.noviceTutorial_webview)
    WebView noviceWebview;
    @BindView(R.id.title_bar_back)
    ImageView titlebar_back;
    @BindView(R.id.title_bar_txt)
    TextView titlebar_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novice_tutorial);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // baseUri is read only when a non-empty title is present. Otherwise it stays null, and
        // webviewShow still runs with that null uri.
        if(!TextUtils.isEmpty(bundle.getString("title"))){
            titlebar_name.setText(bundle.getString("title"));
            baseUri = bundle.getString("uri");
        }
        webviewShow();
    }

    private void webviewShow() {
        // All settings are applied before showPageByUrl is handed the WebView, which is why that
        // call comes last.
        noviceWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        noviceWebview.getSettings().setJavaScriptEnabled(true);
        noviceWebview.getSettings().setSupportZoom(true);
        noviceWebview.getSettings().setBuiltInZoomControls(false);
        noviceWebview.getSettings().setUseWideViewPort(true);
        noviceWebview.getSettings().setLoadWithOverviewMode(true);
        noviceWebview.getSettings().setAppCacheEnabled(false);
        noviceWebview.getSettings().setDomStorageEnabled(true);
        noviceWebview.getSettings().setGeolocationEnabled(true);
        BaiChuanUtils.showPageByUrl(AliLoginActivity.this, baseUri, "taobao", "mfl://mfl:8000/detail", noviceWebview);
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
        // destroy releases the WebView's resources. The field is then nulled so the activity no
        // longer holds the view.
        noviceWebview.destroy();
        noviceWebview = null;
    }
}
