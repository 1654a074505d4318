/*
 * Helpers shared by many screens: an MD5 hex digest, routing an item to its screen by target type
 * with an optional login check, handing a coupon link to BaiChuanUtils, sharing text, and the
 * login check itself. openType and needLogin work together: when login is required and missing,
 * the login screen opens instead of the target.
 */
package com.xy.zmk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.xy.zmk.MyApplication;
import com.xy.zmk.models.CouponGoodBean;
import com.xy.zmk.models.bybirds.home.Target;
import com.xy.zmk.ui.Login.LoginActivity;
import com.xy.zmk.ui.albums.AlbumsDetailsActivity;
import com.xy.zmk.ui.albums.AlbumsListActivity;
import com.xy.zmk.ui.goodetail.DetailActivity;
import com.xy.zmk.ui.list.ListNewActivity;
import com.xy.zmk.ui.mine.NoviceTutorialActivity;

import java.security.MessageDigest;

public class AppUtils {

    /**
     * 32 位小写 MD5
     */
    public static String md5Decode32(String text) {
        try {
            // The 16 digest bytes are each masked to 0-255 and written as two lowercase hex
            // digits, giving 32 characters.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            LogUtil.w("md5Decode32: " + e);
            return "";
        }
    }

    public static void openType(int position, String id, int targetType, Target target, Context context) {
        // needLogin 0 means this form never checks login.
        openType(position, id, targetType, target, context, 0);
    }

    /**
     * 打开首页条目、商品的目标页。targetType：1 H5 页面（target.url），2 商品详情（target.item_id，
     * 没有 target 时就是 id），3 专辑详情（target.id），4 专辑列表，7 搜索（target.title 是关键词）
     */
    public static void openType(int position, String id, int targetType, Target target, Context context, int needLogin) {
        // Only the value 1 asks for the check. A logged-out user then gets the login screen and
        // nothing else.
        if (needLogin == 1 && needLogin(context)) {
            return;
        }
        Intent intent;
        switch (targetType) {
            case 1:
                intent = new Intent(context, NoviceTutorialActivity.class);
                // Types 1 and 7 read target without a null check, so callers must pass one.
                intent.putExtra("title", target.getTitle());
                intent.putExtra("uri", target.getUrl());
                break;
            case 2:
                intent = new Intent(context, DetailActivity.class);
                // Without a target the plain id is used.
                intent.putExtra("goodsid", target == null ? id : target.getItem_id());
                break;
            case 3:
                intent = new Intent(context, AlbumsDetailsActivity.class);
                // The target id becomes a string by concatenation.
                intent.putExtra("id", target == null ? id : "" + target.getId());
                break;
            case 4:
                intent = new Intent(context, AlbumsListActivity.class);
                break;
            case 7:
                // The static field is set before the screen starts, so ListNewActivity can read it
                // when it opens.
                ListNewActivity.type = Constant.searchActivityToLisActivity;
                intent = new Intent(context, ListNewActivity.class);
                intent.putExtra("input_keyword", target.getTitle());
                break;
            default:
                // Types 5, 6 and any other value only log, and nothing opens.
                LogUtil.w("openType: 不支持的类型 " + targetType);
                return;
        }
        context.startActivity(intent);
    }

    /**
     * 通过百川打开商品的领券地址
     */
    public static void goToTaoBaoGoodsDetails(Context context, CouponGoodBean bean) {
        BaiChuanUtils.showPageByUrl(context, bean.getCoupon_click_url(), "taobao", "mfl://mfl:8000/detail");
    }

    /**
     * 分享文字：装了 shareType 对应的应用就交给它，否则让用户选择
     */
    public static void share(Activity activity, String shareType, String text) {
        // Each of the three recognised shareType values picks a fixed package. Any other value,
        // null included, falls to the last one.
        String packageName = "QQ".equals(shareType) ? "com.tencent.mobileqq"
                : "QQZone".equals(shareType) ? "com.qzone"
                : "sina".equals(shareType) ? "com.sina.weibo" : "com.tencent.mm";
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A launch intent exists only for an installed app that has one, so in that case the send
        // goes straight there. Otherwise the system chooser lists every app that takes text/plain.
        if (activity.getPackageManager().getLaunchIntentForPackage(packageName) != null) {
            intent.setPackage(packageName);
            activity.startActivity(intent);
        } else {
            activity.startActivity(Intent.createChooser(intent, "分享到"));
        }
    }

    /**
     * 未登录时打开登录页并返回 true
     */
    public static boolean needLogin(Context context) {
        // Blank text or the text "null" counts as logged out.
        if (StringUtil.isNullOrEmpty(MyApplication.getAuthorization())) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return true;
        }
        return false;
    }
}
