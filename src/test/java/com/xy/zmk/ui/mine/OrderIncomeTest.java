/*
 * Checks the order list in its modes and tabs, and the income overview and detail lists, including
 * how both page. Each test sets PAGESIZE in OrderFragment or IncomeItemFragment through setStatic:
 * 20 puts everything on one page and 2 forces paging. The h240dp qualifier keeps the window short,
 * so the content is taller than the scroll view and there is an end to scroll to.
 */
package com.xy.zmk.ui.mine;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.xy.zmk.Events;
import com.xy.zmk.R;
import com.xy.zmk.ui.income.IncomeActivity;
import com.xy.zmk.ui.income.IncomeItemFragment;
import com.xy.zmk.ui.income.IncomeListActivity;
import com.xy.zmk.ui.myOrder.MyOrderActivity;
import com.xy.zmk.ui.myOrder.OrderFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class OrderIncomeTest extends MineScreens {

    /**
     * Opens MyOrderActivity in the given mode and waits under code 119 for its first page. The
     * Mine tab's order item sends mode 1, and the income screen's order item sends 2.
     */
    private MyOrderActivity orders(int mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class);
        intent.putExtra("mode", mode);
        MyOrderActivity screen = open(MyOrderActivity.class, intent, 119);
        return screen;
    }

    private static RecyclerView orderList(MyOrderActivity screen, int tab) {
        // page() finds the tab's fragment by its type argument, so tab here means the page's type.
        return page(screen, tab).findViewById(R.id.order_rv);
    }

    @Test
    public void myOrdersByTab() throws Exception {
        // A page size of 20 puts all five seeded orders and the footer on one page.
        setStatic(OrderFragment.class, "PAGESIZE", 20);
        logIn(PHONE, PASSWORD);
        final MyOrderActivity screen = orders(1);
        assertEquals("我的订单", text(screen.getWindow().getDecorView(), R.id.title_bar_txt));
        assertEquals(Arrays.asList("晴岚 法式碎花连衣裙 夏季收腰显瘦", "木隐家 棉麻抱枕 沙发靠垫", "山果铺 每日坚果 混合果仁750g",
                "声谷 蓝牙耳机 半入耳降噪", "露溪 香氛护手霜 礼盒装", "没有更多了"), rows(orderList(screen, 0)));

        final TabLayout tabs = screen.findViewById(R.id.my_order_tabs);
        assertEquals("待结算", tabs.getTabAt(1).getText());
        // Selecting a tab loads that tab's page, so the select is waited on.
        events.next(119, () -> tabs.getTabAt(1).select());
        assertEquals(Arrays.asList("晴岚 法式碎花连衣裙 夏季收腰显瘦", "木隐家 棉麻抱枕 沙发靠垫", "没有更多了"), rows(orderList(screen, 1)));
        events.next(119, () -> tabs.getTabAt(3).select());
        assertEquals(Arrays.asList("露溪 香氛护手霜 礼盒装", "没有更多了"), rows(orderList(screen, 3)));
    }

    @Test
    public void theTeamsOrdersOpenFromIncome() throws Exception {
        setStatic(OrderFragment.class, "PAGESIZE", 20);
        logIn(PHONE, PASSWORD);
        userInfo();
        IncomeActivity income = open(IncomeActivity.class, null);
        click(income.findViewById(R.id.order_details_rl));
        Intent intent = shadowOf(income).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("mode", 0));

        MyOrderActivity screen = open(MyOrderActivity.class, intent, 119);
        assertEquals("下级订单", text(screen.getWindow().getDecorView(), R.id.title_bar_txt));
        assertEquals(Arrays.asList("风行者 轻量跑步鞋 男女透气", "山果铺 盐焗腰果 坚果零食", "声谷 磁吸充电宝 轻薄款", "没有更多了"),
                rows(orderList(screen, 0)));
    }

    @Test
    @Config(qualifiers = "h240dp")
    public void ordersComeAPageAtATime() throws Exception {
        setStatic(OrderFragment.class, "PAGESIZE", 2);
        logIn(PHONE, PASSWORD);
        final MyOrderActivity screen = orders(1);
        RecyclerView list = orderList(screen, 0);
        // With a page size of 2, the first page is two rows plus the load-more footer.
        assertEquals(Arrays.asList("晴岚 法式碎花连衣裙 夏季收腰显瘦", "木隐家 棉麻抱枕 沙发靠垫", "上拉加载更多"), rows(list));
        final NestedScrollView scroll = page(screen, 0).findViewById(R.id.order_nestedScrollView);
        events.next(119, () -> scrollToEnd(scroll));
        // Two more orders arrive, making 4 rows plus the footer.
        assertEquals(5, rows(list).size());
        // another tab loads its first page, then this one goes on with its own
        final TabLayout tabs = screen.findViewById(R.id.my_order_tabs);
        // Tab 1 loads its own first page, and going back to tab 0 needs no wait. The next scroll
        // then asks for tab 0's third page, which must follow on from tab 0's own rows.
        events.next(119, () -> tabs.getTabAt(1).select());
        tabs.getTabAt(0).select();
        events.next(119, () -> scrollToEnd(scroll));
        // All five orders appear once each, in order, ending with the no-more footer.
        assertEquals(Arrays.asList("晴岚 法式碎花连衣裙 夏季收腰显瘦", "木隐家 棉麻抱枕 沙发靠垫", "山果铺 每日坚果 混合果仁750g",
                "声谷 蓝牙耳机 半入耳降噪", "露溪 香氛护手霜 礼盒装", "没有更多了"), rows(list));
    }

    @Test
    @Config(qualifiers = "h240dp")
    public void incomeComesAPageAtATimeInEachTab() throws Exception {
        setStatic(IncomeItemFragment.class, "PAGESIZE", 2);
        logIn(PHONE, PASSWORD);
        final IncomeListActivity details = open(IncomeListActivity.class, null, 129);
        RecyclerView list = page(details, 1).findViewById(R.id.income_rv);
        assertEquals(Arrays.asList("订单返利", "团队奖励", "上拉加载更多"), rows(list));
        final NestedScrollView scroll = page(details, 1).findViewById(R.id.income_nestedScrollView);
        final TabLayout tabs = details.findViewById(R.id.my_order_tabs);
        // The bottom offset is computed as scrollToEnd does, but scrolled by hand, so no looper
        // run comes between the steps below.
        final int bottom = scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight();
        // Counts the events already seen under 129, so the wait below counts only new ones.
        final int seen = events.count(129);
        // the bottom reached twice, then the next tab chosen, before the next page arrives
        scroll.scrollTo(0, bottom);
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, bottom);
        tabs.getTabAt(1).select();
        // Exactly two new events are expected: reaching the bottom twice must ask for one next
        // page, and the chosen tab loads its first page. The sleep and idle give any further load
        // time to show up in the rows.
        Events.waitUntil(() -> events.count(129) >= seen + 2);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        // The type 1 page gained one row and now ends with the no-more footer, so the second time
        // at the bottom did not ask again.
        assertEquals(Arrays.asList("订单返利", "团队奖励", "订单返利", "没有更多了"), rows(list));
        // Tab index 1 shows the page whose type is 2.
        assertEquals(Arrays.asList("预估返利", "团队预估奖励", "上拉加载更多"), rows((RecyclerView) page(details, 2).findViewById(R.id.income_rv)));
    }

    @Test
    public void aNewAccountHasNoOrders() throws Exception {
        newAccount();
        MyOrderActivity screen = orders(1);
        assertEquals(View.VISIBLE, page(screen, 0).findViewById(R.id.no_info).getVisibility());
        assertEquals("没有相关订单", text(page(screen, 0), R.id.no_info_tv));
    }

    @Test
    public void incomeOverviewAndDetails() throws Exception {
        logIn(PHONE, PASSWORD);
        userInfo();
        IncomeActivity income = open(IncomeActivity.class, null);
        View root = income.getWindow().getDecorView();
        assertEquals("128.50", text(root, R.id.balance_tv));
        assertEquals("累计收入 ￥566.80", text(root, R.id.all_income_tv));
        assertEquals("6.20", text(root, R.id.today_pre_amount));
        assertEquals("86.30", text(root, R.id.un_settle_amount));
        assertEquals("92.40", text(root, R.id.this_month_pre_amount));
        assertEquals("45.10", text(root, R.id.this_month_settle_amount));
        assertEquals("130.70", text(root, R.id.last_month_pre_amount));
        assertEquals("118.90", text(root, R.id.last_month_settle_amount));
        click(income.findViewById(R.id.income_details_rl));
        Intent intent = shadowOf(income).getNextStartedActivity();
        assertEquals(IncomeListActivity.class.getName(), intent.getComponent().getClassName());

        // The list shown first is the page of type 1, with three entries and then the footer.
        final IncomeListActivity details = open(IncomeListActivity.class, intent, 129);
        assertEquals(Arrays.asList("订单返利", "团队奖励", "订单返利", "没有更多了"), rows((RecyclerView) page(details, 1).findViewById(R.id.income_rv)));
        final TabLayout tabs = details.findViewById(R.id.my_order_tabs);
        assertEquals("预结算", tabs.getTabAt(1).getText());
        events.next(129, () -> tabs.getTabAt(1).select());
        assertEquals(Arrays.asList("预估返利", "团队预估奖励", "预估返利", "没有更多了"), rows((RecyclerView) page(details, 2).findViewById(R.id.income_rv)));
    }
}
