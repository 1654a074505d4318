/*
 * Receives the outcome of a trade page opened through AlibcUtils and only writes it to the log:
 * the result type on success, the error code and message on failure.
 */
package com.xy.zmk.ui.alibc;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.xy.zmk.utils.LogUtil;

/*
 * 操作回调
 */

public class MyAlibcTradeCallback implements AlibcTradeCallback {
    private static final String TAG = "MyAlibcTradeCallback";

    @Override
    public void onTradeSuccess(AlibcTradeResult tradeResult) {
        //打开电商组件，用户操作中成功信息回调。tradeResult：result(成功信息)：交易成功回调的结果，依次有（PAY_SUCCESS，ADD_CART）, resultType：代表支付成功或加购成功
        LogUtil.i("onTradeSuccess: tradeResult.resultType" + tradeResult.resultType);
    }


    @Override
    public void onFailure(int code, String msg) {
        //用户操作中错误信息回调。code：错误码， msg：错误信息
        LogUtil.w("onFailure: 电商SDK出错,错误码=" + code + " / 错误消息=" + msg);
    }
}
