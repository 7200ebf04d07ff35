/*
 * Parses an address record from bytes: a type int at offset 0, a 20-byte address string at 4 and a
 * port int at 24, for 28 bytes in all. Setters allow later changes.
 */
package com.zalveren.miaolive.model;

import com.zalveren.miaolive.util.ByteUtils;

public class IP {

    private int ipType;
    private String ip;
    private int ipPort;

    public IP(byte[] data) {
        ipType = ByteUtils.readInt(data, 0);
        ip = ByteUtils.readString(data, 4, 20);
        ipPort = ByteUtils.readInt(data, 24);
    }

    public String getIp() {
        return ip;
    }

    public int getIpPort() {
        return ipPort;
    }

    public int getIpType() {
        return ipType;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIpPort(int ipPort) {
        this.ipPort = ipPort;
    }

    public void setIpType(int ipType) {
        this.ipType = ipType;
    }
}
