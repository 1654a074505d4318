/*
 * Sends the product-detail page's HTTP requests and reports each outcome as an Event keyed by an
 * EventHttpCode instead of returning a value. Each method builds a parameter map, skipping null,
 * empty or -1 inputs. It then calls the inherited get or post with a HttpCallBack whose handlers
 * call super to log, parse the body with the shared fastJsonUtil, and post a success or failure
 * event. Account-bound methods read the token from MyApplication first. With a token they send it
 * as the X-token header; without one they post XTOKEN_ISNULL and send no request.
 */
package com.xy.zmk.net.manager;

import android.util.Log;

import com.xy.zmk.MyApplication;
import com.xy.zmk.eventbus.Event;
import com.xy.zmk.eventbus.EventBusUtils;
import com.xy.zmk.eventbus.EventBusUtils.EventHttpCode;
import com.xy.zmk.models.CouponGoodBean;
import com.xy.zmk.models.ResultBean;
import com.xy.zmk.models.bybirds.details.ByGoodsDetailsRespBean;
import com.xy.zmk.models.bybirds.home.ByHomeHotRespBean;
import com.xy.zmk.net.HttpCallBack;
import com.xy.zmk.net.UrlConstants;
import com.xy.zmk.utils.Constant;
import com.xy.zmk.utils.FastJsonUtil;
import com.xy.zmk.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * get, post, eventPost and eventStickyPost, used by every method here, are inherited through
 * HttpManager.
 */
public class DetailHttpManager extends HttpManager {

    private static final String TAG = "DetailHttpManager";

    /**
     * One parser shared by every callback in this manager; it turns response text into ResultBean,
     * detail and list beans, or single strings such as the favourite id.
     */
    private FastJsonUtil fastJsonUtil = new FastJsonUtil();

    /**
     *
     * @param text 口令包含的文案
     * @param url 口令跳中的目标页面
     * @param logUrl 长链渲染出的图片
     * @param channel 用户归属渠道ID
     */
    // 请求 淘宝口令
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void fetchTaobaoPWD(String text,
                               String url,
                               String logUrl,
                               int channel){
        // text and url are expected but not enforced: a null only logs a warning, and the request
        // goes out without that key. channel uses -1 to mean omitted, so channel 0 is still sent
        // as "0".
        Map<String, String> params = new HashMap<>();
        if (text != null){
            params.put("text", text);
        }else {
            // Warnings go to android Log under TAG, not through LogUtil like the base callback.
            Log.w(TAG, "fetchTaobaoPWD: text must not null");
        }
        if (url != null){
            params.put("url", url);
        }else {
            Log.w(TAG, "fetchTaobaoPWD: url must not null");
        }
        if (logUrl != null){
            params.put("logUrl", logUrl);
        }
        if (channel != -1){
            params.put("channel", String.valueOf(channel));
        }

        get(UrlConstants.taobaoPWDCreateUrl,
                null,
                params,
                new HttpCallBack() {
                    // Each anonymous handler calls super first, so the base class still logs the
                    // call before the event is built.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Failure carries no payload, so listeners must not read data from a
                        // FETCHTAOBAOPWD_FAIL event.
                        Event event = new Event(EventHttpCode.FETCHTAOBAOPWD_FAIL, null);
                        eventPost(event);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // No ret_code check is made here: any reply that reaches onResponse is
                        // reported as FETCHTAOBAOPWD_SUCCESS with the string fastJsonUtil
                        // extracts.
                        String data = fastJsonUtil.getTaoBaoPWDModelString(response);
                        Event event = new Event(EventHttpCode.FETCHTAOBAOPWD_SUCCESS, data);
                        eventPost(event);
                    }
                });
    }

    // 添加到浏览历史
    public void addBrowseHistory(CouponGoodBean goodBean){
        // Headers are filled only when a token exists; with no token the else branch posts
        // XTOKEN_ISNULL and no request is made.
        Map<String, String> headers = new HashMap<>();
        if (!StringUtil.isNullOrEmpty(MyApplication.getXTOKEN())) {
            headers.put("X-token", MyApplication.getXTOKEN());
            Map<String, String> params = new HashMap<>();
            try {
                // If objectToMap throws, params keeps the empty map made above, so the request
                // still goes out carrying only the type field.
                params = StringUtil.objectToMap(goodBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // goodBean must be non-null here even when conversion failed. A non-empty coupon click
            // URL marks the entry as coupon, otherwise goods; a bean with an empty
            // coupon_click_url is recorded with type=goods.
            if (!StringUtil.isNullOrEmpty(goodBean.getCoupon_click_url())) {
                params.put("type", "coupon");
            } else {
                params.put("type", "goods");
            }
            post(UrlConstants.addBrowseHistoryUrl,
                    headers,
                    params,
                    new HttpCallBack() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Failures are only logged by the base callback; no event is posted on
                            // either path of this request.
                            super.onError(call, e, id);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            super.onResponse(response, id);
                            ResultBean resultBean = fastJsonUtil.getResultBean(response);
                            // Both the tokenInvalid branch and every other code end here without
                            // an event, so this request never reports back to listeners.
                            if (resultBean.getRet_code() == Constant.tokenInvalid) {
                                return;
                            }
                        }
                    });
        } else {
            Event event = new Event(EventHttpCode.XTOKEN_ISNULL, null);
            eventPost(event);
        }
    }

    // 一个请求是否是收藏的
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void isFavourite(String type,
                            String numIid) {
        Map<String, String> headers = new HashMap<>();
        if (!StringUtil.isNullOrEmpty(MyApplication.getXTOKEN())) {
            headers.put("X-token", MyApplication.getXTOKEN());
            Map<String, String> params = new HashMap<>();
            // A null numIid is only logged, and the request is still sent without num_iid; a null
            // type simply drops that key.
            if (numIid != null){
                params.put("num_iid", numIid);
            }else {
                Log.w(TAG, "isFavourite: num_iid must not null");
            }
            if (type != null){
                params.put("type", type);
            }
            get(UrlConstants.isFavouriteUrl,
                    headers,
                    params,
                    new HttpCallBack() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                            Event event = new Event(EventHttpCode.CHECKISFAV_FAIL, null);
                            eventPost(event);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            super.onResponse(response, id);
                            ResultBean resultBean = fastJsonUtil.getResultBean(response);
                            // There are three outcomes. tokenInvalid returns with no event, and 0
                            // posts CHECKISFAV_SUCCESS with the favourite id read from the same
                            // body. Any other code posts nothing, so listeners cannot tell an
                            // error reply from no reply.
                            if (resultBean.getRet_code() == Constant.tokenInvalid) {
                                return;
                            } else if (resultBean.getRet_code() == 0){
                                String favouriteId = fastJsonUtil.getFavouriteId(response);
                                Event event = new Event(EventHttpCode.CHECKISFAV_SUCCESS, favouriteId);
                                eventPost(event);
                            }
                        }
                    });
        }else {
            Event event = new Event(EventHttpCode.XTOKEN_ISNULL, null);
            eventPost(event);
        }
    }

    // 添加到收藏
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void addFavourite(CouponGoodBean couponGoodBean){
        Map<String, String> headers = new HashMap<>();
        if (!StringUtil.isNullOrEmpty(MyApplication.getXTOKEN())) {
            headers.put("X-token", MyApplication.getXTOKEN());
            Map<String, String> params = new HashMap<>();
            try {
                // Same conversion as addBrowseHistory: a failed conversion leaves params empty
                // apart from type.
                params = StringUtil.objectToMap(couponGoodBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Type rule as in addBrowseHistory: coupon when coupon_click_url is non-empty,
            // otherwise goods.
            if (!StringUtil.isNullOrEmpty(couponGoodBean.getCoupon_click_url())) {
                params.put("type", "coupon");
            } else {
                params.put("type", "goods");
            }
            post(UrlConstants.addFavouriteUrl, headers, params,
                    new HttpCallBack() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                            Log.i(TAG, "onError: ");
                            Event event = new Event(EventHttpCode.ADDFAV_FAIL, null);
                            eventPost(event);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            super.onResponse(response, id);
                            ResultBean resultBean = fastJsonUtil.getResultBean(response);
                            // Only ret_code 0 is success. tokenInvalid is turned into
                            // XTOKEN_ISNULL, the same code as a missing token, but sent through
                            // EventBusUtils.sendEvent rather than eventPost. Any other code posts
                            // nothing.
                            if (resultBean.getRet_code() == 0){
                                Event event = new Event(EventHttpCode.ADDFAV_SUCCESS, null);
                                eventPost(event);
                            }else if (resultBean.getRet_code() == Constant.tokenInvalid){
                                Event event = new Event(EventHttpCode.XTOKEN_ISNULL, null);
                                EventBusUtils.sendEvent(event);
                            }
                        }
                    });
        }else {
            Event event = new Event(EventHttpCode.XTOKEN_ISNULL, null);
            eventPost(event);
        }
    }

    // 删除收藏
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void deleteFavourite(String favouritesId){
        Map<String, String> headers = new HashMap<>();
        if (!StringUtil.isNullOrEmpty(MyApplication.getXTOKEN())) {
            headers.put("X-token", MyApplication.getXTOKEN());
            Map<String, String> params = new HashMap<>();
            // The favourite id goes out as fid; a null id is only logged, and the request is still
            // sent without it.
            if (favouritesId != null){
                params.put("fid", favouritesId);
            }else {
                Log.w(TAG, "deleteFavourite: favorites_id must not null");
            }
            get(UrlConstants.deleteFavouriteUrl,
                    headers,
                    params,
                    new HttpCallBack() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                            Event event = new Event(EventHttpCode.DELETEFAV_FAIL, null);
                            eventPost(event);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            super.onResponse(response, id);
                            ResultBean bean = fastJsonUtil.getResultBean(response);
                            if (bean.getRet_code() == 0){
                                // Unlike the other handlers, success here carries the whole
                                // ResultBean as payload rather than null or a string.
                                Event event = new Event(EventHttpCode.DELETEFAV_SUCCESS, bean);
                                eventPost(event);
                            }else if (bean.getRet_code() == Constant.tokenInvalid){
                                Event event = new Event(EventHttpCode.XTOKEN_ISNULL, null);
                                EventBusUtils.sendEvent(event);
                            }
                        }
                    });
        }else {
            Event event = new Event(EventHttpCode.XTOKEN_ISNULL, null);
            eventPost(event);
        }
    }

    // 去购买
    public void addJump(CouponGoodBean couponGoodBean){
        // The token gate is checked before the bean is touched, so without a token a null bean
        // raises nothing and only XTOKEN_ISNULL is posted.
        Map<String, String> headers = new HashMap<>();
        if (!StringUtil.isNullOrEmpty(MyApplication.getXTOKEN())) {
            headers.put("X-token", MyApplication.getXTOKEN());
            Map<String, String> params = new HashMap<>();
            try {
                params = StringUtil.objectToMap(couponGoodBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Records a purchase jump with the same coupon-or-goods type rule as the history and
            // favourite calls.
            if (!StringUtil.isNullOrEmpty(couponGoodBean.getCoupon_click_url())) {
                params.put("type", "coupon");
            } else {
                params.put("type", "goods");
            }
            post(UrlConstants.addJumpUrl,
                    headers,
                    params,
                    new HttpCallBack() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            super.onResponse(response, id);
                            // Neither handler posts an event, so this request's outcome is visible
                            // only in the base callback's log.
                            ResultBean resultBean = fastJsonUtil.getResultBean(response);
                            resultBean.getRet_code();
                        }
                    });
        } else {
            Event event = new Event(EventHttpCode.XTOKEN_ISNULL, null);
            eventPost(event);
        }
    }


    //必应鸟商品详情
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void fetchByGoodsDetailsUrl(String item_id,
                                       String activity_id,
                                       int needTrans,
                                       int mall_id){
        // Empty strings are skipped as well as nulls, and -1 marks an absent number. For example,
        // item_id "123", activity_id "", needTrans -1 and mall_id 2 produce {item_id=123,
        // mall_id=2}.
        Map params = new HashMap();
        if (!StringUtil.isNullOrEmpty(item_id)) {
            params.put("item_id", String.valueOf(item_id));
        }
        if (!StringUtil.isNullOrEmpty(activity_id)) {
            params.put("activity_id", String.valueOf(activity_id));
        }
        if (needTrans != -1){
            params.put("need_trans", String.valueOf(needTrans));
        }
        if (mall_id != -1) {
            params.put("mall_id", String.valueOf(mall_id));
        }
        // The parameter map is logged before sending, so the exact detail query can be checked in
        // the log.
        Log.i(TAG, "必应鸟商品 map==>"+params);
        get(UrlConstants.byHomeGoodsDetailsUrl,
                null,
                params,
                new HttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Failure uses the one-argument Event constructor, so no data is attached.
                        Event event = new Event(EventHttpCode.FETCH_BY_GOODS_DETAILS_FAIL);
                        eventPost(event);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Log.i(TAG, "必应鸟商品response:"+response);
                        ByGoodsDetailsRespBean byGoodsDetailsRespBean = fastJsonUtil.getByGoodsDetailsRespBean(response);
                        Event event = new Event(EventHttpCode.FETCH_BY_GOODS_DETAILS_SUCCESS, byGoodsDetailsRespBean);
                        // The detail bean is posted with eventStickyPost, unlike the failure
                        // above, which uses eventPost.
                        eventStickyPost(event);
                    }
                });
    }


    //生成二合一
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void fetchGeneratePost(String title,String cover_image,String item_id,int mall_id,
                                  int coupon_money ,String discount_price,int month_sales,String url,
                                  String app_key,String fl_commission){
        // Builds the form body for the promotion post: every string is skipped when null or empty.
        Map<String, String> params = new HashMap<>();
        if (!StringUtil.isNullOrEmpty(title)) {
            params.put("title", String.valueOf(title));
        }
        if (!StringUtil.isNullOrEmpty(cover_image)) {
            params.put("cover_image", String.valueOf(cover_image));
        }
        if (!StringUtil.isNullOrEmpty(item_id)) {
            params.put("item_id", String.valueOf(item_id));
        }
        // "" + mall_id always yields digits such as "0" or "-1", never an empty string, so mall_id
        // is always sent; month_sales below is handled the same way.
        if (!StringUtil.isNullOrEmpty("" +mall_id)) {
            params.put("mall_id", String.valueOf(mall_id));
        }
        // coupon_money 0 is still sent; only -1 means absent.
        if (coupon_money != -1) {
            params.put("coupon_money", String.valueOf(coupon_money));
        }
        if (!StringUtil.isNullOrEmpty(discount_price)) {
            params.put("discount_price", String.valueOf(discount_price));
        }
        if (!StringUtil.isNullOrEmpty("" +month_sales)) {
            params.put("month_sales", String.valueOf(month_sales));
        }
        if (!StringUtil.isNullOrEmpty(url)) {
            params.put("url", String.valueOf(url));
        }
        if (!StringUtil.isNullOrEmpty(app_key)) {
            params.put("app_key", String.valueOf(app_key));
        }
        if (!StringUtil.isNullOrEmpty(fl_commission)) {
            params.put("fl_commission", String.valueOf(fl_commission));
        }

        post(UrlConstants.generatePostUrl,
                null,
                params,
                new HttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        Event event = new Event(EventHttpCode.FETCH_GOODS_POST_FAIL);
                        eventPost(event);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        JSONObject jsonObject = null;
                        try {
                            // Success needs a JSON object with a data object holding
                            // promotion_url. A missing key, or text that is not JSON, throws
                            // JSONException and is reported as FETCH_GOODS_POST_FAIL, the same
                            // code as a network error.
                            jsonObject = new JSONObject(response);
                            JSONObject data = jsonObject.getJSONObject("data");
                            String promotion_url = data.getString("promotion_url");
                            Event event = new Event(EventHttpCode.FETCH_GOODS_POST_SUCCESS, promotion_url);
                            eventStickyPost(event);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Event event = new Event(EventHttpCode.FETCH_GOODS_POST_FAIL);
                            eventPost(event);
                        }

                    }
                });

    }



    //相似商品列表
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void fetchSimilarItems(String item_id,int page ,int page_size){
        Map params = new HashMap();
        if (!StringUtil.isNullOrEmpty(item_id)) {
            params.put("item_id", String.valueOf(item_id));
        }
        // page and page_size are numbers turned into strings, which are never empty, so both are
        // always sent; with page 1 and page_size 20 the query gets page=1 and page_size=20.
        if (!StringUtil.isNullOrEmpty(page+"")) {
            params.put("page", String.valueOf(page));
        }
        if (!StringUtil.isNullOrEmpty(page_size + "")) {
            params.put("page_size", String.valueOf(page_size));
        }
        Log.i(TAG, "必应鸟商品--相似商品 map:"+params);
        get(UrlConstants.similarItemsUrl,
                null,
                params,
                new HttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        Event event = new Event(EventHttpCode.FETCH_SIMIALAR_GOODS_FAIL);
                        eventPost(event);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Log.i(TAG, "必应鸟商品--相似商品 response:"+response);
                        // The similar-items reply is parsed into the same bean type as the hot
                        // list, and the result is posted sticky.
                        ByHomeHotRespBean byHomeHotRespBean = fastJsonUtil.getByHomeHotRespBean(response);
                        Event event = new Event(EventHttpCode.FETCH_SIMIALAR_GOODS_SUCCESS, byHomeHotRespBean);
                        eventStickyPost(event);
                    }
                });

    }

    //收藏商品接口
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void fetchCollectUrl(int item_type,String item_id,String price,String title,String cover_image){
        // Unlike the favourite calls above, this request carries no X-token header and makes no
        // token check. item_type is dropped at -1, and each string when null or empty.
        Map<String, String> params = new HashMap<>();
        if (item_type != -1) {
            params.put("item_type", String.valueOf(item_type));
        }
        if (!StringUtil.isNullOrEmpty(item_id)) {
            params.put("item_id", String.valueOf(item_id));
        }
        if (!StringUtil.isNullOrEmpty(price)) {
            params.put("price", String.valueOf(price));
        }
        if (!StringUtil.isNullOrEmpty(title)) {
            params.put("title", String.valueOf(title));
        }
        if (!StringUtil.isNullOrEmpty(cover_image)) {
            params.put("cover_image", String.valueOf(cover_image));
        }


        post(UrlConstants.ByGOODSCOLLECTUrl,
                null,
                params,
                new HttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        Event event = new Event(EventHttpCode.FETCH_BY_GOODS_COLLECTION_FAIL);
                        eventPost(event);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        Log.i(TAG, "必应鸟商品收藏 response:"+response);
                        // Any reply that reaches onResponse posts
                        // FETCH_BY_GOODS_COLLECTION_SUCCESS; the body is only logged, never
                        // parsed, so a server error code still reports success.
                        Event event = new Event(EventHttpCode.FETCH_BY_GOODS_COLLECTION_SUCCESS);
                        eventPost(event);
                    }
                });

    }


}
