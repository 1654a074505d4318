/* Part of the stand-in server for the app's three hosts, for tests and the start command (see ShopServer). */
package shopserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * One user of the stand-in server: profile, payout account, balance and the rows the "Mine"
 * screens list. Rows are kept newest first as the JSON objects the endpoints return.
 */
final class Account {
    static final String[] FIGURES = {"total_pre_amount", "un_settle_amount", "today_pre_amount",
            "this_month_pre_amount", "this_month_settle_amount", "last_month_pre_amount", "last_month_settle_amount"};

    final int id;
    final String recommendCode;
    String phone, password, name, avatar = "", aliAccount = "", realName = "";
    /** Set for accounts made by a WeChat sign-in, which have no phone. */
    String wxKey;
    Account referrer;
    boolean tbOauth;
    BigDecimal balance = new BigDecimal("0.00");
    final JSONObject figures = new JSONObject(true);
    final List<JSONObject> orders = new ArrayList<>(), flows = new ArrayList<>(), team = new ArrayList<>(),
            cash = new ArrayList<>(), collects = new ArrayList<>(), browsers = new ArrayList<>();
    final List<String> feedback = new ArrayList<>();

    Account(int id, String recommendCode) {
        this.id = id;
        this.recommendCode = recommendCode;
        for (String k : FIGURES) figures.put(k, "0.00");
    }

    /** The fields of UserInfoRespBean.UserInfoBean, every one a string. */
    JSONObject info() {
        JSONObject o = new JSONObject(true);
        o.put("name", name);
        o.put("recommend_code", recommendCode);
        o.put("avatar", avatar);
        o.put("phone", phone == null ? "" : phone);
        o.put("balance_amount", balance.toPlainString());
        for (String k : FIGURES) o.put(k, figures.getString(k));
        o.put("ali_account", aliAccount);
        o.put("real_name", realName);
        return o;
    }

    /** The short user object H1 hands out next to an x-token. */
    JSONObject h1User() {
        JSONObject o = new JSONObject(true);
        o.put("user_id", String.valueOf(id));
        o.put("nickname", name);
        o.put("head_ico", avatar);
        return o;
    }
}
