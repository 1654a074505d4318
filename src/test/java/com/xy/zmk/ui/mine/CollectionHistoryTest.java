/*
 * Checks the favourites and browsing-history lists. Their rows open their goods, and both screens
 * share one manage mode in which rows are chosen one by one or all at once and then deleted. Fresh
 * accounts are seeded through DetailHttpManager calls, each waited on under its code, so the whole
 * list can be asserted exactly.
 */
package com.xy.zmk.ui.mine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.xy.zmk.R;
import com.xy.zmk.net.manager.DetailHttpManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CollectionHistoryTest extends MineScreens {
    private static final String TEE = "晴岚 纯棉圆领T恤 女宽松百搭", HOODIE = "晴岚 加绒连帽卫衣 女秋冬款", COOKIES = "山果铺 黄油曲奇饼干 罐装";

    /**
     * Gives the last n rows; the seeded user may have more rows above, so only the end is
     * asserted.
     */
    private static List<String> tail(List<String> rows, int n) {
        return rows.subList(rows.size() - n, rows.size());
    }

    /** Manage, choose the rows at these places (none: all), delete, and wait for the list again. */
    private void deleteChosen(final Activity screen, RecyclerView list, int reload, int... places) {
        // The operation button reads 完成 while manage mode is on. Clicking it then would leave that
        // mode, so it is clicked only when the text differs.
        if (!"完成".equals(text(screen.getWindow().getDecorView(), R.id.title_operation_tv))) {
            click(screen.findViewById(R.id.title_operation_tv));
        }
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bottom_operation_ly).getVisibility());
        // Lays the list out first, so getChildAt finds the rows to click.
        rows(list);
        for (int place : places) {
            click(list.getChildAt(place));
            assertTrue(((CheckBox) list.getChildAt(place).findViewById(R.id.row_chose)).isChecked());
        }
        // With no places given, the select-all box is used instead of single rows.
        if (places.length == 0) {
            click(screen.findViewById(R.id.is_all_chose));
        }
        // The delete is waited on through the list's reload code, so the caller reads the
        // refreshed rows.
        events.next(reload, () -> click(screen.findViewById(R.id.deletecollection)));
    }

    @Test
    public void myCollectionsOpenTheirGoods() throws Exception {
        logIn(PHONE, PASSWORD);
        MyCollectionActivity seeded = open(MyCollectionActivity.class, null, 23);
        RecyclerView list = seeded.findViewById(R.id.by_mycollection_list_rv);
        List<String> rows = rows(list);
        assertEquals(Arrays.asList("声谷 迷你充电宝 10000毫安", TEE, "没有更多了"), tail(rows, 3));
        // TEE is found by its text, not a fixed place, because the rows above it come from the
        // seeded data.
        click(list.getChildAt(rows.indexOf(TEE)));
        assertEquals("610000001074", shadowOf(seeded).getNextStartedActivity().getStringExtra("goodsid"));
    }

    @Test
    public void cancelTheChosenCollectionsThenAll() throws Exception {
        newAccount();
        // Each collect call is waited on under code 105 before the next, so all three exist before
        // the screen opens.
        for (final String id : new String[]{"610000001074", "610000001111", "610000001259"}) {
            events.next(105, () -> new DetailHttpManager().fetchCollectUrl(1, id, null, null, null));
        }
        MyCollectionActivity screen = open(MyCollectionActivity.class, null, 23);
        RecyclerView list = screen.findViewById(R.id.by_mycollection_list_rv);
        assertEquals(Arrays.asList(COOKIES, HOODIE, TEE, "没有更多了"), rows(list));

        // Place 1 is HOODIE, the middle row, so COOKIES and TEE remain.
        deleteChosen(screen, list, 23, 1);
        assertEquals("取消收藏成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(COOKIES, TEE, "没有更多了"), rows(list));

        // With no places, everything is chosen, which empties the list and shows the empty
        // message.
        deleteChosen(screen, list, 23);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_info).getVisibility());
        assertEquals("您还未收藏商品！", text(screen.getWindow().getDecorView(), R.id.no_info_tv));
    }

    @Test
    public void theHistoryOfEveryDay() throws Exception {
        logIn(PHONE, PASSWORD);
        HistoryListActivity screen = open(HistoryListActivity.class, null, 115);
        assertEquals(Arrays.asList(HOODIE, "露溪 补水面膜 玻尿酸20片", COOKIES, "风行者 加厚瑜伽垫 防滑", "没有更多了"),
                tail(rows((RecyclerView) screen.findViewById(R.id.by_history_list_rv)), 5));
    }

    @Test
    public void anEmptyHistory() throws Exception {
        newAccount();
        HistoryListActivity empty = open(HistoryListActivity.class, null, 115);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.no_info).getVisibility());
        assertEquals("您的足迹，空空如夜~", text(empty.getWindow().getDecorView(), R.id.no_info_tv));
    }

    @Test
    public void deleteTheChosenHistoryThenAll() throws Exception {
        newAccount();
        for (final String id : new String[]{"610000001111", "610000001259"}) {
            events.next(85, () -> new DetailHttpManager().fetchByGoodsDetailsUrl(id, null, -1, -1));
        }
        HistoryListActivity screen = open(HistoryListActivity.class, null, 115);
        RecyclerView list = screen.findViewById(R.id.by_history_list_rv);
        assertEquals(Arrays.asList(COOKIES, HOODIE, "没有更多了"), rows(list));

        // Place 0 is COOKIES, so only HOODIE remains, and the list stays visible while it has
        // rows.
        deleteChosen(screen, list, 115, 0);
        assertEquals("删除历史记录成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(Arrays.asList(HOODIE, "没有更多了"), rows(list));

        deleteChosen(screen, list, 115);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_info).getVisibility());
    }
}
