/*
 * Shows one page of the order list, requesting orders of its type and mode page by page through
 * MineHttpManager. Orders appear in a RecyclerView inside a NestedScrollView, or a placeholder
 * appears when the first page is empty. Loading is lazy: the first request waits until the view
 * exists and the pager has marked the fragment visible, whichever happens last. Responses arrive
 * as Events in onEvent, filtered by type because every tab receives them. Each non-empty page
 * advances PAGEINDEX, and reaching the bottom of the scroll view asks for the next page while
 * has_next holds.
 */
package com.xy.zmk.ui.myOrder;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.xy.zmk.BaseFragment;
import com.xy.zmk.R;
import com.xy.zmk.eventbus.Event;
import com.xy.zmk.eventbus.EventBusUtils.EventHttpCode;
import com.xy.zmk.models.bybirds.order.OrderBean;
import com.xy.zmk.models.bybirds.order.OrderRespBean;
import com.xy.zmk.net.manager.MineHttpManager;
import com.xy.zmk.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseFragment {
    private static final String TAG = "OrderFragment";

    private Context context;
    /**
     * Each tab's own page counter; its lazyLoad resets it to 1.
     */
    private int PAGEINDEX = 1;
    /**
     * Number of rows requested per page.
     */
    private static int PAGESIZE = 20;
    private int type;
    private int mode;
    /**
     * False until a response arrives; afterwards set by comparing the response's page with
     * total_page.
     */
    private boolean has_next;
    private List<OrderBean> orderBeanList = new ArrayList<OrderBean>();

    MineHttpManager mineHttpManager = new MineHttpManager();
    private OrderAdapter orderAdapter;

    //Fragment懒加载
    protected boolean isVisibleToUser;//Fragment是否可见
    /**
     * Both flags must be true for the first load, and isCanLoadData clears both after loading.
     */
    protected boolean isViewInitiated;//界面控件是否已经初始化

    @BindView(R.id.order_rv)
    RecyclerView order_rv;
    @BindView(R.id.order_nestedScrollView)
    NestedScrollView order_nestedScrollView;

    Unbinder unbinder;

    @BindView(R.id.no_info_tv)
    TextView no_info_tv;
    @BindView(R.id.no_info)
    FrameLayout no_info;

    /**
     * Passing type and mode through a Bundle lets the fragment system restore them when it
     * recreates the fragment.
     */
    public static OrderFragment getInstance(int type, int mode) {
        LogUtil.i("OrderFragment getInstance");
        OrderFragment orderFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("mode", mode);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order, container, false);
        context = rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        mode = bundle.getInt("mode");
        isViewInitiated = true;
        // Handles the case where the pager made this page visible before its view existed. Note
        // the request goes out before the adapter below is set.
        isCanLoadData();

        no_info_tv.setText("没有相关订单");
        //设置线性布局
        order_rv.setLayoutManager(new LinearLayoutManager(this.context));

        //创建并设置Adapter
        orderAdapter = new OrderAdapter(orderBeanList, true);
        order_rv.setAdapter(orderAdapter);
        recyclerViewScroll();
        // Leaves all scrolling to the outer NestedScrollView, whose scroll listener below detects
        // the bottom.
        order_rv.setNestedScrollingEnabled(false);
    }

    private void recyclerViewScroll() {
        order_nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals content height minus viewport height,
                // e.g. 3000 − 1200 = 1800 px.
                if (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() == scrollY) {
                    if (!has_next) {
                        // When there is no further page, the adapter gets a null list with
                        // has_next false instead of a new request being sent.
                        orderAdapter.updateList(null, has_next);
                    } else {
                        // PAGEINDEX already points past the last page received, because onEvent
                        // increments it after each non-empty page.
                        mineHttpManager.fetchOrdersList(1, mode, type, PAGEINDEX, PAGESIZE);
                    }
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            isCanLoadData();
        }
    }

    /**
     * Loads only when the view is initiated and the page is visible. After one load both flags
     * reset, so later visibility changes do not reload until a new view is created.
     */
    private void isCanLoadData() {
        if (!isViewInitiated) {
            return;
        }
        if (isVisibleToUser) {
            lazyLoad();
            isViewInitiated = false;
            isVisibleToUser = false;
        }
    }

    private void lazyLoad() {
        /**执行数据加载操作*/
        LogUtil.i("调用接口，加载数据" + type);
        // Restarts paging, so onEvent treats the next matching response as the first page and
        // resets the adapter.
        PAGEINDEX = 1;
        mineHttpManager.fetchOrdersList(1, mode, type, PAGEINDEX, PAGESIZE);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(Event event) {
        switch (event.getCode()) {
            case EventHttpCode.FETCH_ORDER_LIST_SUCCESS:
                OrderRespBean orderRespBean = (OrderRespBean) event.getData();
                LogUtil.i("orderRespBean.getType():" + orderRespBean.getType() + "------type:" + type);
                // All four tab fragments receive the same success event, so only the one whose
                // type matches the response handles it.
                if (orderRespBean.getType() == type) {
                    orderBeanList = orderRespBean.getOrderBeanList();
                    // PAGEINDEX is still 1 only for the first response after lazyLoad. Earlier
                    // rows are cleared, and this page alone decides between list and placeholder.
                    if (PAGEINDEX == 1) {
                        orderAdapter.resetDatas();
                        if (orderBeanList.size() == 0) {
                            showData(false);
                            orderAdapter.resetDatas();
                        } else {
                            showData(true);
                        }
                    }

                    // Page 3 with total_page 3 gives has_next false; page 2 of 3 gives true.
                    if (orderRespBean.getPage() == orderRespBean.getTotal_page()) {
                        has_next = false;
                    } else {
                        has_next = true;
                    }
                    // An empty page leaves PAGEINDEX unchanged.
                    if (orderBeanList.size() > 0) {
                        PAGEINDEX++;
                        orderAdapter.updateList(orderBeanList, has_next);
                    } else {
                        orderAdapter.updateList(null, has_next);
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; isViewInitiated becomes true again only when onCreateView runs.
        unbinder.unbind();
    }

    private void showData(Boolean show){
        if (show){
            order_rv.setVisibility(View.VISIBLE);
            no_info.setVisibility(View.GONE);
        }else {
            order_rv.setVisibility(View.GONE);
            no_info.setVisibility(View.VISIBLE);
        }
    }
}
