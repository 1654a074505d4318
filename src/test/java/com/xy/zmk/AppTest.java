package com.xy.zmk;

import com.xy.zmk.eventbus.Event;
import com.xy.zmk.models.bybirds.user.UserTokenBean;
import com.xy.zmk.net.manager.LoginHttpManager;
import com.xy.zmk.utils.Constant;
import com.xy.zmk.utils.SPUtil;
import com.xy.zmk.utils.StringUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.BindException;
import java.util.concurrent.Callable;

import shopserver.ShopServer;

/**
 * Base of the app's tests: the stand-in server answers on the port that the JVM setting
 * http.proxyPort (pom.xml) points the app at, and each test starts logged out with an empty bus.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";
    private static ShopServer server;
    protected Events events;

    public static synchronized ShopServer server() throws Exception {
        if (server == null) {
            try {
                server = ShopServer.start(Integer.getInteger("http.proxyPort"));
            } catch (BindException e) {
                // another test run holds the port: take a free one and point the app there
                server = ShopServer.start(0);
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
        enabled.set(null, true);
    }

    @After
    public void logOutAndClearTheBus() throws Exception {
        SPUtil.put(RuntimeEnvironment.getApplication(), Constant.sp_authorization, null);
        MyApplication.setAuthorization(null);
        MyApplication.setXTOKEN(null);
        MyApplication.setUserinfo(null);
        MyApplication.setIsHasNewVersion(false);
        // screens a test leaves open stay registered on the default bus: start the next test on a new one
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Logs in by phone and password as the app's login does: the token, then the x-token. */
    public static String logIn(String phone, String password) {
        Events login = Events.listen();
        new LoginHttpManager().getSmsLogin(phone, null, password);
        Event event = login.first(1048580);
        login.stop();
        String token = ((UserTokenBean) event.getData()).getData().getToken();
        SPUtil.put(RuntimeEnvironment.getApplication(), Constant.sp_authorization, token);
        MyApplication.setAuthorization(token);
        new LoginHttpManager().tokenLogin(token);
        Events.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !StringUtil.isNullOrEmpty(MyApplication.getXTOKEN());
            }
        });
        return token;
    }
}
