/*
 * Bean for a set of host strings plus two integer settings, with one getter and one setter per
 * field and no other logic. Nothing is validated or derived: the strings stay null and the ints
 * stay 0 until a setter or a reflective mapper fills them, so readers must handle unset values
 * themselves.
 */
package com.zalveren.miaolive.model.net;

public class DomainInfo {

    private String img;
    private String cs;
    private String api;
    private String jb;
    private String mall;
    private String ws;
    private String pay;
    /**
     * Kept as a separate int from the ws string; it defaults to 0 when never set.
     */
    private int wsport;
    private int keyflag;

    public String getApi() {
        return api;
    }

    public String getCs() {
        return cs;
    }

    public String getImg() {
        return img;
    }

    public String getJb() {
        return jb;
    }

    public int getKeyflag() {
        return keyflag;
    }

    public String getMall() {
        return mall;
    }

    public String getPay() {
        return pay;
    }

    public String getWs() {
        return ws;
    }

    public int getWsport() {
        return wsport;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public void setCs(String cs) {
        this.cs = cs;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setJb(String jb) {
        this.jb = jb;
    }

    public void setKeyflag(int keyflag) {
        this.keyflag = keyflag;
    }

    public void setMall(String mall) {
        this.mall = mall;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public void setWs(String ws) {
        this.ws = ws;
    }

    public void setWsport(int wsport) {
        this.wsport = wsport;
    }

}
