/*
 * Shows one product's detail page and drives it from EventBus replies. onCreate reads the goods id
 * and shows a loading dialog; each onResume reloads the saved collection ids and requests the
 * details. When the details event arrives, onEvent fills the banner and views, asks for a share
 * poster and, for mall id 1, a list of similar items. Collection state is held in three places
 * that must agree: isHasCollection, collectionIds and the value stored through SPUtil. Click
 * handlers then add or cancel the collection, copy text, share the poster, or open the coupon
 * page, either directly or after resolving an authorisation redirect.
 */
package com.xy.zmk.ui.goodetail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.bumptech.glide.Glide;
import com.xy.zmk.BaseActivity;
import com.xy.zmk.MyApplication;
import com.xy.zmk.R;
import com.xy.zmk.eventbus.Event;
import com.xy.zmk.eventbus.EventBusUtils;
import com.xy.zmk.eventbus.EventBusUtils.EventHttpCode;
import com.xy.zmk.models.bybirds.details.ByGoodsDetailsBean;
import com.xy.zmk.models.bybirds.details.ByGoodsDetailsRespBean;
import com.xy.zmk.models.bybirds.home.ByHomeHotGoods;
import com.xy.zmk.models.bybirds.home.ByHomeHotRespBean;
import com.xy.zmk.net.manager.DetailHttpManager;
import com.xy.zmk.net.manager.MineHttpManager;
import com.xy.zmk.ui.Login.AliDailogActivity;
import com.xy.zmk.ui.Login.LoginActivity;
import com.xy.zmk.ui.dialog.ActionSheet;
import com.xy.zmk.ui.dialog.GoodsPostDialog;
import com.xy.zmk.ui.dialog.kyloading.KyLoadingBuilder;
import com.xy.zmk.utils.AppUtils;
import com.xy.zmk.utils.BaiChuanUtils;
import com.xy.zmk.utils.Constant;
import com.xy.zmk.utils.DonwloadSaveImg;
import com.xy.zmk.utils.SPUtil;
import com.xy.zmk.utils.StringUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields marked with BindView are filled by ButterKnife.bind in onCreate, so they stay null until
 * that call has run.
 */
public class DetailActivity extends BaseActivity {
    private static final String TAG = "DetailActivity";
    @BindView(R.id.details_title_bar_back)
    ImageView detailBack;
    @BindView(R.id.goods_images_bn)
    Banner goods_images_bn;
    /**
     * Loading dialog shown in onCreate and dismissed in initView once the first details reply has
     * been applied.
     */
    KyLoadingBuilder builder;
    @BindView(R.id.goods_title_tv)
    TextView goods_title_tv;
    @BindView(R.id.goods_mall_icon)
    ImageView goods_mall_icon;
    @BindView(R.id.goods_discount_price)
    TextView goods_discount_price;
    @BindView(R.id.goods_recommend)
    TextView goods_recommend;
    @BindView(R.id.goods_price)
    TextView goods_price;
    @BindView(R.id.goods_month_sales)
    TextView goods_month_sales;
    @BindView(R.id.goods_coupon_money)
    TextView goods_coupon_money;
    @BindView(R.id.goods_tkl)
    TextView goods_tkl;
    @BindView(R.id.goods_user_date)
    TextView goods_user_date;
    @BindView(R.id.goods_mall_ms)
    TextView goods_mall_ms;
    @BindView(R.id.goods_mall_wl)
    TextView goods_mall_wl;
    @BindView(R.id.goods_mall_fw)
    TextView goods_mall_fw;
    @BindView(R.id.goods_mall_title)
    TextView goods_mall_title;
    @BindView(R.id.goods_mall_icon_2)
    ImageView goods_mall_icon_2;
    @BindView(R.id.twxq_btn)
    TextView twxq_btn;
    @BindView(R.id.goods_presale_ly)
    LinearLayout goods_presale_ly;
    @BindView(R.id.goods_activity_endtime)
    TextView goods_activity_endtime;
    @BindView(R.id.goods_presale_tv)
    TextView goods_presale_tv;
    @BindView(R.id.goods_presale_content_tv)
    TextView goods_presale_content_tv;
    @BindView(R.id.goods_twxq_ly)
    LinearLayout goods_twxq_ly;
    @BindView(R.id.share)
    LinearLayout shareLay;
    @BindView(R.id.fav)
    LinearLayout favLay;
    @BindView(R.id.buynow)
    LinearLayout buynowLay;
    @BindView(R.id.fav_imageview)
    ImageView favImageview;
    @BindView(R.id.goods_coupon_ly)
    LinearLayout goods_coupon_ly;
    @BindView(R.id.similar_rv)
    RecyclerView similar_rv;
    @BindView(R.id.similar_goods_ly)
    LinearLayout similar_goods_ly;
    /**
     * Banner image URLs, rebuilt from scratch on every details reply.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Poster URL for sharing; it stays empty until FETCH_GOODS_POST_SUCCESS arrives, and the share
     * click refuses to open the dialog while it is empty.
     */
    private String promotion_url = "";
    private ActionSheet actionSheet;
    /**
     * Presale countdown; initCountDownTimer replaces it and onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    PopupWindow popupWindow;

    /**
     * Whether the current item counts as collected; the fav click reads it to choose between
     * adding and cancelling. initView and the collection-success event set it true, and the
     * cancel-success event sets it false.
     */
    boolean isHasCollection;
    String shareStr;
    String goodtitle;
    /**
     * Copied to the clipboard by the link button in the share popup.
     */
    String goodurl;
    String goodId,goodtype;
    /**
     * Null until FETCH_BY_GOODS_DETAILS_SUCCESS; most handlers read it without a check, so they
     * rely on that reply having arrived first.
     */
    private ByGoodsDetailsBean byGoodsDetailsBean;
    private List<ByHomeHotGoods> byHomeHotGoodsList = new ArrayList<>();
    private SimilarAdapter similarAdapter;
    DetailHttpManager mDetailHttpManager = new DetailHttpManager();
    MineHttpManager mineHttpManager = new MineHttpManager();
    /**
     * Set from CHECKISFAV_SUCCESS; a non-empty value switches the star to the filled icon.
     */
    String favourite_ID;
    /**
     * Item ids the user has collected, mirrored under Constant.by_user_collection_goods_ids;
     * loadData rebuilds it from the stored value and the collection events write it back.
     */
    private List<String> collectionIds = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(DetailActivity.this);
        // The starting Intent must carry extras with a "goodsid" string; without extras, getExtras
        // returns null and this line throws.
        goodId = this.getIntent().getExtras().getString("goodsid");
        builder = new KyLoadingBuilder(this);
        // The loader is shown before any request is made, and the similar-items adapter is
        // attached early so that a later FETCH_SIMIALAR_GOODS_SUCCESS has an adapter to update.
        builder.show();
        initSimilar();
    }

    private void initSimilar() {
        // Similar items are laid out in a grid three columns wide.
        similar_rv.setLayoutManager(new GridLayoutManager(this, 3));
        similarAdapter = new SimilarAdapter(byHomeHotGoodsList);
        similar_rv.setAdapter(similarAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running the load in onResume refetches the details every time the page returns to the
        // foreground, for example after login or authorisation, and each reply rebuilds the banner
        // and views.
        loadData();
    }

    private void loadData() {
        // The stored value is parsed as the string form of a list. For "[123, 456]", the substring
        // drops the brackets to give "123, 456", the replace removes spaces to give "123,456", and
        // the split gives ["123","456"]. A stored "[]" yields a list holding one empty string.
        if(SPUtil.contains(getApplicationContext(),Constant.by_user_collection_goods_ids)) {
            String ids = String.valueOf(SPUtil.get(getApplicationContext(), Constant.by_user_collection_goods_ids, ""));
            String substring = ids.substring(1, ids.length() - 1);
            String newstr = substring.replaceAll(" +", "");
            collectionIds = new ArrayList<>(Arrays.asList(newstr.split(",")));
        }
        // The reply comes back as a FETCH_BY_GOODS_DETAILS_SUCCESS event handled in onEvent.
        mDetailHttpManager.fetchByGoodsDetailsUrl(goodId,"",-1,-1);
    }

    @Override
    @Subscribe(priority = 100, threadMode = ThreadMode.POSTING)
    public void onEvent(Event event) {
        switch (event.getCode()) {
            // A missing token sends the user to the inherited auth login screen, and the event is
            // consumed so that other pages do not react to it as well.
            case EventHttpCode.XTOKEN_ISNULL:
                openWeixinAuthLoginActivity(this);
                EventBusUtils.cancelEventDelivery(event);
                Log.e(TAG, "onEvent: " + "XTOKEN_ISNULL", null);
                break;
            // Add and delete results are consumed here without touching the UI; the collected
            // state is driven by the FETCH_BY_GOODS_COLLECTION_* and CANCELCOLLECTION_* events
            // instead.
            case EventHttpCode.ADDFAV_SUCCESS:
            case EventHttpCode.DELETEFAV_SUCCESS:
                EventBusUtils.cancelEventDelivery(event);
                break;
            case EventHttpCode.CHECKISFAV_SUCCESS:
                favourite_ID = (String) event.getData();
                if (!StringUtil.isNullOrEmpty(favourite_ID)) {
                    favImageview.setImageResource(R.drawable.ic_star_sunorange_24dp);
                } else {
                    favImageview.setImageResource(R.drawable.ic_star_border_black_24dp);
                }
                break;
            // On a successful cancel, the star is cleared, the current item id is taken out of
            // collectionIds and the shortened list is written back to storage.
            case EventHttpCode.CANCELCOLLECTION_SUCCESS://取消收藏成功
                Toast.makeText(this, "取消收藏成功", Toast.LENGTH_LONG).show();
                favImageview.setImageResource(R.drawable.ic_star_border_black_24dp);
                for (int i = 0 ; i < collectionIds.size() ; i++){
                    if (byGoodsDetailsBean.getItem_id().equals(collectionIds.get(i))){
                        collectionIds.remove(i);
                        isHasCollection = false;
                        SPUtil.put(getApplicationContext(), Constant.by_user_collection_goods_ids, collectionIds);
                    }
                }
                break;
            case EventHttpCode.CANCELCOLLECTION_FAIL://取消收藏失败
                Toast.makeText(this, "取消收藏失败", Toast.LENGTH_LONG).show();
                break;
            case EventHttpCode.FETCH_BY_GOODS_DETAILS_SUCCESS:
                // The bean is stored first because everything after this reads it. The poster
                // request goes out right away using the bean's fields, and its URL returns as
                // FETCH_GOODS_POST_SUCCESS.
                byGoodsDetailsBean = ((ByGoodsDetailsRespBean) event.getData()).getByGoodsDetailsBean();
                mDetailHttpManager.fetchGeneratePost(byGoodsDetailsBean.getTitle(),
                        byGoodsDetailsBean.getCover_image(),
                        byGoodsDetailsBean.getItem_id(),
                        byGoodsDetailsBean.getMall_id(),
                        byGoodsDetailsBean.getCoupon_money(),
                        byGoodsDetailsBean.getDiscount_price(),
                        byGoodsDetailsBean.getMonth_sales(),
                        byGoodsDetailsBean.getCoupon_click_url(), Constant.by_app_key, byGoodsDetailsBean.getFl_commission());
                // Clearing the list keeps repeated onResume reloads from stacking duplicate
                // images. When the product has no gallery images, the cover image becomes the only
                // slide and the detail-image button is hidden.
                imgList.clear();
                if (byGoodsDetailsBean.getImages().size() > 0) {
                    for (int i = 0; i < byGoodsDetailsBean.getImages().size(); i++) {
                        imgList.add(byGoodsDetailsBean.getImages().get(i));
                    }
                } else {
                    imgList.add(byGoodsDetailsBean.getCover_image());
                    twxq_btn.setVisibility(View.GONE);
                }
                // The banner must be built before initView, which dismisses the loader.
                initByBanner(imgList);//初始化轮播图
                initView();
                // Only mall id 1 shows the similar-goods section and requests similar items for
                // this item id.
                if (byGoodsDetailsBean.getMall_id() == 1){
                    similar_goods_ly.setVisibility(View.VISIBLE);
                    mDetailHttpManager.fetchSimilarItems(byGoodsDetailsBean.getItem_id(),1,6);
                }
                break;
            case EventHttpCode.FETCH_GOODS_POST_SUCCESS:
                Log.i(TAG, "商品[海报]" + event.getData());
                // Kept as a string so that the share click and the save-to-phone action can use it
                // later.
                promotion_url=event.getData()+"";
                break;
            // In both branches, the item id is appended and the whole list is persisted, so
            // storage and collectionIds stay in step.
            case EventHttpCode.FETCH_BY_GOODS_COLLECTION_SUCCESS://商品收藏成功
                Toast.makeText(this, "商品收藏成功", Toast.LENGTH_LONG).show();
                favImageview.setImageResource(R.drawable.ic_star_sunorange_24dp);
                isHasCollection = true;
                if(!SPUtil.contains(getApplicationContext(), Constant.by_user_collection_goods_ids)) {
                    collectionIds.add(byGoodsDetailsBean.getItem_id());
                    SPUtil.put(getApplicationContext(), Constant.by_user_collection_goods_ids, collectionIds);
                }else {
                    collectionIds.add(byGoodsDetailsBean.getItem_id());
                    SPUtil.put(getApplicationContext(), Constant.by_user_collection_goods_ids, collectionIds);
                }
                break;
            case EventHttpCode.FETCH_BY_GOODS_COLLECTION_FAIL:// 商品收藏失败
                Toast.makeText(this, "商品收藏失败", Toast.LENGTH_LONG).show();
                break;
            case EventHttpCode.FETCH_SIMIALAR_GOODS_SUCCESS:
                // The adapter is emptied before the new list is passed in, so that a repeat reply
                // replaces the grid rather than extending it.
                byHomeHotGoodsList = ((ByHomeHotRespBean) event.getData()).getHotGoods();
                similarAdapter.resetDatas();
                similarAdapter.updateList(byHomeHotGoodsList);
                Log.i(TAG, "获取相似商品成功:" + byHomeHotGoodsList);
                break;
        }
    }

    /**
     * ButterKnife routes clicks from all seven listed views into this one method, and the view id
     * picks the action.
     */
    @OnClick({R.id.details_title_bar_back,R.id.fav, R.id.share, R.id.buynow,
            R.id.goods_copy_taobao_kl, R.id.twxq_btn,R.id.goods_coupon_ly})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.details_title_bar_back:
                finish();
                break;
            case R.id.goods_copy_taobao_kl:
                // Copies whatever goods_tkl currently shows, which initView sets from getTkl.
                getTextinto(goods_tkl.getText().toString());
                Toast.makeText(this, "复制淘口令成功！", Toast.LENGTH_SHORT).show();
                break;
            case R.id.fav:
                // A missing authorisation sends the user to login. A tap made before the details
                // have arrived is ignored by the null check that follows.
                if (MyApplication.getAuthorization()==null){
                    startActivity(new Intent(this, LoginActivity.class));
                }else{
                    if(byGoodsDetailsBean == null) {
                        return;
                    }
                    // isHasCollection decides between adding and cancelling. The result returns
                    // asynchronously as a collection or cancel event, and that event updates the
                    // star and the stored ids.
                    if(!isHasCollection) {
                        mDetailHttpManager.fetchCollectUrl(byGoodsDetailsBean.getMall_id(),
                                byGoodsDetailsBean.getItem_id(), byGoodsDetailsBean.getPrice(),
                                byGoodsDetailsBean.getTitle(), byGoodsDetailsBean.getCover_image());
                    }else {
                        mineHttpManager.CancelCollection(byGoodsDetailsBean.getMall_id(),
                                byGoodsDetailsBean.getItem_id(), null);
                    }
                }
                break;
            case R.id.share:
                // Sharing needs the poster URL. The dialog's positive button opens the action
                // sheet for saving the poster.
                if (StringUtil.isNullOrEmpty(promotion_url)) {
                    Toast.makeText(this, "分享失败！", Toast.LENGTH_SHORT).show();
                }else {
                    Log.i(TAG, "分享:" + promotion_url);
                    GoodsPostDialog dialog = new GoodsPostDialog(this);
                    dialog.setImgSrc(this, promotion_url);
                    dialog.setOnPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showSheet();
                        }
                    });
                    dialog.show();
                }
                break;
            // Buy and coupon taps share one path. If the item needs authorisation, the
            // authorisation URL is resolved and opened in AliDailogActivity. Otherwise the coupon
            // URL is opened through BaiChuanUtils, and an empty coupon URL does nothing.
            case R.id.buynow:
            case R.id.goods_coupon_ly:
                if (MyApplication.getAuthorization()==null){
                    startActivity(new Intent(this, LoginActivity.class));
                }else{
                    if (byGoodsDetailsBean.getNeed_oauth()){
                        //打开Ali授权
                        getRealUrl(byGoodsDetailsBean.getOauth_url());
                    }else{
                        if (!StringUtil.isNullOrEmpty(byGoodsDetailsBean.getCoupon_click_url())) {
                            BaiChuanUtils.showPageByUrl(DetailActivity.this, byGoodsDetailsBean.getCoupon_click_url(),"taobao","mfl://mfl:8000/detail");
                        }
                    }
                }
                break;
            case R.id.twxq_btn:
                // The button is hidden before the images are added, so a second tap cannot append
                // the detail images twice. One ImageView per detail image URL is loaded by Glide.
                twxq_btn.setVisibility(View.GONE);
                for (int i = 0; i < byGoodsDetailsBean.getDetail_images().size(); i++) {
                    ImageView imageView = new ImageView(this);
                    Glide.with(this).load(byGoodsDetailsBean.getDetail_images().get(i)).into(imageView);
                    goods_twxq_ly.addView(imageView);
                }
                break;
        }
    }

    /**
     * Opens an HTTP connection on a new thread, because Android forbids network calls on the main
     * thread, and disables redirects so the 302 Location header can be read. A 302 with a Location
     * header opens that address. Any other status, or an empty Location, falls back to the
     * original URL, so a 301 or 307 also opens urlstr. On an IO failure, the stack trace is
     * printed and no activity starts. The one-element array lets the inner Runnable write the
     * result.
     */
    private void getRealUrl(String urlstr) {
        final String[] strurl = {""};
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    URL url = new URL(urlstr);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setInstanceFollowRedirects(false);
                    // 跟随 302 跳转取真实地址
                    if (302 == conn.getResponseCode()) {
                        strurl[0] = conn.getHeaderField("Location");
                    }
                    if(strurl[0]==null || strurl[0].equals("")){
                        strurl[0]=urlstr;
                    }
                    Intent intent=new Intent(DetailActivity.this, AliDailogActivity.class);
                    intent.putExtra("uri",strurl[0]);
                    startActivity(intent);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }finally {
                    if(conn!=null){
                        conn.disconnect();
                    }
                }
            }
        }).start();

    }

    /**
     * Replaces the primary clipboard clip with a plain-text clip labelled "Label".
     */
    private void getTextinto(String string) {
        ClipboardManager cma = (ClipboardManager) getSystemService(Context
                .CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", string);
        cma.setPrimaryClip(clipData);

    }

    @Override
    protected void onDestroy() {
        // The trade SDK is torn down with the page, and the timer is cancelled so that onTick
        // stops firing after destruction.
        AlibcTradeSDK.destory();
        super.onDestroy();
        if(countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Inflates the popupwindow layout as a full-screen popup anchored at the bottom. A background
     * drawable is set because PopupWindow needs one to dismiss on outside touches on older Android
     * versions.
     */
    public void showPopupwindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        setOnPopupViewClick(view);
    }

    //对PopWindow的各个控件的点击响应
    private void setOnPopupViewClick(View view) {
        RelativeLayout rl_profile_share_mask;
        ImageView iv_profile_video_share_taobao, iv_profile_video_share_wechat, iv_profile_video_share_qq_kongjian, iv_profile_video_share_qq, iv_profile_video_share_wechatfriend, iv_profile_video_share_qq_sina, iv_profile_video_share_link;

        rl_profile_share_mask = (RelativeLayout) view.findViewById(R.id.rl_profile_share_mask);
        iv_profile_video_share_taobao = (ImageView) view.findViewById(R.id.iv_profile_video_share_taobao);
        iv_profile_video_share_wechat = (ImageView) view.findViewById(R.id.iv_profile_video_share_wechat);
        iv_profile_video_share_wechatfriend = (ImageView) view.findViewById(R.id.iv_profile_video_share_wechatfriend);
        iv_profile_video_share_qq = (ImageView) view.findViewById(R.id.iv_profile_video_share_qq);
        iv_profile_video_share_qq_kongjian = (ImageView) view.findViewById(R.id.iv_profile_video_share_qq_kongjian);
        iv_profile_video_share_qq_sina = (ImageView) view.findViewById(R.id.iv_profile_video_share_qq_sina);
        iv_profile_video_share_link = (ImageView) view.findViewById(R.id.iv_profile_video_share_link);

        rl_profile_share_mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // This icon only shows a toast and closes the popup.
        iv_profile_video_share_taobao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(DetailActivity.this, "已复制淘宝口令", Toast.LENGTH_SHORT).show();
                popupWindow.dismiss();
            }
        });

        // The share icons each pass a package name and a share-type string to goToShareView.
        iv_profile_video_share_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToShareView("com.tencent.mm", "weChat");
                popupWindow.dismiss();
            }
        });

        iv_profile_video_share_wechatfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToShareView("com.tencent.mm", "weChatFriend");
                popupWindow.dismiss();
            }
        });

        iv_profile_video_share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToShareView("com.tencent.mobileqq", "QQ");
                popupWindow.dismiss();
            }
        });

        iv_profile_video_share_qq_kongjian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToShareView("com.qzone", "QQZone");
                popupWindow.dismiss();
            }
        });

        iv_profile_video_share_qq_sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToShareView("com.sina.weibo", "sina");
                popupWindow.dismiss();
            }
        });

        iv_profile_video_share_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTextinto(goodurl);
                Toast.makeText(DetailActivity.this, "已复制商品链接", Toast.LENGTH_SHORT).show();
                popupWindow.dismiss();
            }
        });

    }

    //确认分享按钮，分享出去
    private void goToShareView(String packageName, String shareType) {
        // Forwards shareType and shareStr to AppUtils.share.
        AppUtils.share(this, shareType, shareStr);
    }

    private void initByBanner(List<String> imgList) {
        // Style 1 and indicator gravity 6 are passed straight to the banner library. The second
        // setBannerAnimation replaces CubeOut, so Default is the animation in effect. With
        // autoplay off, the 5000 ms delay only matters if autoplay is turned on. start must come
        // after all the settings.
        goods_images_bn.setBannerStyle(1);
        goods_images_bn.setBannerAnimation(Transformer.CubeOut);
        goods_images_bn.setImageLoader(new MyLoader());
        goods_images_bn.setImages(imgList);
        goods_images_bn.setBannerAnimation(Transformer.Default);
        goods_images_bn.setDelayTime(5000);
        goods_images_bn.isAutoPlay(false);
        goods_images_bn.setIndicatorGravity(6);
        goods_images_bn.start();
    }

    /**
     * The loader casts each banner entry to String, so imgList must hold only URL strings.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).into(imageView);
        }
    }

    /**
     * Copies the bean into the views and dismisses the loader. The coupon row is hidden when
     * coupon_money is 0, although its text is still set. Coupon dates are formatted as yyyy-MM-dd.
     */
    private void initView() {
        if (builder != null) {
            builder.dismiss();
        }
        goods_title_tv.setText(byGoodsDetailsBean.getTitle());
        Glide.with(this).load(byGoodsDetailsBean.getMall_icon()).into(goods_mall_icon);
        goods_discount_price.setText(byGoodsDetailsBean.getDiscount_price());
        goods_price.setText("原价￥" + byGoodsDetailsBean.getPrice());
        // Draws the original price struck through.
        goods_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        goods_month_sales.setText("销量" + byGoodsDetailsBean.getMonth_sales() + "件");
        if (byGoodsDetailsBean.getCoupon_money() == 0) {
            goods_coupon_ly.setVisibility(View.GONE);
        }
        goods_coupon_money.setText(byGoodsDetailsBean.getCoupon_money() + "元优惠券");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        goods_user_date.setText("使用日期:" + format.format(byGoodsDetailsBean.getCoupon_starttime()) + "～" + format.format(byGoodsDetailsBean.getCoupon_endtime()));
        goods_tkl.setText(byGoodsDetailsBean.getTkl());
        goods_recommend.setText(byGoodsDetailsBean.getRecommend());
        goods_mall_title.setText(byGoodsDetailsBean.getShop_name());
        goods_mall_ms.setText("宝贝描述：" + byGoodsDetailsBean.getDsr_info().getDescriptionMatch());
        goods_mall_fw.setText("卖家服务：" + byGoodsDetailsBean.getDsr_info().getServiceAttitude());
        goods_mall_wl.setText("物流服务：" + byGoodsDetailsBean.getDsr_info().getDeliverySpeed());
        Glide.with(this).load(byGoodsDetailsBean.getMall_icon()).into(goods_mall_icon_2);
        // 判断是否是预售商品
        if (!StringUtil.isNullOrEmpty(String.valueOf(byGoodsDetailsBean.getPresale_end_time())) && byGoodsDetailsBean.getPresale_end_time() != 0) {
            goods_presale_ly.setVisibility(View.VISIBLE);
            initCountDownTimer();
            goods_presale_tv.setText(byGoodsDetailsBean.getPresale_deposit());
            goods_presale_content_tv.setText(byGoodsDetailsBean.getPresale_discount_fee_text());
        }
        // A match in the stored ids turns the star on and marks the item collected, so the next
        // fav tap cancels instead of adding.
        for (int i = 0; i < collectionIds.size(); i++) {
            if (byGoodsDetailsBean.getItem_id().equals(collectionIds.get(i))) {
                favImageview.setImageResource(R.drawable.ic_star_sunorange_24dp);
                isHasCollection = true;
            }
        }
    }

    /**
     * t is the milliseconds from now until the presale end. Each onTick splits the remaining time
     * into days, hours, minutes and seconds: for 90,061,000 ms, day is 1 (86,400,000), leaving
     * 3,661,000, which gives hour 1, min 1 and s 1, shown as "1 天 1 时 1 分 1 秒". If the end time
     * has already passed, t is zero or negative and the timer finishes at once.
     */
    private void initCountDownTimer() {
        Date date = new Date(System.currentTimeMillis());
        long t = byGoodsDetailsBean.getPresale_end_time() - date.getTime();// 毫秒
        Log.i(TAG, "initCountDownTimer:" + t);
        // Every reload calls initView and then this method again, so the old timer is cancelled
        // first to stop two timers writing to the same TextView.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(t, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks that land while the activity is finishing skip the view update.
                if(!DetailActivity.this.isFinishing()) {
                    long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                    long hour = (millisUntilFinished - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
                    long min = ((millisUntilFinished - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000) / (60 * 1000);
                    long s = (((millisUntilFinished - day * 24 * 60 * 60 * 1000) - hour * 60 * 60 * 1000) - min * 60 * 1000) / 1000;
                    goods_activity_endtime.setText(day + " 天 " + hour + " 时 "
                            + min + " 分 " + s + " 秒 ");
                }
            }

            @Override
            public void onFinish() {
            }
        };
        countDownTimer.start();
    }

    /**
     * Builds the action sheet whose single option downloads promotion_url to the phone through
     * DonwloadSaveImg. Both the option and cancel close the sheet through the actionSheet field,
     * so the field must be assigned before any tap.
     */
    private void showSheet() {
        actionSheet = new ActionSheet.DialogBuilder(this)
                .setTitle("操作")
                .setTitleTextColor(Color.parseColor("#1e90ff"))
                .setCancelTextColor(Color.parseColor("#1e90ff"))
                .setSheetTextColor(Color.parseColor("#1e90ff"))
                .addSheet("保存到手机", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DonwloadSaveImg.donwloadImg(DetailActivity.this, promotion_url);
                        actionSheet.dismiss();
                    }
                })
                .addCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionSheet.dismiss();
                    }
                })
                .create();
    }

    private String getShareStr(String tpwdstr, String shortUrlstr) {
        return "";
    }

}
