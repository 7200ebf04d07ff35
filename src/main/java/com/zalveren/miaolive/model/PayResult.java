/*
 * Parses an Alipay result string once, in the constructor, and keeps resultStatus and result; an
 * empty input leaves both null.
 */
package com.zalveren.miaolive.model;

import android.text.TextUtils;

/**
 * The Alipay result string, key={value} pairs separated by ";", e.g.
 * resultStatus={9000};result={...};memo={...}. A missing key reads as null.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) return;
        resultStatus = valueOf(rawResult, "resultStatus");
        result = valueOf(rawResult, "result");
    }

    private static String valueOf(String raw, String key) {
        String head = key + "={";
        // A match counts only at the very start or right after ";", so a key's text inside another
        // pair's value is not taken.
        int start = raw.startsWith(head) ? 0 : raw.indexOf(";" + head);
        if (start < 0) return null;
        start = raw.indexOf(head, start) + head.length();
        int end = raw.indexOf("};", start);
        if (end < 0) end = raw.lastIndexOf('}');
        // For "resultStatus={9000};..." start is 14 and end 18, giving "9000".
        return end < start ? null : raw.substring(start, end);
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
