/*
 * Plain holder for a response envelope of code, msg and a data payload. The payload carries a
 * token string and a list of key entries, each with an id, an info string and start and end time
 * strings. Nothing is checked or parsed here, and every getter returns the stored value unchanged
 * except getJToken.
 */
package com.tg.base.net.http;

import java.util.List;

public class WebKeyResult {

    private Integer code;
    private WebKey data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public WebKey getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(WebKey data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * This is a non-static inner class, so each instance belongs to an enclosing WebKeyResult. The
     * start and end times are kept as raw strings and are never parsed.
     */
    public class AesKey {

        String endtime;
        int id;
        String info;
        String stime;

        public String getEndtime() {
            return endtime;
        }

        public int getId() {
            return id;
        }

        public String getInfo() {
            return info;
        }

        public String getStime() {
            return stime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }

    }

    public static class WebKey {

        private List<AesKey> AesKeys;
        private String JToken;

        public List<AesKey> getAesKeys() {
            return AesKeys;
        }

        public String getJToken() {
            // Returns an empty string instead of null when no token was set, so callers can read
            // it without a null check.
            return JToken==null?"":JToken;
        }

        public void setAesKeys(List<AesKey> AesKeys) {
            this.AesKeys = AesKeys;
        }

        public void setJToken(String JToken) {
            this.JToken = JToken;
        }
    }
}
