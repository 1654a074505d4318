/* Part of the stand-in server for the app's three hosts, for tests and the start command (see ShopServer). */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * The goods side of the stand-in server, read once from stubs/data/shop.json: goods, albums,
 * categories, the home page, and the queries over them (search, hot, similar, guess-like).
 * Nothing here changes after loading, so it needs no locking.
 */
final class Catalog {
    /** The goods fields every list returns (ByHomeHotGoods). */
    private static final String[] SUMMARY = {"item_id", "title", "coupon_money", "coupon_money_text", "activity_id",
            "cover_image", "month_sales", "price", "discount_price", "tk_rate", "fl_commission", "shop_name",
            "mall_id", "mall_icon", "type"};
    private static final long HOUR = 3_600_000L;

    final JSONObject data;
    private final Map<String, JSONObject> goods = new LinkedHashMap<>();
    private final Map<String, JSONObject> albums = new LinkedHashMap<>();

    Catalog(JSONObject data, long now) {
        this.data = data;
        for (JSONObject g : list(data, "goods")) {
            // Presale times are kept relative to the server's start, so the countdown always runs.
            Long hours = g.getLong("presale_end_in_hours");
            if (hours != null) {
                g.remove("presale_end_in_hours");
                long end = now + hours * HOUR;
                g.put("presale_start_time", now - 24 * HOUR);
                g.put("presale_end_time", end);
                g.put("presale_tail_start_time", end);
                g.put("presale_tail_end_time", end + 48 * HOUR);
                g.put("time_mode", 0);
                g.put("remain_time", hours * 3600);
            }
            goods.put(g.getString("item_id"), g);
        }
        for (JSONObject a : list(data, "albums")) albums.put(a.getString("id"), a);
        checkTargets();
    }

    static List<JSONObject> list(JSONObject o, String key) {
        List<JSONObject> rows = new ArrayList<>();
        JSONArray a = o.getJSONArray(key);
        if (a != null) for (int i = 0; i < a.size(); i++) rows.add(a.getJSONObject(i));
        return rows;
    }

    JSONObject goods(String itemId) {
        return goods.get(itemId);
    }

    JSONObject album(String id) {
        return albums.get(id);
    }

    /** A goods entry as lists show it; coupon_money is "" when the goods has no coupon. */
    static JSONObject summary(JSONObject g) {
        JSONObject s = new JSONObject(true);
        for (String k : SUMMARY) s.put(k, g.get(k));
        int coupon = g.getIntValue("coupon_money");
        s.put("coupon_money", coupon == 0 ? "" : String.valueOf(coupon));
        return s;
    }

    private static List<JSONObject> summaries(List<JSONObject> goods) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : goods) rows.add(summary(g));
        return rows;
    }

    /** Every keyword term in the title; then coupon, mall and price filters; then the sort. */
    List<JSONObject> search(String keyword, boolean couponOnly, Integer mallId, String sort, BigDecimal low, BigDecimal high) {
        String[] terms = keyword.toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject g : goods.values()) {
            String title = g.getString("title").toLowerCase(Locale.ROOT);
            boolean match = true;
            for (String t : terms) match &= title.contains(t);
            BigDecimal price = g.getBigDecimal("discount_price");
            if (match && (!couponOnly || g.getIntValue("coupon_money") > 0)
                    && (mallId == null || g.getIntValue("mall_id") == mallId)
                    && (low == null || price.compareTo(low) >= 0) && (high == null || price.compareTo(high) <= 0)) {
                hits.add(g);
            }
        }
        Comparator<JSONObject> order = null;
        if (sort.startsWith("discount_price")) order = Comparator.comparing(g -> g.getBigDecimal("discount_price"));
        if (sort.startsWith("month_sales")) order = Comparator.comparingInt(g -> g.getIntValue("month_sales"));
        if (order != null) hits.sort(sort.endsWith("_des") ? order.reversed() : order);
        return summaries(hits);
    }

    /** Best sellers first. */
    List<JSONObject> hot() {
        List<JSONObject> all = new ArrayList<>(goods.values());
        all.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("month_sales")).reversed());
        return summaries(all);
    }

    /** The same category first (best sellers first), then the rest; never the goods itself. */
    List<JSONObject> similar(JSONObject of) {
        List<JSONObject> all = new ArrayList<>(goods.values());
        all.remove(of);
        int cat = of.getIntValue("cat");
        all.sort(Comparator.comparing((JSONObject g) -> g.getIntValue("cat") != cat)
                .thenComparing(Comparator.comparingInt((JSONObject g) -> g.getIntValue("month_sales")).reversed()));
        return summaries(all);
    }

    /** A fixed order per device: the same device sees the same guesses page after page. */
    List<JSONObject> guess(String device) {
        List<JSONObject> all = new ArrayList<>(goods.values());
        Collections.shuffle(all, new Random(device.hashCode()));
        return summaries(all);
    }

    List<JSONObject> albumList() {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject a : albums.values()) {
            JSONObject s = new JSONObject(true);
            for (String k : new String[]{"id", "title", "cover", "content", "created_at"}) s.put(k, a.get(k));
            s.put("item_count", a.getJSONArray("item_ids").size());
            rows.add(s);
        }
        return rows;
    }

    JSONObject albumDetail(JSONObject a) {
        JSONObject d = new JSONObject(true);
        for (String k : new String[]{"id", "title", "cover", "content", "footer", "created_at"}) d.put(k, a.get(k));
        List<JSONObject> items = new ArrayList<>();
        for (Object id : a.getJSONArray("item_ids")) items.add(summary(goods.get((String) id)));
        d.put("items", items);
        return d;
    }

    /** One page of a has_next list: {key:[...], page, page_size, total_count, has_next}. */
    static JSONObject slice(List<JSONObject> rows, int page, int size, String key) {
        int from = Math.min(rows.size(), (page - 1) * size), to = Math.min(rows.size(), from + size);
        JSONObject d = new JSONObject(true);
        d.put(key, new ArrayList<>(rows.subList(from, to)));
        d.put("page", page);
        d.put("page_size", size);
        d.put("total_count", rows.size());
        d.put("has_next", to < rows.size());
        return d;
    }

    /** Home targets of type 2 must name real goods and type 3 real albums. */
    private void checkTargets() {
        JSONObject home = data.getJSONObject("home");
        for (String part : new String[]{"banners", "channels", "middles", "zones"}) {
            for (JSONObject item : list(home, part)) {
                JSONObject t = item.getJSONObject("target");
                int type = item.getIntValue("target_type");
                if (type == 2 && goods(t.getString("item_id")) == null || type == 3 && album(t.getString("id")) == null) {
                    throw new IllegalStateException("shop.json: home " + part + " item " + item.get("id") + " has no target");
                }
            }
        }
        for (JSONObject a : albums.values()) {
            for (Object id : a.getJSONArray("item_ids")) {
                if (goods(String.valueOf(id)) == null) throw new IllegalStateException("shop.json: album " + a.get("id") + " names unknown goods " + id);
            }
        }
    }
}
