/*
 * Gathers the home-page response: a result object plus four separate lists of banners, channels,
 * middles and zones, each with its own element type. Each field starts null and is set and read on
 * its own, so a response can carry some sections while others stay null. Callers should null-check
 * each list before iterating it.
 */
package com.xy.zmk.models.bybirds.home;

import java.util.List;

/**
 * @Description: 首页数据 响应Bean
 */
public class ByHomeRespBean {

    private ByResultBean byResultBean;//请求结果
    private List<ByHomeBanners> banners;//首页banner列表
    private List<ByHomeChannels> channels;//首页channel列表
    private List<ByHomeMiddles> middles;//首页middle列表
    private List<ByHomeZones> zones;//首页zone列表

    public ByResultBean getByResultBean() {
        return byResultBean;
    }

    public void setByResultBean(ByResultBean byResultBean) {
        this.byResultBean = byResultBean;
    }

    public List<ByHomeBanners> getBanners() {
        return banners;
    }

    public void setBanners(List<ByHomeBanners> banners) {
        this.banners = banners;
    }

    public List<ByHomeChannels> getChannels() {
        return channels;
    }

    public void setChannels(List<ByHomeChannels> channels) {
        this.channels = channels;
    }

    public List<ByHomeMiddles> getMiddles() {
        return middles;
    }

    public void setMiddles(List<ByHomeMiddles> middles) {
        this.middles = middles;
    }

    public List<ByHomeZones> getZones() {
        return zones;
    }

    public void setZones(List<ByHomeZones> zones) {
        this.zones = zones;
    }

}
