/*
 * Holds every request address as a static string, built at class load by joining a host root with
 * a path. HOST_URI switches between a release host and another host through isRelease, while
 * HOST_URI2 has a single fixed value. Each field names its own root, so the two families sit side
 * by side; GetAliyunInfo, for instance, uses HOST_URI among HOST_URI2 entries. appReportEvent,
 * TokenLogin and AppQRCodeUrl are full literal addresses that isRelease never affects.
 * AppQRCodeUrl ends in an open query parameter, so the caller appends the code value.
 */
package com.xy.zmk.net;

public class UrlConstants {
    // 接口地址
    private static final boolean isRelease = true;
    /**
     * isRelease is the constant true, so this always resolves to the release host. That flag is
     * the single switch for every HOST_URI endpoint below.
     */
    private static String HOST_URI = isRelease ? "http://api.shop.example" : "http://backend.shop.example";
     /**
      * Second host root for the fields built from HOST_URI2; it has no release or test variant.
      */
     private static String HOST_URI2 ="http://open.biyingniao.com";

    /**
     * Static fields initialise in source order, so each derived address is computed once from the
     * host value at class load. Reassigning HOST_URI later would not change them. The trailing
     * slash lets a relative image path be appended directly.
     */
    public static String imageHostUrl = HOST_URI + "/";

    // 自家接口
    public static String oauthLoginUrl = HOST_URI + "/api/account/oauth_callback";
    public static String userRegisterWithNoPhoneUrl = HOST_URI + "/api/account/regUser2";
    public static String accountLoginUrl = HOST_URI + "/api/account/login_act";
    public static String sendMobileCodeUrl = HOST_URI + "/api/account/sendBindMobileCode";
    public static String classificationListUrl = HOST_URI + "/api/tbk/catList";
    public static String counpListUrl = HOST_URI + "/api/tbk/counpList";
    public static String showListUrl = HOST_URI + "/api/tbk/goodsList";
    public static String myBrowseHistoryListUrl = HOST_URI + "/api/me/hisList";
    public static String myFavouriteListUrl = HOST_URI + "/api/me/favList";
    /**
     * DetailHttpManager.isFavourite sends num_iid and type here with the X-token header and reads
     * a favourite id from the reply.
     */
    public static String isFavouriteUrl = HOST_URI + "/api/me/hasFav";
    public static String myCouponListUrl = HOST_URI + "/api/me/myCouponList";
    public static String deleteFavouriteUrl = HOST_URI + "/api/me/delFav";
    public static String jumpListUrl = HOST_URI + "/api/tbk/jumpList";
    public static String recommendByGoodsUrl = HOST_URI + "/api/tbk/recommendByGoods";

    /**
     * DetailHttpManager.fetchTaobaoPWD sends its text, url, logUrl and channel here as query
     * parameters, without a token header.
     */
    public static String taobaoPWDCreateUrl = HOST_URI + "/api/tbk/tpwdCreate";
    public static String taobaokeUnionListUrl = HOST_URI + "/api/tbk/uatmList";
    public static String unionGoodsListUrl = HOST_URI + "/api/tbk/uatmGoodsList";
    public static String bannerListUrl = HOST_URI + "/api/tbk/bannerList";
    public static String keywordsUrl = HOST_URI + "/api/tbk/keywords";
    public static String keywordsAutoCompleteUrl = HOST_URI + "/api/tbk/autoComplete";
    public static String complainEditUrl = HOST_URI + "/api/me/complain_edit";
    public static String findGoodsListUrl = HOST_URI + "/api/tbk/goodsFind";
    public static String guessGoodListUrl = HOST_URI + "/api/tbk/goodsGuess";
    public static String fetchAdList = HOST_URI + "/api/tools/adList";

    /**
     * Write endpoints for history, favourites and purchase jumps; DetailHttpManager posts a goods
     * bean's fields to them with an X-token header.
     */
    public static String addBrowseHistoryUrl = HOST_URI + "/api/me/addHis";
    public static String addFavouriteUrl = HOST_URI + "/api/me/addFav";
    public static String addJumpUrl = HOST_URI + "/api/me/addJump";

    // 给html5提供的url
    public static String NoviceGuideH5Url = HOST_URI + "/h5/help/id/4";
    /**
     * The help pages share one path and differ only in the trailing id.
     */
    public static String ExemptionH5Url = HOST_URI + "/h5/help/id/54";
    public static String AgreementH5Url = HOST_URI + "/h5/help/id/58";
    public static String PrivacyH5Url = HOST_URI + "/h5/help/id/57";
    // app 升级
    public static String appUpdate = HOST_URI + "/api/tools/update";
    // app上报事件
    public static String appReportEvent = "http://backend.shop.example/api/zjtdad/appEvent";

    /**
     *
     * 必应鸟新增
     */

    //首页商品列表
    public static String byHomeUrl = HOST_URI2 + "/api/goods/home";
    /**
     * Unlike byHomeUrl's neighbours on HOST_URI, this and the goods endpoints after it use
     * HOST_URI2, so isRelease does not affect them.
     */
    public static String byHomeHotUrl = HOST_URI2 + "/api/goods/taobao/hot";
    //必应鸟商品详情页
    public static String byHomeGoodsDetailsUrl = HOST_URI2 + "/api/goods/detail";
    //必应鸟搜索列表
    public static String searchGoodsListUrl = HOST_URI2 +"/api/goods/search";
    //手机注册
    public static String PhoneRegister = HOST_URI2 +"/api/user/register";
    //发送短信验证码
    public static String GetSMSCode = HOST_URI2+"/api/user/get_validate_code";
    //用户登录
    public static String PhoneLogin = HOST_URI2+"/api/user/login";
    //授权登录回调 ，得到token
    public static String TokenLogin = "http://backend.shop.example/api/account/byn_callback";
    //注销
    public static String PhoneRegister1 = HOST_URI2 + "/api/user/out_login";
    //个人信息
    public static String GetUserInfo = HOST_URI2 + "/api/user/info";
    //修改信息
    public static String UpdateUserInfo = HOST_URI2 + "/api/user/update_info";
    //获取oss配置
    public static String GetAliyunInfo = HOST_URI + "/api/tools/ossConf";
    //忘记密码
    public static String ForgetPwd = HOST_URI2 + "/api/user/forget_pwd";
    //相似商品
    public static String similarItemsUrl = HOST_URI2 + "/api/goods/similar_items";
    //获取商品分类
    public static String byCategoriesUrl = HOST_URI2 + "/api/goods/categories";
    //生成商品二合一代码
    public static String generatePostUrl = HOST_URI2 + "/api/goods/generate_post";
    //猜你喜欢
    public static String ByGuesslikeUrl = HOST_URI2 +"/api/goods/guess_like";
    //推荐专辑
    public static String ByAlbumsListUrl = HOST_URI2 +"/api/goods/albums";
    //推荐专辑详情
    public static String ByAlbumsDetailsUrl = HOST_URI2 +"/api/goods/album";
    //收藏商品
    public static String ByGOODSCOLLECTUrl = HOST_URI2 +"/api/user/collect";
    //我的收藏列表
    public static String ByMyFavouriteListUrl = HOST_URI2 +"/api/user/collects";
    //取消收藏
    public static String ByCancelCollectionUrl = HOST_URI2 +"/api/user/cancel_collect";
    //浏览历史列表
    public static String ByHistoryListUrl = HOST_URI2 +"/api/user/browsers";
    //删除历史商品
    public static String ByDeleteHistoryUrl = HOST_URI2 +"/api/user/cancel_browser";
    //订单列表
    public static String ByOrderListUrl = HOST_URI2 +"/api/user/orders";
    //申请提现
    public static String CashUrl = HOST_URI2 +"/api/user/tixian";
    //提现记录列表
    public static String CashList = HOST_URI2 +"/api/user/tx_recs";
    //二维码
    public static String AppQRCodeUrl = "http://backend.shop.example/api/tools/shareimg?code=";
    //账户流水记录列表
    public static String ByAccountFlowsUrl = HOST_URI2 + "/api/user/account_flows";
    /**
     * Like the other user endpoints here, this sits on HOST_URI2, whose value does not depend on
     * isRelease.
     */
    public static String ByMyTeamUrl = HOST_URI2 + "/api/user/team";

    //判断是否授权
    public static String IsTaobaoOauth = HOST_URI2 + "/api/user/is_tb_oauth";
}
