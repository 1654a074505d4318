/*
 * Shows a paged list of cash records. onCreate binds the views, sets up the list and its
 * bottom-of-scroll listener, then asks MineHttpManager for page PAGEINDEX. Each page is handled in
 * onEvent when a CASH_LIST_SUCCESS event arrives: it sets has_next, picks the list or the empty
 * view on page one, and hands the items to the adapter. PAGEINDEX moves forward only when a page
 * brings items, so the scroll listener always asks for the next unread page. Once has_next is
 * false, the listener only tells the adapter that no more pages exist.
 */
package com.xy.zmk.ui.mine;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xy.zmk.BaseActivity;
import com.xy.zmk.R;
import com.xy.zmk.eventbus.Event;
import com.xy.zmk.eventbus.EventBusUtils.EventHttpCode;
import com.xy.zmk.models.bybirds.user.CashListRespBean;
import com.xy.zmk.net.manager.MineHttpManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCashLogActivity extends BaseActivity {
    //标题
    @BindView(R.id.title_bar_txt)
    TextView titlebar_name;
    @BindView(R.id.by_mycollection_list_nv)
    NestedScrollView by_mycollection_list_nv;
    @BindView(R.id.by_mycollection_list_rv)
    RecyclerView by_mycollection_list_rv;
    /**
     * Set from each page's page/total_page comparison. It is false until the first response, so
     * reaching the bottom before then sends no request.
     */
    private boolean has_next;
    @BindView(R.id.no_info_tv)
    TextView no_info_tv;
    @BindView(R.id.no_info)
    FrameLayout no_info;
    ByCashLogAdapter byCashLogAdapter;
    /**
     * 管理者
     */
    MineHttpManager mineHttpManager = new MineHttpManager();
    //当前请求的第几页
    private int PAGEINDEX = 1;
    /**
     * Holds only the items of the last page received, not the whole list. It is the list given to
     * the adapter at construction until the first response replaces the reference.
     */
    private List<CashListRespBean.ItemData> cashList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cashlog);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        titlebar_name.setText(R.string.cash_log_title);
        no_info_tv.setText(R.string.cash_no_log);
        by_mycollection_list_rv.setLayoutManager(new LinearLayoutManager(this));
        byCashLogAdapter = new ByCashLogAdapter(cashList,true);
        by_mycollection_list_rv.setAdapter(byCashLogAdapter);
        recyclerViewScroll();
        // Nested scrolling is off so the outer NestedScrollView does all the scrolling and its
        // listener sees when the bottom is reached.
        by_mycollection_list_rv.setNestedScrollingEnabled(false);
    }

    private void initData() {
        mineHttpManager.getCashLog(PAGEINDEX);
    }

    /**
     * recyclerView 滑动监听
     */
    private void recyclerViewScroll() {
        by_mycollection_list_nv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when the offset equals the content height minus the
                // viewport height. With content of 2000 px and a viewport of 800 px, that is
                // scrollY == 1200. The test is exact equality, so only a scroll that lands on that
                // offset triggers paging.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (!has_next) {
                        // Passing null with has_next false lets the adapter show its end-of-list
                        // state without adding rows.
                        byCashLogAdapter.updateList(null, has_next);
                    } else {
                        mineHttpManager.getCashLog(PAGEINDEX);
                    }
                }
            }
        });
    }

    @OnClick({R.id.title_bar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING, priority = 100)
    @Override
    public void onEvent(Event event) {
        switch (event.getCode()) {
            case EventHttpCode.CASH_LIST_SUCCESS://获取结账记录列表成功
                CashListRespBean cashListRespBean = (CashListRespBean) event.getData();
                cashList = cashListRespBean.getData().getData();
                // On the last page, for example page 3 of total_page 3, has_next becomes false;
                // page 2 of 3 sets it true.
                if (cashListRespBean.getData().getPage() == cashListRespBean.getData().getTotal_page()) {
                    has_next = false;
                } else {
                    has_next = true;
                }
                // The empty view is decided only from the first page; later empty pages leave the
                // visible list as it is.
                if (PAGEINDEX == 1) {
                    if (cashList.size() == 0) {
                        showData(false);
                    } else {
                        showData(true);
                    }
                }
                // For example, page 1 with 10 items moves PAGEINDEX to 2, so the next bottom
                // scroll asks for page 2. An empty page keeps the index where it is.
                if (cashList.size() > 0) {
                    PAGEINDEX += 1;
                    byCashLogAdapter.updateList(cashList, has_next);
                } else {
                    byCashLogAdapter.updateList(null, has_next);
                }
                break;
        }
    }

    /**
     * true shows the list and hides the no-info frame; false does the reverse.
     */
    private void showData(Boolean flag) {
        if (flag) {
            by_mycollection_list_rv.setVisibility(View.VISIBLE);
            no_info.setVisibility(View.GONE);
        } else {
            by_mycollection_list_rv.setVisibility(View.GONE);
            no_info.setVisibility(View.VISIBLE);
        }
    }
}
