/*
 * Describes where a home-page entry leads: a URL with its type and title, two flags, and
 * identifiers for the target item. It has plain fields with setters and getters and no validation.
 */
package com.xy.zmk.models.bybirds.home;

/**
 * @Description: 首页目标对象
 */
public class Target {

    private String url; //目标url
    /**
     * An int with no check, so values other than the two listed are stored as given. It reads 0
     * until set, which matches the stated default.
     */
    private int url_type; //目标url类型，0：内部页面，1：三方页面，默认0
    private String title; //目标页面title
    private boolean scheme_able; //是否已开通SchemeAble
    private boolean open_share; //自身app打开，是否支持分享
    /**
     * The int id reads 0 when unset, and item_id and activity_id are separate Strings. Which of
     * them identifies the target is left to the caller, by page type.
     */
    private int id; //目标id（商品无id，用item_id,专辑商品用activity_id) 视目标页面而定，商品，专辑必须；搜索、链接、签到不需要
    private String item_id; //商品id
   private String activity_id; //专辑商品的活动id

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl_type(int url_type) {
        this.url_type = url_type;
    }

    public int getUrl_type() {
        return url_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setScheme_able(boolean scheme_able) {
        this.scheme_able = scheme_able;
    }

    public boolean getScheme_able() {
        return scheme_able;
    }

    public void setOpen_share(boolean open_share) {
        this.open_share = open_share;
    }

    public boolean getOpen_share() {
        return open_share;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    /**
     * Returns the same fields as getScheme_able and getOpen_share, offering the is-prefixed form
     * as well.
     */
    public boolean isScheme_able() {
        return scheme_able;
    }

    public boolean isOpen_share() {
        return open_share;
    }
}
