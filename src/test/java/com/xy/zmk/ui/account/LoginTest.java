/*
 * Drives LoginActivity against the test server: SMS-code login, a refused then accepted password,
 * input checks that stop before any request, and the move to registration. Each test types into
 * views by id and clicks. It then waits on toasts, on the shared tokens or on posted events, since
 * replies arrive asynchronously.
 */
package com.xy.zmk.ui.account;

import android.widget.Button;

import com.xy.zmk.Events;
import com.xy.zmk.MyApplication;
import com.xy.zmk.R;
import com.xy.zmk.models.bybirds.user.UserInfoRespBean;
import com.xy.zmk.ui.Login.LoginActivity;
import com.xy.zmk.ui.Login.RegisterActivity;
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

public class LoginTest extends AccountTest {

    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void logsInWithAnSmsCodeAndCloses() throws Exception {
        LoginActivity login = open();
        type(login, R.id.etd_tel, PHONE);
        click(login, R.id.btn_get_code);
        waitForToast("验证码已发送");
        Button getCode = login.findViewById(R.id.btn_get_code);
        // Once the code is sent, the button counts down in seconds and can't be clicked until the
        // countdown ends.
        assertTrue(getCode.getText().toString().endsWith("秒"));
        assertFalse(getCode.isClickable());

        // The code the test server issued for this phone, so the login uses a real one.
        type(login, R.id.etd_code, server().lastSmsCode(PHONE));
        click(login, R.id.btn_login);
        // Waits on XTOKEN because it is set once the login reply is handled. By then the
        // authorization in memory must match the one saved in preferences.
        Events.waitUntil(() -> !StringUtil.isNullOrEmpty(MyApplication.getXTOKEN()));
        assertEquals(MyApplication.getAuthorization(), SPUtil.get(RuntimeEnvironment.getApplication(), "authorization", ""));
        assertEquals("小满", ((UserInfoRespBean.UserInfoBean) events.first(1048583).getData()).getName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aRefusedPasswordShowsTheServersMessageThenTheRightOneLogsIn() {
        LoginActivity login = open();
        type(login, R.id.etd_tel, PHONE);
        type(login, R.id.etd_pwd, "wrong-password");
        click(login, R.id.btn_login);
        waitForToast("密码错误");
        // A refused password leaves authorization unset and the screen open for another try.
        assertNull(MyApplication.getAuthorization());
        assertFalse(login.isFinishing());

        type(login, R.id.etd_pwd, PASSWORD);
        click(login, R.id.btn_login);
        // The same screen, now with the right password. Finishing is the sign that login went
        // through.
        Events.waitUntil(login::isFinishing);
        assertFalse(StringUtil.isNullOrEmpty(MyApplication.getAuthorization()));
    }

    @Test
    public void anEmptyPhoneIsRefusedBeforeAnyRequest() throws Exception {
        LoginActivity login = open();
        type(login, R.id.etd_pwd, PASSWORD);
        click(login, R.id.btn_login);
        // With no phone, both buttons stop at a toast. The check below then allows 300 ms to show
        // that no login or code event was posted.
        waitForToast(login.getString(R.string.phone_null));
        click(login, R.id.btn_get_code);
        waitForToast(login.getString(R.string.login_tel_hint));
        assertTrue(nonePosted(1048577, 1048578, 1048579, 1048580));
        // Still clickable, so no countdown was started by the refused request.
        assertTrue(login.findViewById(R.id.btn_get_code).isClickable());
    }

    @Test
    public void aNewUserGoesOnToRegister() {
        LoginActivity login = open();
        click(login, R.id.login_register);
        // Going to registration also closes the login screen.
        assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
