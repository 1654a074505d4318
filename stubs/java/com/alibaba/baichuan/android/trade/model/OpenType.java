/*
 * Stand-in for the Alibaba Baichuan trade and sign-in SDK (a Taobao service no registry here serves):
 * how a page should open (in the Taobao client, or as the SDK chooses). The stand-in opens every
 * page the same way.
 */
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto,
    Native
}
