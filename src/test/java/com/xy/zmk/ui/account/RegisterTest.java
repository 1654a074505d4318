/*
 * Drives RegisterActivity: registering with an SMS code and an invite code, refusals with their
 * messages, a forgot-password failure the screen must ignore, and the agreement and privacy links.
 * Registration tests use a number from newPhone, and the typed code is the one the test server
 * recorded for that number. Success is judged by the token being set, the posted user info and the
 * screen finishing.
 */
package com.xy.zmk.ui.account;

import android.content.Intent;
import android.widget.Button;

import com.xy.zmk.Events;
import com.xy.zmk.MyApplication;
import com.xy.zmk.R;
import com.xy.zmk.eventbus.EventBusUtils;
import com.xy.zmk.models.bybirds.user.UserInfoRespBean;
import com.xy.zmk.net.UrlConstants;
import com.xy.zmk.net.manager.LoginHttpManager;
import com.xy.zmk.ui.Login.RegisterActivity;
import com.xy.zmk.ui.mine.NoviceTutorialActivity;
import com.xy.zmk.utils.StringUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterTest extends AccountTest {

    private RegisterActivity open() {
        return Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    @Test
    public void registersWithAnSmsCodeAndIsLoggedIn() throws Exception {
        String phone = newPhone();
        RegisterActivity register = open();
        type(register, R.id.etd_tel, phone);
        click(register, R.id.btn_get_code);
        // Waits for the send-code success event rather than for a toast.
        events.first(1048578);
        Button getCode = register.findViewById(R.id.btn_get_code);
        assertFalse(getCode.isClickable());
        // Advancing the looper clock 61 seconds runs the whole countdown, after which the button
        // shows its retry text and can be clicked again.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals("重新获取", getCode.getText().toString());
        assertTrue(getCode.isClickable());

        type(register, R.id.etd_code, server().lastSmsCode(phone));
        // An invite code the test server accepts. The refusal test uses one it doesn't.
        type(register, R.id.etd_recommend, "ZMK888");
        click(register, R.id.btn_login);
        Events.waitUntil(() -> !StringUtil.isNullOrEmpty(MyApplication.getXTOKEN()));
        // The user info posted after registering must belong to the number just registered.
        assertEquals(phone, ((UserInfoRespBean.UserInfoBean) events.first(1048583).getData()).getPhone());
        assertTrue(register.isFinishing());
    }

    @Test
    public void refusalsShowTheirMessage() throws Exception {
        String phone = newPhone();
        RegisterActivity register = open();
        type(register, R.id.etd_tel, phone);
        // With no code typed, registering stops at a toast before any request.
        click(register, R.id.btn_login);
        waitForToast(register.getString(R.string.code_null));

        click(register, R.id.btn_get_code);
        events.first(1048578);
        type(register, R.id.etd_code, server().lastSmsCode(phone));
        type(register, R.id.etd_recommend, "NOSUCH");
        click(register, R.id.btn_login);
        waitForToast("邀请码不存在");
        // A refused invite code leaves the user logged out and the screen open.
        assertNull(MyApplication.getAuthorization());
        assertFalse(register.isFinishing());
    }

    @Test
    public void aForgotPasswordResultIsNotTakenForARegistration() {
        RegisterActivity register = open();
        // next counts earlier FORGET_PWD_FAIL events first, so the wait ends on this call's own
        // result. The screen must then show no reaction: no EventBus log line naming it, and it
        // stays open.
        events.next(EventBusUtils.EventHttpCode.FORGET_PWD_FAIL,
                () -> new LoginHttpManager().forgetPwd(PHONE, "000000", "abc123", "abc123"));
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventBus")) {
            assertFalse(item.msg, item.msg.contains("RegisterActivity"));
        }
        assertFalse(register.isFinishing());
    }

    @Test
    public void theAgreementAndPrivacyLinksOpenTheirPages() {
        RegisterActivity register = open();
        // getNextStartedActivity removes the intent it returns, so reading right after each click
        // keeps the two intents apart.
        click(register, R.id.user_agreement);
        Intent agreement = shadowOf(register).getNextStartedActivity();
        click(register, R.id.user_privacy);
        Intent privacy = shadowOf(register).getNextStartedActivity();
        assertEquals(NoviceTutorialActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("title"));
        assertEquals(UrlConstants.AgreementH5Url, agreement.getStringExtra("uri"));
        assertEquals(NoviceTutorialActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        assertEquals(UrlConstants.PrivacyH5Url, privacy.getStringExtra("uri"));
    }
}
