/*
 * Stand-in for the Alibaba Baichuan trade and sign-in SDK (a Taobao service no registry here serves):
 * a trade result; resultType names what succeeded (a payment or an add to cart). The stand-in
 * never makes one, as nothing in it trades.
 */
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
    public String resultType;
}
