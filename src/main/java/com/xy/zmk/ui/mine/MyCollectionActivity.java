/*
 * Shows the user's favourites as a paged list with an edit mode for removing them. Loading works
 * like the cash log screen: fetchMyFavouriteList(PAGEINDEX) is answered by a
 * FETCHMYFAVOURITELIST_SUCCESS event. That event sets has_next, resets the adapter and the empty
 * view on page one, and adds the page, advancing PAGEINDEX when items came back. The title action
 * toggles isNowOperation, which shows or hides the select-all bar and the adapter's checkboxes.
 * Deleting sends the adapter's chosen ids; on CANCELCOLLECTION_SUCCESS the chosen rows are dropped
 * and loading restarts from page one.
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
import com.xy.zmk.models.bybirds.collection.ByCollectionBean;
import com.xy.zmk.models.bybirds.collection.ByCollectionRespBean;
import com.xy.zmk.net.manager.MineHttpManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCollectionActivity extends BaseActivity {

    private static final String TAG = "MyCollectionActivity";
    //删除
    @BindView(R.id.deletecollection)
    ImageView deletecollection;
    @BindView(R.id.title_operation_tv)
    TextView title_operation_tv;
    @BindView(R.id.bottom_operation_ly)
    LinearLayout bottom_operation_ly;
    @BindView(R.id.is_all_chose)
    RadioButton is_all_chose;
    @BindView(R.id.by_mycollection_list_nv)
    NestedScrollView by_mycollection_list_nv;
    @BindView(R.id.by_mycollection_list_rv)
    RecyclerView by_mycollection_list_rv;
    @BindView(R.id.no_info)
    FrameLayout no_info;
    @BindView(R.id.details_title_bar_back)
    ImageView details_title_bar_back;
    /**
     * 标题右侧操作 显示编辑或完成
     */
    boolean isNowOperation = false;
    /**
     * 是否选中所有
     */
    boolean is_chose = false;
    ByCollectionAdapter byCollectionAdapter;
    /**
     * 管理者
     */
    MineHttpManager mineHttpManager = new MineHttpManager();
    //当前请求的第几页
    private int PAGEINDEX = 1;
    //是否有下一页
    private boolean has_next;
    /**
     * 商品收藏列表
     */
    private List<ByCollectionBean> byCollectionBeanList = new ArrayList<>();
    @BindView(R.id.no_info_tv)
    TextView no_info_tv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        no_info_tv.setText("您还未收藏商品！");
        by_mycollection_list_rv.setLayoutManager(new LinearLayoutManager(this));
        byCollectionAdapter = new ByCollectionAdapter(byCollectionBeanList,true);
        by_mycollection_list_rv.setAdapter(byCollectionAdapter);
        recyclerViewScroll();
        // With nested scrolling off, the outer scroll view alone drives the paging listener.
        by_mycollection_list_rv.setNestedScrollingEnabled(false);
    }

    private void initData() {
        mineHttpManager.fetchMyFavouriteList(PAGEINDEX);
    }

    /**
     * recyclerView 滑动监听
     */
    private void recyclerViewScroll() {
        by_mycollection_list_nv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Paging fires only when scrollY lands exactly on the content height minus the
                // viewport height, for example 3000 - 1000 = 2000.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (!has_next) {
                        // With no further pages, this only tells the adapter the end is reached;
                        // no request is made.
                        byCollectionAdapter.updateList(null, has_next);
                    } else {
                        mineHttpManager.fetchMyFavouriteList(PAGEINDEX);
                    }
                }
            }
        });
    }

    @OnClick({R.id.deletecollection, R.id.details_title_bar_back, R.id.is_all_chose, R.id.title_operation_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.deletecollection:
                //取消收藏

                mineHttpManager.CancelCollection(-1, null, byCollectionAdapter.getIds());
                break;
            case R.id.details_title_bar_back:
                finish();
                break;
            case R.id.is_all_chose:
                // is_chose holds the state and the button is set from it. A RadioButton does not
                // uncheck itself when tapped again, so flipping the flag here lets a second tap
                // clear the selection.
                is_chose = !is_chose;
                is_all_chose.setChecked(is_chose);
                byCollectionAdapter.choseAll(is_chose);
                break;
            case R.id.title_operation_tv:
                // Each tap switches between edit mode (the "完成" label, bottom bar and checkboxes
                // shown) and browse mode (the "管理" label, with both hidden).
                isNowOperation = !isNowOperation;
                if (isNowOperation) {//显示完成
                    title_operation_tv.setText("完成");
                    bottom_operation_ly.setVisibility(View.VISIBLE);
                    byCollectionAdapter.showChoseView(true);
                } else {//显示编辑
                    title_operation_tv.setText("管理");
                    bottom_operation_ly.setVisibility(View.GONE);
                    byCollectionAdapter.showChoseView(false);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING, priority = 100)
    @Override
    public void onEvent(Event event) {
        switch (event.getCode()) {
            case EventHttpCode.FETCHMYFAVOURITELIST_SUCCESS://获取收藏列表成功
                ByCollectionRespBean byCollectionRespBean = (ByCollectionRespBean) event.getData();
                byCollectionBeanList = byCollectionRespBean.getByCollectionBeans();
                Log.i(TAG, "获取收藏列表成功:" + byCollectionBeanList.size());
                // A page equal to total_page, for example 4 of 4, means there are no more pages.
                if (byCollectionRespBean.getPage() == byCollectionRespBean.getTotal_page()) {
                    has_next = false;
                } else {
                    has_next = true;
                }
                if (PAGEINDEX == 1) {
                    // On page one the adapter's old rows are cleared first, so a reload after
                    // deletion starts from an empty list instead of adding rows twice.
                    byCollectionAdapter.resetDatas();
                    if (byCollectionBeanList.size() == 0) {
                        showData(false);
                    } else {
                        showData(true);
                    }
                }
                // An empty page keeps PAGEINDEX, so the next bottom scroll asks for the same page
                // again if has_next is true.
                if (byCollectionBeanList.size() > 0) {
                    PAGEINDEX += 1;
                    byCollectionAdapter.updateList(byCollectionBeanList, has_next);
                } else {
                    byCollectionAdapter.updateList(null, has_next);
                }
                break;
            case EventHttpCode.CANCELCOLLECTION_SUCCESS://取消收藏成功
                Toast.makeText(this, "取消收藏成功！", Toast.LENGTH_LONG).show();
                // The chosen rows are removed from the adapter, then PAGEINDEX is reset to 1 so
                // initData reloads from the first page. The page-one branch above then resets the
                // adapter and decides the empty view again.
                byCollectionAdapter.deleteChoseItem();
                PAGEINDEX = 1;
                initData();
                break;
            case EventHttpCode.CANCELCOLLECTION_FAIL://取消收藏失败
                Toast.makeText(this, "取消收藏失败！", Toast.LENGTH_LONG).show();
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
