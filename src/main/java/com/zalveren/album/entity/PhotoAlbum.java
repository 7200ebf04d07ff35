/*
 * A plain holder: addPhoto appends to the same list that getPhotos hands out, and isCamera tests
 * the current path, which setPath may change after construction.
 */
package com.zalveren.album.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A photo album: a media-store bucket (id, name, folder path) with its photos, newest first as
 * they are added. The "all photos" album has id -1 and takes the camera folder as its path.
 */
public class PhotoAlbum {

    private final int id;
    private final String name;
    private String path;
    /**
     * Created with the album and never replaced; getPhotos returns this list itself, so callers
     * see later additions and their own changes reach the album.
     */
    private final List<PhotoItem> photos = new ArrayList<>();

    /**
     * Leaves the path null, for which isCamera is false.
     */
    public PhotoAlbum(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public PhotoAlbum(int id, String name, String path) {
        this(id, name);
        this.path = path;
    }

    /**
     * Adds a photo at the end.
     */
    public void addPhoto(PhotoItem item) {
        photos.add(item);
    }

    /**
     * The photos, in the order they were added.
     */
    public List<PhotoItem> getPhotos() {
        return photos;
    }

    /**
     * The folder path.
     */
    public String getPath() {
        return path;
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
