/*
 * Hosts HomeFragment and checks its feed, the paging of hot goods and the update dialog.
 * openHome() creates a fresh fragment, hosts it through the base class, and waits for events 81
 * and 83 before a frame. The update tests first set MyApplication's static update values through
 * newVersion(); the home screen reads them when it is created, which is when the dialog appears. A
 * removed fragment's replacement starts paging again from the first page.
 */
package com.xy.zmk.ui.goods;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xy.zmk.MyApplication;
import com.xy.zmk.R;
import com.xy.zmk.ui.Login.LoginActivity;
import com.xy.zmk.ui.albums.AlbumsDetailsActivity;
import com.xy.zmk.ui.albums.AlbumsListActivity;
import com.xy.zmk.ui.classify.ClassificationActivity;
import com.xy.zmk.ui.goodetail.DetailActivity;
import com.xy.zmk.ui.home.HomeFragment;
import com.xy.zmk.ui.list.ListNewActivity;
import com.xy.zmk.ui.mine.NoviceTutorialActivity;
import com.xy.zmk.ui.search.SearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends Screens {
    /**
     * One URL is used both to set the update's download link and to check the request handed to
     * DownloadManager.
     */
    private static final String APK = "http://api.shop.example/download/zmk-1.1.0.apk";
    private View home;
    /**
     * Kept so a test can remove this instance and host a new one.
     */
    private HomeFragment fragment;

    private void openHome() throws Exception {
        fragment = new HomeFragment();
        host(fragment);
        // The two events are the home screen's responses; the counts below depend on both having
        // arrived.
        events.first(81);
        events.first(83);
        home = fragment.getView();
        frame();
    }

    private RecyclerView list(int id) {
        return home.findViewById(id);
    }

    @Test
    public void theFeedShowsAndEachTapGoesWhereItsTargetSays() throws Exception {
        openHome();
        assertEquals(View.GONE, home.findViewById(R.id.home_progress).getVisibility());
        assertEquals(3, slides(home.findViewById(R.id.banner)));
        assertEquals(8, list(R.id.channelsList).getAdapter().getItemCount());
        assertEquals(4, list(R.id.uatmlist_lay).getAdapter().getItemCount());

        // the first slide
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0).performClick();
        assertEquals("1", next(AlbumsDetailsActivity.class).getStringExtra("id"));
        tap(list(R.id.channelsList), 0);
        assertEquals("连衣裙", next(ListNewActivity.class).getStringExtra("input_keyword"));
        // A channel tap that opens results also sets the static type to 1.
        assertEquals(1, ListNewActivity.type);
        tap(list(R.id.channelsList), 6);
        next(AlbumsListActivity.class);
        tap(list(R.id.channelsList), 7);
        // This channel opens a help page, passing its address as the uri extra.
        assertEquals("http://api.shop.example/h5/help/id/4", next(NoviceTutorialActivity.class).getStringExtra("uri"));
        home.findViewById(R.id.by_middles_img).performClick();
        assertEquals("4", next(AlbumsDetailsActivity.class).getStringExtra("id"));
        tap(list(R.id.uatmlist_lay), 0);
        assertEquals("610000001222", next(DetailActivity.class).getStringExtra("goodsid"));
        // this zone needs login, and nobody is logged in
        tap(list(R.id.uatmlist_lay), 3);
        next(LoginActivity.class);

        home.findViewById(R.id.search_button).performClick();
        next(SearchActivity.class);
        frame();
        home.findViewById(R.id.classification).performClick();
        next(ClassificationActivity.class);
    }

    @Test
    public void hotGoodsPageOnAtTheBottomUntilTheLastThenATapOpensTheDetail() throws Exception {
        openHome();
        RecyclerView goods = list(R.id.goodslist_lay);
        // 20 goods of the first page plus one footer row.
        assertEquals(20 + 1, goods.getAdapter().getItemCount());
        NestedScrollView scroll = home.findViewById(R.id.nestedScrollView);
        // the bottom reached twice before the page arrives: it is asked for once
        scrollDown(scroll);
        // The second scroll reaches the bottom again before the page has arrived; the page must
        // still be requested only once.
        scrollDown(scroll);
        // 30 + 1: the second page adds ten goods, and the footer stays last.
        events.waitUntil(() -> goods.getAdapter().getItemCount() == 30 + 1);
        // The pause gives a second, duplicate page time to arrive, so the next assertion would
        // catch it.
        Thread.sleep(300);
        frame();
        assertEquals(30 + 1, goods.getAdapter().getItemCount());
        scrollDown(scroll);
        frame();
        TextView footer = (TextView) goods.findViewHolderForAdapterPosition(30).itemView;
        // After the last page, another scroll to the bottom shows the footer at position 30 with
        // its no-more text.
        assertEquals("没有更多了", footer.getText().toString());

        // Position 29 is the last good, just above the footer.
        tap(goods, 29);
        next(DetailActivity.class);

        // a new home screen starts again at the first page
        fragment.getFragmentManager().beginTransaction().remove(fragment).commitNow();
        // Old responses are cleared so the new screen's waits match only its own events.
        events.posted.clear();
        openHome();
        assertEquals(20 + 1, list(R.id.goodslist_lay).getAdapter().getItemCount());
    }

    /** As the splash screen leaves it when the update check finds a new version. */
    private static void newVersion(boolean forced) {
        MyApplication.setIsHasNewVersion(true);
        // forced chooses between a dialog that cannot be dismissed and one that offers to wait.
        MyApplication.setIsForceUpdate(forced);
        MyApplication.setDownUrl(APK);
        MyApplication.setUpdateMark("1. 新增专辑推荐");
    }

    @Test
    public void aForcedUpdateOnlyOffersTheDownloadAndStaysAnAdvisedOneCanWait() throws Exception {
        newVersion(true);
        openHome();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("1. 新增专辑推荐", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        // A forced update hides the negative button, so the download is the only choice.
        assertFalse(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        frame();
        // The forced dialog stays open after the download starts.
        assertTrue(dialog.isShowing());
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request means the tap enqueued the download once.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(APK, shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());

        newVersion(false);
        // Hosted without openHome, because the dialog is shown when the fragment is created and
        // needs no feed response.
        host(new HomeFragment());
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("以后再说", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        frame();
        // An advised update's dialog closes once the download starts.
        assertFalse(dialog.isShowing());
        // The shadow keeps the earlier request, so the total is 2.
        assertEquals(2, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void anUpdateTheDownloadManagerRefusesOpensInTheBrowser() throws Exception {
        newVersion(false);
        // DownloadManager.Request accepts only http and https URIs, so a market: link cannot be
        // enqueued and the screen falls back to the browser.
        MyApplication.setDownUrl("market://details?id=com.xy.zmk");
        openHome();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        frame();
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("market://details?id=com.xy.zmk", browser.getDataString());
    }

    /**
     * Returns to the top first so the move to the bottom is a real scroll change even when the
     * view is already there. The bottom offset is the content height minus the viewport height.
     */
    private static void scrollDown(NestedScrollView scroll) {
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
    }
}
