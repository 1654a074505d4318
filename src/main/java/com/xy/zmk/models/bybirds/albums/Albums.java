/*
 * One album card in the album list; full details come from a separate call into
 * AlbumsDetailsRespBean.
 */
package com.xy.zmk.models.bybirds.albums;

/**
 * @Description: 专辑：/api/goods/albums 的 data.albums[]
 */
public class Albums {

    /**
     * An int here, unlike the detail bean's Integer, so an unset id reads 0 rather than null.
     */
    private int id; //专辑id
    private String title; //标题
    private String cover; //封面
    private String content; //简介
    /**
     * A raw string here, whereas the detail bean holds created_at as a Date.
     */
    private String created_at; //创建时间

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
