/*
 * Drives the WeChat sign-in screen under Robolectric. One case taps the login button when no
 * WeChat client is present; the others fake WeChat's reply. That reply is built as a SendAuth
 * response, pushed through MMessageActV2, and the WXEntryActivity it starts is then built. The
 * login screen is opened before the answer is sent, so it is alive to be closed by a granted
 * reply. A granted reply must also leave a token in MyApplication; a cancelled one closes only the
 * entry activity.
 */
package com.xy.zmk.ui.account;

import android.app.Application;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.xy.zmk.Events;
import com.xy.zmk.MyApplication;
import com.xy.zmk.R;
import com.xy.zmk.ui.Login.WeixinAuthLoginActivity;
import com.xy.zmk.utils.Constant;
import com.xy.zmk.utils.StringUtil;
import com.xy.zmk.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WeChatLoginTest extends AccountTest {

    private WeixinAuthLoginActivity open() {
        return Robolectric.buildActivity(WeixinAuthLoginActivity.class).setup().get();
    }

    /** WeChat's answer to the SendAuth request, sent to the app as the SDK's message channel sends it. */
    private WXEntryActivity answer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_sdk_demo";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=" + Constant.WX_APP_ID;
        args.bundle = extras;
        // The send must report success, because the activity it starts is then taken from the
        // application's shadow as the next started intent.
        assertTrue(MMessageActV2.send(app, args));
        // Building WXEntryActivity with the captured intent hands it the bundled response, so its
        // own handling of the answer runs as on a device.
        return Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void withoutWeChatInstalledTheButtonSaysSo() {
        WeixinAuthLoginActivity screen = open();
        click(screen, R.id.wx_login);
        waitForToast("请您先安装微信客户端！");
    }

    @Test
    public void aGrantedAnswerSignsInAndClosesTheWeChatLoginScreen() {
        WeixinAuthLoginActivity screen = open();
        // The code is made distinct with the base class's newPhone() so each run sends a fresh
        // value.
        WXEntryActivity entry = answer(BaseResp.ErrCode.ERR_OK, "wx-code-" + newPhone());
        assertTrue(entry.isFinishing());
        // The login screen closes asynchronously after the sign-in completes, so it is polled
        // rather than checked at once.
        Events.waitUntil(screen::isFinishing);
        // A non-empty token proves the sign-in finished, not only that the screens closed.
        assertFalse(StringUtil.isNullOrEmpty(MyApplication.getXTOKEN()));
    }

    @Test
    public void aCancelledAnswerLeavesTheWeChatLoginScreenOpen() throws Exception {
        WeixinAuthLoginActivity screen = open();
        WXEntryActivity entry = answer(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertTrue(entry.isFinishing());
        // A cancel must post neither event 49 nor 50, so no sign-in request is made.
        assertTrue(nonePosted(49, 50));
        assertFalse(screen.isFinishing());
    }
}
