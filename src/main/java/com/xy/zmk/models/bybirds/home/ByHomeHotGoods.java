/*
 * Describes one item in a product list, reached through ByHomeHotRespBean.getHotGoods. Unlike in
 * ByGoodsDetailsBean, values such as the coupon amount, monthly sales and prices are Strings here,
 * while mall_id and type are ints. Each field has a plain setter and getter with no checks or
 * derived values.
 */
package com.xy.zmk.models.bybirds.home;

/**
 * @Description: 优质商品品列表 响应Bean
 */
public class ByHomeHotGoods {

    /**
     * The fallback between item_id and activity_id described on these two fields is not applied in
     * this class. getItem_id returns null if only activity_id was set, so a caller needing an id
     * must try one and then the other.
     */
    private String item_id; //商品ID，如果没有，则取activity_id
    private String title; //商品名
    /**
     * Text, so a value such as "5" must be parsed before any arithmetic. coupon_money_text holds a
     * separate display string that is not derived from this field.
     */
    private String coupon_money; //优惠券面值
    private String coupon_money_text; //优惠券面值展示
    private String activity_id; //活动id，如果没有，则取item_id
    private String cover_image; //商品主图
    private String month_sales; //月销量
    private String price; //价格
    /**
     * The price and discount price are both text and the coupon saving is not stored: price "30"
     * and discount_price "25" give 5 only after both are parsed.
     */
    private String discount_price; //券后价
    private String tk_rate; //佣金比例
    private String fl_commission; //粉力默认返利
    private String shop_name; //店铺名
    /**
     * mall_id and type are separate ints with overlapping code lists. Nothing here keeps them
     * consistent or rejects codes outside those lists.
     */
    private int mall_id; //店铺id (1:淘宝 2：天猫 4：京东 5：拼多多 7：当当网 8：唯品会 9：苏宁)
    private String mall_icon; //店铺图标
    private int type; //类型，taobao：1, tmall：2, jingdong：4, pinduoduo：5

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

    public void setCoupon_money(String coupon_money) {
        this.coupon_money = coupon_money;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money_text(String coupon_money_text) {
        this.coupon_money_text = coupon_money_text;
    }

    public String getCoupon_money_text() {
        return coupon_money_text;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setMonth_sales(String month_sales) {
        this.month_sales = month_sales;
    }

    public String getMonth_sales() {
        return month_sales;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setTk_rate(String tk_rate) {
        this.tk_rate = tk_rate;
    }

    public String getTk_rate() {
        return tk_rate;
    }

    public void setFl_commission(String fl_commission) {
        this.fl_commission = fl_commission;
    }

    public String getFl_commission() {
        return fl_commission;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setMall_id(int mall_id) {
        this.mall_id = mall_id;
    }

    public int getMall_id() {
        return mall_id;
    }

    public void setMall_icon(String mall_icon) {
        this.mall_icon = mall_icon;
    }

    public String getMall_icon() {
        return mall_icon;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
