/*
 * Wraps the process-wide default greenrobot EventBus so callers can register and unregister
 * subscribers without double-registration errors, post normal or sticky Event objects, and cancel
 * delivery. It also defines the integer codes grouped under EventHttpCode. Every method goes
 * through EventBus.getDefault(), so all callers share one bus and one subscriber table. A
 * subscriber must be registered before an ordinary event is posted to receive it. Sticky events
 * are the exception, since the bus hands the latest one to a later registrant.
 */
package com.xy.zmk.eventbus;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {

    public static void register(Object subscribe) {
        if (!EventBus.getDefault().isRegistered(subscribe)) {
            EventBus.getDefault().register(subscribe);
        }
    }

    /**
     * Mirror of register: it unregisters only when the object is currently registered. Calling it
     * for an object that was never registered, or was already removed, therefore never reaches
     * EventBus, which would otherwise log a warning.
     */
    public static void unregister(Object subscribe) {
        if (EventBus.getDefault().isRegistered(subscribe)) {
            EventBus.getDefault().unregister(subscribe);
        }
    }

    /**
     * Delivers the event to every subscriber registered at this moment for its type; how and on
     * which thread each one runs follows that subscriber's ThreadMode. Nothing is kept, so a
     * subscriber registering afterwards never sees this event.
     */
    public static void sendEvent(Event event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Delivers like sendEvent, but the bus also keeps this event as the latest sticky event of its
     * class, replacing any earlier one. A subscriber that registers later with sticky = true
     * therefore receives it right away.
     */
    public static void sendStickyEvent(Event event) {
        EventBus.getDefault().postSticky(event);
    }

    /**
     * Stops the event from reaching subscribers of lower priority. EventBus allows this only from
     * inside a subscriber method that is handling this same event with ThreadMode.POSTING; called
     * anywhere else it throws.
     */
    public static void cancelEventDelivery(Event event) {
        EventBus.getDefault().cancelEventDelivery(event);
    }


    /**
     * HTTP请求相关的EVENT CODE
     */

    public static final class EventHttpCode {
        /**
         * Codes are hex literals whose digits look like decimal counters, so 0x0000_0010 is 16,
         * not 10, and values such as 0x0A to 0x0F never appear in this range. A SUCCESS/FAIL pair
         * is not always one apart: FETCHJUMPLIST_SUCCESS is 9 while FETCHJUMPLIST_FAIL is 16.
         * Compare against the named constants rather than deriving one code from another. Every
         * value in this class is distinct, so a new code must be checked against this range and
         * the 0x0010_0000 range.
         */
        public static final int LOGIN_SUCCESS = 0x0000_0001;
        public static final int LOGIN_FAIL = 0x0000_0002;

        public static final int FETCHCLASSIFICATIONLIST_SUCCESS = 0x0000_0003;//获取分类列表
        public static final int FETCHCLASSIFICATIONLIST_FAIL = 0x0000_0004;

        public static final int FETCHUATMLIST_SUCCESS = 0x0000_0005;//获取分会场列表
        public static final int FETCHUATMLIST_FAIL = 0x0000_0006;

        public static final int FETCHCOUNPGOODSLIST_SUCCESS = 0x0000_0007;//获取优惠商品列表
        public static final int FETCHCOUNPGOODSLIST_FAil = 0x0000_0008;

        public static final int FETCHJUMPLIST_SUCCESS = 0x0000_0009;//获取商城跳转列表
        public static final int FETCHJUMPLIST_FAIL = 0x0000_0010;

        public static final int FETCHBANNERLIST_SUCCESS = 0x0000_0011;//获取首页轮播图
        public static final int FETCHBANNERLIST_FAIL = 0x0000_0012;

        public static final int FETCHTAOBAOPWD_SUCCESS = 0x0000_0013;//获取商品淘客口令
        public static final int FETCHTAOBAOPWD_FAIL = 0x0000_0014;

        public static final int FETCHMYBROWSEHISTORYLIST_SUCCESS = 0x0000_0015;//获取我的浏览历史列表
        public static final int FETCHMYBROWSEHISTORYLIST_FAIL = 0x0000_0016;

        public static final int FETCHMYFAVOURITELIST_SUCCESS = 0x0000_0017;//获取我的收藏列表
        public static final int FETCHMYFAVOURITELIST_FAIL = 0x0000_0018;

        public static final int FETCHUATMGOODSLIST_SUCCESS = 0x0000_0019;//获取分会场下商品
        public static final int FETCHUATMGOODSLIST_FAIL = 0x0000_0020;

        public static final int ADDFAV_SUCCESS = 0x0000_0021;//添加收藏
        public static final int ADDFAV_FAIL = 0x0000_0022;

        public static final int FETCHMYCOUPONLIST_SUCCESS = 0x0000_0023;//获取我的优惠券列表
        public static final int FETCHMYCOUPONLIST_FAIL = 0x0000_0024;

        public static final int FETCHCLASSIFICATIONCHILDLIST_SUCCESS = 0x0000_0025;//获取分类子项列表
        public static final int FETCHCLASSIFICATIONCHILDLIST_FAIL = 0x0000_0026;

        public static final int FETCHSERACHKEYWORDS_SUCCESS = 0x0000_0027;//获取热门搜索关键词
        public static final int FETCHSERACHKEYWORDS_FAIL = 0x0000_0028;

        public static final int FETCHSERACHKEYAUTOWORDS_SUCCESS = 0x0000_0029;//获取自动搜索关键词
        public static final int FETCHSERACHKEYAUTOWORDS_FAIL = 0x0000_0030;

        public static final int WEIXIN_OAUTHLOGIN_SUCCESS = 0x0000_0031;//微信登陆成功
        public static final int WEIXIN_OAUTHLOGIN_FAIL = 0x0000_0032;

        public static final int DELETEFAV_SUCCESS = 0x0000_0033;//删除收藏
        public static final int DELETEFAV_FAIL = 0x0000_0034;

        public static final int CHECKISFAV_SUCCESS = 0x0000_0035;//商品是否收藏
        public static final int CHECKISFAV_FAIL = 0x0000_0036;

        public static final int FETCHCOMPLAIN_SUCCESS = 0x0000_0037;//获取投诉类型
        public static final int FETCHCOMPLAIN_FAIL = 0x0000_0038;

        public static final int FETCHSHOWGOODSLIST_SUCCESS = 0x0000_0039;//获取秀场列表
        public static final int FETCHSHOWGOODSLIST_FAil = 0x0000_0040;

        /**
         * Stands alone at 0x1001 (4097), with no FAIL partner. It lies above every paired code
         * here (the highest is 0x84 = 132) and below 0x0010_0000.
         */
        public static final int XTOKEN_ISNULL = 0x0000_1001;//发送异步请求时token已为空

        /**
         * Declaration order does not follow value order: this pair is 0x43/0x44 while APPUPDATE
         * below takes 0x41/0x42, and 0x63/0x64 appears before 0x59 to 0x62. Scan the whole list
         * for a free value before adding one.
         */
        public static final int FETCHGUESSGOODSLIST_SUCCESS = 0x0000_0043;//获取猜着喜欢商品列表
        public static final int FETCHGUESSGOODSLIST_FAil = 0x0000_0044;

        public static final int FETCHFINDGOODSLIST_SUCCESS = 0x0000_0045;//获取发现好货商品列表
        public static final int FETCHFINDGOODSLIST_FAil = 0x0000_0046;

        public static final int FETCHHOMECLASSIFICATIONCHILDLIST_SUCCESS = 0x0000_0047;//获取首页分类子项列表
        public static final int FETCHHOMECLASSIFICATIONCHILDLIST_FAIL = 0x0000_0048;

        public static final int APPUPDATE_SUCCESS = 0x0000_0041;//获取app更新信息
        public static final int APPUPDATE_FAil = 0x0000_0042;

        public static final int FETCHADLIST_SUCCESS = 0x0000_0049;//获取广告列表
        public static final int FETCHADLIST_FAIL = 0x0000_0050;

        public static final int FETCH_BY_GUESS_LIKE_SUCCESS = 0x0000_0063;//获取猜你喜欢商品列表
        public static final int FETCH_BY_GUESS_LIKE_FAIL = 0x0000_0064;

        public static final int FETCH_SIMIALAR_GOODS_SUCCESS = 0x0000_0059;//获取商品的相似商品
        public static final int FETCH_SIMIALAR_GOODS_FAIL = 0x0000_0060;

        public static final int FETCH_BY_GOODS_CATEGORIES_SUCCESS = 0x0000_0061;//获取相似商品分类
        public static final int FETCH_BY_GOODS_CATEGORIES_FAIL = 0x0000_0062;

        public static final int FETCH_BY_ALBUMS_LIST_SUCCESS = 0x0000_0065;//获取专辑列表
        public static final int FETCH_BY_ALBUMS_LIST_FAIL = 0x0000_0066;

        public static final int FETCH_BY_ALBUMS_DETAILS_SUCCESS = 0x0000_0067;//获取专辑详情
        public static final int FETCH_BY_ALBUMS_DETAILS_FAIL = 0x0000_0068;

        public static final int FETCH_BY_GOODS_COLLECTION_SUCCESS = 0x0000_0069;//获取商品集合列表
        public static final int FETCH_BY_GOODS_COLLECTION_FAIL = 0x0000_0070;

        public static final int FETCH_BY_GOODS_DETAILS_SUCCESS = 0x0000_0055;//获取商品详情
        public static final int FETCH_BY_GOODS_DETAILS_FAIL = 0x0000_0056;

        public static final int FETCH_GOODS_POST_SUCCESS = 0x0000_0057;//商品投诉
        public static final int FETCH_GOODS_POST_FAIL = 0x0000_0058;

        public static final int FETCH_BY_HOME_SUCCESS = 0x0000_0051;//首页数据
        public static final int FETCH_BY_HOME_FAIL = 0x0000_0052;

        public static final int FETCH_BY_HOME_HOT_SUCCESS = 0x0000_0053;//热卖接口
        public static final int FETCH_BY_HOME_HOT_FAIL = 0x0000_0054;

        public static final int FETCH_OR_CODE_SUCCESS = 0x0000_0079;//二维码图片
        public static final int FETCH_OR_CODE_FAIL = 0x0000_0080;

        public static final int FETCH_ACCOUNT_FLOWS_SUCCESS = 0x0000_0081;//资金流水接口
        public static final int FETCH_ACCOUNT_FLOWS_FAIL = 0x0000_0082;

        public static final int FETCH_MY_TEAM_SUCCESS = 0x0000_0083;//团队人数
        public static final int FETCH_MY_TEAM_FAIL = 0x0000_0084;

        public static final int FETCH_ORDER_LIST_SUCCESS = 0x0000_0077;//订单查询接口
        public static final int FETCH_ORDER_LIST_FAIL = 0x0000_0078;

        public static final int CANCEL_BROWSER_SUCCESS = 0x0000_0075;//取消收藏
        public static final int CANCEL_BROWSER_FAIL = 0x0000_0076;

        public static final int GET_BROWSERS_LIST_SUCCESS = 0x0000_0073;//收藏列表
        public static final int GET_BROWSERS_LIST_FAIL = 0x0000_0074;

        public static final int CANCELCOLLECTION_SUCCESS = 0x0000_0071;//取消收藏商品
        public static final int CANCELCOLLECTION_FAIL = 0x0000_0072;

        /**
         * Second range, based at 0x0010_0000 (1048576), above every code before it. Here FAIL is
         * the base + 1 and SUCCESS the base + 2, so GET_SMS_CODE_SUCCESS is 1048578.
         */
        public static final int GET_SMS_CODE_SUCCESS = 0x0010_0000 + 2;//获取验证码
        public static final int GET_SMS_CODE_FAIL = 0x0010_0000 + 1;

        public static final int SMS_LOGIN_SUCCESS = 0x0010_0000 + 4;//验证码登录
        public static final int SMS_LOGIN_FAIL = 0x0010_0000 + 3;

        public static final int SMS_REGISTER_SUCCESS = 0x0010_0000 + 6;//验证码注册
        public static final int SMS_REGISTER_FAIL = 0x0010_0000 + 5;

        public static final int FORGET_PWD_SUCCESS = 0x0010_0000 + 0x000b;//忘记密码验证验证码
        public static final int FORGET_PWD_FAIL = 0x0010_0000 + 0x000a;

        /**
         * SUCCESS is base + 0x10 (16) while FAIL is base + 0x9 (9), so this pair is not adjacent.
         * Offsets 0x0c to 0x0f are unused.
         */
        public static final int CHANGE_PASSWORD_SUCCESS = 0x0010_0000 + 0x0010;//修改密码
        public static final int CHANGE_PASSWORD_FAIL = 0x0010_0000 + 0x0009;

        public static final int UPDATE_PROFILE_SUCCESS = 0x0010_0000 + 0x0012;//修改昵称
        public static final int UPDATE_PROFILE_FAIL = 0x0010_0000 + 0x0011;

        public static final int UPLOAD_HEADIMG_SUCCESS = 0x0010_0000 + 0x14;//上传文件
        public static final int UPLOAD_HEADIMG_FAIL = 0x0010_0000 + 0x13;

        /**
         * For CASH and CASH_LIST, SUCCESS takes the lower offset (0x15, 0x17) and FAIL the higher
         * (0x16, 0x18), the reverse of the pairs above. Odd or even therefore does not tell
         * success from failure in this range.
         */
        public static final int CASH_SUCCESS = 0x0010_0000 + 0x15;//申请提现
        public static final int CASH_FAIL = 0x0010_0000 + 0x16;

        public static final int CASH_LIST_SUCCESS  = 0x0010_0000 + 0x17;//提现记录
        public static final int CASH_LIST_FAIL  = 0x0010_0000 + 0x18;

        /**
         * SUCCESS is base + 0x20 (32) and FAIL base + 0x19 (25), leaving offsets 0x1a to 0x1f
         * unused.
         */
        public static final int TOKEN_LOGIN_SUCCESS  = 0x0010_0000 + 0x20;
        public static final int TOKEN_LOGIN_FAIL  = 0x0010_0000 + 0x19;


        /**
         * Fills offsets 7 and 8 of the range, again with SUCCESS below FAIL.
         */
        public static final int GET_USER_INFO_SUCCESS = 0x0010_0000 + 0x007;//获取用户信息
        public static final int GET_USER_INFO_FAIL = 0x0010_0000 + 0x008;

    }

}
