/*
 * Checks the team screen's level tabs, name search and sorts, then its paging and its empty state.
 * Every action is waited on under code 131. Other registered users may join the seeded team, so
 * rows are filtered down to the seeded names before comparing, and that filter keeps their order.
 */
package com.xy.zmk.ui.mine;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.xy.zmk.R;
import com.xy.zmk.ui.team.MyTeamActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** People who register with the seeded invite code join its team: only the seeded members are asserted. */
public class TeamTest extends MineScreens {
    /**
     * Seeded members of both levels plus the no-more footer, so the footer survives the filter
     * too.
     */
    private static final List<String> SEEDED = Arrays.asList("青禾", "小鹿", "阿青", "木木", "星河", "晚风", "阿青的朋友", "没有更多了");
    private MyTeamActivity team;

    private List<String> seeded() {
        List<String> rows = rows((RecyclerView) team.findViewById(R.id.team_rv));
        // retainAll keeps the list's order, so sort orders can still be asserted after other users
        // are dropped.
        rows.retainAll(SEEDED);
        return rows;
    }

    /**
     * Clicks the view and waits for the reload it causes before reading the rows.
     */
    private List<String> after(final int viewId) {
        events.next(131, () -> click(team.findViewById(viewId)));
        return seeded();
    }

    private MyTeamActivity open() throws Exception {
        team = open(MyTeamActivity.class, null, 131);
        return team;
    }

    @Test
    public void levelsSearchAndSorts() throws Exception {
        setStatic(MyTeamActivity.class, "PAGESIZE", 20);
        logIn(PHONE, PASSWORD);
        open();
        assertEquals("我的团队", text(team.getWindow().getDecorView(), R.id.title_bar_txt));
        assertEquals(Arrays.asList("青禾", "小鹿", "阿青", "木木", "没有更多了"), seeded());
        // cancel with no field focused
        assertEquals(Arrays.asList("青禾", "小鹿", "阿青", "木木", "没有更多了"), after(R.id.cancel_tv));
        assertEquals(Arrays.asList("星河", "晚风", "阿青的朋友", "没有更多了"), after(R.id.second_level_tab));
        assertEquals(Arrays.asList("青禾", "小鹿", "阿青", "木木", "没有更多了"), after(R.id.first_level_tab));

        final EditText name = team.findViewById(R.id.friend_name_et);
        shadowOf(team).setCurrentFocus(name); // the user taps the field
        name.setText("阿青");
        // Enter on the focused field runs the search, so the key press is what is waited on.
        events.next(131, () -> name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
        assertEquals(Arrays.asList("阿青", "没有更多了"), seeded());
        assertEquals(Arrays.asList("青禾", "小鹿", "阿青", "木木", "没有更多了"), after(R.id.cancel_tv));
        assertEquals("", name.getText().toString());

        assertEquals(Arrays.asList("木木", "阿青", "小鹿", "青禾", "没有更多了"), after(R.id.join_time_id));
        // A second tap on friend_num_id reverses the order, and comprehensive brings back the
        // default.
        assertEquals(Arrays.asList("木木", "小鹿", "阿青", "青禾", "没有更多了"), after(R.id.friend_num_id));
        assertEquals(Arrays.asList("青禾", "阿青", "小鹿", "木木", "没有更多了"), after(R.id.friend_num_id));
        assertEquals(Arrays.asList("青禾", "小鹿", "阿青", "木木", "没有更多了"), after(R.id.comprehensive));
    }

    @Test
    @Config(qualifiers = "h240dp")
    public void theTeamComesAPageAtATime() throws Exception {
        setStatic(MyTeamActivity.class, "PAGESIZE", 2);
        logIn(PHONE, PASSWORD);
        open();
        RecyclerView list = team.findViewById(R.id.team_rv);
        // With a page size of 2, the first page is two rows with the load-more footer at index 2.
        assertEquals(Arrays.asList(2, "上拉加载更多"), Arrays.asList(rows(list).size() - 1, rows(list).get(2)));
        final NestedScrollView scroll = team.findViewById(R.id.team_nestedScrollView);
        // Scrolls until the footer says there are no more, since other users in the team change
        // how many pages there are.
        while (!rows(list).contains("没有更多了")) {
            events.next(131, () -> scrollToEnd(scroll));
        }
        assertEquals(Arrays.asList("青禾", "小鹿", "阿青", "木木", "没有更多了"), seeded());
    }

    @Test
    public void aNewAccountHasNoTeam() throws Exception {
        newAccount();
        open();
        assertEquals(View.VISIBLE, team.findViewById(R.id.no_info).getVisibility());
        assertEquals("您还没有下级，快去招募吧", text(team.getWindow().getDecorView(), R.id.no_info_tv));
    }
}
