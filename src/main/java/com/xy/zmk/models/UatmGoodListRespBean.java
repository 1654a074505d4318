/*
 * Holds one server reply, a ResultBean plus a single UatmGoodListBean in ret_data rather than a
 * list. Both fields stay null until their setters run.
 */
package com.xy.zmk.models;

/**
 * 服务器返回的数据
 */

public class UatmGoodListRespBean {

    private ResultBean resultBean;
    private UatmGoodListBean ret_data;

    public ResultBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    public UatmGoodListBean getRet_data() {
        return ret_data;
    }

    public void setRet_data(UatmGoodListBean ret_data) {
        this.ret_data = ret_data;
    }
}
