/*
 * Stand-in for the Alibaba Baichuan trade and sign-in SDK (a Taobao service no registry here serves):
 * a Taobao page AlibcTrade.openByBizCode opens; getUrl() is the stand-in's own link to AlibcTrade.
 */
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {
    public abstract String getUrl();
}
