/*
 * Read-only holder of one config entry; the fields have getters only, and readers interpret name
 * and data according to id.
 */
package com.zalveren.miaolive.model;

/**
 * One entry of the app config's live or speak config list. id is a SwitchId value; what name and
 * data hold depends on the switch (a flag such as "1", a version, a resource path or a JSON text).
 * ctype 1 marks a quick-speak content entry.
 */
public class BaseConfig {

    /**
     * 0 when absent.
     */
    private int id;
    private String name;
    private String data;
    /**
     * Any value other than 1, 0 included, is not a quick-speak content entry.
     */
    private int ctype;
    private String content;

    public String getContent() {
        return content;
    }

    public int getCtype() {
        return ctype;
    }

    public String getData() {
        return data;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
