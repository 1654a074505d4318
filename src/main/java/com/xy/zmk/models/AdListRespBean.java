/*
 * Holds one server reply, a ResultBean plus a list of AdListBean in ret_data. Both fields stay
 * null until set, and the getter returns the stored list itself.
 */
package com.xy.zmk.models;

import java.util.List;

/**
 * 服务器返回的数据
 */

public class AdListRespBean {

    private ResultBean resultBean;
    private List<AdListBean> ret_data;

    public ResultBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    public List<AdListBean> getRet_data() {
        return ret_data;
    }

    public void setRet_data(List<AdListBean> ret_data) {
        this.ret_data = ret_data;
    }
}
