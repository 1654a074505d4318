package com.xy.zmk.models.bybirds.albums;

import com.xy.zmk.models.bybirds.home.ByHomeHotGoods;

/**
 * @Description: 专辑商品：/api/goods/album/<id> 的 data.items[]，字段同 ByHomeHotGoods
 */
public class AlbumsItems extends ByHomeHotGoods {
}
