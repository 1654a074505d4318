/*
 * Login screen that starts WeChat authorization or opens a disclaimer page. The login button
 * creates a WeChat API object, registers the app id and checks that the WeChat client is
 * installed. It then sends an authorization request with the user-info scope. The result is not
 * returned here; onEvent receives it as an event, closing the screen on success and only logging
 * on failure.
 */
package com.xy.zmk.ui.Login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xy.zmk.BaseActivity;
import com.xy.zmk.MyApplication;
import com.xy.zmk.R;
import com.xy.zmk.eventbus.Event;
import com.xy.zmk.eventbus.EventBusUtils.EventHttpCode;
import com.xy.zmk.net.UrlConstants;
import com.xy.zmk.ui.mine.NoviceTutorialActivity;
import com.xy.zmk.utils.Constant;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeixinAuthLoginActivity extends BaseActivity {

    private static final String TAG = "WeixinAuthLoginActivity";
    @BindView(R.id.wx_login)
    Button wxLogin;
    @BindView(R.id.exemption_instruction)
    TextView exemption_instruction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weixin_auth_login);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.wx_login,R.id.exemption_instruction})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wx_login:
                // A new API object is created and registered with Constant.WX_APP_ID on every tap,
                // before it is used.
                final IWXAPI wxapi = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, true);
                wxapi.registerApp(Constant.WX_APP_ID);

                // Without the WeChat client only a toast is shown and no request is sent.
                if (!wxapi.isWXAppInstalled()) {
                    //提醒用户没有安装微信客户端
                    Toast.makeText(this, "请您先安装微信客户端！", Toast.LENGTH_SHORT).show();
                } else {
                    final SendAuth.Req req = new SendAuth.Req();
                    // The snsapi_userinfo scope asks the user to authorize access to their WeChat
                    // profile.
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo";
                    // sendReq hands the request to the WeChat client and returns; the outcome
                    // reaches this screen only through the events in onEvent.
                    wxapi.sendReq(req);
                }
                break;
            case R.id.exemption_instruction:
                Intent intent = new Intent(this, NoviceTutorialActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", "免责声明");
                bundle.putString("uri", UrlConstants.ExemptionH5Url);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * MAIN thread mode delivers these events on the main thread, where finish is called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(Event event) {
        switch (event.getCode()) {
            case EventHttpCode.WEIXIN_OAUTHLOGIN_SUCCESS://微信授权登录成功
                MyApplication.getXTOKEN();
                finish();
                break;
            case EventHttpCode.WEIXIN_OAUTHLOGIN_FAIL://微信授权登录失败
                // On failure the screen stays open, so the user can tap the login button again.
                Log.e(TAG, "onEvent: WEIXIN_OAUTHLOGIN_FAIL", null);
                break;
            default:
                break;
        }
    }

}
