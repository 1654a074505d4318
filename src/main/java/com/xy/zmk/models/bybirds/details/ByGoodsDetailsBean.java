/*
 * Carries the fields of one product's detail view: identity, pricing, images, seller scores,
 * presale windows, coupon terms, links and per-user flags. Each private field has a public setter
 * and getter that only assign or return it, with no validation, copying or derived values. Any
 * parsing of the text prices, and any time comparison, is left to callers. Primitive fields read 0
 * or false until set, and object fields read null; the nested Dsr_info holds the seller scores.
 */
package com.xy.zmk.models.bybirds.details;

import java.util.Date;
import java.util.List;

/**
 * @Description: 淘宝商品 (详情) 响应Bean
 */
public class ByGoodsDetailsBean {

    /**
     * Kept as text, so an identifier with leading zeros or one beyond int range is held unchanged.
     */
    private String item_id;//商品ID
    private String title;//商品名称
    private String recommend;//商品推荐语
    /**
     * The price, discount price, commission rate and deposit are Strings while the coupon amounts
     * are ints. Comparing the price with coupon_explain_money therefore needs a parse first: for
     * example, "59.00" must become 59 before it is checked against a threshold of 49.
     */
    private String price;//商品原价 (单位: 元)
    /**
     * Unlike in ByHomeHotGoods, where month_sales is a String, this count is an int and reads 0
     * when never set.
     */
    private int month_sales;//月销量
    private String cover_image;//商品主图
    private int mall_id;//店铺ID (整形)
    /**
     * A plain int with no enum or range check, so a code outside the listed set is stored as
     * given.
     */
    private int activity_type;//活动类型 //0：普通活动 1：品牌清仓 2：聚划算 5：天天特价 11：实时热销 15: 淘抢购 26：U先强购（营养健康品） 27：极有家(家纺)活动 35：9块9 36:秒杀
    private String tk_rate;//商品佣金比例
    private String shop_name;//店铺名称
    private String mall_icon;//店铺图片
    /**
     * Both image lists are stored by reference, so the caller and the bean share one List object.
     * Null means no list was set, which differs from an empty list.
     */
    private List<String> images;//幻灯图片
    private List<String> detail_images;//详情图片
    /**
     * Null until set; read its three double scores through the Dsr_info getters.
     */
    private Dsr_info dsr_info;//评分
    private String presale_deposit;//预售定金
    /**
     * The four presale times form a deposit window and a tail-payment window. Nothing here checks
     * that start is not after end or that the deposit window comes first. As longs they read 0
     * until set, so a 0 start can mean the time was never set.
     */
    private long presale_start_time;//预售时间 (付定金开始时间) 时间戳
    private long presale_end_time;//预售时间 (付定金结束时间) 时间戳
    private long presale_tail_start_time;//预售时间 (付尾款开始时间) 时间戳
    private long presale_tail_end_time;//预售时间 (付尾款结束时间) 时间戳
    private String presale_discount_fee_text;//预售优惠文本
    /**
     * Chooses which presale stage applies. It is not derived from the timestamps, so the two can
     * disagree if they are set separately.
     */
    private int time_mode;//付定金的时间阶段 0：付定金阶段，1：预售结束未付尾款
    /**
     * A countdown in seconds held apart from the timestamps and never recomputed here. For
     * example, 3600 set at load still reads 3600 an hour later.
     */
    private long remain_time;//剩余时间 秒
    private String corner_mark;//角标内容
    private String discount_price;//商品折扣价
    private String activity_id;//活动id
    /**
     * An int, so only whole units fit; a face value such as 5.5 cannot be held. coupon_money_text
     * carries the display form separately, and nothing here keeps the two in sync.
     */
    private int coupon_money;//优惠券面额
    private int coupon_explain_money;//优惠券使用门槛金额
    /**
     * java.util.Date is mutable and stored by reference, so changing a returned Date changes the
     * bean's value.
     */
    private Date coupon_starttime;//优惠券开始时间
    private Date coupon_endtime;//优惠券结束时间
    private String coupon_click_url;//优惠券跳转链接
    private String deeplink;//手淘app链接
    private String tkl;//淘口令，如：¥c8PQ9qfR04Z¥//统一以口令优先
    private String coupon_money_text;//优惠券文本，如：领5元优惠券
    /**
     * Held as text, so the factor of 1000 shown in the example, from 2.47 to 2470, is not applied
     * by this bean.
     */
    private String fl_commission;//粉丝默认返利，如：2.47 = 2470粉力
    /**
     * Independent of oauth_url: setting one neither sets nor clears the other.
     */
    private boolean need_oauth;//是否需要授权
    private String oauth_url;//授权链接
    private boolean show_prev;//是否显示淘前缀，如：淘xxxx
    private boolean is_collect;//是否收藏

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setMonth_sales(int month_sales) {
        this.month_sales = month_sales;
    }

    public int getMonth_sales() {
        return month_sales;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setMall_id(int mall_id) {
        this.mall_id = mall_id;
    }

    public int getMall_id() {
        return mall_id;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public void setTk_rate(String tk_rate) {
        this.tk_rate = tk_rate;
    }

    public String getTk_rate() {
        return tk_rate;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setMall_icon(String mall_icon) {
        this.mall_icon = mall_icon;
    }

    public String getMall_icon() {
        return mall_icon;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getImages() {
        return images;
    }

    public void setDetail_images(List<String> detail_images) {
        this.detail_images = detail_images;
    }

    public List<String> getDetail_images() {
        return detail_images;
    }

    public void setDsr_info(Dsr_info dsr_info) {
        this.dsr_info = dsr_info;
    }

    public Dsr_info getDsr_info() {
        return dsr_info;
    }

    public void setPresale_deposit(String presale_deposit) {
        this.presale_deposit = presale_deposit;
    }

    public String getPresale_deposit() {
        return presale_deposit;
    }

    public void setPresale_start_time(long presale_start_time) {
        this.presale_start_time = presale_start_time;
    }

    public long getPresale_start_time() {
        return presale_start_time;
    }

    public void setPresale_end_time(long presale_end_time) {
        this.presale_end_time = presale_end_time;
    }

    public long getPresale_end_time() {
        return presale_end_time;
    }

    public void setPresale_tail_start_time(long presale_tail_start_time) {
        this.presale_tail_start_time = presale_tail_start_time;
    }

    public long getPresale_tail_start_time() {
        return presale_tail_start_time;
    }

    public void setPresale_tail_end_time(long presale_tail_end_time) {
        this.presale_tail_end_time = presale_tail_end_time;
    }

    public long getPresale_tail_end_time() {
        return presale_tail_end_time;
    }

    public void setPresale_discount_fee_text(String presale_discount_fee_text) {
        this.presale_discount_fee_text = presale_discount_fee_text;
    }

    public String getPresale_discount_fee_text() {
        return presale_discount_fee_text;
    }

    public void setTime_mode(int time_mode) {
        this.time_mode = time_mode;
    }

    public int getTime_mode() {
        return time_mode;
    }

    public void setRemain_time(long remain_time) {
        this.remain_time = remain_time;
    }

    public long getRemain_time() {
        return remain_time;
    }

    public void setCorner_mark(String corner_mark) {
        this.corner_mark = corner_mark;
    }

    public String getCorner_mark() {
        return corner_mark;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setCoupon_money(int coupon_money) {
        this.coupon_money = coupon_money;
    }

    public int getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_explain_money(int coupon_explain_money) {
        this.coupon_explain_money = coupon_explain_money;
    }

    public int getCoupon_explain_money() {
        return coupon_explain_money;
    }

    public void setCoupon_starttime(Date coupon_starttime) {
        this.coupon_starttime = coupon_starttime;
    }

    public Date getCoupon_starttime() {
        return coupon_starttime;
    }

    public void setCoupon_endtime(Date coupon_endtime) {
        this.coupon_endtime = coupon_endtime;
    }

    public Date getCoupon_endtime() {
        return coupon_endtime;
    }

    public void setCoupon_click_url(String coupon_click_url) {
        this.coupon_click_url = coupon_click_url;
    }

    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setTkl(String tkl) {
        this.tkl = tkl;
    }

    public String getTkl() {
        return tkl;
    }

    public void setCoupon_money_text(String coupon_money_text) {
        this.coupon_money_text = coupon_money_text;
    }

    public String getCoupon_money_text() {
        return coupon_money_text;
    }

    public void setFl_commission(String fl_commission) {
        this.fl_commission = fl_commission;
    }

    public String getFl_commission() {
        return fl_commission;
    }

    public void setNeed_oauth(boolean need_oauth) {
        this.need_oauth = need_oauth;
    }

    /**
     * The boolean getters here use the get prefix, so code looking for isNeed_oauth will not find
     * it, unlike in Target, which offers both forms.
     */
    public boolean getNeed_oauth() {
        return need_oauth;
    }

    public void setOauth_url(String oauth_url) {
        this.oauth_url = oauth_url;
    }

    public String getOauth_url() {
        return oauth_url;
    }

    public void setShow_prev(boolean show_prev) {
        this.show_prev = show_prev;
    }

    public boolean getShow_prev() {
        return show_prev;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    public boolean getIs_collect() {
        return is_collect;
    }

}
