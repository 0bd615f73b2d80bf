/*
 * Receives the outcome of an Alipay payment: success, or failure with the parsed result.
 */
package com.valtavia.wxl.petsuser.utils.pay.alipay;

public interface IAliPayCallback {
    void aliPaySuccess();

    void aliPayFail(AliPayResult result);
}
