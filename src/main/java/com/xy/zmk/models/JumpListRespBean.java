/*
 * Holds one paged server reply: a ResultBean, a list of JumpBean in ret_data and a PagingBean. All
 * three fields stay null until set, and getRet_data returns the stored list itself.
 */
package com.xy.zmk.models;

import java.util.List;

/**
 * 服务器返回的数据
 */

public class JumpListRespBean {

    private ResultBean resultBean;
    private List<JumpBean> ret_data;
    private PagingBean pagingBean;

    public ResultBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    public List<JumpBean> getRet_data() {
        return ret_data;
    }

    public void setRet_data(List<JumpBean> ret_data) {
        this.ret_data = ret_data;
    }

    public PagingBean getPagingBean() {
        return pagingBean;
    }

    public void setPagingBean(PagingBean pagingBean) {
        this.pagingBean = pagingBean;
    }
}
