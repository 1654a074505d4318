package com.xy.zmk.models.bybirds.home;

/**
 * @Description: 首页banner：首页数据的 data.banners[]
 */
public class ByHomeBanners extends ByHomeItem {
}
