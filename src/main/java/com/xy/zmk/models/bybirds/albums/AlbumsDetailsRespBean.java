/*
 * Album detail response: a result wrapper, the album's own fields, and its product items, which
 * reuse the home hot-goods shape through AlbumsItems.
 */
package com.xy.zmk.models.bybirds.albums;

import com.xy.zmk.models.bybirds.home.ByResultBean;

import java.util.Date;
import java.util.List;

/**
 * @Description: 专辑详情 响应Bean：/api/goods/album/<id> 的 data
 */
public class AlbumsDetailsRespBean {

    /**
     * Held as a field rather than inherited, unlike ByCollectionRespBean, which extends
     * ByPageRespBean.
     */
    private ByResultBean byResultBean; //请求结果
    /**
     * An Integer, so a missing id stays null instead of 0.
     */
    private Integer id; //专辑id
    private String title; //标题
    private String cover; //封面
    private String content; //简介
    private String footer; //底部文字
    /**
     * A Date, so whatever fills this bean must parse the server's date text; in Albums the same
     * key stays a string.
     */
    private Date created_at; //创建时间
    /**
     * Null until set, so check it before iterating.
     */
    private List<AlbumsItems> items; //专辑商品列表

    public ByResultBean getByResultBean() {
        return byResultBean;
    }

    public void setByResultBean(ByResultBean byResultBean) {
        this.byResultBean = byResultBean;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public List<AlbumsItems> getItems() {
        return items;
    }

    public void setItems(List<AlbumsItems> items) {
        this.items = items;
    }
}
