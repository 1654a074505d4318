/*
 * Checks the managers against a client whose added interceptor records each request and answers
 * with the JSON held in reply, or fails as offline when reply is null, so no network is used. Each
 * test sets reply, calls a manager, inspects the recorded request through lastRequest, then waits
 * on the events list for the code the manager posts. Two tests instead check JSON parsing and the
 * md5 helper directly. The sent list and the reply field are shared between the test thread and
 * the client's threads.
 */
package com.xy.zmk.net;

import com.xy.zmk.AppTest;
import com.xy.zmk.Events;
import com.xy.zmk.MyApplication;
import com.xy.zmk.models.bybirds.history.ByHistoryListReapBean;
import com.xy.zmk.models.bybirds.home.ByHomeHotRespBean;
import com.xy.zmk.models.bybirds.search.CouponGoodListRespBean;
import com.xy.zmk.net.manager.DetailHttpManager;
import com.xy.zmk.net.manager.HomeHttpManager;
import com.xy.zmk.net.manager.LoginHttpManager;
import com.xy.zmk.net.manager.MineHttpManager;
import com.xy.zmk.utils.AppUtils;
import com.xy.zmk.utils.FastJsonUtil;
import com.xy.zmk.utils.SPUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules the net layer rests on: the requests the managers build, through the app's own client,
 * and how the replies are read.
 */
public class NetLayerTest extends AppTest {
    /**
     * Synchronized because the interceptor adds from OkHttp's threads while the test reads.
     */
    private final List<Request> sent = Collections.synchronizedList(new ArrayList<Request>());
    /**
     * Read at the moment each request is made. Setting it to null makes the next call fail with an
     * IOException.
     */
    private String reply = "{}";

    @Before
    public void answerLocally() {
        // newBuilder keeps the app client's settings and interceptors and appends this one, and
        // initClient makes every manager use the result. Since chain.proceed is never called, this
        // interceptor ends the chain, and nothing after it (the network included) runs.
        OkHttpClient appClient = OkHttpUtils.getInstance().getOkHttpClient();
        OkHttpUtils.initClient(appClient.newBuilder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                sent.add(chain.request());
                if (reply == null) throw new IOException("offline");
                // The status is always 200, so only the JSON body's own fields decide success or
                // failure.
                return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(200).message("OK")
                        .body(ResponseBody.create(MediaType.parse("application/json"), reply)).build();
            }
        }).build());
    }

    /**
     * Returns the newest recorded request. Tests that make a second request clear sent first, so
     * the old one can't be returned.
     */
    private Request lastRequest() {
        Events.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !sent.isEmpty();
            }
        });
        return sent.get(sent.size() - 1);
    }

    @Test
    public void getEncodesTheQuerySkipsUnsetParamsAndPostsTheParsedReply() {
        reply = "{\"code\":\"0\",\"msg\":\"ok\",\"data\":{\"items\":[{\"item_id\":\"7\",\"title\":\"t\"}]}}";
        // The null sort and the start price of -1 must be left out of the query, while true and 50
        // are sent. The space and the & in the keyword must be encoded and come back intact.
        new HomeHttpManager().fetchFindGoodsListNew("连衣 裙&", 2, 1, true, null, -1, 50);

        HttpUrl url = lastRequest().url();
        assertEquals("/api/goods/search", url.encodedPath());
        assertEquals("连衣 裙&", url.queryParameter("keyword"));
        assertEquals("2", url.queryParameter("page"));
        assertEquals("true", url.queryParameter("has_coupon"));
        assertEquals("50", url.queryParameter("end_price"));
        assertNull(url.queryParameter("sort"));
        assertNull(url.queryParameter("start_price"));
        assertEquals("tbk/1.0.0", lastRequest().header("User-agent"));

        // The search posts event 69 carrying the parsed bean, whose first item has id 7 as given
        // in reply.
        CouponGoodListRespBean bean = (CouponGoodListRespBean) events.first(69).getData();
        assertEquals("7", bean.getData().getItems().get(0).getItem_id());
    }

    @Test
    public void postSendsAFormAndTellsSuccessFromRefusal() {
        reply = "{\"code\":\"0\",\"msg\":\"sent\"}";
        new LoginHttpManager().getSmsCode("13800000000", 4);
        Request request = lastRequest();
        assertEquals("POST", request.method());
        FormBody form = (FormBody) request.body();
        List<String> fields = new ArrayList<>();
        for (int i = 0; i < form.size(); i++) {
            fields.add(form.name(i) + "=" + form.value(i));
        }
        // The form must hold the area code as well as the phone and type passed in. Other fields
        // may appear.
        assertTrue(fields.containsAll(Arrays.asList("area_code=+86", "phone=13800000000", "type=4")));
        assertEquals("sent", events.first(1048578).getData());

        // The refusal posts a code not seen before, so first can't return the earlier success
        // event.
        reply = "{\"code\":\"1\",\"msg\":\"too often\"}";
        new LoginHttpManager().getSmsCode("13800000000", 4);
        assertEquals("too often", events.first(1048577).getData());
    }

    @Test
    public void requestsCarryTheAuthorizationOnlyWhileLoggedIn() {
        // The reply is irrelevant here. Only the header on the outgoing request is checked.
        reply = "{\"code\":\"1012\",\"msg\":\"expired\"}";
        MyApplication.setAuthorization("tok123");
        new MineHttpManager().getUserInfo();
        assertEquals("tok123", lastRequest().header("authorization"));

        // Cleared so lastRequest can't hand back the first call's request.
        sent.clear();
        MyApplication.setAuthorization(null);
        new MineHttpManager().getUserInfo();
        assertNull(lastRequest().header("authorization"));
    }

    @Test
    public void savedTokensAreReadBackAtStart() {
        SPUtil.put(RuntimeEnvironment.getApplication(), "authorization", "saved");
        MyApplication.setXTOKEN("x1");
        // onCreate is called again to rerun start-up, which must restore the saved authorization.
        // The XTOKEN set beforehand must still read back afterwards.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("saved", MyApplication.getAuthorization());
        assertEquals("x1", MyApplication.getXTOKEN());

        // Saving null must make the next start read authorization back as null rather than the old
        // value.
        SPUtil.put(RuntimeEnvironment.getApplication(), "authorization", null);
        RuntimeEnvironment.getApplication().onCreate();
        assertNull(MyApplication.getAuthorization());
        // Resets the shared token so other tests don't start with it.
        MyApplication.setXTOKEN(null);
    }

    @Test
    public void appEventIsSignedOverItsSortedParamsAndTheKey() throws Exception {
        // A recognisable device id lets the log check below spot it leaking.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1 b2");
        new HomeHttpManager().reportAppEvent(RuntimeEnvironment.getApplication(), new HttpCallBack() {
        });
        HttpUrl url = lastRequest().url();
        // Rebuilds the signature independently: every parameter except sign, sorted by name,
        // joined as name=URL-encoded value followed by &, then the key. For example, a=1 and b=2
        // give "a=1&b=2&" plus the key, and the upper-case md5 of that must equal sign.
        List<String> names = new ArrayList<>(url.queryParameterNames());
        names.remove("sign");
        Collections.sort(names);
        StringBuilder signed = new StringBuilder();
        for (String name : names) {
            signed.append(name).append('=').append(URLEncoder.encode(url.queryParameter(name), "UTF-8")).append('&');
        }
        signed.append("YOUR_SIGN_KEY");
        assertEquals(AppUtils.md5Decode32(signed.toString()).toUpperCase(), url.queryParameter("sign"));
        // idfa is sent but empty, and oncestr must carry a value.
        assertEquals("", url.queryParameter("idfa"));
        assertFalse(url.queryParameter("oncestr").isEmpty());
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("a1 b2"));
        }
    }

    @Test
    public void accountLoginPostsThePasswordAndTellsAFailedRequest() {
        // ret_code 0 with an x-token is the success shape for this call, ending in event 1.
        reply = "{\"ret_code\":0,\"ret_data\":{\"x-token\":\"x9\"}}";
        new LoginHttpManager().accountLogin(PHONE, PASSWORD);
        Request request = lastRequest();
        assertEquals("POST", request.method());
        // The password travels in the body, so the URL has no query at all.
        assertNull(request.url().query());
        events.first(1);

        // A null reply makes the interceptor throw, and the failed request must end in event 2.
        reply = null;
        new LoginHttpManager().accountLogin(PHONE, PASSWORD);
        events.first(2);
        // Clears the token the successful login stored.
        MyApplication.setXTOKEN(null);
    }

    @Test
    public void repliesWithoutTheirDataEndInTheFailureEvent() {
        // A reply lacking the data this call expects must end in failure event 50 instead of being
        // read as success.
        reply = "{\"errcode\":40029,\"errmsg\":\"invalid code\"}";
        new LoginHttpManager().getAccessToken("used");
        events.first(50);

        // Cleared so the second wait for 50 can't be met by the first call's event.
        events.posted.clear();
        reply = "{\"openid\":\"o1\",\"nickname\":\"n\"}";
        new LoginHttpManager().getUserInfo("t1", "o1");
        events.first(50);

        reply = "{\"code\":\"1\",\"msg\":\"gone\"}";
        // A code "1" reply on this call must post 88.
        new DetailHttpManager().fetchGeneratePost("t", "c", "1", 1, -1, null, 0, null, null, null);
        events.first(88);
    }

    @Test
    public void pagedRepliesCompareTheirPagesAsNumbers() {
        FastJsonUtil json = new FastJsonUtil();
        ByHistoryListReapBean empty = json.getByHistoryListReapBean(
                "{\"code\":0,\"data\":{\"page\":300,\"total_count\":0,\"total_page\":300,\"data\":[]}}");
        assertEquals(0, empty.getByHistoryBeanList().size());
        // 300 lies outside the range Java caches for boxed Integers, so == holds here only if the
        // pages compare as numbers rather than as separate boxed objects.
        assertTrue(empty.getPage() == empty.getTotal_page());

        ByHomeHotRespBean hot = json.getByHomeHotRespBean(
                "{\"code\":0,\"data\":{\"items\":[{\"item_id\":\"1\",\"mall_id\":1}],\"has_next\":false}}");
        assertEquals(1, hot.getHotGoods().size());
        assertFalse(hot.getHas_next());
    }

    @Test
    public void md5IsThirtyTwoLowerHexDigits() {
        // The known digest of "123456": 32 lower-case hex digits.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", AppUtils.md5Decode32("123456"));
    }
}
