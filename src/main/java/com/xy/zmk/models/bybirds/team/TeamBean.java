/*
 * One team member from the team list: numeric id, nickname, avatar, phone, member count and join
 * time, stored as parsed.
 */
package com.xy.zmk.models.bybirds.team;

/**
 * @Description: 团队成员：/api/user/team 的 data.data[]
 */
public class TeamBean {

    private int id;
    private String name; //昵称
    private String avatar; //头像
    /**
     * Held as a string, which keeps leading zeros or a plus sign that a number type would lose.
     */
    private String phone; //手机号
    /**
     * Stays 0 when the key is absent.
     */
    private int team_num; //团队人数
    /**
     * Text as sent; it is not parsed into a date here.
     */
    private String register_time; //加入时间

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getTeam_num() {
        return team_num;
    }

    public void setTeam_num(int team_num) {
        this.team_num = team_num;
    }

    public String getRegister_time() {
        return register_time;
    }

    public void setRegister_time(String register_time) {
        this.register_time = register_time;
    }
}
