/*
 * Stand-in for the Alibaba Baichuan trade and sign-in SDK (a Taobao service no registry here serves):
 * the SDK entry point. The stand-in holds no resources, so destory() (spelt as the app calls it)
 * has nothing to release.
 */
package com.alibaba.baichuan.android.trade;

public class AlibcTradeSDK {
    public static void destory() {
    }
}
