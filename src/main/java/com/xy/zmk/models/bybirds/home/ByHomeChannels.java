package com.xy.zmk.models.bybirds.home;

/**
 * @Description: 首页channel：首页数据的 data.channels[]
 */
public class ByHomeChannels extends ByHomeItem {
}
