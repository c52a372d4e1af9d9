/*
 * Copies three known entries out of a string map once, in the constructor, and exposes them
 * read-only.
 */
package com.melrevik.mjtt_an_pro.entity;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result map of an Alipay payment call, read into its three keys.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null instead of throwing.
        if (rawResult == null) {
            return;
        }
        // Any other keys are ignored, and a missing key leaves its field null; for a map holding
        // only resultStatus and memo, getResult returns null.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
