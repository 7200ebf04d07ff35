/*
 * Holds a speaking-limit answer: a flag, a message and a grade threshold.
 */
package com.zalveren.miaolive.model;

public class BarrageLimit {


    /**
     * islimit : 1
     * content : 小于26级无法发言啦~
     * gradelevel : 26
     */

    private int islimit;
    private String content;
    private int gradelevel;

    /**
     * Only the exact value 1 means limited. 0, any other number, or an islimit that was never set
     * all read as not limited.
     */
    public boolean isLimit() {
        return islimit == 1;
    }

    public void setIslimit(int islimit) {
        this.islimit = islimit;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getGradelevel() {
        return gradelevel;
    }

    public void setGradelevel(int gradelevel) {
        this.gradelevel = gradelevel;
    }
}
