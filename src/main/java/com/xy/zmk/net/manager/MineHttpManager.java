/*
 * Wraps the "mine" area's server calls: coupons, browse and purchase history, complaints, guessed
 * goods, user info, password and profile edits, withdrawals and their log, Taobao authorization,
 * avatar upload, favourites, orders, QR code, income flows and team. Each method builds a String
 * map of parameters, skipping int arguments equal to -1 and empty strings, then calls the
 * inherited get, post or postFile with an anonymous HttpCallBack. Every method returns void, so
 * results reach callers only as Event objects tagged with an EventHttpCode and handed to
 * eventPost, eventStickyPost or EventBusUtils.sendEvent. Two calls chain into a second request:
 * getUserInfo into isTaoBaoOauth, and getAliyunInfo into uploadHeadImg.
 */
package com.xy.zmk.net.manager;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xy.zmk.MyApplication;
import com.xy.zmk.eventbus.Event;
import com.xy.zmk.eventbus.EventBusUtils;
import com.xy.zmk.eventbus.EventBusUtils.EventHttpCode;
import com.xy.zmk.models.CouponGoodListRespBean;
import com.xy.zmk.models.CouponListRespBean;
import com.xy.zmk.models.HisListRespBean;
import com.xy.zmk.models.ResultBean;
import com.xy.zmk.models.bybirds.collection.ByCollectionRespBean;
import com.xy.zmk.models.bybirds.history.ByHistoryListReapBean;
import com.xy.zmk.models.bybirds.home.ByHomeHotRespBean;
import com.xy.zmk.models.bybirds.income.IncomeRespBean;
import com.xy.zmk.models.bybirds.order.OrderRespBean;
import com.xy.zmk.models.bybirds.team.TeamRespBean;
import com.xy.zmk.models.bybirds.user.CashListRespBean;
import com.xy.zmk.models.bybirds.user.UserInfoRespBean;
import com.xy.zmk.net.HttpCallBack;
import com.xy.zmk.net.UrlConstants;
import com.xy.zmk.utils.Constant;
import com.xy.zmk.utils.FastJsonUtil;
import com.xy.zmk.utils.LogUtil;
import com.xy.zmk.utils.StringUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * "我的"页面 中
 * 想优惠券 http网络请求处理
 */
public class MineHttpManager extends HttpManager {
    /**
     * Log tag for the android.util.Log calls in this class; LogUtil calls do not use it.
     */
    private static final String TAG = "MineHttpManager";

    /**
     * One parser instance shared by the callbacks that go through FastJsonUtil helpers; the user,
     * cash, authorization and upload callbacks call JSON.parseObject directly instead.
     */
    private FastJsonUtil fastJsonUtil = new FastJsonUtil();


    /**
     * Sends a request only when MyApplication holds a login token, and puts that token in an
     * "X-token" header. Example: page 2 with a token gives header {X-token: token} and params
     * {page: "2"}. Without a token no request is made and XTOKEN_ISNULL goes out at once through
     * eventPost.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void fetchMyCouponList(int page) {
        Map<String, String> header = new HashMap<>();
        // Logs only whether the token is empty or set, never the token itself.
        Log.i(TAG, "fetchMyCouponList: xtoken" + (StringUtil.isNullOrEmpty(MyApplication.getXTOKEN()) ? " empty" : " set"));
        if (!StringUtil.isNullOrEmpty(MyApplication.getXTOKEN())) {
            header.put("X-token", MyApplication.getXTOKEN());

            Map<String, String> params = new HashMap<>();
            // -1 is the "no page" value: the page key is left out and only a warning is logged, so
            // the request still goes out without paging.
            if (page != -1) {
                params.put("page", String.valueOf(page));
            } else {
                Log.w(TAG, "fetchMyCouponList: page must not null");
            }

            get(UrlConstants.myCouponListUrl, header, params, new HttpCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    Event<CouponListRespBean> event = new Event<>(EventHttpCode.FETCHMYCOUPONLIST_FAIL, null);
                    eventPost(event);
                }

                @Override
                public void onResponse(String response, int id) {
                    super.onResponse(response, id);
                    // Three outcomes follow from ret_code. Constant.tokenInvalid raises
                    // XTOKEN_ISNULL through EventBusUtils.sendEvent rather than eventPost. A code
                    // of 0 posts the parsed bean as success. Any other code posts nothing, so a
                    // caller waiting on this request gets no event.
                    CouponListRespBean bean = fastJsonUtil.getCouponListRespBean(response);
                    if (bean.getResultBean().getRet_code() == Constant.tokenInvalid) {
                        EventBusUtils.sendEvent(new Event<String>(EventHttpCode.XTOKEN_ISNULL, null));
                    } else if (bean.getResultBean().getRet_code() == 0) {
                        Event<CouponListRespBean> event = new Event<>(EventHttpCode.FETCHMYCOUPONLIST_SUCCESS, bean);
                        eventPost(event);
                    }
                }
            });
        } else {
            //未登录
            eventPost(new Event<String>(EventHttpCode.XTOKEN_ISNULL, null));
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void fetchMyBrowseHistoryList(int page) {
        Map<String, String> header = new HashMap<>();
        if (!StringUtil.isNullOrEmpty(MyApplication.getXTOKEN())) {
            header.put("X-token", MyApplication.getXTOKEN());

            Map<String, String> params = new HashMap<>();
            if (page != -1) {
                params.put("page", String.valueOf(page));
            } else {
                Log.w(TAG, "fetchMyBrowseHistoryList: page must not null");
            }

            get(UrlConstants.myBrowseHistoryListUrl, header, params, new HttpCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    Event<HisListRespBean> event = new Event<>(EventHttpCode.FETCHMYBROWSEHISTORYLIST_FAIL, null);
                    eventPost(event);
                }

                @Override
                public void onResponse(String response, int id) {
                    super.onResponse(response, id);
                    // A code other than tokenInvalid or 0 again produces no event.
                    HisListRespBean bean = fastJsonUtil.getHistoryListRespBean(response);
                    if (bean.getResultBean().getRet_code() == Constant.tokenInvalid) {
                        EventBusUtils.sendEvent(new Event<String>(EventHttpCode.XTOKEN_ISNULL, null));
                    } else if (bean.getResultBean().getRet_code() == 0) {
                        Event<HisListRespBean> event = new Event<>(EventHttpCode.FETCHMYBROWSEHISTORYLIST_SUCCESS, bean);
                        eventPost(event);
                    }
                }
            });
        } else {
            //未登录
            eventPost(new Event<String>(EventHttpCode.XTOKEN_ISNULL, null));
        }
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void fetchComplain(String content) {
        Map<String, String> header = new HashMap<>();
        if (!StringUtil.isNullOrEmpty(MyApplication.getXTOKEN())) {
            header.put("X-token", MyApplication.getXTOKEN());

            Map<String, String> params = new HashMap<>();
            if (content != null) {
                params.put("content", content);
            } else {
                Log.w(TAG, "fetchComplain: content must not null");
            }

            get(UrlConstants.complainEditUrl, header, params, new HttpCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                    Event<String> event = new Event<>(EventHttpCode.FETCHCOMPLAIN_FAIL, null);
                    eventPost(event);
                }

                @Override
                public void onResponse(String response, int id) {
                    super.onResponse(response, id);
                    // Only the generic ResultBean is read first to test the code. The success text
                    // is taken from the same response by a second helper call.
                    ResultBean resultBean = fastJsonUtil.getResultBean(response);
                    if (resultBean.getRet_code() == Constant.tokenInvalid) {
                        EventBusUtils.sendEvent(new Event<String>(EventHttpCode.XTOKEN_ISNULL, null));
                    } else if (resultBean.getRet_code() == 0) {
                        // This string becomes the success payload. Because it comes from
                        // getComplain, its exact field is decided by FastJsonUtil.
                        String ret_msg = fastJsonUtil.getComplain(response);
                        Event<String> event = new Event<>(EventHttpCode.FETCHCOMPLAIN_SUCCESS, ret_msg);
                        eventPost(event);
                    }
                }
            });
        } else {
            //未登录
            eventPost(new Event<String>(EventHttpCode.XTOKEN_ISNULL, null));
        }
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void fetchGuessGoodsList(int page, String dt, String dv) {
        Map<String, String> params = new HashMap<>();
        if (dv != null) {
            params.put("dv", dv);
        }
        if (dt != null) {
            params.put("dt", dt);
        }
        if (page != -1) {
            params.put("page", String.valueOf(page));
        }

        get(UrlConstants.guessGoodListUrl, null, params, new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Event<CouponGoodListRespBean> event = new Event<>(EventHttpCode.FETCHGUESSGOODSLIST_FAil, null);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // There is no ret_code check here. Every parsed response, whatever code the server
                // returned, goes out as FETCHGUESSGOODSLIST_SUCCESS.
                CouponGoodListRespBean bean = fastJsonUtil.getGuessGoodListRespBean(response);
                Event<CouponGoodListRespBean> event = new Event<>(EventHttpCode.FETCHGUESSGOODSLIST_SUCCESS, bean);
                // Success goes through eventStickyPost, while the failure above uses plain
                // eventPost.
                eventStickyPost(event);
            }
        });
    }

    //获取用户信息
    public void getUserInfo() {
        // Sends no parameters and passes no header map.
        HashMap<String, String> params = new HashMap<>();
        get(UrlConstants.GetUserInfo, null, params, new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // The failure event still carries a UserInfoRespBean, filled with code "-1" and an
                // error text. Subscribers to GET_USER_INFO_FAIL therefore get the same type on
                // both the network-error path and the server-error path.
                UserInfoRespBean bean = new UserInfoRespBean();
                bean.setCode("-1");
                bean.setMsg("请求错误");
                Event<UserInfoRespBean> event = new Event<>(EventHttpCode.GET_USER_INFO_FAIL, bean);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                UserInfoRespBean bean = JSON.parseObject(response, UserInfoRespBean.class);
                // Success means the code is exactly the string "0". Any other code is forwarded
                // whole as a failure so its msg can be shown.
                if (bean.getCode().equals("0")) {
                    //成功
                    Event event = new Event<>(EventHttpCode.GET_USER_INFO_SUCCESS, bean.getData());
                    eventPost(event);

                    //获取是否授权
                    isTaoBaoOauth();
                } else {
                    //失败
                    Event<UserInfoRespBean> event = new Event<>(EventHttpCode.GET_USER_INFO_FAIL, bean);
                    eventPost(event);
                }
            }
        });
    }

    //修改密码
    public void changePassword(String oldPassword, String password, String password_confirmation, String validate_code) {
        // All four values are put as given, with no null or empty check. The call posts to the
        // same UpdateUserInfo URL that updateInfo uses, and the server's field names pick the
        // password change.
        Map<String, String> params = new HashMap<>();
        params.put("old_password", oldPassword);
        params.put("password", password);
        params.put("password_confirmation", password_confirmation);
        params.put("validate_code", validate_code);

        post(UrlConstants.UpdateUserInfo, null, params, new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A network error carries an empty string. Server-side failures below carry the
                // server's msg, so an empty payload marks a transport failure.
                Event<String> event = new Event<>(EventHttpCode.CHANGE_PASSWORD_FAIL, "");
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The reply is read as a UserInfoRespBean only for its code and msg. The msg
                // becomes the payload on both success and failure.
                UserInfoRespBean bean = JSON.parseObject(response, UserInfoRespBean.class);
                if (bean.getCode().equals("0")) {
                    //成功
                    Event<String> event = new Event<>(EventHttpCode.CHANGE_PASSWORD_SUCCESS, bean.getMsg());
                    eventPost(event);
                } else {
                    //失败
                    Event<String> event = new Event<>(EventHttpCode.CHANGE_PASSWORD_FAIL, bean.getMsg());
                    eventPost(event);
                }
            }
        });
    }

    //提现
    public void cash(String money) {
        // Sends the amount exactly as the caller gives it, as the "amount" form field.
        Map<String, String> params = new HashMap<>();
        params.put("amount", money);

        post(UrlConstants.CashUrl, null, params, new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Event<String> event = new Event<>(EventHttpCode.CASH_FAIL, "网络请求失败");
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                try {
                    // The reply can signal its result in two shapes, and the boolean "success" key
                    // is checked first. Example: {"success":false,"code":"0","msg":"m"} gives
                    // CASH_FAIL with "m", because code is never looked at. {"code":"0","msg":"ok"}
                    // gives CASH_SUCCESS with "ok". A reply with neither key fails with whatever
                    // msg holds, which may be null.
                    JSONObject jsonObject = JSON.parseObject(response);
                    // msg is read before the branch, so every outcome here forwards the same
                    // server message.
                    String msg = jsonObject.getString("msg");
                    if (jsonObject.containsKey("success")) {
                        boolean success = jsonObject.getBoolean("success");
                        if (success) {
                            //成功
                            Event<String> event = new Event<>(EventHttpCode.CASH_SUCCESS, msg);
                            eventPost(event);
                        } else {
                            Event<String> event = new Event<>(EventHttpCode.CASH_FAIL, msg);
                            eventPost(event);
                        }
                    } else if (jsonObject.containsKey("code")) {//进行code判断成功还是失败
                        String code = jsonObject.getString("code");
                        if (code.equals("0")) {
                            //成功
                            Event<String> event = new Event<>(EventHttpCode.CASH_SUCCESS, msg);
                            eventPost(event);
                        } else {
                            //失败
                            Event<String> event = new Event<>(EventHttpCode.CASH_FAIL, msg);
                            eventPost(event);
                        }
                    } else {
                        Event<String> event = new Event<>(EventHttpCode.CASH_FAIL, msg);
                        eventPost(event);
                    }

                } catch (Exception e) {
                    Event<String> event = new Event<>(EventHttpCode.CASH_FAIL, "解析数据失败");
                    eventPost(event);
                }
            }
        });
    }

    //提现记录
    public void getCashLog(int page) {
        // Page size is fixed at 20. Example: page 3 gives {page: "3", page_size: "20"}. Page -1
        // sends only page_size.
        Map<String, String> params = new HashMap<>();
        if (page != -1) {
            params.put("page", String.valueOf(page));
        }
        params.put("page_size", "20");

        get(UrlConstants.CashList, null, params, new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // The failure bean has only msg set, so subscribers to CASH_LIST_FAIL should read
                // just the message.
                CashListRespBean bean = new CashListRespBean();
                bean.setMsg("网络请求失败");
                Event<CashListRespBean> event = new Event<>(EventHttpCode.CASH_LIST_FAIL, bean);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                try {
                    CashListRespBean bean = JSON.parseObject(response, CashListRespBean.class);
                    // Putting the constant first means a missing code counts as failure instead of
                    // throwing, and the whole bean is forwarded either way.
                    if ("0".equals(bean.getCode())) {
                        //成功
                        Event<CashListRespBean> event = new Event<>(EventHttpCode.CASH_LIST_SUCCESS, bean);
                        eventPost(event);
                    } else {
                        //失败
                        Event<CashListRespBean> event = new Event<>(EventHttpCode.CASH_LIST_FAIL, bean);
                        eventPost(event);
                    }
                } catch (Exception e) {
                    CashListRespBean bean = new CashListRespBean();
                    bean.setMsg("数据解析失败");
                    Event<CashListRespBean> event = new Event<>(EventHttpCode.CASH_LIST_FAIL, bean);
                    eventPost(event);
                }

            }
        });
    }

    //用户是否有授权
    public void isTaoBaoOauth() {
        // On success it posts no event. It writes is_tb_oauth into MyApplication.getUserinfo(), so
        // later readers take the flag from there. Failure paths post text events.
        HashMap<String, String> params = new HashMap<>();
        get(UrlConstants.IsTaobaoOauth, null, params, new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Event<String> event = new Event<>(EventHttpCode.CASH_LIST_FAIL, "查询失败");
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    // A code other than "0" leaves the stored flag unchanged and forwards the
                    // server msg.
                    if ("0".equals(code)) {
                        //成功
                        JSONObject data = jsonObject.getJSONObject("data");
                        boolean is_tb_oauth = data.getBoolean("is_tb_oauth");//获取授权状态
                        MyApplication.getUserinfo().setIs_tb_oauth(is_tb_oauth);

                    } else {
                        //失败
                        Event<String> event = new Event<>(EventHttpCode.CASH_LIST_FAIL, msg);
                        eventPost(event);
                    }
                    // Runs on both the success and the failure branch.
                    LogUtil.i("isTaoBaoOauth msg= " + msg);
                } catch (Exception e) {
                    // A parse failure is only logged: no event is posted and the stored flag keeps
                    // its previous value.
                    LogUtil.i("数据解析失败");
                }

            }
        });
    }

    //修改用户个人信息
    public void updateInfo(String key, String value, String validate_code) {//1048593
        // Changes a single field whose name is the caller's key. validate_code is added only when
        // non-empty. Example: updateInfo("k", "v", "") posts {k: "v"}, while a code "123" adds
        // validate_code "123".
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        if (!(StringUtil.isNullOrEmpty(validate_code))) {
            params.put("validate_code", validate_code);
        }
        post(UrlConstants.UpdateUserInfo, null, params, new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Event<String> event = new Event<>(EventHttpCode.UPDATE_PROFILE_FAIL, "");
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                try {
                    // The try covers parsing and the code check. Any exception there ends as
                    // UPDATE_PROFILE_FAIL with a parse-failure text, and a network error ends as
                    // the same code with an empty string.
                    UserInfoRespBean bean = JSON.parseObject(response, UserInfoRespBean.class);
                    if (bean.getCode().equals("0")) {
                        //成功
                        Event<String> event = new Event<>(EventHttpCode.UPDATE_PROFILE_SUCCESS, bean.getMsg());
                        eventPost(event);
                    } else {
                        //失败
                        Event<String> event = new Event<>(EventHttpCode.UPDATE_PROFILE_FAIL, bean.getMsg());
                        eventPost(event);
                    }
                } catch (Exception e) {
                    Event<String> event = new Event<>(EventHttpCode.UPDATE_PROFILE_FAIL, "数据解析失败");
                    eventPost(event);
                }

            }
        });
    }


    /**
     * 青睐内容列表
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void fetchGuesslikeList(Context context, int page, int pageSize) {
        // Identifies the device by StringUtil.getDeviceId(context) with device_type fixed to
        // "IMEI". page and pageSize are added only when not -1, and no login header is sent.
        Map<String, String> params = new HashMap<>();
        params.put("device_value", StringUtil.getDeviceId(context));
        params.put("device_type", "IMEI");
        if (page != -1) {
            params.put("page", String.valueOf(page));
        }
        if (pageSize != -1) {
            params.put("page_size", String.valueOf(pageSize));
        }
        String URL = UrlConstants.ByGuesslikeUrl;
        get(URL, null, params, new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Event<String> event = new Event<>(EventHttpCode.FETCH_BY_GUESS_LIKE_FAIL, null);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // As with guessed goods, there is no code check. Any parsed reply goes out sticky
                // as FETCH_BY_GUESS_LIKE_SUCCESS.
                ByHomeHotRespBean bean = fastJsonUtil.getByHomeHotRespBean(response);
                Event<ByHomeHotRespBean> event = new Event<>(EventHttpCode.FETCH_BY_GUESS_LIKE_SUCCESS, bean);
                eventStickyPost(event);
            }
        });
    }

    //(必应鸟)获取阿里云文件服务器相关信息
    public void getAliyunInfo(final File file) {
        // First step of the avatar upload. The file is kept final so the callback can hand it to
        // uploadHeadImg once the server returns the storage credentials.
        HashMap<String, String> params = new HashMap<>();
        get(UrlConstants.GetAliyunInfo, null, params, new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A network error here posts the same UPLOAD_HEADIMG_FAIL code that a failed
                // upload uses, so subscribers see one failure code for both steps.
                Event<String> event = new Event<>(EventHttpCode.UPLOAD_HEADIMG_FAIL, null);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                JSONObject jsonObject = JSON.parseObject(response);
                int ret_code = jsonObject.getInteger("ret_code");
                // Only ret_code 0 continues to the upload. Any other code ends the flow with a
                // sticky failure carrying a fixed message, while a transport error above uses
                // plain eventPost with null.
                if (ret_code == 0) {//成功
                    JSONObject data = jsonObject.getJSONObject("ret_data");
                    String host = data.getString("host");
                    String OSSAccessKeyId = data.getString("OSSAccessKeyId");
                    String policy = data.getString("policy");
                    String signature = data.getString("signature");
                    String expiration = data.getString("expiration");
                    String key = data.getString("key");

                    // The second request starts from inside this callback. success_action_status
                    // is fixed to "200", and host becomes the upload target.
                    uploadHeadImg(file, host, OSSAccessKeyId, key, policy, signature, "200");
                } else {
                    Event<String> event = new Event<>(EventHttpCode.UPLOAD_HEADIMG_FAIL, "获取文件服务器失败");
                    eventStickyPost(event);
                }

            }
        });
    }

    //(必应鸟)上传头像
    public void uploadHeadImg(File file, final String host, String OSSAccessKeyId, final String key,
                              String policy, String signature, String success_action_status) {
        // Every credential from getAliyunInfo becomes a form field beside the file. The request
        // goes to the returned host, not to a UrlConstants address.
        Map<String, String> params = new HashMap<>();
        params.put("OSSAccessKeyId", OSSAccessKeyId);
        params.put("key", key);
        params.put("policy", policy);
        params.put("signature", signature);
        params.put("success_action_status", success_action_status);

        postFile(host, null, params, file, new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                //上传失败
                Event<String> event = new Event<>(EventHttpCode.UPLOAD_HEADIMG_FAIL, null);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The avatar address is built locally, not read from the reply. Example: host "h"
                // and key "a/b.png" give "h/a/b.png".
                String head = host + "/" + key;
                // Any response counts as success. The body is only logged, and the built address
                // is posted sticky.
                Log.i(TAG, "upload headimg=" + response);
                //上传成功
                Event<String> event = new Event<>(EventHttpCode.UPLOAD_HEADIMG_SUCCESS, head);
                eventStickyPost(event);
            }
        });
    }


    /**
     * 我的收藏列表
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void fetchMyFavouriteList(int page) {
        // Page size is fixed at 20 and no login header is sent. A page of -1 leaves out the page
        // key and logs a warning.
        Map<String, String> params = new HashMap<>();
        if (page != -1) {
            params.put("page", String.valueOf(page));
        } else {
            Log.w(TAG, "fetchMyFavouriteList: page must not null");
        }
        params.put("page_size", "20");
        String URL = UrlConstants.ByMyFavouriteListUrl;
        get(URL, null, params, new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Event<String> event = new Event<>(EventHttpCode.FETCHMYFAVOURITELIST_FAIL, null);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Log.i(TAG, "我的收藏 onResponse: " + response);
                // There is no code check, so any parsed reply posts FETCHMYFAVOURITELIST_SUCCESS.
                ByCollectionRespBean bean = fastJsonUtil.getByCollectionRespBean(response);
                Event<ByCollectionRespBean> event = new Event<>(EventHttpCode.FETCHMYFAVOURITELIST_SUCCESS, bean);
                eventPost(event);
            }
        });
    }

    /**
     * 取消收藏
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void CancelCollection(int item_type, String item_id, List ids) {
        // Each filter is optional: item_type is skipped at -1, item_id when null or empty, and ids
        // when null or empty. If all are absent, the post goes out with an empty map.
        Map<String, String> params = new HashMap<>();
        if (item_type != -1) {
            params.put("item_type", String.valueOf(item_type));
        }
        if (!StringUtil.isNullOrEmpty(item_id)) {
            params.put("item_id", String.valueOf(item_id));
        }
        if (ids != null && ids.size() != 0) {
            // Encodes the list as indexed form keys. Example: ids [5, 9] become ids[0]="5" and
            // ids[1]="9", with each element turned into text by String.valueOf.
            for (int i = 0; i < ids.size(); i++) {
                params.put("ids[" + i + "]", String.valueOf(ids.get(i)));
            }
        }
        String URL = UrlConstants.ByCancelCollectionUrl;
        post(URL, null, params, new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Event<String> event = new Event<>(EventHttpCode.CANCELCOLLECTION_FAIL, null);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // Any response posts CANCELCOLLECTION_SUCCESS with no payload. The body is not
                // read at all.
                Event<String> event = new Event<>(EventHttpCode.CANCELCOLLECTION_SUCCESS, null);
                eventPost(event);
            }
        });
    }

    /**
     * 购买历史
     *
     * @param day       是否默认显示30天内的订单,1 为 true, 0 为 false。默认值为 0 (string,optional) :
     * @param page      当前页码 (integer,optional) :
     * @param page_size 每页记录数 (integer,optional) :
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void fetchHistoryList(String day, int page, int page_size) {
        // day is passed through as the given text. The Javadoc uses "1" and "0", but the code does
        // not check the value.
        Map<String, String> params = new HashMap<>();
        if (!StringUtil.isNullOrEmpty(day)) {
            params.put("day", String.valueOf(day));
        }
        if (page != -1) {
            params.put("page", String.valueOf(page));
        }
        if (page_size != -1) {
            params.put("page_size", String.valueOf(page_size));
        }
        String URL = UrlConstants.ByHistoryListUrl;
        get(URL, null, params, new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Reports under the GET_BROWSERS_LIST codes, not the FETCHMYBROWSEHISTORYLIST
                // codes used by fetchMyBrowseHistoryList.
                Event<String> event = new Event<>(EventHttpCode.GET_BROWSERS_LIST_FAIL, null);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                ByHistoryListReapBean bean = fastJsonUtil.getByHistoryListReapBean(response);
                Event<ByHistoryListReapBean> event = new Event<>(EventHttpCode.GET_BROWSERS_LIST_SUCCESS, bean);
                eventPost(event);
            }
        });
    }

    /**
     * 删除历史记录 fetchDeteleHistory
     *
     * @param ids 收藏id数组 (array) :
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void fetchDeteleHistory(List ids) {
        // Uses the same ids[i] encoding as CancelCollection. A null or empty list still posts,
        // with no parameters.
        Map<String, String> params = new HashMap<>();
        if (ids != null && ids.size() != 0) {
            for (int i = 0; i < ids.size(); i++) {
                params.put("ids[" + i + "]", String.valueOf(ids.get(i)));
            }
        }
        String URL = UrlConstants.ByDeleteHistoryUrl;
        post(URL, null, params, new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Event<String> event = new Event<>(EventHttpCode.CANCEL_BROWSER_FAIL, null);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // Like the cancel call, this counts any response as success without reading it.
                Event<String> event = new Event<>(EventHttpCode.CANCEL_BROWSER_SUCCESS, null);
                eventPost(event);
            }
        });
    }

    /**
     * 我的订单
     *
     * @param type      订单类别 。1 为隐私领取，2 为淘宝订单、 3 为京东订单、4 为拼多多订单。(integer,optional) :
     * @param mode      对应不同订单类型的子订单(bb_presents_order.mode),1为淘宝订单，2为拼多多订单,3为京东订单 (integer,optional) :
     * @param status    订单状态：1 已付款，2 已完成 ，3 已失效 (integer,optional) :
     * @param page      当前页码 (integer,optional) :
     * @param page_size 每页条数(integer,optional)
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void fetchOrdersList(int type, int mode, int status, int page, int page_size) {
        // All five filters are optional, and -1 leaves a filter out. Example: type 2, status 1,
        // page 1 and the rest -1 send {type: "2", status: "1", page: "1"}.
        Map<String, String> params = new HashMap<>();
        if (type != -1) {
            params.put("type", String.valueOf(type));
        }
        if (mode != -1) {
            params.put("mode", String.valueOf(mode));
        }
        if (status != -1) {
            params.put("status", String.valueOf(status));
        }
        if (page != -1) {
            params.put("page", String.valueOf(page));
        }
        if (page_size != -1) {
            params.put("page_size", String.valueOf(page_size));
        }
        LogUtil.i("(必应鸟)我的订单 map：" + params);
        String URL = UrlConstants.ByOrderListUrl;
        get(URL, null, params, new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Event<String> event = new Event<>(EventHttpCode.FETCH_ORDER_LIST_FAIL, null);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                LogUtil.i("(必应鸟)我的订单 response：" + response);
                OrderRespBean bean = fastJsonUtil.getOrderRespBean(response);
                // Stamps the requested status onto the parsed bean through setType. A subscriber
                // can then tell which status filter this page answers, since the reply itself is
                // not checked for it.
                bean.setType(status);
                Event<OrderRespBean> event = new Event<>(EventHttpCode.FETCH_ORDER_LIST_SUCCESS, bean);
                eventPost(event);
            }
        });
    }

    /**
     * 获取APP推荐的二维码  【必应鸟】 fetchQRCode
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void fetchQRCode(String URL) {
        // Reassigns the argument: the caller's text is added after AppQRCodeUrl, and no parameter
        // map is sent.
        URL = UrlConstants.AppQRCodeUrl + URL;
        get(URL, null, null, new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Event<String> event = new Event<>(EventHttpCode.FETCH_OR_CODE_FAIL, null);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The success payload is ret_data.img. The callback reads it without checking
                // ret_code.
                JSONObject jsonObject = JSON.parseObject(response);
                JSONObject ret_data = jsonObject.getJSONObject("ret_data");
                String img = ret_data.getString("img");
                Event<String> event = new Event<>(EventHttpCode.FETCH_OR_CODE_SUCCESS, img);
                eventPost(event);
            }
        });
    }

    /**
     * 获取收入明细 【必应鸟】fetchAccountFlowsList
     *
     * @param status    收入类型 （1 可结算、2 预结算） (integer,optional) :
     * @param page      当前页码 (integer,optional) :
     * @param page_size 每页条数(integer,optional)
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void fetchAccountFlows(int status, int page, int page_size) {
        // Follows the same -1 rule as the order list. Example: status 2 and page 1 with page_size
        // -1 send {status: "2", page: "1"}.
        Map<String, String> params = new HashMap<>();
        if (status != -1) {
            params.put("status", String.valueOf(status));
        }
        if (page != -1) {
            params.put("page", String.valueOf(page));
        }
        if (page_size != -1) {
            params.put("page_size", String.valueOf(page_size));
        }
        LogUtil.i("(必应鸟)收入明细 map:" + params);
        String URL = UrlConstants.ByAccountFlowsUrl;
        get(URL, null, params, new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Event<String> event = new Event<>(EventHttpCode.FETCH_ACCOUNT_FLOWS_FAIL, null);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                IncomeRespBean bean = fastJsonUtil.getIncomeRespBean(response);
                // Copies the requested status onto the bean, as the order list does, so
                // subscribers can match the reply to the status they asked for.
                bean.setType(status);
                Event<IncomeRespBean> event = new Event<>(EventHttpCode.FETCH_ACCOUNT_FLOWS_SUCCESS, bean);
                eventPost(event);
            }
        });
    }

    /**
     * @param keyword  关键字
     * @param level    级别（大于0查看对应 level 代理商的下级，小于等于 0 查看自己的下级）
     * @param sort     排序（1 按照加入时间升序 2 按照加入时间降序 3 累计贡献升序 4 累计贡献降序）
     * @param page     当前页码 (integer,optional) :
     * @param pageSize 每页条数(integer,optional)
     */
    //【必应鸟】我的团队 fetchMyTeam
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void fetchMyTeam(String keyword, int level, String sort, int page, int pageSize) {
        // keyword and sort are left out when null or empty. Only level -1 is left out, so 0 or any
        // other negative value is sent. Example: level 0 sends "0", which the Javadoc reads as
        // viewing one's own subordinates.
        Map<String, String> params = new HashMap<>();
        if (!StringUtil.isNullOrEmpty(keyword)) {
            params.put("keyword", String.valueOf(keyword));
        }
        if (level != -1) {
            params.put("level", String.valueOf(level));
        }
        if (!StringUtil.isNullOrEmpty(sort)) {
            params.put("sort", String.valueOf(sort));
        }

        if (page != -1) {
            params.put("page", String.valueOf(page));
        }
        if (pageSize != -1) {
            params.put("page_size", String.valueOf(pageSize));
        }
        LogUtil.i("我的团队 map:" + params);
        String URL = UrlConstants.ByMyTeamUrl;
        get(URL, null, params, new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Event<String> event = new Event<>(EventHttpCode.FETCH_MY_TEAM_FAIL, null);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // There is no code check, so any parsed reply posts FETCH_MY_TEAM_SUCCESS.
                TeamRespBean bean = fastJsonUtil.getTeamRespBean(response);
                Event<TeamRespBean> event = new Event<>(EventHttpCode.FETCH_MY_TEAM_SUCCESS, bean);
                eventPost(event);
            }
        });
    }
}
