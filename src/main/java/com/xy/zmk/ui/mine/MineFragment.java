/*
 * Shows the personal-center screen. The fragment inflates its layout, binds its views with
 * ButterKnife and sets up a two-column recommended-goods list inside a NestedScrollView. User
 * details come from MyApplication and are refreshed through MineHttpManager, while recommended
 * goods are fetched one page at a time. Both requests answer through Event objects handled in
 * onEvent, which updates the views and the paging state. Reaching the bottom of the scroll view
 * requests the next page, guarded by the loading flag and the server's has_next answer, and taps
 * on the bound rows open other screens, several only when AppUtils.needLogin allows it.
 */
package com.xy.zmk.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.bumptech.glide.Glide;
import com.xy.zmk.BaseFragment;
import com.xy.zmk.MyApplication;
import com.xy.zmk.R;
import com.xy.zmk.eventbus.Event;
import com.xy.zmk.eventbus.EventBusUtils.EventHttpCode;
import com.xy.zmk.models.CouponGoodBean;
import com.xy.zmk.models.bybirds.home.ByHomeHotGoods;
import com.xy.zmk.models.bybirds.home.ByHomeHotRespBean;
import com.xy.zmk.models.bybirds.user.UserInfoRespBean;
import com.xy.zmk.net.UrlConstants;
import com.xy.zmk.net.manager.HomeHttpManager;
import com.xy.zmk.net.manager.MineHttpManager;
import com.xy.zmk.ui.Login.ProfileActivity;
import com.xy.zmk.ui.alibc.AlibcUtils;
import com.xy.zmk.ui.dialog.kyloading.KyLoadingBuilder;
import com.xy.zmk.ui.home.MyHomeRecyclerViewGoodAdapter;
import com.xy.zmk.ui.income.IncomeActivity;
import com.xy.zmk.ui.myOrder.MyOrderActivity;
import com.xy.zmk.ui.team.MyTeamActivity;
import com.xy.zmk.ui.weight.CircularImageView;
import com.xy.zmk.utils.AppUtils;
import com.xy.zmk.utils.Constant;
import com.xy.zmk.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * design:个人中心
 */

public class MineFragment extends BaseFragment {

    private static final String TAG = "MineFragment";
    /**
     * Page number to request next. It is static, so every instance shares it and it survives
     * fragment recreation until loadData resets it to 1.
     */
    private static int PAGEINDEX = 1;
    /**
     * Number of goods asked for per page request.
     */
    private static int PAGESIZE = 20;
    @BindView(R.id.mine_headicon)
    CircularImageView mineHeadicon;
    @BindView(R.id.mine_nickname)
    TextView mineNickname;
    @BindView(R.id.mine_coupon)
    LinearLayout mineCoupon;
    @BindView(R.id.mine_fav)
    LinearLayout mineFav;
    @BindView(R.id.mine_order)
    LinearLayout mineOrder;
    @BindView(R.id.mine_record)
    LinearLayout mineRecord;
    @BindView(R.id.settings)
    LinearLayout mineSettings;
    @BindView(R.id.five_star)
    LinearLayout fiveStar;
    @BindView(R.id.novice_guide)
    LinearLayout noviceGuide;
    @BindView(R.id.user_feedback)
    LinearLayout userFeedback;

    @BindView(R.id.fragment_mine_recommended_list)
    RecyclerView recyclerView;
    /**
     * Adapter over the recommended goods; updateList receives each fetched page, or null, together
     * with the has_next flag.
     */
    private MyHomeRecyclerViewGoodAdapter recommedGoodsListAdapter;
    
    /**
     * Column count for the recommended list: 1 or less gives a linear list, and anything above
     * gives a vertical staggered grid with that many columns.
     */
    private static int mColumnCountUatm = 2;
    Unbinder unbinder;
    /**
     * Context of the inflated view, set in onCreateView and used for requests, intents, Glide and
     * toasts.
     */
    private Context context;
    MineHttpManager mineHttpManager = new MineHttpManager();
    HomeHttpManager homeHttpManager = new HomeHttpManager();
    /**
     * has_next holds the last page's answer on whether more goods exist, and loading stays true
     * while a page request is outstanding so that repeated bottom scrolls do not send duplicate
     * requests.
     */
    private boolean has_next;
    private boolean loading;
    KyLoadingBuilder builder;
    List<CouponGoodBean> guessGoodDataList = new ArrayList<>();
    @BindView(R.id.mine_id)
    TextView mine_id;
    @BindView(R.id.mine_balance_ly)
    LinearLayout mine_balance_ly;
    @BindView(R.id.mine_balance_amount)
    TextView mine_balance_amount;
    @BindView(R.id.mine_total_pre_amount)
    TextView mine_total_pre_amount;
    @BindView(R.id.mine_un_settle_amount)
    TextView mine_un_settle_amount;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.mine_team)
    LinearLayout mine_team;
    /**
     * Most recently fetched page of goods; each FETCH_BY_GUESS_LIKE_SUCCESS event replaces it
     * rather than appending to it.
     */
    private List<ByHomeHotGoods> byGuessLikeList=new ArrayList<>();

    /**
     * Callback for a tap on a coupon item in a goods list, receiving the tapped CouponGoodBean.
     */
    public interface UatmGoodListItemListener {
        public void onUatmGoodListItemClickInteraction(CouponGoodBean coupon);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(
                R.layout.fragment_mine, container,
                false);
        context = view.getContext();
        // Binding must come before any use of the view fields below; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // With mColumnCountUatm at 2, this takes the else branch and lays the goods out in two
        // staggered columns.
        if (mColumnCountUatm <= 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else {
            StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(
                    mColumnCountUatm,
                    StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
        }
        recommedGoodsListAdapter = new MyHomeRecyclerViewGoodAdapter(byGuessLikeList,true);
        recyclerView.setAdapter(recommedGoodsListAdapter);
        // The scroll listener is attached to the outer scrollView, which is already bound at this
        // point, not to the RecyclerView.
        recyclerViewScroll();
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the enclosing NestedScrollView does the scrolling instead of
        // the RecyclerView, which is why paging watches that outer view.
        recyclerView.setNestedScrollingEnabled(false);
        // Starts the first page request each time the view is created; its answer arrives later
        // through onEvent.
        loadData();
        return view;
    }

    /**
     * Resets paging to the first page and requests it; PAGEINDEX only advances when a non-empty
     * page arrives.
     */
    private void loadData() {
        PAGEINDEX = 1;
        mineHttpManager.fetchGuesslikeList(context, PAGEINDEX, PAGESIZE);
    }

    /**
     * Fills the header from cached state. With no authorization, it shows the not-logged-in text
     * and hides the id and balance rows. With authorization and cached user info, it shows those
     * rows and fills the name, invite code, three amounts and avatar. With authorization but no
     * cached info, it leaves the views unchanged.
     */
    private void initView() {
        if (MyApplication.getAuthorization()==null){
            mineNickname.setText(getResources().getString(R.string.notLogin));
            showMineInfo(false);
        }else{
            if (MyApplication.getUserinfo()!=null){
                showMineInfo(true);
                mineNickname.setText(MyApplication.getUserinfo().getName());
                mine_id.setText("邀请码:"+MyApplication.getUserinfo().getRecommend_code());
                mine_balance_amount.setText(MyApplication.getUserinfo().getBalance_amount());
                mine_total_pre_amount.setText(MyApplication.getUserinfo().getTotal_pre_amount());
                mine_un_settle_amount.setText(MyApplication.getUserinfo().getUn_settle_amount());

                // Glide is asked to load only when the avatar URL is non-empty, so an empty avatar
                // keeps whatever image the view already shows.
                if (!StringUtil.isNullOrEmpty(MyApplication.getUserinfo().getAvatar()))
                    Glide.with(context).load(MyApplication.getUserinfo().getAvatar()).into(mineHeadicon);
            }

        }
    }

    /**
     * Toggles the invite-code text and the balance row together; GONE also removes the space they
     * take in the layout.
     */
    private void showMineInfo(boolean bHaveInfo) {
        if (bHaveInfo){
            mine_id.setVisibility(View.VISIBLE);
            mine_balance_ly.setVisibility(View.VISIBLE);
        }else{
            mine_id.setVisibility(View.GONE);
            mine_balance_ly.setVisibility(View.GONE);
        }

    }

    //滚动到底部时加载更多推荐商品
    private void recyclerViewScroll() {

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals content height minus viewport height.
                // For example, a 3000 px child in a 1200 px view matches at scrollY 1800. Because
                // the test is exact equality, only a scroll that lands on the very end triggers
                // it.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // has_next stays false until a page response sets it, so a bottom scroll
                    // before then only tells the adapter there is nothing more.
                    if (!has_next) {
                        recommedGoodsListAdapter.updateList(null, has_next);
                    } else if (!loading) {
                        loading = true;
                        mineHttpManager.fetchGuesslikeList(context, PAGEINDEX, PAGESIZE);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the logged-out state, or the cached user info, until the refresh below answers.
        initView();
        // The refresh is sent only for a non-empty authorization; its answer re-runs initView
        // through GET_USER_INFO_SUCCESS.
        if(!StringUtil.isNullOrEmpty(MyApplication.getAuthorization())){
            mineHttpManager.getUserInfo();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field and click listener; the view fields stay null until
        // onCreateView binds again.
        unbinder.unbind();
    }

    /**
     * Runs on whichever thread posted the event, so the view updates here rely on that thread
     * being the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(Event event) {
        switch (event.getCode()) {
            case EventHttpCode.GET_USER_INFO_SUCCESS:
                UserInfoRespBean.UserInfoBean userInfo = (UserInfoRespBean.UserInfoBean) event.getData();
                // initView reads the user from MyApplication, so the header shows whatever is
                // cached there when this event arrives.
                initView();
                break;
            case EventHttpCode.FETCH_BY_GUESS_LIKE_SUCCESS:
                // Clearing loading first lets the next bottom scroll request again.
                loading = false;
                ByHomeHotRespBean data = (ByHomeHotRespBean) event.getData();
                has_next = data.getHas_next();
                byGuessLikeList = data.getHotGoods();
                // A non-empty page advances PAGEINDEX: after page 1 returns 20 goods, the next
                // request asks for page 2. An empty page leaves the index unchanged, so a later
                // request would ask for the same page.
                if (byGuessLikeList.size() > 0) {
                    PAGEINDEX++;
                    recommedGoodsListAdapter.updateList(byGuessLikeList, has_next);
                } else {
                    recommedGoodsListAdapter.updateList(null, has_next);
                }
                break;
            case EventHttpCode.FETCH_BY_GUESS_LIKE_FAIL:
                // Only the loading flag is cleared here, so PAGEINDEX stays put and the next
                // bottom scroll retries the same page.
                loading = false;
                break;
        }
    }


    /**
     * Handles taps on all thirteen bound rows. The profile, orders, favorites, income, balance and
     * team screens open only when AppUtils.needLogin returns false.
     */
    @OnClick({R.id.mine_headicon, R.id.mine_nickname, R.id.mine_coupon, R.id.mine_fav, R.id.mine_order,
            R.id.mine_record, R.id.settings, R.id.five_star, R.id.novice_guide, R.id.user_feedback,
            R.id.mine_id,R.id.mine_balance_ly,R.id.mine_team})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_headicon:
            case R.id.mine_nickname:
            case R.id.mine_id:
                if (!AppUtils.needLogin(context)){
                    startActivity(new Intent(context, ProfileActivity.class));
                }
                break;
            case R.id.user_feedback:
                startActivity(new Intent(context, UserFeedBackActivity.class));
                break;
            case R.id.novice_guide:
                // The guide screen receives its title and the H5 page address as Bundle extras
                // under the keys title and uri.
                Intent intent = new Intent(context,NoviceTutorialActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title","新手指南");
                bundle.putString("uri", UrlConstants.NoviceGuideH5Url);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.five_star:
                try {
                    // Opens the store listing for this app's own package through the market
                    // scheme. If no activity handles the intent, startActivity throws and the
                    // catch shows a toast instead.
                    Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(marketIntent);
                } catch (Exception e) {
                    Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;
            case R.id.settings:
                startActivity(new Intent(context, SettingsActivity.class));
                break;
            case R.id.mine_record:
                startActivity(new Intent(context, HistoryListActivity.class));
                break;
            case R.id.mine_order:
                if (!AppUtils.needLogin(context))
                {
                    // The orders screen is opened with the extra mode set to 1.
                    Intent startIntent = new Intent(context, MyOrderActivity.class);
                    Bundle extras=new Bundle();
                    extras.putInt("mode",1);
                    startIntent.putExtras(extras);
                    startActivity(startIntent);
                }
                break;
            case R.id.mine_fav:
                if (!AppUtils.needLogin(context)){
                    startActivity(new Intent(context, MyCollectionActivity.class));
                }
                break;
            case R.id.mine_coupon:
                if (!AppUtils.needLogin(context)){
                    startActivity(new Intent(context, IncomeActivity.class));
                }
                break;
            case R.id.mine_balance_ly:
                if (!AppUtils.needLogin(context)){
                    startActivity(new Intent(context, CashActivity.class));
                }
                break;
            case R.id.mine_team:
                if (!AppUtils.needLogin(context)){
                    startActivity(new Intent(context, MyTeamActivity.class));
                }
                break;
        }
    }

    /**
     * Opens the Alibaba trade SDK's my-orders page in the native taobao client, using the
     * configured pid. The cast requires the fragment's context to be an Activity.
     */
    private void jumpToTaobao() {
        Log.i(TAG, "jumpToTaobao");
        Map<String, String> exParams = new HashMap<String, String>();
        exParams.put("isv_code", "appisvcode");

        // 设置页面打开方式
        AlibcShowParams showParams = new AlibcShowParams();
        showParams.setOpenType(OpenType.Native);
        showParams.setClientType("taobao");
        showParams.setBackUrl("");

        // 淘客参数
        AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");
        taokeParams.setPid(Constant.taobaoPid);

        AlibcMyOrdersPage ordersPage = new AlibcMyOrdersPage(0,false);
        AlibcUtils.showAlibcPageWithCode((Activity) context,ordersPage,null,new WebViewClient(), new WebChromeClient(),"myOrder",showParams, taokeParams,exParams );
    }


}
