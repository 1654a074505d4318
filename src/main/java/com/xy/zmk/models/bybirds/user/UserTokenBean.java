/*
 * Register and login response: a string code and message, with the issued token nested in data.
 */
package com.xy.zmk.models.bybirds.user;

/**
 * @Description: 注册 / 登录 响应Bean：/api/user/register、/api/user/login，由 fastjson 整体解析
 */
public class UserTokenBean {

    private String code; //返回码，"0" 为成功
    private String msg; //返回信息
    /**
     * Null until set, so read code before data.
     */
    private DataBean data; //数据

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * On login success LoginActivity stores it through SPUtil under Constant.sp_authorization,
         * sets it on MyApplication and passes it to tokenLogin.
         */
        private String token; //登录凭证（authorization）

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
