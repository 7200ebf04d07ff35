/*
 * Has the same shape as PhotoAlbum but holds videos: addVideo appends to the list that getVideos
 * returns, and isCamera tests the current path through CameraFolder.
 */
package com.zalveren.album.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A video album: a media-store bucket (id, name, folder path) with its videos, newest first as
 * they are added. The "all videos" album has id -1 and takes the camera folder as its path.
 */
public class VideoAlbum {

    private final int id;
    private final String name;
    private String path;
    /**
     * Never replaced; getVideos hands out this list itself, so its order is the order of the
     * addVideo calls.
     */
    private final List<Video> videos = new ArrayList<>();

    /**
     * The path stays null until setPath is called, and isCamera is false until then.
     */
    public VideoAlbum(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public VideoAlbum(int id, String name, String path) {
        this(id, name);
        this.path = path;
    }

    /**
     * Adds a video at the end.
     */
    public void addVideo(Video video) {
        videos.add(video);
    }

    /**
     * The folder path.
     */
    public String getPath() {
        return path;
    }

    /**
     * The videos, as a live list.
     */
    public List<Video> getVideos() {
        return videos;
    }

    /**
     * True when the folder is the system camera folder.
     */
    public boolean isCamera() {
        return CameraFolder.isCamera(path);
    }

    /**
     * Sets the folder path.
     */
    public void setPath(String path) {
        this.path = path;
    }
}
