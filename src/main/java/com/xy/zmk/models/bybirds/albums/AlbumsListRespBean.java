/*
 * Holds one page of an album-list response: a result object, the list of Albums and a next-page
 * flag. It has only plain getters and setters, with no logic or checks.
 */
package com.xy.zmk.models.bybirds.albums;

import com.xy.zmk.models.bybirds.home.ByResultBean;

import java.util.List;

/**
 * @Description: 精选专辑 响应Bean
 */
public class AlbumsListRespBean {

    private ByResultBean byResultBean;//请求结果
    private List<Albums> ret_data;//数据
    /**
     * A primitive boolean, so it reads false until it is set.
     */
    private boolean has_next;//是否有下一页

    public ByResultBean getByResultBean() {
        return byResultBean;
    }

    public void setByResultBean(ByResultBean byResultBean) {
        this.byResultBean = byResultBean;
    }

    public List<Albums> getRet_data() {
        return ret_data;
    }

    public void setRet_data(List<Albums> ret_data) {
        this.ret_data = ret_data;
    }

    public boolean isHas_next() {
        return has_next;
    }

    public void setHas_next(boolean has_next) {
        this.has_next = has_next;
    }
}
