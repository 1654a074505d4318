/*
 * Shows the user's team as a paged list that can be filtered by nickname and by level 1 or 2, and
 * sorted by team size, by join time or in the default order. Every change of filter or sort goes
 * through initData, which restarts at page 1 and asks MineHttpManager for a page built from
 * keywords, level, sort, PAGEINDEX and PAGESIZE. The list comes back through onEvent, which resets
 * or appends to the adapter and advances PAGEINDEX. Scrolling the NestedScrollView to its bottom
 * asks for the next page while has_next holds, and choosing one sort clears the highlight of the
 * others.
 */
package com.xy.zmk.ui.team;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xy.zmk.BaseActivity;
import com.xy.zmk.R;
import com.xy.zmk.eventbus.Event;
import com.xy.zmk.eventbus.EventBusUtils.EventHttpCode;
import com.xy.zmk.models.bybirds.team.TeamBean;
import com.xy.zmk.models.bybirds.team.TeamRespBean;
import com.xy.zmk.net.manager.MineHttpManager;
import com.xy.zmk.ui.dialog.kyloading.KyLoadingBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyTeamActivity extends BaseActivity implements TimeUpDownView.Callback, FriendUpDownView.Callback {


    //标题
    @BindView(R.id.title_bar_txt)
    TextView titlebar_name;
    //返回
    @BindView(R.id.title_bar_back)
    ImageView titlebar_back;
    //好友名称
    @BindView(R.id.friend_name_et)
    EditText friend_name_et;
    //根据加入时间升降
    @BindView(R.id.times_up_down_id)
    TimeUpDownView times_up_down_id;
    //根据好友数量升降
    @BindView(R.id.price_up_down_id)
    FriendUpDownView price_up_down_id;
    //综合
    @BindView(R.id.comprehensive)
    TextView comprehensive;
    //一级
    @BindView(R.id.first_level_tab)
    TextView first_level_tab;
    //二级
    @BindView(R.id.second_level_tab)
    TextView second_level_tab;
    //列表滚动容器
    @BindView(R.id.team_nestedScrollView)
    NestedScrollView team_nestedScrollView;

    @BindView(R.id.team_rv)
    RecyclerView team_rv;

    //取消
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;

    //没有数据
    @BindView(R.id.no_info)
    FrameLayout no_info;

    @BindView(R.id.no_info_tv)
    TextView no_info_tv;


    /**
     * Only sets the colour of the default-order tab; the query sends sort = null whatever its
     * value.
     */
    private Boolean comprehensiveChose = false;

    MineHttpManager mineHttpManager = new MineHttpManager();

    private TeamAdapter teamAdapter;

    /**
     * Empty means no name filter; it is set from the search box on Enter and cleared by the cancel
     * button.
     */
    private String keywords = "";
    /**
     * Null until a sort view is tapped, and again after the default-order tab; otherwise one of
     * the four team_num or register_time strings.
     */
    private String sort;
    private int level = 1;

    /**
     * After the first response this points to the latest received page only, not to the list the
     * adapter was created with.
     */
    private List<TeamBean> teamBeanList = new ArrayList<>();

    /**
     * False until the first response; after each response it is set by comparing page with
     * total_page.
     */
    private boolean has_next;

    /**
     * Static, so one value is shared by all instances of this activity. It holds the next page
     * number to request, is reset to 1 by initData and is advanced only after a non-empty page.
     */
    private static int PAGEINDEX = 1;
    private static int PAGESIZE = 20;

    KyLoadingBuilder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);
        ButterKnife.bind(this);

        // initView must run first: it attaches the adapter and the sort callbacks, and it shows
        // the loading dialog that onEvent dismisses.
        initView();
        initData();
        initEditTextView();
    }


    private void initEditTextView() {
        friend_name_et.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Enter on key down hides the keyboard and runs the search. An empty box only
                // shows a toast, but keywords is still set to the empty string.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏键盘
                    InputMethodManager manager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);

                    manager.hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    //执行查询事件
                    keywords = friend_name_et.getText().toString().trim();

                    if (TextUtils.isEmpty(keywords)) {
                        Toast.makeText(MyTeamActivity.this, "请先输入昵称", Toast.LENGTH_SHORT).show();

                    } else {
                        initData();
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // normal Enter handling.
                return false;
            }
        });
    }

    private void initView() {
        titlebar_name.setText("我的团队");
        no_info_tv.setText("您还没有下级，快去招募吧");

        times_up_down_id.setCallback(this);
        price_up_down_id.setCallback(this);

        team_rv.setLayoutManager(new LinearLayoutManager(MyTeamActivity.this));

        teamAdapter = new TeamAdapter(teamBeanList, true);

        team_rv.setAdapter(teamAdapter);

        recyclerViewScroll();

        // With nested scrolling off, the outer NestedScrollView scrolls the whole list, which is
        // what lets the listener above detect the bottom.
        team_rv.setNestedScrollingEnabled(false);//禁止滑动

        builder = new KyLoadingBuilder(this);
        // Stays visible until the first team response reaches onEvent.
        builder.show();
    }

    private void recyclerViewScroll() {
        team_nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The view is at the bottom exactly when scrollY equals content height minus
                // viewport height; for a 2000-pixel child in an 800-pixel view that is scrollY
                // 1200.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // With no pages left, the adapter gets no rows along with has_next false;
                    // otherwise the next page is fetched with the same filters.
                    if (!has_next) {
                        teamAdapter.updateList(null, has_next);
                    } else {
                        mineHttpManager.fetchMyTeam(keywords, level, sort, PAGEINDEX, PAGESIZE);
                    }

                }
            }
        });
    }

    private void initData() {
        // Every new query or filter change starts over at page 1, which makes onEvent clear the
        // adapter before showing the result.
        PAGEINDEX = 1;
        mineHttpManager.fetchMyTeam(keywords, level, sort, PAGEINDEX, PAGESIZE);
    }


    @OnClick({R.id.title_bar_back, R.id.comprehensive, R.id.first_level_tab, R.id.second_level_tab, R.id.cancel_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
            case R.id.comprehensive:
                // Tapping toggles only the highlight; both branches still drop any sort and reload
                // in default order.
                comprehensiveChose = !comprehensiveChose;

                if (comprehensiveChose) {
                    comprehensive.setTextColor(getResources().getColor(R.color.sunorange));
                } else {
                    comprehensive.setTextColor(getResources().getColor(R.color.textColor));
                }

                times_up_down_id.cancelTimeStatus();
                price_up_down_id.cancelFriendStatus();

                sort = null;

                initData();
                break;
            case R.id.first_level_tab:
                switchLevel(1);
                break;
            case R.id.second_level_tab:
                switchLevel(2);
                break;
            case R.id.cancel_tv:

                //隐藏键盘
                InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                manager.hideSoftInputFromWindow(
                        friend_name_et.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);

                // Clears the name filter and the box, then reloads the unfiltered list from page
                // 1.
                keywords = "";
                friend_name_et.setText("");

                initData();


                break;
        }
    }

    /**
     * Called by price_up_down_id after each tap. It clears the default-order and time highlights
     * so that only the team-size control looks active. isUp true maps to team_num_asc and false to
     * team_num_des, then the list reloads from page 1.
     */
    @Override
    public void getFriendStatus(boolean isUp) {

        comprehensiveChose = false;
        comprehensive.setTextColor(getResources().getColor(R.color.textColor));
        times_up_down_id.cancelTimeStatus();

        if (isUp) {
            sort = "team_num_asc";
        } else {
            sort = "team_num_des";
        }

        initData();
    }

    /**
     * Mirror of getFriendStatus for the join-time control: it clears the other two highlights,
     * maps true to register_time_asc and false to register_time_des, then reloads.
     */
    @Override
    public void getTimeStatus(boolean isUp) {

        comprehensiveChose = false;
        comprehensive.setTextColor(getResources().getColor(R.color.textColor));

        price_up_down_id.cancelFriendStatus();

        if (isUp) {
            sort = "register_time_asc";
        } else {
            sort = "register_time_des";
        }

        initData();
    }

    public void switchLevel(int tabLevel) {
        // Any value other than 1 selects level 2.
        if (tabLevel == 1) {
            level = 1;
        } else {
            level = 2;
        }

        // Swaps the two tabs' text colours and backgrounds: level 1 uses oneji_checked and
        // twoji_checked, and level 2 the unchecked pair.
        if (level == 1) {
            first_level_tab.setTextColor(Color.parseColor("#ffffff"));
            first_level_tab.setBackgroundResource(R.mipmap.oneji_checked);
            second_level_tab.setTextColor(Color.parseColor("#ff7300"));
            second_level_tab.setBackgroundResource(R.mipmap.twoji_checked);
        } else {
            first_level_tab.setTextColor(Color.parseColor("#ff7300"));
            first_level_tab.setBackgroundResource(R.mipmap.oneji_unchecked);
            second_level_tab.setTextColor(Color.parseColor("#ffffff"));
            second_level_tab.setBackgroundResource(R.mipmap.twoji_unchecked);
        }

        initData();
    }

    /**
     * POSTING runs this on the thread that posted the event. Only the team success code is
     * handled, and each response replaces teamBeanList with the received page.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    @Override
    public void onEvent(Event event) {

        switch (event.getCode()) {

            case EventHttpCode.FETCH_MY_TEAM_SUCCESS://团队

                TeamRespBean teamRespBean = (TeamRespBean) event.getData();

                teamBeanList = teamRespBean.getTeamBeanList();

                // A first-page response clears the adapter and chooses between the list and the
                // empty-state view; later pages only append.
                if (PAGEINDEX == 1) {
                    teamAdapter.resetDatas();

                    if (teamBeanList.size() == 0) {
                        showData(false);

                        teamAdapter.resetDatas();
                    } else {
                        showData(true);
                    }
                }

                // Example: page 3 with total_page 3 gives has_next false, and page 2 of 3 gives
                // true.
                if (teamRespBean.getPage() == teamRespBean.getTotal_page()) {
                    has_next = false;
                } else {
                    has_next = true;
                }

                // PAGEINDEX advances only when rows arrived: after 20 rows on page 1 it becomes 2,
                // and the next bottom scroll asks for page 2.
                if (teamBeanList.size() > 0) {
                    PAGEINDEX++;
                    teamAdapter.updateList(teamBeanList, has_next);
                } else {
                    teamAdapter.updateList(null, has_next);
                }

                // The dialog is shown only in initView, so only the first response's dismiss has a
                // visible effect.
                if (builder != null) {
                    builder.dismiss();
                }

                break;
        }
    }

    /**
     * True shows the RecyclerView and hides the empty-state frame; false does the reverse.
     */
    private void showData(Boolean show) {
        if (show) {
            team_rv.setVisibility(View.VISIBLE);
            no_info.setVisibility(View.GONE);
        } else {
            team_rv.setVisibility(View.GONE);
            no_info.setVisibility(View.VISIBLE);
        }
    }
}
