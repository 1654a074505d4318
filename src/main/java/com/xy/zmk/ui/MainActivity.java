/*
 * Hosts the app's main screen: a bottom tab bar switches among fragments that are created once and
 * kept in one container by hiding and showing them, while network results come back through
 * EventBus into onEvent. On creation it may request the user profile and always requests the ad
 * list. A successful ad fetch stores the list and opens the ad dialog, and dismissing that dialog
 * puts a small floating ad icon over the container. Each tab switch first shows the one-time
 * privacy dialog if it was never accepted, and otherwise schedules the ad icon. It also relays
 * touch events to registered listeners and routes list clicks from child fragments to detail or
 * list screens.
 */
package com.xy.zmk.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.bumptech.glide.Glide;
import com.hb.dialog.utils.DensityUtils;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabSelectListener;
import com.xy.zmk.BaseActivity;
import com.xy.zmk.MyApplication;
import com.xy.zmk.R;
import com.xy.zmk.eventbus.Event;
import com.xy.zmk.eventbus.EventBusUtils;
import com.xy.zmk.eventbus.EventBusUtils.EventHttpCode;
import com.xy.zmk.models.AdListBean;
import com.xy.zmk.models.AdListRespBean;
import com.xy.zmk.models.CatBean;
import com.xy.zmk.models.CouponGoodBean;
import com.xy.zmk.models.CouponGoodListRespBean;
import com.xy.zmk.models.JumpBean;
import com.xy.zmk.models.UatmBean;
import com.xy.zmk.models.UatmListRespBean;
import com.xy.zmk.models.bybirds.user.UserInfoRespBean;
import com.xy.zmk.net.UrlConstants;
import com.xy.zmk.net.manager.HomeHttpManager;
import com.xy.zmk.net.manager.MineHttpManager;
import com.xy.zmk.ui.alibc.AlibcUtils;
import com.xy.zmk.ui.browserecord.BrowserecordFragment;
import com.xy.zmk.ui.cart.CartFragment;
import com.xy.zmk.ui.classify.ClassificationFragment;
import com.xy.zmk.ui.dialog.CommodityActivitiesDialog;
import com.xy.zmk.ui.doubleEleven.DoubleElevenFragment;
import com.xy.zmk.ui.download.AndroidPermissionUtils;
import com.xy.zmk.ui.home.HomeFragment;
import com.xy.zmk.ui.list.ListNewActivity;
import com.xy.zmk.ui.mine.MineFragment;
import com.xy.zmk.ui.mine.NoviceTutorialActivity;
import com.xy.zmk.ui.share.InviteFriendFragment;
import com.xy.zmk.utils.AppUtils;
import com.xy.zmk.utils.Constant;
import com.xy.zmk.utils.LogUtil;
import com.xy.zmk.utils.SPUtil;
import com.xy.zmk.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the fragments' listener interfaces so child fragments hand item clicks up to this
 * activity, which does all the navigation.
 */
public class MainActivity extends BaseActivity implements HomeFragment.OnListHomeFragmentInteractionListenerforChildcat, HomeFragment.OnListHomeFragmentInteractionListener, HomeFragment.OnListHomeFragmentInteractionListenerforUatm, BrowserecordFragment.OnListBrowseRecordFragmentInteractionListener {

    private static final String TAG = "MainActivity";

    @BindView(R.id.bottom_bar)
    BottomBar bottomBar;


    HomeFragment homeFragment;
    ClassificationFragment classificationFragment;
    DoubleElevenFragment doubleElevenFragment;
    InviteFriendFragment inviteFriendFragment;
    BrowserecordFragment browserecordFragment;
    MineFragment mineFragment;
    CartFragment cartFragment;
    /**
     * Favorites id taken from the UATM list response in onEvent.
     */
    String mineFragment_FavoritesId;

    HomeHttpManager mHomeHttpManager = new HomeHttpManager();
    MineHttpManager mineHttpManager = new MineHttpManager();

    @BindView(R.id.fragment_container)
    FrameLayout contentView;

    /**
     * Fragment currently shown; changeFragment hides it before showing the next one, so only one
     * tab's fragment is visible at a time.
     */
    private Fragment fm;

    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show the toast.
     */
    private long exitTime = 0;
    /**
     * Static, so the selected tab index outlives this activity instance; onResume uses it as the
     * bar position to reselect. 0 is home, 1 classification, 2 invite, 3 mine.
     */
    private static int PAGEINDEX = 0;

    /**
     * Ads from the latest successful ad-list fetch; only element 0 is used for the icon and the
     * dialog.
     */
    private List<AdListBean> adListBeanList = new ArrayList<>();
    /**
     * Bound to the looper of the thread that creates the activity, and used to post the delayed
     * showAdBtn calls.
     */
    private Handler handler = new Handler();
    /**
     * Floating ad icon while it is attached to contentView, null otherwise; removeAdBtn and
     * showAdBtn keep the field and the view tree in step.
     */
    private ImageView imageView;

    /**
     * Listeners that get every touch event from dispatchTouchEvent before normal dispatch.
     */
    private ArrayList<MyOnTouchListener> onTouchListeners = new ArrayList<>(10);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Requests start before the tab listener is set; their results arrive later through
        // onEvent.
        getData();


        // Each tab creates its fragment on first visit and reuses it afterwards. A first visit to
        // any tab but home waits 1000 ms before the ad icon appears, a revisit waits 0 ms, and
        // home always passes 0.
        bottomBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(int tabId) {
                switch (tabId) {
                    case R.id.tab_home:
                        PAGEINDEX = 0;
                        if (homeFragment == null) {
                            homeFragment = new HomeFragment();
                        }
                        changeFragment(homeFragment, 0);
                        break;
                    case R.id.tab_browseRecord:
                        PAGEINDEX = 1;
                        // Declared in this case but in scope for the later cases, which reassign
                        // it instead of declaring it again.
                        long delayMillis = 1000;
                        if (classificationFragment == null) {
                            classificationFragment = new ClassificationFragment();
                        } else {
                            delayMillis = 0;
                        }
                        changeFragment(classificationFragment, delayMillis);
                        break;
                    case R.id.tab_invite:
                        PAGEINDEX = 2;
                        delayMillis = 1000;
                        if (inviteFriendFragment == null) {
                            inviteFriendFragment = new InviteFriendFragment();
                        } else {
                            delayMillis = 0;
                        }
                        changeFragment(inviteFriendFragment, delayMillis);
                        break;
                    case R.id.tab_mine:
                        PAGEINDEX = 3;
                        delayMillis = 1000;
                        if (mineFragment == null) {
                            mineFragment = new MineFragment();
                        } else {
                            delayMillis = 0;
                        }
                        changeFragment(mineFragment, delayMillis);
                        break;

                }
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reselects the tab stored in the static PAGEINDEX, so returning to this screen shows the
        // last selected tab.
        bottomBar.selectTabAtPosition(PAGEINDEX);

    }

    private void getData() {

        // The profile is requested only when a token exists but no profile is cached yet; onEvent
        // stores it on GET_USER_INFO_SUCCESS.
        if (!StringUtil.isNullOrEmpty(MyApplication.getAuthorization()) && null == MyApplication.getUserinfo()) {
            //已有登录凭证但还没有用户信息，则请求用户个人信息
            mineHttpManager.getUserInfo();
        }
        // The reply is handled in onEvent under FETCHADLIST_SUCCESS.
        mHomeHttpManager.fetchadList("1");
    }

    /**
     * 切换Fragment，使用隐藏显示的方式替换
     *
     * @param fm          要显示的Fragment
     * @param delayMillis 显示活动广告按钮前的延迟毫秒数
     */
    public void changeFragment(Fragment fm, long delayMillis) {
        // Hide and show keep each fragment's views and state alive between tab switches instead of
        // rebuilding them.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (this.fm != null) {
            transaction.hide(this.fm);
        }
        // A fragment can only be added once, so later visits just show it.
        if (!fm.isAdded()) {
            transaction.add(R.id.fragment_container, fm);
        } else {
            transaction.show(fm);
        }

        transaction.commit();
        // Recorded after the commit so the next switch knows which fragment to hide.
        this.fm = fm;

        // showPrivacyDialog returns true when it has opened the dialog, and then no icon is
        // scheduled for this switch. Example: on a fresh install the first switch shows the dialog
        // and skips the icon; once the user agrees, the next switch schedules showAdBtn after
        // delayMillis.
        if (!showPrivacyDialog()) {//如果隐私政策弹框没显示，则显示活动广告按钮
            //延迟delayMillis毫秒再显示活动广告
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showAdBtn();
                }
            }, delayMillis);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 将结果回传给阿里百川登录回调
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }


    //监听回退键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is skipped for the back key, so the default back handling does not run and exit()
        // decides what happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // Two presses within 2000 ms quit. Example: a press at time T when exitTime is 0 shows the
        // toast and sets exitTime to T; a press at T+1500 quits, while a press at T+2500 would
        // toast again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), MainActivity.this.getResources().getString(R.string.backAgainExit) + getResources().getString(R.string.app_name), Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            exitApp();
            // After exitApp, System.exit(0) ends the whole process.
            System.exit(0);
        }
    }

    @Override
    public void onListHomeFragmentInteraction(CouponGoodBean bean) {
        jumpToDetailActivity(bean);
    }

    @Override
    public void onListHomeFragmentInteractionforUatm(UatmBean bean) {

        jumpToListActivity(bean.getFavorites_id(), bean.getName());
    }

    private void jumpToListActivity(String favId, String uatmName) {

        if (!StringUtil.isNullOrEmpty(favId)) {
            Intent intent = new Intent(this, ListNewActivity.class);
            // The mode travels through this static field, not the intent extras, so it has to be
            // set before startActivity.
            ListNewActivity.type = Constant.homeFragmentUatmToLisActivity;
            Bundle bundle = new Bundle();
            bundle.putString("favId", favId);
            bundle.putString("uatmname", uatmName);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            // A null or empty favorites id only logs this warning and opens nothing.
            Log.w(TAG, "jumpToListActivity: favId is nul", null);
        }
    }

    @Override
    public void onListBrowseRecordFragmentInteraction(JumpBean bean) {

        // The browse record carries the goods bean; a null bean is only logged by
        // jumpToDetailActivity.
        jumpToDetailActivity(bean.getCouponGoodBean());
    }

    private void jumpToDetailActivity(CouponGoodBean bean) {
        if (bean != null) {
            AppUtils.goToTaoBaoGoodsDetails(this, bean);

        } else {
            Log.w(TAG, "jumpToDetailActivity: bean is nul", null);
        }
    }


    /**
     * ThreadMode.POSTING runs every case on whichever thread posted the event, with no switch to
     * the main thread.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(Event event) {
        switch (event.getCode()) {
            case EventHttpCode.FETCHCOUNPGOODSLIST_SUCCESS:
                CouponGoodListRespBean couponGoodListRespBean = (CouponGoodListRespBean) event.getData();

                break;

            case EventHttpCode.FETCHUATMLIST_SUCCESS:
                UatmListRespBean uatmListRespBean = (UatmListRespBean) event.getData();
                // Picks the fifth entry when there are more than four, otherwise the first.
                // Example: 6 entries give index 4 and 3 entries give 0, while an empty list leaves
                // through the check below before get is called.
                int index = 0;
                if (uatmListRespBean.getRet_data().size() > 4) {
                    index = 4;
                } else {
                    index = 0;
                }
                if (uatmListRespBean.getRet_data().isEmpty()) {
                    break;
                }
                UatmBean uatmBean = uatmListRespBean.getRet_data().get(index);
                mineFragment_FavoritesId = uatmBean.getFavorites_id();
                break;

            case EventHttpCode.XTOKEN_ISNULL:
                openWeixinAuthLoginActivity(this);
                Log.e(TAG, "onEvent: XTOKEN_ISNULL", null);
                EventBusUtils.cancelEventDelivery(event);    //如果不取消全局拦截事件，则依然能传递到下个活动
                break;

            case EventHttpCode.GET_USER_INFO_SUCCESS:
                MyApplication.setUserinfo(((UserInfoRespBean.UserInfoBean) event.getData()));
                break;

            case EventHttpCode.GET_USER_INFO_FAIL:
                UserInfoRespBean bean = (UserInfoRespBean) event.getData();
                // Any other failure code leaves the session as it is.
                if ("1012".equals(bean.getCode())) {//本地token已经失效
                    quit();
                }
                break;

            case EventHttpCode.FETCHUATMLIST_FAIL:
                Log.e(TAG, "onEvent: FETCHUATMLIST_FAIL", null);
                break;

            case EventHttpCode.FETCHCOUNPGOODSLIST_FAil:
                Log.e(TAG, "onEvent: FETCHCOUNPGOODSLIST_FAil", null);
                break;

            case EventHttpCode.FETCHADLIST_SUCCESS://获取广告弹框成功
                Log.i(TAG, "获取弹窗广告成功");
                // Replaces the whole list and opens the ad dialog at once; dismissing the dialog
                // brings the icon back through showAdBtn.
                adListBeanList = ((AdListRespBean) event.getData()).getRet_data();
                showAdDailog();
                break;


        }

    }

    /**
     * Does nothing when no icon is attached; clearing the field makes the next showAdBtn build a
     * new view.
     */
    private void removeAdBtn() {
        if (imageView != null) {
            contentView.removeView(imageView);
            imageView = null;
        }
    }

    private void showAdBtn() {
        LogUtil.i("showAdBtn");

        // With no ads there is no icon, so an empty list from the server leaves the screen
        // unchanged.
        if (adListBeanList == null || adListBeanList.size() == 0) {
            return;
        }

        // A new 40 x 40 dp view is built only when none exists; otherwise the existing view is
        // detached first, because addView below rejects a child that already has a parent.
        if (imageView == null) {
            LogUtil.i("new ImageView");
            imageView = new ImageView(this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(new ViewGroup.LayoutParams(DensityUtils.dp2px(this, 40f), DensityUtils.dp2px(this, 40f)));
            // Pinned to the right edge, centred vertically, 10 dp in from the edge.
            layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            layoutParams.rightMargin = DensityUtils.dp2px(this, 10f);
            imageView.setLayoutParams(layoutParams);
        } else {
            contentView.removeView(imageView);
            LogUtil.i("removeView ImageView");
        }


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAdDailog();
            }
        });

        contentView.addView(imageView);
        String content = adListBeanList.get(0).getContent();
        // The first ad's content is appended to imageHostUrl, and Glide loads the result into the
        // icon.
        Glide.with(this).load(UrlConstants.imageHostUrl + content).into(imageView);
    }

    private void showAdDailog() {
        // The icon is removed while the dialog is up, and the dismiss listener below restores it.
        removeAdBtn();
        if (adListBeanList == null || adListBeanList.size() <= 0) {

            return;
        }
        CommodityActivitiesDialog commodityActivitiesDialog = new CommodityActivitiesDialog(MainActivity.this);
        commodityActivitiesDialog.setImgSrc(MainActivity.this, adListBeanList.get(0).getContent());
        commodityActivitiesDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, NoviceTutorialActivity.class);
                Bundle bundle = new Bundle();
                // The positive button opens the first ad's link in NoviceTutorialActivity under
                // the ad's name, using the same title and uri extras as the agreement links.
                bundle.putString("title", adListBeanList.get(0).getName());
                bundle.putString("uri", adListBeanList.get(0).getLink());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        commodityActivitiesDialog.show();

        // Set after show(), which still works because it only takes effect at the later dismissal.
        commodityActivitiesDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                showAdBtn();
            }
        });
    }

    private boolean showPrivacyDialog() {
        // Returns false without any UI once the show_privacy preference is true, and only the
        // agree button below writes it; otherwise it builds and shows the dialog and returns true.
        boolean isShow = (boolean) SPUtil.get(this, Constant.show_privacy, false);

        if (isShow) {
            return false;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("个人信息保护指引");
        View privacyView = LayoutInflater.from(this).inflate(R.layout.main_privacy_dialog, null);
        TextView content = (TextView) privacyView.findViewById(R.id.privacy_content);
        SpannableString sp1 = new SpannableString(getString(R.string.agreement_str));
        // Each span covers its whole string; the tag passed to MyClickableSpan picks the page it
        // opens, whatever the visible text says.
        sp1.setSpan(new MyClickableSpan("用户协议"), 0, sp1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.append(sp1);

        content.append(getString(R.string.privacy_main_str2));

        SpannableString sp2 = new SpannableString(getString(R.string.privacy_str));
        sp2.setSpan(new MyClickableSpan("隐私政策"), 0, sp2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.append(sp2);

        content.append(getString(R.string.privacy_main_str3));

        //启用点击事件的监听效果，否则监听器无法正常使用
        content.setMovementMethod(LinkMovementMethod.getInstance());

        // The bottom text repeats both links with its own joining text, so it needs its own spans
        // and movement method.
        TextView privacy_bottom = (TextView) privacyView.findViewById(R.id.privacy_bottom);

        SpannableString sp11 = new SpannableString(getString(R.string.agreement_str));
        sp11.setSpan(new MyClickableSpan("用户协议"), 0, sp11.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacy_bottom.append(sp11);

        privacy_bottom.append(getString(R.string.privacy_bottom_str2));

        SpannableString sp22 = new SpannableString(getString(R.string.privacy_str));
        sp22.setSpan(new MyClickableSpan("隐私政策"), 0, sp22.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacy_bottom.append(sp22);

        privacy_bottom.setMovementMethod(LinkMovementMethod.getInstance());


        builder.setView(privacyView);
        //点击对话框外侧，是否取消对话框
        builder.setCancelable(false);

        builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Stored only on agreement, so if the user refuses, or the app dies while the
                // dialog is open, the dialog appears again on the next tab switch.
                SPUtil.put(MainActivity.this, Constant.show_privacy, true);
                /*请求动态权限*/
                isHasPower();
            }
        }).setNegativeButton("拒绝并退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Refusing finishes only this activity and leaves the flag unset.
                MainActivity.this.finish();
            }
        });

        //创建对话框并且显示
        AlertDialog dialog = builder.create();
        dialog.show();
        //设置对话框的宽高
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return true;
    }

    /**
     * Link span whose tag picks the page: the agreement tag opens AgreementH5Url, the privacy tag
     * opens PrivacyH5Url, and any other tag does nothing.
     */
    class MyClickableSpan extends ClickableSpan {
        private String content;

        public MyClickableSpan(String content) {
            this.content = content;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // After the default link styling from super, the underline is dropped and the colour
            // is fixed.
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#0099EE"));

        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(MainActivity.this, NoviceTutorialActivity.class);
            Bundle bundle = new Bundle();
            if ("用户协议".equals(content)) {
                bundle.putString("title", "用户协议");
                bundle.putString("uri", UrlConstants.AgreementH5Url);
                intent.putExtras(bundle);
                startActivity(intent);
            } else if ("隐私政策".equals(content)) {
                bundle.putString("title", "隐私政策");
                bundle.putString("uri", UrlConstants.PrivacyH5Url);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }


    @Override
    public void onListHomeFragmentInteractionforChildcat(CatBean bean) {
        // bean.getId() must be a decimal integer string; anything else makes parseInt throw
        // NumberFormatException.
        toListActivity(this, Integer.parseInt(bean.getId()), bean.getName());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Listeners see each event first, but their boolean results are ignored, so none of them
        // can stop normal dispatch.
        for (MyOnTouchListener listener : onTouchListeners) {
            listener.onTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 注册触摸事件监听器，分发触摸事件时回调
     *
     * @param listener
     */
    public void registerMyOnTouchListener(MyOnTouchListener listener) {
        // There is no duplicate check: a listener registered twice gets every event twice and must
        // be unregistered twice, since remove drops one entry per call.
        onTouchListeners.add(listener);
    }

    /**
     * 取消注册触摸事件监听器
     *
     * @param listener
     */
    public void unregisterMyOnTouchListener(MyOnTouchListener listener) {
        onTouchListeners.remove(listener);
    }

    public interface MyOnTouchListener {
        public boolean onTouch(MotionEvent ev);
    }

    public void login() {
        Log.i(TAG, "login....");

        // If the login SDK already holds an openId, the cart opens at once; otherwise its login UI
        // is shown and the cart opens only on success, while a failure is only logged.
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        String openId = alibcLogin.getSession().openId;

        if (StringUtil.isNullOrEmpty(openId)) {
            alibcLogin.showLogin(new AlibcLoginCallback() {
                @Override
                public void onSuccess(int loginResult, String openId, String userNick) {
                    Log.i(TAG, "login onSuccess");
                    webviewShow();
                }

                @Override
                public void onFailure(int code, String msg) {
                    Log.i(TAG, "login onFailure");
                }
            });
        } else {
            webviewShow();
        }
    }

    private void webviewShow() {
        // Builds show parameters for a native open with an empty back URL, taoke parameters
        // carrying Constant.taobaoPid, and an empty tracking map, then passes them to AlibcUtils
        // with plain WebView clients under the "cart" code.
        AlibcMyCartsPage alibcMyCartsPage = new AlibcMyCartsPage();
        AlibcShowParams showParams = new AlibcShowParams();
        showParams.setOpenType(OpenType.Native);
        showParams.setClientType("taobao");
        showParams.setBackUrl("");

        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        alibcTaokeParams.setPid(Constant.taobaoPid);

        HashMap<String, String> trackParams = new HashMap<>();
        WebViewClient webViewClient = new WebViewClient();
        WebChromeClient webChromeClient = new WebChromeClient();
        AlibcUtils.showAlibcPageWithCode(
                MainActivity.this,
                alibcMyCartsPage,
                null,
                webViewClient, webChromeClient,
                "cart",//打开购物车的唯一标识
                showParams,
                alibcTaokeParams, trackParams);
    }

    private void isHasPower() {
        // Permissions are requested with request code 10000 only when they are missing; the answer
        // comes back to onRequestPermissionsResult with the same code.
        if (!AndroidPermissionUtils.hasAndroidPermission(this)) {
            AndroidPermissionUtils.requestAndroidPermission(this, 10000);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the answer to the 10000 request from isHasPower is inspected; 0 is
        // PackageManager.PERMISSION_GRANTED.
        if (requestCode == 10000) {
            for (int i : grantResults) {
                if (i != 0) {
                    break;
                }
            }
        }
    }

    private void openAppDetails() {
        // Offers a jump to this app's system settings page, addressed by a package: URI, where
        // permissions can be granted by hand.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("“外部存储器”，请到 “应用信息 -> 权限” 中授予！");
        builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                // These flags open settings in its own task and keep it out of the history stack
                // and the recents list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }
}
