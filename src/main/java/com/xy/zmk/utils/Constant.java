/*
 * Holds app-wide constants: WeChat and by_app credentials, the Taobao pid that BaiChuanUtils puts
 * into taoke params, SharedPreferences file names and keys, and integer codes that tell
 * ListActivity which screen opened it.
 */
package com.xy.zmk.utils;

public class Constant {
    /**
     * Not final, so these can be reassigned at run time; the same holds for taobaoPid, TOTAL_PAGE,
     * tokenInvalid and the by_app pair.
     */
    public static String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
    public static String WX_APP_SECRET = "WX_APP_SECRET_PLACEHOLDER";

    public static final String show_privacy = "show_privacy";

    public static final String mSharedPreferencesName = "searchKeywordsHis";
    /**
     * These codes run from 1 to 6 with no repeats, so a receiver can tell every caller apart.
     */
    public static final int searchActivityToLisActivity = 1;//首页SearchActivity跳转到ListActivity传递的参数
    public static final int mineFragmentToLisActivity_Coupon = 2;//MineFragment中View Coupon跳转到ListActivity传递的参数
    public static final int mineFragmentToLisActivity_Fav = 3;//MineFragment中View Favorites跳转到ListActivity传递的参数
    public static final int mineFragmentToLisActivity_His = 4;//MineFragment中View History跳转到ListActivity传递的参数
    public static final int ClassificationActivityToLisActivity = 5;//ClassificationActivity跳转到ListActivity传递的参数
    public static final int homeFragmentUatmToLisActivity = 6;//HomeFragment跳转到ListActivity传递的参数
    public static final String by_user_collection_goods_ids = "collection_ids";//收藏的商品ID
    public static String taobaoPid = "TAOBAO_PID_PLACEHOLDER";
    public static final String localSerachHisKey = "mykeywords";
    public static int TOTAL_PAGE=500;//分页加载默认最大页数
    public static int tokenInvalid = 99999;//token失效返回的code

    /**
     * Name of the user-info preferences file; the sp_ constants below are key names.
     */
    public static final String mSharedPreferencesUserinfo = "userinfo";
    public static final String sp_user_id = "user_id";
    public static final String sp_nickname = "nickname";
    public static final String sp_head_ico = "head_ico";
    public static final String sp_authorization = "authorization";
    public static final String sp_xtoken = "xtoken";
    public static final String sp_id = "id";

    public static String by_app_key = "BY_APP_KEY_PLACEHOLDER";
    public static String by_app_secret = "BY_APP_SECRET_PLACEHOLDER";
}
