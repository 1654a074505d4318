/*
 * Starts OpeningActivity with the package's launcher intent and polls the application's
 * started-activity queue until the splash opens its next screen. On the first run that is
 * StartPageActivity, whose last page's button opens MainActivity; a second launch then goes
 * straight to the main screen. The second test backs out of the splash while it waits and checks
 * that it starts nothing afterwards.
 */
package com.xy.zmk.ui.start;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.xy.zmk.AppTest;
import com.xy.zmk.Events;
import com.xy.zmk.MyApplication;
import com.xy.zmk.R;
import com.xy.zmk.ui.MainActivity;
import com.xy.zmk.ui.OpeningActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program starts: the launcher's splash checks for an update, then opens the start pages on
 * the first run and the main screen after that.
 */
public class StartTest extends AppTest {

    /**
     * Returns the first activity started after the splash is set up, polling until one appears.
     */
    private static Intent launch() {
        final Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(OpeningActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // A one-element array carries the intent out of the lambda, which can only capture
        // effectively final locals.
        final Intent[] next = new Intent[1];
        Events.waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void theFirstRunShowsTheStartPagesWhoseLastGoesOnToTheMainScreen() {
        Intent first = launch();
        assertEquals(StartPageActivity.class.getName(), first.getComponent().getClassName());
        // the server offers 1.1.0 to this 1.0.0
        assertTrue(MyApplication.getIsHasNewVersion());

        StartPageActivity pages = Robolectric.buildActivity(StartPageActivity.class, first).setup().get();
        View start = pages.findViewById(R.id.start_page_btn);
        // The start button stays hidden until the pager reaches its last page.
        assertEquals(View.GONE, start.getVisibility());
        ViewPager pager = pages.findViewById(R.id.start_page_vp);
        // Jumping straight to the last page is enough to reveal the button; the pages in between
        // are not visited.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        click(start);
        next(MainActivity.class);
        assertTrue(pages.isFinishing());

        // A second launch in the same test opens MainActivity, so whatever records that the first
        // run is done is kept between launches.
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void leavingTheSplashWhileItWaitsOpensNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OpeningActivity splash = Robolectric.buildActivity(OpeningActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        events.first(65);
        // Backing out while the splash is still waiting must cancel the screen it would otherwise
        // open.
        splash.onBackPressed();
        // Real time passes and the main looper is then run, so work posted during the wait gets
        // its chance to run before the check.
        Thread.sleep(3000);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
