/*
 * Adds each of three fragments to MainActivity's fragment_container and drives it there, so every
 * test runs inside a fully set-up main screen. inMain must run first, because it sets controller
 * and main, which the cart and event tests use afterwards. The checks rest on the intents the
 * application records as started. lastViewIntent drains that queue and keeps only the newest, so a
 * test can call it again later to see only what was started since.
 */
package com.xy.zmk.ui.start;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.xy.zmk.AppTest;
import com.xy.zmk.R;
import com.xy.zmk.ui.MainActivity;
import com.xy.zmk.ui.browserecord.BrowserecordFragment;
import com.xy.zmk.ui.cart.CartFragment;
import com.xy.zmk.ui.doubleEleven.DoubleElevenFragment;
import com.xy.zmk.utils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The three fragments no tab shows, each working once the main screen hosts it.
 */
public class HostedFragmentsTest extends AppTest {

    /**
     * Kept so a test can drive the rest of the activity's lifecycle (pause, stop, destroy) after
     * inMain returns.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /**
     * Sets up a fresh MainActivity on every call, then adds the given fragment synchronously and
     * returns its view.
     */
    private View inMain(Fragment fragment) {
        // The flag is stored as agreed before setup, the state MainScreenTest.open(true) uses, so
        // the screen starts past the privacy dialog rather than under it.
        SPUtil.put(RuntimeEnvironment.getApplication(), "show_privacy", true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // commitNow applies the add before returning, so fragment.getView() on the next line
        // already holds the inflated view; with commit() it could still be null.
        main.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitNow();
        return fragment.getView();
    }

    /**
     * Each getNextStartedActivity call removes the intent it returns, so the loop empties the
     * queue and keeps the last one. It gives null when nothing was started since the previous
     * drain.
     */
    private Intent lastViewIntent() {
        Intent intent;
        Intent last = null;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            last = intent;
        }
        return last;
    }

    @Test
    public void theBuyersFeedListsPurchasesAndATapOpensTheGoodsCoupon() {
        final View feed = inMain(new BrowserecordFragment());
        // Kept final, since it is read after the asynchronous load that events.first triggers.
        final RecyclerView list = feed.findViewById(R.id.list);
        events.first(9);
        assertTrue(list.getAdapter().getItemCount() > 1);
        // The list is measured and laid out by hand so that view holders exist.
        // findViewHolderForAdapterPosition(0) gives null until a layout pass has bound items, and
        // 720 by 1280 leaves room for at least the first row.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click opens the goods coupon as an ACTION_VIEW intent whose data is a web address.
        Intent open = lastViewIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString().startsWith("http"));
    }

    @Test
    public void theCartSignsInToTaobaoThenOpensTheCart() {
        View cart = inMain(new CartFragment());
        click(cart.findViewById(R.id.ali_login_btn));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, cart.findViewById(R.id.ali_login_lay).getVisibility());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.shopCart_webview).getVisibility());
        assertEquals(Intent.ACTION_VIEW, lastViewIntent().getAction());

        // leaving the app closes the cart without starting the app again
        main.finish();
        // Finishing and then destroying runs the cart's teardown path; any activity started from
        // it would show up in the next drain.
        controller.pause().stop().destroy();
        assertNull(lastViewIntent());
    }

    @Test
    public void theEventPageLoadsAndItsViewCanBeDestroyed() {
        DoubleElevenFragment page = new DoubleElevenFragment();
        WebView web = inMain(page).findViewById(R.id.double_eleven_webview);
        // The page's WebView has already been asked to load an address under the example mall host
        // by the time the fragment is attached.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://mall.example/"));
        // Removal with commitNow destroys the fragment's view synchronously, so getView() is null
        // straight afterwards.
        main.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        assertTrue(page.getView() == null);
    }
}
