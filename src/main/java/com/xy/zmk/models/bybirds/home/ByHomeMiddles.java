package com.xy.zmk.models.bybirds.home;

/**
 * @Description: 首页middle：首页数据的 data.middles[]
 */
public class ByHomeMiddles extends ByHomeItem {
}
