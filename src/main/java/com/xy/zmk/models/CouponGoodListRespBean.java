/*
 * Holds one server reply, a ResultBean plus a single CouponGoodListBean in ret_data rather than a
 * list. Both fields stay null until their setters run.
 */
package com.xy.zmk.models;

/**
 * 服务器返回的数据
 */

public class CouponGoodListRespBean {

    private ResultBean resultBean;
    private CouponGoodListBean ret_data;

    public ResultBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    public CouponGoodListBean getRet_data() {
        return ret_data;
    }

    public void setRet_data(CouponGoodListBean ret_data) {
        this.ret_data = ret_data;
    }
}
