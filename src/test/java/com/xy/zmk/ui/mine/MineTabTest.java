/*
 * Hosts MineFragment in a bare BaseActivity. It checks what the fragment shows for the seeded
 * user, a fresh account and a logged-out user, which screen each item starts, and the paged
 * recommendation list. showMine waits under code 99 while adding the fragment and sets host and
 * mine, which the other helpers read, so it must run first.
 */
package com.xy.zmk.ui.mine;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.xy.zmk.BaseActivity;
import com.xy.zmk.R;
import com.xy.zmk.models.bybirds.user.UserInfoRespBean;
import com.xy.zmk.net.UrlConstants;
import com.xy.zmk.ui.Login.LoginActivity;
import com.xy.zmk.ui.myOrder.MyOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab in a plain activity, as MainActivity hosts it. */
public class MineTabTest extends MineScreens {
    /**
     * Kept so a test can pause and resume the activity later.
     */
    private ActivityController<BaseActivity> host;
    private View mine;

    private void showMine() {
        host = Robolectric.buildActivity(BaseActivity.class).setup();
        final MineFragment fragment = new MineFragment();
        // commitNow adds the fragment synchronously, so its view exists once the wait ends.
        events.next(99, () -> host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow());
        mine = fragment.getView();
    }

    /** Taps the item and gives the screen it starts. */
    private Intent tap(int id) {
        click(mine.findViewById(id));
        // Each call takes the next started intent off the host, so one tap pairs with one check.
        return shadowOf(host.get()).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        // The short name is relative to the package, e.g. .ui.mine.CashActivity.
        return intent.getComponent().getShortClassName();
    }

    @Test
    public void theUsersFiguresAndScreensThenLogOut() throws Exception {
        logIn(PHONE, PASSWORD);
        userInfo();
        showMine();
        assertEquals("小满", text(mine, R.id.mine_nickname));
        assertEquals("邀请码:ZMK888", text(mine, R.id.mine_id));
        assertEquals("128.50", text(mine, R.id.mine_balance_amount));
        assertEquals("566.80", text(mine, R.id.mine_total_pre_amount));
        assertEquals("86.30", text(mine, R.id.mine_un_settle_amount));

        Intent orders = tap(R.id.mine_order);
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(1, orders.getIntExtra("mode", 0));
        assertEquals(".ui.mine.HistoryListActivity", screen(tap(R.id.mine_record)));
        assertEquals(".ui.income.IncomeActivity", screen(tap(R.id.mine_coupon)));
        assertEquals(".ui.mine.CashActivity", screen(tap(R.id.mine_balance_ly)));
        assertEquals(".ui.team.MyTeamActivity", screen(tap(R.id.mine_team)));
        assertEquals(".ui.mine.MyCollectionActivity", screen(tap(R.id.mine_fav)));
        assertEquals(".ui.Login.ProfileActivity", screen(tap(R.id.mine_nickname)));

        // The settings intent the tab started is used to open the real screen, where logout runs.
        SettingsActivity settings = open(SettingsActivity.class, tap(R.id.settings));
        click(settings.findViewById(R.id.settings_logout));
        // The logged-out header is asserted only after this pause and resume.
        host.pause().resume();
        assertEquals("未登录", text(mine, R.id.mine_nickname));
        assertEquals(View.GONE, mine.findViewById(R.id.mine_id).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.mine_balance_ly).getVisibility());
    }

    @Test
    public void aNewAccountsFigures() throws Exception {
        newAccount();
        UserInfoRespBean.UserInfoBean info = userInfo();
        showMine();
        assertEquals(info.getName(), text(mine, R.id.mine_nickname));
        assertEquals("邀请码:" + info.getRecommend_code(), text(mine, R.id.mine_id));
        assertEquals("0.00", text(mine, R.id.mine_balance_amount));
    }

    @Test
    public void loggedOutTheTapsThatNeedLoginOpenTheLogin() {
        showMine();
        assertEquals("未登录", text(mine, R.id.mine_nickname));
        assertEquals(View.GONE, mine.findViewById(R.id.mine_balance_ly).getVisibility());
        // Every one of these items starts LoginActivity when logged out, while feedback opens its
        // own screen.
        for (int id : new int[]{R.id.mine_headicon, R.id.mine_order, R.id.mine_fav, R.id.mine_coupon, R.id.mine_team}) {
            assertEquals(LoginActivity.class.getName(), tap(id).getComponent().getClassName());
        }
        assertEquals(".ui.mine.UserFeedBackActivity", screen(tap(R.id.user_feedback)));
    }

    @Test
    public void rateTheAppAndTheNoviceGuide() {
        showMine();
        Intent market = tap(R.id.five_star);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The market URI carries the app's package id.
        assertEquals("market://details?id=com.xy.zmk", market.getDataString());
        Intent guide = tap(R.id.novice_guide);
        assertEquals(".ui.mine.NoviceTutorialActivity", screen(guide));
        assertEquals("新手指南", guide.getStringExtra("title"));
        assertEquals(UrlConstants.NoviceGuideH5Url, guide.getStringExtra("uri"));
    }

    @Test
    public void guessYouLikeComesAPageAtATime() {
        showMine();
        RecyclerView goods = mine.findViewById(R.id.fragment_mine_recommended_list);
        layout(goods);
        // The first page lays out 21 children; the scroll to the end adds 10, making 31.
        assertEquals(21, goods.getChildCount());
        events.next(99, () -> scrollToEnd((NestedScrollView) mine.findViewById(R.id.scrollView)));
        layout(goods);
        assertEquals(31, goods.getChildCount());
    }
}
