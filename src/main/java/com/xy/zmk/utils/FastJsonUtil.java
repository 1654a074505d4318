/*
 * Turns raw JSON response strings from two server API shapes into the app's model beans using
 * fastjson. One family wraps its payload as ret_code, ret_msg and ret_data; each public parser
 * there reuses getResultBean for the status and hands the ret_data text to a private helper that
 * builds the list or nested bean. The other family uses code, msg and data; those parsers reuse
 * getByResultBean and read the data object directly. Every public parser returns null when
 * StringUtil.isNullOrEmpty rejects its input, and no state is shared between calls.
 */
package com.xy.zmk.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.xy.zmk.models.AdListBean;
import com.xy.zmk.models.AdListRespBean;
import com.xy.zmk.models.BannerBean;
import com.xy.zmk.models.BannerListRespBean;
import com.xy.zmk.models.CatBean;
import com.xy.zmk.models.CatListRespBean;
import com.xy.zmk.models.CouponGoodBean;
import com.xy.zmk.models.CouponGoodListBean;
import com.xy.zmk.models.CouponGoodListRespBean;
import com.xy.zmk.models.CouponInfoBean;
import com.xy.zmk.models.CouponListRespBean;
import com.xy.zmk.models.FavInfoBean;
import com.xy.zmk.models.FavListRespBean;
import com.xy.zmk.models.HisInfoBean;
import com.xy.zmk.models.HisListRespBean;
import com.xy.zmk.models.JumpBean;
import com.xy.zmk.models.JumpListRespBean;
import com.xy.zmk.models.KeywordBean;
import com.xy.zmk.models.KeywordsRespBean;
import com.xy.zmk.models.PagingBean;
import com.xy.zmk.models.ResultBean;
import com.xy.zmk.models.UatmBean;
import com.xy.zmk.models.UatmGoodBean;
import com.xy.zmk.models.UatmGoodListBean;
import com.xy.zmk.models.UatmGoodListRespBean;
import com.xy.zmk.models.UatmListRespBean;
import com.xy.zmk.models.UserinfoBean;
import com.xy.zmk.models.bybirds.albums.Albums;
import com.xy.zmk.models.bybirds.albums.AlbumsDetailsRespBean;
import com.xy.zmk.models.bybirds.albums.AlbumsItems;
import com.xy.zmk.models.bybirds.albums.AlbumsListRespBean;
import com.xy.zmk.models.bybirds.categories.ByGoodsCategoriesBean;
import com.xy.zmk.models.bybirds.categories.ByGoodsCategoriesRespBean;
import com.xy.zmk.models.bybirds.collection.ByCollectionBean;
import com.xy.zmk.models.bybirds.collection.ByCollectionRespBean;
import com.xy.zmk.models.bybirds.details.ByGoodsDetailsBean;
import com.xy.zmk.models.bybirds.details.ByGoodsDetailsRespBean;
import com.xy.zmk.models.bybirds.history.ByHistoryBean;
import com.xy.zmk.models.bybirds.history.ByHistoryListReapBean;
import com.xy.zmk.models.bybirds.home.ByHomeBanners;
import com.xy.zmk.models.bybirds.home.ByHomeChannels;
import com.xy.zmk.models.bybirds.home.ByHomeHotGoods;
import com.xy.zmk.models.bybirds.home.ByHomeHotRespBean;
import com.xy.zmk.models.bybirds.home.ByHomeMiddles;
import com.xy.zmk.models.bybirds.home.ByHomeRespBean;
import com.xy.zmk.models.bybirds.home.ByHomeZones;
import com.xy.zmk.models.bybirds.home.ByResultBean;
import com.xy.zmk.models.bybirds.income.IncomeBean;
import com.xy.zmk.models.bybirds.income.IncomeRespBean;
import com.xy.zmk.models.bybirds.order.OrderBean;
import com.xy.zmk.models.bybirds.order.OrderRespBean;
import com.xy.zmk.models.bybirds.team.TeamBean;
import com.xy.zmk.models.bybirds.team.TeamRespBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Holds no instance fields, so one instance can serve any number of calls; each method parses its
 * input from scratch and the resulting beans are newly created per call.
 */
public class FastJsonUtil {

    /**
     * Log tag used only by the group-key log line in getByHistoryBean.
     */
    private static final String TAG = "FastJsonUtil";

    /**
     * Reads the status pair of the ret_* envelope; the other ret_* parsers call this with the same
     * full string they parse themselves, so the top-level text is parsed twice per response. A
     * missing ret_code yields a null Integer from getInteger, not zero.
     */
    public ResultBean getResultBean(String str) {
        if (StringUtil.isNullOrEmpty(str)) {
            return null;
        }
        ResultBean resultBean = new ResultBean();
        JSONObject jsonObject = JSON.parseObject(str);
        resultBean.setRet_code(jsonObject.getInteger("ret_code"));
        resultBean.setRet_msg(jsonObject.getString("ret_msg"));
        return resultBean;
    }

    /**
     * Descends into ret_data and returns its x-token value; the userinfo object is also parsed
     * into a UserinfoBean, but only the token leaves this method. ret_data must be present, since
     * dataObject is dereferenced without a check.
     */
    public String getXtoken(String str){
        if (StringUtil.isNullOrEmpty(str)) {
            return null;
        }
        JSONObject jsonObject = JSON.parseObject(str);
        JSONObject dataObject = JSONObject.parseObject(jsonObject.getString("ret_data"));
        String token = dataObject.getString("x-token");
        UserinfoBean userinfoBean = JSON.parseObject(dataObject.getString("userinfo"),UserinfoBean.class);
        return token;
    }

    /**
     * Returns ret_data.en_openid, or null when ret_data has no such key; callers can treat null as
     * the signal that no open id was issued.
     */
    public String getOauthLoginResp(String str) {
        if (StringUtil.isNullOrEmpty(str)) {
            return null;
        }
        String enOpenid = null;
        JSONObject jsonObject = JSON.parseObject(str);
        JSONObject dataObject = JSONObject.parseObject(jsonObject.getString("ret_data"));
        if (dataObject.containsKey("en_openid")) {
            enOpenid = dataObject.getString("en_openid");
        }
        return enOpenid;
    }

    /**
     * The list is built from the ret_data text, which is looked up separately from the status read
     * by getResultBean.
     */
    public CatListRespBean getClassificationListRespBean(String str) {
        if (StringUtil.isNullOrEmpty(str)) {
            return null;
        }
        CatListRespBean bean = new CatListRespBean();
        JSONObject object = JSON.parseObject(str);
        bean.setResultBean(getResultBean(str));
        bean.setRet_data(getClassificationListBean(object.getString("ret_data")));
        return bean;
    }

    /**
     * Unlike most list helpers here, a missing catList key is tolerated and yields an empty list
     * rather than reaching the loop.
     */
    private List<CatBean> getClassificationListBean(String dataBean) {
        List<CatBean> list = new ArrayList<>();
        JSONObject object = JSON.parseObject(dataBean);
        if (object.containsKey("catList")) {
            JSONArray array = JSON.parseArray(object.getString("catList"));
            for (Object obj : array) {
                // Each array element is turned back into JSON text and bound to CatBean by
                // fastjson's field mapping, so bean property names must match the server keys.
                list.add(JSON.parseObject(obj.toString(), CatBean.class));
            }
        }
        return list;
    }

    public UatmListRespBean getUatmListRespBean(String str) {
        if (StringUtil.isNullOrEmpty(str)) {
            return null;
        }
        UatmListRespBean bean = new UatmListRespBean();
        JSONObject object = JSON.parseObject(str);
        bean.setResultBean(getResultBean(str));
        bean.setRet_data(getUatmListBean(object.getString("ret_data")));
        return bean;
    }

    /**
     * Requires ret_data to contain uatmList, because no containsKey check precedes the loop over
     * the parsed array.
     */
    private List<UatmBean> getUatmListBean(String dataBean) {
        List<UatmBean> list = new ArrayList<>();
        JSONObject object = JSON.parseObject(dataBean);
        JSONArray array = JSON.parseArray(object.getString("uatmList"));
        for (Object obj : array) {
            list.add(JSON.parseObject(obj.toString(), UatmBean.class));
        }
        return list;
    }

    public CouponGoodListRespBean getFindGoodListRespBean(String str) {
        if (StringUtil.isNullOrEmpty(str)) {
            return null;
        }
        CouponGoodListRespBean bean = new CouponGoodListRespBean();
        JSONObject object = JSON.parseObject(str);
        bean.setResultBean(getResultBean(str));
        bean.setRet_data(getFindGoodListBean(object.getString("ret_data")));
        return bean;
    }

    /**
     * Reads the goodsFind object inside ret_data. total_results falls back to 0 through
     * getIntValue when absent, and a missing result_list gives an empty list, so callers never
     * receive a null list from this path.
     */
    private CouponGoodListBean getFindGoodListBean(String dataBean) {
        CouponGoodListBean bean = new CouponGoodListBean();
        JSONObject jsonObject = JSON.parseObject(dataBean);
        JSONObject object = JSON.parseObject(jsonObject.getString("goodsFind"));
        bean.setRequest_id(object.getString("request_id"));
        bean.setTotal_results(object.getIntValue("total_results"));
        if (object.containsKey("result_list")) {
            bean.setCouponGoodBeanList(getFindListBean(object.getString("result_list")));
        } else {
            bean.setCouponGoodBeanList(new ArrayList<>());
        }
        return bean;
    }

    /**
     * Maps each map_data entry field by field instead of binding the whole object, because several
     * server keys differ from bean properties: category_id goes to category, url to click_url and
     * coupon_share_url to coupon_click_url. Every assignment is guarded by containsKey, so an
     * absent key leaves the bean's default value untouched.
     */
    private List<CouponGoodBean> getFindListBean(String str) {
        List<CouponGoodBean> list = new ArrayList<>();
        JSONObject object = JSON.parseObject(str);
        JSONArray array = JSON.parseArray(object.getString("map_data"));
        for (Object obj : array) {
            CouponGoodBean bean = new CouponGoodBean();
            JSONObject jsonObject = JSON.parseObject(obj.toString());
            if (jsonObject.containsKey("category_id")) {
                bean.setCategory(jsonObject.getIntValue("category_id"));
            }
            if (jsonObject.containsKey("commission_rate")) {
                bean.setCommission_rate(jsonObject.getString("commission_rate"));
            }
            if (jsonObject.containsKey("coupon_info")) {
                bean.setCoupon_info(jsonObject.getString("coupon_info"));
            }
            if (jsonObject.containsKey("coupon_remain_count")) {
                bean.setCoupon_remain_count(jsonObject.getIntValue("coupon_remain_count"));
            }
            if (jsonObject.containsKey("coupon_total_count")) {
                bean.setCoupon_total_count(jsonObject.getIntValue("coupon_total_count"));
            }
            if (jsonObject.containsKey("item_url")) {
                bean.setItem_url(jsonObject.getString("item_url"));
            }
            if (jsonObject.containsKey("url")) {
                // The "https:" prefix is concatenated without inspecting the value; the same
                // applies to the coupon share link below.
                bean.setClick_url("https:" + jsonObject.getString("url"));
            }
            if (jsonObject.containsKey("coupon_share_url")) {
                bean.setCoupon_click_url("https:" + jsonObject.getString("coupon_share_url"));
            }
            if (jsonObject.containsKey("num_iid")) {
                bean.setNum_iid(jsonObject.getString("num_iid"));
            }
            if (jsonObject.containsKey("pict_url")) {
                bean.setPict_url(jsonObject.getString("pict_url"));
            }
            if (jsonObject.containsKey("shop_title")) {
                bean.setShop_title(jsonObject.getString("shop_title"));
            }
            if (jsonObject.containsKey("title")) {
                bean.setTitle(jsonObject.getString("title"));
            }
            if (jsonObject.containsKey("user_type")) {
                bean.setUser_type(jsonObject.getIntValue("user_type"));
            }
            if (jsonObject.containsKey("coupon_end_time")) {
                bean.setCoupon_end_time(jsonObject.getString("coupon_end_time"));
            }
            if (jsonObject.containsKey("volume")) {
                bean.setVolume(jsonObject.getIntValue("volume"));
            }
            if (jsonObject.containsKey("zk_final_price")) {
                bean.setZk_final_price(jsonObject.getString("zk_final_price"));
            }
            list.add(bean);
        }
        return list;
    }

    public CouponGoodListRespBean getCouponGoodListRespBean(String str) {
        if (StringUtil.isNullOrEmpty(str)) {
            return null;
        }
        CouponGoodListRespBean bean = new CouponGoodListRespBean();
        JSONObject object = JSON.parseObject(str);
        bean.setResultBean(getResultBean(str));
        bean.setRet_data(getCouponGoodListBean(object.getString("ret_data")));
        return bean;
    }

    /**
     * Same shape as getFindGoodListBean but the wrapper object sits under the key counpList and
     * the items under results.
     */
    private CouponGoodListBean getCouponGoodListBean(String dataBean) {
        CouponGoodListBean bean = new CouponGoodListBean();
        JSONObject jsonObject = JSON.parseObject(dataBean);
        JSONObject object = JSON.parseObject(jsonObject.getString("counpList"));
        bean.setRequest_id(object.getString("request_id"));
        bean.setTotal_results(object.getIntValue("total_results"));
        if (object.containsKey("results")) {
            bean.setCouponGoodBeanList(getCouponGoodBeanList(object.getString("results")));
        } else {
            bean.setCouponGoodBeanList(new ArrayList<>());
        }
        return bean;
    }

    /**
     * The results object may carry its rows under tbk_coupon or n_tbk_item; tbk_coupon wins when
     * both exist. One of the two keys must be present, since array stays null otherwise and the
     * loop needs it.
     */
    private List<CouponGoodBean> getCouponGoodBeanList(String str) {
        List<CouponGoodBean> list = new ArrayList<>();
        JSONArray array = null;
        JSONObject object = JSON.parseObject(str);
        if (object.containsKey("tbk_coupon")) {
            array = JSON.parseArray(object.getString("tbk_coupon"));
        } else if (object.containsKey("n_tbk_item")) {
            array = JSON.parseArray(object.getString("n_tbk_item"));
        }

        for (Object obj : array) {
            list.add(JSON.parseObject(obj.toString(), CouponGoodBean.class));
        }
        return list;
    }

    /**
     * ret_data is handed to two helpers, one for the jumpList rows and one for the paging block,
     * so both must be siblings inside ret_data.
     */
    public JumpListRespBean getJumpListRespBean(String str) {
        if (StringUtil.isNullOrEmpty(str)) {
            return null;
        }
        JumpListRespBean bean = new JumpListRespBean();
        JSONObject object = JSON.parseObject(str);
        bean.setResultBean(getResultBean(str));
        bean.setRet_data(getJumpListBean(object.getString("ret_data")));
        bean.setPagingBean(getPagingBean(object.getString("ret_data")));
        return bean;
    }

    /**
     * A single JSON element feeds two objects: the list-entry metadata (add_time, fid, head_ico,
     * id, nickname) is copied onto JumpBean, and the same element text is bound a second time as a
     * whole CouponGoodBean. Because of that, good fields and entry fields share one flat object on
     * the wire.
     */
    private List<JumpBean> getJumpListBean(String dataBean) {
        List<JumpBean> list = new ArrayList<>();
        JSONObject object = JSON.parseObject(dataBean);
        JSONArray array = JSON.parseArray(object.getString("jumpList"));
        for (Object obj : array) {
            JumpBean bean = new JumpBean();
            JSONObject jsonObject = JSON.parseObject(obj.toString());
            bean.setAdd_time(jsonObject.getString("add_time"));
            bean.setFid(jsonObject.getString("fid"));
            bean.setHead_ico(jsonObject.getString("head_ico"));
            bean.setId(jsonObject.getString("id"));
            bean.setNickname(jsonObject.getString("nickname"));
            bean.setCouponGoodBean(JSON.parseObject(obj.toString(), CouponGoodBean.class));
            list.add(bean);
        }
        return list;
    }

    /**
     * Shared by the jump, coupon, history and favourite parsers; binds ret_data.paging with
     * fastjson, and the result is null if paging is missing.
     */
    private PagingBean getPagingBean(String dataBean) {
        JSONObject jsonObject = JSON.parseObject(dataBean);
        return JSON.parseObject(jsonObject.getString("paging"), PagingBean.class);
    }

    public BannerListRespBean getBannerListRespBean(String str) {
        if (StringUtil.isNullOrEmpty(str)) {
            return null;
        }
        BannerListRespBean bean = new BannerListRespBean();
        JSONObject object = JSON.parseObject(str);
        bean.setResultBean(getResultBean(str));
        bean.setRet_data(getBannerListBean(object.getString("ret_data")));
        return bean;
    }

    private List<BannerBean> getBannerListBean(String dataBean) {
        List<BannerBean> list = new ArrayList<>();
        JSONObject object = JSON.parseObject(dataBean);
        JSONArray array = JSON.parseArray(object.getString("bannerList"));
        for (Object obj : array) {
            list.add(JSON.parseObject(obj.toString(), BannerBean.class));
        }
        return list;
    }

    /**
     * Walks ret_data.tpwdCreate.data.model with a containsKey guard at each level, returning null
     * as soon as one level is absent. For example, a response whose tpwdCreate lacks data returns
     * null without reading further.
     */
    public String getTaoBaoPWDModelString(String str) {
        if (StringUtil.isNullOrEmpty(str)) {
            return null;
        }
        String model = null;
        JSONObject object = JSON.parseObject(str);
        JSONObject dataObject = JSON.parseObject(object.getString("ret_data"));
        if (dataObject.containsKey("tpwdCreate")) {
            JSONObject createObject = JSON.parseObject(dataObject.getString("tpwdCreate"));
            if (createObject.containsKey("data")) {
                JSONObject tpwdDataObject = JSON.parseObject(createObject.getString("data"));
                if (tpwdDataObject.containsKey("model")) {
                    model = tpwdDataObject.getString("model");
                }
            }
        }
        return model;
    }

    /**
     * Same list-plus-paging layout as the jump parser, reading rows from myCouponList.
     */
    public CouponListRespBean getCouponListRespBean(String str) {
        if (StringUtil.isNullOrEmpty(str)) {
            return null;
        }
        CouponListRespBean bean = new CouponListRespBean();
        JSONObject object = JSON.parseObject(str);
        bean.setResultBean(getResultBean(str));
        bean.setRet_data(getCouponListBean(object.getString("ret_data")));
        bean.setPagingBean(getPagingBean(object.getString("ret_data")));
        return bean;
    }


    /**
     * As with jump rows, each element supplies both the wrapper fields (add_time, fid, id,
     * objtype) and, bound separately, the embedded CouponGoodBean.
     */
    private List<CouponInfoBean> getCouponListBean(String dataBean) {
        List<CouponInfoBean> list = new ArrayList<>();
        JSONObject object = JSON.parseObject(dataBean);
        JSONArray array = JSON.parseArray(object.getString("myCouponList"));
        for (Object obj : array) {
            CouponInfoBean bean = new CouponInfoBean();
            JSONObject jsonObject = JSON.parseObject(obj.toString());
            bean.setAdd_time(jsonObject.getString("add_time"));
            bean.setFid(jsonObject.getString("fid"));
            bean.setId(jsonObject.getString("id"));
            bean.setObjtype(jsonObject.getString("objtype"));
            bean.setCouponGoodBean(JSON.parseObject(obj.toString(), CouponGoodBean.class));
            list.add(bean);
        }
        return list;
    }

    /**
     * Reads rows from hisList plus the shared paging block.
     */
    public HisListRespBean getHistoryListRespBean(String str) {
        if (StringUtil.isNullOrEmpty(str)) {
            return null;
        }
        HisListRespBean bean = new HisListRespBean();
        JSONObject object = JSON.parseObject(str);
        bean.setResultBean(getResultBean(str));
        bean.setRet_data(getHistoryListBean(object.getString("ret_data")));
        bean.setPagingBean(getPagingBean(object.getString("ret_data")));
        return bean;
    }

    /**
     * Wrapper fields here are add_time, hid and id; the whole element is also bound into the
     * nested CouponGoodBean.
     */
    private List<HisInfoBean> getHistoryListBean(String dataBean) {
        List<HisInfoBean> list = new ArrayList<>();
        JSONObject object = JSON.parseObject(dataBean);
        JSONArray array = JSON.parseArray(object.getString("hisList"));
        for (Object obj : array) {
            HisInfoBean bean = new HisInfoBean();
            JSONObject jsonObject = JSON.parseObject(obj.toString());
            bean.setAdd_time(jsonObject.getString("add_time"));
            bean.setHid(jsonObject.getString("hid"));
            bean.setId(jsonObject.getString("id"));
            bean.setCouponGoodBean(JSON.parseObject(obj.toString(), CouponGoodBean.class));
            list.add(bean);
        }
        return list;
    }

    /**
     * Reads rows from favList plus the shared paging block.
     */
    public FavListRespBean getFavouriteListRespBean(String str) {
        if (StringUtil.isNullOrEmpty(str)) {
            return null;
        }
        FavListRespBean bean = new FavListRespBean();
        JSONObject object = JSON.parseObject(str);
        bean.setResultBean(getResultBean(str));
        bean.setRet_data(getFavouriteListBean(object.getString("ret_data")));
        bean.setPagingBean(getPagingBean(object.getString("ret_data")));
        return bean;
    }

    /**
     * Entry fields add_time, fid and id go onto FavInfoBean, and the element is re-bound as the
     * nested good.
     */
    private List<FavInfoBean> getFavouriteListBean(String dataBean) {
        List<FavInfoBean> list = new ArrayList<>();
        JSONObject object = JSON.parseObject(dataBean);
        JSONArray array = JSON.parseArray(object.getString("favList"));
        for (Object obj : array) {
            FavInfoBean bean = new FavInfoBean();
            JSONObject jsonObject = JSON.parseObject(obj.toString());
            bean.setAdd_time(jsonObject.getString("add_time"));
            bean.setFid(jsonObject.getString("fid"));
            bean.setId(jsonObject.getString("id"));
            bean.setCouponGoodBean(JSON.parseObject(obj.toString(), CouponGoodBean.class));
            list.add(bean);
        }
        return list;
    }

    /**
     * Returns the id inside ret_data.hasFav only when hasFav also has an add_time key; otherwise
     * null, which makes the result usable as a yes/no favourite check. ret_data and hasFav must
     * both be present.
     */
    public String getFavouriteId(String str) {
        if (StringUtil.isNullOrEmpty(str)) {
            return null;
        }
        String id = null;
        JSONObject object = JSON.parseObject(str);
        JSONObject dataObject = JSONObject.parseObject(object.getString("ret_data"));
        JSONObject hasFavObject = JSONObject.parseObject(dataObject.getString("hasFav"));
        if (hasFavObject.containsKey("add_time")) {
            id = hasFavObject.getString("id");
        }
        return id;
    }

    /**
     * Shares CouponGoodListRespBean with the find and coupon parsers, but reads from the
     * goodsGuess object.
     */
    public CouponGoodListRespBean getGuessGoodListRespBean(String str) {
        if (StringUtil.isNullOrEmpty(str)) {
            return null;
        }
        CouponGoodListRespBean bean = new CouponGoodListRespBean();
        JSONObject object = JSON.parseObject(str);
        bean.setResultBean(getResultBean(str));
        bean.setRet_data(getGuessGoodListBean(object.getString("ret_data")));
        return bean;
    }

    /**
     * total_results is never read here, so it keeps whatever default CouponGoodListBean gives it;
     * result_list must be present because no guard precedes the call.
     */
    private CouponGoodListBean getGuessGoodListBean(String dataBean) {
        CouponGoodListBean bean = new CouponGoodListBean();
        JSONObject jsonObject = JSON.parseObject(dataBean);
        JSONObject object = JSON.parseObject(jsonObject.getString("goodsGuess"));
        bean.setRequest_id(object.getString("request_id"));
        bean.setCouponGoodBeanList(getGuessGoodList(object.getString("result_list")));
        return bean;
    }

    /**
     * Like getFindListBean this maps keys by hand, with a different mapping: click_url and
     * coupon_click_url are prefixed with "https:", item_id becomes num_iid, pict_url is prefixed
     * too, and coupon_end_time is reformatted.
     */
    private List<CouponGoodBean> getGuessGoodList(String str) {
        List<CouponGoodBean> list = new ArrayList<>();
        JSONObject object = JSON.parseObject(str);
        JSONArray array = JSON.parseArray(object.getString("map_data"));
        for (Object obj : array) {
            CouponGoodBean bean = new CouponGoodBean();
            JSONObject jsonObject = JSON.parseObject(obj.toString());
            if (jsonObject.containsKey("click_url")) {
                bean.setClick_url("https:" + jsonObject.getString("click_url"));
            }
            if (jsonObject.containsKey("commission_rate")) {
                bean.setCommission_rate(jsonObject.getString("commission_rate"));
            }
            // coupon_info is synthesised only when both coupon_amount and zk_final_price exist.
            // With zk_final_price "39.9" and coupon_amount 10 the text becomes 满39.9元减10元; the
            // amount goes through getIntValue, so a fractional amount is truncated in both
            // coupon_amount and the text.
            if (jsonObject.containsKey("coupon_amount")) {
                bean.setCoupon_amount(jsonObject.getIntValue("coupon_amount"));
                if (jsonObject.containsKey("zk_final_price")) {
                    bean.setCoupon_info("满" + jsonObject.getString("zk_final_price") + "元减" + jsonObject.getIntValue("coupon_amount") + "元");
                }
            }
            if (jsonObject.containsKey("coupon_click_url")) {
                bean.setCoupon_click_url("https:" + jsonObject.getString("coupon_click_url"));
            }
            // The server value is treated as milliseconds since the epoch and rendered as
            // yyyy-MM-dd in the device's default time zone. An empty or null value keeps
            // longCouTimeT at 0, so the epoch's own day is shown; a non-numeric value makes
            // Long.parseLong throw NumberFormatException.
            if (jsonObject.containsKey("coupon_end_time")) {
                long longCouTimeT = 0;
                if (!StringUtil.isNullOrEmpty(jsonObject.getString("coupon_end_time"))){
                    longCouTimeT = Long.parseLong(jsonObject.getString("coupon_end_time"));
                }
                Date dateT = new Date(longCouTimeT);
                // A new SimpleDateFormat is created for every row; the class is not thread-safe,
                // so it is not shared across calls.
                SimpleDateFormat formatT = new SimpleDateFormat("yyyy-MM-dd");
                bean.setCoupon_end_time(formatT.format(dateT));
            }
            if (jsonObject.containsKey("coupon_start_time")) {
                bean.setCoupon_start_time(jsonObject.getString("coupon_start_time"));
            }
            if (jsonObject.containsKey("coupon_total_count")) {
                bean.setCoupon_total_count(jsonObject.getIntValue("coupon_total_count"));
            }
            if (jsonObject.containsKey("item_description")) {
                bean.setItem_description(jsonObject.getString("item_description"));
            }
            if (jsonObject.containsKey("item_id")) {
                bean.setNum_iid(jsonObject.getString("item_id"));
            }
            if (jsonObject.containsKey("pict_url")) {
                bean.setPict_url("https:" + jsonObject.getString("pict_url"));
            }
            if (jsonObject.containsKey("title")) {
                bean.setTitle(jsonObject.getString("title"));
            }
            if (jsonObject.containsKey("user_type")) {
                bean.setUser_type(jsonObject.getIntValue("user_type"));
            }
            if (jsonObject.containsKey("volume")) {
                bean.setVolume(jsonObject.getIntValue("volume"));
            }
            if (jsonObject.containsKey("zk_final_price")) {
                bean.setZk_final_price(jsonObject.getString("zk_final_price"));
            }
            list.add(bean);
        }
        return list;
    }

    public UatmGoodListRespBean getUatmGoodListRespBean(String str) {
        if (StringUtil.isNullOrEmpty(str)) {
            return null;
        }
        UatmGoodListRespBean bean = new UatmGoodListRespBean();
        JSONObject object = JSON.parseObject(str);
        bean.setResultBean(getResultBean(str));
        bean.setRet_data(getUatmGoodListBean(object.getString("ret_data")));
        return bean;
    }

    /**
     * Requires uatmGoodsList and its results object to be present; total_results falls back to 0
     * when absent.
     */
    private UatmGoodListBean getUatmGoodListBean(String dataBean) {
        UatmGoodListBean bean = new UatmGoodListBean();
        JSONObject jsonObject = JSON.parseObject(dataBean);
        JSONObject object = JSON.parseObject(jsonObject.getString("uatmGoodsList"));
        bean.setRequest_id(object.getString("request_id"));
        bean.setTotal_results(object.getIntValue("total_results"));
        bean.setUatmGoodBeanList(getUatmGoodBeanList(object.getString("results")));
        return bean;
    }

    /**
     * Copies the event and pricing fields onto UatmGoodBean directly, with no containsKey guards,
     * so absent string keys become null and absent numeric keys 0 via getIntValue, then binds the
     * same element again as the nested CouponGoodBean.
     */
    private List<UatmGoodBean> getUatmGoodBeanList(String str) {
        List<UatmGoodBean> list = new ArrayList<>();
        JSONObject object = JSON.parseObject(str);
        JSONArray array = JSON.parseArray(object.getString("uatm_tbk_item"));
        for (Object obj : array) {
            UatmGoodBean bean = new UatmGoodBean();
            JSONObject jsonObject = JSON.parseObject(obj.toString());
            bean.setClick_url(jsonObject.getString("click_url"));
            bean.setEvent_end_time(jsonObject.getString("event_end_time"));
            bean.setEvent_start_time(jsonObject.getString("event_start_time"));
            bean.setProvcity(jsonObject.getString("provcity"));
            bean.setReserve_price(jsonObject.getString("reserve_price"));
            bean.setStatus(jsonObject.getIntValue("status"));
            bean.setTk_rate(jsonObject.getString("tk_rate"));
            bean.setType(jsonObject.getIntValue("type"));
            bean.setZk_final_price_wap(jsonObject.getString("zk_final_price_wap"));
            bean.setCouponGoodBean(JSON.parseObject(obj.toString(), CouponGoodBean.class));
            list.add(bean);
        }
        return list;
    }

    /**
     * Shares KeywordsRespBean with getAutoKeywordsRespBean; the two differ only in the ret_data
     * key read.
     */
    public KeywordsRespBean getKeywordsRespBean(String str) {
        if (StringUtil.isNullOrEmpty(str)) {
            return null;
        }
        KeywordsRespBean bean = new KeywordsRespBean();
        JSONObject object = JSON.parseObject(str);
        bean.setResultBean(getResultBean(str));
        bean.setRet_data(getKeywordsBean(object.getString("ret_data")));
        return bean;
    }

    /**
     * Rows come from ret_data.keywords.
     */
    private List<KeywordBean> getKeywordsBean(String dataBean) {
        List<KeywordBean> list = new ArrayList<>();
        JSONObject object = JSON.parseObject(dataBean);
        JSONArray array = JSON.parseArray(object.getString("keywords"));
        for (Object obj : array) {
            list.add(JSON.parseObject(obj.toString(), KeywordBean.class));
        }
        return list;
    }

    public KeywordsRespBean getAutoKeywordsRespBean(String str) {
        if (StringUtil.isNullOrEmpty(str)) {
            return null;
        }
        KeywordsRespBean bean = new KeywordsRespBean();
        JSONObject object = JSON.parseObject(str);
        bean.setResultBean(getResultBean(str));
        bean.setRet_data(getAutoKeywordsBean(object.getString("ret_data")));
        return bean;
    }

    /**
     * Rows come from ret_data.autoComplete and bind to the same KeywordBean class.
     */
    private List<KeywordBean> getAutoKeywordsBean(String dataBean) {
        List<KeywordBean> list = new ArrayList<>();
        JSONObject object = JSON.parseObject(dataBean);
        JSONArray array = JSON.parseArray(object.getString("autoComplete"));
        for (Object obj : array) {
            list.add(JSON.parseObject(obj.toString(), KeywordBean.class));
        }
        return list;
    }

    /**
     * Returns only the message of the ret_* envelope, ignoring ret_code and ret_data.
     */
    public String getComplain(String str) {
        if (StringUtil.isNullOrEmpty(str)) {
            return null;
        }
        JSONObject jsonObject = JSON.parseObject(str);
        return jsonObject.getString("ret_msg");
    }

    public AdListRespBean getAdListRespBean(String str) {
        if (StringUtil.isNullOrEmpty(str)) {
            return null;
        }
        AdListRespBean bean = new AdListRespBean();
        JSONObject object = JSON.parseObject(str);
        bean.setResultBean(getResultBean(str));
        bean.setRet_data(getAdListBean(object.getString("ret_data")));
        return bean;
    }

    /**
     * Rows come from ret_data.adList and are bound directly to AdListBean.
     */
    private List<AdListBean> getAdListBean(String dataBean) {
        List<AdListBean> list = new ArrayList<>();
        JSONObject object = JSON.parseObject(dataBean);
        JSONArray array = JSON.parseArray(object.getString("adList"));
        for (Object obj : array) {
            list.add(JSON.parseObject(obj.toString(), AdListBean.class));
        }
        return list;
    }

    /**
     * Counterpart of getResultBean for the code/msg envelope; a missing code gives a null Integer.
     */
    public ByResultBean getByResultBean(String str){
        if (StringUtil.isNullOrEmpty(str)) {
            return null;
        }
        ByResultBean resultBean = new ByResultBean();
        JSONObject jsonObject = JSON.parseObject(str);
        resultBean.setCode(jsonObject.getInteger("code"));
        resultBean.setMsg(jsonObject.getString("msg"));
        return resultBean;
    }

    /**
     * Works on typed JSONObject/JSONArray accessors rather than re-parsing strings; data and all
     * four arrays (banners, channels, middles, zones) must be present, because each helper loops
     * over its array without a null check.
     */
    public ByHomeRespBean getByHomeRespBean(String str){
        if (StringUtil.isNullOrEmpty(str)) {
            return null;
        }
        ByHomeRespBean bean = new ByHomeRespBean();
        JSONObject jsonDataObj = JSON.parseObject(str);
        bean.setByResultBean(getByResultBean(str));
        JSONObject dataObj = jsonDataObj.getJSONObject("data");
        bean.setBanners(getByHomeBanners(dataObj.getJSONArray("banners")));
        bean.setChannels(getByHomeChannels(dataObj.getJSONArray("channels")));
        bean.setMiddles(getByHomeMiddles(dataObj.getJSONArray("middles")));
        bean.setZones(getByHomeZones(dataObj.getJSONArray("zones")));
        return bean;
    }

    /**
     * Each element is serialised back to text and bound to ByHomeBanners; the three helpers below
     * follow the same pattern for their own classes.
     */
    private List<ByHomeBanners> getByHomeBanners(JSONArray array){
        List<ByHomeBanners> list = new ArrayList<>();
        for(Object obj : array){
            list.add(JSON.parseObject(obj.toString(),ByHomeBanners.class));
        }
        return list;
    }

    private List<ByHomeChannels> getByHomeChannels(JSONArray array){
        List<ByHomeChannels> list = new ArrayList<>();
        for(Object obj : array){
            list.add(JSON.parseObject(obj.toString(),ByHomeChannels.class));
        }
        return list;
    }

    private List<ByHomeMiddles> getByHomeMiddles(JSONArray array){
        List<ByHomeMiddles> list = new ArrayList<>();
        for(Object obj : array){
            list.add(JSON.parseObject(obj.toString(),ByHomeMiddles.class));
        }
        return list;
    }

    private List<ByHomeZones> getByHomeZones(JSONArray array){
        List<ByHomeZones> list = new ArrayList<>();
        for(Object obj : array){
            list.add(JSON.parseObject(obj.toString(),ByHomeZones.class));
        }
        return list;
    }

    /**
     * has_next comes from getBoolean, so it is null rather than false when the key is absent.
     */
    public ByHomeHotRespBean getByHomeHotRespBean(String str){
        if (StringUtil.isNullOrEmpty(str)) {
            return null;
        }
        ByHomeHotRespBean bean = new ByHomeHotRespBean();
        JSONObject jsonDataObj = JSON.parseObject(str);
        bean.setByResultBean(getByResultBean(str));
        JSONObject dataObj = jsonDataObj.getJSONObject("data");
        bean.setHotGoods(getByHomeHotGoods(dataObj.getJSONArray("items")));
        bean.setHas_next(dataObj.getBoolean("has_next"));
        return bean;
    }

    /**
     * Rows come from data.items.
     */
    private List<ByHomeHotGoods> getByHomeHotGoods(JSONArray array){
        List<ByHomeHotGoods> list = new ArrayList<>();
        for (Object obj : array){
            list.add(JSON.parseObject(obj.toString(),ByHomeHotGoods.class));
        }
        return list;
    }

    /**
     * Binds the whole data object in one step to ByGoodsDetailsBean; a missing data key gives a
     * null details bean.
     */
    public ByGoodsDetailsRespBean getByGoodsDetailsRespBean(String str){
        if (StringUtil.isNullOrEmpty(str)) {
            return null;
        }
        ByGoodsDetailsRespBean bean = new ByGoodsDetailsRespBean();
        JSONObject jsonDataObj = JSON.parseObject(str);
        bean.setByResultBean(getByResultBean(str));
        bean.setByGoodsDetailsBean(JSON.parseObject(jsonDataObj.getString("data"),ByGoodsDetailsBean.class));
        return bean;
    }

    /**
     * Here data itself is the array of categories, not an object wrapping one.
     */
    public ByGoodsCategoriesRespBean getByGoodsCategoriesRespBean(String str){
        if (StringUtil.isNullOrEmpty(str)) {
            return null;
        }
        ByGoodsCategoriesRespBean bean = new ByGoodsCategoriesRespBean();
        JSONObject jsonObject = JSON.parseObject(str);
        bean.setByResultBean(getByResultBean(str));
        bean.setByGoodsCategoriesBeanList(getByGoodsCategoriesBean(jsonObject.getJSONArray("data")));
        return bean;
    }

    private List<ByGoodsCategoriesBean> getByGoodsCategoriesBean(JSONArray array){
        List<ByGoodsCategoriesBean> list = new ArrayList<>();
        for(Object obj : array){
            list.add(JSON.parseObject(obj.toString(),ByGoodsCategoriesBean.class));
        }
        return list;
    }

    /**
     * Reads data.has_next and the albums array; albums must be present for the loop in
     * getAlbumsBean.
     */
    public AlbumsListRespBean getAlbumsListRespBean(String str){
        if (StringUtil.isNullOrEmpty(str)) {
            return null;
        }
        AlbumsListRespBean bean = new AlbumsListRespBean();
        JSONObject jsonDataObj = JSON.parseObject(str);
        bean.setByResultBean(getByResultBean(str));
        JSONObject dataObj = jsonDataObj.getJSONObject("data");
        bean.setHas_next(dataObj.getBoolean("has_next"));
        bean.setRet_data(getAlbumsBean(dataObj.getJSONArray("albums")));
        return bean;
    }

    private List<Albums> getAlbumsBean(JSONArray array){
        List<Albums> list = new ArrayList<>();
        for(Object obj : array){
            list.add(JSON.parseObject(obj.toString(),Albums.class));
        }
        return list;
    }

    /**
     * Copies the album header fields one by one from data; getDate lets fastjson convert
     * created_at into a Date, and getInteger leaves id null when absent.
     */
    public AlbumsDetailsRespBean getAlbumsDetailsRespBean(String str){
        if (StringUtil.isNullOrEmpty(str)) {
            return null;
        }
        AlbumsDetailsRespBean bean = new AlbumsDetailsRespBean();
        JSONObject jsonDataObj = JSON.parseObject(str);
        bean.setByResultBean(getByResultBean(str));
        JSONObject dataObj = jsonDataObj.getJSONObject("data");
        bean.setId(dataObj.getInteger("id"));
        bean.setTitle(dataObj.getString("title"));
        bean.setCover(dataObj.getString("cover"));
        bean.setContent(dataObj.getString("content"));
        bean.setFooter(dataObj.getString("footer"));
        bean.setCreated_at(dataObj.getDate("created_at"));
        bean.setItems(getAlbumsDetailsBean(dataObj.getJSONArray("items")));
        return bean;
    }

    /**
     * Rows come from data.items and are bound to AlbumsItems.
     */
    private List<AlbumsItems> getAlbumsDetailsBean(JSONArray array){
        List<AlbumsItems> list = new ArrayList<>();
        for (Object obj : array){
            list.add(JSON.parseObject(obj.toString(),AlbumsItems.class));
        }
        return list;
    }

    /**
     * The paged layout used here and by the order, income and team parsers: page, total_count and
     * total_page sit beside an inner data array, inside the outer data object.
     */
    public ByCollectionRespBean getByCollectionRespBean(String str){
        if (StringUtil.isNullOrEmpty(str)) {
            return null;
        }
        ByCollectionRespBean bean = new ByCollectionRespBean();
        JSONObject jsonDataObj = JSON.parseObject(str);
        bean.setByResultBean(getByResultBean(str));
        JSONObject dataObj = jsonDataObj.getJSONObject("data");
        bean.setPage(dataObj.getInteger("page"));
        bean.setTotal_count(dataObj.getInteger("total_count"));
        bean.setTotal_page(dataObj.getInteger("total_page"));
        bean.setByCollectionBeans(getByCollectionBeans(dataObj.getJSONArray("data")));
        return bean;
    }

    private List<ByCollectionBean> getByCollectionBeans(JSONArray array){
        List<ByCollectionBean> list = new ArrayList<>();
        for (Object obj : array){
            list.add(JSON.parseObject(obj.toString(),ByCollectionBean.class));
        }
        return list;
    }

    /**
     * Parsed with Feature.OrderedField so the inner data object keeps its keys in arrival order;
     * the status is read from a separate parse of the same text.
     */
    public ByHistoryListReapBean getByHistoryListReapBean(String str){
        if (StringUtil.isNullOrEmpty(str)) {
            return null;
        }
        ByHistoryListReapBean bean = new ByHistoryListReapBean();
        JSONObject jsonDataObj = JSON.parseObject(str, Feature.OrderedField);
        bean.setByResultBean(getByResultBean(str));
        JSONObject dataObj = jsonDataObj.getJSONObject("data");
        bean.setPage(dataObj.getInteger("page"));
        bean.setTotal_count(dataObj.getInteger("total_count"));
        bean.setTotal_page(dataObj.getInteger("total_page"));
        // The inner data arrives either as an empty array or as an object of groups; the empty
        // form is detected by its text "[]" and leads to a null list rather than an empty one, so
        // callers must handle null.
        if (dataObj.getString("data").equals("[]")){
            bean.setByHistoryBeanList(null);
        }else {
            bean.setByHistoryBeanList(getByHistoryBean(dataObj.getJSONObject("data")));
        }
        return bean;
    }

    /**
     * The keys of this object are group names chosen by the server, not fixed field names. The
     * rows of every group are kept, groups in the order the server sent them (OrderedField).
     */
    private List<ByHistoryBean> getByHistoryBean(JSONObject object){
        Set<String> datakey = object.keySet();
        // Logs the group names at info level on every call, for inspecting which groups the server
        // sent.
        Log.i(TAG, "getByHistoryBean datakey:" + datakey);
        List<ByHistoryBean> list = new ArrayList<>();
        for (String key : datakey){
            for (Object obj : object.getJSONArray(key)){
                list.add(JSON.parseObject(obj.toString(),ByHistoryBean.class));
            }
        }
        return list;
    }

    /**
     * Same paged layout as getByCollectionRespBean, with OrderBean rows in the inner data array.
     */
    public OrderRespBean getOrderRespBean(String str){
        if (StringUtil.isNullOrEmpty(str)) {
            return null;
        }
        OrderRespBean resultBean = new OrderRespBean();
        JSONObject rowObject = JSON.parseObject(str);
        resultBean.setByResultBean(getByResultBean(str));
        JSONObject dataObject = rowObject.getJSONObject("data");
        resultBean.setPage(dataObject.getInteger("page"));
        resultBean.setTotal_count(dataObject.getInteger("total_count"));
        resultBean.setTotal_page(dataObject.getInteger("total_page"));
        resultBean.setOrderBeanList(getOrderBeanListBean(dataObject.getJSONArray("data")));
        return resultBean;
    }

    private List<OrderBean> getOrderBeanListBean(JSONArray array){
        List<OrderBean> list = new ArrayList<>();
        for(Object obj : array){
            list.add(JSON.parseObject(obj.toString(), OrderBean.class));
        }
        return list;
    }

    /**
     * Same paged layout, with IncomeBean rows in the inner data array.
     */
    public IncomeRespBean getIncomeRespBean(String str){
        if (StringUtil.isNullOrEmpty(str)) {
            return null;
        }
        IncomeRespBean bean = new IncomeRespBean();
        JSONObject jsonObject = JSON.parseObject(str);
        bean.setByResultBean(getByResultBean(str));
        JSONObject dataObj = jsonObject.getJSONObject("data");
        bean.setPage(dataObj.getInteger("page"));
        bean.setTotal_count(dataObj.getInteger("total_count"));
        bean.setTotal_page(dataObj.getInteger("total_page"));
        bean.setIncomeBeanList(getIncomeBeanList(dataObj.getJSONArray("data")));
        return bean;
    }

    private List<IncomeBean> getIncomeBeanList(JSONArray array){
        List<IncomeBean> list = new ArrayList<>();
        for(Object obj : array){
            list.add(JSON.parseObject(obj.toString(), IncomeBean.class));
        }
        return list;
    }

    /**
     * Same paged layout, with TeamBean rows in the inner data array.
     */
    public TeamRespBean getTeamRespBean(String str){
        if (StringUtil.isNullOrEmpty(str)) {
            return null;
        }
        TeamRespBean bean = new TeamRespBean();
        JSONObject jsonObject = JSON.parseObject(str);
        bean.setByResultBean(getByResultBean(str));
        JSONObject dataObj = jsonObject.getJSONObject("data");
        bean.setPage(dataObj.getInteger("page"));
        bean.setTotal_count(dataObj.getInteger("total_count"));
        bean.setTotal_page(dataObj.getInteger("total_page"));
        bean.setTeamBeanList(getTeamBeanList(dataObj.getJSONArray("data")));
        return bean;
    }

    /**
     * Each row is bound to TeamBean by fastjson from its re-serialised text.
     */
    private List<TeamBean> getTeamBeanList(JSONArray array){
        List<TeamBean> list = new ArrayList<>();
        for(Object obj : array){
            list.add(JSON.parseObject(obj.toString(), TeamBean.class));
        }
        return list;
    }

}
