/*
 * Drives the account flows (password, SMS, token and weixin OAuth login, SMS registration,
 * password reset) by sending form requests through HttpManager and reporting each outcome as an
 * Event with an EventHttpCode, so callers learn results from the event bus rather than from return
 * values. Successful logins pass the server's token to MyApplication.setXTOKEN before the success
 * event goes out. The weixin path is a callback chain: getAccessToken feeds getUserInfo, which
 * feeds oauthRegister, and every link that fails posts WEIXIN_OAUTHLOGIN_FAIL. oauthLogin branches
 * into userRegisterWithNophone when its response yields an openid.
 */
package com.xy.zmk.net.manager;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xy.zmk.MyApplication;
import com.xy.zmk.eventbus.Event;
import com.xy.zmk.eventbus.EventBusUtils.EventHttpCode;
import com.xy.zmk.models.bybirds.user.UserTokenBean;
import com.xy.zmk.net.HttpCallBack;
import com.xy.zmk.net.UrlConstants;
import com.xy.zmk.utils.Constant;
import com.xy.zmk.utils.FastJsonUtil;
import com.xy.zmk.utils.StringUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;

/**
 * 网络请求管理
 * 用户
 */

public class LoginHttpManager extends HttpManager {
    /**
     * Templates whose upper-case placeholders are swapped by getCodeRequest and getUserInfoUrl;
     * String.replace is case-sensitive, so lower-case parameter names such as code= stay intact.
     */
    private String GetCodeRequest = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code";
    private String GetUserInfo = "https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID";
    private static final String TAG = "LoginHttpManager";

    /**
     * Shared parser used to pull the x-token and the OAuth openid out of response bodies.
     */
    private FastJsonUtil fastJsonUtil = new FastJsonUtil();

    public void accountLogin(String login_info, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("login_info", login_info);
        params.put("password", password);
        post(UrlConstants.accountLoginUrl, null, params, new HttpCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // The failure event carries no payload; listeners get only the LOGIN_FAIL code.
                Event event = new Event(EventHttpCode.LOGIN_FAIL, null);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The token is stored only when non-empty, but LOGIN_SUCCESS is posted for every
                // response that reaches onResponse, with the raw body as payload, so listeners
                // must inspect its content themselves.
                String xtoken = fastJsonUtil.getXtoken(response);
                if (!StringUtil.isNullOrEmpty(xtoken)) {
                    MyApplication.setXTOKEN(xtoken);
                }
                Event event = new Event(EventHttpCode.LOGIN_SUCCESS, response);
                eventPost(event);
            }
        });
    }

    public void getSmsCode(String phone, int type) {
        Map<String, String> params = new HashMap<>();
        // The area code is fixed at +86; type is sent as its decimal string, so 1 becomes "1".
        params.put("area_code", "+86");
        params.put("phone", phone);
        params.put("type", type + "");
        post(UrlConstants.GetSMSCode, null, params, new HttpCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Transport failures reuse the FAIL code with a fixed message, so listeners get
                // the same payload type, a String, as for a server rejection.
                Event event = new Event(EventHttpCode.GET_SMS_CODE_FAIL, "请求失败");
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                JSONObject jo = JSON.parseObject(response);
                String code = jo.getString("code");
                String msg = jo.getString("msg");
                // Only a code of "0" counts as success; in both branches msg is forwarded so the
                // UI can show the server's own text.
                if (code.equals("0")) {
                    Event event = new Event(EventHttpCode.GET_SMS_CODE_SUCCESS, msg);
                    eventPost(event);
                } else {
                    Event event = new Event(EventHttpCode.GET_SMS_CODE_FAIL, msg);
                    eventPost(event);
                }
            }
        });
    }

    /**
     * recommend_code is left out of the form entirely when null or empty, rather than sent blank.
     */
    public void getSmsRegister(String phone, String validate_code, String recommend_code) {
        Map<String, String> params = new HashMap<>();
        params.put("area_code", "+86");
        params.put("phone", phone);
        params.put("validate_code", validate_code);
        if (!StringUtil.isNullOrEmpty(recommend_code)) {
            params.put("recommend_code", recommend_code);
        }
        post(UrlConstants.PhoneRegister, null, params, new HttpCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A placeholder bean carries the failure message so SMS_REGISTER_FAIL always has a
                // UserTokenBean payload, matching the server-rejection branch.
                UserTokenBean bean = new UserTokenBean();
                bean.setMsg("请求失败");
                Event event = new Event(EventHttpCode.SMS_REGISTER_FAIL, bean);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The whole body is bound to UserTokenBean; its code decides success, and the bean
                // travels with either event.
                UserTokenBean bean = JSON.parseObject(response, UserTokenBean.class);
                if (bean.getCode().equals("0")) {
                    Event event = new Event(EventHttpCode.SMS_REGISTER_SUCCESS, bean);
                    eventPost(event);
                } else {
                    Event event = new Event(EventHttpCode.SMS_REGISTER_FAIL, bean);
                    eventPost(event);
                }
            }
        });
    }

    /**
     * Both password fields are forwarded as given; this method does not compare them.
     */
    public void forgetPwd(String phone, String validate_code, String password, String password_confirmation) {
        Map<String, String> params = new HashMap<>();
        params.put("area_code", "+86");
        params.put("phone", phone);
        params.put("validate_code", validate_code);
        params.put("password", password);
        params.put("password_confirmation", password_confirmation);
        post(UrlConstants.ForgetPwd, null, params, new HttpCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Event event = new Event(EventHttpCode.FORGET_PWD_FAIL, "请求失败");
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                JSONObject jo = JSON.parseObject(response);
                String code = jo.getString("code");
                String msg = jo.getString("msg");
                if (code.equals("0")) {
                    Event event = new Event(EventHttpCode.FORGET_PWD_SUCCESS, msg);
                    eventPost(event);
                } else {
                    Event event = new Event(EventHttpCode.FORGET_PWD_FAIL, msg);
                    eventPost(event);
                }
            }
        });
    }

    /**
     * Chooses between code login and password login: a non-empty validate_code is sent and
     * password is dropped, otherwise password is sent instead, so passing both sends only the
     * code.
     */
    public void getSmsLogin(String phone, String validate_code, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("area_code", "+86");
        params.put("phone", phone);
        if (!StringUtil.isNullOrEmpty(validate_code)) {
            params.put("validate_code", validate_code);
        } else {
            params.put("password", password);
        }
        post(UrlConstants.PhoneLogin, null, params, new HttpCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Same placeholder-bean pattern as registration, keeping the SMS_LOGIN_FAIL
                // payload a UserTokenBean.
                UserTokenBean bean = new UserTokenBean();
                bean.setMsg("请求失败");
                Event event = new Event(EventHttpCode.SMS_LOGIN_FAIL, bean);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                UserTokenBean bean = JSON.parseObject(response, UserTokenBean.class);
                if (bean.getCode().equals("0")) {
                    Event event = new Event(EventHttpCode.SMS_LOGIN_SUCCESS, bean);
                    eventPost(event);
                } else {
                    Event event = new Event(EventHttpCode.SMS_LOGIN_FAIL, bean);
                    eventPost(event);
                }
            }
        });
    }

    /**
     * Exchanges a saved token for a fresh x-token with oid 8; no event is posted on either
     * outcome, so the only visible effect of success is the call to MyApplication.setXTOKEN.
     */
    public void tokenLogin(String token) {
        Map<String, String> params = new HashMap<>();
        params.put("oid", "8");
        // If encoding throws, authorization is left out of the params and the request still goes
        // out without it.
        try {
            params.put("authorization", URLEncoder.encode(token, "UTF-8"));
        } catch (Exception e) {
            Log.e(TAG, "", e);
        }

        get(UrlConstants.TokenLogin, null, params, new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e(TAG, "TokenLogin failed!", e);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Log.i(TAG, "tokenLogin response received");
                // Expects {ret_code, ret_data: {x-token}}; a missing field or malformed body
                // throws and is swallowed by the catch, leaving the stored token unchanged.
                try {
                    org.json.JSONObject jo = new org.json.JSONObject(response);
                    if (jo.getInt("ret_code") == 0) {
                        org.json.JSONObject data = jo.getJSONObject("ret_data");
                        String xtoken = data.getString("x-token");
                        if (!StringUtil.isNullOrEmpty(xtoken)) {
                            MyApplication.setXTOKEN(xtoken);
                        }
                    }
                } catch (Throwable t) {
                    Log.e(TAG, "tokenLogin", t);
                }
            }
        });
    }

    /**
     * Signs in with the OAuth code under oid 5; the response decides whether a phone-less
     * registration is still needed.
     */
    public void oauthLogin(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("oid", "5");
        params.put("code", code);
        get(UrlConstants.oauthLoginUrl, null, params, new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Event event = new Event(EventHttpCode.WEIXIN_OAUTHLOGIN_FAIL, null);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // A non-empty value from getOauthLoginResp is treated as an openid and hands off
                // to userRegisterWithNophone, which posts the final event; otherwise the response
                // is taken as a finished login, its x-token is stored and the raw body is posted.
                String openid = fastJsonUtil.getOauthLoginResp(response);
                if (!StringUtil.isNullOrEmpty(openid)) {
                    userRegisterWithNophone(openid);
                } else {
                    String xtoken = fastJsonUtil.getXtoken(response);
                    if (!StringUtil.isNullOrEmpty(xtoken)) {
                        MyApplication.setXTOKEN(xtoken);
                    }

                    Event event = new Event(EventHttpCode.WEIXIN_OAUTHLOGIN_SUCCESS, response);
                    eventPost(event);
                }
            }
        });
    }

    /**
     * Final link of the weixin chain, called from getUserInfo with the profile fields; it issues a
     * GET to PhoneRegister and stores data.token when the code is "0".
     */
    public void oauthRegister(String union_id, String openid, String nickname, String avatar_url, String gender, String city, String province, String country,
                            String area_code, String phone, String recommend_code, String validate_code) {
        Map<String, String> params = new HashMap<>();
        params.put("union_id", union_id);
        params.put("openid", openid);
        params.put("nickname", nickname);
        params.put("avatar_url", avatar_url);
        params.put("gender", gender);
        params.put("city", city);
        params.put("province", province);
        params.put("country", country);
        params.put("area_code", area_code);
        params.put("phone", phone);
        params.put("recommend_code", "");
        params.put("validate_code", "");
        get(UrlConstants.PhoneRegister, null, params, new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Event event = new Event(EventHttpCode.WEIXIN_OAUTHLOGIN_FAIL, null);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The token is read from data.token here, not through FastJsonUtil.getXtoken as in
                // the other flows.
                JSONObject jb = JSON.parseObject(response);
                String ret_code = jb.getString("code");
                if (ret_code.equals("0")) {
                    JSONObject data = jb.getJSONObject("data");
                    String token = data.getString("token");
                    if (!StringUtil.isNullOrEmpty(token)) {
                        MyApplication.setXTOKEN(token);
                    }

                    Event event = new Event(EventHttpCode.WEIXIN_OAUTHLOGIN_SUCCESS, response);
                    eventPost(event);
                } else {
                    // Any code other than "0" ends the chain with WEIXIN_OAUTHLOGIN_FAIL and no
                    // payload.
                    Event event = new Event(EventHttpCode.WEIXIN_OAUTHLOGIN_FAIL, null);
                    eventPost(event);
                }
            }
        });
    }

    /**
     * Starts the weixin chain by building the access-token URL from code; params is empty, so get
     * leaves that URL's own query string as it is.
     */
    public void getAccessToken(String code) {
        final HashMap<String, String> params = new HashMap<>();
        get(getCodeRequest(code), null, params, new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Event event = new Event(EventHttpCode.WEIXIN_OAUTHLOGIN_FAIL, null);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                try {
                    // getString throws JSONException when access_token, openid or refresh_token is
                    // absent, as in an error body, which routes to the FAIL event instead of
                    // calling getUserInfo.
                    org.json.JSONObject jsonObject = new org.json.JSONObject(response);
                    String access_token = jsonObject.getString("access_token");
                    String openid = jsonObject.getString("openid");
                    jsonObject.getString("refresh_token");
                    getUserInfo(access_token, openid);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Event event = new Event(EventHttpCode.WEIXIN_OAUTHLOGIN_FAIL, null);
                    eventPost(event);
                }
            }
        });

    }

    /**
     * Fetches the profile for the access token and openid and maps it onto oauthRegister's
     * arguments: headimgurl becomes avatar_url, sex becomes gender, the area code is fixed at +86
     * and phone is blank.
     */
    public void getUserInfo(String accessToken, String openid) {
        final HashMap<String, String> params = new HashMap<>();
        get(getUserInfoUrl(accessToken, openid), null, params, new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Event event = new Event(EventHttpCode.WEIXIN_OAUTHLOGIN_FAIL, null);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(response);
                    Log.d(TAG, "------获取到的个人信息------" + jsonObject.toString());
                    oauthRegister(
                            jsonObject.getString("unionid"),
                            jsonObject.getString("openid"),
                            jsonObject.getString("nickname"),
                            jsonObject.getString("headimgurl"),
                            jsonObject.getString("sex"),
                            jsonObject.getString("city"),
                            jsonObject.getString("province"),
                            jsonObject.getString("country"),
                            "+86", "", "", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                    Event event = new Event(EventHttpCode.WEIXIN_OAUTHLOGIN_FAIL, null);
                    eventPost(event);
                }
            }
        });

    }

    /**
     * Registers an account with no phone for the given openid under oauthId 5; the x-token is
     * stored when present, and WEIXIN_OAUTHLOGIN_SUCCESS is posted with the raw body either way.
     */
    public void userRegisterWithNophone(String openid) {
        Map<String, String> params = new HashMap<>();
        params.put("oauthId", "5");
        params.put("openid", openid);
        get(UrlConstants.userRegisterWithNoPhoneUrl, null, params, new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Event event = new Event(EventHttpCode.WEIXIN_OAUTHLOGIN_FAIL, null);
                eventPost(event);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                String xtoken = fastJsonUtil.getXtoken(response);
                if (!StringUtil.isNullOrEmpty(xtoken)) {
                    MyApplication.setXTOKEN(xtoken);
                }
                Event event = new Event(EventHttpCode.WEIXIN_OAUTHLOGIN_SUCCESS, response);
                eventPost(event);
            }
        });
    }

    /**
     * Fills the access-token template with the app id, secret and code, each URL-encoded before
     * substitution so that reserved characters cannot break the query.
     */
    private String getCodeRequest(String code) {
        String result = GetCodeRequest.replace("APPID",
                urlEnodeUTF8(Constant.WX_APP_ID));
        result = result.replace("SECRET",
                urlEnodeUTF8(Constant.WX_APP_SECRET));
        result = result.replace("CODE", urlEnodeUTF8(code));
        return result;
    }

    /**
     * Same substitution for the profile URL; because both values are encoded, a value containing &
     * or = stays a single parameter.
     */
    private String getUserInfoUrl(String access_token, String openid) {
        String result = GetUserInfo.replace("ACCESS_TOKEN",
                urlEnodeUTF8(access_token));
        result = result.replace("OPENID", urlEnodeUTF8(openid));
        return result;
    }

    /**
     * Returns str URL-encoded as UTF-8, or str itself unchanged if encoding throws.
     */
    private String urlEnodeUTF8(String str) {
        String result = str;
        try {
            result = URLEncoder.encode(str, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
