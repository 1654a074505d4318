/*
 * Wraps a single detail-image URL string in one field with a getter and setter, while
 * ByGoodsDetailsBean keeps its detail images as a List<String>.
 */
package com.xy.zmk.models.bybirds.details;

/**
 * @Description: 商品详情 详情图片Bean
 */
public class Detail_images {

    private String Detail_images_item_url;

    public String getDetail_images_item_url() {
        return Detail_images_item_url;
    }

    public void setDetail_images_item_url(String detail_images_item_url) {
        Detail_images_item_url = detail_images_item_url;
    }
}
