/*
 * Stand-in for the Alibaba Baichuan trade and sign-in SDK (a Taobao service no registry here serves):
 * Taobao sign-in. No Taobao account can be reached here, so showLogin succeeds at once: it makes
 * a session (an open id generated once per process) if there is none, keeps it, and calls
 * onSuccess on the main looper. getSession() never returns null; its openId is "" until then.
 * The session lives in memory only, for the life of the process.
 */
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private static final String NICK = "淘宝用户";

    private final Session session = new Session();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public Session getSession() {
        return session;
    }

    public void showLogin(final AlibcLoginCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (session.openId.isEmpty()) {
                    session.openId = "standin-" + UUID.randomUUID();
                }
                if (callback != null) {
                    callback.onSuccess(0, session.openId, NICK);
                }
            }
        });
    }

    /** The signed-in Taobao user; openId is "" while nobody is signed in. */
    public static class Session {
        public String openId = "";
    }
}
