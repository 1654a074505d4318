package com.xy.zmk.models.bybirds.home;

/**
 * @Description: 首页zone：首页数据的 data.zones[]
 */
public class ByHomeZones extends ByHomeItem {
}
