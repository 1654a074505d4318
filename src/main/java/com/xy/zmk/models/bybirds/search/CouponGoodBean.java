package com.xy.zmk.models.bybirds.search;

import com.xy.zmk.models.bybirds.home.ByHomeHotGoods;

/**
 * @Description: 搜索商品：/api/goods/search 的 data.items[]，字段同 ByHomeHotGoods
 */
public class CouponGoodBean extends ByHomeHotGoods {
}
