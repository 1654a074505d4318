/*
 * Describes one home-screen entry with an id, a title, a cover image, a link given by target_type
 * together with a Target object, and a need_login flag. The banner, channel, middle and zone
 * classes extend it without adding fields, so one binding path can serve all four.
 */
package com.xy.zmk.models.bybirds.home;

/**
 * @Description: 首页条目（banner、channel、middle、zone 共用）
 */
public class ByHomeItem {

    private int id;
    private String title; //标题
    private String cover; //图片地址
    private int target_type; //目标类型
    private int need_login; //是否需要登录，1 需要
    /**
     * Stays null until setTarget is called.
     */
    private Target target; //目标对象

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getTarget_type() {
        return target_type;
    }

    public void setTarget_type(int target_type) {
        this.target_type = target_type;
    }

    public int getNeed_login() {
        return need_login;
    }

    public void setNeed_login(int need_login) {
        this.need_login = need_login;
    }

    public Target getTarget() {
        return target;
    }

    public void setTarget(Target target) {
        this.target = target;
    }
}
