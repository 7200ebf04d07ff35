// Stands in for the LINE SDK's Scope (com.linecorp.linesdk), which no registry serves: a permission
// asked for at sign-in.
package com.linecorp.linesdk;

public class Scope {
    public static final Scope PROFILE = new Scope("profile");

    private final String code;

    private Scope(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
