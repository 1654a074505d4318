/*
 * Holds three seller ratings as doubles, reached through ByGoodsDetailsBean.getDsr_info. No scale
 * or range is enforced, and each reads 0.0 until set, so an unset score cannot be told from a real
 * zero.
 */
package com.xy.zmk.models.bybirds.details;

/**
 * @Description: 商品详情 评分Bean
 */
public class Dsr_info {

    private double descriptionMatch;//描述相符
    private double serviceAttitude;//服务态度
    private double deliverySpeed;//物流服务

    public void setDescriptionMatch(double descriptionMatch) {
        this.descriptionMatch = descriptionMatch;
    }
    public double getDescriptionMatch() {
        return descriptionMatch;
    }

    public void setServiceAttitude(double serviceAttitude) {
        this.serviceAttitude = serviceAttitude;
    }
    public double getServiceAttitude() {
        return serviceAttitude;
    }

    public void setDeliverySpeed(double deliverySpeed) {
        this.deliverySpeed = deliverySpeed;
    }
    public double getDeliverySpeed() {
        return deliverySpeed;
    }
}
