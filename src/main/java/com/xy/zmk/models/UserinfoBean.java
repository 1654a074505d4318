/*
 * Profile fields returned for the user at login.
 */
package com.xy.zmk.models;

/**
 * 用户信息：/api/account/login_act 的 ret_data.userinfo
 */
public class UserinfoBean {

    /**
     * id and user_id are separate string keys, and nothing here ties one to the other.
     */
    private String id;
    private String user_id; //用户id
    private String nickname; //昵称
    private String head_ico; //头像地址

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_ico() {
        return head_ico;
    }

    public void setHead_ico(String head_ico) {
        this.head_ico = head_ico;
    }
}
