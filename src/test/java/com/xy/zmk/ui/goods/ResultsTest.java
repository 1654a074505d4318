/*
 * Checks the search results screen: paging by scrolling, pull to refresh, the coupon filter,
 * sorting, the price range dialog and the grid toggle. open() sets the static type, builds the
 * screen for a keyword and waits for the first page. Rows are counted through the adapter, which
 * always holds one footer item after the goods. Drags are dispatched as real touch events, so
 * RecyclerView and SwipeRefreshLayout react as they would to a finger. Readings poll with a frame
 * on each try, because results arrive asynchronously and need a layout pass before their holders
 * exist.
 */
package com.xy.zmk.ui.goods;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.xy.zmk.Events;
import com.xy.zmk.R;
import com.xy.zmk.ui.goodetail.DetailActivity;
import com.xy.zmk.ui.home.RoundImageView;
import com.xy.zmk.ui.list.ListNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ResultsTest extends Screens {
    private ListNewActivity results;
    private RecyclerView list;

    private void open(String keyword, int rows) {
        // type is static, so a value left by another test would otherwise carry over into this
        // screen.
        ListNewActivity.type = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListNewActivity.class).putExtra("input_keyword", keyword);
        results = Robolectric.buildActivity(ListNewActivity.class, intent).setup().get();
        list = results.findViewById(R.id.list);
        showsRows(rows);
    }

    /** Waits for this many goods (and the footer below them). */
    private void showsRows(int rows) {
        // rows + 1 counts the footer, e.g. 20 goods give 21 items.
        Events.waitUntil(() -> list.getAdapter().getItemCount() == rows + 1);
        frame();
    }

    private String row(int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A holder that is not laid out, or that has no view with this id, gives null, so callers
        // poll instead of failing.
        TextView text = holder == null ? null : (TextView) holder.itemView.findViewById(id);
        return text == null ? null : text.getText().toString();
    }

    private void firstPriceIs(String price) {
        Events.waitUntil(() -> {
            // The frame inside the poll binds newly arrived data before the row is read.
            frame();
            return price.equals(row(0, R.id.price));
        });
    }

    private void click(int id) {
        results.findViewById(id).performClick();
        frame();
    }

    /** A finger moved slowly from one height to another, then lifted. */
    private static void drag(View view, float fromY, float toY) {
        // Ten moves follow at 100 ms intervals, each a tenth of the distance: dragging 400 to 0
        // passes 360, 320 and so on down to 0. The finger lifts at t + 1100.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 100, toY, 0));
        // Idling the main looper for a second lets flings and posted callbacks finish before the
        // next drag.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private void scrollToTheEnd() {
        // Each drag moves the list about 400 pixels, so it repeats until the list cannot scroll
        // further down.
        while (list.canScrollVertically(1)) {
            drag(list, 400, 0);
        }
    }

    @Test
    public void scrollingLoadsTheNextPagePullingRefreshesATapOpensTheDetail() throws Exception {
        // an empty keyword finds every goods of the mall: 28, two pages
        open("", 20);
        // Reaching the bottom asks for the second page, which brings the total to 28.
        scrollToTheEnd();
        showsRows(28);
        scrollToTheEnd();
        // A second trip to the bottom finds no more pages, and the footer at position 28 says so.
        Events.waitUntil(() -> {
            frame();
            RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(28);
            return footer != null && "没有更多了".equals(((TextView) footer.itemView).getText().toString());
        });

        // Pull to refresh works only from the top, so the list is scrolled back first.
        list.scrollToPosition(0);
        frame();
        SwipeRefreshLayout swipe = results.findViewById(R.id.swipeRefreshLayout);
        // A downward drag of 600 pixels starts the refresh spinner.
        drag(swipe, 100, 700);
        assertTrue(swipe.isRefreshing());
        // the layout tells its listener when the spinner's animation ends: Robolectric draws no frames
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The refresh reloads only the first page, so the list drops back to 20 rows.
        showsRows(20);
        tap(list, 0);
        assertEquals("610000001037", next(DetailActivity.class).getStringExtra("goodsid"));
    }

    @Test
    public void couponOnlySortsPriceRangeAndGrid() {
        // three running shoes: 64.90 (coupon, 356 sold), 29.90 (coupon, 1024 sold), 59.90 (no coupon, 4100 sold)
        open("跑步鞋", 3);
        // Coupon-only drops the shoe without a coupon, leaving 2.
        results.findViewById(R.id.chosecounpgoods).performClick();
        showsRows(2);
        results.findViewById(R.id.price_id).performClick();
        // The first tap sorts by price ascending and the second descending: 29.90, then 64.90
        // among the coupon shoes.
        firstPriceIs("￥29.90");
        results.findViewById(R.id.price_id).performClick();
        firstPriceIs("￥64.90");
        results.findViewById(R.id.chosecounpgoods).performClick();
        // Turning the filter off again brings back all three.
        showsRows(3);
        results.findViewById(R.id.sales_id).performClick();
        // Sales sort ascending first puts the 356-sold shoe at 64.90 on top; the second tap puts
        // the 4100-sold one at 59.90 on top.
        firstPriceIs("￥64.90");
        results.findViewById(R.id.sales_id).performClick();
        firstPriceIs("￥59.90");

        click(R.id.screen_price);
        click(R.id.sure_dialog_btn);
        // With both fields empty the range is refused with a toast.
        assertEquals("价格区间不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) results.findViewById(R.id.edit_down_price)).setText("70");
        ((EditText) results.findViewById(R.id.edit_top_price)).setText("60");
        click(R.id.sure_dialog_btn);
        // A lower bound of 70 above an upper bound of 60 is refused too.
        assertEquals("请输入正确的价格区间", ShadowToast.getTextOfLatestToast());
        // the refused range is not applied
        results.findViewById(R.id.chosecounpgoods).performClick();
        // Toggling the coupon filter still gives 2 and then 3, which shows that no range is
        // filtering the list.
        showsRows(2);
        results.findViewById(R.id.chosecounpgoods).performClick();
        showsRows(3);
        ((EditText) results.findViewById(R.id.edit_down_price)).setText("50");
        ((EditText) results.findViewById(R.id.edit_top_price)).setText("60");
        click(R.id.sure_dialog_btn);
        // 50 to 60 keeps only the 59.90 shoe.
        showsRows(1);
        firstPriceIs("￥59.90");
        click(R.id.resume_dialog_btn);
        // Reset empties the range fields; the comprehensive tab then shows all three again.
        assertEquals("", ((EditText) results.findViewById(R.id.edit_down_price)).getText().toString());
        click(R.id.comprehensive);
        showsRows(3);

        click(R.id.chang_layout);
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        // In grid mode each row's image is a RoundImageView; the second tap returns to the list
        // layout.
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.goodimg) instanceof RoundImageView);
        click(R.id.chang_layout);
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
    }
}
