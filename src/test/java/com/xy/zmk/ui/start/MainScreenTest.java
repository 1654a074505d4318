/*
 * Opens MainActivity with the privacy flag preset, either agreed or not, and checks what the
 * screen does from there: switching tabs, the privacy dialog's links and buttons, the ad dialog
 * and its reopen button, and leaving with the back key. open resets the static PAGEINDEX before
 * each setup, so no test inherits a value an earlier one left in that static. shown finds the tab
 * on display as the first visible fragment in the manager's list. The exit test swaps in a
 * SecurityManager for the length of one key press, so the process-ending call can be seen without
 * ending the test JVM.
 */
package com.xy.zmk.ui.start;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.roughike.bottombar.BottomBar;
import com.xy.zmk.AppTest;
import com.xy.zmk.Events;
import com.xy.zmk.R;
import com.xy.zmk.net.UrlConstants;
import com.xy.zmk.ui.MainActivity;
import com.xy.zmk.ui.classify.ClassificationFragment;
import com.xy.zmk.ui.dialog.CommodityActivitiesDialog;
import com.xy.zmk.ui.home.HomeFragment;
import com.xy.zmk.ui.mine.MineFragment;
import com.xy.zmk.ui.mine.NoviceTutorialActivity;
import com.xy.zmk.ui.share.InviteFriendFragment;
import com.xy.zmk.utils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen: its four tabs, the privacy dialog, the ad, and leaving with back.
 */
public class MainScreenTest extends AppTest {

    /**
     * agreed false leaves the privacy dialog to be shown at setup; true starts past it.
     */
    private MainActivity open(boolean agreed) throws Exception {
        SPUtil.put(RuntimeEnvironment.getApplication(), "show_privacy", agreed);
        // A static field keeps its value from one test to the next in the same class loader, so it
        // is set here rather than trusted.
        setStatic(MainActivity.class, "PAGEINDEX", 0);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Hidden tab fragments report isVisible() as false, so the loop returns the one on screen. It
     * gives null if none is visible or the list is empty.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void theTabsShowHomeCategoriesInviteAndMineAndKeepTheirFragments() throws Exception {
        MainActivity main = open(true);
        BottomBar bar = main.findViewById(R.id.bottom_bar);
        Fragment home = shown(main);
        assertTrue(home instanceof HomeFragment);
        // Entry i is the fragment expected after selecting tab i + 1; tab 0 is home, checked
        // before and after the loop.
        Class<?>[] order = {ClassificationFragment.class, InviteFriendFragment.class, MineFragment.class};
        for (int i = 0; i < order.length; i++) {
            bar.selectTabAtPosition(i + 1);
            // The tab switch commits a transaction that may not have run yet; executing pending
            // transactions applies it before the visible fragment is read.
            main.getSupportFragmentManager().executePendingTransactions();
            assertEquals(order[i], shown(main).getClass());
        }
        bar.selectTabAtPosition(0);
        main.getSupportFragmentManager().executePendingTransactions();
        // assertSame proves the home tab shows the very fragment it had at the start, not a
        // recreated one.
        assertSame(home, shown(main));
    }

    @Test
    public void thePrivacyDialogLinksItsPagesAndAgreeingAsksForStorage() throws Exception {
        MainActivity main = open(false);
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(privacy.isShowing());
        TextView content = privacy.findViewById(R.id.privacy_content);
        // The dialog text carries its links as ClickableSpans; exactly two are expected, first the
        // agreement and then the privacy policy.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(content);
        // Each link starts NoviceTutorialActivity and passes the page address as the "uri" extra.
        assertEquals(UrlConstants.AgreementH5Url, next(NoviceTutorialActivity.class).getStringExtra("uri"));
        links[1].onClick(content);
        assertEquals(UrlConstants.PrivacyH5Url, next(NoviceTutorialActivity.class).getStringExtra("uri"));

        click(privacy.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(privacy.isShowing());
        // Agreeing dismisses the dialog, asks for both storage permissions in this order and
        // stores the flag as true.
        assertArrayEquals(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertTrue((Boolean) SPUtil.get(main, "show_privacy", false));
    }

    @Test
    public void refusingThePrivacyDialogLeaves() throws Exception {
        MainActivity main = open(false);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        // Refusing only needs to finish the activity; no permission request is checked.
        assertTrue(main.isFinishing());
    }

    @Test
    public void theAdOpensItsLinkAndAfterClosingStaysAsAButtonThatOpensItAgain() throws Exception {
        MainActivity main = open(true);
        events.first(73);
        Dialog ad = ShadowDialog.getLatestDialog();
        // The ad must be a CommodityActivitiesDialog already on screen after the triggered events.
        assertTrue(ad instanceof CommodityActivitiesDialog && ad.isShowing());
        final ImageView image = ad.findViewById(R.id.adlist_img);
        // The image loads asynchronously, so the test polls until a drawable is set; a non-zero
        // size then shows it was laid out.
        Events.waitUntil(() -> image.getDrawable() != null);
        assertTrue(image.getWidth() > 0 && image.getHeight() > 0);
        click(image);
        Intent link = next(NoviceTutorialActivity.class);
        assertNotNull(link.getStringExtra("uri"));

        ad.dismiss();
        // Dismissal may post work to the main looper, such as adding the reopen button, so the
        // looper is idled before the container is searched.
        ShadowLooper.idleMainLooper();
        FrameLayout container = main.findViewById(R.id.fragment_container);
        // The reopen button is expected as the container's last child, above the fragments.
        View button = container.getChildAt(container.getChildCount() - 1);
        assertTrue(button instanceof ImageView);
        click(button);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Reopening builds a new dialog instead of reshowing the dismissed one.
        assertTrue(ShadowDialog.getLatestDialog() != ad);
    }

    @Test
    public void backOnceWarnsAndTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity main = open(true);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first press only shows a warning toast with the app's name and leaves the activity
        // running.
        assertEquals("再按一次退出" + main.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        SecurityManager before = System.getSecurityManager();
        // checkExit turns System.exit into a SecurityException carrying the status, so the test
        // JVM keeps running. checkPermission is overridden to allow everything else; without it,
        // installing this manager would make other checks fail.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // Reached only if the second press did not call System.exit.
            throw new AssertionError("the process was not ended");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // The previous manager is put back even when an assertion fails, so later tests run
            // without the exit trap.
            System.setSecurityManager(before);
        }
        // The activity is already finishing by the time the exit is attempted.
        assertTrue(main.isFinishing());
    }
}
