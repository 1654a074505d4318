/*
 * Stand-in server for the app's three hosts, for tests and the start command. No outside server
 * can be reached, so this one answers for H1 api.shop.example, H2 open.biyingniao.com and
 * HB backend.shop.example on 127.0.0.1, and for the Double-11 page on mall.example. The app keeps
 * its real URLs; the JVM setting -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port> sends its
 * requests here as proxy requests with absolute URIs, and they are routed by path alone (the
 * hosts' paths do not overlap).
 *
 * It does the real work in memory: accounts (register and login by SMS code or password, the SMS
 * code being generated, kept and printed to stdout in place of an SMS gateway), tokens (H2
 * "authorization" header, H1 "X-token" header), profile, collections, browse history, orders,
 * account flows, team, cash requests against the balance; goods, search, albums and the rest come
 * from stubs/data/shop.json (made up for this project), every image path from
 * stubs/data/placeholder.png. Start it alone with: java shopserver.ShopServer [port] (default 8099).
 */
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class ShopServer {
    static final String H1 = "http://api.shop.example", H2 = "http://open.biyingniao.com", HB = "http://backend.shop.example";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final long SMS_VALID_MS = 10 * 60_000L;

    private final HttpServer http;
    private final ExecutorService pool;
    private final Catalog shop;
    private final byte[] placeholder;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final byte[] ossSecret = new byte[16];
    private int nextId = 1000;

    // In-memory state; every request runs under this object's lock.
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Account> tokens = new HashMap<>();    // H2 "authorization"
    private final Map<String, Account> xtokens = new HashMap<>();   // H1 "X-token"
    private final Map<String, String[]> smsCodes = new HashMap<>(); // phone#type -> {code, sent at}
    private final Map<String, String> lastSms = new HashMap<>();    // phone -> last code
    private final Map<String, String> ossPolicies = new HashMap<>(); // upload key -> policy
    private final Map<String, byte[]> uploads = new HashMap<>();    // upload key -> file

    interface Route { Reply handle(Req q) throws Exception; }

    interface UserRoute { Reply handle(Req q, Account u) throws Exception; }

    private ShopServer(int port) throws IOException {
        shop = new Catalog(JSON.parseObject(new String(read("shop.json"), StandardCharsets.UTF_8), Feature.OrderedField),
                System.currentTimeMillis());
        placeholder = read("placeholder.png");
        random.nextBytes(ossSecret);
        seed(shop.data.getJSONObject("account"));
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shopserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    public static ShopServer start(int port) throws IOException {
        ShopServer s = new ShopServer(port);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code generated for this phone (any type), or null: the SMS gateway's stand-in. */
    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    public static void main(String[] args) throws Exception {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("ShopServer listening on 127.0.0.1:" + s.port() + " for " + H1 + ", " + H2 + ", " + HB
                + "; point the app here with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ routing table
    private void routes() {
        // H1 api.shop.example
        on("/api/tools/update", this::update);
        on("/api/tools/adList", this::adList);
        on("/api/tools/ossConf", this::ossConf);
        on("/api/tbk/keywords", this::keywords);
        on("/api/tbk/autoComplete", this::autoComplete);
        on("/api/tbk/jumpList", this::jumpList);
        on("/api/account/oauth_callback", q -> wxLogin("code:", q.p("code")));
        on("/api/account/regUser2", q -> wxLogin("openid:", q.p("openid")));
        on("/api/account/login_act", this::loginAct);
        on("/api/me/complain_edit", me(this::complain));
        on("/api/me/*", me((q, u) -> h1(404, "没有这个接口", null)));
        on("/h5/help/id/*", this::helpPage);
        // H2 open.biyingniao.com: goods
        on("/api/goods/home", this::home);
        on("/api/goods/taobao/hot", q -> ok(Catalog.slice(shop.hot(), page(q), size(q, 20), "items")));
        on("/api/goods/guess_like", q -> ok(Catalog.slice(shop.guess(q.p("device_value")), page(q), size(q, 20), "items")));
        on("/api/goods/search", this::search);
        on("/api/goods/detail", this::detail);
        on("/api/goods/similar_items", this::similar);
        on("/api/goods/categories", q -> ok(shop.data.getJSONArray("categories")));
        on("/api/goods/albums", q -> ok(Catalog.slice(shop.albumList(), page(q), size(q, 10), "albums")));
        on("/api/goods/album/*", this::album);
        on("/api/goods/generate_post", this::generatePost);
        // H2: accounts and the user's own data ("authorization" header)
        on("/api/user/get_validate_code", this::smsCode);
        on("/api/user/register", this::register);
        on("/api/user/login", this::login);
        on("/api/user/forget_pwd", this::forgetPwd);
        on("/api/user/out_login", user((q, u) -> { tokens.remove(q.header("authorization")); return ok(null); }, false));
        on("/api/user/info", user((q, u) -> ok(u.info()), false));
        on("/api/user/is_tb_oauth", user((q, u) -> ok(obj("is_tb_oauth", u.tbOauth)), false));
        on("/api/user/update_info", user(this::updateInfo, false));
        on("/api/user/collect", user(this::collect, false));
        on("/api/user/collects", user((q, u) -> ok(page(u.collects, page(q), size(q, 20))), true));
        on("/api/user/cancel_collect", user(this::cancelCollect, false));
        on("/api/user/browsers", user(this::browsers, true));
        on("/api/user/cancel_browser", user(this::cancelBrowser, false));
        on("/api/user/orders", user(this::orders, true));
        on("/api/user/account_flows", user((q, u) -> ok(page(filter(u.flows, "status", q.i("status", 0)), page(q), size(q, 20))), true));
        on("/api/user/team", user(this::team, true));
        on("/api/user/tixian", user(this::tixian, false));
        on("/api/user/tx_recs", user((q, u) -> ok(page(u.cash, page(q), size(q, 20))), true));
        on("/h5/tb_oauth", this::tbOauthPage);
        on("/h5/tb_oauth/grant", this::tbOauthGrant);
        // HB backend.shop.example, and the upload host that /api/tools/ossConf names
        on("/api/account/byn_callback", this::bynCallback);
        on("/api/tools/shareimg", this::shareImg);
        on("/oss", this::ossUpload);
        on("/oss/*", this::ossFile);
        // every image path on any of the hosts: covers, banners, avatars, posters, QR codes, icons, ads
        on("/img/*", q -> new Reply(200, "image/png", placeholder));
        // the Double-11 page that DoubleElevenFragment loads from mall.example
        on("/mall/mashup", this::mallPage);
    }

    private void on(String path, Route r) {
        routes.put(path, r);
    }

    private Route route(String path) {
        Route r = routes.get(path);
        if (r != null) return r;
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String k = e.getKey();
            if (k.endsWith("*") && path.startsWith(k.substring(0, k.length() - 1))) return e.getValue();
        }
        return null;
    }

    /** H2 routes for a signed-in user; anyone else gets code "1012" (with an empty page for lists). */
    private Route user(UserRoute r, boolean paged) {
        return q -> {
            Account u = tokens.get(q.header("authorization"));
            if (u == null) return h2("1012", "登录已失效，请重新登录", paged ? page(new ArrayList<>(), 1, 20) : null);
            return r.handle(q, u);
        };
    }

    /** H1 /api/me/* routes: a missing or unknown X-token gets ret_code 99999. */
    private Route me(UserRoute r) {
        return q -> {
            Account u = xtokens.get(q.header("X-token"));
            return u == null ? h1(99999, "登录已失效，请重新登录", null) : r.handle(q, u);
        };
    }

    private void serve(HttpExchange ex) {
        Reply reply;
        try {
            Req q = new Req(ex);
            Route r = route(q.path);
            synchronized (this) {
                reply = r == null ? new Reply(404, "text/plain; charset=utf-8", ("no route for " + q.path).getBytes(StandardCharsets.UTF_8)) : r.handle(q);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        try {
            ex.getResponseHeaders().set("Content-Type", reply.type);
            if (reply.location != null) ex.getResponseHeaders().set("Location", reply.location);
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            if (reply.body.length > 0) ex.getResponseBody().write(reply.body);
        } catch (IOException ignored) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    // ------------------------------------------------------------------ H1 tools, keywords, feedback, H5
    private Reply update(Req q) {
        JSONObject u = shop.data.getJSONObject("update");
        int[] v = version(q.p("v"));
        boolean older = v != null && compare(v, version(u.getString("version"))) < 0;
        JSONObject up = new JSONObject(true);
        up.put("newVersion", older ? obj("url", u.getString("url"), "mark", u.getString("mark")) : "");
        up.put("curVersionOff", older && compare(v, version(u.getString("min_version"))) < 0 ? "1" : "0");
        return h1(0, "success", obj("update", up));
    }

    /** "1.0.3" as numbers; null when the client sent no usable version. */
    private static int[] version(String s) {
        return s.matches("\\d+(\\.\\d+)*") ? Arrays.stream(s.split("\\.")).mapToInt(Integer::parseInt).toArray() : null;
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int d = Integer.compare(i < a.length ? a[i] : 0, i < b.length ? b[i] : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    /** Who bought what: every account's orders, newest first, as the old API's goods rows with the buyer. */
    private Reply jumpList(Req q) {
        List<JSONObject> rows = new ArrayList<>();
        for (Account a : accounts) {
            for (JSONObject o : a.orders) {
                JSONObject g = shop.goods(o.getString("item_id"));
                if (g == null) continue;
                rows.add(obj("id", o.get("id"), "fid", g.get("item_id"), "add_time", o.get("created_at"), "nickname", a.name,
                        "head_ico", a.avatar, "num_iid", g.get("item_id"), "title", g.get("title"), "pict_url", g.get("cover_image"),
                        "zk_final_price", g.get("discount_price"), "coupon_info", g.get("coupon_money_text"),
                        "coupon_click_url", g.get("coupon_click_url")));
            }
        }
        rows.sort(Comparator.comparing((JSONObject r) -> r.getString("add_time")).reversed());
        int size = 10, page = page(q), from = Math.min(rows.size(), (page - 1) * size);
        return h1(0, "success", obj("jumpList", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))),
                "paging", obj("index", page, "totalpage", Math.max(1, (rows.size() + size - 1) / size))));
    }

    private Reply adList(Req q) {
        List<JSONObject> ads = new ArrayList<>();
        for (JSONObject ad : Catalog.list(shop.data, "ads")) {
            if (q.p("position").isEmpty() || q.p("position").equals(ad.getString("position"))) ads.add(ad);
        }
        return h1(0, "success", obj("adList", ads));
    }

    private Reply keywords(Req q) {
        List<JSONObject> rows = new ArrayList<>();
        JSONArray words = shop.data.getJSONArray("keywords");
        for (int i = 0; i < words.size(); i++) rows.add(obj("id", i + 1, "keyword", words.getString(i)));
        return h1(0, "success", obj("keywords", rows));
    }

    /** Titles of the goods that contain the word, at most ten. */
    private Reply autoComplete(Req q) {
        List<JSONObject> rows = new ArrayList<>();
        if (!q.p("word").isEmpty()) {
            for (JSONObject g : shop.search(q.p("word"), false, null, "", null, null)) {
                if (rows.size() < 10) rows.add(obj("keyword", g.getString("title")));
            }
        }
        return h1(0, "success", obj("autoComplete", rows));
    }

    private Reply complain(Req q, Account u) {
        if (q.p("content").isEmpty()) return h1(1, "请填写反馈内容", null);
        u.feedback.add(q.p("content"));
        System.out.println("[ShopServer] feedback from user " + u.id + ": " + q.p("content"));
        return h1(0, "感谢您的反馈，我们会尽快处理", null);
    }

    private Reply helpPage(Req q) {
        JSONObject page = shop.data.getJSONObject("h5").getJSONObject(q.path.substring("/h5/help/id/".length()));
        return page == null ? html(404, "页面不存在", "<p>没有这个页面。</p>") : html(200, page.getString("title"), page.getString("body"));
    }

    /** The Double-11 page: the best sellers with their coupon prices. */
    private Reply mallPage(Req q) {
        StringBuilder body = new StringBuilder();
        List<JSONObject> hot = shop.hot();
        for (JSONObject g : hot.subList(0, Math.min(10, hot.size()))) {
            body.append("<p>").append(g.getString("title")).append(" ￥").append(g.getString("discount_price")).append("</p>");
        }
        return html(200, "双11会场", body.toString());
    }

    // ------------------------------------------------------------------ H1/HB sign-in bridges (x-tokens)
    private Reply bynCallback(Req q) {
        // The app encodes the token before its query builder encodes it again: decode once more.
        Account u = tokens.get(URLDecoder.decode(q.p("authorization"), StandardCharsets.UTF_8));
        return u == null ? h1(99999, "授权已失效，请重新登录", null) : h1(0, "success", xlogin(u));
    }

    /** A WeChat-only account, keyed by the sign-in code or the openid, made on first use. */
    private Reply wxLogin(String kind, String value) {
        if (value.isEmpty()) return h1(1, "缺少微信授权参数", null);
        Account u = find(a -> (kind + value).equals(a.wxKey));
        if (u == null) {
            u = newAccount();
            u.wxKey = kind + value;
            u.name = "微信用户" + u.id;
        }
        return h1(0, "success", xlogin(u));
    }

    private Reply loginAct(Req q) {
        Account u = byPhone(q.p("login_info"));
        if (u == null) return h1(1, "该手机号未注册", null);
        if (u.password == null || !u.password.equals(q.p("password"))) return h1(1, "账号或密码错误", null);
        return h1(0, "登录成功", xlogin(u));
    }

    private JSONObject xlogin(Account u) {
        String xt = hex(16);
        xtokens.put(xt, u);
        return obj("x-token", xt, "userinfo", u.h1User());
    }

    private Reply shareImg(Req q) {
        Account u = byCode(q.p("code"));
        return u == null ? h1(1, "邀请码无效", null) : h1(0, "success", obj("img", HB + "/img/qr/" + u.recommendCode + ".png"));
    }

    // ------------------------------------------------------------------ avatar upload (OSS-style form post)
    private Reply ossConf(Req q) {
        String key = "avatar/" + hex(8) + ".png";
        String expiration = Instant.now().plusSeconds(1800).toString();
        String policy = Base64.getEncoder().encodeToString(JSON.toJSONString(
                obj("expiration", expiration, "conditions", List.of(List.of("eq", "$key", key)))).getBytes(StandardCharsets.UTF_8));
        ossPolicies.put(key, policy);
        return h1(0, "success", obj("host", HB + "/oss", "OSSAccessKeyId", "zmk-stand-in", "policy", policy,
                "signature", sign(policy), "expiration", expiration, "key", key));
    }

    /**
     * Real OSS checks each condition in a signed POST policy and accepts that policy for any
     * number of uploads until it expires. Here only the exact policy ossConf issued for this key
     * passes, and it is dropped after one upload. The signature uses a secret drawn at random on
     * each start, so only policies from this running server are accepted.
     */
    private Reply ossUpload(Req q) {
        String key = q.p("key"), policy = q.p("policy");
        byte[] file = q.files.get("file");
        if (!"POST".equals(q.method) || file == null || !policy.equals(ossPolicies.get(key)) || !sign(policy).equals(q.p("signature"))) {
            return new Reply(403, "text/plain", "AccessDenied".getBytes(StandardCharsets.UTF_8));
        }
        JSONObject p = JSON.parseObject(new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8));
        if (Instant.parse(p.getString("expiration")).isBefore(Instant.now())) {
            return new Reply(403, "text/plain", "Policy expired".getBytes(StandardCharsets.UTF_8));
        }
        ossPolicies.remove(key);
        uploads.put(key, file);
        int status = q.i("success_action_status", 204);
        // OSS answers success_action_status 201 with an XML body that describes the stored object,
        // but this server sends an empty body for 200, 201 and 204 alike.
        return new Reply(status == 200 || status == 201 ? status : 204, "text/plain", new byte[0]);
    }

    private Reply ossFile(Req q) {
        byte[] file = uploads.get(q.path.substring("/oss/".length()));
        if (file == null) return new Reply(404, "text/plain", "NoSuchKey".getBytes(StandardCharsets.UTF_8));
        boolean png = file.length > 3 && file[1] == 'P' && file[2] == 'N' && file[3] == 'G';
        boolean jpeg = file.length > 2 && (file[0] & 0xff) == 0xFF && (file[1] & 0xff) == 0xD8;
        // Real OSS serves an object with the Content-Type it was stored under. Here the type is
        // guessed from the file's first bytes, PNG or JPEG, and anything else is sent as
        // application/octet-stream.
        return new Reply(200, png ? "image/png" : jpeg ? "image/jpeg" : "application/octet-stream", file);
    }

    private String sign(String policy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(ossSecret, "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ H2 goods
    private Reply home(Req q) {
        JSONObject home = new JSONObject(true);
        shop.data.getJSONObject("home").forEach((k, v) -> { if (!k.startsWith("_")) home.put(k, v); });
        return ok(home);
    }

    private Reply search(Req q) {
        String mall = q.p("mall_id");
        List<JSONObject> rows = shop.search(q.p("keyword"), "true".equals(q.p("has_coupon")),
                mall.isEmpty() || "-1".equals(mall) ? null : Integer.valueOf(mall), q.p("sort"), money(q.p("start_price")), money(q.p("end_price")));
        return ok(Catalog.slice(rows, page(q), size(q, 20), "items"));
    }

    private Reply detail(Req q) {
        JSONObject g = shop.goods(q.p("item_id"));
        if (g == null) return h2("1", "商品不存在或已下架", null);
        Account u = tokens.get(q.header("authorization"));
        JSONObject d = new JSONObject(true);
        d.putAll(g);
        d.remove("cat");
        d.put("is_collect", u != null && findRow(u.collects, r -> r.getString("item_id").equals(g.getString("item_id"))) != null);
        boolean oauth = g.getBooleanValue("need_oauth") && (u == null || !u.tbOauth);
        d.put("need_oauth", oauth);
        if (oauth) d.put("oauth_url", H2 + "/h5/tb_oauth?uid=" + (u == null ? 0 : u.id) + "&item_id=" + g.getString("item_id"));
        if (u != null) browse(u, g);
        return ok(d);
    }

    private Reply similar(Req q) {
        JSONObject g = shop.goods(q.p("item_id"));
        if (g == null) return h2("1", "商品不存在或已下架", null);
        return ok(Catalog.slice(shop.similar(g), page(q), size(q, 6), "items"));
    }

    private Reply album(Req q) {
        JSONObject a = shop.album(q.path.substring("/api/goods/album/".length()));
        return a == null ? h2("1", "专辑不存在", null) : ok(shop.albumDetail(a));
    }

    private Reply generatePost(Req q) {
        JSONObject g = shop.goods(q.p("item_id"));
        if (g == null) return h2("1", "商品不存在或已下架", null);
        return ok(obj("promotion_url", H2 + "/img/post/" + g.getString("item_id") + ".png"));
    }

    /** The Taobao authorisation page a need_oauth goods links to; the app's WebView reads the hshq: answer. */
    private Reply tbOauthPage(Req q) {
        String no = "hshq://oauth?result=false&error=" + URLEncoder.encode("您取消了授权", StandardCharsets.UTF_8);
        return html(200, "淘宝授权", "<p>授权后即可领券购买。</p><p><a href=\"/h5/tb_oauth/grant?uid=" + q.i("uid", 0)
                + "&item_id=" + URLEncoder.encode(q.p("item_id"), StandardCharsets.UTF_8) + "\">同意授权</a></p><p><a href=\"" + no + "\">取消</a></p>");
    }

    private Reply tbOauthGrant(Req q) {
        Account u = find(a -> a.id == q.i("uid", 0));
        if (u != null) u.tbOauth = true;
        Reply r = new Reply(302, "text/plain", new byte[0]);
        r.location = u != null ? "hshq://oauth?result=true&item_id=" + q.p("item_id")
                : "hshq://oauth?result=false&error=" + URLEncoder.encode("请先登录", StandardCharsets.UTF_8);
        return r;
    }

    // ------------------------------------------------------------------ H2 accounts
    private Reply smsCode(Req q) {
        String phone = q.p("phone");
        int type = q.i("type", 0);
        if (!phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
        if (type < 1 || type > 4) return fail("验证码类型不正确");
        if (type >= 3 && byPhone(phone) == null) return fail("该手机号未注册");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone + "#" + type, new String[]{code, String.valueOf(System.currentTimeMillis())});
        lastSms.put(phone, code);
        System.out.println("[ShopServer] SMS to " + phone + " (type " + type + "): " + code);
        return h2("0", "验证码已发送", null);
    }

    /** Uses up a matching, unexpired code; type 0 accepts a code of any type. */
    private boolean takeCode(String phone, int type, String code) {
        for (int t = 1; t <= 4; t++) {
            String[] sent = smsCodes.get(phone + "#" + t);
            if ((type == 0 || type == t) && sent != null && sent[0].equals(code)
                    && System.currentTimeMillis() - Long.parseLong(sent[1]) < SMS_VALID_MS) {
                smsCodes.remove(phone + "#" + t);
                return true;
            }
        }
        return false;
    }

    private Reply register(Req q) {
        if (!q.p("openid").isEmpty() && q.p("phone").isEmpty()) {
            // WeChat sign-up (GET from the WeChat chain): one account per union_id, else openid.
            String key = "openid:" + (q.p("union_id").isEmpty() ? q.p("openid") : q.p("union_id"));
            Account u = find(a -> key.equals(a.wxKey));
            if (u == null) {
                u = newAccount();
                u.wxKey = key;
                u.name = q.p("nickname").isEmpty() ? "微信用户" + u.id : q.p("nickname");
                u.avatar = q.p("avatar_url");
            }
            return h2("0", "登录成功", obj("token", token(u)));
        }
        String phone = q.p("phone");
        if (!phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
        if (byPhone(phone) != null) return fail("该手机号已注册，请直接登录");
        Account referrer = null;
        if (!q.p("recommend_code").isEmpty()) {
            referrer = byCode(q.p("recommend_code"));
            if (referrer == null) return fail("邀请码不存在");
        }
        if (!takeCode(phone, 1, q.p("validate_code"))) return fail("验证码错误或已过期");
        Account u = newAccount();
        u.phone = phone;
        u.name = "用户" + phone.substring(7);
        join(u, referrer);
        return h2("0", "注册成功", obj("token", token(u)));
    }

    /** The new user joins the referrer's team (level 1) and the referrer's referrer's (level 2). */
    private void join(Account u, Account referrer) {
        if (referrer == null) return;
        u.referrer = referrer;
        referrer.team.add(0, member(u, 1));
        Account top = referrer.referrer;
        if (top == null) return;
        top.team.add(0, member(u, 2));
        JSONObject row = findRow(top.team, r -> r.getIntValue("user_id") == referrer.id);
        if (row != null) row.put("team_num", row.getIntValue("team_num") + 1);
    }

    private JSONObject member(Account u, int level) {
        return obj("id", nextId++, "user_id", u.id, "name", u.name, "phone", u.phone.substring(0, 3) + "****" + u.phone.substring(7),
                "avatar", u.avatar, "level", level, "register_time", now(), "team_num", 0, "contribution", "0.00");
    }

    private Reply login(Req q) {
        Account u = byPhone(q.p("phone"));
        if (u == null) return fail("该手机号未注册");
        if (!q.p("validate_code").isEmpty()) {
            if (!takeCode(u.phone, 0, q.p("validate_code"))) return fail("验证码错误或已过期");
        } else if (q.p("password").isEmpty()) {
            return fail("请输入密码或验证码");
        } else if (u.password == null) {
            return fail("该账号还没有设置密码，请用验证码登录");
        } else if (!u.password.equals(q.p("password"))) {
            return fail("密码错误");
        }
        return h2("0", "登录成功", obj("token", token(u)));
    }

    private Reply forgetPwd(Req q) {
        Account u = byPhone(q.p("phone"));
        if (u == null) return fail("该手机号未注册");
        String bad = checkPassword(q.p("password"), q.p("password_confirmation"));
        if (bad != null) return fail(bad);
        if (!takeCode(u.phone, 0, q.p("validate_code"))) return fail("验证码错误或已过期");
        u.password = q.p("password");
        return h2("0", "密码已重置，请重新登录", null);
    }

    private static String checkPassword(String password, String confirmation) {
        if (password.length() < 6 || password.length() > 20) return "密码长度为6-20位";
        return password.equals(confirmation) ? null : "两次输入的密码不一致";
    }

    /** A password change (old_password, password, password_confirmation, type-4 code) or profile fields. */
    private Reply updateInfo(Req q, Account u) {
        if (q.p.containsKey("password") || q.p.containsKey("old_password")) {
            // An account that never had a password (made by SMS code) proves itself by the code alone.
            if (u.password != null && !u.password.equals(q.p("old_password"))) return fail("原密码不正确");
            String bad = checkPassword(q.p("password"), q.p("password_confirmation"));
            if (bad != null) return fail(bad);
            if (u.phone == null || !takeCode(u.phone, 4, q.p("validate_code"))) return fail("验证码错误或已过期");
            u.password = q.p("password");
            return h2("0", "密码修改成功", null);
        }
        List<String> keys = new ArrayList<>();
        for (String k : new String[]{"name", "avatar", "ali_account", "real_name"}) {
            if (q.p.containsKey(k)) {
                if (q.p(k).isEmpty()) return fail("内容不能为空");
                keys.add(k);
            }
        }
        if (keys.isEmpty()) return fail("没有可以修改的资料");
        if (!q.p("validate_code").isEmpty() && (u.phone == null || !takeCode(u.phone, 0, q.p("validate_code")))) {
            return fail("验证码错误或已过期");
        }
        for (String k : keys) {
            String v = q.p(k);
            switch (k) {
                case "name": u.name = v; break;
                case "avatar": u.avatar = v; break;
                case "ali_account": u.aliAccount = v; break;
                default: u.realName = v;
            }
        }
        return h2("0", "修改成功", null);
    }

    // ------------------------------------------------------------------ H2 collections and browse history
    private Reply collect(Req q, Account u) {
        if (q.p("item_id").isEmpty()) return fail("缺少商品");
        int type = q.i("item_type", 1);
        if (findRow(u.collects, r -> r.getString("item_id").equals(q.p("item_id")) && r.getIntValue("item_type") == type) != null) {
            return h2("0", "已经收藏过了", null);
        }
        JSONObject row = goodsRow(nextId++, shop.goods(q.p("item_id")), now());
        row.put("item_type", type);
        row.put("item_id", q.p("item_id"));
        for (String k : new String[]{"title", "price", "cover_image"}) if (!q.p(k).isEmpty()) row.put(k, q.p(k));
        u.collects.add(0, row);
        return h2("0", "收藏成功", null);
    }

    private Reply cancelCollect(Req q, Account u) {
        List<String> ids = q.ids();
        boolean removed = !ids.isEmpty() ? u.collects.removeIf(r -> ids.contains(r.getString("id")))
                : u.collects.removeIf(r -> r.getString("item_id").equals(q.p("item_id"))
                        && (q.p("item_type").isEmpty() || r.getString("item_type").equals(q.p("item_type"))));
        return removed ? h2("0", "已取消收藏", null) : fail("没有找到这条收藏");
    }

    /** Records a goods detail seen by a signed-in user: one row per goods per day, newest first. */
    private void browse(Account u, JSONObject g) {
        String today = now().substring(0, 10);
        u.browsers.removeIf(r -> r.getString("item_id").equals(g.getString("item_id")) && r.getString("created_at").startsWith(today));
        u.browsers.add(0, goodsRow(nextId++, g, now()));
        if (u.browsers.size() > 200) u.browsers.remove(200);
    }

    /**
     * data.data groups a page of rows by day ({"2025-06-01":[...],"2025-05-31":[...]}), newest
     * first; "[]" when there are none. day=1 keeps the last 30 days only.
     */
    private Reply browsers(Req q, Account u) {
        String since = "1".equals(q.p("day")) ? LocalDateTime.now().minusDays(30).format(TIME) : "";
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : u.browsers) {
            if (r.getString("created_at").compareTo(since) >= 0) rows.add(r);
        }
        JSONObject page = page(rows, page(q), size(q, 20));
        Map<String, List<JSONObject>> days = new LinkedHashMap<>();
        for (Object r : (List<?>) page.get("data")) {
            days.computeIfAbsent(((JSONObject) r).getString("created_at").substring(0, 10), k -> new ArrayList<>()).add((JSONObject) r);
        }
        page.put("data", days.isEmpty() ? new JSONArray() : days);
        return ok(page);
    }

    private Reply cancelBrowser(Req q, Account u) {
        List<String> ids = q.ids();
        return u.browsers.removeIf(r -> ids.contains(r.getString("id"))) ? h2("0", "已删除", null) : fail("没有找到这些浏览记录");
    }

    // ------------------------------------------------------------------ H2 orders, team, cash
    private Reply orders(Req q, Account u) {
        List<JSONObject> rows = filter(filter(filter(u.orders, "type", q.i("type", 0)), "mode", q.i("mode", 0)), "status", q.i("status", 0));
        return ok(page(rows, page(q), size(q, 20)));
    }

    private Reply team(Req q, Account u) {
        int level = Math.max(1, q.i("level", 1));
        String keyword = q.p("keyword");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : filter(u.team, "level", level)) {
            if (r.getString("name").contains(keyword) || r.getString("phone").contains(keyword)) rows.add(r);
        }
        Comparator<JSONObject> byTime = Comparator.comparing(r -> r.getString("register_time"));
        Comparator<JSONObject> byTeam = Comparator.comparingInt(r -> r.getIntValue("team_num"));
        switch (q.p("sort")) {
            case "register_time_asc": case "1": rows.sort(byTime); break;
            case "team_num_asc": case "3": rows.sort(byTeam); break;
            case "team_num_des": case "4": rows.sort(byTeam.reversed()); break;
            default: rows.sort(byTime.reversed()); // register_time_des, 2, or none: newest first
        }
        return ok(page(rows, page(q), size(q, 20)));
    }

    /** Answers {success, msg}, the shape MineHttpManager.cash reads first. */
    private Reply tixian(Req q, Account u) {
        BigDecimal amount = money(q.p("amount"));
        if (amount == null || amount.scale() > 2) return refused("请输入正确的提现金额");
        if (u.aliAccount.isEmpty() || u.realName.isEmpty()) return refused("请先绑定支付宝账号和真实姓名");
        if (amount.compareTo(BigDecimal.ONE) < 0) return refused("单笔提现不能少于1元");
        if (amount.compareTo(u.balance) > 0) return refused("余额不足，当前可提现" + u.balance.toPlainString() + "元");
        u.balance = u.balance.subtract(amount).setScale(2);
        u.cash.add(0, obj("id", nextId++, "amount", amount.setScale(2).toPlainString(), "status", 0, "status_text", "审核中",
                "ali_account", u.aliAccount, "real_name", u.realName, "created_at", now()));
        return Reply.json(obj("success", true, "msg", "提现申请已提交，预计1-3个工作日到账"));
    }

    private static Reply refused(String msg) {
        return Reply.json(obj("success", false, "msg", msg));
    }

    // ------------------------------------------------------------------ accounts, seeding, helpers
    private Account newAccount() {
        String code = "";
        while (code.isEmpty() || byCode(code) != null) {
            code = "Z" + Integer.toString(36 * 36 * 36 * 36 + random.nextInt(35 * 36 * 36 * 36 * 36), 36).toUpperCase();
        }
        Account a = new Account(nextId++, code);
        accounts.add(a);
        return a;
    }

    private void seed(JSONObject s) {
        Account a = new Account(nextId++, s.getString("recommend_code"));
        accounts.add(a);
        a.phone = s.getString("phone");
        a.password = s.getString("password");
        a.name = s.getString("name");
        a.avatar = s.getString("avatar");
        a.aliAccount = s.getString("ali_account");
        a.realName = s.getString("real_name");
        a.tbOauth = s.getBooleanValue("is_tb_oauth");
        a.balance = s.getBigDecimal("balance_amount");
        a.figures.putAll(s.getJSONObject("figures"));
        a.orders.addAll(Catalog.list(s, "orders"));
        a.flows.addAll(Catalog.list(s, "account_flows"));
        a.team.addAll(Catalog.list(s, "team"));
        a.cash.addAll(Catalog.list(s, "cash_records"));
        for (JSONObject c : Catalog.list(s, "collects")) {
            JSONObject row = goodsRow(c.getIntValue("id"), shop.goods(c.getString("item_id")), c.getString("created_at"));
            row.put("item_type", c.getIntValue("item_type"));
            a.collects.add(row);
        }
        for (JSONObject b : Catalog.list(s, "browsers")) {
            a.browsers.add(goodsRow(b.getIntValue("id"), shop.goods(b.getString("item_id")), b.getString("created_at")));
        }
        for (List<JSONObject> rows : List.of(a.orders, a.flows, a.cash, a.collects, a.browsers)) {
            rows.sort(Comparator.comparing((JSONObject r) -> r.getString("created_at")).reversed()); // newest first
        }
    }

    /** A collection or history row: its own id and time plus the goods' list fields. */
    private static JSONObject goodsRow(int id, JSONObject g, String createdAt) {
        JSONObject row = obj("id", id);
        if (g != null) row.putAll(Catalog.summary(g));
        row.put("created_at", createdAt);
        return row;
    }

    private String token(Account u) {
        String t = hex(16);
        tokens.put(t, u);
        return t;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private Account find(Predicate<Account> p) {
        for (Account a : accounts) if (p.test(a)) return a;
        return null;
    }

    private Account byCode(String code) {
        return code.isEmpty() ? null : find(a -> a.recommendCode.equalsIgnoreCase(code));
    }

    private Account byPhone(String phone) {
        return phone.isEmpty() ? null : find(a -> phone.equals(a.phone));
    }

    private static JSONObject findRow(List<JSONObject> rows, Predicate<JSONObject> p) {
        for (JSONObject r : rows) if (p.test(r)) return r;
        return null;
    }

    /** The rows whose key equals value; a value of 0 or less means no filter. */
    private static List<JSONObject> filter(List<JSONObject> rows, String key, int value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : rows) if (value <= 0 || r.getIntValue(key) == value) out.add(r);
        return out;
    }

    /** A page of a numbered list: {page, total_count, total_page (at least 1), data:[...]}. */
    private static JSONObject page(List<JSONObject> rows, int page, int size) {
        int from = Math.min(rows.size(), (page - 1) * size);
        return obj("page", page, "total_count", rows.size(), "total_page", Math.max(1, (rows.size() + size - 1) / size),
                "data", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
    }

    private static int page(Req q) {
        return Math.max(1, q.i("page", 1));
    }

    private static int size(Req q, int def) {
        return Math.min(100, Math.max(1, q.i("page_size", def)));
    }

    private static BigDecimal money(String s) {
        try {
            return s.isEmpty() ? null : new BigDecimal(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    /** H1/HB envelope: ret_code a number, ret_data always an object. */
    private static Reply h1(int code, String msg, Object data) {
        return Reply.json(obj("ret_code", code, "ret_msg", msg, "ret_data", data == null ? new JSONObject() : data));
    }

    /** H2 envelope: code a string, "0" for success. */
    private static Reply h2(String code, String msg, Object data) {
        return Reply.json(obj("code", code, "msg", msg, "data", data));
    }

    private static Reply ok(Object data) {
        return h2("0", "success", data);
    }

    private static Reply fail(String msg) {
        return h2("1", msg, null);
    }

    private static Reply html(int status, String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
        return new Reply(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** stubs/data/<name> (or -Dshopserver.data=<dir>), else the class path. */
    private static byte[] read(String name) throws IOException {
        Path file = Paths.get(System.getProperty("shopserver.data", "stubs/data"), name);
        if (Files.exists(file)) return Files.readAllBytes(file);
        try (InputStream in = ShopServer.class.getResourceAsStream("/" + name)) {
            if (in != null) return in.readAllBytes();
        }
        throw new FileNotFoundException(file.toAbsolutePath() + " (set -Dshopserver.data=<dir of shop.json>)");
    }
}
