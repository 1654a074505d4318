/*
 * Opens NoviceTutorialActivity with the same title and uri extras other screens send it. The test
 * checks that the title bar shows the title, that the WebView loads the uri, and that both the
 * back key and the title-bar back button finish the activity.
 */
package com.xy.zmk.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.xy.zmk.AppTest;
import com.xy.zmk.R;
import com.xy.zmk.net.UrlConstants;
import com.xy.zmk.ui.mine.NoviceTutorialActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HelpPageTest extends AppTest {

    /**
     * setup takes the activity through create, start and resume, so its views exist and the load
     * has been requested before the test looks.
     */
    private NoviceTutorialActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoviceTutorialActivity.class);
        intent.putExtra("title", "新手指南");
        intent.putExtra("uri", UrlConstants.NoviceGuideH5Url);
        return Robolectric.buildActivity(NoviceTutorialActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheTitleAndLoadsThePageThenBackCloses() {
        NoviceTutorialActivity page = open();
        assertEquals("新手指南", ((TextView) page.findViewById(R.id.title_bar_txt)).getText().toString());
        WebView web = page.findViewById(R.id.noviceTutorial_webview);
        assertEquals(UrlConstants.NoviceGuideH5Url, shadowOf(web).getLastLoadedUrl());

        // A full press, down then up, is dispatched, so the check holds whichever of the two
        // events the activity acts on.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    @Test
    public void theTitleBarBackClosesThePage() {
        NoviceTutorialActivity page = open();
        page.findViewById(R.id.title_bar_back).performClick();
        assertTrue(page.isFinishing());
    }
}
