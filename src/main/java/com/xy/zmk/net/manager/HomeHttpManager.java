/*
 * Issues GET requests for goods, categories, banners, keywords, albums, adverts and upgrade data,
 * and turns each reply into an Event. Each fetch method builds an optional query map, leaving out
 * arguments that are -1 or null, and passes it to the inherited get with a URL from UrlConstants.
 * It also passes an anonymous HttpCallBack: onError posts a failure code, and onResponse parses
 * the body, mostly through the shared fastJsonUtil, then posts a success code carrying the parsed
 * bean. reportAppEvent works differently. It collects hashed device identifiers, signs them
 * through signOfSort and md5, and hands the reply to the caller's own callback.
 */
package com.xy.zmk.net.manager;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.xy.zmk.eventbus.Event;
import com.xy.zmk.eventbus.EventBusUtils.EventHttpCode;
import com.xy.zmk.models.AdListRespBean;
import com.xy.zmk.models.BannerListRespBean;
import com.xy.zmk.models.CatListRespBean;
import com.xy.zmk.models.CouponGoodListRespBean;
import com.xy.zmk.models.JumpListRespBean;
import com.xy.zmk.models.KeywordsRespBean;
import com.xy.zmk.models.UatmGoodListRespBean;
import com.xy.zmk.models.UatmListRespBean;
import com.xy.zmk.models.bybirds.albums.AlbumsDetailsRespBean;
import com.xy.zmk.models.bybirds.albums.AlbumsListRespBean;
import com.xy.zmk.models.bybirds.categories.ByGoodsCategoriesRespBean;
import com.xy.zmk.models.bybirds.home.ByHomeHotRespBean;
import com.xy.zmk.models.bybirds.home.ByHomeRespBean;
import com.xy.zmk.net.HttpCallBack;
import com.xy.zmk.net.UrlConstants;
import com.xy.zmk.utils.AppUtils;
import com.xy.zmk.utils.FastJsonUtil;
import com.xy.zmk.utils.StringUtil;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds no per-request state beyond the shared parser. Each call is independent, and results come
 * back only through posted events or, for reportAppEvent, through the callback the caller passes
 * in.
 */
public class HomeHttpManager extends HttpManager {
    private static final String TAG = "HomeHttpManager";

    /**
     * One parser instance serves every response callback below. fetchFindGoodsListNew parses with
     * JSONObject directly instead, and fetchUpgradeCheck posts the body without parsing it.
     */
    private FastJsonUtil fastJsonUtil = new FastJsonUtil();


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void fetchClassificationList(int pid, int channel, final boolean isHome) {
        // -1 means an omitted argument. When both pid and channel are -1 the map is replaced by
        // null, so get receives no parameters; otherwise only the supplied values are added.
        Map<String, String> paramMap = new HashMap<String, String>();
        // Chooses which event family the callbacks post, and is assigned exactly once in every
        // branch so the anonymous callback can capture it. It is true only when a pid is sent:
        // pid=5, channel=-1 sends {pid=5} and posts a child-list code, while pid=-1, channel=2
        // sends {channel=2} and posts the top-level list code.
        final boolean isGetChildCat;
        if (pid == -1 && channel == -1) {
            isGetChildCat = false;
            paramMap = null;
        } else {
            if (pid != -1) {
                isGetChildCat = true;

                paramMap.put("pid", String.valueOf(pid));
            } else {
                isGetChildCat = false;
            }

            if (channel != -1) {
                // channel is added on its own and does not affect isGetChildCat, so pid=5,
                // channel=2 sends both keys and still yields a child-list event.
                paramMap.put("channel", String.valueOf(channel));
            }
        }

        get(UrlConstants.classificationListUrl, null, paramMap, new HttpCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                Event event;
                // isHome matters only for child lists, where it separates home-page codes from the
                // others. Top-level list results and failures use a single code whatever isHome
                // is.
                if (isGetChildCat) {
                    if (isHome) {
                        event = new Event<Object>(EventHttpCode.FETCHHOMECLASSIFICATIONCHILDLIST_FAIL, null);
                        eventPost(event);
                    } else {
                        event = new Event<Object>(EventHttpCode.FETCHCLASSIFICATIONCHILDLIST_FAIL, null);
                        eventPost(event);
                    }
                } else {
                    event = new Event<Object>(EventHttpCode.FETCHCLASSIFICATIONLIST_FAIL, null);
                    eventPost(event);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);

                // All three success codes carry the same CatListRespBean type; only the code tells
                // a receiver which list it holds.
                CatListRespBean catListRespBean = fastJsonUtil.getClassificationListRespBean(response);

                Event event;
                if (isGetChildCat) {
                    if (isHome) {
                        event = new Event<Object>(EventHttpCode.FETCHHOMECLASSIFICATIONCHILDLIST_SUCCESS, catListRespBean);
                        eventPost(event);
                    } else {
                        event = new Event<Object>(EventHttpCode.FETCHCLASSIFICATIONCHILDLIST_SUCCESS, catListRespBean);
                        eventPost(event);
                    }
                } else {
                    event = new Event<Object>(EventHttpCode.FETCHCLASSIFICATIONLIST_SUCCESS, catListRespBean);
                    eventPost(event);
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void fetchBannerList() {
        get(UrlConstants.bannerListUrl, null, null, new HttpCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                // Failure events carry a null payload, so a receiver learns that the request
                // failed but not the exception or status behind it.
                Event event = new Event<Object>(EventHttpCode.FETCHBANNERLIST_FAIL, null);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);

                // The body goes to the parser unchecked; whatever getBannerListRespBean returns,
                // including any empty or partial bean, is posted as a success.
                BannerListRespBean bannerListRespBean = fastJsonUtil.getBannerListRespBean(response);

                Event event = new Event<Object>(EventHttpCode.FETCHBANNERLIST_SUCCESS, bannerListRespBean);
                eventPost(event);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void fetchTaobaokeUnionList() {
        get(UrlConstants.taobaokeUnionListUrl, null, null, new HttpCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                Event event = new Event<Object>(EventHttpCode.FETCHUATMLIST_FAIL, null);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);

                // Takes no parameters. The result is posted under the UATM list codes, which are
                // separate from the UATM goods codes used by fetchTaobaokeUnionGoodsList.
                UatmListRespBean uatmListRespBean = fastJsonUtil.getUatmListRespBean(response);

                Event event = new Event<Object>(EventHttpCode.FETCHUATMLIST_SUCCESS, uatmListRespBean);
                eventPost(event);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void fetchCounpGoodsList(String q, int page, int cat) {
        // Uses the same omission rule as fetchClassificationList. With all three absent the map
        // becomes null; otherwise only the supplied values are added, so (null, 2, -1) sends only
        // page=2.
        Map<String, String> paramMap = new HashMap<String, String>();
        if (page == -1 && cat == -1 && q == null) {
            paramMap = null;
        } else {
            if (page != -1) {
                paramMap.put("page", String.valueOf(page));
            }

            if (cat != -1) {
                paramMap.put("cat", String.valueOf(cat));
            }

            if (q != null) {
                // q is added as given, and an empty string still counts as supplied because only
                // null is checked.
                paramMap.put("q", q);
            }
        }

        get(UrlConstants.counpListUrl, null, paramMap, new HttpCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                Event event = new Event<Object>(EventHttpCode.FETCHCOUNPGOODSLIST_FAil, null);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);

                CouponGoodListRespBean couponGoodListRespBean = fastJsonUtil.getCouponGoodListRespBean(response);

                Event event = new Event<Object>(EventHttpCode.FETCHCOUNPGOODSLIST_SUCCESS, couponGoodListRespBean);
                eventPost(event);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void fetchFindGoodsList(String q, int page, int cat, int coupon, String dt, String dv, String sort, int start_price, int end_price) {
        // Unlike fetchCounpGoodsList, this map is never set to null, so with every argument absent
        // an empty map is sent.
        Map<String, String> paramMap = new HashMap<String, String>();
        if (page != -1) {
            paramMap.put("page", String.valueOf(page));
        }

        if (cat != -1) {
            paramMap.put("cat", String.valueOf(cat));
        } else {
            // A missing cat or q is only logged as a warning; the request still goes out without
            // that key.
            Log.w(TAG, "fetchFindGoodsList: cat must not null");
        }

        if (q != null) {
            paramMap.put("q", q);
        } else {
            Log.w(TAG, "fetchFindGoodsList: q must not null");
        }

        if (coupon != -1) {
            // coupon, dt and dv are optional filters, each sent only when supplied, with coupon
            // converted to its decimal text.
            paramMap.put("coupon", String.valueOf(coupon));
        }

        if (dt != null) {
            paramMap.put("dt", dt);
        }

        if (dv != null) {
            paramMap.put("dv", dv);
        }

        if (sort != null) {
            // The sort argument travels under the short key s, not sort.
            paramMap.put("s", sort);
        }

        if (start_price != -1) {
            // The price bounds are independent, so (start 10, end -1) sends only start_price=10;
            // the code never compares the two bounds.
            paramMap.put("start_price", String.valueOf(start_price));
        }

        if (end_price != -1) {
            paramMap.put("end_price", String.valueOf(end_price));
        }

        get(UrlConstants.findGoodsListUrl, null, paramMap, new HttpCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                Event event = new Event<Object>(EventHttpCode.FETCHFINDGOODSLIST_FAil, null);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);

                // The find parser produces the same CouponGoodListRespBean class as the coupon
                // list, but the result is posted under the separate FIND codes.
                CouponGoodListRespBean findGoodListRespBean = fastJsonUtil.getFindGoodListRespBean(response);

                Event event = new Event<Object>(EventHttpCode.FETCHFINDGOODSLIST_SUCCESS, findGoodListRespBean);
                eventPost(event);
            }
        });
    }

    /**
     * 新的商品搜索接口
     *
     * @param q
     * @param page
     * @param mall_id
     * @param has_coupon
     * @param sort
     * @param start_price
     * @param end_price
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void fetchFindGoodsListNew(String q, int page, int mall_id, boolean has_coupon, String sort, int start_price, int end_price) {
        Map<String, String> paramMap = new HashMap<String, String>();
        if (page != -1) {
            paramMap.put("page", String.valueOf(page));
        }

        // mall_id is sent even when it is -1, because no omission check guards it.
        paramMap.put("mall_id", String.valueOf(mall_id));

        if (q != null) {
            // The search text travels as keyword here, not q as in the older search method.
            paramMap.put("keyword", q);
        } else {
            Log.w(TAG, "fetchFindGoodsList: q must not null");
        }

        // has_coupon is always present, sent as the text true or false.
        paramMap.put("has_coupon", String.valueOf(has_coupon));

        if (sort != null) {
            paramMap.put("sort", sort);
        }

        if (start_price != -1) {
            paramMap.put("start_price", String.valueOf(start_price));
        }

        if (end_price != -1) {
            paramMap.put("end_price", String.valueOf(end_price));
        }

        get(UrlConstants.searchGoodsListUrl, null, paramMap, new HttpCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                Event event = new Event<Object>(EventHttpCode.FETCHFINDGOODSLIST_FAil, null);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);

                // Parses into the bybirds.search CouponGoodListRespBean, a different class from
                // the one fetchFindGoodsList posts, yet under the same FETCHFINDGOODSLIST codes. A
                // receiver of those codes can therefore get either type, depending on which method
                // ran.
                com.xy.zmk.models.bybirds.search.CouponGoodListRespBean findGoodListRespBean = JSONObject
                        .parseObject(response, com.xy.zmk.models.bybirds.search.CouponGoodListRespBean.class);

                Event event = new Event<Object>(EventHttpCode.FETCHFINDGOODSLIST_SUCCESS, findGoodListRespBean);
                eventPost(event);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void fetchJumpList(int page) {
        Map<String, String> paramMap = new HashMap<String, String>();
        // A page of -1 is only logged; the request then goes out with an empty map.
        if (page != -1) {
            paramMap.put("page", String.valueOf(page));
        } else {
            Log.w(TAG, "fetchJumpList: page must not null");
        }

        get(UrlConstants.jumpListUrl, null, paramMap, new HttpCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                Event event = new Event<Object>(EventHttpCode.FETCHJUMPLIST_FAIL, null);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);

                JumpListRespBean jumpListRespBean = fastJsonUtil.getJumpListRespBean(response);

                Event event = new Event<Object>(EventHttpCode.FETCHJUMPLIST_SUCCESS, jumpListRespBean);
                // Success is posted through eventStickyPost while failure still uses eventPost.
                // The same split holds for every fetch method from here to the end of the class.
                eventStickyPost(event);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void fetchTaobaokeUnionGoodsList(int page, String favoritesId) {
        Map<String, String> paramMap = new HashMap<String, String>();
        // When favoritesId is null it is only logged, and the request carries at most the page
        // parameter.
        if (favoritesId != null) {
            paramMap.put("favorites_id", favoritesId);
        } else {
            Log.w(TAG, "fetchTaobaokeUnionGoodsList: favorites_id must not null");
        }

        // page is optional here, so (-1, "7") sends only favorites_id=7.
        if (page != -1) {
            paramMap.put("page", String.valueOf(page));
        }

        get(UrlConstants.unionGoodsListUrl, null, paramMap, new HttpCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                Event event = new Event<Object>(EventHttpCode.FETCHUATMGOODSLIST_FAIL, null);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);

                UatmGoodListRespBean uatmGoodListRespBean = fastJsonUtil.getUatmGoodListRespBean(response);

                Event event = new Event<Object>(EventHttpCode.FETCHUATMGOODSLIST_SUCCESS, uatmGoodListRespBean);
                eventStickyPost(event);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void fetchSearchKeywords() {
        get(UrlConstants.keywordsUrl, null, null, new HttpCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                Event event = new Event<Object>(EventHttpCode.FETCHSERACHKEYWORDS_FAIL, null);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);

                // getKeywordsRespBean parses this reply. fetchKeywordAutoComplete produces the
                // same KeywordsRespBean class, but through getAutoKeywordsRespBean and under its
                // own codes.
                KeywordsRespBean keywordsRespBean = fastJsonUtil.getKeywordsRespBean(response);

                Event event = new Event<Object>(EventHttpCode.FETCHSERACHKEYWORDS_SUCCESS, keywordsRespBean);
                eventStickyPost(event);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void fetchKeywordAutoComplete(String word) {
        Map<String, String> paramMap = new HashMap<String, String>();
        // A null word is only logged, and the request is sent with an empty map.
        if (word != null) {
            paramMap.put("word", word);
        } else {
            Log.w(TAG, "fetchKeywordAutoComplete: word must not null");
        }

        get(UrlConstants.keywordsAutoCompleteUrl, null, paramMap, new HttpCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                Event event = new Event<Object>(EventHttpCode.FETCHSERACHKEYAUTOWORDS_FAIL, null);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);

                KeywordsRespBean autoKeywordsRespBean = fastJsonUtil.getAutoKeywordsRespBean(response);

                Event event = new Event<Object>(EventHttpCode.FETCHSERACHKEYAUTOWORDS_SUCCESS, autoKeywordsRespBean);
                eventStickyPost(event);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void fetchUpgradeCheck(String version, int platform, int channel) {
        Map<String, String> paramMap = new HashMap<String, String>();
        // This outer test only decides whether keys are added; the map itself stays non-null, so
        // with all three absent an empty map is still sent.
        if (platform != -1 || channel != -1 || version != null) {
            if (platform != -1) {
                // Keys are shortened on the wire: platform becomes p, channel becomes c and
                // version becomes v.
                paramMap.put("p", String.valueOf(platform));
            }

            if (channel != -1) {
                paramMap.put("c", String.valueOf(channel));
            }

            if (version != null) {
                paramMap.put("v", version);
            }
        }

        get(UrlConstants.appUpdate, null, paramMap, new HttpCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                Event event = new Event<Object>(EventHttpCode.APPUPDATE_FAil, null);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);

                // The raw response text is the payload, so receivers of the success code must
                // parse it themselves.
                Event event = new Event<Object>(EventHttpCode.APPUPDATE_SUCCESS, response);
                eventStickyPost(event);
            }
        });


    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void fetchadList(String positions) {
        Map<String, String> paramMap = new HashMap<String, String>();
        if (positions != null) {
            // The argument named positions is sent under the singular key position; a null value
            // is only logged.
            paramMap.put("position", positions);
        } else {
            Log.w(TAG, "fetchKeywordAutoComplete: word must not null");
        }

        get(UrlConstants.fetchAdList, null, paramMap, new HttpCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                // Uses the one-argument Event constructor, so no payload is passed, where earlier
                // failure events pass null explicitly.
                Event event = new Event<Object>(EventHttpCode.FETCHADLIST_FAIL);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);

                AdListRespBean adListRespBean = fastJsonUtil.getAdListRespBean(response);
                Event event = new Event<Object>(EventHttpCode.FETCHADLIST_SUCCESS, adListRespBean);
                eventStickyPost(event);
            }
        });
    }


    //----------------------------------必应鸟新接口--------------------------------------------------------

    /**
     * 第一次获取首页数据
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void fetchByHomeUrl(int mode, int simple) {
        Map<String, String> paramMap = new HashMap<String, String>();
        // mode and simple are each optional and sent as decimal text, so (1, -1) sends only
        // mode=1.
        if (mode != -1) {
            paramMap.put("mode", String.valueOf(mode));
        }

        if (simple != -1) {
            paramMap.put("simple", String.valueOf(simple));
        }

        get(UrlConstants.byHomeUrl, null, paramMap, new HttpCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                Event event = new Event<Object>(EventHttpCode.FETCH_BY_HOME_FAIL);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);

                // The parsed home bean goes out under the FETCH_BY_HOME codes, which are separate
                // from the hot-list codes that fetchByHomeHotUrl uses for the paged feed.
                ByHomeRespBean byHomeRespBean = fastJsonUtil.getByHomeRespBean(response);
                Event event = new Event<Object>(EventHttpCode.FETCH_BY_HOME_SUCCESS, byHomeRespBean);
                eventStickyPost(event);
            }
        });
    }

    /**
     * 首页热门自动翻页
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void fetchByHomeHotUrl(int page, int page_size) {
        Map<String, String> paramMap = new HashMap<String, String>();
        // page and page_size are each optional, so (2, -1) sends only page=2.
        if (page != -1) {
            paramMap.put("page", String.valueOf(page));
        }

        if (page_size != -1) {
            paramMap.put("page_size", String.valueOf(page_size));
        }

        get(UrlConstants.byHomeHotUrl, null, paramMap, new HttpCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                Event event = new Event<Object>(EventHttpCode.FETCH_BY_HOME_HOT_FAIL);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);

                ByHomeHotRespBean byHomeHotRespBean = fastJsonUtil.getByHomeHotRespBean(response);
                Event event = new Event<Object>(EventHttpCode.FETCH_BY_HOME_HOT_SUCCESS, byHomeHotRespBean);
                eventStickyPost(event);
            }
        });
    }

    /**
     * 获取必应鸟商品类目接口
     * @param mode
     * @param page_size
     * @param mall_id
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void fetchByCategoriesUrl(int mode, int page_size, int mall_id) {
        Map<String, String> paramMap = new HashMap<String, String>();
        // Keys are added in the order mode, mall_id, page_size, which differs from the argument
        // order. This has no effect because a HashMap keeps no insertion order.
        if (mode != -1) {
            paramMap.put("mode", String.valueOf(mode));
        }

        if (mall_id != -1) {
            paramMap.put("mall_id", String.valueOf(mall_id));
        }

        if (page_size != -1) {
            paramMap.put("page_size", String.valueOf(page_size));
        }

        get(UrlConstants.byCategoriesUrl, null, paramMap, new HttpCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                Event event = new Event<Object>(EventHttpCode.FETCH_BY_GOODS_CATEGORIES_FAIL);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The whole response body is written to the info log before parsing.
                Log.i(TAG,"获取必应鸟商品类目:"+response);

                ByGoodsCategoriesRespBean byGoodsCategoriesRespBean = fastJsonUtil.getByGoodsCategoriesRespBean(response);
                Event event = new Event<Object>(EventHttpCode.FETCH_BY_GOODS_CATEGORIES_SUCCESS, byGoodsCategoriesRespBean);
                eventStickyPost(event);
            }
        });
    }


    /**
     * 获取必应鸟专辑列表接口请求
     * @param page
     * @param page_size
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void fetchByAlbumsListUrl(int page, int page_size) {
        Map<String, String> paramMap = new HashMap<String, String>();
        // Paging works as in fetchByHomeHotUrl: each of page and page_size is sent only when it is
        // not -1.
        if (page != -1) {
            paramMap.put("page", String.valueOf(page));
        }

        if (page_size != -1) {
            paramMap.put("page_size", String.valueOf(page_size));
        }

        get(UrlConstants.ByAlbumsListUrl, null, paramMap, new HttpCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                Event event = new Event<Object>(EventHttpCode.FETCH_BY_ALBUMS_LIST_FAIL);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);

                AlbumsListRespBean albumsListRespBean = fastJsonUtil.getAlbumsListRespBean(response);
                Event event = new Event<Object>(EventHttpCode.FETCH_BY_ALBUMS_LIST_SUCCESS, albumsListRespBean);
                eventStickyPost(event);
            }
        });
    }

    /**
     * 获取必应鸟专辑详情接口
     * @param album_id
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void fetchByAlbumsDetailsUrl(String album_id) {

        // The album id is a path segment, not a query parameter. It is joined with a slash, so
        // album_id 42 requests ByAlbumsDetailsUrl/42, and a null id turns into the text null in
        // the path.
        Log.i(TAG,"必应鸟专辑详情接口 url:"+UrlConstants.ByAlbumsDetailsUrl+"/"+album_id);

        get(UrlConstants.ByAlbumsDetailsUrl+"/"+album_id, null, null, new HttpCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

                Event event = new Event<Object>(EventHttpCode.FETCH_BY_ALBUMS_DETAILS_FAIL);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Log.i(TAG,"必应鸟专辑详情接口:"+response);

                // Like the categories method, this one logs the full body before parsing it into
                // the album details bean.
                AlbumsDetailsRespBean albumsDetailsRespBean = fastJsonUtil.getAlbumsDetailsRespBean(response);
                Event event = new Event<Object>(EventHttpCode.FETCH_BY_ALBUMS_DETAILS_SUCCESS, albumsDetailsRespBean);
                eventStickyPost(event);
            }
        });
    }


    /**
     * -----------------------下面是闲赚的接口------------------------------
     */


    private String md5(String text) {
        // Null and empty text are returned unchanged rather than hashed, so a missing identifier
        // stays null or empty in the request. All other text goes to AppUtils.md5Decode32.
        if (text == null || text.length() == 0) {
            return text;
        }

        return AppUtils.md5Decode32(text);
    }

    //本方法对传递的二维参数数据进行排序，并拼接成string类型
    private String signOfSort(Map<String, String> parameterMap, String key) {
        Set<String> keys = parameterMap.keySet();
        // The keys are copied into an array so they can be sorted. Arrays.sort uses String natural
        // order, which puts the report keys in this order: androidid, appid, event_type, idfa,
        // imei, mac, oaid, oncestr, os.
        String[] sortedKeys = keys.toArray(new String[0]);

        //排序
        Arrays.sort(sortedKeys);

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < sortedKeys.length; i++) {
            stringBuilder.append(sortedKeys[i]);
            stringBuilder.append("=");
            try {
                // Each value is URL-encoded as UTF-8, so a space becomes +. If encoding throws,
                // for instance on a null value, the error is logged and the pair is left as key=
                // with no value, and it is still signed in that form.
                stringBuilder.append(URLEncoder.encode(parameterMap.get(sortedKeys[i]), "UTF8"));
            } catch (Exception e) {
                Log.e(TAG, "", e);
            }
            // A trailing & follows every pair, including the last, so the key comes right after
            // it. For example, {b="x y", a="1"} with key K hashes the text a=1&b=x+y&K.
            stringBuilder.append("&");
        }

        // logged before the signing key is appended, so the key stays out of the log
        Log.i(TAG, "before:" + stringBuilder.toString());

        stringBuilder.append(key);

        // Because the digest goes through md5, an empty input would come back unchanged; here the
        // input always includes the appended key.
        return md5(stringBuilder.toString());
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void reportAppEvent(Context context, HttpCallBack httpCallBack) {
        // Results are not turned into events here. The caller's httpCallBack goes straight to get,
        // so the caller handles both success and failure.
        Map<String, String> paramMap = new HashMap<String, String>();

        // Starts empty so that a failed lookup leaves androidid empty instead of aborting the
        // report.
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }catch (Exception e){
            Log.e(TAG, "", e);
        }
        String imei = StringUtil.getDeviceId(context);
        String oaid = StringUtil.getOaid();
        // The MAC is stripped of colons and upper-cased before hashing, so aa:bb:cc:dd:ee:ff
        // becomes AABBCCDDEEFF and the same address always gives the same hash.
        String mac = StringUtil.getMac(context).replaceAll(":", "").toUpperCase();
        // These log lines print the hashed identifiers; oaid is both logged and sent without
        // hashing.
        Log.e(TAG, "mac:" + md5(mac));
        Log.e(TAG, "androidid:" + md5(androidId));
        Log.e(TAG, "imei:" + md5(imei));
        Log.e(TAG, "oaid:" + oaid);

        paramMap.put("appid", "YOUR_APP_ID");
        paramMap.put("imei",  md5(imei));
        // idfa is always empty, and os and event_type are always 0; only the identifiers and
        // oncestr change from one report to the next.
        paramMap.put("idfa", "");
        paramMap.put("androidid", md5(androidId));
        paramMap.put("oaid", oaid);
        paramMap.put("os", "0");
        paramMap.put("mac",  md5(mac));
        // A fresh random UUID on each call makes every signed query differ, even for the same
        // device.
        paramMap.put("oncestr",  UUID.randomUUID().toString());
        paramMap.put("event_type", "0");

        // The signature covers exactly the nine entries above. It is computed before sign is put
        // into the map, so it never signs itself, and it is upper-cased before being added.
        String sign = signOfSort(paramMap, "YOUR_SIGN_KEY");
        paramMap.put("sign", sign.toUpperCase());

        get(UrlConstants.appReportEvent, null, paramMap, httpCallBack);
    }

}
