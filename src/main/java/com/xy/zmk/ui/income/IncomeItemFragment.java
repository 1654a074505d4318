/*
 * Lists account-flow entries of one type, page by page. The first page loads when the page becomes
 * visible, and further pages load as the user scrolls to the bottom. Requests go out through
 * MineHttpManager.fetchAccountFlows, and results come back as EventBus events to onEvent, which
 * keeps only responses whose type matches this instance. PAGEINDEX, has_next and loading are
 * shared by the scroll listener and onEvent. Together they allow one request at a time and move
 * the page forward after each non-empty result.
 */
package com.xy.zmk.ui.income;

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
import com.xy.zmk.models.bybirds.income.IncomeBean;
import com.xy.zmk.models.bybirds.income.IncomeRespBean;
import com.xy.zmk.net.manager.MineHttpManager;
import com.xy.zmk.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收入明细
 */
public class IncomeItemFragment extends BaseFragment {

    protected boolean isVisibleToUser; // 是否可见状态
    protected boolean isViewInitiated; // 标志位，View已经初始化完成。
    private int type;
    @BindView(R.id.income_rv)
    RecyclerView income_rv;
    @BindView(R.id.no_info_tv)
    TextView no_info_tv;
    @BindView(R.id.no_info)
    FrameLayout no_info;

    private Context context;
    private IncomeAdapter incomeAdapter;
    private List<IncomeBean> incomeBeanList = new ArrayList<>();
    MineHttpManager mineHttpManager = new MineHttpManager();

    Unbinder unbinder;
    @BindView(R.id.income_nestedScrollView)
    NestedScrollView income_nestedScrollView;
    /**
     * The next page to request. It starts at 1 and goes up only after a non-empty page arrives.
     */
    private int PAGEINDEX = 1;
    private static int PAGESIZE = 20;
    private boolean has_next = false; //是否还有下一页
    private boolean loading; //下一页请求中

    public static IncomeItemFragment getInstance(int index) {
        IncomeItemFragment fragment = new IncomeItemFragment();
        Bundle args = new Bundle();
        args.putInt("type", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_income_item, container, false);
        context = view.getContext();
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Requires creation through getInstance, because otherwise the arguments Bundle is missing
        // here.
        type = getArguments().getInt("type");
        isViewInitiated = true;
        // If the visibility hint arrived before the view existed, the first page is requested
        // here.
        isCanLoadData();

        no_info_tv.setText("没有相关数据");

        income_rv.setLayoutManager(new LinearLayoutManager(context));
        incomeAdapter = new IncomeAdapter(incomeBeanList, true);
        income_rv.setAdapter(incomeAdapter);

        recyclerViewScroll();

        // Nested scrolling is turned off so the NestedScrollView does all the scrolling and its
        // listener sees when the bottom is reached.
        income_rv.setNestedScrollingEnabled(false);
    }

    /**
     * recyclerView滑动到底部时，loading加载事件
     */
    private void recyclerViewScroll() {
        income_nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //NestedScrollView 滑动到底部时，加载loading
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // With no further page, the adapter gets a null list and has_next false, and
                    // no request is made.
                    if (!has_next) {
                        incomeAdapter.updateList(null, has_next);
                        return;
                    }
                    // The loading flag allows one page request at a time. onEvent clears it when a
                    // result for this type succeeds, or when any request fails.
                    if (!loading) {
                        loading = true;
                        mineHttpManager.fetchAccountFlows(type, PAGEINDEX, PAGESIZE);
                    }
                }
            }
        });
    }

    /**
     * 可见时懒加载数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists, and then isCanLoadData returns early until
        // initView sets isViewInitiated.
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            isCanLoadData();
        }
    }

    private void isCanLoadData() {
        if (!isViewInitiated) {
            return;
        }

        if (isVisibleToUser) {
            lazyLoad();
            // Both flags are cleared so the load happens only once for each created view. Later
            // visibility changes do not reload until initView runs again.
            isViewInitiated = false;
            isVisibleToUser = false;
        }
    }

    private void lazyLoad() {
        LogUtil.i("调用接口，加载数据" + type);
        // Resetting to page 1 makes onEvent treat the response as a first page: it clears the
        // adapter and chooses between the list and the empty view.
        PAGEINDEX = 1;
        mineHttpManager.fetchAccountFlows(type, PAGEINDEX, PAGESIZE);
    }

    /**
     * POSTING runs this on whichever thread posts the event, and the handler touches views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(Event event) {
        switch (event.getCode()) {
            case EventHttpCode.FETCH_ACCOUNT_FLOWS_SUCCESS:
                IncomeRespBean respBean = (IncomeRespBean) event.getData();
                // Responses for other type values are skipped, so fragments of different types can
                // receive the same events without mixing lists.
                if (respBean.getType() == type) {
                    loading = false;
                    incomeBeanList = respBean.getIncomeBeanList();
                    // On the first page the adapter is cleared, and the empty view is shown when
                    // zero entries come back.
                    if (PAGEINDEX == 1) {
                        incomeAdapter.resetDatas();
                        if (incomeBeanList.size() == 0) {
                            showData(false);
                        } else {
                            showData(true);
                        }
                    }
                    // Page 3 of 3 sets has_next to false, while page 1 of 3 sets it to true.
                    if (respBean.getPage() == respBean.getTotal_page())
                        has_next = false;
                    else
                        has_next = true;
                    if (incomeBeanList.size() > 0) {
                        // After a first page of 20 entries, PAGEINDEX becomes 2. An empty page
                        // leaves PAGEINDEX unchanged.
                        PAGEINDEX++;
                        incomeAdapter.updateList(incomeBeanList, has_next);
                    } else {
                        incomeAdapter.updateList(null, has_next);
                    }
                }
                break;
            case EventHttpCode.FETCH_ACCOUNT_FLOWS_FAIL:
                // Failure clears loading whatever the type, so the next scroll to the bottom asks
                // for the same PAGEINDEX again.
                loading = false;
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so nothing here should touch them until
        // onCreateView binds again.
        unbinder.unbind();
    }

    //是否显示空页面
    private void showData(Boolean isShow) {
        if (isShow) {
            income_rv.setVisibility(View.VISIBLE);
            no_info.setVisibility(View.GONE);
        } else {
            income_rv.setVisibility(View.GONE);
            no_info.setVisibility(View.VISIBLE);
        }
    }
}
