/*
 * Shows a paged, pull-to-refresh list of jump records fetched through HomeHttpManager. Requests
 * start from onCreateView when the list is empty, from a swipe refresh, or from the scroll
 * listener when scrolling stops at the end of the list. Results come back as EventBus events, and
 * onEvent appends each page to jumpBeanList and the adapter. PAGEINDEX holds the next page to
 * request, PAGETOTAL the last reported page count, and mIsRefreshing blocks touches between a
 * request and its result.
 */
package com.xy.zmk.ui.browserecord;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.xy.zmk.BaseFragment;
import com.xy.zmk.R;
import com.xy.zmk.eventbus.Event;
import com.xy.zmk.eventbus.EventBusUtils.EventHttpCode;
import com.xy.zmk.models.JumpBean;
import com.xy.zmk.models.JumpListRespBean;
import com.xy.zmk.net.manager.HomeHttpManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnListBrowseRecordFragmentInteractionListener}
 * interface.
 */
public class BrowserecordFragment extends BaseFragment {

    private static final String TAG = "BrowserecordFragment";

    /**
     * Next page to request; being static, it is shared by every instance of this fragment and
     * survives view recreation.
     */
    private static int PAGEINDEX = 1;
    /**
     * Adapter position of the last visible row, updated on every scroll so the idle-state check
     * can tell whether the end of the list is on screen.
     */
    private int lastVisibleItem = 0;
    /**
     * Page count from the latest successful response; loading stops once PAGEINDEX exceeds it.
     */
    private int PAGETOTAL = 1;
    /**
     * Starts true so touches are swallowed until the first result or failure arrives; both onEvent
     * branches clear it.
     */
    private boolean mIsRefreshing = true;

    private static int mColumnCount = 1;
    private OnListBrowseRecordFragmentInteractionListener mListener;
    HomeHttpManager mHomeHttpManager = new HomeHttpManager();
    Context context;
    /**
     * Each onCreateView replaces it, starting from every row loaded so far.
     */
    private MybrowserecordRecyclerViewAdapter adapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Outlives the view, so a rebuilt view reuses these rows and skips the initial fetch.
     */
    private List<JumpBean> jumpBeanList = new ArrayList<>();

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.browserecord_progress)
    ProgressBar browserecordProgress;
    @BindView(R.id.browserecord_datalist)
    LinearLayout browserecordDatalist;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    Unbinder unbinder;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public BrowserecordFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener because it is handed to the adapter; otherwise
        // attaching fails at once.
        if (context instanceof OnListBrowseRecordFragmentInteractionListener) {
            mListener = (OnListBrowseRecordFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListHomeFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_browserecord, container, false);
        this.context = view.getContext();
        this.unbinder = ButterKnife.bind(this, view);

        // Set the adapter
        if (mColumnCount <= 1) {
            this.mLayoutManager = new LinearLayoutManager(context);
        } else {
            this.mLayoutManager = new GridLayoutManager(context, mColumnCount);
        }
        recyclerView.setLayoutManager(mLayoutManager);

        adapter = new MybrowserecordRecyclerViewAdapter(this.jumpBeanList, mListener, true);
        recyclerView.setAdapter(adapter);
        recyclerViewTouch();
        recyclerViewScroll();
        initRefreshLayout();
        // Only an empty list triggers a load: the spinner is shown and page 1 requested, with the
        // result handled in onEvent.
        if (this.jumpBeanList.size() <= 0) {
            swipeRefreshLayout.setRefreshing(true);
            loadData();
        }

        return view;
    }

    private void loadData() {
        // Resetting to page 1 makes onEvent's index 1 branch clear old rows before the new page is
        // added.
        this.PAGEINDEX = 1;
        mHomeHttpManager.fetchJumpList(this.PAGEINDEX);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    private void initRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.cyan, R.color.holo_red_light,
                R.color.holo_orange_light,
                R.color.holo_blue_light);
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A refresh re-requests page 1 and blocks touches; old rows are cleared
                        // only when that response arrives.
                        mIsRefreshing = true;
                        PAGEINDEX = 1;
                        mHomeHttpManager.fetchJumpList(PAGEINDEX);
                    }
                }
        );
    }

    private void recyclerViewTouch() {
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes the touch, so the list cannot be scrolled or tapped
                // while a request is outstanding.
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });
    }

    private void recyclerViewScroll() {
        recyclerView
                .addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                        // Loads the next page once scrolling stops at the end. With isFadeTips
                        // false the last visible position must be the final item; with it true,
                        // the item before the final one. Example: 11 items, isFadeTips false,
                        // lastVisibleItem 10 gives 10 + 1 == 11, so page PAGEINDEX is requested.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            //当滚动停止后加载数据
                            if (!adapter.isFadeTips() && lastVisibleItem + 1
                                    == adapter.getItemCount()) {
                                // After the last page PAGEINDEX is PAGETOTAL + 1, so this check
                                // stops further requests.
                                if (PAGEINDEX <= PAGETOTAL) {
                                    mHomeHttpManager.fetchJumpList(PAGEINDEX);
                                }
                            }

                            if (adapter.isFadeTips() && lastVisibleItem + 2
                                    == adapter.getItemCount()) {
                                if (PAGEINDEX <= PAGETOTAL) {
                                    mHomeHttpManager.fetchJumpList(PAGEINDEX);
                                }
                            }
                        }

                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Only recorded here; the fetch decision waits for the idle state so one
                        // gesture does not request once per frame.
                        lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                    }
                });
    }


    /**
     * EventBus calls this on the thread that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(Event event) {

        int index = 0;
        switch (event.getCode()) {
            // jump list fetched
            case EventHttpCode.FETCHJUMPLIST_SUCCESS:
                JumpListRespBean jumpListRespBean = (JumpListRespBean) event.getData();
                List<JumpBean> pageBeans = jumpListRespBean.getRet_data();
                // index is the page the server says it returned; PAGETOTAL is overwritten by every
                // successful response.
                index = jumpListRespBean.getPagingBean().getIndex();
                PAGETOTAL = jumpListRespBean.getPagingBean().getTotalpage();

                // Pages older than the one expected are ignored so late responses do not duplicate
                // rows. Example: after page 1 arrives PAGEINDEX is 2; a second page 1 response has
                // index 1 < 2 and is dropped, though the spinner still stops.
                if (index >= PAGEINDEX) {
                    // Page 1 means a fresh load or refresh, so the adapter and the backing list
                    // are both emptied first.
                    if (index == 1) {
                        adapter.resetDatas();
                        jumpBeanList.clear();
                    }
                    if (pageBeans.size() > 0) {
                        jumpBeanList.addAll(pageBeans);
                        // Compares the requested page with the total before PAGEINDEX advances,
                        // passing false for the last page. Example: PAGETOTAL 3 with PAGEINDEX 3
                        // gives false; PAGEINDEX 2 gives true.
                        if (PAGEINDEX == PAGETOTAL) {
                            adapter.updateList(pageBeans, false);
                        } else {
                            adapter.updateList(pageBeans, true);
                        }

                        PAGEINDEX = index+1;
                    } else {
                        // An empty page passes null with false and leaves PAGEINDEX unchanged.
                        adapter.updateList(null, false);
                    }
                }
                mIsRefreshing=false;
                swipeRefreshLayout.setRefreshing(false);
                break;

            // jump list fetch failed
            case EventHttpCode.FETCHJUMPLIST_FAIL:
                // Only the loading state is cleared; PAGEINDEX is unchanged, so the next
                // end-of-list scroll asks for the same page again.
                Log.e(TAG, "onEvent: FETCHJUMPLIST_FAIL", null);
                mIsRefreshing=false;
                swipeRefreshLayout.setRefreshing(false);
                break;
        }
    }

    private void showProgress(boolean show) {
        browserecordProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        browserecordDatalist.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnListBrowseRecordFragmentInteractionListener {
        /**
         * Receives a JumpBean from the list; the host activity implements it, as checked in
         * onAttach.
         */
        void onListBrowseRecordFragmentInteraction(JumpBean item);
    }
}
