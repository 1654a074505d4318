/*
 * Exercises the goods detail screen: its fields, similar goods, presale countdown, favourite star,
 * poster saving, clipboard and the buy flow with its Taobao authorisation pages. open() builds
 * DetailActivity for a goods id and keeps the controller, so a test can run the screen through
 * stop and restart. It then waits for event 87, and for event 89 when the good shows similar
 * goods, before one frame. The detail field always holds the most recently opened screen, and
 * text(), click() and star() all read it.
 */
package com.xy.zmk.ui.goods;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xy.zmk.R;
import com.xy.zmk.models.bybirds.collection.ByCollectionBean;
import com.xy.zmk.models.bybirds.collection.ByCollectionRespBean;
import com.xy.zmk.net.manager.MineHttpManager;
import com.xy.zmk.ui.Login.AliDailogActivity;
import com.xy.zmk.ui.Login.AliLoginActivity;
import com.xy.zmk.ui.Login.LoginActivity;
import com.xy.zmk.ui.goodetail.DetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailTest extends Screens {
    /** mall 1, a 3 yuan coupon, no Taobao authorisation needed */
    private static final String GOOD = "610000001037";
    /**
     * Kept so a test can replay the lifecycle of the same activity instance.
     */
    private ActivityController<DetailActivity> controller;
    private DetailActivity detail;

    /**
     * Most goods here show similar goods, so their response is awaited by default.
     */
    private DetailActivity open(String id) {
        return open(id, true);
    }

    private DetailActivity open(String id, boolean similar) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("goodsid", id);
        controller = Robolectric.buildActivity(DetailActivity.class, intent).setup();
        detail = controller.get();
        events.first(87);
        // Goods without a similar list are opened with false, so no similar-goods response is
        // awaited for them.
        if (similar) {
            events.first(89);
        }
        frame();
        return detail;
    }

    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        detail.findViewById(id).performClick();
        // A frame after each click lets views changed by the click lay out before they are read.
        frame();
    }

    /**
     * Returns the resource id the star's drawable was created from, so tests can compare it with
     * R.drawable ids.
     */
    private int star() {
        return shadowOf(((ImageView) detail.findViewById(R.id.fav_imageview)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheGoodsAndItsDetailImages() {
        open(GOOD);
        assertEquals(3, slides(detail.findViewById(R.id.goods_images_bn)));
        assertEquals("晴岚 法式碎花连衣裙 夏季收腰显瘦", text(R.id.goods_title_tv));
        assertEquals("66.90", text(R.id.goods_discount_price));
        assertEquals("原价￥69.90", text(R.id.goods_price));
        assertEquals("销量120件", text(R.id.goods_month_sales));
        assertEquals("3元优惠券", text(R.id.goods_coupon_money));
        assertEquals("使用日期:2025-01-01～2030-12-31", text(R.id.goods_user_date));
        assertEquals("晴岚女装店", text(R.id.goods_mall_title));
        assertEquals("宝贝描述：4.6", text(R.id.goods_mall_ms));
        assertEquals("卖家服务：4.8", text(R.id.goods_mall_fw));
        assertEquals("物流服务：4.7", text(R.id.goods_mall_wl));
        assertEquals("¥ZMK001037¥", text(R.id.goods_tkl));

        // three slides, two detail images
        click(R.id.twxq_btn);
        assertEquals(2, ((LinearLayout) detail.findViewById(R.id.goods_twxq_ly)).getChildCount());
    }

    @Test
    public void onlyMallOneGoodsHaveSimilarGoodsAndOnlyGoodsWithACouponTheCouponRow() {
        // This good is outside mall one, so it has no similar goods and is opened without waiting
        // for them.
        open("610000001259", false);
        assertEquals(View.GONE, detail.findViewById(R.id.similar_goods_ly).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.goods_coupon_ly).getVisibility());
        // Reopening replaces both controller and detail, so the checks below read the second
        // screen.
        open("610000001185");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.similar_goods_ly).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.goods_coupon_ly).getVisibility());
    }

    @Test
    public void similarGoodsShowOnceAfterComingBackAndATapOpensThatGood() {
        open(GOOD);
        RecyclerView similar = detail.findViewById(R.id.similar_rv);
        assertEquals(6, similar.getAdapter().getItemCount());
        // back from login, Taobao or the authorisation: the screen loads again
        events.posted.clear();
        // Pause, stop, restart, start and resume is the path taken when returning from another
        // activity, and it makes the screen reload.
        controller.pause().stop().restart().start().resume();
        events.first(89);
        frame();
        assertEquals(3, slides(detail.findViewById(R.id.goods_images_bn)));
        // The counts stay at 3 and 6 after the reload, so the new data replaces the old lists
        // instead of appending to them.
        assertEquals(6, similar.getAdapter().getItemCount());

        tap(similar, 0);
        assertEquals("610000001148", next(DetailActivity.class).getStringExtra("goodsid"));
        // Opening a similar good also finishes this screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aPresaleCountdownRunsOnceAfterComingBack() throws Exception {
        open("610000001481");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.goods_presale_ly).getVisibility());
        // The timer is a private field, so it is read by reflection before and after the reload.
        Field timer = DetailActivity.class.getDeclaredField("countDownTimer");
        timer.setAccessible(true);
        CountDownTimer first = (CountDownTimer) timer.get(detail);
        events.posted.clear();
        controller.pause().stop().restart().start().resume();
        events.first(89);
        assertTrue(shadowOf((CountDownTimer) timer.get(detail)).hasStarted());
        // The new timer is running and the first reports not started, which the shadow shows after
        // a cancel, so only one countdown runs.
        assertFalse(shadowOf(first).hasStarted());
    }

    @Test
    public void theStarOpensLoginThenCollectsAndUncollects() {
        open(GOOD);
        click(R.id.fav);
        // Nobody is logged in yet, so the star opens the login screen instead of collecting.
        next(LoginActivity.class);

        logIn(PHONE, PASSWORD);
        click(R.id.fav);
        // Event 105 is the collect response; the star and toast change only after it.
        events.first(105);
        assertEquals(R.drawable.ic_star_sunorange_24dp, star());
        assertEquals("商品收藏成功", ShadowToast.getTextOfLatestToast());
        new MineHttpManager().fetchMyFavouriteList(1);
        // The favourites list is fetched directly and event 23 awaited; the first entry of page 1
        // must be this good.
        ByCollectionBean latest = ((ByCollectionRespBean) events.first(23).getData()).getByCollectionBeans().get(0);
        assertEquals(GOOD, latest.getItem_id());

        click(R.id.fav);
        // Event 113 is the uncollect response.
        events.first(113);
        assertEquals(R.drawable.ic_star_border_black_24dp, star());
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePosterShowsAndATapSavesItToThePhone() throws Exception {
        open(GOOD);
        click(R.id.share);
        Dialog poster = ShadowDialog.getLatestDialog();
        // Tapping the poster image opens a second dialog, which becomes the latest one.
        poster.findViewById(R.id.goods_post_img).performClick();
        ViewGroup sheet = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(android.R.id.content);
        // The save action is the second child of the sheet's first child; the text check below
        // guards that position.
        View save = ((ViewGroup) sheet.getChildAt(0)).getChildAt(1);
        assertEquals("保存到手机", ((TextView) save).getText().toString());
        save.performClick();

        // The image is saved asynchronously, so the test polls for the success toast.
        com.xy.zmk.Events.waitUntil(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        ContentResolver resolver = detail.getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        assertTrue(cursor.moveToFirst());
        // The image is stored through MediaStore under the Pictures folder.
        assertTrue(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.RELATIVE_PATH)).startsWith("Pictures"));
        long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
        byte[] png = new byte[4];
        resolver.openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)).read(png);
        // A PNG file starts with one byte and then the ASCII letters "PNG", so bytes 1 to 3 prove
        // the stored data is a PNG image.
        assertEquals("PNG", new String(png, 1, 3));
    }

    @Test
    public void copiesTheTaobaoPassword() {
        open(GOOD);
        click(R.id.goods_copy_taobao_kl);
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard receives the same password the screen shows in goods_tkl.
        assertEquals("¥ZMK001037¥", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void buyingOpensLoginThenTheCouponOrFirstTheTaobaoAuthorisation() {
        open(GOOD);
        click(R.id.buynow);
        // Buying needs a login, so the first tap only opens the login screen.
        next(LoginActivity.class);

        logIn(PHONE, PASSWORD);
        click(R.id.buynow);
        // GOOD needs no authorisation, so after login the buy tap goes straight to the coupon page
        // in the browser.
        Intent coupon = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, coupon.getAction());
        assertEquals("https://uland.taobao.com/coupon/edetail?e=zmk610000001037", coupon.getDataString());

        // this good needs the Taobao authorisation first
        events.posted.clear();
        // Opens the second good on a cleared event list so the wait for its responses cannot match
        // the earlier ones.
        open("610000001148");
        click(R.id.buynow);
        Intent[] dialog = new Intent[1];
        // The dialog starts asynchronously; the one-element array lets the lambda keep the intent
        // it found for the checks below.
        com.xy.zmk.Events.waitUntil(() -> (dialog[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(AliDailogActivity.class.getName(), dialog[0].getComponent().getClassName());
        String uri = dialog[0].getStringExtra("uri");
        assertTrue(uri, uri.startsWith("http://open.biyingniao.com/h5/tb_oauth?"));
        AliDailogActivity ask = Robolectric.buildActivity(AliDailogActivity.class, dialog[0]).setup().get();
        // Confirming the dialog opens the authorisation web page with the same uri.
        ask.findViewById(R.id.dialog_ok).performClick();
        frame();
        Intent signIn = next(AliLoginActivity.class);
        assertEquals("淘宝授权", signIn.getStringExtra("title"));
        AliLoginActivity page = Robolectric.buildActivity(AliLoginActivity.class, signIn).setup().get();
        WebView web = page.findViewById(R.id.noviceTutorial_webview);
        assertEquals(uri, shadowOf(web).getLastLoadedUrl());

        // a link that an installed app handles opens in that app
        Intent app = new Intent(Intent.ACTION_VIEW, Uri.parse("tbopen://m.taobao.com/item?id=610000001148"));
        ResolveInfo taobao = new ResolveInfo();
        taobao.activityInfo = new ActivityInfo();
        taobao.activityInfo.packageName = "com.taobao.taobao";
        taobao.activityInfo.name = "Main";
        // Registers an app for the tbopen intent, so the package manager finds a handler for that
        // link.
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(app, taobao);
        // The WebViewClient is called directly, as the WebView would call it for a link on the
        // page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, app.getDataString());
        assertEquals(app.getDataString(), shadowOf(page).getNextStartedActivity().getDataString());
        // Handing the link to the app leaves the web page on the authorisation uri.
        assertEquals(uri, shadowOf(web).getLastLoadedUrl());

        // the page answers through its hshq: link
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "hshq://oauth?result=true&item_id=610000001148");
        // A result of true in the hshq: link shows the success toast and closes the page.
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }
}
