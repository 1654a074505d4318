/*
 * Builds the home screen: a banner carousel, a channel icon grid, one promo image, a zone list and
 * a paged hot-goods list, all inside one NestedScrollView. onCreateView binds views, sets up the
 * three adapters and asks HomeHttpManager for the home content and the first hot-goods page.
 * Replies arrive as EventBus events in onEvent, which swaps the new data into the adapters.
 * Further hot pages are requested when the scroll view reaches its bottom. PAGEINDEX, has_next and
 * loading are shared between the scroll listener and onEvent so that a page is not requested twice
 * while it is on its way, and not at all once the last reply says there are no more.
 */
package com.xy.zmk.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.bumptech.glide.Glide;
import com.xy.zmk.BaseFragment;
import com.xy.zmk.MyApplication;
import com.xy.zmk.R;
import com.xy.zmk.eventbus.Event;
import com.xy.zmk.eventbus.EventBusUtils.EventHttpCode;
import com.xy.zmk.models.CatBean;
import com.xy.zmk.models.CouponGoodBean;
import com.xy.zmk.models.UatmBean;
import com.xy.zmk.models.bybirds.home.ByHomeBanners;
import com.xy.zmk.models.bybirds.home.ByHomeChannels;
import com.xy.zmk.models.bybirds.home.ByHomeHotGoods;
import com.xy.zmk.models.bybirds.home.ByHomeHotRespBean;
import com.xy.zmk.models.bybirds.home.ByHomeMiddles;
import com.xy.zmk.models.bybirds.home.ByHomeRespBean;
import com.xy.zmk.models.bybirds.home.ByHomeZones;
import com.xy.zmk.net.manager.HomeHttpManager;
import com.xy.zmk.ui.MainActivity;
import com.xy.zmk.ui.classify.ClassificationActivity;
import com.xy.zmk.ui.search.SearchActivity;
import com.xy.zmk.utils.AppUtils;
import com.xy.zmk.utils.StringUtil;
import com.xy.zmk.utils.updateAppUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {

    private static int catid=0;
    //每列多少个商品
    private static int mColumnCount = 2;
    /**
     * Columns in the zone list: 1 or less gives a linear list, otherwise a grid with this many
     * columns.
     */
    private static int mColumnCountUatm = 2;
    MainActivity.MyOnTouchListener myOnTouchListener;
    GestureDetector mGestureDetector;
    Unbinder unbinder;

    @BindView(R.id.search_button)
    LinearLayout searchButton;
    @BindView(R.id.channelsList)
    RecyclerView channelsList;
    @BindView(R.id.by_middles_img)
    ImageView by_middles_img;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.uatmlist_lay)
    RecyclerView recyclerViewUatm;
    /**
     * The adapters are static, so they belong to the class and are replaced each time a view is
     * created; onEvent always updates the most recently created ones.
     */
    private static MyHomeRecyclerViewUatmAdapter uatmAdapter;

    @BindView(R.id.goodslist_lay)
    RecyclerView recyclerView;
    private static MyHomeRecyclerViewGoodAdapter goodadapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Taken from the last hot-goods reply. It is false before the first reply arrives, so a bottom
     * scroll before then only tells the goods adapter there is nothing more.
     */
    private boolean has_next;

    private int RESULTTOTAL;
    /**
     * Items asked for in each hot-goods page request.
     */
    private static int PAGESIZE=20;
    /**
     * Starts at 1 and advances only when a page returns items.
     */
    private int PAGEINDEX=1;
    /**
     * True while a hot-goods page is requested by the scroll listener, until its reply arrives.
     */
    private boolean loading;

    private static final String TAG = "HomeFragment";
    private List<String> bannerTitleList = new ArrayList<>();
    private List<String> bannerImageList = new ArrayList<>();
    /**
     * Each home response replaces these lists rather than merging into them.
     */
    private List<ByHomeBanners> byBannerBeanList = new ArrayList<>();
    private List<ByHomeChannels> byHomeChannelsList = new ArrayList<>();
    private List<ByHomeMiddles> byHomeMiddlesList = new ArrayList<>();
    private List<ByHomeZones> byHomeZonesList = new ArrayList<>();
    private List<ByHomeHotGoods> byHomeHotGoodsList = new ArrayList<>();
    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.childcatlist)
    RecyclerView childCatRVList;
    @BindView(R.id.classification)
    LinearLayout classification;
    @BindView(R.id.home_datalist)
    LinearLayout homeDatalist;
    @BindView(R.id.home_progress)
    ProgressBar homeProgress;
    private Context  context;
    private HomeHttpManager mHomeHttpManager = new HomeHttpManager();

    private static ByChannelsAdapter byChannelsAdapter;

    public HomeFragment() {

    }

    /**
     * All three clickable views reach this method through the generated binding, and the view id
     * picks the action.
     */
    @OnClick({R.id.classification, R.id.search_button, R.id.by_middles_img})
    public void onClick(View v) {
          switch (v.getId()) {
            case R.id.search_button: {
                Intent intent = new Intent(context, SearchActivity.class);
                startActivity(intent);

                break;
            }
            case R.id.classification: {
                Intent intent = new Intent(context, ClassificationActivity.class);
                startActivity(intent);

                break;
            }
            case R.id.by_middles_img :{

                // The promo image can be tapped before the home response arrives or when that
                // response has no entries; the guard skips the tap instead of reading a missing
                // first element.
                if (byHomeMiddlesList.isEmpty() || byHomeMiddlesList.get(0) == null) {
                    break;
                }
                ByHomeMiddles middlesBean=byHomeMiddlesList.get(0);
                // Opens the first promo entry as position 0, passing its id as text, its target
                // type, its target and its login flag.
                AppUtils.openType( 0,""+middlesBean.getId(), middlesBean.getTarget_type(), middlesBean.getTarget(), context,middlesBean.getNeed_login());

                break;
            }

        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        context=view.getContext();
        //绑定
        unbinder = ButterKnife.bind(this,view);

        // Shows an update prompt whenever a newer version is known: the forced dialog when the
        // update is mandatory, otherwise the advisory one.
        if(MyApplication.getIsHasNewVersion()) {
            if(MyApplication.getIsForceUpdate()){
                updateAppUtils.dialogForce(view.getContext(), MyApplication.getDownUrl(), MyApplication.getUpdateMark());
            }else{
                updateAppUtils.dialogAdvice(view.getContext(), MyApplication.getDownUrl(), MyApplication.getUpdateMark());
            }
        }

        if (mColumnCountUatm <= 1) {
            recyclerViewUatm.setLayoutManager(new LinearLayoutManager(context));
        }else{
            recyclerViewUatm.setLayoutManager(new GridLayoutManager(context, mColumnCountUatm));
        }
        uatmAdapter = new MyHomeRecyclerViewUatmAdapter(byHomeZonesList);
        recyclerViewUatm.setAdapter(uatmAdapter);

        if (mColumnCount <= 1) {
            //单列时使用线性列表
            mLayoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(mLayoutManager);
        }else{
            // With the default two columns, the goods list uses a two-span vertical staggered
            // grid, so items of different heights pack into the columns.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
                    StaggeredGridLayoutManager.VERTICAL);
            //设置RecyclerView 布局
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
        }
        goodadapter = new MyHomeRecyclerViewGoodAdapter(byHomeHotGoodsList,true);
        recyclerView.setAdapter(goodadapter);

        // Channel icons are laid out four per row.
        channelsList.setLayoutManager(new GridLayoutManager(context, 4));
        byChannelsAdapter = new ByChannelsAdapter(byHomeChannelsList);
        channelsList.setAdapter(byChannelsAdapter);

        //监控列表的滑动事件
           recyclerViewScroll();

        //关闭各列表的嵌套滚动
        childCatRVList.setNestedScrollingEnabled(false);
        // With nested scrolling off, the lists do not scroll on their own and the outer
        // NestedScrollView moves everything, which is what lets its bottom edge drive paging.
        recyclerViewUatm.setNestedScrollingEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
        channelsList.setNestedScrollingEnabled(false);

        // Runs after every adapter exists, so replies delivered to onEvent always find adapters to
        // fill.
        loadData();
        return view;
    }



    private void loadData() {

        // Requests the banners, channels, promo entries and zones; the reply comes back as
        // FETCH_BY_HOME_SUCCESS.
        mHomeHttpManager.fetchByHomeUrl(0,0);

        // Requests page 1 of hot goods; the reply comes back as FETCH_BY_HOME_HOT_SUCCESS or
        // FETCH_BY_HOME_HOT_FAIL.
        mHomeHttpManager.fetchByHomeHotUrl(PAGEINDEX,PAGESIZE);


    }

    @Override
    public void onDestroyView() {
        // Shuts down the Alibaba trade SDK before the view goes away.
        AlibcTradeSDK.destory();
        super.onDestroyView();
        // Unbinding nulls every bound view field and removes the click listeners, so nothing may
        // touch those views afterwards.
        unbinder.unbind();

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    private void initByBanner(List<ByHomeBanners> byBannerBeanList){
        //target_type 为 5 或 6 的轮播项需要过滤掉
        final List<ByHomeBanners> filteredList = new ArrayList<>();
        // A null or empty list leaves filteredList empty, which then clears the banner's images
        // and titles below.
        if(byBannerBeanList!=null&&byBannerBeanList.size()>0) {
            for (int i = 0; i < byBannerBeanList.size(); i++) {
                ByHomeBanners homebannerBean=byBannerBeanList.get(i);
                // Example: entries with target types 1, 5 and 2 leave two entries, those of types
                // 1 and 2.
                if(homebannerBean.getTarget_type()!=5&&homebannerBean.getTarget_type()!=6){
                    filteredList.add(homebannerBean);
                }
            }
        }

        bannerImageList.clear();
        bannerTitleList.clear();
        // Images and titles are filled in the same order, so index i in both lists refers to entry
        // i of filteredList.
        for(int i=0;i<filteredList.size();i++){
            bannerImageList.add(filteredList.get(i).getCover());
            bannerTitleList.add(filteredList.get(i).getTitle());
        }

        // 设置banner样式
        banner.setBannerStyle(1);
// 设置轮播动画
        banner.setBannerAnimation(Transformer.CubeOut);
// 设置轮播标题
        banner.setBannerTitles(bannerTitleList);
        //设置图片加载器
        banner.setImageLoader(new MyLoader());
        //设置轮播图片
        banner.setImages(bannerImageList);
//设置轮播动画
        banner.setBannerAnimation(Transformer.Default);
//设置轮播间隔
        banner.setDelayTime(3000);
//设置自动轮播
        banner.isAutoPlay(true);
//设置指示器的位置
        banner.setIndicatorGravity(6);
// 启动轮播图
        banner.start();
        // The listener captures filteredList, so tap positions map to the filtered entries rather
        // than the raw list.
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // position is treated as 1-based: with the example above, position 2 opens
                // filteredList index 1, the type-2 entry, and passes 1 to openType.
                ByHomeBanners bannerBean=filteredList.get(position-1);
                AppUtils.openType( position-1,""+bannerBean.getId(), bannerBean.getTarget_type(), bannerBean.getTarget(), context,bannerBean.getNeed_login());
            }
        });

    }

    //自定义图片加载
    private class MyLoader extends ImageLoader {
        /**
         * Banner paths are the cover strings added in initByBanner, so the cast to String holds
         * for the images set there.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageview) {
//Glide 加载图片
            Glide.with(context).load((String) path).into(imageview);
        }

        /**
         * Each banner page is drawn in a RoundImageView rather than a plain ImageView.
         */
        @Override
        public ImageView createImageView(Context context) {
            return new RoundImageView(context);
        }


    }

    /**
     * The progress bar and the content are always shown opposite each other.
     */
    private void showProgress(boolean isLoading) {
        homeProgress.setVisibility(isLoading?View.VISIBLE:View.GONE);
        homeDatalist.setVisibility(isLoading?View.GONE:View.VISIBLE);
    }


    /**
     * POSTING delivers the event on the thread that posted it, so the view and adapter updates
     * below run on that same thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(Event event) {
        switch (event.getCode()) {
            case EventHttpCode.FETCH_BY_HOME_SUCCESS: {

                ByHomeRespBean byHomeRespBean=(ByHomeRespBean) event.getData();
                // The fields now point at the response's lists, while the adapters still hold the
                // old ones until setListData is called below.
                byBannerBeanList=byHomeRespBean.getBanners();
                byHomeMiddlesList=byHomeRespBean.getMiddles();
                byHomeChannelsList=byHomeRespBean.getChannels();
                byHomeZonesList=byHomeRespBean.getZones();

                /**
                 * 初始化轮播图
                 */
                initByBanner(byBannerBeanList);
                /**
                 * 为channelist列表赋值
                 */
                byChannelsAdapter.setListData(byHomeChannelsList);
                byChannelsAdapter.notifyDataSetChanged();
                // Falls back to the placeholder when there is no first entry, or it has no cover.
                if(!byHomeMiddlesList.isEmpty()&&byHomeMiddlesList.get(0)!=null&&!StringUtil.isNullOrEmpty(byHomeMiddlesList.get(0).getCover())) {
                    Glide.with(context).load(byHomeMiddlesList.get(0).getCover()).into(by_middles_img);
                }else{
                    by_middles_img.setImageResource(R.drawable.defult_good_image_other);
                }
                /**
                 * 为专属区列表赋值
                 */
                uatmAdapter.setListData(byHomeZonesList);
                uatmAdapter.notifyDataSetChanged();
                break;
            }
            case EventHttpCode.FETCH_BY_HOME_HOT_SUCCESS: {//热门商品
                //取消进度条
                showProgress(false);
                // Clearing loading lets the next bottom scroll request the following page.
                loading=false;
                ByHomeHotRespBean byHomeHotRespBean=(ByHomeHotRespBean)event.getData();

                has_next=byHomeHotRespBean.getHas_next();

                byHomeHotGoodsList=byHomeHotRespBean.getHotGoods();
                // A page with items moves PAGEINDEX on, for example from 2 to 3 after page 2
                // arrives; an empty page leaves it in place and passes null along with has_next to
                // the goods adapter.
                if(byHomeHotGoodsList.size()>0){
                    PAGEINDEX++;
                    goodadapter.updateList(byHomeHotGoodsList,has_next);
                }else{
                    goodadapter.updateList(null,has_next);
                }

                break;
            }
            case EventHttpCode.FETCHADLIST_SUCCESS: {

                break;

            }
            case EventHttpCode.FETCH_BY_HOME_HOT_FAIL: {
                // PAGEINDEX is unchanged on failure, so the next bottom scroll asks for the same
                // page again.
                loading=false;
                break;
            }

        }

    }


    public interface OnListHomeFragmentInteractionListenerforChildcat {
        void onListHomeFragmentInteractionforChildcat(CatBean catBean);
    }
    public interface OnListHomeFragmentInteractionListenerforUatm {
        void onListHomeFragmentInteractionforUatm(UatmBean uatmBean);
    }

    public interface OnListHomeFragmentInteractionListener {
        void onListHomeFragmentInteraction(CouponGoodBean couponGoodBean);
    }





    /**
     * Pages the hot-goods list from the outer scroll view's position rather than from the
     * RecyclerView's own scrolling.
     */
    private void recyclerViewScroll() {
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // The view is at its bottom when scrollY equals the content height minus the viewport
            // height; for example, 3000 px of content in an 1800 px view reaches the bottom at
            // scrollY 1200.
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 判断 NestedScrollView 是否已经滚动到底部
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // NestedScrollView 滚动到底部
                    if(!has_next){//不能上拉加载了
                        // With no more pages, the adapter is told so again on each bottom scroll
                        // and no request is made.
                        goodadapter.updateList(null,has_next);

                    }  else if(!loading){
                        // Fires on every scroll change that lands on the bottom, requesting the
                        // current PAGEINDEX unless that page is still on its way.
                        loading=true;
                        mHomeHttpManager.fetchByHomeHotUrl(PAGEINDEX,PAGESIZE);
                    }
                }
            }
        });

    }

}
