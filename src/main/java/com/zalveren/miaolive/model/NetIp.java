/*
 * Plain holder for a set of string fields describing an IP lookup result. Only addr, city, err and
 * ip have getters, and only city, err and ip have setters; the other fields have no accessors
 * here.
 */
package com.zalveren.miaolive.model;

public class NetIp {

    private String addr;

    private String city;

    private String cityCode;

    private String err;

    private String pro;

    private String proCode;

    private String region;

    private String regionCode;

    private String regionNames;

    public String getAddr() {
        return addr;
    }

    public String getCity() {
        return city;
    }


    public String getErr() {
        return err;
    }

    private String ip;



    public String getIp() {
        return ip;
    }


    public void setCity(String city) {
        this.city = city;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
