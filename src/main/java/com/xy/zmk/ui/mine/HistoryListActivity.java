/*
 * Shows the user's browsing history as a paged list with batch deletion. initData asks for a page,
 * and each GET_BROWSERS_LIST_SUCCESS event sets has_next, advances PAGEINDEX and hands the rows to
 * ByHistoryAdapter; reaching the bottom of the outer NestedScrollView asks for the next page. The
 * manage toggle shows selection controls and a bottom bar, whose select-all and delete buttons act
 * through the adapter. A successful delete clears the adapter and reloads from page 1.
 */
package com.xy.zmk.ui.mine;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xy.zmk.BaseActivity;
import com.xy.zmk.R;
import com.xy.zmk.eventbus.Event;
import com.xy.zmk.eventbus.EventBusUtils.EventHttpCode;
import com.xy.zmk.models.bybirds.history.ByHistoryBean;
import com.xy.zmk.models.bybirds.history.ByHistoryListReapBean;
import com.xy.zmk.net.manager.MineHttpManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryListActivity extends BaseActivity {
    @BindView(R.id.title_operation_tv)
    TextView title_operation_tv;
    @BindView(R.id.details_title_bar_back)
    ImageView details_title_bar_back;
    @BindView(R.id.by_history_list_rv)
    RecyclerView by_history_list_rv;
    @BindView(R.id.by_history_list_nv)
    NestedScrollView by_history_list_nv;
    @BindView(R.id.bottom_operation_ly)
    LinearLayout bottom_operation_ly;
    @BindView(R.id.is_all_chose)
    RadioButton is_all_chose;
    @BindView(R.id.no_info_tv)
    TextView no_info_tv;
    @BindView(R.id.no_info)
    FrameLayout no_info;

    ByHistoryAdapter byHistoryAdapter;
    /**
     * True while the list is in selection (manage) mode.
     */
    boolean isNowOperation = false;
    /**
     * Holds select-all state apart from the RadioButton, because clicking a RadioButton can only
     * check it, never uncheck it.
     */
    boolean is_chose = false;
    MineHttpManager mineHttpManager = new MineHttpManager();
    /**
     * The next page to request. It starts at 1 and advances only when a page returns rows.
     */
    private int PAGEINDEX = 1;
    private int PAGESIZE = 20;
    private List<ByHistoryBean> byHistoryBeanList = new ArrayList<>();
    /**
     * Stays false until the first response sets it.
     */
    private boolean has_next;
    /**
     * Set only by requests the scroll listener starts, and cleared by both list events, so
     * scrolling keeps at most one page request in flight.
     */
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_list);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        no_info_tv.setText("您的足迹，空空如夜~");
        by_history_list_rv.setLayoutManager(new LinearLayoutManager(this));
        byHistoryAdapter = new ByHistoryAdapter(byHistoryBeanList, true);
        by_history_list_rv.setAdapter(byHistoryAdapter);
        recyclerViewScroll();
        // With nested scrolling off, the list scrolls as part of the NestedScrollView, so the
        // outer scroll listener is the one that sees the bottom.
        by_history_list_rv.setNestedScrollingEnabled(false);
    }

    private void initData() {
        mineHttpManager.fetchHistoryList("", PAGEINDEX, PAGESIZE);
    }

    /**
     * 滑动到最底部，加载更多
     */
    private void recyclerViewScroll() {
        by_history_list_nv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only at the exact bottom, where scrollY equals child height minus viewport
                // height: 3000 - 1800 = 1200. Each time that position is reached with has_next
                // true, the current PAGEINDEX is requested, unless it is already on its way.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (!has_next){
                        // At the bottom with no further pages, the adapter gets no rows and only
                        // the has_next=false flag.
                        byHistoryAdapter.updateList(null, has_next);
                    }else if (!loading){
                        // Set before the request, so repeated scroll callbacks at the same bottom
                        // position do not ask again.
                        loading = true;
                        mineHttpManager.fetchHistoryList("", PAGEINDEX, PAGESIZE);
                    }
                }
            }
        });
    }


    @OnClick({R.id.title_operation_tv, R.id.details_title_bar_back,R.id.is_all_chose,R.id.deletecollection})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_operation_tv:
                isNowOperation = !isNowOperation;
                if (isNowOperation) {
                    title_operation_tv.setText("完成");
                    bottom_operation_ly.setVisibility(View.VISIBLE);
                    byHistoryAdapter.showChoseView(true);
                } else {
                    title_operation_tv.setText("管理");
                    bottom_operation_ly.setVisibility(View.GONE);
                    byHistoryAdapter.showChoseView(false);
                }
                break;
            case R.id.details_title_bar_back:
                finish();
                break;
            case R.id.is_all_chose:
                is_chose = !is_chose;
                // Checked state is set explicitly from is_chose because a RadioButton click alone
                // cannot clear it.
                is_all_chose.setChecked(is_chose);
                byHistoryAdapter.choseAll(is_chose);
                break;
            case R.id.deletecollection:
                // Deletes whatever ids the adapter reports as selected.
                mineHttpManager.fetchDeteleHistory(byHistoryAdapter.getIds());
                break;
        }
    }

    private static final String TAG = "HistoryListActivity";
    @Override
    @Subscribe(priority = 100, threadMode = ThreadMode.POSTING)
    public void onEvent(Event event) {
        switch (event.getCode()) {
            case EventHttpCode.GET_BROWSERS_LIST_SUCCESS://获取用户浏览商品列表
                loading = false;
                ByHistoryListReapBean byHistoryListReapBean = (ByHistoryListReapBean) event.getData();
                // The field is replaced by the page just received, not appended to. Accumulating
                // rows is left to updateList.
                byHistoryBeanList = byHistoryListReapBean.getByHistoryBeanList();
                Log.i(TAG,"获取用户浏览商品列表 byHistoryBeanList:"+byHistoryBeanList.size());
                // A response is the last page when page equals total_page: page 3 of 3 gives
                // has_next false, page 1 of 3 gives true.
                if (byHistoryListReapBean.getPage() == byHistoryListReapBean.getTotal_page()){
                    has_next = false;
                }else{
                    has_next = true;
                }
                // The empty placeholder is chosen only from the first page; a first page with 0
                // rows shows no_info.
                if (PAGEINDEX == 1) {
                    showData(byHistoryBeanList.size() > 0);
                }
                if (byHistoryBeanList.size() > 0){
                    // PAGEINDEX moves on only for a non-empty page, so an empty result leaves the
                    // same index for the next request.
                    PAGEINDEX++;
                    byHistoryAdapter.updateList(byHistoryBeanList,has_next);
                }else{
                    byHistoryAdapter.updateList(null,has_next);
                }
                break;

            case EventHttpCode.CANCEL_BROWSER_SUCCESS://删除历史记录成功
                Toast.makeText(this,"删除历史记录成功！",Toast.LENGTH_LONG).show();
                byHistoryAdapter.resetDatas();
                // Paging restarts at 1 so the reload response goes back through the first-page
                // showData check and sets the list or placeholder again.
                PAGEINDEX = 1;
                initData();
                if (byHistoryAdapter.getListLength() == 0){
                    showData(false);
                }else{
                    showData(true);
                }
                break;
            case EventHttpCode.CANCEL_BROWSER_FAIL://删除历史记录失败
                Toast.makeText(this,"删除历史记录失败！",Toast.LENGTH_LONG).show();
                break;
            case EventHttpCode.GET_BROWSERS_LIST_FAIL:
                // A failed load only clears the flag, so the next scroll to the bottom retries the
                // same PAGEINDEX.
                loading = false;
                break;
        }
    }

    /**
     * Switches between the list and the empty placeholder; exactly one of them is visible.
     */
    private void showData(Boolean show) {
        if (show){
            by_history_list_rv.setVisibility(View.VISIBLE);
            no_info.setVisibility(View.GONE);
        }else{
            by_history_list_rv.setVisibility(View.GONE);
            no_info.setVisibility(View.VISIBLE);
        }
    }
}
