/*
 * Provides static helpers that set and read TextView text by id, click through AppTest, and wait
 * for a toast or for codes to stay absent.
 */
package com.xy.zmk.ui.account;

import android.app.Activity;
import android.widget.TextView;

import com.xy.zmk.AppTest;
import com.xy.zmk.Events;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * What the account tests share: typing and clicking on a screen, waiting for a toast. They work on
 * new accounts (AppTest.newAccount), so the seeded one stays as it is for the other tests.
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
        click(screen.findViewById(id));
    }

    static void waitForToast(final String text) {
        // Only the latest toast is compared, so a matching toast left over from an earlier step
        // satisfies the wait at once.
        Events.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** True when, given a request the time to come back, none of these codes was posted. */
    boolean nonePosted(int... codes) throws InterruptedException {
        // A fixed 300 ms allowance rather than a wait for a reply. The idle then delivers whatever
        // came back in that time before the codes are searched, so a slower reply can go unseen.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        for (int code : codes) {
            if (events.find(code) != null) return false;
        }
        return true;
    }
}
