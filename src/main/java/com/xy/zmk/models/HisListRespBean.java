/*
 * Holds one paged server reply: a ResultBean, a list of HisInfoBean in ret_data and a PagingBean.
 * All three fields stay null until set, and getRet_data returns the stored list itself.
 */
package com.xy.zmk.models;

import java.util.List;

/**
 * 服务器返回的数据
 */

public class HisListRespBean {

    private ResultBean resultBean;
    private List<HisInfoBean> ret_data;
    private PagingBean pagingBean;

    public ResultBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    public List<HisInfoBean> getRet_data() {
        return ret_data;
    }

    public void setRet_data(List<HisInfoBean> ret_data) {
        this.ret_data = ret_data;
    }

    public PagingBean getPagingBean() {
        return pagingBean;
    }

    public void setPagingBean(PagingBean pagingBean) {
        this.pagingBean = pagingBean;
    }
}
