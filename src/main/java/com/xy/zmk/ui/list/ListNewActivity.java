/*
 * Shows a paged list of coupon goods for a search keyword, with coupon-only, sort and price-range
 * filters and a switch between list and grid layouts. Requests go out through HomeHttpManager, and
 * results come back as EventBus events to onEvent, which hands each page to the adapter, advances
 * PAGEINDEX and clears the loading state. Every filter or sort change goes through onRefresh,
 * which resets the page to 1 and empties the adapter before fetching again. The mutable fields
 * coupon, sort, startPrice and endPrice are read by every request, so they must be set before
 * onRefresh is called. Only the searchActivityToLisActivity value of the static type field has any
 * behaviour here, and the adapter is created only in that case.
 */
package com.xy.zmk.ui.list;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xy.zmk.BaseActivity;
import com.xy.zmk.R;
import com.xy.zmk.eventbus.Event;
import com.xy.zmk.eventbus.EventBusUtils;
import com.xy.zmk.eventbus.EventBusUtils.EventHttpCode;
import com.xy.zmk.models.bybirds.search.CouponGoodBean;
import com.xy.zmk.models.bybirds.search.CouponGoodListRespBean;
import com.xy.zmk.net.manager.HomeHttpManager;
import com.xy.zmk.utils.AppUtils;
import com.xy.zmk.utils.Constant;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ListNewActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, PriceUpDownView.Callback, SalesUpDownView.Callback {
    @BindView(R.id.chang_layout)
    TextView chang_layout;
    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.title_bar_txt)
    TextView titlebar_name;
    @BindView(R.id.title_bar_back)
    ImageView titlebar_back;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.no_his_lay)
    LinearLayout noHisLayout;
    @BindView(R.id.no_fav_lay)
    LinearLayout noFavLayout;
    @BindView(R.id.price_up_down_id)
    PriceUpDownView upDownView;
    @BindView(R.id.sales_up_down_id)
    SalesUpDownView upDownSalesView;
    @BindView(R.id.no_coupon_lay)
    LinearLayout noCouponLayout;
    @BindView(R.id.chosecounpgoods)
    Switch chosecounpgoods;
    @BindView(R.id.searchEdit)
    TextView searchEdit;
    @BindView(R.id.search_lay)
    LinearLayout searchLay;
    @BindView(R.id.is_only_show_counp)
    LinearLayout is_only_show_counp;
    @BindView(R.id.comprehensive)
    TextView comprehensive;
    @BindView(R.id.main_drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.main_right_drawer_layout)
    LinearLayout main_right_drawer_layout;
    @BindView(R.id.screen_price)
    TextView screen_price;
    @BindView(R.id.edit_down_price)
    EditText edit_down_price;
    @BindView(R.id.edit_top_price)
    EditText edit_top_price;
    @BindView(R.id.resume_dialog_btn)
    TextView resume_dialog_btn;
    @BindView(R.id.sure_dialog_btn)
    TextView sure_dialog_btn;
    @BindView(R.id.paixu_tabs)
    LinearLayout paixu_tabs;

    /**
     * Drawer listener that recolours the price-filter label when the drawer closes, based on
     * isHasCreen.
     */
    private ActionBarDrawerToggle drawerbar;

    PopupWindow popupWindow;
    HomeHttpManager homeHttpManager = new HomeHttpManager();

    String inputkeyword;
    int catid;

    private CouponGoodsListNewAdapter couponGoodsListAdapter;

    /**
     * Handed to the adapter at construction; after each successful fetch it is rebound to that
     * page's item list.
     */
    List<CouponGoodBean> goodDataList = new ArrayList<>();

    private GoodListItemListener mGoodListener;

    private LinearLayoutManager mLayoutManager;
    /**
     * Last visible adapter position, refreshed on every scroll and compared with the item count to
     * decide when to load the next page.
     */
    private int lastVisibleItem = 0;
    /**
     * Page number for the next request. It starts at 1, is reset to 1 by onRefresh and advances
     * only when a page comes back non-empty.
     */
    private int PAGEINDEX = 1;
    private int PAGETOTAL = 1;
    /**
     * True while a request is in flight. It starts true because onCreate fires the first request,
     * and onEvent clears it on success or failure.
     */
    private boolean mIsRefreshing = true;

    /**
     * Mirrors the coupon switch; the request itself reads the coupon field.
     */
    private Boolean isOnlyShowCounpGoods = false;

    private Boolean comprehensiveChose = false;
    private Boolean screenPriceChose = false;


    /**
     * A value of -1 means no bound. Real bounds are set only by the confirm button, after checking
     * that start is not above end.
     */
    private int startPrice = -1;
    private int endPrice = -1;


    private boolean coupon;
    /**
     * Null means the default ordering; getPriceStatus and getSalesStatus set one of four price or
     * sales sort keys.
     */
    private String sort;

    private static final String TAG = "ListActivity";

    /**
     * Whether a price range has been applied; onDrawerClosed uses it to pick the price label
     * colour.
     */
    private Boolean isHasCreen =false;


    /**
     * Static, so every instance shares it. It is read in onCreate, onRefresh and the scroll
     * listener.
     */
    public static int type;

    /**
     * Tracks the layout toggle: true after an odd number of taps on chang_layout.
     */
    private Boolean isHasSelectLayout = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        initSwitch();  //初始化是否只显示优惠券商品或所有商品
        initRefreshLayout();
        // Kept in a field so onScrolled can query the last visible position and
        // changRecyleViewLayout can tell which layout is active.
        mLayoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(mLayoutManager);
        list.setItemAnimator(new DefaultItemAnimator());
        recyclerViewTouch();
        recyclerViewScroll();
        upDownView.setCallback(this);
        upDownSalesView.setCallback(this);
        initLayout();
        initEvent();
        // The adapter and the first request exist only in search mode; other type values leave the
        // list empty.
        if (type == Constant.searchActivityToLisActivity) {
            titleBar.setVisibility(View.GONE);
            searchLay.setVisibility(View.VISIBLE); //搜索框
            is_only_show_counp.setVisibility(View.VISIBLE);
            paixu_tabs.setVisibility(View.VISIBLE);
            // Requires the launching intent to carry extras with the input_keyword string.
            inputkeyword = getIntent().getExtras().getString("input_keyword");
            searchEdit.setText(inputkeyword);
            mGoodListener = new GoodListItemListener();
            couponGoodsListAdapter = new CouponGoodsListNewAdapter(goodDataList, mGoodListener, true);
            list.setAdapter(couponGoodsListAdapter);
            // First page request: PAGEINDEX is 1, coupon false, sort null and both prices -1, so
            // no filters apply.
            homeHttpManager.fetchFindGoodsListNew(inputkeyword, PAGEINDEX, 1, coupon, sort, startPrice, endPrice);
        }
    }

    private void initSwitch() {
        chosecounpgoods.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Either state reloads from page 1, so the list always matches the switch.
                if (isChecked) {
                    isOnlyShowCounpGoods = true;
                    coupon = true;
                    onRefresh();
                } else {
                    isOnlyShowCounpGoods = false;
                    coupon = false;
                    onRefresh();
                }
            }
        });
    }


    @Override
    public void onRefresh() {
        // Setting the flag first blocks list touches until the response arrives.
        mIsRefreshing = true;
        PAGEINDEX = 1;
        swipeRefreshLayout.setRefreshing(true);
        switch (type) {
            case Constant.searchActivityToLisActivity:
                // Clearing the adapter makes the returned page replace the old rows instead of
                // appending to them.
                couponGoodsListAdapter.resetDatas();
                homeHttpManager.fetchFindGoodsListNew(inputkeyword, PAGEINDEX, 1, coupon, sort, startPrice, endPrice);
                break;
        }
    }

    private void initRefreshLayout() {
        // The spinner shows from the start because onCreate issues a request; onEvent hides it.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setColorSchemeResources(R.color.cyan, R.color.holo_red_light, R.color.holo_orange_light,
                R.color.holo_blue_light);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void recyclerViewTouch() {
        list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the user cannot scroll while a request
                // runs and cannot trigger a second page load.
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });
    }

    private void recyclerViewScroll() {
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // When scrolling stops, the switch is re-enabled and the list is checked for
                // having reached its end.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    chosecounpgoods.setClickable(true);
                    switch (type) {
                        case Constant.searchActivityToLisActivity:
                            // With 20 items and isFadeTips false, the next page loads when
                            // position 19 is last visible. With isFadeTips true the offset is 2,
                            // so loading starts at position 18.
                            if (!couponGoodsListAdapter.isFadeTips() && lastVisibleItem + 1 == couponGoodsListAdapter.getItemCount()) {
                                mIsRefreshing = true;
                                homeHttpManager.fetchFindGoodsListNew(inputkeyword, PAGEINDEX, 1, coupon,sort, startPrice, endPrice);
                            }
                            if (couponGoodsListAdapter.isFadeTips() && lastVisibleItem + 2 == couponGoodsListAdapter.getItemCount()) {
                                mIsRefreshing = true;
                                homeHttpManager.fetchFindGoodsListNew(inputkeyword, PAGEINDEX, 1, coupon,sort, startPrice, endPrice);
                            }
                            break;
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    chosecounpgoods.setClickable(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });

    }

    /**
     * Priority 100 runs this before lower-priority subscribers, and EventBus allows cancelling
     * delivery only from a POSTING-mode subscriber.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.POSTING)
    @Override
    public void onEvent(Event event) {
        switch (event.getCode()) {
            case EventHttpCode.FETCHFINDGOODSLIST_SUCCESS:
                goodDataList = ((CouponGoodListRespBean) event.getData()).getData().getItems();

                // A non-empty page advances PAGEINDEX and is appended. An empty page leaves the
                // index unchanged, so a later scroll to the end asks for the same page again.
                if (goodDataList.size() > 0) {
                    PAGEINDEX++;
                    couponGoodsListAdapter.updateList(goodDataList,true);
                } else {
                    couponGoodsListAdapter.updateList(null,false);
                }
                mIsRefreshing = false;
                swipeRefreshLayout.setRefreshing(false);
                // Stops lower-priority subscribers from receiving this success event; the failure
                // event below is not cancelled.
                EventBusUtils.cancelEventDelivery(event);
                break;

            case EventHttpCode.FETCHFINDGOODSLIST_FAil:
                // On failure only the loading state is cleared; PAGEINDEX stays put, so the next
                // load retries the same page.
                mIsRefreshing = false;
                swipeRefreshLayout.setRefreshing(false);
                break;
        }
    }

    @OnClick({R.id.chang_layout,R.id.comprehensive, R.id.screen_price, R.id.left_back, R.id.title_bar_back, R.id.sure_dialog_btn, R.id.resume_dialog_btn, R.id.searchEdit, 2131231069})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chang_layout:
               // Flips the selected state first, so the button's look matches the layout that
               // changRecyleViewLayout is about to switch to.
               isHasSelectLayout= !isHasSelectLayout;
               chang_layout.setSelected(isHasSelectLayout);
               changRecyleViewLayout();
                break;
            case R.id.left_back:
            case R.id.title_bar_back:
            // finish() closes this screen; tapping the search text does the same as the back
            // buttons.
            case R.id.searchEdit:
                finish();
                break;
            case R.id.resume_dialog_btn:
                // Clears the inputs and bounds without refetching; the next request, whatever
                // triggers it, runs with no price limits.
                edit_down_price.setText("");
                edit_top_price.setText("");
                startPrice = -1;
                endPrice = -1;
                screenPriceChose=false;
                isHasCreen = false;
                hideKeyboard(this);
                break;
            case R.id.comprehensive:
                // Toggles the highlight only. Either way sort becomes null and both sort views are
                // cancelled, so the reload uses the default order.
                comprehensiveChose = !comprehensiveChose;
                if (comprehensiveChose) {
                    comprehensive.setTextColor(getResources().getColor(R.color.sunorange));
                } else {
                    comprehensive.setTextColor(getResources().getColor(R.color.textColor));
                }
                upDownView.cancelPriceStatus();
                upDownSalesView.cancelSalesStatus();
                screen_price.setTextColor(getResources().getColor(R.color.textColor));
                sort = null;
                onRefresh();
                break;
            case R.id.screen_price:
                // The highlight toggles on each tap, but onDrawerClosed later overrides the colour
                // from isHasCreen.
                screenPriceChose = !screenPriceChose;
                if (screenPriceChose) {
                    screen_price.setTextColor(getResources().getColor(R.color.sunorange));
                } else {
                    screen_price.setTextColor(getResources().getColor(R.color.textColor));
                }
                if (drawerLayout.isDrawerOpen(main_right_drawer_layout)) {
                    drawerLayout.closeDrawer(main_right_drawer_layout);
                } else {
                    drawerLayout.openDrawer(main_right_drawer_layout);
                }
                break;
            case R.id.sure_dialog_btn:
                // Both bounds are required; if either field is empty the range is not applied.
                if (TextUtils.isEmpty(edit_down_price.getText().toString()) ||
                        TextUtils.isEmpty(edit_top_price.getText().toString())) {
                    Toast.makeText(this, "价格区间不能为空！", Toast.LENGTH_SHORT).show();

                } else {
                    int start = Integer.parseInt(edit_down_price.getText().toString());
                    int end = Integer.parseInt(edit_top_price.getText().toString());
                    // For example, 50 then 20 is rejected, while 20 then 50, or 30 then 30, is
                    // accepted and triggers a reload.
                    if (start > end) {
                        Toast.makeText(this, "请输入正确的价格区间", Toast.LENGTH_SHORT).show();
                    } else {
                        startPrice = start;
                        endPrice = end;
                        onRefresh();
                        // Setting isHasCreen makes onDrawerClosed paint the price label orange,
                        // showing that a range is active.
                        screenPriceChose=false;
                        isHasCreen=true;
                        drawerLayout.closeDrawer(main_right_drawer_layout);
                        hideKeyboard(this);
                    }
                }
                break;
        }
    }


    /**
     * 改变布局
     */
    private void changRecyleViewLayout() {
        // GridLayoutManager extends LinearLayoutManager, so the grid case must be tested first.
        // The first visible position is read from the old manager before it is replaced and
        // restored afterwards, so the user keeps their place.
        int pos =0;
        if (mLayoutManager instanceof GridLayoutManager){
            couponGoodsListAdapter.changeGridLayout(false);
             pos = ((GridLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
             mLayoutManager = new LinearLayoutManager(this);
        } else {
            couponGoodsListAdapter.changeGridLayout(true);
            pos = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
            // Two columns in grid mode; the adapter is told of the switch before the manager
            // changes.
            mLayoutManager = new GridLayoutManager(this, 2);

        }
        list.setLayoutManager(mLayoutManager);
        list.scrollToPosition(pos);
    }

    private void jumpToDetailActivity(CouponGoodBean bean) {
        if (bean != null) {
            // Opens the goods detail for this item id through AppUtils.openType; a null bean only
            // logs a warning.
            AppUtils.openType(0, bean.getItem_id(), 2, null, ListNewActivity.this);
        } else {
            Log.w(TAG, "jumpToDetailActivity: bean is nul", null);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void getPriceStatus(boolean isUp) {
        comprehensiveChose = false;
        screenPriceChose = false;
        comprehensive.setTextColor(getResources().getColor(R.color.textColor));
        upDownSalesView.cancelSalesStatus();
        screen_price.setTextColor(getResources().getColor(R.color.textColor));
        if (isUp) {
            sort = "discount_price_asc";
        } else {
            sort = "discount_price_des";
        }
        onRefresh();

    }

    @Override
    public void getSalesStatus(boolean isUp) {
        comprehensiveChose = false;
        screenPriceChose = false;
        comprehensive.setTextColor(getResources().getColor(R.color.textColor));
        upDownView.cancelPriceStatus();
        screen_price.setTextColor(getResources().getColor(R.color.textColor));
        if (isUp) {
            sort = "month_sales_asc";
        } else {
            sort = "month_sales_des";
        }
        onRefresh();
    }

    /**
     * Passed to the adapter at construction, which calls it with the tapped item to open its
     * detail screen.
     */
    public class GoodListItemListener {
        void onGoodListItemClickInteraction(CouponGoodBean bean) {
            jumpToDetailActivity(bean);
        }
    }

    public void initLayout() {
        // A scrim colour of 0 is fully transparent, so the list behind the open drawer is not
        // dimmed.
        drawerLayout.setScrimColor(0);
    }

    private void initEvent() {
        drawerbar = new ActionBarDrawerToggle(this, drawerLayout, R.mipmap.ic_launcher, R.string.bottom_bar_tab1, R.string.bottom_bar_tab2) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // The colour depends on whether a range has been applied, not on how the drawer
                // was opened or closed.
                if(isHasCreen){
                    screen_price.setTextColor(getResources().getColor(R.color.sunorange));
                }else {
                    screen_price.setTextColor(getResources().getColor(R.color.textColor));
                }
            }
        };
        drawerLayout.setDrawerListener(drawerbar);
    }

    /**
     * Uses the decor view's window token, so the keyboard is hidden whichever field in the window
     * has focus.
     */
    public static void hideKeyboard(Activity activity) {
        // 关闭软键盘
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getWindow().getDecorView();
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
