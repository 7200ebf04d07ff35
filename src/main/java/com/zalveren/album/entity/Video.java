/*
 * A mutable holder filled field by field through its setters. It has no constructor arguments, so
 * every field starts at null or 0 until it is set.
 */
package com.zalveren.album.entity;

/**
 * A video of the media store: id, path (a content URI string from Android 10), the path its
 * thumbnail is taken from, the date it was taken and its duration in ms.
 */
public class Video {

    private int id;
    private String path;
    private String thumbPath;
    private String dateTaken;
    /**
     * Stays 0 until setDuration is called.
     */
    private int duration;

    /**
     * Sets the date taken.
     */
    public void setDateTaken(String dateTaken) {
        this.dateTaken = dateTaken;
    }

    /**
     * Sets the duration in ms.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Sets the id.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Sets the path.
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Sets the path the thumbnail is taken from.
     */
    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }
}
