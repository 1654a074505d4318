/*
 * Shared wrapper for the user-info response and for other user calls whose code and message are
 * read through it: a string code and message at the top, and a nested UserInfoBean with the
 * profile, payout account and earnings figures. ProfileActivity fills its form from phone,
 * recommend_code, name, ali_account, real_name and avatar, and writes back name, ali_account,
 * real_name and avatar through updateInfo keys of the same names.
 */
package com.xy.zmk.models.bybirds.user;

/**
 * @Description: 用户信息 响应Bean：/api/user/info（修改资料、修改密码也用它读 code / msg），由 fastjson 整体解析
 */
public class UserInfoRespBean {

    /**
     * Compared as strings, so "1012" must be matched with equals; == would compare references.
     */
    private String code; //返回码，"0" 为成功，"1012" 为 token 失效
    private String msg; //返回信息
    /**
     * Null until setData runs, so read code before touching data.
     */
    private UserInfoBean data; //用户信息

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public UserInfoBean getData() {
        return data;
    }

    public void setData(UserInfoBean data) {
        this.data = data;
    }

    /**
     * Every field is optional text and stays null when missing, so callers check before use, as
     * ProfileActivity does for the avatar.
     */
    public static class UserInfoBean {

        private String phone; //手机号
        private String name; //昵称
        private String avatar; //头像
        /**
         * Shown read-only on the profile screen; updateInfo is never called with this key there.
         */
        private String recommend_code; //邀请码
        /**
         * Payout account edited on the profile screen; it is saved together with real_name as two
         * separate updateInfo calls.
         */
        private String ali_account; //支付宝账号
        private String real_name; //真实姓名
        /**
         * All money fields from here down are strings as sent; parse them before adding or
         * comparing, since string order puts "9.00" after "10.00".
         */
        private String balance_amount; //余额
        private String total_pre_amount; //累计收入
        private String un_settle_amount; //未结算金额
        private String today_pre_amount; //今日预估
        private String last_month_settle_amount; //上月结算
        private String last_month_pre_amount; //上月预估
        private String this_month_settle_amount; //本月结算
        private String this_month_pre_amount; //本月预估
        /**
         * A primitive boolean that is false until set, so an unset value cannot be told apart from
         * not authorized.
         */
        private boolean is_tb_oauth; //是否已淘宝授权，由 /api/user/is_tb_oauth 填入

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        public String getRecommend_code() {
            return recommend_code;
        }

        public void setRecommend_code(String recommend_code) {
            this.recommend_code = recommend_code;
        }

        public String getAli_account() {
            return ali_account;
        }

        public void setAli_account(String ali_account) {
            this.ali_account = ali_account;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getBalance_amount() {
            return balance_amount;
        }

        public void setBalance_amount(String balance_amount) {
            this.balance_amount = balance_amount;
        }

        public String getTotal_pre_amount() {
            return total_pre_amount;
        }

        public void setTotal_pre_amount(String total_pre_amount) {
            this.total_pre_amount = total_pre_amount;
        }

        public String getUn_settle_amount() {
            return un_settle_amount;
        }

        public void setUn_settle_amount(String un_settle_amount) {
            this.un_settle_amount = un_settle_amount;
        }

        public String getToday_pre_amount() {
            return today_pre_amount;
        }

        public void setToday_pre_amount(String today_pre_amount) {
            this.today_pre_amount = today_pre_amount;
        }

        public String getLast_month_settle_amount() {
            return last_month_settle_amount;
        }

        public void setLast_month_settle_amount(String last_month_settle_amount) {
            this.last_month_settle_amount = last_month_settle_amount;
        }

        public String getLast_month_pre_amount() {
            return last_month_pre_amount;
        }

        public void setLast_month_pre_amount(String last_month_pre_amount) {
            this.last_month_pre_amount = last_month_pre_amount;
        }

        public String getThis_month_settle_amount() {
            return this_month_settle_amount;
        }

        public void setThis_month_settle_amount(String this_month_settle_amount) {
            this.this_month_settle_amount = this_month_settle_amount;
        }

        public String getThis_month_pre_amount() {
            return this_month_pre_amount;
        }

        public void setThis_month_pre_amount(String this_month_pre_amount) {
            this.this_month_pre_amount = this_month_pre_amount;
        }

        /**
         * Named after the field with its is_ prefix, so the bean property this getter exposes is
         * is_tb_oauth.
         */
        public boolean isIs_tb_oauth() {
            return is_tb_oauth;
        }

        public void setIs_tb_oauth(boolean is_tb_oauth) {
            this.is_tb_oauth = is_tb_oauth;
        }
    }
}
