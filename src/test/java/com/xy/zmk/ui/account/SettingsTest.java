/*
 * Each helper builds the settings screen, follows the intent it starts into the change-password
 * screen, and fills all four fields before submitting.
 */
package com.xy.zmk.ui.account;

import android.content.Intent;

import com.xy.zmk.MyApplication;
import com.xy.zmk.R;
import com.xy.zmk.net.manager.LoginHttpManager;
import com.xy.zmk.ui.Login.ChangePwdActivity;
import com.xy.zmk.ui.Login.LoginActivity;
import com.xy.zmk.ui.mine.SettingsActivity;
import com.xy.zmk.utils.SPUtil;
import com.xy.zmk.utils.StringUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings (change password, log out) and the change-password screen it opens.
 */
public class SettingsTest extends AccountTest {

    private SettingsActivity settings() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private ChangePwdActivity changePassword() {
        SettingsActivity settings = settings();
        // Logged in here, so the click must open the change screen. Logged out, it opens login
        // instead.
        click(settings, R.id.settings_change_pwd);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChangePwdActivity.class.getName(), next.getComponent().getClassName());
        // Built from the exact intent settings started, so any extras it carries reach the screen.
        return Robolectric.buildActivity(ChangePwdActivity.class, next).setup().get();
    }

    /**
     * Always sets all four fields, empty ones included, then submits through btn_login, the id
     * this screen uses.
     */
    private void fill(ChangePwdActivity screen, String old, String pwd, String again, String code) {
        type(screen, R.id.etd_old_pwd, old);
        type(screen, R.id.etd_pwd, pwd);
        type(screen, R.id.etd_pwd1, again);
        type(screen, R.id.etd_code, code);
        click(screen, R.id.btn_login);
    }

    @Test
    public void changesThePasswordWithAnSmsCode() throws Exception {
        String phone = newAccount();
        userInfo();
        ChangePwdActivity screen = changePassword();
        click(screen, R.id.btn_get_code);
        waitForToast("验证码已发送");
        // An empty old password is refused with a resource-string toast on the screen itself. The
        // second fill changes only the old password, to a non-empty value, and is accepted.
        fill(screen, "", "654321", "654321", server().lastSmsCode(phone));
        waitForToast(screen.getString(R.string.old_pwd_null));
        fill(screen, "none-yet", "654321", "654321", server().lastSmsCode(phone));
        waitForToast("密码修改成功");
        assertTrue(screen.isFinishing());

        // Logging in with the new password must post 1048580, which shows the change was stored.
        new LoginHttpManager().getSmsLogin(phone, null, "654321");
        events.first(1048580);
    }

    @Test
    public void aRefusedChangeShowsTheServersMessageAndStays() throws Exception {
        String phone = newAccount();
        userInfo();
        ChangePwdActivity screen = changePassword();
        click(screen, R.id.btn_get_code);
        waitForToast("验证码已发送");
        // The two new passwords differ, so the server's refusal message must show and the screen
        // must stay open.
        fill(screen, "none-yet", "654321", "123321", server().lastSmsCode(phone));
        waitForToast("两次输入的密码不一致");
        assertFalse(screen.isFinishing());
    }

    @Test
    public void logOutForgetsTheLoginAndCloses() {
        // Logs in first so there is state to clear. Logout must clear the authorization in memory
        // and in preferences, the token and the user info, then close.
        logIn(PHONE, PASSWORD);
        SettingsActivity settings = settings();
        click(settings, R.id.settings_logout);
        assertNull(MyApplication.getAuthorization());
        assertEquals("", SPUtil.get(RuntimeEnvironment.getApplication(), "authorization", ""));
        assertTrue(StringUtil.isNullOrEmpty(MyApplication.getXTOKEN()));
        assertNull(MyApplication.getUserinfo());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void loggedOutChangePasswordOpensLogin() {
        SettingsActivity settings = settings();
        click(settings, R.id.settings_change_pwd);
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
