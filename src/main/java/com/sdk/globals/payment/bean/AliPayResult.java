/*
 * Turns a raw string map, such as a payment result, into three fields: resultStatus, result and
 * memo. The constructor fills them, and the getters and toString only read them.
 */
package com.sdk.globals.payment.bean;

import android.text.TextUtils;

import java.util.Map;

import app.widget.StringDecoder;

@SuppressWarnings("ALL")
public class AliPayResult {
    public String resultStatus;
    public String result;
    public String memo;

    /**
     * A null map leaves all three fields null. For each key the checks run in order (resultStatus,
     * then result, then memo) and the first match wins. Keys that match none are ignored, and a
     * field whose key never appears stays null.
     */
    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }

        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode(""))) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(""))) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(""))) {
                memo = rawResult.get(key);
            }
        }
    }


    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        // Puts decoded labels between the three fields; a null field shows as "null" through
        // string concatenation.
        return StringDecoder.decode("") + resultStatus + StringDecoder.decode("") +
                memo + StringDecoder.decode("") + result + StringDecoder.decode("");
    }
}
