/*
 * Code and message of one request; code is a boxed Integer that may be null, so check it before
 * unboxing or compare it with equals.
 */
package com.xy.zmk.models.bybirds.home;

/**
 * @Description: 请求结果：code / msg
 */
public class ByResultBean {

    private Integer code; //返回码，0 为成功；没有这个键时为 null
    private String msg; //返回信息

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
