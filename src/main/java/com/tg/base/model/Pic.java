/*
 * A mutable holder of one picture string, null until setPic is called.
 */
package com.tg.base.model;

/**
 * A picture shown as an avatar. A plain Pic has no gender, so getGender answers -1 and the sex
 * icon stays hidden; subclasses that know the gender override it.
 */
public class Pic {

    private String pic;

    public int getGender() {
        return -1;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
