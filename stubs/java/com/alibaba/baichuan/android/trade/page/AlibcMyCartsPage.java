/*
 * Stand-in for the Alibaba Baichuan trade and sign-in SDK (a Taobao service no registry here serves):
 * the user's Taobao cart page (its mobile web address).
 */
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyCartsPage extends AlibcBasePage {
    @Override
    public String getUrl() {
        return "https://h5.m.taobao.com/mlapp/cart.html";
    }
}
