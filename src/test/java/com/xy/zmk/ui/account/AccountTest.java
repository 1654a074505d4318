package com.xy.zmk.ui.account;

import android.app.Activity;
import android.widget.TextView;

import com.xy.zmk.AppTest;
import com.xy.zmk.Events;
import com.xy.zmk.MyApplication;
import com.xy.zmk.models.bybirds.user.UserInfoRespBean;
import com.xy.zmk.models.bybirds.user.UserTokenBean;
import com.xy.zmk.net.manager.LoginHttpManager;
import com.xy.zmk.net.manager.MineHttpManager;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

/**
 * What the account tests share: typing and clicking on a screen, waiting for a toast, and a new
 * account (the seeded one stays as it is for the other tests).
 */
public abstract class AccountTest extends AppTest {

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clicks and lets the main looper run (ButterKnife ignores a second click in the same frame). */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void waitForToast(final String text) {
        Events.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** True when, given a request the time to come back, none of these codes was posted. */
    boolean nonePosted(int... codes) throws InterruptedException {
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        for (int code : codes) {
            if (events.find(code) != null) return false;
        }
        return true;
    }

    static String newPhone() {
        return String.format("139%08d", new Random().nextInt(100_000_000));
    }

    /** Registers a new phone through the app's managers and logs it in, user info cached as MainActivity does. */
    static String newUser() throws Exception {
        String phone = newPhone();
        Events e = Events.listen();
        new LoginHttpManager().getSmsCode(phone, 1);
        e.first(1048578);
        new LoginHttpManager().getSmsRegister(phone, server().lastSmsCode(phone), null);
        MyApplication.setAuthorization(((UserTokenBean) e.first(1048582).getData()).getData().getToken());
        new MineHttpManager().getUserInfo();
        MyApplication.setUserinfo((UserInfoRespBean.UserInfoBean) e.first(1048583).getData());
        e.stop();
        return phone;
    }
}
