/*
 * Status part of a response: a code and a message.
 */
package com.xy.zmk.models;

/**
 * 请求结果：ret_code / ret_msg
 */
public class ResultBean {

    /**
     * An Integer rather than an int, so a missing key (null) can be told apart from success code
     * 0.
     */
    private Integer ret_code; //返回码，0 为成功；没有这个键时为 null
    private String ret_msg; //返回信息

    public Integer getRet_code() {
        return ret_code;
    }

    public void setRet_code(Integer ret_code) {
        this.ret_code = ret_code;
    }

    public String getRet_msg() {
        return ret_msg;
    }

    public void setRet_msg(String ret_msg) {
        this.ret_msg = ret_msg;
    }
}
