/*
 * Copies the resultStatus and memo entries out of a payment result map. A null map leaves both
 * fields null, and any other keys are ignored.
 */
package com.valtavia.wxl.petsuser.utils.pay.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result map of PayTask.payV2; resultStatus "9000" means paid.
 */
public class AliPayResult {

    private String resultStatus;
    private String memo;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // Each key is compared with TextUtils.equals, so only the two exact names are copied. A
        // missing key leaves its field null.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
