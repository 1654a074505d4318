/*
 * Shows a confirm-or-cancel screen. On confirm it asks BaiChuanUtils.Login to sign the user in,
 * and on success it opens AliLoginActivity with the uri it was started with plus a title string.
 * Cancel only closes the screen. ButterKnife binds both buttons in onCreate, and the Unbinder kept
 * here releases them in onDestroy.
 */
package com.xy.zmk.ui.Login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.xy.zmk.R;
import com.xy.zmk.utils.BaiChuanUtils;
import com.xy.zmk.utils.LogUtil;

public class AliDailogActivity extends Activity {
    private static final String TAG = "NoviceTutorialActivity";

    @BindView(R.id.dialog_ok)
    Button dialog_ok;
    @BindView(R.id.dialog_no)
    Button dialog_no;
    Unbinder unbinder;
    /**
     * Read from the launching intent's "uri" extra in onCreate. It stays null when the extra is
     * absent and is passed on unchanged to AliLoginActivity.
     */
    String uri = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_alidailog);
        // Keep the returned Unbinder, because onDestroy calls unbind on it. Unbinding a second
        // time throws.
        unbinder = ButterKnife.bind(this);
        uri = getIntent().getStringExtra("uri");
    }

    @OnClick({R.id.dialog_ok, R.id.dialog_no})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_ok:
                BaiChuanUtils.Login(new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int loginResult, String openId, String userNick) {
                        LogUtil.i("Login onSuccess");
                        Intent intent = new Intent(AliDailogActivity.this, AliLoginActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", getResources().getString(R.string.ali_login_title));
                        bundle.putString("uri", uri);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtil.i("Login onFailure");
                        Toast.makeText(AliDailogActivity.this, R.string.toast_ali_failed, Toast.LENGTH_LONG).show();
                    }
                });
                // finish is called as soon as the login request is handed off and does not wait
                // for the callback. onSuccess and onFailure still use this activity as their
                // Context when they run.
                finish();

                break;
            case R.id.dialog_no:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
