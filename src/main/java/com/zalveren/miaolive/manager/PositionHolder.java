/*
 * Process-wide holder for an index and a count, both plain ints starting at 0. Nothing here ties
 * the two values together or keeps the index below the count.
 */
package com.zalveren.miaolive.manager;

public class PositionHolder {

    private int index;
    private int count;
    private static PositionHolder instance;

    private PositionHolder() {
    }

    public static PositionHolder getInstance() {

        // Double-checked locking creates a single instance even if two threads call this at once.
        if (instance == null) {
            synchronized (PositionHolder.class) {
                if (instance == null) {
                    instance = new PositionHolder();
                }
            }
        }
        return instance;
    }

    public int getIndex() {
        return index;
    }

    public int getCount() {
        return count;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
