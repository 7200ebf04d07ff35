/*
 * Plain holder for one theme: an int id, a name, an image address and an int sort value, each with
 * a getter and a setter. Unset ints read as 0 and unset strings as null.
 */
package com.zalveren.miaolive.model;

public class VrRoomThemeBean {

    /**
     * id : 1
     * themeName : 卧室
     * imageUrl : http://
     * sortId : 1
     */

    private int id;
    private String themeName;
    private String imageUrl;
    /**
     * Nothing here orders themes by sortId; the value is only stored.
     */
    private int sortId;

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getSortId() {
        return sortId;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }
}
