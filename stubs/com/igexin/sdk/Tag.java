// Stands in for Getui's Tag (com.igexin.sdk): a tag the device is pushed to.
package com.igexin.sdk;

public class Tag {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
