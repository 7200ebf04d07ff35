/*
 * Holds up to three security questions; with no constructor or setters here, the fields keep
 * whatever the object was built or deserialized with.
 */
package com.zalveren.miaolive.model;

import java.io.Serializable;

/**
 * The security questions of an account; an unused question is "".
 */
public class Question implements Serializable {

    private String one;
    private String two;
    private String three;

    public String getOne() {
        return one;
    }

    public String getThree() {
        return three;
    }

    public String getTwo() {
        return two;
    }
}
