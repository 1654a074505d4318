/*
 * Base class for Robolectric tests of the app against ShopServer. server starts one JVM-wide
 * instance lazily. Each test gets a new Events listener and re-enabled ButterKnife clicks, and
 * afterwards the stored and cached login state and the default EventBus are cleared. Static
 * helpers create and log in accounts through the real HTTP managers, host fragments, check started
 * screens and click views, idling the main looper so posted work runs before the next step.
 */
package com.xy.zmk;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.xy.zmk.eventbus.Event;
import com.xy.zmk.models.bybirds.user.UserInfoRespBean;
import com.xy.zmk.models.bybirds.user.UserTokenBean;
import com.xy.zmk.net.manager.LoginHttpManager;
import com.xy.zmk.net.manager.MineHttpManager;
import com.xy.zmk.utils.Constant;
import com.xy.zmk.utils.SPUtil;
import com.xy.zmk.utils.StringUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.net.BindException;
import java.util.Random;
import java.util.concurrent.Callable;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in server answers on the port that the JVM setting
 * http.proxyPort (pom.xml) points the app at, and each test starts logged out with an empty bus.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";
    /**
     * Shared by every test in the JVM, and only server() creates it.
     */
    private static ShopServer server;
    /**
     * A fresh listener for each test, set in startServerAndListen.
     */
    protected Events events;

    public static synchronized ShopServer server() throws Exception {
        // synchronized plus this null check start the server once, even when tests call it
        // together.
        if (server == null) {
            try {
                // Integer.getInteger reads the system property named http.proxyPort.
                server = ShopServer.start(Integer.getInteger("http.proxyPort"));
            } catch (BindException e) {
                // another test run holds the port: take a free one and point the app there
                server = ShopServer.start(0);
                // Writes the bound port back, so later reads of http.proxyPort reach this server.
                System.setProperty("http.proxyPort", String.valueOf(server.port()));
            }
        }
        return server;
    }

    @Before
    public void startServerAndListen() throws Exception {
        server();
        events = Events.listen();
        // ButterKnife ignores clicks until a runnable it posts has run; a test that ended before the
        // looper ran it would leave every later click ignored
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the receiver is null.
        enabled.set(null, true);
    }

    @After
    public void logOutAndClearTheBus() throws Exception {
        // A null value makes SPUtil remove the key.
        SPUtil.put(RuntimeEnvironment.getApplication(), Constant.sp_authorization, null);
        MyApplication.setAuthorization(null);
        MyApplication.setXTOKEN(null);
        MyApplication.setUserinfo(null);
        MyApplication.setIsHasNewVersion(false);
        // screens a test leaves open stay registered on the default bus: start the next test on a new one
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // EventBus.getDefault builds a new instance when this field is null.
        bus.set(null, null);
    }

    public static String newPhone() {
        // nextInt(89999999) gives 0 to 89999998, so the suffix always has 8 digits and the phone
        // 11, from 14710000000 up to 14799999998.
        return "147" + (10000000 + new Random().nextInt(89999999));
    }

    /** Registers a new phone through the app's managers and logs it in: the token, then the x-token. */
    public static String newAccount() throws Exception {
        String phone = newPhone();
        // Listening starts before the request, so neither awaited event can be missed. The same
        // listener also carries the registration result.
        Events sms = Events.listen();
        new LoginHttpManager().getSmsCode(phone, 1);
        sms.first(1048578);
        // The code is the one ShopServer recorded for this phone, read back through lastSmsCode.
        new LoginHttpManager().getSmsRegister(phone, server().lastSmsCode(phone), null);
        String token = ((UserTokenBean) sms.first(1048582).getData()).getData().getToken();
        sms.stop();
        // The authorization is cached before tokenLogin, and this method returns only after the
        // x-token arrives.
        MyApplication.setAuthorization(token);
        new LoginHttpManager().tokenLogin(token);
        waitForXtoken();
        return phone;
    }

    /** Fetches the user's figures and keeps them, as MainActivity does when it starts. */
    public UserInfoRespBean.UserInfoBean userInfo() {
        // Runs getUserInfo and takes the event with code 1048583 from this test's listener. The
        // cast assumes its data is the user bean.
        Event event = events.next(1048583, new Runnable() {
            @Override
            public void run() {
                new MineHttpManager().getUserInfo();
            }
        });
        // Cached so that screens reading MyApplication.getUserinfo, such as InviteFriendFragment
        // on resume, see it.
        MyApplication.setUserinfo((UserInfoRespBean.UserInfoBean) event.getData());
        return MyApplication.getUserinfo();
    }

    /** A plain screen holding the fragment, as the main screen's tabs do. */
    public static BaseActivity host(Fragment fragment) {
        // setup drives the activity through create, start and resume before the fragment is added.
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its view exists on return. Idling then
        // runs whatever it posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The screen the app started last, checked to be of this class. */
    public static Intent next(Class<? extends Activity> screen) {
        // Robolectric returns started intents in order and removes each one it returns, so two
        // calls check two screens.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks as a user does: the next click is taken only after the main looper ran. */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static String text(View root, int id) {
        // The id must name a TextView or a subclass, otherwise the cast throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        // A null receiver works only for static fields.
        field.set(null, value);
    }

    /** Logs in by phone and password as the app's login does: the token, then the x-token. */
    public static String logIn(String phone, String password) {
        // Listening starts before the request, so the login event cannot be missed.
        Events login = Events.listen();
        new LoginHttpManager().getSmsLogin(phone, null, password);
        Event event = login.first(1048580);
        login.stop();
        String token = ((UserTokenBean) event.getData()).getData().getToken();
        // Unlike newAccount, this also writes the token to preferences under
        // Constant.sp_authorization, so code reading the stored authorization sees it.
        // logOutAndClearTheBus removes it again.
        SPUtil.put(RuntimeEnvironment.getApplication(), Constant.sp_authorization, token);
        MyApplication.setAuthorization(token);
        new LoginHttpManager().tokenLogin(token);
        waitForXtoken();
        return token;
    }

    private static void waitForXtoken() {
        Events.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Uses isNullOrEmpty, so the text "null" still counts as no x-token.
                return !StringUtil.isNullOrEmpty(MyApplication.getXTOKEN());
            }
        });
    }
}
